/*
 * Stand-in server handlers (not the real server's) for the member's own pages: login and
 * withdrawal password changes, the security question (and its answer when a login waits for it),
 * the daily check-in, the avatar upload, in-site messages with their read state, the help centre
 * and the feedback the member sends.
 * Passwords and messages live in the Store; check-ins, avatars, help entries and feedback here.
 */
package standin;

import static standin.StandInServer.obj;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import standin.StandInServer.Call;
import standin.StandInServer.Handler;
import standin.StandInServer.Reply;

final class MemberApi {

    static final List<String> QUESTIONS = List.of("您的出生地是？", "您母亲的名字是？", "您最喜欢的颜色是？");

    private final Store store;
    private final Map<String, Set<String>> checkIns = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final List<Map<String, Object>> helpEntries = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> feedback = new HashMap<>();

    private MemberApi(Store store) {
        this.store = store;
        helpEntries.add(obj("code", 1, "title", "如何充值", "content", "<p>在个人中心点击充值，选择支付方式。</p>"));
        helpEntries.add(obj("code", 2, "title", "如何提款", "content", "<p>绑定银行卡并设置提款密码后申请提款。</p>"));
    }

    static void register(Map<String, Handler> routes, Store store) {
        MemberApi api = new MemberApi(store);
        routes.put("/native/modifyLoginPassword.do", api::modifyLoginPassword);
        routes.put("/native/modifyWithdrawPassword.do", api::modifyWithdrawPassword);
        routes.put("/native/questionList.do", call -> Reply.json(
                obj("success", true, "msg", "", "questionList", QUESTIONS)));
        routes.put("/native/saveQuestion.do", api::saveQuestion);
        routes.put("/native/memberQuestion.do", api::memberQuestion);
        routes.put("/native/checkAnswer.do", api::checkAnswer);
        routes.put("/native/signIn.do", api::signIn);
        routes.put("/native/signInRecords.do", api::signInRecords);
        routes.put("/upload/upload_header", api::uploadHeader);
        routes.put("/upload/header", call -> {
            byte[] image;
            synchronized (api) {
                image = api.avatars.get(call.param("account"));
            }
            return image == null ? Reply.status(404, Reply.fail(404, "no picture"))
                    : Reply.bytes(image, "image/jpeg");
        });
        routes.put("/native/messageCount.do", api::unreadCount);
        routes.put("/native/unreadMsgCount.do", api::unreadCount);
        routes.put("/native/message_list.do", api::messageList);
        routes.put("/native/read.do", call -> api.changeMessages(call, false));
        routes.put("/center/news/message/batchRead.do", call -> api.changeMessages(call, false));
        routes.put("/native/message_delete.do", call -> api.changeMessages(call, true));
        routes.put("/center/news/message/batchDelete.do", call -> api.changeMessages(call, true));
        routes.put("/native/helpCenter.do", api::helpCenter);
        routes.put("/native/feedback.do", api::sendFeedback);
        routes.put("/native/feedbackRecords.do", api::feedbackRecords);
    }

    private static Reply refuse(String msg) {
        return Reply.json(Reply.fail(Reply.REFUSED, msg));
    }

    /** Old password must match; the new one is 6-16 characters and given twice alike. */
    private Reply modifyLoginPassword(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        String account = call.user.account;
        String fresh = call.param("newpassword");
        if (!store.checkPassword(account, call.param("oldpassword"))) return refuse("旧密码错误");
        if (fresh.length() < 6 || fresh.length() > 16) return refuse("密码长度须为6-16位");
        if (!fresh.equals(call.param("confirmpassword"))) return refuse("两次密码输入不一致");
        store.changePassword(account, fresh);
        return Reply.json(Reply.ok(call, null));
    }

    /** Sets the first withdrawal password, or changes it when the old one matches. */
    private Reply modifyWithdrawPassword(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        String account = call.user.account;
        String fresh = call.param("newpassword");
        // the first one (SetBankPwdActivity) is set with an empty old password
        if (store.hasWithdrawPassword(account)
                && !store.checkWithdrawPassword(account, call.param("oldpassword"))) return refuse("旧密码错误");
        if (fresh.length() < 6) return refuse("提款密码至少6位");
        if (!fresh.equals(call.param("confirmpassword"))) return refuse("两次密码输入不一致");
        store.setWithdrawPassword(account, fresh);
        return Reply.json(Reply.ok(call, null));
    }

    /** The app URL-encodes question and answer before the form encoding: decoded twice. */
    private Reply saveQuestion(Call call) {
        String account = verifying(call);
        if (account == null) return Reply.sessionInvalid();
        String question = URLDecoder.decode(call.param("question"), StandardCharsets.UTF_8);
        String answer = URLDecoder.decode(call.param("answer"), StandardCharsets.UTF_8);
        if (!QUESTIONS.contains(question)) return refuse("请选择安全问题");
        if (answer.isEmpty()) return refuse("请输入答案");
        store.setProfile(account, "securityQuestion", question);
        store.setProfile(account, "securityAnswer", answer);
        return Reply.json(obj("success", true, "msg", "", "questionList", List.of(question)));
    }

    /** The session's member, or the "account" whose login waits for its security answer; else null. */
    private String verifying(Call call) {
        if (call.user != null) return call.user.account;
        String account = call.param("account");
        return store.user(account) != null && "1".equals(store.profile(account, "loginPending")) ? account : null;
    }

    private Reply memberQuestion(Call call) {
        String account = verifying(call);
        if (account == null) return Reply.sessionInvalid();
        String question = store.profile(account, "securityQuestion");
        return Reply.json(question.isEmpty() ? Reply.fail(Reply.REFUSED, "尚未设置密保问题") : Reply.ok(call, question));
    }

