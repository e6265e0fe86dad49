/*
 * Stand-in server handlers (not the real server's) for promotions and events: the promotions list,
 * the activities a member applies for (their awards, the member's applications), the lucky wheel
 * (a spin costs points, gives a prize and is recorded), red packets (one grab per member and
 * packet), the daily bonus and weekly rescue (each claimed once a day), mining plays, and the
 * plain HTML pages of the web-only events. Tests reach this state through of(store).
 */
package standin;

import static standin.StandInServer.obj;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import standin.StandInServer.Call;
import standin.StandInServer.Handler;
import standin.StandInServer.Reply;

public final class ActiveApi {

    private static final Map<Store, ActiveApi> BY_STORE =
            Collections.synchronizedMap(new WeakHashMap<>());
    private static final long DAY = 24 * 3600 * 1000L;

    /** The wheel's prizes (name, money) and what one paid spin costs in points. */
    static final String[] WHEEL_PRIZES = {"谢谢参与", "1元", "5元", "10元", "谢谢参与", "2元"};
    static final BigDecimal[] WHEEL_MONEY = {BigDecimal.ZERO, BigDecimal.ONE, new BigDecimal("5"),
            BigDecimal.TEN, BigDecimal.ZERO, new BigDecimal("2")};
    static final BigDecimal SPIN_COST = BigDecimal.TEN;
    static final int SPINS_A_DAY = 3;
    static final long WHEEL_ID = 1;

    private final Store store;
    private final Random random = new Random();
    /** Promotions: id, title, typeId, content. */
    private final List<Object[]> promotions = new ArrayList<>();
    /** Application activities: id, title, activeType, content, award names. */
    private final List<Object[]> activities = new ArrayList<>();
    /** Applications: account, activity id, award name, time, status (2 pending, 3 done), remark. */
    private final List<Object[]> applications = new ArrayList<>();
    /** Wheel spins: account, prize, time. */
    private final List<Object[]> spins = new ArrayList<>();
    /** Red packets: id -> {money left, grabs left}; and who grabbed: id -> account -> money. */
    private final Map<Long, Object[]> packets = new HashMap<>();
    private final Map<Long, Map<String, BigDecimal>> grabs = new HashMap<>();
    /** Bonus claims: "kind:account:day". */
    private final Set<String> claims = new HashSet<>();
    /** Mining plays: account -> days played. */
    private final Map<String, Set<LocalDate>> mining = new HashMap<>();

    private ActiveApi(Store store) {
        this.store = store;
        promotions.add(new Object[]{1, "新会员首存送彩金", 1, "<p>首次存款送20%彩金。</p>"});
        promotions.add(new Object[]{2, "每日签到领积分", 2, "<p>每天签到可领积分。</p>"});
        activities.add(new Object[]{1, "投注返利申请", 1, "<p>当日投注满1000可申请返利。</p>",
                new String[]{"返利18元", "返利88元"}});
        addRedPacket(new BigDecimal("100"), 10);
    }

    /** The lobby's float ball features the first promotion: its title, page and picture (site paths). */
    private synchronized Reply featured(Call call) {
        Object[] p = promotions.get(0);
        return Reply.json(Reply.ok(call, obj("name", p[1], "url", "/m/home.do#/active?id=" + p[0],
                "imageUrl", "/native/gamePage.do?icon=active" + p[0])));
    }

    /** The events state of a stand-in server's Store. */
    public static ActiveApi of(Store store) {
        return BY_STORE.get(store);
    }

