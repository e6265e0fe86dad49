/*
 * Stand-in server handlers (not the real server's) for accounts: the login page's switches and
 * register fields, register, login, guest registration, logout, member info and the password
 * reminder. A login hands out a session token (the reply's accessToken and a SESSION cookie); the
 * app sends it back as "Cookie: SESSION=<token>", and calls that need a session refuse an unknown,
 * ended or expired one with code 0 ("session invalid").
 */
package standin;

import static standin.StandInServer.obj;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import standin.StandInServer.Call;
import standin.StandInServer.Handler;
import standin.StandInServer.Reply;

final class AccountApi {

    /** The two strings LoginRegisterViewModel.login passes to AESUtils.encrypt, in its order. */
    static final String LOGIN_A = "AES_KEY_PLACEHOLDER";
    static final String LOGIN_B = "AES_IV_PLACEHOLDER";

    /** Register parameters that are not profile fields. */
    private static final Set<String> REGISTER_KEYS =
            Set.of("account", "password", "rpassword", "validateCode", "agent");

    private AccountApi() {
    }

    static void register(Map<String, Handler> routes, Store store) {
        routes.put("/native/getVerifySwitch.do", call -> Reply.json(Reply.ok(call, obj(
                "native_vertify_captcha_switch", store.configValue("native_vertify_captcha_switch"),
                "on_off_recaptcha_verify", store.configValue("on_off_recaptcha_verify")))));
        routes.put("/native/getRegConfig.do",
                call -> Reply.json(Reply.ok(call, store.regFields())));
        routes.put("/native/getGoogleRobot.do", call -> {
            String siteKey = store.configValue("google_robot_site_key");
            return Reply.json(obj("success", true, "googleRobotOnOff", !siteKey.isEmpty(),
                    "siteKey", siteKey));
        });
        routes.put("/native/googleRobotCallBack.do", call -> Reply.json(
                call.param("token").isEmpty() ? Reply.fail(Reply.REFUSED, "人机验证失败")
                        : Reply.ok(call, null)));
        routes.put("/native/loginCode.do", call -> captchaImage(store.issueCaptcha("login")));
        routes.put("/native/regVerifycode.do",
                call -> captchaImage(store.issueCaptcha("register")));
        routes.put("/native/login.do", call -> login(call, store));
        routes.put("/native/register.do", call -> register(call, store));
        routes.put("/native/registerGuest.do", call -> registerGuest(call, store));
        routes.put("/native/logout.do", call -> logout(call, store));
        routes.put("/native/meminfo.do", call -> memInfo(call, store));
        routes.put("/native/memberHeader.do", call -> memberHeader(call, store));
        routes.put("/native/accountInfo.do", call -> accountInfo(call, store));
        routes.put("/native/needUpgradePassword.do", call -> needUpgradePassword(call, store));
    }

    /**
     * Login: "data" is AESUtils.encrypt("key---account---password---code", LOGIN_B, LOGIN_A) and
     * "key" is AESUtils.encrypt(key, LOGIN_A, LOGIN_B); both are decrypted the same way here.
     */
    private static Reply login(Call call, Store store) {
        String data;
        String key;
        try {
            data = decrypt(call.param("data"), LOGIN_B, LOGIN_A);
            key = decrypt(call.param("key"), LOGIN_A, LOGIN_B);
        } catch (Exception e) {
            return Reply.json(Reply.fail(Reply.REFUSED, "登录数据无效"));
        }
        String[] parts = data.split("---", -1);
        if (parts.length < 3 || !parts[0].equals(key)) {
            return Reply.json(Reply.fail(Reply.REFUSED, "登录数据无效"));
        }
        String account = parts[1];
        String password = parts[2];
        if (account.isEmpty() || password.isEmpty()) {
            return Reply.json(Reply.fail(Reply.REFUSED, "账号和密码不能为空"));
        }
        if (store.isOn("onoff_mobile_verify_code")
                && !store.checkCaptcha("login", parts.length > 3 ? parts[3] : "")) {
            return Reply.json(Reply.fail(Reply.REFUSED, "验证码错误"));
        }
        if (!store.checkPassword(account, password)) {
            return Reply.json(Reply.fail(Reply.REFUSED, "账号或密码错误"));
        }
        Store.User user = store.user(account);
        // The station's login_security_question switch (a stand-in setting): the login waits for
        // the member's security answer; 555 asks to set a question first, 666 to answer it. The
        // uuid of an earlier answered login on the device passes.
        String uuid = call.param("uuid");
        if (store.isOn("login_security_question")
                && (uuid.isEmpty() || !uuid.equals(store.profile(account, "loginUuid")))) {
            store.setProfile(account, "loginPending", "1");
            boolean set = !store.profile(account, "securityQuestion").isEmpty();
            Map<String, Object> reply = Reply.fail(set ? 666 : 555, set ? "请回答密保问题" : "请先设置密保问题");
            reply.put("accountId", user.accountId);
            return Reply.json(reply);
        }
        String token = store.openSession(user);
        Map<String, Object> reply = loggedIn(token);
        reply.put("accountId", user.accountId);
        reply.put("content", obj("account", user.account, "accountId", user.accountId,
                "accountType", user.accountType, "cpVersion", store.configValue("version")));
        return sessionReply(reply, token);
    }

