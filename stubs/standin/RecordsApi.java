/*
 * Stand-in server handlers (not the real server's) for draws and records: the draw history of a
 * lottery and the latest draw of each (from LotteryState), the long-dragon streaks computed from
 * the draws, and the member's records -- lottery bets (and cancelling an undrawn one), third-party
 * game bets, balance changes, deposits and withdrawals, daily win/loss, wagering-volume changes,
 * recharge cards, points exchanges and balance-bao income (from LotteryState and Ledger). Records
 * are filtered by the date range and type the app sends and paged as it asks.
 */
package standin;

import static standin.StandInServer.obj;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import standin.StandInServer.Call;
import standin.StandInServer.Handler;
import standin.StandInServer.Reply;

final class RecordsApi {

    /** The third-party platforms of each game kind (RecordsGameType.thirdPlatform): name -> platformType. */
    static final Map<String, Map<String, Integer>> PLATFORMS = new LinkedHashMap<>();
    /** The record path of each game kind (RecordsGameType.apiUrl). */
    private static final Map<String, String> RECORD_PATHS = new LinkedHashMap<>();
    /** The lotteries' codes that LotteryType.NOT_LONG_QUEUE names: they have no streaks. */
    private static final List<Integer> NOT_LONG_QUEUE = List.of(4, 5, 7, 11, 14, 15, 54, 55, 57);
    /** The money record "type" filter (R.array.recharge_type) -> MoneyRecordResult.type. */
    private static final Map<String, Integer> RECHARGE_TYPES =
            Map.of("在线支付", 5, "快速入款", 6, "银行转账", 7);

    static {
        PLATFORMS.put("live", Map.of("AG真人", 1, "BBIN真人", 2));
        PLATFORMS.put("egame", Map.of("PG电子", 3, "MG电子", 4));
        PLATFORMS.put("sport", Map.of("沙巴体育", 5));
        PLATFORMS.put("chess", Map.of("开元棋牌", 6));
        PLATFORMS.put("fishing", Map.of("AG捕鱼", 7));
        PLATFORMS.put("esport", Map.of("雷火电竞", 8));
        RECORD_PATHS.put("live", "/realrecord.do");
        RECORD_PATHS.put("egame", "/egamerecord.do");
        RECORD_PATHS.put("sport", "/thirdSportRecord.do");
        RECORD_PATHS.put("chess", "/chessRecord.do");
        RECORD_PATHS.put("fishing", "/hunterRecord.do");
        RECORD_PATHS.put("esport", "/esportRecord.do");
    }

    private RecordsApi() {
    }

