/*
 * Stand-in server handlers (not the real server's) for the lobbies: the game list (lotteries and
 * third-party games), hot games, the lotteries' current periods, the online count, banners, the
 * winners ticker, and the third-party game links, which point back at this server (a plain page
 * naming the game). The lotteries' plays and draws are LotteryApi's, the forum posts ForumApi's.
 */
package standin;

import static standin.StandInServer.obj;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import standin.StandInServer.Call;
import standin.StandInServer.Handler;
import standin.StandInServer.Reply;

final class LobbyApi {

    /**
     * The games: code, name, moduleCode (0 sport, 1 live, 2 e-game, 3 lottery, 4 chess, 7 fishing),
     * czCode (the lottery type of enums/LotteryType: 1 时时彩, 3 PK10, 4 福彩3D, 5 11选5, 6 六合彩,
     * 7 PC蛋蛋, 10 快三, 12 快乐十分), the period in seconds (lotteries), isListGame and the group
     * (groupCode, as data/UsualMethodKt's lottery_group_sort filter names them).
     */
    private static final Object[][] GAMES = {
            {"CQSSC", "重庆时时彩", 3, "1", 1200, 0, "ssc"},
            {"FFC", "分分彩", 3, "1", 60, 0, "ffc"},
            {"BJSC", "北京赛车", 3, "3", 1200, 0, "pk10"},
            {"FC3D", "福彩3D", 3, "4", 86400, 0, "fc3d"},
            {"GD11X5", "广东11选5", 3, "5", 1200, 0, "syxw"},
            {"LHC", "香港六合彩", 3, "6", 86400, 0, "six"},
            {"PCEGG", "PC蛋蛋", 3, "7", 300, 0, "pcdd"},
            {"JSSB3", "江苏快三", 3, "10", 1200, 0, "k3"},
            {"GDKLSF", "广东快乐十分", 3, "12", 1200, 0, "klsf"},
            {"ycp", "外接彩票", 3, "ycp", 0, 0, ""},
            {"ag", "AG真人", 1, "ag", 0, 0, ""},
            {"bbin", "BBIN电子", 2, "bbin", 0, 0, ""},
            {"mg", "MG电子", 2, "mg", 0, 1, ""},
            {"xsb", "沙巴体育", 0, "xsb", 0, 0, ""},
            {"ky", "开元棋牌", 4, "ky", 0, 2, ""},
            {"fish", "捕鱼达人", 7, "fish", 0, 0, ""},
    };

    private final Store store;

    private LobbyApi(Store store) {
        this.store = store;
    }

    static void register(Map<String, Handler> routes, Store store) {
        LobbyApi api = new LobbyApi(store);
        routes.put("/native/getLotterys.do", api::games);
        routes.put("/native/getHotGames.do", api::hotGames);
        routes.put("/native/getCountDowns.do", api::countdowns);
        routes.put("/native/getOnlineCount.do", call -> Reply.json(Reply.ok(call, store.onlineCount())));
        routes.put("/native/lunbo.do", api::banners);
        routes.put("/native/getWinningData.do", call -> Reply.json(Reply.ok(call, store.wins())));
        routes.put("/native/forwardGame.do", api::forwardGame);
        routes.put("/native/gamePage.do", api::gamePage);
    }

    private static Map<String, Object> game(Object[] g, String base) {
        String code = (String) g[0];
        int module = (Integer) g[2];
        int period = (Integer) g[4];
        boolean lottery = module == 3 && period > 0;
        return obj("code", code, "czCode", g[3], "newCzCode", g[3], "name", g[1],
                "moduleCode", module, "groupCode", g[6], "imgUrl", base + "/native/gamePage.do?icon=" + code,
                "pinLv", lottery ? (period >= 86400 ? "每天" : period / 60 + "分钟") : "",
                "forwardUrl", lottery ? "" : "/native/forwardGame.do?gameCode=" + code,
                "isListGame", g[5], "isDpLottery", lottery && period >= 86400,
                "duration", period, "ago", 0);
    }

    private static Object[] find(String code) {
        for (Object[] g : GAMES) {
            if (g[0].equals(code)) return g;
        }
        return null;
    }

    /** Every game of the station (LotterysWraper). */
    private Reply games(Call call) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] g : GAMES) out.add(game(g, "http://" + call.host));
        return Reply.json(Reply.ok(call, out));
    }

    /** The hot games (LotteryHot, type 1: a game by code), the shortest periods first. */
    private Reply hotGames(Call call) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] g : GAMES) {
            int period = (Integer) g[4];
            if (period > 0 && period <= 300) {
                out.add(obj("code", g[0], "createDatetime", store.now(), "icon", "", "id", out.size() + 1,
                        "link", "", "name", g[1], "parentCode", g[3], "sortNo", out.size() + 1,
                        "stationId", 1, "status", 2, "type", 1));
            }
        }
        return Reply.json(Reply.ok(call, out));
    }

    /** The current period of a lottery at the store's clock: number, end and the server time. */
    private Map<String, Object> period(Object[] g) {
        long now = store.now();
        long length = (Integer) g[4] * 1000L;
        long index = now / length;
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        day.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        long perDay = Math.max(1, 86400_000L / length);
        String qiHao = day.format(new Date(now)) + String.format("%03d", index % perDay + 1);
        return obj("lotCode", g[0], "lotName", g[1], "qiHao", qiHao,
                "activeTime", (index + 1) * length, "serverTime", now);
    }

    /** The current periods of the lotteries named in lotCodes (comma separated; unknown skipped). */
    private Reply countdowns(Call call) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String code : call.param("lotCodes").split(",")) {
            Object[] g = find(code.trim());
            if (g != null && (Integer) g[4] > 0) out.add(period(g));
        }
        return Reply.json(Reply.ok(call, out));
    }

    /** The banners of a position code. */
    private Reply banners(Call call) {
        int code;
        try {
            code = Integer.parseInt(call.param("code"));
        } catch (NumberFormatException e) {
            return Reply.json(Reply.fail(Reply.REFUSED, "轮播位置无效"));
        }
        return Reply.json(Reply.ok(call, store.banners(code)));
    }

    /**
     * The link of a third-party game (ForwardGameResponse): refused without a session or for a
     * guest; "bbin" answers with an html form, the others with a url of this server.
     */
    private Reply forwardGame(Call call) {
        if (call.user == null) {
            return Reply.json(obj("success", false, "msg", "会话超时，请重新登录"));
        }
        if (call.user.accountType == Store.GUEST) {
            return Reply.json(obj("success", false, "msg", "试玩账号不能进入第三方游戏"));
        }
        String code = call.param("gameCode");
        if (find(code) == null) {
            return Reply.json(obj("success", false, "msg", "游戏不存在"));
        }
        String page = "http://" + call.host + "/native/gamePage.do?gameCode=" + code
                + "&account=" + call.user.account;
        if (code.equals("bbin")) {
            return Reply.json(obj("success", true, "html",
                    "<form action=\"" + page + "\" method=\"get\"></form>"));
        }
        return Reply.json(obj("success", true, "url", page));
    }

    /** The page a game link leads to: names the game and the player. */
    private Reply gamePage(Call call) {
        Object[] g = find(call.param("gameCode"));
        String name = g == null ? call.param("icon") : (String) g[1];
        String html = "<html><body><h1>" + name + "</h1><p>" + call.param("account") + "</p></body></html>";
        return Reply.bytes(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }
}
