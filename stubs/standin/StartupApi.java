/*
 * Stand-in server handlers (not the real server's) for the app's start: the route list, server
 * time, the caller's IP, the station config, the app version check, the notices and the
 * crash-report upload.
 */
package standin;

import static standin.StandInServer.obj;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import standin.StandInServer.Call;
import standin.StandInServer.Handler;
import standin.StandInServer.Reply;

final class StartupApi {

    private StartupApi() {
    }

    static void register(Map<String, Handler> routes, Store store) {
        routes.put("/routes/getAllRoutes.do", call -> routeList(call, store));
        routes.put("/native/getServerTime.do", call -> serverTime(call, store));
        routes.put("/native/findIP.do", StartupApi::findIp);
        routes.put("/native/getSysConfig.do", call -> {
            Map<String, Object> config = store.config();
            // the online service's link (not set: this server's page), at the host asked
            config.putIfAbsent("online_service_open_switch", "http://" + call.host + "/kefu/index.html");
            return Reply.json(Reply.ok(call, config));
        });
        // the online service, an outside chat service that is not rebuilt: a plain page
        routes.put("/kefu/index.html", call -> Reply.bytes(
                "<html><body><h3>在线客服</h3></body></html>".getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8"));
        routes.put("/native/checkAppVersion.do", call -> appVersion(call, store));
        routes.put("/native/new_notice_v2.do", call -> notices(call, store));
        routes.put("/upload/upload_crash_log", call -> crashLog(call, store));
    }

    /** The crash-report upload (multipart: its fields and the dump file), kept in the Store. */
    private static Reply crashLog(Call call, Store store) {
        if (call.files.isEmpty()) {
            return Reply.json(Reply.fail(Reply.REFUSED, "没有上传文件"));
        }
        Map<String, String> report = new LinkedHashMap<>(call.params);
        byte[] file = call.files.values().iterator().next();
        report.put("file", new String(file, StandardCharsets.UTF_8));
        store.addCrashReport(report);
        return Reply.json(Reply.ok(call, store.crashReports().size()));
    }

    /**
     * The route list (RealDomainWraper): every route points back at this server, at the host the
     * request was sent to. The first route is a domain alone, the others a domain with an ip.
     * A status other than 200 set in the Store (417: "stop looking") refuses the list. The host
     * each ask was meant for (X-Forwarded-Host, else Host) is kept in the Store, in order.
     */
    private static Reply routeList(Call call, Store store) {
        List<String> asked = call.headers.get("X-Forwarded-Host");
        store.addRouteListAsk(asked == null || asked.isEmpty() ? call.host : asked.get(0));
        int status = store.routeListStatus();
        if (status != 200) {
            return Reply.status(status, Reply.fail(status, "无法取得线路"));
        }
        String base = "http://" + call.host;
        List<Map<String, Object>> content = new ArrayList<>();
        List<String> names = store.routeNames();
        for (int i = 0; i < names.size(); i++) {
            content.add(obj("id", i + 1, "name", names.get(i), "domain", base,
                    "ip", i == 0 ? "" : base, "routeType", i == 0 ? 2 : 3, "sortNo", i + 1));
        }
        return Reply.json(Reply.ok(call, content));
    }

    /** The server's time, or a refusal (HTTP 403 with the message) when access is restricted. */
    private static Reply serverTime(Call call, Store store) {
        String restriction = store.accessRestriction();
        if (restriction != null) {
            return Reply.status(403, Reply.fail(403, restriction));
        }
        return Reply.json(Reply.ok(call, store.now()));
    }

    /** The caller's address as the server sees it (ip1), and the forwarded one if any (ip2). */
    private static Reply findIp(Call call) {
        List<String> forwarded = call.headers.get("X-forwarded-for");
        String ip2 = forwarded == null || forwarded.isEmpty() ? ""
                : forwarded.get(0).split(",")[0].trim();
        Map<String, Object> reply = Reply.ok(call, null);
        reply.put("ip1", call.remoteAddress);
        reply.put("ip2", ip2);
        return Reply.json(reply);
    }

    /**
     * The latest app version (AppVersionResponse: code is the version, msg the note); a caller that
     * sends its own version (parameter "version") at or above it is told it is up to date.
     */
    private static Reply appVersion(Call call, Store store) {
        String latest = store.latestAppVersion();
        String mine = call.param("version");
        boolean upToDate = !mine.isEmpty() && compareVersions(mine, latest) >= 0;
        return Reply.json(obj("success", true, "code", latest,
                "msg", upToDate ? "已是最新版本" : store.appVersionNote()));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parse(x[i]) : 0;
            long q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private static long parse(String s) {
        try {
            return Long.parseLong(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The notices (NoticeNewBean) of the requested code, or all of them for code 0 or none. */
    private static Reply notices(Call call, Store store) {
        String code = call.param("code");
        Integer wanted = null;
        if (!code.isEmpty()) {
            try {
                wanted = Integer.valueOf(code);
            } catch (NumberFormatException e) {
                return Reply.json(Reply.fail(Reply.REFUSED, "公告类型无效"));
            }
        }
        return Reply.json(Reply.ok(call, store.notices(wanted)));
    }
}