    /**
     * Register: account, password and rpassword, plus the register fields of the Store's config
     * (the required ones must be filled). The new member is logged in at once.
     */
    private static Reply register(Call call, Store store) {
        String account = call.param("account");
        String password = call.param("password");
        if (account.isEmpty() || password.isEmpty()) {
            return Reply.json(Reply.fail(Reply.REFUSED, "账号和密码不能为空"));
        }
        if (!account.matches("[A-Za-z0-9]{4,16}")) {
            return Reply.json(Reply.fail(Reply.REFUSED, "账号须为4到16位英文或数字"));
        }
        if (!password.equals(call.param("rpassword"))) {
            return Reply.json(Reply.fail(Reply.REFUSED, "两次密码设置不一致"));
        }
        for (Map<String, Object> field : store.regFields()) {
            if (Integer.valueOf(2).equals(field.get("showVal"))
                    && Integer.valueOf(2).equals(field.get("requiredVal"))
                    && call.param((String) field.get("key")).isEmpty()) {
                return Reply.json(Reply.fail(Reply.REFUSED, "请输入" + field.get("name")));
            }
        }
        if (store.isOn("onoff_mobile_verify_code")
                && !store.checkCaptcha("register", call.param("validateCode"))) {
            return Reply.json(Reply.fail(Reply.REFUSED, "验证码错误"));
        }
        boolean agent = Set.of("1", "true", "on").contains(call.param("agent"));
        Store.User user = store.addUser(account, password, agent ? Store.AGENT : Store.MEMBER);
        if (user == null) {
            return Reply.json(Reply.fail(Reply.REFUSED, "该账号已被注册"));
        }
        call.params.forEach((k, v) -> {
            if (!REGISTER_KEYS.contains(k)) store.setProfile(user.account, k, v);
        });
        return registered(store, user);
    }

    /** Guest registration: a test player with the trial balance, logged in at once. */
    private static Reply registerGuest(Call call, Store store) {
        if (!store.isOn("onoff_mobile_guest_register")) {
            return Reply.json(Reply.fail(Reply.REFUSED, "试玩功能未开放"));
        }
        Store.User user = null;
        while (user == null) {
            String name = "guest" + (100000 + (int) (Math.random() * 900000));
            user = store.addUser(name, UUID.randomUUID().toString(), Store.GUEST);
        }
        store.setBalance(user.account, store.guestBalance());
        return registered(store, user);
    }

    private static Reply registered(Store store, Store.User user) {
        String token = store.openSession(user);
        Map<String, Object> reply = loggedIn(token);
        reply.put("content", obj("account", user.account, "accountId", user.accountId,
                "accountType", user.accountType, "cpVersion", store.configValue("version")));
        return sessionReply(reply, token);
    }

    /** Logout ends the caller's session; content is true when there was one to end. */
    private static Reply logout(Call call, Store store) {
        boolean ended = call.token != null && store.endSession(call.token);
        Map<String, Object> reply = Reply.ok(call, ended);
        reply.put("accessToken", "");
        return Reply.json(reply).header("Set-Cookie", "SESSION=; Path=/; Max-Age=0");
    }

    /** Member info (MemInfoWraper): the session's account and balance, or isLogin false. */
    private static Reply memInfo(Call call, Store store) {
        Store.User u = call.user;
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("isLogin", u != null);
        if (u != null) {
            content.put("account", u.account);
            content.put("balance",
                    store.balance(u.account).setScale(2, RoundingMode.HALF_UP).toPlainString());
            content.put("level", store.level(u.account));
            content.put("level_icon", "");
        }
        Map<String, Object> reply = Reply.ok(call, content);
        reply.put("showUserLevelName", !store.isOn("hide_member_level"));
        return Reply.json(reply);
    }

