/*
 * Stand-in server handlers (not the real server's) for banking: the deposit channels and the
 * deposit order (payment gateways are not rebuilt: a deposit ends at the order recorded here),
 * the withdrawal accounts, conditions, fee strategies, amount check and the withdrawal itself,
 * binding the withdrawal phone, the wallet transfer between the main wallet and the game wallets,
 * direct charge, donation, vouchers, recharge cards, points exchange and the balance-bao income.
 * Balances, withdrawal passwords and deposit/withdrawal orders live in the Store; the accounts,
 * game wallets, vouchers, cards, points and the rest here. Tests reach this state through of(store).
 */
package standin;

import static standin.StandInServer.obj;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import standin.StandInServer.Call;
import standin.StandInServer.Handler;
import standin.StandInServer.Reply;

public final class BankingApi {

    /** The main wallet in a transfer (QuotaConvertActivity's "sys"). */
    public static final String MAIN_WALLET = "sys";
    /** Withdrawal account kinds (CardInfo.typeNumber / drawRecordType). */
    public static final int BANK_CARD = 1;
    public static final int USDT = 2;

    private static final Map<Store, BankingApi> BY_STORE =
            Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    /** Deposit channels by kind: "online", "fast", "bank". */
    private final Map<String, List<Map<String, Object>>> payMethods = new LinkedHashMap<>();
    /** Withdrawal account kinds: typeName, typeNumber, drawRecordType, minDraw, maxDraw. */
    private final List<Map<String, Object>> accountTypes = new ArrayList<>();
    /** Fee strategy by drawRecordType: drawNum, feeType (1 fixed), feeValue, lowerLimit, upperLimit. */
    private final Map<Integer, Map<String, Object>> strategies = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> cards = new HashMap<>();
    private final Map<String, Map<String, BigDecimal>> wallets = new HashMap<>();
    private final List<Map<String, Object>> games = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> coupons = new HashMap<>();
    /** Unused recharge cards: number -> password and value. */
    private final Map<String, String[]> rechargeCards = new LinkedHashMap<>();
    private final Map<String, BigDecimal> points = new HashMap<>();
    /** Exchange rates: id, type (1 cash->points, 2 points->cash), numerator, denominator. */
    private final List<Map<String, Object>> exchangeConfigs = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> donations = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> directCharges = new HashMap<>();
    private final Map<String, BigDecimal[]> incomes = new HashMap<>();
    private long nextId = 1;
    private int maxDailyWithdrawals = 5;
    private BigDecimal minWithdrawal = new BigDecimal("100");
    private BigDecimal maxWithdrawal = BigDecimal.ZERO;
    /** Yearly balance-bao rate, percent. */
    private BigDecimal incomeRate = new BigDecimal("3.65");

    private BankingApi(Store store) {
        this.store = store;
        addPayMethod("bank", obj("payName", "银行转账", "payBankName", "中国银行",
                "bankCard", "6222000011112222", "bankAddress", "北京分行", "receiveName", "收款公司",
                "minFee", 100, "maxFee", 50000));
        accountTypes.add(obj("typeName", "银行卡", "typeNumber", BANK_CARD,
                "drawRecordType", BANK_CARD, "minDraw", 0, "maxDraw", 0));
        accountTypes.add(obj("typeName", "USDT", "typeNumber", USDT,
                "drawRecordType", USDT, "minDraw", 0, "maxDraw", 0));
        games.add(obj("title", "真人视讯", "playCode", "ag", "gameType", "ag",
                "forwardUrl", "/native/forwardGame.do?gameCode=ag", "isListGame", 0));
        games.add(obj("title", "MG电子", "playCode", "mg", "gameType", "mg",
                "forwardUrl", "/native/forwardGame.do?gameCode=mg", "isListGame", 0));
        games.add(obj("title", "沙巴体育", "playCode", "shaba", "gameType", "shaba",
                "forwardUrl", "", "isListGame", 2));
        addExchangeConfig(1, 1, 10);
        addExchangeConfig(2, 100, 1);
    }

    /** The banking state of a stand-in server's Store. */
    public static BankingApi of(Store store) {
        return BY_STORE.get(store);
    }

