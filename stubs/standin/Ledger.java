/*
 * Stand-in server state (not the real server's): the members' money records that the record pages
 * list -- deposits and withdrawals, balance changes, wagering-volume changes, recharge-card uses,
 * points exchanges, balance-bao income and third-party game bets. Each record is a map of the
 * app's bean fields plus its account, kind and time; the record handlers filter and page them.
 */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Ledger {

    /** Kinds of record. */
    public static final String RECHARGE = "recharge";
    public static final String WITHDRAW = "withdraw";
    public static final String CHANGE = "change";
    public static final String BET_NUM = "betnum";
    public static final String CARD = "card";
    public static final String POINTS = "points";
    public static final String INCOME = "income";
    /** Third-party game bets: THIRD + the platform ("live", "egame", "sport", ...). */
    public static final String THIRD = "third:";

    /** The balance-change types (MoneyChangeType): type -> name. */
    public static final Map<Integer, String> CHANGE_TYPES = new LinkedHashMap<>();
    /** The wagering-volume change types (BetNumChangeTypes). */
    public static final Map<Integer, String> BET_NUM_TYPES = new LinkedHashMap<>();

    static {
        CHANGE_TYPES.put(1, "人工加款");
        CHANGE_TYPES.put(2, "人工扣款");
        CHANGE_TYPES.put(4, "在线取款");
        CHANGE_TYPES.put(5, "在线支付");
        CHANGE_TYPES.put(6, "快速入款");
        CHANGE_TYPES.put(7, "一般入款");
        CHANGE_TYPES.put(20, "大转盘中奖");
        CHANGE_TYPES.put(130, "彩票投注");
        CHANGE_TYPES.put(131, "彩票派奖");
        CHANGE_TYPES.put(132, "彩票撤单");
        BET_NUM_TYPES.put(1, "充值增加");
        BET_NUM_TYPES.put(2, "投注扣减");
        BET_NUM_TYPES.put(3, "人工调整");
    }

    private final List<Map<String, Object>> records = new ArrayList<>();

    /** Adds a record of the kind for the account at the time; fields are the bean's. */
    public synchronized Map<String, Object> add(String account, String kind, long time,
                                                Map<String, Object> fields) {
        Map<String, Object> r = new LinkedHashMap<>(fields);
        r.put("account", account);
        r.put("kind", kind);
        r.put("time", time);
        records.add(r);
        return r;
    }

    /**
     * Changes the account's balance by amount and records the change (an AccountRecord) under
     * the type; a withdrawal's fee is taken too.
     */
    public synchronized Map<String, Object> change(Store store, String account, int type,
                                                   BigDecimal amount, BigDecimal fee,
                                                   String remark, long time) {
        BigDecimal before = store.balance(account);
        BigDecimal after = before.add(amount).subtract(fee).setScale(2, RoundingMode.HALF_UP);
        store.setBalance(account, after);
        return add(account, CHANGE, time, StandInServer.obj(
                "orderno", "C" + time + records.size(), "type", type,
                "typeStr", CHANGE_TYPES.getOrDefault(type, ""),
                "moneyBefore", before.doubleValue(), "moneyAfter", after.doubleValue(),
                "fee", fee.doubleValue(), "remark", remark));
    }

    /** The account's records of the kind with time in [from, to] that pass the test, newest first. */
    public synchronized List<Map<String, Object>> find(String account, String kind, long from,
                                                       long to, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : records) {
            long t = (Long) r.get("time");
            if (account.equals(r.get("account")) && kind.equals(r.get("kind"))
                    && t >= from && t <= to && test.test(r)) {
                out.add(0, new LinkedHashMap<>(r));
            }
        }
        out.sort((a, b) -> Long.compare((Long) b.get("time"), (Long) a.get("time")));
        return out;
    }
}
