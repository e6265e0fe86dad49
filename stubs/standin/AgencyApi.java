/*
 * Stand-in server handlers (not the real server's) for agents: who recommended whom (a member an
 * agent adds, or one who registered with the agent's link key as promoCode), the agent's
 * recommendation link, the member list and the team overview, whose counts and sums are computed
 * from the stored members' balances, deposits and bets.
 */
package standin;

import static standin.StandInServer.obj;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import standin.StandInServer.Call;
import standin.StandInServer.Handler;
import standin.StandInServer.Reply;

final class AgencyApi {

    /** The rebate rates (‰) an agent earns on its members' bets, per game type. */
    static final double CP_ROLLING = 5.0;
    static final double REAL_ROLLING = 3.0;

    private final Store store;
    /** member -> the agent who recommended it. */
    private final Map<String, String> recommender = new HashMap<>();
    /** account -> when it joined a team. */
    private final Map<String, Long> joined = new HashMap<>();
    /** agent -> its link key. */
    private final Map<String, String> linkKeys = new HashMap<>();

    private AgencyApi(Store store) {
        this.store = store;
    }

    static void register(Map<String, Handler> routes, Store store) {
        AgencyApi api = new AgencyApi(store);
        routes.put("/native/addMember.do", api::addMember);
        routes.put("/native/recommendInfo.do", api::recommendInfo);
        routes.put("/native/memberList.do", api::memberList);
        routes.put("/native/teamOverview.do", api::teamOverview);
    }

    private static Reply refuse(String msg) {
        return Reply.json(obj("success", false, "content", false, "msg", msg,
                "code", Reply.REFUSED));
    }

    private synchronized String linkKey(String agent) {
        return linkKeys.computeIfAbsent(agent,
                a -> Long.toString(store.user(a).accountId * 7919L + 100000L, 36));
    }

    /** The agent's direct members: those it added and those registered with its link key. */
    private synchronized List<String> members(String agent) {
        List<String> out = new ArrayList<>();
        String key = linkKey(agent);
        for (String account : store.accounts()) {
            if (agent.equals(recommender.get(account))
                    || (!account.equals(agent) && key.equals(store.profile(account, "promoCode")))) {
                joined.putIfAbsent(account, store.now());
                out.add(account);
            }
        }
        return out;
    }

    /** The agent's whole team below it, depth first. */
    private List<String> team(String agent) {
        List<String> out = new ArrayList<>();
        for (String m : members(agent)) {
            out.add(m);
            out.addAll(team(m));
        }
        return out;
    }

    private synchronized long joinedAt(String account) {
        return joined.getOrDefault(account, 0L);
    }

    private Reply addMember(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        if (call.user.accountType != Store.AGENT) return refuse("只有代理可以添加会员");
        String name = call.param("username");
        String pwd = call.param("pwd");
        if (!name.matches("[A-Za-z0-9]{4,16}")) return refuse("用户名须为4到16位英文或数字");
        if (pwd.length() < 6 || pwd.length() > 15) return refuse("密码为6-15位的数字或密码组合");
        if (!pwd.equals(call.param("okPwd"))) return refuse("两次密码输入不相同");
        Store.User member = store.addUser(name, pwd, Store.MEMBER);
        if (member == null) return refuse("该用户名已存在");
        if (!call.param("realName").isEmpty()) store.setProfile(name, "realName", call.param("realName"));
        synchronized (this) {
            recommender.put(name, call.user.account);
            joined.put(name, store.now());
        }
        return Reply.json(obj("success", true, "content", true, "msg", "",
                "code", Reply.OK));
    }

    /** The rebate the agent earns on its direct members' bets. */
    private BigDecimal rebate(String agent) {
        BigDecimal bets = BigDecimal.ZERO;
        for (String m : members(agent)) bets = bets.add(store.betTotal(m));
        return bets.multiply(BigDecimal.valueOf(CP_ROLLING)).movePointLeft(3);
    }

    private Reply recommendInfo(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        if (call.user.accountType == Store.GUEST) return Reply.json(
                Reply.fail(Reply.REFUSED, "试玩账号不能推荐"));
        String agent = call.user.account;
        String key = linkKey(agent);
        String base = "http://" + call.host + "/registersFixedAlone.do?init=" + key;
        // type: the link's state, 2 usable
        Map<String, Object> data = obj("type", 2, "linkKey", key,
                "linkUrl", base, "linkUrlEn", base + "&lang=en",
                "cpRolling", CP_ROLLING, "lhcRolling", CP_ROLLING, "realRolling", REAL_ROLLING,
                "egameRolling", REAL_ROLLING, "sportRolling", REAL_ROLLING,
                "sbSportRolling", REAL_ROLLING, "thirdSportRolling", REAL_ROLLING,
                "chessRolling", REAL_ROLLING);
        return Reply.json(Reply.ok(call, obj("username", agent,
                "memberRecommendCount", String.valueOf(members(agent).size()),
                "thisMonthProxyRebateAmount", rebate(agent).toPlainString(), "data", data)));
    }

    /** "yyyy-MM-dd..." (plain or URL-encoded once more) to its day, "" when not given. */
    private static String dayOf(String param) {
        String p = param.replace('+', ' ');
        return p.length() >= 10 ? p.substring(0, 10) : "";
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    private boolean inRange(String account, Call call) {
        String d = day(joinedAt(account));
        String from = dayOf(call.param("startTime"));
        String to = dayOf(call.param("endTime"));
        return (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
    }

    /** The agent's direct members who joined in the range, one account's when given, paged. */
    private Reply memberList(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        String only = call.param("account");
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (String m : members(call.user.account)) {
            if (!only.isEmpty() && !m.equals(only)) continue;
            if (!inRange(m, call)) continue;
            chosen.add(obj("account", m, "accountType", store.user(m).accountType,
                    "createDatetime", joinedAt(m), "money", store.balance(m)));
        }
        int page = Math.max(1, MemberApi.parseInt(call.param("pageNumber"), 1));
        int size = Math.max(1, MemberApi.parseInt(call.param("pageSize"), 20));
        int from = Math.min(chosen.size(), (page - 1) * size);
        return Reply.json(Reply.ok(call, obj("totalCount", chosen.size(),
                "list", chosen.subList(from, Math.min(chosen.size(), from + size)))));
    }

    /**
     * The team of the caller (or of one account in it): a row per member who joined in the range
     * plus the head's own row with its rebate; the team's balance and head count.
     */
    private Reply teamOverview(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        String head = call.user.account;
        String only = call.param("account");
        List<String> team = team(head);
        if (!only.isEmpty()) {
            if (!team.contains(only)) return Reply.json(Reply.fail(Reply.REFUSED, "该用户不在您的团队中"));
            head = only;
            team = team(only);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row(head, rebate(head)));
        BigDecimal money = BigDecimal.ZERO;
        int count = 0;
        for (String m : team) {
            if (!inRange(m, call)) continue;
            rows.add(row(m, BigDecimal.ZERO));
            money = money.add(store.balance(m));
            count++;
        }
        return Reply.json(Reply.ok(call, obj("teamAccount", rows,
                "teamMaps", obj("money", money, "accountcount", count))));
    }

    private Map<String, Object> row(String account, BigDecimal rebate) {
        return obj("account", account, "levelName", store.level(account),
                "statdate", day(joinedAt(account)), "betamount", store.betTotal(account),
                "nobetamount", BigDecimal.ZERO, "depositamount", store.deposited(account),
                "proxyrebateamount", rebate);
    }
}
