/*
 * Stand-in server handlers (not the real server's) for the forum: the boards, the posts of a board
 * by tab (all, recommended, hot, best, followed authors, my posts), a post with its comments, an
 * author's posts and awards, comments, follows and new posts. It is the forum's media host too:
 * the station config's media_center_url is this server's own address, it hands out upload server
 * numbers, keeps uploaded files and serves them back under the path it replies with.
 */
package standin;

import static standin.StandInServer.obj;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import standin.StandInServer.Call;
import standin.StandInServer.Handler;
import standin.StandInServer.Reply;

final class ForumApi {

    /** The path the uploaded files are served under (plus "?name=<file>"). */
    static final String FILE_PATH = "/upload/file.do";

    static final class Post {
        final long id;
        final long groupId;
        final String lotCode;
        final String author;
        final String title;
        final String content;
        final long created;
        final String image1;
        final String image2;
        final String video1;
        final long parentId;
        boolean recommend;
        boolean best;
        /** A comment shows once approved; it waits while the forum reviews comments. */
        boolean approved = true;
        /** The award flag of the post ("" when none), its name and money. */
        String awardFlag = "";
        String awardName = "";
        BigDecimal awardMoney = BigDecimal.ZERO;
        int views;

        Post(long id, long groupId, String lotCode, String author, String title, String content,
             long created, String image1, String image2, String video1, long parentId) {
            this.id = id;
            this.groupId = groupId;
            this.lotCode = lotCode;
            this.author = author;
            this.title = title;
            this.content = content;
            this.created = created;
            this.image1 = image1;
            this.image2 = image2;
            this.video1 = video1;
            this.parentId = parentId;
        }
    }

    private final Store store;
    /** Board id -> {title, lotCode}. */
    private final Map<Long, String[]> groups = new LinkedHashMap<>();
    private final List<Post> posts = new ArrayList<>();
    /** Follower account -> the authors followed. */
    private final Map<String, Set<String>> follows = new HashMap<>();
    /** Upload server number of each station code. */
    private final Map<String, String> serverNumbers = new HashMap<>();
    /** Uploaded file name -> {content type, bytes}. */
    private final Map<String, Object[]> files = new HashMap<>();
    private long nextId = 1;

    private ForumApi(Store store) {
        this.store = store;
        groups.put(1L, new String[]{"重庆时时彩", "CQSSC"});
        groups.put(2L, new String[]{"北京赛车", "BJSC"});
        groups.put(3L, new String[]{"六合彩", "LHC"});
        Post hot = add(1, "CQSSC", "老王", "时时彩一期一码", "<p>今日推荐：大单</p>", "", "", "", 0);
        hot.recommend = true;
        hot.views = 120;
        hot.awardFlag = "1";
        hot.awardName = "神算子";
        hot.awardMoney = new BigDecimal("88");
        Post best = add(2, "BJSC", "小李", "赛车冠军走势", "<p>冠军看小</p>", "", "", "", 0);
        best.best = true;
        best.views = 30;
    }

    static void register(Map<String, Handler> routes, Store store) {
        ForumApi api = new ForumApi(store);
        Handler config = routes.get("/native/getSysConfig.do");
        if (config != null) {
            // The forum's media host is this server: media_center_url is its own address.
            routes.put("/native/getSysConfig.do", call -> {
                if (store.configValue("media_center_url").isEmpty()) {
                    store.setConfig("media_center_url", "http://" + call.host);
                }
                return config.handle(call);
            });
        }
        routes.put("/native/forumGroups.do", call -> Reply.json(api.groups()));
        routes.put("/native/forumLatestArticles.do", call -> Reply.json(api.latest()));
        routes.put("/native/forumArticles.do", api::articles);
        routes.put("/native/forumArticleDetail.do", api::detail);
        routes.put("/native/forumPersonalArticleDetail.do", api::personal);
        routes.put("/native/forumComment.do", api::comment);
        routes.put("/native/forumFollow.do", api::follow);
        routes.put("/native/forumNewPost.do", api::newPost);
        routes.put("/upload/getServerNum.do", api::serverNum);
        routes.put("/upload/stationFile.do", api::upload);
        routes.put(FILE_PATH, api::file);
    }