    /**
     * The VIP level progress (AccountResult.levelInfo): deposits so far, the next level (levelType
     * 1: reached by deposit) and what is missing to reach it; no nextLevel at the top.
     */
    private static Reply accountInfo(Call call, Store store) {
        if (call.user == null) return Reply.sessionInvalid();
        String account = call.user.account;
        BigDecimal deposited = store.deposited(account);
        Map<String, Object> levelInfo = obj("allMoney", deposited,
                "allBetNum", store.betTotal(account), "diffMoney", BigDecimal.ZERO, "diffBetNum", 0);
        Map.Entry<String, BigDecimal> next = store.nextLevel(account);
        if (next != null) {
            levelInfo.put("diffMoney", next.getValue().subtract(deposited));
            levelInfo.put("nextLevel", obj("levelType", 1, "depositMoney",
                    next.getValue().toPlainString(), "betNum", 0));
        }
        return Reply.json(Reply.ok(call, obj("levelInfo", levelInfo)));
    }

    /** The member's avatar URL (MemberHeaderWraper), "" when none was set. */
    private static Reply memberHeader(Call call, Store store) {
        if (call.user == null) return Reply.sessionInvalid();
        return Reply.json(Reply.ok(call, store.profile(call.user.account, "avatar")));
    }

    /**
     * The password reminder: needUpgrade for a weak password, need_update_member_login_password
     * for one older than the Store's maximum age; content is true when either holds.
     */
    private static Reply needUpgradePassword(Call call, Store store) {
        if (call.user == null) return Reply.sessionInvalid();
        String account = call.user.account;
        boolean weak = store.isWeakPassword(account);
        boolean old = store.passwordAgeMillis(account) > store.passwordMaxAgeMillis();
        Map<String, Object> reply = Reply.ok(call, weak || old);
        reply.put("needUpgrade", weak);
        reply.put("need_update_member_login_password", old);
        return Reply.json(reply);
    }

    static Map<String, Object> loggedIn(String token) {
        Map<String, Object> reply = obj("success", true, "msg", "", "code", Reply.OK);
        reply.put("accessToken", token);
        return reply;
    }

    static Reply sessionReply(Map<String, Object> reply, String token) {
        return Reply.json(reply).header("Set-Cookie", "SESSION=" + token + "; Path=/; HttpOnly");
    }

    /**
     * The segments each digit lights: a top, b upper right, c lower right, d bottom, e lower left,
     * f upper left, g middle.
     */
    private static final String[] SEGMENTS = {"abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd",
            "afgedc", "abc", "abcdefg", "abcdfg"};

    /** The captcha picture (PNG): the code's digits drawn as seven-segment figures. */
    private static Reply captchaImage(String code) throws IOException {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x1A237E));
        for (int i = 0; i < code.length(); i++) {
            int x = 8 + i * 22;
            String lit = SEGMENTS[code.charAt(i) - '0'];
            if (lit.indexOf('a') >= 0) g.fillRect(x + 3, 5, 12, 3);
            if (lit.indexOf('b') >= 0) g.fillRect(x + 15, 7, 3, 12);
            if (lit.indexOf('c') >= 0) g.fillRect(x + 15, 21, 3, 12);
            if (lit.indexOf('d') >= 0) g.fillRect(x + 3, 32, 12, 3);
            if (lit.indexOf('e') >= 0) g.fillRect(x, 21, 3, 12);
            if (lit.indexOf('f') >= 0) g.fillRect(x, 7, 3, 12);
            if (lit.indexOf('g') >= 0) g.fillRect(x + 3, 18, 12, 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Reply.bytes(out.toByteArray(), "image/png");
    }

    /**
     * The inverse of AESUtils.encrypt(plain, key, iv): AES/CBC/PKCS5Padding, Base64; the key is the
     * UTF-8 bytes of the string zero-padded to 16, 24 or 32 bytes (cut to 32), the IV zero-padded
     * or cut to 16 bytes.
     */
    static String decrypt(String cipherText, String key, String iv) throws Exception {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        int size = k.length <= 16 ? 16 : k.length <= 24 ? 24 : 32;
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(k, size), "AES"),
                new IvParameterSpec(Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16)));
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(cipherText.trim()));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
