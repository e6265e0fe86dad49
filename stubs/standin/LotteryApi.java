/*
 * Stand-in server handlers (not the real server's) for betting: a lottery with its plays, the odds
 * of an odds-mode play, the odds of a prize-mode play, the current period and its countdown (at the
 * store's clock), the last draws, the six-mark server time, bet tokens, prize-mode bets and chases
 * (doBets.do), odds-mode bets (dolotV2Bet.do, doSixMarkBet.do) and today's win/loss. The lotteries,
 * draws and orders are those of LotteryState (store.lottery); a bet is counted here from its
 * numbers, refused when its period is closed or it costs more than the balance, and charged to it;
 * once its period is drawn, win judges it against the draw.
 */
package standin;

import static standin.StandInServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import standin.StandInServer.Call;
import standin.StandInServer.Handler;
import standin.StandInServer.Reply;

final class LotteryApi {

    /** A lottery's type as the app numbers it (enums/LotteryType): its lotType. */
    private static final int SSC = 1, PK10 = 3, FC3D = 4, X115 = 5, LHC = 6, PC28 = 7, K3 = 10, KLSF = 12;

    /**
     * The prize-mode (奖金) plays: lottery type, play code and name, then its sub-plays as
     * {code, name, rule, k, rows, chance}. rule: "product" one ball a row (all different on a
     * lottery of distinct balls), "sum" each ball a bet, "comb" C(n, k), "zu3" n(n-1), "hz" every
     * ordered k digits of a picked sum, "rx" k of the rows one ball each, "rxzu3"/"rxzu6" positions
     * (C(p, 3)) before 组三/组六. chance: the bets a win needs, for the 2-yuan prize.
     */
    private static final Object[][] PRIZE_PLAYS = {
            {SSC, "dwd", "定位胆", new Object[][]{{"dwd", "定位胆", "sum", 1, 5, 10}}},
            {SSC, "wx", "五星", new Object[][]{{"wxzxfs", "五星直选复式", "product", 1, 5, 100000}}},
            {SSC, "qs", "前三", new Object[][]{{"qszxfs", "前三直选复式", "product", 1, 3, 1000},
                    {"qszu3", "前三组三", "zu3", 2, 1, 333}, {"qszu6", "前三组六", "comb", 3, 1, 166}}},
            {SSC, "hs", "后三", new Object[][]{{"hszxfs", "后三直选复式", "product", 1, 3, 1000},
                    {"hszxhz", "后三直选和值", "hz", 3, 1, 1000},
                    {"hszu3", "后三组三", "zu3", 2, 1, 333}, {"hszu6", "后三组六", "comb", 3, 1, 166}}},
            {SSC, "ex", "二星", new Object[][]{{"qezxfs", "前二直选复式", "product", 1, 2, 100},
                    {"hezxfs", "后二直选复式", "product", 1, 2, 100},
                    {"qezuxfs", "前二组选复式", "comb", 2, 1, 50}}},
            {SSC, "bdw", "不定位", new Object[][]{{"hsbdw", "后三不定位", "comb", 1, 1, 3}}},
            {SSC, "dxds", "大小单双", new Object[][]{{"hedxds", "后二大小单双", "product", 1, 2, 4}}},
            {SSC, "rx", "任选玩法", new Object[][]{{"rx2fs", "任二直选复式", "rx", 2, 5, 100},
                    {"rx3fs", "任三直选复式", "rx", 3, 5, 1000},
                    {"rx3zu3", "任三组三", "rxzu3", 2, 1, 333}, {"rx3zu6", "任三组六", "rxzu6", 3, 1, 166}}},
            {FC3D, "dwd", "定位胆", new Object[][]{{"dwd", "定位胆", "sum", 1, 3, 10}}},
            {FC3D, "sx", "三星", new Object[][]{{"zxfs", "直选复式", "product", 1, 3, 1000},
                    {"zxhz", "直选和值", "hz", 3, 1, 1000}, {"zu3", "组三", "zu3", 2, 1, 333},
                    {"zu6", "组六", "comb", 3, 1, 166}}},
            {FC3D, "bdw", "不定位", new Object[][]{{"bdw", "不定位", "comb", 1, 1, 3}}},
            {PK10, "dwd", "定位胆", new Object[][]{{"dwd", "定位胆", "sum", 1, 10, 10}}},
            {PK10, "qy", "前一", new Object[][]{{"qyzx", "前一直选", "product", 1, 1, 10}}},
            {PK10, "qe", "前二", new Object[][]{{"qezxfs", "前二直选复式", "product", 1, 2, 90}}},
            {PK10, "qs", "前三", new Object[][]{{"qszxfs", "前三直选复式", "product", 1, 3, 720}}},
            {X115, "dwd", "定位胆", new Object[][]{{"dwd", "定位胆", "sum", 1, 3, 11}}},
            {X115, "qs", "前三", new Object[][]{{"qszxfs", "前三直选复式", "product", 1, 3, 990},
                    {"qszuxfs", "前三组选复式", "comb", 3, 1, 165}}},
            {X115, "qe", "前二", new Object[][]{{"qezxfs", "前二直选复式", "product", 1, 2, 110},
                    {"qezuxfs", "前二组选复式", "comb", 2, 1, 55}}},
            {X115, "rx", "任选", new Object[][]{{"rx2", "任选二", "comb", 2, 1, 5},
                    {"rx3", "任选三", "comb", 3, 1, 16}, {"rx5", "任选五", "comb", 5, 1, 462}}},
            {K3, "hz", "和值", new Object[][]{{"hz", "和值", "comb", 1, 1, 8}}},
            {K3, "th", "同号", new Object[][]{{"sthdx", "三同号单选", "comb", 1, 1, 216}}},
            {K3, "bth", "不同号", new Object[][]{{"sbth", "三不同号", "comb", 3, 1, 36},
                    {"ebth", "二不同号", "comb", 2, 1, 7}}},
            {KLSF, "zx", "直选", new Object[][]{{"q1zx", "前一直选", "product", 1, 1, 20}}},
            {KLSF, "rx", "任选", new Object[][]{{"rx2", "任选二", "comb", 2, 1, 7}}},
    };