    /**
     * A right answer ends the waiting login with a new session (the reply's accessToken and cookie)
     * and a uuid (content) that lets this device's next login skip the question.
     */
    private Reply checkAnswer(Call call) {
        String account = verifying(call);
        if (account == null) return Reply.sessionInvalid();
        if (!call.param("answer").equals(store.profile(account, "securityAnswer"))) return refuse("答案错误");
        store.setProfile(account, "loginPending", "");
        store.setProfile(account, "verifyDemand", "");
        String uuid = java.util.UUID.randomUUID().toString();
        store.setProfile(account, "loginUuid", uuid);
        String token = store.openSession(store.user(account));
        Map<String, Object> reply = AccountApi.loggedIn(token);
        reply.put("content", uuid);
        return AccountApi.sessionReply(reply, token);
    }

    private String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    private String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** One check-in a day, while the station's onoff_sign_in is on. */
    private synchronized Reply signIn(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        if (!store.isOn("onoff_sign_in")) return refuse("签到功能未开放");
        Set<String> days = checkIns.computeIfAbsent(call.user.account, a -> new LinkedHashSet<>());
        if (!days.add(day(store.now()))) return refuse("今日已签到");
        Map<String, Object> reply = Reply.ok(call, days.size());
        reply.put("msg", "签到成功");
        return Reply.json(reply);
    }

    private synchronized Reply signInRecords(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        return Reply.json(Reply.ok(call, new ArrayList<>(
                checkIns.getOrDefault(call.user.account, Set.of()))));
    }

    /** Keeps the uploaded picture; content is the URL it is served at, and the member's avatar. */
    private Reply uploadHeader(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        byte[] image = call.files.get("file");
        if (image == null || image.length == 0) return refuse("请选择图片");
        synchronized (this) {
            avatars.put(call.user.account, image);
        }
        String url = "http://" + call.host + "/upload/header?account=" + call.user.account
                + "&v=" + store.now();
        store.setProfile(call.user.account, "avatar", url);
        return Reply.json(Reply.ok(call, url));
    }

    private Reply unreadCount(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        return Reply.json(Reply.ok(call, store.unreadMessages(call.user.account)));
    }

    /** A page of the messages; status 1 or 2 keeps only unread or read ones, 0 all. */
    private Reply messageList(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        int page = Math.max(1, parseInt(call.param("pageNumber"), 1));
        int size = Math.max(1, parseInt(call.param("pageSize"), 20));
        int status = parseInt(call.param("status"), 0);
        List<Map<String, Object>> chosen = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> m : store.messages(call.user.account)) {
                if (status == 0 || m.get("status").equals(status)) chosen.add(new HashMap<>(m));
            }
        }
        int from = Math.min(chosen.size(), (page - 1) * size);
        return Reply.json(Reply.ok(call, obj("totalCount", chosen.size(),
                "datas", chosen.subList(from, Math.min(chosen.size(), from + size)))));
    }

    /** Marks read or deletes the member's messages whose id (or userMessageId) is listed. */
    private Reply changeMessages(Call call, boolean delete) {
        if (call.user == null) return Reply.sessionInvalid();
        Set<String> ids = new LinkedHashSet<>(Arrays.asList(call.param("id").split(",")));
        ids.remove("");
        if (ids.isEmpty()) return refuse("请选择消息");
        int changed = 0;
        synchronized (store) {
            List<Map<String, Object>> mine = store.messages(call.user.account);
            for (Map<String, Object> m : new ArrayList<>(mine)) {
                if (!ids.contains(String.valueOf(m.get("id")))
                        && !ids.contains(String.valueOf(m.get("userMessageId")))) continue;
                changed++;
                if (delete) mine.remove(m);
                else m.put("status", 2);
            }
        }
        return Reply.json(changed == 0 ? Reply.fail(Reply.REFUSED, "消息不存在")
                : Reply.ok(call, changed));
    }

    /** The help entries (a plain list of title/content), all or those of one code. */
    private synchronized Reply helpCenter(Call call) {
        int code = parseInt(call.param("code"), 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : helpEntries) {
            if (code == 0 || e.get("code").equals(code)) {
                out.add(obj("title", e.get("title"), "content", e.get("content")));
            }
        }
        return Reply.json(out);
    }

    /** sendType 1 suggestion, 2 complaint; kept unanswered (status 1) with its time. */
    private synchronized Reply sendFeedback(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        String content = call.param("content");
        int type = parseInt(call.param("sendType"), 0);
        if (content.isEmpty()) return refuse("请输入反馈内容");
        if (type != 1 && type != 2) return refuse("请选择反馈类型");
        feedback.computeIfAbsent(call.user.account, a -> new ArrayList<>()).add(0, obj(
                "sendType", type, "status", 1, "content", content,
                "createTime", time(store.now()), "finalTime", ""));
        return Reply.json(Reply.ok(call, true));
    }

    /** The member's feedback between startTime and endTime, of one status when given. */
    private synchronized Reply feedbackRecords(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        long start = RecordsApi.from(call, "startTime");
        long end = RecordsApi.to(call, "endTime");
        String status = call.param("status");
        int page = Math.max(1, parseInt(call.param("page"), 1));
        int rows = Math.max(1, parseInt(call.param("rows"), 20));
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Map<String, Object> r : feedback.getOrDefault(call.user.account, List.of())) {
            long at = RecordsApi.parse((String) r.get("createTime"), false);
            if (at < start || at > end) continue;
            if (!status.isEmpty() && !String.valueOf(r.get("status")).equals(status)) continue;
            chosen.add(r);
        }
        int from = Math.min(chosen.size(), (page - 1) * rows);
        return Reply.json(obj("records", chosen.subList(from, Math.min(chosen.size(), from + rows)),
                "totalPageCount", (chosen.size() + rows - 1) / rows));
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