    static void register(Map<String, Handler> routes, Store store) {
        BankingApi api = new BankingApi(store);
        BY_STORE.put(store, api);
        routes.put("/native/getPayMethods.do", call -> api.member(call, api::payMethods));
        routes.put("/native/getThirdPayMethods.do", call -> Reply.json(
                obj("success", false, "msg", "第三方钱包暂未开放")));
        routes.put("/native/submitPay.do", call -> api.member(call, api::submitPay));
        routes.put("/native/getAccounts.do", call -> api.member(call, api::accounts));
        routes.put("/native/getDrawData.do", call -> api.member(call, api::drawData));
        routes.put("/native/checkAccountInfo.do", call -> api.member(call, api::checkAccountInfo));
        routes.put("/native/checkWithdrawMoney.do", call -> api.member(call, api::checkMoney));
        routes.put("/native/pickMoney.do", call -> api.member(call, api::pickMoney));
        routes.put("/native/setWithdrawPhone.do", call -> api.member(call, api::setPhone));
        routes.put("/native/getRealGames.do", call -> api.member(call,
                c -> Reply.json(Reply.ok(c, api.games()))));
        routes.put("/native/getGameBalance.do", call -> api.member(call, api::gameBalance));
        routes.put("/native/getSBGameBalance.do", call -> api.member(call, api::gameBalance));
        routes.put("/native/thirdRealTransMoney.do", call -> api.member(call, api::transfer));
        routes.put("/native/directCharge.do", call -> api.member(call, api::directChargeStatus));
        routes.put("/native/applyDirectCharge.do", call -> api.member(call, api::applyDirectCharge));
        routes.put("/native/directChargeRecords.do", call -> api.member(call,
                c -> Reply.json(Reply.ok(c, api.page(c, api.directCharges)))));
        routes.put("/native/donateBalance.do", call -> api.member(call, c -> Reply.json(
                obj("success", true, "msg", "", "code", Reply.OK, "accessToken", c.accessToken(),
                        "balance", store.balance(c.user.account).doubleValue()))));
        routes.put("/native/applyDonation.do", call -> api.member(call, api::donate));
        routes.put("/native/donateRecords.do", call -> api.member(call,
                c -> Reply.json(Reply.ok(c, api.page(c, api.donations)))));
        routes.put("/native/coupons.do", call -> api.member(call, api::couponList));
        routes.put("/native/deleteCoupon.do", call -> api.member(call, api::deleteCoupon));
        routes.put("/native/useCoupon.do", call -> api.member(call, api::useCoupon));
        routes.put("/native/useRechargeCard.do", call -> api.member(call, api::useRechargeCard));
        routes.put("/native/exchangeConfig.do", call -> api.member(call, api::exchangeConfig));
        routes.put("/native/exchange.do", call -> api.member(call, api::exchange));
        routes.put("/native/income.do", call -> api.member(call, api::income));
    }

    private interface MemberHandler {
        Reply handle(Call call) throws Exception;
    }

    /** Calls that need a logged-in member: session-invalid otherwise; one at a time. */
    private Reply member(Call call, MemberHandler handler) throws Exception {
        if (call.user == null) return Reply.sessionInvalid();
        synchronized (this) {
            return handler.handle(call);
        }
    }

    private static Reply refuse(String msg) {
        return Reply.json(Reply.fail(Reply.REFUSED, msg));
    }

    /** A positive amount with at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal v = new BigDecimal(text);
            return v.signum() > 0 && v.stripTrailingZeros().scale() <= 2 ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal num(Object v) {
        return new BigDecimal(String.valueOf(v));
    }

    // ---- the state tests set up ----

    /** Adds a deposit channel of a kind ("online", "fast" or "bank"); its id. */
    public synchronized long addPayMethod(String kind, Map<String, Object> fields) {
        long id = nextId++;
        Map<String, Object> m = new LinkedHashMap<>(fields);
        m.put("id", id);
        payMethods.computeIfAbsent(kind, k -> new ArrayList<>()).add(m);
        return id;
    }

    public synchronized void clearPayMethods() {
        payMethods.clear();
    }