    static void register(Map<String, Handler> routes, Store store) {
        routes.put("/native/open_result_detail.do", call -> openResults(call, store.lottery));
        routes.put("/native/openResultNotice.do", call -> openResultNotice(call, store.lottery));
        routes.put("/lotteryV3/doQueue.do", call -> longQueue(call, store.lottery));
        routes.put("/lottery/trendChart/index.do", call -> trendChart(call, store.lottery));
        routes.put("/kjw/index.html", call -> resultsSite(store.lottery));
        routes.put("/mobile/v3/lottery_rules.do", call -> rules(call, store.lottery));
        routes.put("/native/lotteryRecords.do", member(call -> lotteryRecords(call, store)));
        routes.put("/native/cancelOrder.do", member(call -> cancelOrder(call, store)));
        routes.put("/native/thirdPlatforms.do", member(call -> {
            Map<String, Integer> platforms = PLATFORMS.get(call.param("platform"));
            if (platforms == null) return Reply.json(Reply.fail(Reply.REFUSED, "未知的游戏类型"));
            List<Object> list = new ArrayList<>();
            platforms.forEach((name, type) -> list.add(obj("name", name, "value", String.valueOf(type),
                    "platformType", type)));
            list.sort((a, b) -> Integer.compare((Integer) ((Map<?, ?>) a).get("platformType"),
                    (Integer) ((Map<?, ?>) b).get("platformType")));
            return Reply.json(Reply.ok(call, list));
        }));
        RECORD_PATHS.forEach((kind, path) ->
                routes.put(path, member(call -> thirdGameRecords(call, store, kind))));
        routes.put("/native/moneyChangeTypes.do", member(call ->
                Reply.json(Reply.ok(call, types(Ledger.CHANGE_TYPES)))));
        routes.put("/native/moneyChangeRecords.do", member(call -> changeRecords(call, store)));
        routes.put("/native/accountChangeRecords.do", member(call -> changeRecords(call, store)));
        routes.put("/native/moneyRecords.do", member(call -> moneyRecords(call, store)));
        routes.put("/native/thirdWalletConfig.do", member(call -> Reply.json(
                call.param("withdrawalType").isEmpty()
                        ? obj("success", false, "data", obj("payUrl", ""))
                        : obj("success", true, "data", obj("payUrl", "/native/thirdWallet.do?type="
                                + call.param("withdrawalType") + "&" + call.param("depositOrDraw"))))));
        routes.put("/native/thirdWallet.do", member(call -> page("第三方钱包",
                "<p>" + call.user.account + "：" + call.param("type") + " "
                        + (call.params.containsKey("deposit") ? "充值" : "提款") + "订单</p>")));
        routes.put("/native/betNumChangeTypes.do", call -> Reply.json(types(Ledger.BET_NUM_TYPES)));
        routes.put("/native/betNumRecords.do", member(call -> betNumRecords(call, store)));
        routes.put("/native/rechargeCardRecords.do", member(call -> Reply.json(Reply.ok(call, obj(
                "list", store.ledger.find(call.user.account, Ledger.CARD, from(call, "startTime"),
                        to(call, "endTime"), r -> true))))));
        routes.put("/native/pointExchangeRecords.do", member(call -> {
            String type = call.param("type");
            return Reply.json(Reply.ok(call, obj("list", store.ledger.find(call.user.account,
                    Ledger.POINTS, from(call, "begin"), to(call, "end"),
                    r -> anyType(type) || type.equals(String.valueOf(r.get("type")))))));
        }));
        routes.put("/native/incomeRecords.do", member(call -> incomeRecords(call, store)));
        routes.put("/native/jijinRecords.do", member(call -> Reply.json(Reply.ok(call, obj("list",
                page(store.ledger.find(call.user.account, Ledger.INCOME, 0, Long.MAX_VALUE,
                        r -> true), call, "pageNumber", "pageSize"))))));
        routes.put("/native/dailyProfit.do", member(call -> Reply.json(Reply.ok(call, obj(
                "dailyMoneyData", profits(call, store, false),
                "startTime", call.param("startTime"), "endTime", call.param("endTime"))))));
        routes.put("/native/dayBalance.do", member(call -> Reply.json(obj("success", true,
                "msg", "", "content", obj("balanceList", profits(call, store, true))))));
    }

    /** A handler that needs a live session. */
    private static Handler member(Handler handler) {
        return call -> {
            if (call.user == null) return Reply.sessionInvalid();
            try {
                return handler.handle(call);
            } catch (IllegalArgumentException e) {
                return Reply.json(Reply.fail(Reply.REFUSED, "日期格式错误"));
            }
        };
    }

    // ---- draws ----

    private static Reply openResults(Call call, LotteryState lottery) {
        String code = call.param("lotCode");
        if (lottery.lottery(code) == null) {
            return Reply.json(Reply.fail(Reply.REFUSED, "彩种不存在"));
        }
        List<Object> rows = new ArrayList<>();
        for (LotteryState.Draw d : page(lottery.draws(code), call, "page", "rows")) {
            Date time = new Date(d.time);
            rows.add(obj("qiHao", d.qiHao,
                    "date", new SimpleDateFormat("yyyy-MM-dd").format(time),
                    "time", new SimpleDateFormat("HH:mm:ss").format(time),
                    "weekday", new SimpleDateFormat("EEEE", Locale.CHINA).format(time),
                    "haoMaList", d.numbers));
        }
        return Reply.json(Reply.ok(call, rows));
    }