    static void register(Map<String, Handler> routes, Store store) {
        ActiveApi api = new ActiveApi(store);
        BY_STORE.put(store, api);
        routes.put("/native/activeV2.do", api::promotions);
        routes.put("/native/generalActivity.do", api::featured);
        routes.put("/native/activeLobby.do", api::lobby);
        routes.put("/native/activeLobbyDetail.do", api::lobbyDetail);
        routes.put("/native/activeLobbyPlay.do", call -> api.member(call, api::apply));
        routes.put("/native/applyActive.do", call -> api.member(call, api::apply));
        routes.put("/native/applyRecords.do", call -> api.member(call, api::applyRecords));
        routes.put("/native/activeAwardList.do", call -> api.member(call, api::awardList));
        routes.put("/native/bigWheel.do", call -> api.member(call, api::wheel));
        routes.put("/native/bigWheelScore.do", call -> api.member(call, c -> Reply.json(
                Reply.ok(c, obj("score", points(store, c).doubleValue(), "configs", List.of())))));
        routes.put("/native/startBigWheel.do", call -> api.member(call, api::spin));
        routes.put("/native/bigWheelWinners.do", api::winners);
        routes.put("/native/redPacketValid.do", api::redPacket);
        routes.put("/native/redPacketRecords.do", api::redPacketRecords);
        routes.put("/native/grabRedPacket.do", call -> api.member(call, api::grab));
        routes.put("/native/receiveJiajiang.do", call -> api.member(call, c -> api.claim(c, "bonus")));
        routes.put("/native/receiveZhuanyun.do", call -> api.member(call, c -> api.claim(c, "deficit")));
        routes.put("/native/wakuangList.do", api::miningList);
        routes.put("/native/wakuangPlay.do", call -> api.member(call, api::mine));
        routes.put("/mobile/v3/bonusPage.do", call -> api.bonusPage(call, "bonus", "每日加奖"));
        routes.put("/mobile/v3/deficitPage.do", call -> api.bonusPage(call, "deficit", "周周转运"));
        routes.put("/mobile/v3/dragonBoatRace/index.do", call -> page(call, "欢庆端午",
                store.isOn("dragon_boat_race_onoff") ? "赛龙舟活动进行中" : "活动未开启"));
        routes.put("/mobile/v3/midAutumn/index.do", call -> page(call, "喜迎中秋",
                store.isOn("onoff_mid_autumn") ? "中秋活动进行中" : "活动未开启"));
        routes.put("/m/home.do", call -> page(call, "活动", "活动页面"));
        routes.put("/center/depositGrowth/index.do", call -> page(call, "会员奉禄",
                call.user == null ? "请先登录"
                        : "累计存款 " + store.deposited(call.user.account).toPlainString() + " 元"));
    }

    /** Adds a red packet of that much money for that many grabs; returns its id. */
    public synchronized long addRedPacket(BigDecimal money, int count) {
        long id = packets.size() + 1;
        packets.put(id, new Object[]{money, count});
        grabs.put(id, new HashMap<>());
        return id;
    }

    /** The prizes the member won on the wheel, in order. */
    public synchronized List<String> prizes(String account) {
        List<String> out = new ArrayList<>();
        for (Object[] s : spins) {
            if (s[0].equals(account)) out.add((String) s[1]);
        }
        return out;
    }

    /** The member's applications: activity id, award name, status. */
    public synchronized List<Object[]> applications(String account) {
        List<Object[]> out = new ArrayList<>();
        for (Object[] a : applications) {
            if (a[0].equals(account)) out.add(new Object[]{a[1], a[2], a[4]});
        }
        return out;
    }

    interface MemberHandler {
        Reply handle(Call call) throws Exception;
    }

    /** A call that needs a formal member's session. */
    private Reply member(Call call, MemberHandler handler) throws Exception {
        if (call.user == null) return Reply.sessionInvalid();
        if (call.user.accountType == Store.GUEST) return refuse("试玩账号不能参与活动");
        return handler.handle(call);
    }

    private static Reply refuse(String msg) {
        return Reply.json(Reply.fail(Reply.REFUSED, msg));
    }

    private static BigDecimal points(Store store, Call call) {
        BankingApi banking = BankingApi.of(store);
        return banking == null ? BigDecimal.ZERO : banking.points(call.user.account);
    }

    private LocalDate day() {
        return Instant.ofEpochMilli(store.now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // ---- promotions and applications ----

    private synchronized Reply promotions(Call call) {
        List<Map<String, Object>> types = List.of(obj("id", 1, "typeName", "存款优惠"),
                obj("id", 2, "typeName", "日常活动"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] p : promotions) {
            list.add(obj("id", p[0], "title", p[1], "typeId", p[2], "content", p[3],
                    "titleImgUrl", "", "titleUrl", "", "beginTime", store.now() - DAY,
                    "overTime", store.now() + 30 * DAY, "updateTime", store.now(),
                    "typeList", types));
        }
        return Reply.json(Reply.ok(call, list));
    }

    private synchronized Object[] activity(String id) {
        for (Object[] a : activities) {
            if (String.valueOf(a[0]).equals(id)) return a;
        }
        return null;
    }

    private synchronized Reply lobby(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] a : activities) {
            list.add(obj("id", a[0], "title", a[1], "img", "", "overTime", store.now() + 30 * DAY));
        }
        return Reply.json(Reply.ok(call, obj("active", list)));
    }

    private Reply lobbyDetail(Call call) {
        Object[] a = activity(call.param("id"));
        if (a == null) return refuse("活动不存在");
        List<Map<String, Object>> awards = new ArrayList<>();
        String[] names = (String[]) a[4];
        for (int i = 0; i < names.length; i++) {
            awards.add(obj("activeId", a[0], "awardIndex", i, "awardName", names[i]));
        }
        return Reply.json(Reply.ok(call, obj("activity",
                obj("title", a[1], "activeType", a[2], "content", a[3]), "awards", awards)));
    }

