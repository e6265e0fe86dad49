/*
 * Stand-in server state (not the real server's): the users, their sessions and balances, the
 * station config of on/off switches, the route names, notices and register fields that the
 * stand-in server's replies are computed from. Tests read and change it through these methods.
 */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {

    /** accountType of a normal member (MemberListActivity: 1 = 会员, anything else = 代理). */
    public static final int MEMBER = 1;
    /** accountType of an agent. */
    public static final int AGENT = 4;
    /** accountType of a trial/guest player: the app refuses features where accountMode == 6. */
    public static final int GUEST = 6;

    public static final class User {
        public final long accountId;
        public final String account;
        public final int accountType;
        final Map<String, String> profile = new LinkedHashMap<>();
        String passwordHash;
        boolean weakPassword;
        long passwordChangedAt;
        BigDecimal balance = BigDecimal.ZERO;
        BigDecimal deposited = BigDecimal.ZERO;
        BigDecimal betTotal = BigDecimal.ZERO;

        User(long accountId, String account, int accountType) {
            this.accountId = accountId;
            this.account = account;
            this.accountType = accountType;
        }
    }

    static final class Session {
        final User user;
        long lastSeen;

        Session(User user, long now) {
            this.user = user;
            this.lastSeen = now;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final AtomicLong nextId = new AtomicLong(10001);
    private final Map<String, Object> config = new LinkedHashMap<>();
    private final List<String> routeNames = new ArrayList<>(List.of("线路一", "线路二"));
    private final List<String> routeListAsks = new ArrayList<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private final List<Map<String, Object>> regFields = new ArrayList<>();
    private final List<Map<String, String>> crashReports = new ArrayList<>();
    private final Map<String, String> captchas = new HashMap<>();
    /** The lotteries, their draws and the members' lottery bets. */
    public final LotteryState lottery = new LotteryState(this);
    /** The members' money records: deposits, withdrawals, balance changes and the like. */
    public final Ledger ledger = new Ledger();
    /** The VIP levels, by the total deposit that reaches them, lowest first. */
    private final LinkedHashMap<String, BigDecimal> levels = new LinkedHashMap<>();

    private long sessionTimeoutMillis = 30 * 60 * 1000L;
    private long passwordMaxAgeMillis = 90L * 24 * 3600 * 1000;
    private BigDecimal guestBalance = new BigDecimal("2000");
    private int routeListStatus = 200;
    private String accessRestriction;
    private String latestAppVersion = "260401001";
    private String appVersionNote = "";
    private long clockOffsetMillis;

    public Store() {
        // The switches the app reads (SysConfig), as on/off strings, plus the few values it parses:
        // every feature a job needs is on; the ones that only add a hurdle (a verify code, a robot
        // check, login first) or pick another layout are off.
        String[][] defaults = {
                {"station_id", "p098"}, {"version", "2"}, {"yjf", "1"}, {"native_style_code", "1"},
                {"basic_info_website_name", "彩票"}, {"popNoticeTitle", "网站公告"},
                {"v7_mobile_day_night_mode", "day"}, {"v7_mobile_theme_color", "luckyRed"},
                {"confirm_dialog_before_bet", "on"}, {"not_login_permission", "off"},
                {"onoff_mobile_notlogged_to_loginview", "off"},
                {"onoff_mobile_guest_register", "on"},
                {"onoff_mobile_verify_code", "off"}, {"on_off_recaptcha_verify", "off"},
                {"native_vertify_captcha_switch", "off"}, {"onoff_show_remember_psd", "on"},
                {"app_emulator_login", "on"}, {"native_mobile_agent_register_enter", "on"},
                {"online_customer_showphone", "on"},
                {"notice_list_dialog_expand_first_notice", "on"},
                {"onoff_chat", "on"}, {"newmainpage_switch", "off"}, {"onoff_show_mode", "on"},
                {"onoff_member_mobile_red_packet", "on"}, {"rob_redpacket_version", "v2"},
                {"onoff_turnlate", "on"},
                {"onoff_sign_in", "on"}, {"onoff_money_income", "on"}, {"onoff_mining", "on"},
                {"onoff_mid_autumn", "on"}, {"dragon_boat_race_onoff", "on"},
                {"week_deficit_onoff", "on"}, {"one_bonus_onoff", "on"},
                {"onoff_application_active", "on"}, {"on_off_forum_status", "on"},
                {"onoff_show_winning_data", "on"}, {"showuser_levelicon", "on"},
                {"hide_member_level", "off"}, {"onoff_liu_he_cai", "on"}, {"onoff_chess", "on"},
                {"onoff_esport", "on"}, {"onoff_hunter", "on"}, {"onoff_third_sport", "on"},
                {"onoff_change_money", "on"}, {"on_off_direct_charge", "on"},
                {"recharge_card_onoff", "on"}, {"coupons_onoff", "on"},
                {"exchange_score", "on"}, {"on_off_member_donate", "on"},
                {"on_off_member_deposit_growth", "on"}, {"on_off_station_advice", "on"},
                {"switch_mainpage_online_count", "on"}, {"lottery_order_chase_switch", "on"},
                {"show_lottery_trend", "on"}, {"open_lottery_website_switch", "on"},
                {"lunbo_interval_switch", "3"}, {"lunbo_speed_seconds", "3"},
                {"online_count_fake", "0"}, {"fast_bet_money", "10,50,100,500"},
                {"usdt_rate", "7"}, {"usdt_out_rate", "7"},
                {"direct_charge_gift_money_percent", "0"},
                {"deposit_interval_times", "0"},
                {"mainpage_module_indexs", "1,3,4,5,6,9"}, {"lottery_group_sort", "1,2,3,5,6,7,8,9"},
                {"open_lottery_website_url", "/kjw/index.html"}, {"onoff_lottery_game", "on"},
                {"switch_feeconvert_beside_pickmoney", "on"}, {"on_off_mobile_certificate", "on"},
                {"chat_icon_in_betpage_switch", "on"}, {"gesture_pwd_switch", "on"},
                {"member_show_betnumrd", "on"}, {"mobile_loadapp_neednotice", "on"},
                {"my_recommendation_show_user_list", "on"}, {"nbchess_showin_mainpage", "on"},
                {"onoff_dian_zi_you_yi", "on"}, {"onoff_zhen_ren_yu_le", "on"},
                {"onoff_sports_game", "on"}, {"onoff_shaba_sports_game", "on"},
                {"on_off_first_recharge_refund", "on"}, {"on_off_treasure_chest_active", "on"},
                {"on_off_my_recommendation_balance_check", "on"}, {"on_off_show_turnlate_award_list", "on"},
                {"onoff_adduser_front", "on"}, {"onoff_all_level_fixed", "on"},
                {"onoff_application_active_other_info", "on"}, {"onoff_forum_article_award", "on"},
                {"onoff_payment_show_info", "on"}, {"onoff_show_pay_custom", "on"},
                {"show_agent_manager_mainpage", "on"}, {"show_temp_activity_switch", "on"},
                {"switch_active_deadline_time", "on"}, {"switch_backto_computer", "on"},
                {"t8_lottery_bet_windows", "on"}, {"active_title_switch", "on"},
                {"withdraw_directions_on_off", "on"}, {"withdraw_notice_on_off", "on"},
        };
        for (String[] kv : defaults) config.put(kv[0], kv[1]);
        addNotice(1, "欢迎", "欢迎光临，祝您游戏愉快！");
        addNotice(13, "网站公告", "本站线路已更新，请使用最新线路。");
        addNotice(9, "购彩须知", "请在封盘前完成投注。");
        levels.put("VIP0", BigDecimal.ZERO);
        levels.put("VIP1", new BigDecimal("100"));
        levels.put("VIP2", new BigDecimal("1000"));
        levels.put("VIP3", new BigDecimal("10000"));
        addRegField("真实姓名", "realName", 2, 1);
        addRegField("手机", "phone", 1, 1);
        addRegField("邀请码", "promoCode", 2, 1);
    }

    // ---- clock ----

    public synchronized long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    /** Moves the server's clock forward (session expiry, password age). */
    public synchronized void advanceClock(long millis) {
        clockOffsetMillis += millis;
    }

    // ---- users ----

    /** Adds a user; null when the name is taken. */
    public synchronized User addUser(String account, String password, int accountType) {
        if (users.containsKey(account)) return null;
        User u = new User(nextId.getAndIncrement(), account, accountType);
        setPassword(u, password);
        users.put(account, u);
        return u;
    }

    public synchronized User user(String account) {
        return users.get(account);
    }

    public synchronized List<String> accounts() {
        return new ArrayList<>(users.keySet());
    }

    public synchronized boolean checkPassword(String account, String password) {
        User u = users.get(account);
        return u != null && u.passwordHash.equals(hash(password));
    }

    public synchronized void changePassword(String account, String password) {
        setPassword(users.get(account), password);
    }

    private void setPassword(User u, String password) {
        u.passwordHash = hash(password);
        u.weakPassword = isWeak(password);
        u.passwordChangedAt = now();
    }

    /** A password of fewer than 6 characters, or of digits only or letters only. */
    static boolean isWeak(String password) {
        return password.length() < 6 || password.chars().allMatch(Character::isDigit)
                || password.chars().allMatch(Character::isLetter);
    }

    public synchronized boolean isWeakPassword(String account) {
        return users.get(account).weakPassword;
    }

    /** Milliseconds since the user's password was set. */
    public synchronized long passwordAgeMillis(String account) {
        return now() - users.get(account).passwordChangedAt;
    }

    public synchronized long passwordMaxAgeMillis() {
        return passwordMaxAgeMillis;
    }

    public synchronized void setPasswordMaxAgeMillis(long millis) {
        passwordMaxAgeMillis = millis;
    }

    /** A profile value given at registration (realName, phone, ...) or set later; "" if none. */
    public synchronized String profile(String account, String key) {
        return users.get(account).profile.getOrDefault(key, "");
    }

    public synchronized void setProfile(String account, String key, String value) {
        users.get(account).profile.put(key, value);
    }

    public synchronized BigDecimal balance(String account) {
        return users.get(account).balance;
    }

    public synchronized void setBalance(String account, BigDecimal balance) {
        users.get(account).balance = balance.setScale(2, RoundingMode.HALF_UP);
    }

    /** Adds a deposit: the balance and the total deposited (which sets the level) grow. */
    public synchronized void addDeposit(String account, BigDecimal amount) {
        User u = users.get(account);
        u.balance = u.balance.add(amount).setScale(2, RoundingMode.HALF_UP);
        u.deposited = u.deposited.add(amount);
    }

    public synchronized BigDecimal deposited(String account) {
        return users.get(account).deposited;
    }

    public synchronized BigDecimal betTotal(String account) {
        return users.get(account).betTotal;
    }

    public synchronized void addBetTotal(String account, BigDecimal amount) {
        User u = users.get(account);
        u.betTotal = u.betTotal.add(amount);
    }

    /** The highest level whose deposit the account's total deposit reaches. */
    public synchronized String level(String account) {
        BigDecimal total = users.get(account).deposited;
        String level = "";
        for (Map.Entry<String, BigDecimal> l : levels.entrySet()) {
            if (total.compareTo(l.getValue()) >= 0) level = l.getKey();
        }
        return level;
    }

    /** The next level above the account's: its name and deposit, or null at the top. */
    public synchronized Map.Entry<String, BigDecimal> nextLevel(String account) {
        BigDecimal total = users.get(account).deposited;
        for (Map.Entry<String, BigDecimal> l : levels.entrySet()) {
            if (total.compareTo(l.getValue()) < 0) return Map.entry(l.getKey(), l.getValue());
        }
        return null;
    }

    public synchronized BigDecimal guestBalance() {
        return guestBalance;
    }

    public synchronized void setGuestBalance(BigDecimal balance) {
        guestBalance = balance;
    }

    // ---- sessions ----

    /** Starts a session for the user and returns its token. */
    public synchronized String openSession(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(user, now()));
        return token;
    }

    /** The user of a live session (and marks it used), or null; an idle session expires. */
    public synchronized User sessionUser(String token) {
        Session s = sessions.get(token);
        if (s == null) return null;
        if (now() - s.lastSeen > sessionTimeoutMillis) {
            sessions.remove(token);
            return null;
        }
        s.lastSeen = now();
        return s.user;
    }

    public synchronized boolean endSession(String token) {
        return sessions.remove(token) != null;
    }

    /** Ends every session of the account (as if they had expired). */
    public synchronized void expireSessions(String account) {
        sessions.values().removeIf(s -> s.user.account.equals(account));
    }

    public synchronized boolean isLoggedIn(String account) {
        long t = now();
        return sessions.values().stream().anyMatch(
                s -> s.user.account.equals(account) && t - s.lastSeen <= sessionTimeoutMillis);
    }

    public synchronized void setSessionTimeoutMillis(long millis) {
        sessionTimeoutMillis = millis;
    }

    // ---- station config ----

    public synchronized Map<String, Object> config() {
        return new LinkedHashMap<>(config);
    }

    public synchronized String configValue(String name) {
        Object v = config.get(name);
        return v == null ? "" : v.toString();
    }

    /** Sets a config value, e.g. setConfig("onoff_mobile_guest_register", "off"). */
    public synchronized void setConfig(String name, Object value) {
        config.put(name, value);
    }

    public synchronized boolean isOn(String name) {
        return "on".equals(configValue(name));
    }

    // ---- routes, server time, app version ----

    public synchronized List<String> routeNames() {
        return new ArrayList<>(routeNames);
    }

    public synchronized void setRouteNames(List<String> names) {
        routeNames.clear();
        routeNames.addAll(names);
    }

    /** HTTP status of the route list; 417 makes the app stop its route discovery. */
    public synchronized int routeListStatus() {
        return routeListStatus;
    }

    public synchronized void setRouteListStatus(int status) {
        routeListStatus = status;
    }

    /** The hosts the route list was asked of, in order. */
    public synchronized List<String> routeListAsks() {
        return new ArrayList<>(routeListAsks);
    }

    synchronized void addRouteListAsk(String host) {
        routeListAsks.add(host);
    }

    /** When set, getServerTime.do refuses with this message (the access-restricted page). */
    public synchronized String accessRestriction() {
        return accessRestriction;
    }

    public synchronized void setAccessRestriction(String message) {
        accessRestriction = message;
    }

    public synchronized String latestAppVersion() {
        return latestAppVersion;
    }

    public synchronized String appVersionNote() {
        return appVersionNote;
    }

    public synchronized void setLatestAppVersion(String version, String note) {
        latestAppVersion = version;
        appVersionNote = note;
    }

    // ---- notices and register fields ----

    public synchronized void addNotice(int code, String title, String content) {
        notices.add(new LinkedHashMap<>(Map.of("id", notices.size() + 1, "code", code,
                "title", title, "content", content)));
    }

    public synchronized void clearNotices() {
        notices.clear();
    }

    /** The notices of one code, or all when code is null or 0. */
    public synchronized List<Map<String, Object>> notices(Integer code) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : notices) {
            if (code == null || code == 0 || code.equals(n.get("code"))) {
                out.add(new LinkedHashMap<>(n));
            }
        }
        return out;
    }

    /** A register field: showVal 2 shows it, requiredVal 2 makes it required. */
    public synchronized void addRegField(String name, String key, int showVal, int requiredVal) {
        regFields.removeIf(f -> key.equals(f.get("key")));
        regFields.add(new LinkedHashMap<>(Map.of("name", name, "key", key,
                "showVal", showVal, "requiredVal", requiredVal)));
    }

    public synchronized List<Map<String, Object>> regFields() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : regFields) out.add(new LinkedHashMap<>(f));
        return out;
    }

    // ---- captcha codes ----

    /** Issues a new 4-digit code for "login" or "register"; the last one issued is valid. */
    public synchronized String issueCaptcha(String kind) {
        String code = String.format("%04d", (int) (Math.random() * 10000));
        captchas.put(kind, code);
        return code;
    }

    /** The code last issued for the kind, or "" when none is pending. */
    public synchronized String captcha(String kind) {
        return captchas.getOrDefault(kind, "");
    }

    /** Checks a code; a checked code is used up, right or wrong. */
    public synchronized boolean checkCaptcha(String kind, String code) {
        String issued = captchas.remove(kind);
        return issued != null && issued.equals(code);
    }

    // ---- withdrawal password and in-site messages ----

    private final Map<String, String> withdrawPasswords = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    private final AtomicLong nextMessageId = new AtomicLong(1);

    public synchronized void setWithdrawPassword(String account, String password) {
        withdrawPasswords.put(account, hash(password));
    }

    public synchronized boolean hasWithdrawPassword(String account) {
        return withdrawPasswords.containsKey(account);
    }

    public synchronized boolean checkWithdrawPassword(String account, String password) {
        return hash(password).equals(withdrawPasswords.get(account));
    }

    /** Sends the account an in-site message (MessageData: status 1 unread, 2 read); its id. */
    public synchronized long addMessage(String account, String title, String text) {
        long id = nextMessageId.getAndIncrement();
        messages.computeIfAbsent(account, a -> new ArrayList<>()).add(0, new LinkedHashMap<>(
                Map.of("id", id, "userMessageId", id, "title", title, "message", text,
                        "type", 1, "status", 1, "createTime", now())));
        return id;
    }

    /** The account's messages, newest first: the live list (lock the Store to change it). */
    public synchronized List<Map<String, Object>> messages(String account) {
        return messages.computeIfAbsent(account, a -> new ArrayList<>());
    }

    public synchronized int unreadMessages(String account) {
        return (int) messages(account).stream().filter(m -> m.get("status").equals(1)).count();
    }

    // ---- lobby: banners, wins, online count ----

    private final List<Map<String, Object>> banners = new ArrayList<>();
    private final List<Map<String, Object>> wins = new ArrayList<>();

    /** A lobby banner (LunboResult) at a position code (5: the mobile lobby). */
    public synchronized void addBanner(int code, String titleImg, String titleUrl, int jumpType) {
        banners.add(new LinkedHashMap<>(Map.of("code", code, "titleImg", titleImg,
                "titleUrl", titleUrl, "jumpType", jumpType)));
    }

    public synchronized List<Map<String, Object>> banners(int code) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : banners) {
            if (b.get("code").equals(code)) out.add(new LinkedHashMap<>(b));
        }
        return out;
    }

    /** A win for the lobby ticker (WinningDataWraper), newest last. */
    public synchronized void addWin(String account, String lotName, double winMoney) {
        wins.add(new LinkedHashMap<>(Map.of("account", account, "lotName", lotName,
                "winMoney", winMoney)));
    }

    public synchronized List<Map<String, Object>> wins() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : wins) out.add(0, new LinkedHashMap<>(w));
        return out;
    }

    /** The accounts with a live session. */
    public synchronized int onlineCount() {
        long t = now();
        return (int) sessions.values().stream().filter(s -> t - s.lastSeen <= sessionTimeoutMillis)
                .map(s -> s.user.account).distinct().count();
    }

    // ---- crash reports ----

    /** Keeps an uploaded crash report: its fields plus the file's text under "file". */
    public synchronized void addCrashReport(Map<String, String> report) {
        crashReports.add(new LinkedHashMap<>(report));
    }

    public synchronized List<Map<String, String>> crashReports() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : crashReports) out.add(new LinkedHashMap<>(r));
        return out;
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