    private static final String[] DXDS = {"大", "小", "单", "双"};
    private static final String[] ZODIACS =
            {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    /**
     * The odds-mode (赔率) plays: lottery type, play code and name, then its sub-plays as
     * {code, name, tables (tagNames, "" for one table), items, odds, minSelected, maxBetNum}.
     */
    private static final Object[][] ODDS_PLAYS = {
            {SSC, "lm", "两面", new Object[][]{{"lm", "两面",
                    new String[]{"第一球", "第二球", "第三球", "第四球", "第五球"}, DXDS, 1.98, 1, 0}}},
            {SSC, "szp", "数字盘", new Object[][]{{"szp", "数字盘",
                    new String[]{"第一球", "第二球", "第三球", "第四球", "第五球"}, range(0, 9, 1), 9.8, 1, 0}}},
            {FC3D, "lm", "两面", new Object[][]{{"lm", "两面",
                    new String[]{"百位", "十位", "个位"}, DXDS, 1.98, 1, 0}}},
            {FC3D, "szp", "数字盘", new Object[][]{{"szp", "数字盘",
                    new String[]{"百位", "十位", "个位"}, range(0, 9, 1), 9.8, 1, 0}}},
            {PK10, "lm", "两面", new Object[][]{{"lm", "两面",
                    new String[]{"冠军", "亚军", "第三名", "第四名", "第五名"}, DXDS, 1.98, 1, 0}}},
            {PK10, "dwd", "定位", new Object[][]{{"gj", "冠军", new String[]{""}, range(1, 10, 2), 9.8, 1, 0}}},
            {X115, "lm", "两面", new Object[][]{{"lm", "两面",
                    new String[]{"第一球", "第二球", "第三球", "第四球", "第五球"}, DXDS, 1.98, 1, 0}}},
            {X115, "lianma", "连码", new Object[][]{{"rxez", "任选二", new String[]{""}, range(1, 11, 2), 3.0, 2, 0},
                    {"rxsz", "任选三", new String[]{""}, range(1, 11, 2), 9.0, 3, 0}}},
            {K3, "hz", "和值", new Object[][]{{"hz", "和值", new String[]{""}, range(3, 18, 1), 8.0, 1, 0},
                    {"dxds", "大小单双", new String[]{""}, DXDS, 1.98, 1, 0}}},
            {LHC, "tm", "特码", new Object[][]{{"tmA", "特码A", new String[]{""}, range(1, 49, 2), 48.8, 1, 10},
                    {"tmlm", "特码两面", new String[]{""}, DXDS, 1.98, 1, 0}}},
            {LHC, "sx", "生肖", new Object[][]{{"tx", "特肖", new String[]{""}, ZODIACS, 11.5, 1, 0}}},
            {LHC, "lm", "连码", new Object[][]{{"sqz", "三全中", new String[]{""}, range(1, 49, 2), 650.0, 3, 0},
                    {"eqz", "二全中", new String[]{""}, range(1, 49, 2), 62.0, 2, 0}}},
            {PC28, "hh", "混合", new Object[][]{{"hh", "混合", new String[]{""}, DXDS, 1.98, 1, 0}}},
            {PC28, "tm", "特码", new Object[][]{{"tm", "特码", new String[]{""}, range(0, 27, 1), 9.8, 1, 0}}},
            {KLSF, "lm", "两面", new Object[][]{{"lm", "两面", new String[]{"第一球", "第二球", "第三球", "第四球",
                    "第五球", "第六球", "第七球", "第八球"}, DXDS, 1.98, 1, 0}}},
    };

    private final Store store;
    /** Bet tokens handed out and not used yet. */
    private final Set<String> tokens = new HashSet<>();
    /** The chases to stop on a win: the order ids of each, first period first. */
    private final List<List<String>> stopOnWin = new ArrayList<>();

    private LotteryApi(Store store) {
        this.store = store;
    }

    static void register(Map<String, Handler> routes, Store store) {
        LotteryApi api = new LotteryApi(store);
        routes.put("/native/getLotPlays.do", api::lotteryPlays);
        routes.put("/native/getPlayOdds.do", api::playOdds);
        routes.put("/mobile/v3/getPlayInfo.do", api::playInfo);
        routes.put("/native/getCountDown.do", api::countDown);
        routes.put("/mobile/v3/lotteryDown.do", api::lotteryDown);
        routes.put("/native/get_server_bettime_for_lhc.do", call -> Reply.json(Reply.ok(call, store.now())));
        routes.put("/native/getBetToken.do", api::betToken);
        routes.put("/native/getZuihaoQishu.do", api::chasePeriods);
        routes.put("/native/doBets.do", api::prizeBets);
        routes.put("/native/dolotV2Bet.do", api::oddsBets);
        routes.put("/native/doSixMarkBet.do", api::oddsBets);
        routes.put("/native/win_lost.do", api::winLost);
    }

    private static String[] range(int from, int to, int width) {
        String[] out = new String[to - from + 1];
        for (int i = from; i <= to; i++) out[i - from] = String.format("%0" + width + "d", i);
        return out;
    }

    // ---- lotteries, plays and periods ----

    /** The odds plays when the station plays the odds version ("version" 2) or for 六合彩. */
    private boolean oddsMode(LotteryState.Lottery l) {
        return l.lotType == LHC || "2".equals(store.configValue("version"));
    }

    /** Seconds before the draw when a period stops taking bets. */
    static int closeSeconds(LotteryState.Lottery l) {
        return l.periodMillis >= 86_400_000L ? 600 : 30;
    }

    /** The end (draw time) of the period open at the store's clock. */
    private long periodEnd(LotteryState.Lottery l) {
        return (store.now() / l.periodMillis + 1) * l.periodMillis;
    }

    /** Whether a period still takes bets: it is the current or a later one, not yet closing. */
    private boolean isOpen(LotteryState.Lottery l, String qiHao) {
        long end = periodEnd(l);
        if (!l.qiHao(end).equals(qiHao)) {
            for (int i = 1; i <= 120; i++) {
                if (l.qiHao(end + i * l.periodMillis).equals(qiHao)) return true;
            }
            return false;
        }
        return end - store.now() > closeSeconds(l) * 1000L;
    }

    private static long playId(int lotType, String subCode) {
        return Math.abs((long) (lotType + ":" + subCode).hashCode());
    }

    /** A lottery with its plays (LocPlaysWraper); needs a session. */
    private Reply lotteryPlays(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        LotteryState.Lottery l = store.lottery.lottery(call.param("lotCode"));
        if (l == null) return Reply.json(Reply.fail(Reply.REFUSED, "无法取得彩种玩法"));
        boolean odds = oddsMode(l);
        List<Map<String, Object>> rules = new ArrayList<>();
        for (Object[] play : odds ? ODDS_PLAYS : PRIZE_PLAYS) {
            if ((Integer) play[0] != l.lotType) continue;
            List<Map<String, Object>> subs = new ArrayList<>();
            for (Object[] sub : (Object[][]) play[3]) {
                String code = (String) sub[0];
                subs.add(obj("code", code, "name", sub[1], "playId", playId(l.lotType, code),
                        "maxBetNum", odds ? sub[6] : 0,
                        "minBonusOdds", odds ? 0 : prize((Integer) sub[5]), "minRakeback", 0));
            }
            rules.add(obj("code", play[1], "name", play[2], "rules", subs));
        }
        String type = String.valueOf(l.lotType);
        return Reply.json(Reply.ok(call, obj("code", l.code, "name", l.name, "czCode", type,
                "newCzCode", type, "moduleCode", 3, "groupCode", type,
                "duration", l.periodMillis / 1000, "ago", closeSeconds(l), "rules", rules)));
    }

    /** The prize of a 2-yuan bet that needs chance bets to win: the chance less a 5% margin. */
    private static double prize(int chance) {
        return BigDecimal.valueOf(chance * 2 * 0.95).setScale(3, RoundingMode.HALF_UP).doubleValue();
    }

    private static Object[] oddsSub(String lotType, String subCode) {
        for (Object[] play : ODDS_PLAYS) {
            if (!String.valueOf(play[0]).equals(lotType)) continue;
            for (Object[] sub : (Object[][]) play[3]) {
                if (sub[0].equals(subCode)) return sub;
            }
        }
        return null;
    }

    private static Object[] prizeSub(int lotType, String subCode) {
        for (Object[] play : PRIZE_PLAYS) {
            if ((Integer) play[0] != lotType) continue;
            for (Object[] sub : (Object[][]) play[3]) {
                if (sub[0].equals(subCode)) return sub;
            }
        }
        return null;
    }

    /** The odds of an odds-mode sub-play (PeilvWebResult list): one entry a table cell. */
    private Reply playOdds(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        Object[] sub = oddsSub(call.param("lotType"), call.param("playCode"));
        if (sub == null) return Reply.json(Reply.fail(Reply.REFUSED, "没有赔率数据"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String tag : (String[]) sub[2]) {
            for (String item : (String[]) sub[3]) {
                out.add(obj("playCode", sub[0], "odds", sub[4], "minSelected", sub[5],
                        "tagName", tag, "number", item));
            }
        }
        return Reply.json(Reply.ok(call, out));
    }

    /** The prize and rebate of a prize-mode sub-play by its playId (BoundsBean). */
    private Reply playInfo(Call call) {
        for (Object[] play : PRIZE_PLAYS) {
            for (Object[] sub : (Object[][]) play[3]) {
                if (String.valueOf(playId((Integer) play[0], (String) sub[0])).equals(call.param("playId"))) {
                    return Reply.json(obj("data", obj("bonusOdds", prize((Integer) sub[5]), "rakeback", 0.0)));
                }
            }
        }
        return Reply.json(obj("data", null));
    }

    /** The period open now (LocCountDownWraper): its number, its draw time and the server time. */
    private Reply countDown(Call call) {
        LotteryState.Lottery l = store.lottery.lottery(call.param("lotCode"));
        if (l == null) return Reply.json(Reply.fail(Reply.REFUSED, "彩种不存在"));
        stopChasesOnWin();
        long end = periodEnd(l);
        Map<String, Object> reply = Reply.ok(call, obj("qiHao", l.qiHao(end), "activeTime", end,
                "serverTime", store.now(), "diffs", 0));
        reply.put("native_fenpang_bet_switch", false);
        return Reply.json(reply);
    }

    /** The last draw, the ones before it and the current period (LotteryDownBean). */
    private Reply lotteryDown(Call call) {
        LotteryState.Lottery l = store.lottery.lottery(call.param("lotCode"));
        if (l == null) return Reply.json(obj("success", false, "msg", "彩种不存在"));
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        List<LotteryState.Draw> draws = store.lottery.draws(l.code);
        List<Map<String, Object>> history = new ArrayList<>();
        for (LotteryState.Draw d : draws.subList(0, Math.min(10, draws.size()))) {
            history.add(obj("date", day.format(new Date(d.time)), "lotCode", l.code, "qiHao", d.qiHao,
                    "haoMa", String.join(",", d.numbers)));
        }
        LotteryState.Draw last = draws.get(0);
        Calendar year = Calendar.getInstance();
        year.setTimeInMillis(last.time);
        long end = periodEnd(l);
        BigDecimal balance = call.user == null ? BigDecimal.ZERO : store.balance(call.user.account);
        return Reply.json(obj("success", true, "msg", "", "lotType", l.lotType,
                "ago", closeSeconds(l), "balance", balance,
                "current", obj("qiHao", l.qiHao(end), "activeTime", time.format(new Date(end)),
                        "serverTime", time.format(new Date(store.now())), "serverTimeLong", store.now()),
                "last", obj("lotCode", l.code, "year", year.get(Calendar.YEAR), "qiHao", last.qiHao,
                        "haoMa", String.join(",", last.numbers)),
                "history", history));
    }

    /** The periods a chase can cover: the open one (if still open) and the next ones. */
    private Reply chasePeriods(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        LotteryState.Lottery l = store.lottery.lottery(call.param("lotCode"));
        if (l == null) return Reply.json(Reply.fail(Reply.REFUSED, "彩种不存在"));
        List<Long> out = new ArrayList<>();
        long end = periodEnd(l);
        for (int i = 0; out.size() < 30 && i < 31; i++) {
            String qiHao = l.qiHao(end + i * l.periodMillis);
            if (isOpen(l, qiHao)) out.add(Long.parseLong(qiHao));
        }
        return Reply.json(Reply.ok(call, out));
    }

    // ---- bets ----

    private synchronized Reply betToken(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + tokens.size();
        tokens.add(token);
        return Reply.json(Reply.ok(call, token));
    }

    /** A picked ball list "1 2 3" ("-" or "" for none), without repeats. */
    private static List<String> balls(String row) {
        Set<String> out = new LinkedHashSet<>();
        for (String b : row.trim().split(" ")) {
            if (!b.isEmpty() && !b.equals("-")) out.add(b);
        }
        return new ArrayList<>(out);
    }

    static long comb(int n, int k) {
        if (k < 0 || k > n) return 0;
        long r = 1;
        for (int i = 1; i <= k; i++) r = r * (n - k + i) / i;
        return r;
    }

    private static long distinctTuples(List<List<String>> rows, int i, Set<String> used) {
        if (i == rows.size()) return 1;
        long n = 0;
        for (String b : rows.get(i)) {
            if (used.contains(b)) continue;
            Set<String> next = new HashSet<>(used);
            next.add(b);
            n += distinctTuples(rows, i + 1, next);
        }
        return n;
    }

    private static long digitWays(int sum, int count) {
        if (sum < 0) return 0;
        if (count == 0) return sum == 0 ? 1 : 0;
        long n = 0;
        for (int d = 0; d <= 9; d++) n += digitWays(sum - d, count - 1);
        return n;
    }

    private static long rowChoices(List<List<String>> rows, int from, int k) {
        if (k == 0) return 1;
        if (rows.size() - from < k) return 0;
        return rows.get(from).size() * rowChoices(rows, from + 1, k - 1) + rowChoices(rows, from + 1, k);
    }

    /** The bets (注数) in the posted numbers of a prize-mode sub-play; 0 when they make none. */
    static long count(LotteryState.Lottery l, Object[] sub, String numbers) {
        String rule = (String) sub[2];
        int k = (Integer) sub[3];
        List<List<String>> rows = new ArrayList<>();
        for (String row : numbers.split(",", -1)) rows.add(balls(row));
        long positions = 1;
        if (rule.startsWith("rxzu")) {
            if (rows.size() != 2) return 0;
            positions = comb(rows.remove(0).size(), 3);
            rule = rule.equals("rxzu3") ? "zu3" : "comb";
        }
        if (rows.size() != (Integer) sub[4]) return 0;
        long n;
        switch (rule) {
            case "product":
                if (l.distinct) {
                    n = distinctTuples(rows, 0, new HashSet<>());
                } else {
                    n = 1;
                    for (List<String> r : rows) n *= r.size();
                }
                break;
            case "sum":
                n = 0;
                for (List<String> r : rows) n += r.size();
                break;
            case "comb":
                n = comb(rows.get(0).size(), k);
                break;
            case "zu3":
                n = (long) rows.get(0).size() * (rows.get(0).size() - 1);
                break;
            case "hz":
                n = 0;
                for (String s : rows.get(0)) n += digitWays(Integer.parseInt(s), k);
                break;
            case "rx":
                n = rowChoices(rows, 0, k);
                break;
            default:
                n = 0;
        }
        return n * positions;
    }

    /** One prize-mode bet to place: the period, the numbers and its money. */
    private static final class Placed {
        final String qiHao;
        final String haoMa;
        final BigDecimal money;
        /** An odds-mode bet's odds and table, as Order keeps them. */
        Double odds;
        String tag = "";

        Placed(String qiHao, String haoMa, BigDecimal money) {
            this.qiHao = qiHao;
            this.haoMa = haoMa;
            this.money = money;
        }
    }

    /**
     * Prize-mode bets: data = {lotCode, qiHao ("" for the open one), token, bets:
     * ["lotCode|subPlayCode|mode|beishu|numbers"], tractData (a chase): [stop on win 1/0,
     * "qiHao|beishu", ...]}. mode 1 元, 2 角, 3 分; a bet is 2 units a 注 times its multiple.
     */
    private Reply prizeBets(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        JsonObject data = JsonParser.parseString(call.param("data")).getAsJsonObject();
        synchronized (this) {
            if (!tokens.remove(str(data, "token"))) {
                return Reply.json(Reply.fail(Reply.REFUSED, "下注口令无效，请重新下注"));
            }
        }
        LotteryState.Lottery l = store.lottery.lottery(str(data, "lotCode"));
        if (l == null) return Reply.json(Reply.fail(Reply.REFUSED, "彩种不存在"));
        String open = str(data, "qiHao").isEmpty() ? l.qiHao(periodEnd(l)) : str(data, "qiHao");
        // the periods and their multiples: the chase's, or the one period at the bet's multiple
        Map<String, Integer> periods = new LinkedHashMap<>();
        boolean stop = false;
        if (data.has("tractData")) {
            JsonArray tract = data.getAsJsonArray("tractData");
            stop = tract.size() > 0 && tract.get(0).getAsInt() == 1;
            for (int i = 1; i < tract.size(); i++) {
                String[] p = tract.get(i).getAsString().split("\\|");
                periods.put(p[0], Integer.parseInt(p[1]));
            }
            if (periods.isEmpty()) return Reply.json(Reply.fail(Reply.REFUSED, "请选择追号期数"));
        } else {
            periods.put(open, 0);
        }
        for (String qiHao : periods.keySet()) {
            if (!isOpen(l, qiHao)) {
                return Reply.json(Reply.fail(Reply.REFUSED, "第" + qiHao + "期已封盘，请投注下一期"));
            }
        }
        List<Placed> placed = new ArrayList<>();
        JsonArray bets = data.has("bets") ? data.getAsJsonArray("bets") : new JsonArray();
        if (bets.size() == 0) return Reply.json(Reply.fail(Reply.REFUSED, "请选择投注号码"));
        for (JsonElement e : bets) {
            String[] p = e.getAsString().split("\\|", 5);
            Object[] sub = p.length == 5 ? prizeSub(l.lotType, p[1]) : null;
            long zhushu = sub == null ? 0 : count(l, sub, p[4]);
            if (zhushu == 0) return Reply.json(Reply.fail(Reply.REFUSED, "注单号码有误，请重新选择"));
            BigDecimal unit = p[2].equals("3") ? new BigDecimal("0.01")
                    : p[2].equals("2") ? new BigDecimal("0.1") : BigDecimal.ONE;
            for (Map.Entry<String, Integer> period : periods.entrySet()) {
                int beishu = period.getValue() > 0 ? period.getValue() : Integer.parseInt(p[3]);
                if (beishu < 1) return Reply.json(Reply.fail(Reply.REFUSED, "倍数有误"));
                BigDecimal money = unit.multiply(BigDecimal.valueOf(2 * zhushu * beishu));
                placed.add(new Placed(period.getKey(), p[1] + "|" + p[4], money));
            }
        }
        List<LotteryState.Order> orders = charge(call, l, placed);
        if (orders == null) return Reply.json(Reply.fail(Reply.REFUSED, "余额不足，请先充值"));
        if (stop && periods.size() > 1) {
            List<String> ids = new ArrayList<>();
            for (LotteryState.Order o : orders) ids.add(o.orderId);
            synchronized (this) {
                stopOnWin.add(ids);
            }
        }
        return Reply.json(Reply.ok(call, null));
    }

    /** Charges the placed bets to the caller's balance and records them; null when it is short. */
    private List<LotteryState.Order> charge(Call call, LotteryState.Lottery l, List<Placed> placed) {
        String account = call.user.account;
        BigDecimal total = BigDecimal.ZERO;
        for (Placed p : placed) total = total.add(p.money);
        synchronized (store.ledger) { // the ledger's lock first, as Ledger.change takes it
            BigDecimal balance = store.balance(account);
            if (total.compareTo(balance) > 0) return null;
            store.ledger.change(store, account, 130, total.negate(), BigDecimal.ZERO, "彩票投注", store.now());
            store.addBetTotal(account, total);
        }
        List<LotteryState.Order> orders = new ArrayList<>();
        for (Placed p : placed) {
            LotteryState.Order o = store.lottery.addOrder(account, l.code, p.qiHao, p.haoMa,
                    p.money.setScale(2, RoundingMode.HALF_UP), store.now());
            o.odds = p.odds;
            o.tag = p.tag;
            orders.add(o);
        }
        return orders;
    }

    /**
     * Odds-mode bets, in either form the app posts as data: {qiHao, orders: [{uid, touzhuInfo:
     * {cpBianHao, subPlayCode, czCode}, playDataList: [{number, money, isCheckbox, peilvData}]}]}
     * (V7, the reply's content lists the uids placed) or {lotCode, qiHao, subPlayCode, bets:
     * [{number, money}]} (V3/V8). A multi-pick order (isCheckbox) is C(n, minSelected) bets of its
     * money; every other pick is one bet.
     */
    private Reply oddsBets(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        JsonObject data = JsonParser.parseString(call.param("data")).getAsJsonObject();
        List<JsonObject> orders = new ArrayList<>();
        if (data.has("orders")) {
            for (JsonElement e : data.getAsJsonArray("orders")) orders.add(e.getAsJsonObject());
        } else {
            JsonObject info = new JsonObject();
            info.addProperty("cpBianHao", str(data, "lotCode"));
            info.addProperty("subPlayCode", str(data, "subPlayCode"));
            JsonObject order = new JsonObject();
            order.add("touzhuInfo", info);
            JsonArray items = new JsonArray();
            for (JsonElement b : data.has("bets") ? data.getAsJsonArray("bets") : new JsonArray()) {
                items.add(b);
            }
            order.add("playDataList", items);
            orders.add(order);
        }
        if (orders.isEmpty()) return Reply.json(Reply.fail(Reply.REFUSED, "请选择投注号码"));
        List<String> uids = new ArrayList<>();
        List<Placed> placed = new ArrayList<>();
        LotteryState.Lottery lottery = null;
        for (JsonObject order : orders) {
            JsonObject info = order.has("touzhuInfo") ? order.getAsJsonObject("touzhuInfo") : new JsonObject();
            LotteryState.Lottery l = store.lottery.lottery(str(info, "cpBianHao"));
            if (l == null || (lottery != null && l != lottery)) {
                return Reply.json(Reply.fail(Reply.REFUSED, "彩种不存在"));
            }
            lottery = l;
            String qiHao = str(data, "qiHao").isEmpty() ? l.qiHao(periodEnd(l)) : str(data, "qiHao");
            if (!isOpen(l, qiHao)) {
                return Reply.json(Reply.fail(Reply.REFUSED, "第" + qiHao + "期已封盘，请投注下一期"));
            }
            Object[] sub = oddsSub(String.valueOf(l.lotType), str(info, "subPlayCode"));
            JsonArray items = order.has("playDataList") ? order.getAsJsonArray("playDataList") : new JsonArray();
            if (sub == null || items.size() == 0) {
                return Reply.json(Reply.fail(Reply.REFUSED, "请选择投注号码"));
            }
            List<String> picks = new ArrayList<>();
            BigDecimal money = BigDecimal.ZERO;
            boolean multi = (Integer) sub[5] > 1;
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                String number = str(item, "number");
                BigDecimal stake = new BigDecimal(str(item, "money").isEmpty() ? "0" : str(item, "money"));
                List<String> valid = Arrays.asList((String[]) sub[3]);
                for (String n : number.split(",")) {
                    if (!valid.contains(n.trim())) {
                        return Reply.json(Reply.fail(Reply.REFUSED, "投注号码有误：" + n));
                    }
                    picks.add(n.trim());
                }
                if (stake.signum() <= 0) return Reply.json(Reply.fail(Reply.REFUSED, "请输入正确的下注金额"));
                if (multi) {
                    money = stake;
                } else {
                    Placed p = new Placed(qiHao, sub[0] + "|" + number, stake);
                    // the table (ball) it is on, as each page names it
                    for (String tag : new String[]{str(item, "name"), str(item, "itemName"),
                            item.has("peilvData") ? str(item.getAsJsonObject("peilvData"), "tagName") : ""}) {
                        if (p.tag.isEmpty()) p.tag = tag;
                    }
                    placed.add(p);
                }
            }
            if (multi) {
                int k = (Integer) sub[5];
                long zhushu = comb(new LinkedHashSet<>(picks).size(), k);
                if (zhushu == 0) return Reply.json(Reply.fail(Reply.REFUSED, "请至少选择" + k + "个号码"));
                placed.add(new Placed(qiHao, sub[0] + "|" + String.join(",", picks),
                        money.multiply(BigDecimal.valueOf(zhushu))));
            }
            for (Placed p : placed) if (p.odds == null) p.odds = (Double) sub[4];
            if (order.has("uid")) uids.add(str(order, "uid"));
        }
        if (charge(call, lottery, placed) == null) {
            return Reply.json(Reply.fail(Reply.REFUSED, "余额不足，请先充值"));
        }
        return Reply.json(Reply.ok(call, uids.isEmpty() ? String.valueOf(placed.size()) : String.join(",", uids)));
    }

    /** Stops the chases with a won period: their undrawn later periods are cancelled and refunded. */
    private synchronized void stopChasesOnWin() {
        for (List<String> chase : stopOnWin) {
            List<LotteryState.Order> orders = new ArrayList<>();
            String account = null;
            for (String id : chase) {
                for (String a : store.accounts()) {
                    LotteryState.Order o = store.lottery.order(a, id);
                    if (o != null) {
                        orders.add(o);
                        account = a;
                    }
                }
            }
            boolean won = false;
            for (LotteryState.Order o : orders) won |= o.status() == LotteryState.WON;
            if (!won) continue;
            for (LotteryState.Order o : orders) {
                if (store.lottery.cancel(o)) {
                    store.setBalance(account, store.balance(account).add(o.buyMoney));
                }
            }
        }
    }

    /** Today's totals of the caller's orders (cancelled ones left out): bet, win and win less bet. */
    private Reply winLost(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        stopChasesOnWin();
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String today = day.format(new Date(store.now()));
        BigDecimal bet = BigDecimal.ZERO;
        BigDecimal win = BigDecimal.ZERO;
        for (LotteryState.Order o : store.lottery.orders(call.user.account)) {
            if (o.status() == LotteryState.CANCELLED || !day.format(new Date(o.createTime)).equals(today)) {
                continue;
            }
            bet = bet.add(o.buyMoney);
            win = win.add(o.winMoney());
        }
        return Reply.json(Reply.ok(call, obj("allBetAmount", bet.doubleValue(),
                "allWinAmount", win.doubleValue(), "yingkuiAmount", win.subtract(bet).doubleValue())));
    }

    // ---- settlement ----

    /** What an order wins against its period's draw: zero when it loses. */
    static BigDecimal win(LotteryState.Lottery l, LotteryState.Order o, LotteryState.Draw d) {
        String[] haoMa = o.haoMa.split("\\|", 2);
        int balls = d.numbers.size();
        if (o.odds != null) {
            Object[] sub = oddsSub(String.valueOf(l.lotType), haoMa[0]);
            if (sub == null) return BigDecimal.ZERO;
            int k = (Integer) sub[5];
            BigDecimal odds = BigDecimal.valueOf(o.odds);
            if (k > 1) {
                // k of the picks a bet: the bets whose numbers are all drawn (六合彩: among the six 正码) win
                List<String> picks = Arrays.asList(haoMa[1].split(","));
                Set<String> pool = values(d, 0, l.lotType == LHC ? 6 : balls);
                long hits = picks.stream().filter(p -> pool.contains(normal(p))).count();
                return o.buyMoney.multiply(odds).multiply(BigDecimal.valueOf(comb((int) hits, k)))
                        .divide(BigDecimal.valueOf(comb(picks.size(), k)), 2, RoundingMode.HALF_UP);
            }
            // one pick on one ball: its table's ball, else 冠军, the dice's or PC蛋蛋's sum, or 六合彩's 特码
            String[] tags = (String[]) sub[2];
            int pos = tags.length > 1 ? Arrays.asList(tags).indexOf(o.tag)
                    : l.lotType == K3 || l.lotType == PC28 ? balls : l.lotType == LHC ? balls - 1 : 0;
            boolean won = pos >= 0 && matches(l, d, pos, haoMa[1]);
            return won ? o.buyMoney.multiply(odds).setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO;
        }
        Object[] sub = prizeSub(l.lotType, haoMa[0]);
        long count = sub == null ? 0 : count(l, sub, haoMa[1]);
        if (count == 0) return BigDecimal.ZERO;
        String code = (String) sub[0];
        String rule = (String) sub[2];
        int k = (Integer) sub[3];
        List<List<String>> rows = new ArrayList<>();
        for (String row : haoMa[1].split(",", -1)) rows.add(balls(row));
        // the balls a one-row play looks at: 前三/后三, 前二, else all
        int span = code.startsWith("qs") || code.startsWith("hs") ? 3 : code.startsWith("qe") ? 2 : balls;
        int from = code.startsWith("h") ? balls - span : 0;
        Set<String> picks = new HashSet<>();
        for (String p : rows.get(rows.size() - 1)) picks.add(normal(p));
        long hits = 0;
        switch (rule) {
            case "sum":
                for (int i = 0; i < rows.size(); i++) {
                    for (String p : rows.get(i)) if (matches(l, d, i, p)) hits++;
                }
                break;
            case "product":
                hits = 1;
                for (int i = 0, at = code.startsWith("h") ? balls - rows.size() : 0; i < rows.size(); i++) {
                    int n = 0;
                    for (String p : rows.get(i)) if (matches(l, d, at + i, p)) n++;
                    hits *= n;
                }
                break;
            case "comb": {
                // 快三: 和值 is the dice's sum, 三同号 the three same dice
                Set<String> drawn = code.equals("hz") ? Set.of(String.valueOf(sum(d.numbers)))
                        : code.equals("sthdx") ? Set.of(String.join("", d.numbers)) : values(d, from, span);
                hits = comb((int) picks.stream().filter(drawn::contains).count(), k);
                break;
            }
            case "zu3":
                hits = group(values(d, from, span), picks, 2);
                break;
            case "hz":
                hits = picks.contains(String.valueOf(sum(d.numbers.subList(from, from + span)))) ? 1 : 0;
                break;
            case "rx": {
                int n = 0;
                for (int i = 0; i < rows.size(); i++) {
                    for (String p : rows.get(i)) if (matches(l, d, i, p)) n++;
                }
                hits = comb(n, k);
                break;
            }
            default: { // rxzu3, rxzu6: 组三/组六 on each three of the picked places
                List<Integer> places = new ArrayList<>();
                for (String p : rows.get(0)) places.add("万千百十个".indexOf(p));
                for (int a = 0; a < places.size(); a++) {
                    for (int b = a + 1; b < places.size(); b++) {
                        for (int c = b + 1; c < places.size(); c++) {
                            Set<String> three = new HashSet<>();
                            for (int i : new int[]{places.get(a), places.get(b), places.get(c)}) three.add(normal(d.numbers.get(i)));
                            hits += group(three, picks, rule.equals("rxzu3") ? 2 : 3);
                        }
                    }
                }
            }
        }
        // the 2-yuan prize, for the money of one bet
        return BigDecimal.valueOf(prize((Integer) sub[5])).multiply(BigDecimal.valueOf(hits))
                .multiply(o.buyMoney).divide(BigDecimal.valueOf(count * 2), 2, RoundingMode.HALF_UP);
    }

    /** 组三 (two different numbers, one twice) or 组六 (three different): 1 when all are picked. */
    private static long group(Set<String> drawn, Set<String> picks, int different) {
        return drawn.size() == different && picks.containsAll(drawn) ? 1 : 0;
    }

    /** A number without its leading zeros; any other pick as it is. */
    private static String normal(String pick) {
        String p = pick.trim();
        return p.matches("\\d{1,9}") ? String.valueOf(Integer.parseInt(p)) : p;
    }

    private static Set<String> values(LotteryState.Draw d, int from, int span) {
        Set<String> out = new HashSet<>();
        for (String n : d.numbers.subList(from, from + span)) out.add(normal(n));
        return out;
    }

    static int sum(List<String> numbers) {
        int sum = 0;
        for (String n : numbers) sum += Integer.parseInt(n);
        return sum;
    }

    /** The number of the ball at pos; past the balls, their sum. */
    static int value(LotteryState.Draw d, int pos) {
        return pos < d.numbers.size() ? Integer.parseInt(d.numbers.get(pos)) : sum(d.numbers);
    }

    /** A picked number or attribute (大小单双, a zodiac) against the ball at pos; past the balls, their sum. */
    private static boolean matches(LotteryState.Lottery l, LotteryState.Draw d, int pos, String pick) {
        int value = value(d, pos);
        int attr = Arrays.asList(DXDS).indexOf(pick.trim());
        if (attr >= 0) return RecordsApi.attribute(l, d, pos, attr / 2).equals(pick.trim());
        int zodiac = Arrays.asList(ZODIACS).indexOf(pick.trim());
        if (zodiac >= 0) {
            // 1 is the zodiac of the draw's year (2020 鼠), each next number the one before it
            Calendar year = Calendar.getInstance();
            year.setTimeInMillis(d.time);
            return zodiac == Math.floorMod(year.get(Calendar.YEAR) - 4 - value + 1, 12);
        }
        return normal(pick).equals(String.valueOf(value));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
