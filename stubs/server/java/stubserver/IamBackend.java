/*
 * Server stand-in for the company's backends (not the real servers): the sign-in server (IAM) on the :9090
 * names. Login by account or SMS code against table iam_users, token refresh, the app list (iam_apps) and
 * the one-time codes of /iam/auth/authorize that each subsystem's login step 2 exchanges (takeCode).
 * Envelope read by SystemBaseResultBean and its subclasses: {errorCode (0 = ok), message, object}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IamBackend implements StubServer.Backend {

    static final String HOSTS = "iam.example:9090 portal.example:9090 login.example:9090 ops.example:9090 app.example:9090 update.example:9090";

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        server.route("POST", HOSTS, "/iam/login/app/sms/auth-code", req -> {
            String phone = req.param("phoneNumber");
            if (store.find("iam_users", "phone", phone) == null) return reply(1, "该手机号未注册", null);
            String code = store.newDigits(6);
            JsonObject sent = new JsonObject();
            sent.addProperty("code", code);
            store.grant("sms", phone, sent);
            // The code is only printed to this server's console; unlike the real sign-in server,
            // no SMS goes to the phone.
            System.out.println("[server stand-in] SMS code " + code + " sent to " + phone);
            return reply(0, "验证码已发送", null);
        });
        server.route("POST", HOSTS, "/iam/login/app/sms", req -> {
            String phone = req.param("phoneNumber");
            JsonObject sent = store.granted("sms", phone);
            if (sent == null || !Store.text(sent, "code").equals(req.param("authCode"))) return reply(1, "验证码错误", null);
            store.revoke("sms", phone);
            return reply(0, "登录成功", login(store, store.find("iam_users", "phone", phone)));
        });
        server.route("POST", HOSTS, "/iam/login/app/account", req -> {
            String account = req.param("username", "");
            JsonObject user = store.find("iam_users", "username", account);
            if (user == null) user = store.find("iam_users", "phone", account);
            if (user == null || !req.param("password", "").equals(Store.text(user, "password"))) {
                return reply(1, "用户名或密码错误", null);
            }
            return reply(0, "登录成功", login(store, user));
        });
        server.route("POST", HOSTS, "/iam/login/app/refresh", req -> {
            JsonObject refresh = store.revoke("iam-refresh", req.param("appRefreshToken"));
            if (refresh == null) return reply(1, "登录已过期，请重新登录", null);
            store.revoke("iam", Store.text(refresh, "access"));
            Map<String, Object> tokens = new LinkedHashMap<>();
            issueTokens(store, Store.text(refresh, "user"), tokens);
            return reply(0, "刷新成功", tokens);
        });
        server.route("POST", HOSTS, "/iam/auth/authorize", req -> {
            JsonObject session = store.granted("iam", req.tokens());
            if (session == null) return reply(401, "未登录或登录已过期", null);
            JsonObject user = store.find("iam_users", "id", Store.text(session, "user"));
            String clientId = req.param("client_id");
            JsonObject app = store.find("iam_apps", "client_id", clientId);
            if (user == null || app == null || !Store.contains(user, "apps", clientId)) return reply(403, "无权访问该系统", null);
            if (!Store.text(app, "redirect_uri").equals(req.param("redirect_uri"))) return reply(400, "redirect_uri不匹配", null);
            if (!"code".equals(req.param("response_type"))) return reply(400, "response_type不支持", null);
            String code = store.newToken();
            JsonObject grant = new JsonObject();
            grant.addProperty("user", Store.text(user, "id"));
            grant.addProperty("client_id", clientId);
            grant.addProperty("redirect_uri", req.param("redirect_uri"));
            grant.addProperty("scope", req.param("scope"));
            store.grant("iam-code", code, grant);
            Map<String, Object> object = new LinkedHashMap<>();
            object.put("code", code);
            return reply(0, "成功", object);
        });
        server.route("GET", HOSTS, "/iam/maintenance/support/app/version", req -> {
            List<JsonObject> versions = store.where("iam_app_versions", "versionType", req.param("versionType", "1"));
            versions.sort(Comparator.comparingInt(v -> v.get("versionNumber").getAsInt()));
            return reply(0, "成功", versions.isEmpty() ? null : versions.get(versions.size() - 1));
        });
    }

    /**
     * Exchanges a one-time code from /iam/auth/authorize at the redirect_uri it was issued for (login
     * step 2 of a subsystem; req is the request to that redirect_uri). Returns the IAM user (iam_users
     * record) or null when the code is unknown, used, or was issued for another redirect_uri.
     */
    public static JsonObject takeCode(Store store, String code, Req req) {
        JsonObject grant = store.revoke("iam-code", code);
        if (grant == null || !Store.text(grant, "redirect_uri").equals(req.baseUrl() + req.path.substring(1))) return null;
        return store.find("iam_users", "id", Store.text(grant, "user"));
    }

    /** SystemLoginBean.object: the user, the IAM tokens and the user's app list (appListVo). */
    private static Map<String, Object> login(Store store, JsonObject user) {
        Map<String, Object> object = new LinkedHashMap<>();
        object.put("id", Store.text(user, "id"));
        object.put("username", Store.text(user, "username"));
        object.put("fullName", Store.text(user, "fullName"));
        object.put("phone", Store.text(user, "phone"));
        issueTokens(store, Store.text(user, "id"), object);
        JsonArray apps = new JsonArray();
        for (JsonObject app : store.all("iam_apps")) {
            if (Store.contains(user, "apps", Store.text(app, "client_id"))) apps.add(app);
        }
        object.put("appListVo", apps);
        return object;
    }

    private static void issueTokens(Store store, String userId, Map<String, Object> into) {
        String access = store.newToken();
        String refresh = store.newToken();
        JsonObject session = new JsonObject();
        session.addProperty("user", userId);
        store.grant("iam", access, session);
        session.addProperty("access", access);
        store.grant("iam-refresh", refresh, session);
        into.put("appAccessToken", access);
        into.put("appRefreshToken", refresh);
    }

    private static Map<String, Object> reply(int errorCode, String message, Object object) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("errorCode", errorCode);
        out.put("message", message);
        out.put("object", object);
        return out;
    }
}