    /**
     * Applies for an award of an activity (id or activeId, and activeIndex or awardIndex). Rule 1
     * of the activity: each award once while the activity runs.
     */
    private Reply apply(Call call) {
        String id = call.param("id").isEmpty() ? call.param("activeId") : call.param("id");
        Object[] a = activity(id);
        if (a == null) return refuse("活动不存在");
        String index = call.param("activeIndex").isEmpty() ? call.param("awardIndex")
                : call.param("activeIndex");
        String[] names = (String[]) a[4];
        int i;
        try {
            i = Integer.parseInt(index);
        } catch (NumberFormatException e) {
            return refuse("请选择奖项");
        }
        if (i < 0 || i >= names.length) return refuse("请选择奖项");
        synchronized (this) {
            for (Object[] app : applications) {
                if (app[0].equals(call.user.account) && app[1].equals(a[0])
                        && app[2].equals(names[i])) {
                    return refuse("该奖项已申请过");
                }
            }
            applications.add(new Object[]{call.user.account, a[0], names[i], store.now(), 2,
                    call.param("content")});
        }
        return Reply.json(Reply.ok(call, null));
    }

    private synchronized List<Object[]> applicationsFor(Call call) {
        List<Object[]> out = new ArrayList<>();
        for (Object[] app : applications) {
            if (app[0].equals(call.user.account) && String.valueOf(app[1]).equals(call.param("id"))) {
                out.add(app);
            }
        }
        return out;
    }