    /** Binds a withdrawal account of a kind (BANK_CARD or USDT) to the member; its id. */
    public synchronized long addCard(String account, int type, String cardNo, String bankName,
                                     String realName) {
        long id = nextId++;
        cards.computeIfAbsent(account, a -> new ArrayList<>()).add(obj("id", id, "type", type,
                "cardNo", cardNo, "bankName", bankName, "bankAddress", "", "realName", realName));
        return id;
    }

    /** The fee strategy of an account kind: free draws, feeType 1 fixed else percent, limits. */
    public synchronized void setStrategy(int drawRecordType, int drawNum, int feeType,
                                         double feeValue, double lowerLimit, double upperLimit) {
        strategies.put(drawRecordType, obj("drawNum", drawNum, "feeType", feeType,
                "feeValue", feeValue, "lowerLimit", lowerLimit, "upperLimit", upperLimit));
    }

    /** The site's withdrawal limits (max 0: no cap) and daily number of withdrawals. */
    public synchronized void setWithdrawalLimits(BigDecimal min, BigDecimal max, int daily) {
        minWithdrawal = min;
        maxWithdrawal = max;
        maxDailyWithdrawals = daily;
    }

    public synchronized BigDecimal walletBalance(String account, String game) {
        return wallets.computeIfAbsent(account, a -> new HashMap<>())
                .getOrDefault(game, BigDecimal.ZERO);
    }

    /** Gives the member a voucher of a template (cid) worth value; its id. */
    public synchronized int addCoupon(String account, int cid, BigDecimal value, int status) {
        int id = (int) nextId++;
        coupons.computeIfAbsent(account, a -> new ArrayList<>()).add(obj("id", id, "cid", cid,
                "status", status, "value", value));
        return id;
    }