    private synchronized Post add(long groupId, String lotCode, String author, String title,
                                  String content, String image1, String image2, String video1,
                                  long parentId) {
        Post p = new Post(nextId++, groupId, lotCode, author, title, content, store.now(),
                image1, image2, video1, parentId);
        posts.add(p);
        return p;
    }

    private synchronized Post post(String id) {
        for (Post p : posts) {
            if (String.valueOf(p.id).equals(id.trim())) return p;
        }
        return null;
    }

    /** Comments wait for review while the forum review switch is on. */
    private boolean reviewed() {
        return store.isOn("onoff_forum_article_review_status");
    }

    private synchronized List<Map<String, Object>> groups() {
        List<Map<String, Object>> out = new ArrayList<>();
        groups.forEach((id, g) -> out.add(obj("groupTitle", g[0], "id", id, "lotCode", g[1])));
        return out;
    }

    private synchronized List<Post> articlesWhere(Predicate<Post> filter) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts) {
            if (p.parentId == 0 && filter.test(p)) out.add(p);
        }
        out.sort(Comparator.comparingLong((Post p) -> p.created).thenComparingLong(p -> p.id)
                .reversed());
        return out;
    }

    private synchronized int replies(Post p) {
        int n = 0;
        for (Post c : posts) {
            if (c.parentId == p.id) n++;
        }
        return n;
    }

    /** The lobby's latest posts (ForumArticleLobby, snake_case). */
    private List<Map<String, Object>> latest() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : articlesWhere(p -> true)) {
            if (out.size() == 5) break;
            out.add(obj("create_datetime", p.created, "id", String.valueOf(p.id),
                    "lot_code", p.lotCode, "nick_name", p.author,
                    "reply_counts", String.valueOf(replies(p)), "title", p.title,
                    "view_count", String.valueOf(p.views)));
        }
        return out;
    }

    /** One page of a board's posts by tab (ForumArticleResponse); FOLLOW and MY need a session. */
    private Reply articles(Call call) {
        String lotCode = call.param("lotCode");
        String type = call.param("type").toUpperCase();
        String me = call.user == null ? null : call.user.account;
        if ((type.equals("FOLLOW") || type.equals("MY")) && me == null) {
            return Reply.sessionInvalid();
        }
        Set<String> followed = followed(me);
        Predicate<Post> tab;
        switch (type) {
            case "RECOMMEND": tab = p -> p.recommend; break;
            case "BEST": tab = p -> p.best; break;
            case "FOLLOW": tab = p -> followed.contains(p.author); break;
            case "MY": tab = p -> p.author.equals(me); break;
            default: tab = p -> true;
        }
        List<Post> all = articlesWhere(p -> (lotCode.isEmpty() || lotCode.equals(p.lotCode))
                && tab.test(p));
        if (type.equals("HOT")) all.sort(Comparator.comparingInt((Post p) -> p.views).reversed());
        int rows = Math.max(1, parseInt(call.param("rows"), 15));
        int page = Math.max(1, parseInt(call.param("page"), 1));
        int pages = (all.size() + rows - 1) / rows;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
            Post p = all.get(i);
            list.add(obj("createDatetime", p.created, "id", String.valueOf(p.id),
                    "nickName", p.author, "replyCounts", String.valueOf(replies(p)),
                    "title", p.title, "viewCount", String.valueOf(p.views), "lotCode", p.lotCode,
                    "image1", p.image1, "image2", p.image2, "video1", p.video1,
                    "awardFlag", p.awardFlag));
        }
        return Reply.json(obj("currentPageNo", page, "hasNext", page < pages, "hasPre", page > 1,
                "list", list, "nextPage", Math.min(page + 1, Math.max(pages, 1)),
                "pageSize", rows, "prePage", Math.max(page - 1, 1), "results", list, "set", list,
                "start", (page - 1) * rows, "totalCount", all.size(), "totalPageCount", pages,
                "msg", ""));
    }

    private synchronized Set<String> followed(String account) {
        return account == null ? Set.of()
                : new HashSet<>(follows.getOrDefault(account, Set.of()));
    }

    /** A post (counted as viewed) followed by its comments (ArticleDetailWrapper list). */
    private Reply detail(Call call) {
        Post p = post(call.param("articleId"));
        if (p == null || p.parentId != 0) return Reply.json(List.of());
        List<Map<String, Object>> out = new ArrayList<>();
        boolean following = followed(call.user == null ? null : call.user.account)
                .contains(p.author);
        synchronized (this) {
            p.views++;
            out.add(detailOf(p, following));
            for (Post c : posts) {
                if (c.parentId == p.id && c.approved) out.add(detailOf(c, following));
            }
        }
        return Reply.json(out);
    }

    private static Map<String, Object> detailOf(Post p, boolean following) {
        return obj("is_follow", following ? "1" : "0", "lot_code", p.lotCode,
                "create_datetime", p.created, "nick_name", p.author,
                "is_recommend", p.recommend ? "1" : "0", "id", String.valueOf(p.id),
                "title", p.title, "is_best", p.best ? "1" : "0",
                "view_count", String.valueOf(p.views), "content", p.content,
                "image_1", p.image1, "image_2", p.image2, "video_1", p.video1,
                "award_flag", p.awardFlag, "is_award", p.awardFlag.isEmpty() ? "0" : "1");
    }

    /** The author of a post: the total award money, the awards by flag and the posts. */
    private Reply personal(Call call) {
        Post p = post(call.param("articleId"));
        if (p == null) return Reply.json(obj("totalAwardMoney", 0, "articleList", List.of(),
                "awardList", List.of()));
        BigDecimal total = BigDecimal.ZERO;
        Map<String, Map<String, Object>> awards = new LinkedHashMap<>();
        List<Map<String, Object>> articles = new ArrayList<>();
        for (Post a : articlesWhere(a -> a.author.equals(p.author))) {
            articles.add(obj("video_1", a.video1, "lot_code", a.lotCode,
                    "award_flag", a.awardFlag, "create_datetime", a.created,
                    "nick_name", a.author, "image_1", a.image1, "id", String.valueOf(a.id),
                    "image_2", a.image2, "title", a.title,
                    "view_count", String.valueOf(a.views),
                    "reply_counts", String.valueOf(replies(a))));
            if (a.awardFlag.isEmpty()) continue;
            total = total.add(a.awardMoney);
            Map<String, Object> award = awards.computeIfAbsent(a.awardFlag, f -> obj(
                    "award_money", BigDecimal.ZERO, "award_name", a.awardName, "award_flag", f,
                    "award_count", 0));
            award.put("award_money", ((BigDecimal) award.get("award_money")).add(a.awardMoney));
            award.put("award_count", (Integer) award.get("award_count") + 1);
        }
        List<Map<String, Object>> awardList = new ArrayList<>();
        for (Map<String, Object> a : awards.values()) {
            a.put("award_money", ((BigDecimal) a.get("award_money")).toPlainString());
            a.put("award_count", String.valueOf(a.get("award_count")));
            awardList.add(a);
        }
        return Reply.json(obj("totalAwardMoney", total.doubleValue(), "articleList", articles,
                "awardList", awardList));
    }

    /** A formal member's session, else the refusal to send. */
    private static Reply refuse(Call call) {
        if (call.user == null) return Reply.sessionInvalid();
        if (call.user.accountType == Store.GUEST) {
            return Reply.json(Reply.fail(Reply.REFUSED, "试玩账号不能使用论坛"));
        }
        return null;
    }

    /** A comment on a post; it shows at once unless the forum reviews first. */
    private Reply comment(Call call) {
        Reply refused = refuse(call);
        if (refused != null) return refused;
        Post parent = post(call.param("parentArticleId"));
        if (parent == null || parent.parentId != 0) {
            return Reply.json(Reply.fail(Reply.REFUSED, "帖子不存在"));
        }
        String content = call.param("content");
        if (content.isEmpty()) return Reply.json(Reply.fail(Reply.REFUSED, "评论内容不能为空"));
        Post c = add(parent.groupId, parent.lotCode, call.user.account, "", content, "", "", "",
                parent.id);
        c.approved = !reviewed();
        if (Boolean.parseBoolean(call.param("isFollow"))) setFollow(call.user.account, parent, true);
        return Reply.json(Reply.ok(call, String.valueOf(c.id)));
    }

    private synchronized void setFollow(String follower, Post post, boolean on) {
        Set<String> set = follows.computeIfAbsent(follower, k -> new HashSet<>());
        if (on) set.add(post.author); else set.remove(post.author);
    }

    /** Follows ("true") or stops following the author of a post; one's own posts can't be. */
    private Reply follow(Call call) {
        Reply refused = refuse(call);
        if (refused != null) return refused;
        Post p = post(call.param("id"));
        if (p == null) return Reply.json(Reply.fail(Reply.REFUSED, "帖子不存在"));
        if (p.author.equals(call.user.account)) {
            return Reply.json(Reply.fail(Reply.REFUSED, "不能关注自己"));
        }
        boolean on = Boolean.parseBoolean(call.param("isFollow"));
        setFollow(call.user.account, p, on);
        return Reply.json(Reply.ok(call, on));
    }

    /** A new post on a board, with the paths of its uploaded images and video. */
    private Reply newPost(Call call) {
        Reply refused = refuse(call);
        if (refused != null) return refused;
        long groupId = parseInt(call.param("id"), 0);
        String[] group;
        synchronized (this) {
            group = groups.get(groupId);
        }
        if (group == null) return Reply.json(Reply.fail(Reply.REFUSED, "论坛不存在"));
        if (call.param("title").isEmpty()) {
            return Reply.json(Reply.fail(Reply.REFUSED, "标题不能为空"));
        }
        if (call.param("content").isEmpty()) {
            return Reply.json(Reply.fail(Reply.REFUSED, "内容不能为空"));
        }
        Post p = add(groupId, group[1], call.user.account, call.param("title"),
                call.param("content"), call.param("image1"), call.param("image2"),
                call.param("video1"), 0);
        return Reply.json(Reply.ok(call, String.valueOf(p.id)));
    }

    /** The upload server of a station: numbered in the order the stations first ask. */
    private Reply serverNum(Call call) {
        String station = call.param("stationCode");
        if (station.isEmpty()) {
            return Reply.json(obj("serverPath", "", "msg", "缺少站点代码", "success", false));
        }
        String number;
        synchronized (this) {
            number = serverNumbers.computeIfAbsent(station,
                    s -> String.valueOf(serverNumbers.size() + 1));
        }
        return Reply.json(obj("serverPath", number, "msg", "", "success", true));
    }

    /** Keeps an uploaded file; the reply's filePath is where the file is served. */
    private Reply upload(Call call) {
        String station = call.param("stationCode");
        String number;
        synchronized (this) {
            number = serverNumbers.get(station);
        }
        if (number == null || !number.equals(call.param("serverNumber"))) {
            return Reply.json(obj("filePath", "", "fileString", "", "msg", "服务器号无效",
                    "success", false));
        }
        byte[] bytes = call.files.get("file");
        if (bytes == null || bytes.length == 0) {
            return Reply.json(obj("filePath", "", "fileString", "", "msg", "没有文件",
                    "success", false));
        }
        String type = partType(call);
        String name;
        synchronized (this) {
            name = station + "_" + number + "_" + (files.size() + 1) + extension(type);
            files.put(name, new Object[]{type, bytes});
        }
        return Reply.json(obj("filePath", FILE_PATH + "?name=" + name, "fileString", name,
                "msg", "", "success", true));
    }

    private Reply file(Call call) {
        Object[] f;
        synchronized (this) {
            f = files.get(call.param("name"));
        }
        if (f == null) return Reply.status(404, Reply.fail(404, "文件不存在"));
        return Reply.bytes((byte[]) f[1], (String) f[0]);
    }

    /** The content type of the uploaded file, guessed from its first bytes. */
    private static String partType(Call call) {
        byte[] b = call.files.get("file");
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 8 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    private static String extension(String type) {
        switch (type) {
            case "image/png": return ".png";
            case "image/jpeg": return ".jpg";
            case "video/mp4": return ".mp4";
            default: return ".dat";
        }
    }

    private static int parseInt(String s, int orElse) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return orElse;
        }
    }
}