    private static Reply openResultNotice(Call call, LotteryState lottery) {
        List<Object> rows = new ArrayList<>();
        for (LotteryState.Lottery l : lottery.lotteries()) {
            LotteryState.Draw d = lottery.latest(l.code);
            Date time = new Date(d.time);
            rows.add(obj("date", new SimpleDateFormat("yyyy-MM-dd").format(time),
                    "lotCode", l.code, "dynamicIcon", "", "qihao", d.qiHao, "lotIcon", "",
                    "openTime", new SimpleDateFormat("HH:mm:ss").format(time),
                    "haoma", String.join(",", d.numbers), "lotName", l.name, "lotType", l.lotType));
        }
        return Reply.json(Reply.ok(call, rows));
    }

    private static Reply page(String title, String body) {
        return Reply.bytes(("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8),
                "text/html;charset=UTF-8");
    }

    /** The results website (open_lottery_website_url): each lottery's latest draw. */
    private static Reply resultsSite(LotteryState lottery) {
        StringBuilder rows = new StringBuilder();
        for (LotteryState.Lottery l : lottery.lotteries()) {
            LotteryState.Draw d = lottery.latest(l.code);
            if (d != null) rows.append("<p>").append(l.name).append(" 第").append(d.qiHao).append("期 ")
                    .append(String.join(",", d.numbers)).append("</p>");
        }
        return page("开奖网", rows.toString());
    }

    /** The trend chart page: the lottery's latest 30 draws, one row each, with their sums. */
    private static Reply trendChart(Call call, LotteryState lottery) {
        LotteryState.Lottery l = lottery.lottery(call.param("lotCode"));
        if (l == null) return Reply.status(404, page("走势图", "彩种不存在"));
        StringBuilder rows = new StringBuilder("<table><tr><th>期号</th><th>开奖号码</th><th>和值</th></tr>");
        for (LotteryState.Draw d : lottery.draws(l.code).subList(0, 30)) {
            int sum = LotteryApi.sum(d.numbers);
            rows.append("<tr><td>").append(d.qiHao).append("</td><td>")
                    .append(String.join(" ", d.numbers)).append("</td><td>").append(sum).append("</td></tr>");
        }
        return page(l.name + " 走势图", rows.append("</table>").toString());
    }

    /** The rules page of a lottery: what is drawn and how often. */
    private static Reply rules(Call call, LotteryState lottery) {
        LotteryState.Lottery l = lottery.lottery(call.param("lotCode"));
        if (l == null) return Reply.status(404, page("玩法说明", "彩种不存在"));
        return page(l.name + " 玩法说明", "<p>每期开出" + l.balls + "个号码，号码范围" + l.min + "至" + l.max
                + (l.distinct ? "，不重复" : "，可重复") + "；每" + (l.periodMillis / 60_000) + "分钟开奖一期。</p>");
    }

    /**
     * The long-dragon streaks: for each ball (and the sum), how many of the latest draws in a row
     * were big or small, odd or even; streaks of two draws or more, longest first.
     */
    private static Reply longQueue(Call call, LotteryState lottery) {
        LotteryState.Lottery l = lottery.lottery(call.param("code"));
        if (l == null) return Reply.json(Reply.fail(Reply.REFUSED, "彩种不存在"));
        List<Map<String, Object>> queue = new ArrayList<>();
        if (!NOT_LONG_QUEUE.contains(l.lotType)) {
            List<LotteryState.Draw> draws = lottery.draws(l.code);
            for (int pos = 0; pos <= l.balls; pos++) {
                String name = pos == l.balls ? "总和" : ballName(l, pos);
                for (int attr = 0; attr < 2; attr++) {
                    String first = null;
                    int run = 0;
                    for (LotteryState.Draw d : draws) {
                        String v = attribute(l, d, pos, attr);
                        if (first == null) first = v;
                        if (!v.equals(first)) break;
                        run++;
                    }
                    if (run >= 2) {
                        queue.add(obj("le", l.code, "name", name, "names", first, "sortNum", run));
                    }
                }
            }
            queue.sort((a, b) -> (Integer) b.get("sortNum") - (Integer) a.get("sortNum"));
        }
        return Reply.json(obj("success", true, "msg", "", "ommitQueue", queue));
    }

    private static String ballName(LotteryState.Lottery l, int pos) {
        String[] digits = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        if (l.lotType == 3) return pos == 0 ? "冠军" : pos == 1 ? "亚军" : "第" + digits[pos] + "名";
        return "第" + digits[pos] + "球";
    }

    /** Big/small (attr 0) or odd/even (attr 1) of a ball, or of the sum when pos is past the balls. */
    static String attribute(LotteryState.Lottery l, LotteryState.Draw d, int pos, int attr) {
        int value = LotteryApi.value(d, pos);
        double middle = (l.min + l.max) / 2.0 * (pos < d.numbers.size() ? 1 : d.numbers.size());
        if (attr == 0) return value > middle ? "大" : "小";
        return value % 2 == 1 ? "单" : "双";
    }

    // ---- lottery bets ----

    private static Map<String, Object> order(LotteryState lottery, LotteryState.Order o) {
        LotteryState.Lottery l = lottery.lottery(o.lotCode);
        return obj("orderId", o.orderId, "lotCode", o.lotCode, "lotName", l == null ? "" : l.name,
                "qiHao", o.qiHao, "haoMa", o.haoMa, "buyMoney", o.buyMoney.doubleValue(),
                "winMoney", o.winMoney().doubleValue(), "status", o.status(),
                "createTime", o.createTime);
    }

    /** The member's bets by queryType (init/win/lost/cancel), lottery, order id and date range. */
    private static Reply lotteryRecords(Call call, Store store) {
        Map<String, Integer> statuses = Map.of("init", LotteryState.NOT_DRAWN,
                "win", LotteryState.WON, "lost", LotteryState.LOST, "cancel", LotteryState.CANCELLED);
        String queryType = call.param("queryType");
        if (!queryType.isEmpty() && !statuses.containsKey(queryType)) {
            return Reply.json(Reply.fail(Reply.REFUSED, "查询类型错误"));
        }
        long from = from(call, "startTime");
        long to = to(call, "endTime");
        String lotCode = call.param("lotCode");
        String orderId = call.param("orderId");
        List<LotteryState.Order> found = new ArrayList<>();
        BigDecimal buy = BigDecimal.ZERO;
        BigDecimal win = BigDecimal.ZERO;
        for (LotteryState.Order o : store.lottery.orders(call.user.account)) {
            if ((queryType.isEmpty() || statuses.get(queryType) == o.status())
                    && (lotCode.isEmpty() || lotCode.equals(o.lotCode))
                    && (orderId.isEmpty() || orderId.equals(o.orderId))
                    && o.createTime >= from && o.createTime <= to) {
                found.add(o);
                if (o.status() != LotteryState.CANCELLED) buy = buy.add(o.buyMoney);
                win = win.add(o.winMoney());
            }
        }
        int rows = size(call, "rows");
        List<Object> results = new ArrayList<>();
        for (LotteryState.Order o : page(found, call, "page", "rows")) {
            results.add(order(store.lottery, o));
        }
        return Reply.json(Reply.ok(call, obj("totalPageCount", (found.size() + rows - 1) / rows,
                "sumBuyMoney", buy.doubleValue(), "sumWinMoney", win.doubleValue(),
                "results", results)));
    }

    /** Cancels an undrawn bet and pays its money back; a drawn or cancelled bet is refused. */
    private static Reply cancelOrder(Call call, Store store) {
        LotteryState.Order o = store.lottery.order(call.user.account, call.param("orderId"));
        if (o == null || !o.lotCode.equals(call.param("lotCode"))) {
            return Reply.json(Reply.fail(Reply.REFUSED, "注单不存在"));
        }
        if (!store.lottery.cancel(o)) {
            return Reply.json(Reply.fail(Reply.REFUSED, "该注单已开奖或已撤单，不能撤单"));
        }
        store.ledger.change(store, o.account, 132, o.buyMoney, BigDecimal.ZERO,
                "撤单 " + o.orderId, store.now());
        Map<String, Object> reply = Reply.ok(call, null);
        reply.put("msg", "撤单成功");
        return Reply.json(reply);
    }

    // ---- money records ----

    private static Reply thirdGameRecords(Call call, Store store, String kind) {
        String type = call.param("type");
        List<Map<String, Object>> found = store.ledger.find(call.user.account, Ledger.THIRD + kind,
                from(call, "startTime"), to(call, "endTime"),
                r -> anyType(type) || type.equals(String.valueOf(r.get("platformType"))));
        double bet = 0;
        double valid = 0;
        double win = 0;
        for (Map<String, Object> r : found) {
            bet += ((Number) r.get("bettingMoney")).doubleValue();
            valid += ((Number) r.get("realBettingMoney")).doubleValue();
            win += ((Number) r.get("winMoney")).doubleValue();
        }
        return Reply.json(obj("success", true, "msg", "", "code", Reply.OK,
                "accessToken", call.accessToken(), "total", found.size(),
                "aggsData", obj("bettingMoneyCount", bet, "realBettingMoneyCount", valid,
                        "winMoneyCount", win),
                "rows", page(found, call, "pageNumber", "pageSize")));
    }

    private static Reply changeRecords(Call call, Store store) {
        String type = call.param("type");
        List<Map<String, Object>> found = store.ledger.find(call.user.account, Ledger.CHANGE,
                from(call, "startTime"), to(call, "endTime"),
                r -> anyType(type) || type.equals(String.valueOf(r.get("type"))));
        for (Map<String, Object> r : found) {
            r.put("timeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(r.get("time")));
        }
        return Reply.json(Reply.ok(call, obj("totalCount", found.size(),
                "results", page(found, call, "pageNumber", "pageSize"))));
    }

    /** Deposits (queryType recharge) or withdrawals, by the deposit way the app names in "type". */
    private static Reply moneyRecords(Call call, Store store) {
        String queryType = call.param("queryType");
        if (!Ledger.RECHARGE.equals(queryType) && !Ledger.WITHDRAW.equals(queryType)) {
            return Reply.json(Reply.fail(Reply.REFUSED, "查询类型错误"));
        }
        Integer type = Ledger.RECHARGE.equals(queryType) ? RECHARGE_TYPES.get(call.param("type")) : null;
        List<Map<String, Object>> found = store.ledger.find(call.user.account, queryType,
                from(call, "startTime"), to(call, "endTime"),
                r -> type == null || type.equals(r.get("type")));
        for (Map<String, Object> r : found) {
            r.put("betdate", new SimpleDateFormat("yyyy-MM-dd").format(r.get("time")));
            r.put("bettime", new SimpleDateFormat("HH:mm:ss").format(r.get("time")));
        }
        return Reply.json(Reply.ok(call, page(found, call, "pageNumber", "pageSize")));
    }

    private static Reply betNumRecords(Call call, Store store) {
        String type = call.param("type");
        List<Map<String, Object>> found = store.ledger.find(call.user.account, Ledger.BET_NUM,
                from(call, "startTime"), to(call, "endTime"),
                r -> anyType(type) || type.equals(String.valueOf(r.get("type"))));
        double total = 0;
        for (Map<String, Object> r : found) {
            r.put("bizDatetime", r.get("time"));
            r.put("typeName", Ledger.BET_NUM_TYPES.getOrDefault((Integer) r.get("type"), ""));
            total += ((Number) r.get("betNum")).doubleValue();
        }
        return Reply.json(Reply.ok(call, obj("totalCount", found.size(),
                "aggsData", obj("totalMoney", total),
                "list", page(found, call, "pageNumber", "pageSize"))));
    }

    private static Reply incomeRecords(Call call, Store store) {
        List<Map<String, Object>> found = store.ledger.find(call.user.account, Ledger.INCOME,
                from(call, "startTime"), to(call, "endTime"), r -> true);
        double income = 0;
        for (Map<String, Object> r : found) income += ((Number) r.get("income")).doubleValue();
        int number = number(call, "pageNumber");
        int size = size(call, "pageSize");
        int pages = (found.size() + size - 1) / size;
        return Reply.json(Reply.ok(call, obj("currentPageNo", number, "pageSize", size,
                "totalCount", found.size(), "totalPageCount", pages, "hasNext", number < pages,
                "hasPre", number > 1, "aggsData", obj("income", income),
                "list", page(found, call, "pageNumber", "pageSize"))));
    }

    /**
     * Bets, wins and win/loss in the date range, one row per game kind that has bets (lottery
     * bets that are not cancelled, third-party bets), then the "总计" row.
     */
    private static List<Object> profits(Call call, Store store, boolean balance) {
        long from = from(call, "startTime");
        long to = to(call, "endTime");
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (LotteryState.Order o : store.lottery.orders(call.user.account)) {
            if (o.status() != LotteryState.CANCELLED && o.createTime >= from && o.createTime <= to) {
                double[] s = sums.computeIfAbsent("彩票", k -> new double[2]);
                s[0] += o.buyMoney.doubleValue();
                s[1] += o.winMoney().doubleValue();
            }
        }
        Map<String, String> names = Map.of("live", "真人", "egame", "电子", "sport", "体育",
                "chess", "棋牌", "fishing", "捕鱼", "esport", "电竞");
        for (String kind : PLATFORMS.keySet()) {
            for (Map<String, Object> r : store.ledger.find(call.user.account, Ledger.THIRD + kind,
                    from, to, x -> true)) {
                double[] s = sums.computeIfAbsent(names.get(kind), k -> new double[2]);
                s[0] += ((Number) r.get("bettingMoney")).doubleValue();
                s[1] += ((Number) r.get("winMoney")).doubleValue();
            }
        }
        double[] total = new double[2];
        sums.values().forEach(s -> {
            total[0] += s[0];
            total[1] += s[1];
        });
        sums.put("总计", total);
        List<Object> rows = new ArrayList<>();
        sums.forEach((name, s) -> rows.add(balance
                ? obj("winInfoName", name, "betAmount", s[0], "winAmount", s[1],
                        "balanceAmount", s[1] - s[0])
                : obj("winInfoName", name, "betAmount", s[0], "winAmount", s[1],
                        "profitAndLossAmount", s[1] - s[0])));
        return rows;
    }

    // ---- helpers ----

    /** No type filter: none given, or the app's "0" for all types. */
    private static boolean anyType(String type) {
        return type.isEmpty() || type.equals("0");
    }

    private static List<Map<String, Object>> types(Map<Integer, String> types) {
        List<Map<String, Object>> list = new ArrayList<>();
        types.forEach((type, name) -> list.add(obj("name", name, "type", type)));
        return list;
    }

    private static int number(Call call, String name) {
        try {
            return Math.max(1, Integer.parseInt(call.param(name)));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static int size(Call call, String name) {
        try {
            return Math.max(1, Integer.parseInt(call.param(name)));
        } catch (NumberFormatException e) {
            return 20;
        }
    }

    /** The page the call asks for: page number (from 1) and page size (20 by default). */
    private static <T> List<T> page(List<T> all, Call call, String numberName, String sizeName) {
        int size = size(call, sizeName);
        int start = (number(call, numberName) - 1) * size;
        if (start >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(start, Math.min(all.size(), start + size)));
    }

    /** The start of a range: "yyyy-MM-dd[ HH:mm[:ss]]"; none means from the beginning. */
    static long from(Call call, String name) {
        String v = call.param(name);
        return v.isEmpty() ? 0 : parse(v, false);
    }

    /** The end of a range: a date alone (or a minute) covers that whole day (or minute). */
    static long to(Call call, String name) {
        String v = call.param(name);
        return v.isEmpty() ? Long.MAX_VALUE : parse(v, true);
    }

    static long parse(String v, boolean end) {
        String[] formats = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        long[] spans = {1000, 60_000, 86_400_000};
        for (int i = 0; i < formats.length; i++) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(formats[i]);
                f.setLenient(false);
                Date d = f.parse(v);
                if (f.format(d).length() != v.length()) continue;
                return end ? d.getTime() + spans[i] - 1 : d.getTime();
            } catch (ParseException e) {
                // try the next form
            }
        }
        throw new IllegalArgumentException("bad date: " + v);
    }
}