    private Reply applyRecords(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] app : applicationsFor(call)) {
            list.add(obj("account", app[0], "productName", app[2], "status", app[4]));
        }
        return Reply.json(Reply.ok(call, list));
    }

    private Reply awardList(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] app : applicationsFor(call)) {
            list.add(obj("account", app[0], "productName", app[2], "createDatetime", app[3],
                    "status", app[4], "remark", app[5]));
        }
        return Reply.json(Reply.ok(call, list));
    }

    // ---- lucky wheel ----

    private synchronized int spinsToday(String account) {
        LocalDate today = day();
        int n = 0;
        for (Object[] s : spins) {
            if (s[0].equals(account) && Instant.ofEpochMilli((Long) s[2])
                    .atZone(ZoneId.systemDefault()).toLocalDate().equals(today)) {
                n++;
            }
        }
        return n;
    }

    private Reply wheel(Call call) {
        if (!store.isOn("onoff_turnlate")) return refuse("大转盘活动未开启");
        long start = day().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return Reply.json(Reply.ok(call, obj("activeId", WHEEL_ID, "isActivePay", true,
                "userScore", points(store, call).doubleValue(),
                "awardNames", List.of(WHEEL_PRIZES),
                "activity_rule", "每次抽奖消耗" + SPIN_COST + "积分",
                "activity_condition", "每天可抽" + SPINS_A_DAY + "次",
                "activity_notices", "奖金自动加入余额",
                "turnlate", obj("playNumRem", SPINS_A_DAY - spinsToday(call.user.account),
                        "beginDatetime", start, "endDatetime", start + DAY - 1))));
    }

    /** A spin: takes the points when activePay is 1, picks a prize, pays and records it. */
    private Reply spin(Call call) {
        if (!store.isOn("onoff_turnlate")) return refuse("大转盘活动未开启");
        if (!String.valueOf(WHEEL_ID).equals(call.param("activeId"))) return refuse("活动不存在");
        String account = call.user.account;
        if (spinsToday(account) >= SPINS_A_DAY) return refuse("今日抽奖次数已用完");
        boolean pay = "1".equals(call.param("activePay"));
        BankingApi banking = BankingApi.of(store);
        int index;
        synchronized (this) {
            if (pay) {
                BigDecimal have = points(store, call);
                if (banking == null || have.compareTo(SPIN_COST) < 0) return refuse("积分不足");
                banking.setPoints(account, have.subtract(SPIN_COST));
            }
            index = random.nextInt(WHEEL_PRIZES.length);
            spins.add(new Object[]{account, WHEEL_PRIZES[index], store.now()});
        }
        if (WHEEL_MONEY[index].signum() > 0) {
            store.ledger.change(store, account, 20, WHEEL_MONEY[index], BigDecimal.ZERO, "大转盘中奖", store.now());
        }
        // The wheel counts its prizes from 1.
        return Reply.json(Reply.ok(call, obj("index", index + 1)));
    }

    /** The latest prizes won (not the empty ones), accounts masked. */
    private synchronized Reply winners(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = spins.size() - 1; i >= 0 && list.size() < 20; i--) {
            Object[] s = spins.get(i);
            if (WHEEL_MONEY[indexOf((String) s[1])].signum() == 0) continue;
            String a = (String) s[0];
            list.add(obj("account", a.substring(0, Math.min(2, a.length())) + "***",
                    "productName", s[1], "status", 1));
        }
        return Reply.json(Reply.ok(call, list));
    }

    private static int indexOf(String prize) {
        for (int i = 0; i < WHEEL_PRIZES.length; i++) {
            if (WHEEL_PRIZES[i].equals(prize)) return i;
        }
        return 0;
    }

    // ---- red packets ----

    /** The first packet with grabs left: its id and money left. */
    private synchronized Reply redPacket(Call call) {
        for (Map.Entry<Long, Object[]> p : packets.entrySet()) {
            if ((Integer) p.getValue()[1] > 0) {
                return Reply.json(Reply.ok(call, obj("id", p.getKey(),
                        "money", ((BigDecimal) p.getValue()[0]).doubleValue(),
                        "count", p.getValue()[1])));
            }
        }
        return refuse("当前没有红包活动");
    }

    private synchronized Reply redPacketRecords(Call call) {
        Map<String, BigDecimal> g = grabs.get(parseLong(call.param("redPacketId")));
        if (g == null) return refuse("红包不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        g.forEach((a, m) -> list.add(obj("account",
                a.substring(0, Math.min(2, a.length())) + "***", "money", m.toPlainString())));
        return Reply.json(Reply.ok(call, list));
    }

    /** One grab per member and packet: a random share of what is left (all of it at the last). */
    private synchronized Reply grab(Call call) {
        long id = parseLong(call.param("redPacketId"));
        Object[] p = packets.get(id);
        if (p == null) return refuse("红包不存在");
        String account = call.user.account;
        if (grabs.get(id).containsKey(account)) return refuse("您已经抢过这个红包了");
        BigDecimal left = (BigDecimal) p[0];
        int count = (Integer) p[1];
        if (count <= 0) return refuse("红包已抢完");
        BigDecimal money = count == 1 ? left : left.multiply(BigDecimal.valueOf(
                0.01 + random.nextDouble() * 1.98 / count)).setScale(2, RoundingMode.DOWN);
        if (money.signum() <= 0) money = new BigDecimal("0.01");
        p[0] = left.subtract(money);
        p[1] = count - 1;
        grabs.get(id).put(account, money);
        store.setBalance(account, store.balance(account).add(money));
        return Reply.json(Reply.ok(call, money.doubleValue()));
    }

    // ---- bonus, rescue, mining ----

    /** What the member may claim: 1% (bonus) or 5% (rescue) of the bets so far. */
    private BigDecimal claimable(String account, String kind) {
        BigDecimal rate = kind.equals("bonus") ? new BigDecimal("0.01") : new BigDecimal("0.05");
        return store.betTotal(account).multiply(rate).setScale(2, RoundingMode.DOWN);
    }

    private synchronized boolean claimed(String kind, String account) {
        return claims.contains(kind + ":" + account + ":" + day());
    }

    private Reply claim(Call call, String kind) {
        String switchName = kind.equals("bonus") ? "one_bonus_onoff" : "week_deficit_onoff";
        if (!store.isOn(switchName)) return refuse("活动未开启");
        String account = call.user.account;
        BigDecimal money = claimable(account, kind);
        synchronized (this) {
            if (claimed(kind, account)) return refuse("今日已领取");
            if (money.signum() <= 0) return refuse("没有可领取的奖金");
            claims.add(kind + ":" + account + ":" + day());
        }
        store.setBalance(account, store.balance(account).add(money));
        return Reply.json(Reply.ok(call, money.doubleValue()));
    }

    private Reply bonusPage(Call call, String kind, String title) {
        if (call.user == null) return page(call, title, "请先登录");
        String account = call.user.account;
        return page(call, title, claimed(kind, account) ? "今日已领取"
                : "可领取 " + claimable(account, kind).toPlainString() + " 元");
    }

    private Reply miningList(Call call) {
        if (!store.isOn("onoff_mining")) return refuse("当前没有挖矿活动");
        return Reply.json(Reply.ok(call, obj("id", "1", "title", "挖矿")));
    }

    /** One dig a day: a prize of 1 to 5 yuan. */
    private Reply mine(Call call) {
        if (!store.isOn("onoff_mining") || !"1".equals(call.param("id"))) {
            return refuse("当前没有挖矿活动");
        }
        String account = call.user.account;
        BigDecimal money;
        synchronized (this) {
            Set<LocalDate> days = mining.computeIfAbsent(account, a -> new HashSet<>());
            if (!days.add(day())) return refuse("今日已挖过矿");
            money = BigDecimal.valueOf(1 + random.nextInt(5));
        }
        store.setBalance(account, store.balance(account).add(money));
        return Reply.json(Reply.ok(call, money.doubleValue()));
    }

    /** A plain HTML page: the title, the member (if any) and the text. */
    private static Reply page(Call call, String title, String text) {
        String who = call.user == null ? "" : "<p>会员：" + call.user.account + "</p>";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + who + "<p>" + text
                + "</p></body></html>";
        return Reply.bytes(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
