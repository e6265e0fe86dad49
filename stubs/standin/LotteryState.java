/*
 * Stand-in server state (not the real server's): the lotteries, the draws they have made and the
 * members' lottery bets. Each lottery draws every few minutes; a draw is made, with random numbers,
 * for every period that has ended (the draws of the last periods are made when the server starts).
 * The bet handlers add orders here; the record handlers read and cancel them. Before each request
 * the orders of the periods drawn by then are settled against their draw (LotteryApi.win) and a win
 * is paid to the balance.
 */
package standin;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public final class LotteryState {

    /** Order status (LotteryRecordsAdapter): 1 not drawn, 2 won, 3 lost, 4 cancelled. */
    public static final int NOT_DRAWN = 1;
    public static final int WON = 2;
    public static final int LOST = 3;
    public static final int CANCELLED = 4;

    /** One lottery: czCode and lotType number its kind as enums/LotteryType does (as LobbyApi). */
    public static final class Lottery {
        public final String code;
        public final String name;
        public final String czCode;
        public final int lotType;
        final int balls;
        final int min;
        final int max;
        final boolean distinct;
        final int width;
        final long periodMillis;

        Lottery(String code, String name, String czCode, int lotType, int balls, int min, int max,
                boolean distinct, int width, int periodSeconds) {
            this.code = code;
            this.name = name;
            this.czCode = czCode;
            this.lotType = lotType;
            this.balls = balls;
            this.min = min;
            this.max = max;
            this.distinct = distinct;
            this.width = width;
            this.periodMillis = periodSeconds * 1000L;
        }

        /** The number of the period that ends at the given time (numbered as LobbyApi does). */
        String qiHao(long end) {
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
            day.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            long perDay = Math.max(1, 86_400_000L / periodMillis);
            return day.format(new Date(end - periodMillis))
                    + String.format("%03d", (end / periodMillis - 1) % perDay + 1);
        }
    }

    /** One draw: its period, time and numbers. */
    public static final class Draw {
        public final String lotCode;
        public final String qiHao;
        public final long time;
        public final List<String> numbers;

        Draw(String lotCode, String qiHao, long time, List<String> numbers) {
            this.lotCode = lotCode;
            this.qiHao = qiHao;
            this.time = time;
            this.numbers = List.copyOf(numbers);
        }
    }

    /** One member's lottery bet (the app's BcLotteryOrder). */
    public static final class Order {
        public final String orderId;
        public final String account;
        public final String lotCode;
        public final String qiHao;
        public final String haoMa;
        public final BigDecimal buyMoney;
        public final long createTime;
        BigDecimal winMoney = BigDecimal.ZERO;
        int status = NOT_DRAWN;
        /** An odds-mode bet's odds (null for a prize-mode bet) and the table (ball) it is on, "" for one table. */
        Double odds;
        String tag = "";

        Order(String orderId, String account, String lotCode, String qiHao, String haoMa,
              BigDecimal buyMoney, long createTime) {
            this.orderId = orderId;
            this.account = account;
            this.lotCode = lotCode;
            this.qiHao = qiHao;
            this.haoMa = haoMa;
            this.buyMoney = buyMoney;
            this.createTime = createTime;
        }

        public int status() {
            return status;
        }

        public BigDecimal winMoney() {
            return winMoney;
        }
    }

    /** How many past draws each lottery has when the server starts. */
    static final int BACKFILL = 45;

    private final Map<String, Lottery> lotteries = new LinkedHashMap<>();
    /** Draws per lottery, newest first. */
    private final Map<String, List<Draw>> draws = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Random random = new SecureRandom();
    private final AtomicLong nextOrder = new AtomicLong(System.currentTimeMillis() % 1_000_000L * 1000);
    private final Store store;

    /** The lotteries of LobbyApi's game list, with their balls and periods. */
    LotteryState(Store store) {
        this.store = store;
        add(new Lottery("CQSSC", "重庆时时彩", "1", 1, 5, 0, 9, false, 1, 1200));
        add(new Lottery("FFC", "分分彩", "1", 1, 5, 0, 9, false, 1, 60));
        add(new Lottery("BJSC", "北京赛车", "3", 3, 10, 1, 10, true, 2, 1200));
        add(new Lottery("FC3D", "福彩3D", "4", 4, 3, 0, 9, false, 1, 86400));
        add(new Lottery("GD11X5", "广东11选5", "5", 5, 5, 1, 11, true, 2, 1200));
        add(new Lottery("LHC", "香港六合彩", "6", 6, 7, 1, 49, true, 2, 86400));
        add(new Lottery("PCEGG", "PC蛋蛋", "7", 7, 3, 0, 9, false, 1, 300));
        add(new Lottery("JSSB3", "江苏快三", "10", 10, 3, 1, 6, false, 1, 1200));
        add(new Lottery("GDKLSF", "广东快乐十分", "12", 12, 8, 1, 20, true, 2, 1200));
    }

    private void add(Lottery lottery) {
        lotteries.put(lottery.code, lottery);
        List<Draw> list = new ArrayList<>();
        long end = store.now() / lottery.periodMillis * lottery.periodMillis;
        for (int i = 0; i < BACKFILL; i++, end -= lottery.periodMillis) {
            list.add(new Draw(lottery.code, lottery.qiHao(end), end, numbers(lottery)));
        }
        draws.put(lottery.code, list);
    }

    private List<String> numbers(Lottery l) {
        List<String> pool = new ArrayList<>();
        for (int n = l.min; n <= l.max; n++) pool.add(String.format("%0" + l.width + "d", n));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < l.balls; i++) {
            String n = pool.get(random.nextInt(pool.size()));
            if (l.distinct) pool.remove(n);
            out.add(n);
        }
        return out;
    }

    /** Makes the draws of the periods that have ended since the last one. */
    private void drawDue(Lottery l) {
        List<Draw> list = draws.get(l.code);
        long end = store.now() / l.periodMillis * l.periodMillis;
        long last = list.isEmpty() ? end - l.periodMillis : Long.MIN_VALUE;
        for (Draw d : list) last = Math.max(last, d.time);
        for (long t = last + l.periodMillis; t <= end; t += l.periodMillis) {
            list.add(0, new Draw(l.code, l.qiHao(t), t, numbers(l)));
        }
    }

    // ---- lotteries and draws ----

    public synchronized List<Lottery> lotteries() {
        return new ArrayList<>(lotteries.values());
    }

    public synchronized Lottery lottery(String code) {
        return lotteries.get(code);
    }

    /** The lottery's draws, newest first (empty for an unknown lottery). */
    public synchronized List<Draw> draws(String lotCode) {
        Lottery l = lotteries.get(lotCode);
        if (l == null) return Collections.emptyList();
        drawDue(l);
        return new ArrayList<>(draws.get(lotCode));
    }

    /** The latest draw, or null. */
    public synchronized Draw latest(String lotCode) {
        List<Draw> list = draws(lotCode);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The period that is open for bets now. */
    public synchronized String currentQiHao(String lotCode) {
        Lottery l = lotteries.get(lotCode);
        long end = (store.now() / l.periodMillis + 1) * l.periodMillis;
        return l.qiHao(end);
    }

    /**
     * Puts a draw with the given numbers in front of the lottery's draws (a test's draw); the
     * periodic draws go on from the latest period drawn.
     */
    public synchronized Draw addDraw(String lotCode, String qiHao, long time, List<String> numbers) {
        Draw d = new Draw(lotCode, qiHao, time, numbers);
        draws.get(lotCode).add(0, d);
        return d;
    }

    // ---- orders ----

    /** Records a bet for the period open now and returns it. */
    public synchronized Order addOrder(String account, String lotCode, String haoMa,
                                       BigDecimal buyMoney) {
        return addOrder(account, lotCode, currentQiHao(lotCode), haoMa, buyMoney,
                store.now());
    }

    public synchronized Order addOrder(String account, String lotCode, String qiHao, String haoMa,
                                       BigDecimal buyMoney, long createTime) {
        Order o = new Order(lotCode + nextOrder.incrementAndGet(), account, lotCode, qiHao, haoMa,
                buyMoney, createTime);
        orders.add(o);
        return o;
    }

    /** Settles an undrawn order: won with the given win (more than zero), paid to the balance, or lost. */
    public synchronized void settle(Order order, BigDecimal win) {
        if (order.status != NOT_DRAWN) return;
        order.winMoney = win;
        order.status = win.signum() > 0 ? WON : LOST;
        if (win.signum() <= 0) return;
        store.ledger.change(store, order.account, 131, win, BigDecimal.ZERO, "彩票派奖", store.now());
        // a win goes on the lobby's winners list
        store.addWin(order.account, lottery(order.lotCode).name, win.doubleValue());
    }

    /** Settles each undrawn order whose period is drawn against that draw. */
    public synchronized void settleDrawn() {
        for (Order o : new ArrayList<>(orders)) {
            if (o.status != NOT_DRAWN) continue;
            for (Draw d : draws(o.lotCode)) {
                if (d.qiHao.equals(o.qiHao)) settle(o, LotteryApi.win(lottery(o.lotCode), o, d));
            }
        }
    }

    /** The account's orders, newest first. */
    public synchronized List<Order> orders(String account) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) if (o.account.equals(account)) out.add(0, o);
        return out;
    }

    public synchronized Order order(String account, String orderId) {
        for (Order o : orders) {
            if (o.account.equals(account) && o.orderId.equals(orderId)) return o;
        }
        return null;
    }

    /** Cancels an undrawn order; false when it or its period is drawn, or it is cancelled already. */
    public synchronized boolean cancel(Order order) {
        if (order.status != NOT_DRAWN) return false;
        // a period already drawn can no longer be cancelled
        for (Draw d : draws(order.lotCode)) if (d.qiHao.equals(order.qiHao)) return false;
        order.status = CANCELLED;
        return true;
    }
}