    /** The member's vouchers: id, cid, status (1 unused, 2 used, 3 expired), value. */
    public synchronized List<Map<String, Object>> coupons(String account) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : coupons.getOrDefault(account, List.of())) {
            out.add(new LinkedHashMap<>(c));
        }
        return out;
    }

    public synchronized void addRechargeCard(String number, String password, BigDecimal value) {
        rechargeCards.put(number, new String[] {password, value.toPlainString()});
    }

    /** An exchange rate: type 1 numerator cash for denominator points, type 2 the reverse. */
    public synchronized void addExchangeConfig(long type, double numerator, double denominator) {
        exchangeConfigs.add(obj("id", nextId++, "type", type, "numerator", numerator,
                "denominator", denominator));
    }

    public synchronized void clearExchangeConfigs() {
        exchangeConfigs.clear();
    }

    public synchronized BigDecimal points(String account) {
        return points.getOrDefault(account, BigDecimal.ZERO);
    }

    public synchronized void setPoints(String account, BigDecimal value) {
        points.put(account, value);
    }

    /** The balance-bao income so far: yesterday's and the total. */
    public synchronized void setIncome(String account, BigDecimal yesterday, BigDecimal total) {
        incomes.put(account, new BigDecimal[] {yesterday, total});
    }

    // ---- deposit ----

    private Reply payMethods(Call call) {
        Map<String, Object> content = new LinkedHashMap<>();
        for (String kind : List.of("online", "fast", "bank")) {
            content.put(kind, payMethods.getOrDefault(kind, List.of()));
        }
        return Reply.json(Reply.ok(call, content));
    }

    /**
     * A deposit order: payMethod 0 online / 1 fast (payId) / 2 bank (bankId), money within the
     * channel's minFee..maxFee (0: no bound); the order is recorded, the money arrives when the
     * site handles it (not here).
     */
    private Reply submitPay(Call call) {
        String kind = switch (call.param("payMethod")) {
            case "0" -> "online";
            case "1" -> "fast";
            case "2" -> "bank";
            default -> null;
        };
        if (kind == null) return refuse("充值方式错误");
        String id = call.param(kind.equals("bank") ? "bankId" : "payId");
        Map<String, Object> method = null;
        for (Map<String, Object> m : payMethods.getOrDefault(kind, List.of())) {
            if (String.valueOf(m.get("id")).equals(id)) method = m;
        }
        if (method == null) return refuse("充值方式不存在");
        BigDecimal money = amount(call.param("money"));
        if (money == null) return refuse("请输入正确的充值金额");
        BigDecimal min = num(method.get("minFee"));
        BigDecimal max = num(method.get("maxFee"));
        if (min.signum() > 0 && money.compareTo(min) < 0) {
            return refuse("最低充值金额" + min.toPlainString() + "元");
        }
        if (max.signum() > 0 && money.compareTo(max) > 0) {
            return refuse("最高充值金额" + max.toPlainString() + "元");
        }
        String remark = kind.equals("bank") ? call.param("depositor") : call.param("account");
        String orderNo = "C" + store.now() + nextId++;
        store.ledger.add(call.user.account, Ledger.RECHARGE, store.now(), obj("orderNo", orderNo,
                "money", money.doubleValue(), "fee", "0", "status", 1, "lockFlag", 1,
                "type", Map.of("online", 5, "fast", 6, "bank", 7).get(kind),
                "title", method.get("payName"), "remark", remark, "withdrawalType", ""));
        if (kind.equals("bank")) {
            Map<String, Object> reply = Reply.ok(call, obj("orderNo", orderNo));
            reply.put("bank", true);
            return Reply.json(reply);
        }
        return Reply.json(Reply.ok(call, orderNo));
    }

    // ---- withdrawal ----

    private List<Map<String, Object>> cardInfos(String account) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> type : accountTypes) {
            Map<String, Object> info = new LinkedHashMap<>(type);
            int typeNumber = (Integer) type.get("typeNumber");
            info.put("rate", typeNumber == USDT
                    ? Double.parseDouble(store.configValue("usdt_out_rate")) : 1.0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : cards.getOrDefault(account, List.of())) {
                if (c.get("type").equals(typeNumber)) list.add(c);
            }
            info.put("cardList", list);
            out.add(info);
        }
        return out;
    }

    private String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(store.now()));
    }

    /** The member's withdrawals today (all kinds, or one drawRecordType). */
    private int withdrawalsToday(String account, String drawType) {
        return store.ledger.find(account, Ledger.WITHDRAW, 0, Long.MAX_VALUE, o ->
                new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        .format(new Date((Long) o.get("time"))).equals(today())
                        && (drawType == null || drawType.equals(o.get("withdrawalType")))).size();
    }

    /** What the member still has to bet before withdrawing: deposits less bets, at least 0. */
    private BigDecimal drawNeed(String account) {
        return store.deposited(account).subtract(store.betTotal(account)).max(BigDecimal.ZERO);
    }

    private Map<String, Object> memberInfo(String account) {
        return obj("userName", account, "phone", store.profile(account, "phone"),
                "money", store.balance(account).doubleValue(),
                "betNum", store.betTotal(account).doubleValue(),
                "drawNeed", drawNeed(account).doubleValue());
    }

    /** Why the member cannot withdraw now, or null. */
    private String refusal(Store.User user) {
        if (user.accountType == Store.GUEST) return "试玩账号不能提款";
        if (withdrawalsToday(user.account, null) >= maxDailyWithdrawals) return "今日提款次数已用完";
        if (drawNeed(user.account).signum() > 0) {
            return "还需打码" + drawNeed(user.account).toPlainString() + "才能提款";
        }
        return null;
    }

    /**
     * The account check before the withdrawal password is changed or a withdrawal is made
     * (PickMoneyData); code 121 while no withdrawal password is set.
     */
    private Reply checkAccountInfo(Call call) {
        String account = call.user.account;
        Map<String, Object> reply = Reply.ok(call, obj("userName", account,
                "accountBalance", store.balance(account).doubleValue(),
                "minPickMoney", minWithdrawal.doubleValue(), "maxPickMoney", maxWithdrawal.doubleValue(),
                "enablePick", refusal(call.user) == null));
        if (!store.hasWithdrawPassword(account)) {
            reply.put("code", 121);
            reply.put("msg", "请先设置提款密码");
        }
        return Reply.json(reply);
    }

    /** The withdrawal conditions of the new page (DrawDataResponse). */
    private Reply drawData(Call call) {
        String account = call.user.account;
        String refusal = refusal(call.user);
        int cur = withdrawalsToday(account, null);
        Map<String, Object> content = obj("needUpdCardNo", false, "enablePick", refusal == null,
                "drawFlag", refusal == null ? "" : refusal, "member", memberInfo(account),
                "start", "00:00", "end", "23:59", "arrivalTime", "0",
                "checkBetNum", drawNeed(account).doubleValue(),
                "availableWNum", String.valueOf(Math.max(maxDailyWithdrawals - cur, 0)),
                "curWnum", cur, "min", minWithdrawal.intValue(),
                "max", maxWithdrawal.toPlainString(),
                "strategy", strategies.get(BANK_CARD));
        return Reply.json(Reply.ok(call, content));
    }

    /** The member's accounts by kind, with the fee page's conditions (NewAccountResponse). */
    private Reply accounts(Call call) {
        String account = call.user.account;
        String refusal = refusal(call.user);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> type : accountTypes) {
            Integer drawType = (Integer) type.get("drawRecordType");
            Map<String, Object> detail = strategies.get(drawType);
            if (detail == null) continue;
            list.add(obj("drawType", drawType, "enablePick", refusal == null,
                    "drawFlag", refusal == null ? "" : refusal,
                    "curCardDrawCount", withdrawalsToday(account, drawType.toString()),
                    "detail", detail));
        }
        int cur = withdrawalsToday(account, null);
        Map<String, Object> drawData = obj("arrivalTime", "0",
                "checkBetNum", drawNeed(account).doubleValue(), "consumeRate", "100",
                "curWnum", cur, "customTips", "", "drawBetDiffAmount", drawNeed(account).doubleValue(),
                "start", "00:00", "end", "23:59", "max", maxWithdrawal.doubleValue(),
                "member", memberInfo(account), "min", minWithdrawal.intValue(),
                "strategies", list, "wnum", maxDailyWithdrawals);
        return Reply.json(obj("success", true, "msg", "", "accessToken", call.accessToken(),
                "cardInfo", cardInfos(account), "drawData", drawData));
    }

    /** Why an amount of an account kind cannot be withdrawn, or null. */
    private String moneyError(String account, String drawType, String text) {
        BigDecimal money = amount(text);
        if (money == null) return "请输入正确的提款金额";
        Map<String, Object> type = null;
        for (Map<String, Object> t : accountTypes) {
            if (String.valueOf(t.get("drawRecordType")).equals(drawType)) type = t;
        }
        if (type == null) return "提款类型错误";
        BigDecimal min = minWithdrawal.max(num(type.get("minDraw")));
        BigDecimal max = maxWithdrawal;
        BigDecimal typeMax = num(type.get("maxDraw"));
        if (max.signum() == 0 || (typeMax.signum() > 0 && typeMax.compareTo(max) < 0)) max = typeMax;
        if (money.compareTo(min) < 0) return "提款金额不能小于" + min.toPlainString() + "元";
        if (max.signum() > 0 && money.compareTo(max) > 0) {
            return "提款金额不能大于" + max.toPlainString() + "元";
        }
        if (money.compareTo(store.balance(account)) > 0) return "余额不足";
        return null;
    }

    private Reply checkMoney(Call call) {
        String error = moneyError(call.user.account, call.param("withdrawalType"), call.param("money"));
        return Reply.json(obj("success", error == null, "msg", error == null ? "" : error,
                "accessToken", call.accessToken()));
    }

    /** The fee of a withdrawal: free while drawNum is not used up, else fixed or percent, limited. */
    private BigDecimal fee(String account, String drawType, BigDecimal money) {
        Map<String, Object> s = strategies.get(Integer.valueOf(drawType));
        if (s == null) return BigDecimal.ZERO;
        if (withdrawalsToday(account, drawType) < (Integer) s.get("drawNum")) return BigDecimal.ZERO;
        BigDecimal fee = Integer.valueOf(1).equals(s.get("feeType")) ? num(s.get("feeValue"))
                : money.multiply(num(s.get("feeValue")))
                        .divide(new BigDecimal(100), 2, RoundingMode.DOWN);
        fee = fee.max(num(s.get("lowerLimit")));
        BigDecimal upper = num(s.get("upperLimit"));
        return upper.signum() > 0 ? fee.min(upper) : fee;
    }

    /** A withdrawal: password, account, amount and the day's conditions; the balance is taken. */
    private Reply pickMoney(Call call) {
        String account = call.user.account;
        if (!store.hasWithdrawPassword(account)) return refuse("请先设置提款密码");
        if (!store.checkWithdrawPassword(account, call.param("repPwd"))) return refuse("提款密码错误");
        String drawType = call.param("withdrawalType");
        Map<String, Object> card = null;
        for (Map<String, Object> c : cards.getOrDefault(account, List.of())) {
            if (String.valueOf(c.get("id")).equals(call.param("cardId"))
                    && String.valueOf(c.get("type")).equals(drawType)) {
                card = c;
            }
        }
        if (card == null) return refuse("提款账户不存在");
        String refusal = refusal(call.user);
        if (refusal != null) return refuse(refusal);
        String error = moneyError(account, drawType, call.param("money"));
        if (error != null) return refuse(error);
        BigDecimal money = amount(call.param("money"));
        BigDecimal fee = fee(account, drawType, money);
        if (money.add(fee).compareTo(store.balance(account)) > 0) return refuse("余额不足以支付手续费");
        long now = store.now();
        store.ledger.change(store, account, 4, money.negate(), fee, "提款", now);
        store.ledger.add(account, Ledger.WITHDRAW, now, obj("money", money.doubleValue(),
                "fee", fee.setScale(2, RoundingMode.HALF_UP).toPlainString(), "status", 1,
                "lockFlag", 1, "type", 2, "title", "提款", "remark", card.get("cardNo"),
                "withdrawalType", drawType));
        Map<String, Object> reply = Reply.ok(call, null);
        reply.put("msg", "提款申请已提交，手续费" + fee.setScale(2, RoundingMode.HALF_UP) + "元");
        return Reply.json(reply);
    }

    /** Binds the withdrawal phone, confirmed with the withdrawal password. */
    private Reply setPhone(Call call) {
        String account = call.user.account;
        String phone = call.param("phone");
        if (!phone.matches("1\\d{10}")) return refuse("手机号码格式错误");
        if (!store.checkWithdrawPassword(account, call.param("repPwd"))) return refuse("提款密码错误");
        store.setProfile(account, "phone", phone);
        return Reply.json(Reply.ok(call, null));
    }

    // ---- game wallets ----

    private List<Map<String, Object>> games() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : games) out.add(new LinkedHashMap<>(g));
        return out;
    }

    private boolean isGame(String code) {
        return games.stream().anyMatch(g -> g.get("playCode").equals(code));
    }

    private Reply gameBalance(Call call) {
        String code = call.param("gameCode");
        if (!isGame(code)) return refuse("没有该游戏");
        return Reply.json(obj("success", true,
                "balance", walletBalance(call.user.account, code).doubleValue()));
    }

    /** Moves an integer amount between the main wallet and a game wallet. */
    private Reply transfer(Call call) {
        String account = call.user.account;
        String from = call.param("changeFrom");
        String to = call.param("changeTo");
        boolean out = from.equals(MAIN_WALLET);
        String game = out ? to : from;
        if (out == to.equals(MAIN_WALLET) || !isGame(game)) return refuse("转换钱包错误");
        BigDecimal money;
        try {
            money = new BigDecimal(call.param("money"));
        } catch (NumberFormatException e) {
            return refuse("金额须为整数");
        }
        if (money.signum() <= 0 || money.stripTrailingZeros().scale() > 0) return refuse("金额须为整数");
        Map<String, BigDecimal> w = wallets.computeIfAbsent(account, a -> new HashMap<>());
        BigDecimal held = out ? store.balance(account) : w.getOrDefault(game, BigDecimal.ZERO);
        if (money.compareTo(held) > 0) return refuse("余额不足");
        BigDecimal sign = out ? money : money.negate();
        store.setBalance(account, store.balance(account).subtract(sign));
        w.put(game, w.getOrDefault(game, BigDecimal.ZERO).add(sign));
        return Reply.json(obj("success", true, "msg", ""));
    }

    // ---- direct charge and donation ----

    /** A page (page, rows) of a member's records dated within startTime..endTime, newest first, with hasNext. */
    private Map<String, Object> page(Call call, Map<String, List<Map<String, Object>>> records) {
        long start = RecordsApi.from(call, "startTime");
        long end = RecordsApi.to(call, "endTime");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> r : records.getOrDefault(call.user.account, List.of())) {
            String date = (String) r.get("date");
            if (RecordsApi.parse(date, false) <= end && RecordsApi.parse(date, true) >= start) all.add(r);
        }
        Collections.reverse(all);
        int page = Math.max(1, parseInt(call.param("page"), 1));
        int rows = Math.max(1, parseInt(call.param("rows"), 20));
        int from = Math.min((page - 1) * rows, all.size());
        int to = Math.min(from + rows, all.size());
        return obj("list", new ArrayList<>(all.subList(from, to)), "hasNext", to < all.size());
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private boolean appliedToday(String account) {
        return directCharges.getOrDefault(account, List.of()).stream()
                .anyMatch(r -> r.get("date").equals(today()));
    }

    /** One direct charge a day, for a member with a balance. */
    private Reply directChargeStatus(Call call) {
        String account = call.user.account;
        return Reply.json(obj("success", true,
                "count", directCharges.getOrDefault(account, List.of()).size(),
                "directChargeGiftMoneyPercent", store.configValue("direct_charge_gift_money_percent"),
                "applyStatus", store.balance(account).signum() > 0 && !appliedToday(account)));
    }

    /** The gift is balance / 100 * percent (the rule the page shows), paid at once. */
    private Reply applyDirectCharge(Call call) {
        String account = call.user.account;
        if (appliedToday(account)) return refuse("今日已申请");
        BigDecimal balance = store.balance(account);
        if (balance.signum() <= 0) return refuse("余额不足");
        BigDecimal percent = new BigDecimal(store.configValue("direct_charge_gift_money_percent"));
        BigDecimal gift = balance.divide(new BigDecimal(100), 2, RoundingMode.DOWN).multiply(percent)
                .setScale(2, RoundingMode.DOWN);
        store.setBalance(account, balance.add(gift));
        directCharges.computeIfAbsent(account, a -> new ArrayList<>()).add(obj("date", today(),
                "money", balance.doubleValue(), "giftMoney", gift.doubleValue(), "status", 2));
        return Reply.json(Reply.ok(call, null));
    }

    /** A donation of a whole amount not above the balance. */
    private Reply donate(Call call) {
        String account = call.user.account;
        BigDecimal money = amount(call.param("money"));
        if (money == null) return refuse("请输入乐捐金额");
        if (money.compareTo(store.balance(account)) > 0) return refuse("乐捐金额必须小于帐户余额");
        store.setBalance(account, store.balance(account).subtract(money));
        donations.computeIfAbsent(account, a -> new ArrayList<>()).add(obj("date", today(),
                "money", money.doubleValue(), "status", 1));
        return Reply.json(Reply.ok(call, null));
    }

    // ---- vouchers and recharge cards ----

    private Map<String, Object> coupon(String account, String id) {
        for (Map<String, Object> c : coupons.getOrDefault(account, List.of())) {
            if (String.valueOf(c.get("id")).equals(id)) return c;
        }
        return null;
    }

    private Reply couponList(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : coupons(call.user.account)) {
            list.add(obj("id", c.get("id"), "cid", c.get("cid"), "status", c.get("status"), "value", c.get("value")));
        }
        return Reply.json(Reply.ok(call, obj("list", list)));
    }

    private Reply deleteCoupon(Call call) {
        Map<String, Object> c = coupon(call.user.account, call.param("id"));
        if (c == null) return refuse("代金券不存在");
        coupons.get(call.user.account).remove(c);
        return Reply.json(Reply.ok(call, null));
    }

    /** An unused voucher of the right template is used: its value goes to the balance. */
    private Reply useCoupon(Call call) {
        String account = call.user.account;
        Map<String, Object> c = coupon(account, call.param("id"));
        if (c == null || !String.valueOf(c.get("cid")).equals(call.param("cid"))) {
            return refuse("代金券不存在");
        }
        if (!Integer.valueOf(1).equals(c.get("status"))) return refuse("代金券不可使用");
        c.put("status", 2);
        store.setBalance(account, store.balance(account).add((BigDecimal) c.get("value")));
        return Reply.json(Reply.ok(call, null));
    }

    /** A recharge card is used once; its value goes to the balance. */
    private Reply useRechargeCard(Call call) {
        String number = call.param("card");
        String[] card = rechargeCards.get(number);
        if (card == null || !card[0].equals(call.param("password"))) return refuse("卡号或密码错误");
        rechargeCards.remove(number);
        BigDecimal value = new BigDecimal(card[1]);
        String account = call.user.account;
        store.setBalance(account, store.balance(account).add(value));
        store.ledger.add(account, Ledger.CARD, store.now(), obj("cardNo", number,
                "denomination", value.doubleValue(), "status", 2, "createDatetime", store.now(),
                "useDatetime", store.now()));
        return Reply.json(Reply.ok(call, null));
    }

    // ---- points ----

    private Reply exchangeConfig(Call call) {
        return Reply.json(Reply.ok(call, obj("score", points(call.user.account).doubleValue(),
                "configs", exchangeConfigs)));
    }

    /**
     * Exchanges a whole amount at a rate: type 1 takes numerator cash for denominator points,
     * type 2 numerator points for denominator cash (rounded down to the cent).
     */
    private Reply exchange(Call call) {
        String account = call.user.account;
        Map<String, Object> config = null;
        for (Map<String, Object> c : exchangeConfigs) {
            if (String.valueOf(c.get("id")).equals(call.param("typeId"))) config = c;
        }
        if (config == null) return refuse("兑换类型不存在");
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("amount"));
        } catch (NumberFormatException e) {
            return refuse("金额须为整数");
        }
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 0) return refuse("金额须为整数");
        BigDecimal got = amount.multiply(num(config.get("denominator")))
                .divide(num(config.get("numerator")), 2, RoundingMode.DOWN);
        BigDecimal before = points(account);
        if (Long.valueOf(1).equals(config.get("type"))) {
            if (amount.compareTo(store.balance(account)) > 0) return refuse("余额不足");
            store.setBalance(account, store.balance(account).subtract(amount));
            points.put(account, points(account).add(got));
        } else {
            if (amount.compareTo(points(account)) > 0) return refuse("积分不足");
            if (got.signum() == 0) return refuse("兑换金额过小");
            points.put(account, points(account).subtract(amount));
            store.setBalance(account, store.balance(account).add(got));
        }
        store.ledger.add(account, Ledger.POINTS, store.now(), obj("type", config.get("type"),
                "beforeScore", before.doubleValue(), "afterScore", points(account).doubleValue(),
                "score", points(account).subtract(before).abs().doubleValue(),
                "createDatetime", store.now(), "remark", ""));
        return Reply.json(Reply.ok(call, null));
    }

    // ---- balance-bao ----

    /** The balance earns incomeRate percent a year: the expected yearly and monthly income. */
    private Reply income(Call call) {
        String account = call.user.account;
        BigDecimal money = store.balance(account);
        BigDecimal[] so = incomes.getOrDefault(account, new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO});
        BigDecimal year = money.multiply(incomeRate).divide(new BigDecimal(100), 2, RoundingMode.DOWN);
        return Reply.json(Reply.ok(call, obj("money", money.doubleValue(),
                "yesterdayRecord", so[0].doubleValue(), "hisIncome", so[1].doubleValue(),
                "scaleEnd", incomeRate.doubleValue(), "sevendayRate", incomeRate.doubleValue(),
                "incomeYear", year.doubleValue(),
                "incomeMon", year.divide(new BigDecimal(12), 2, RoundingMode.DOWN).doubleValue())));
    }
}
