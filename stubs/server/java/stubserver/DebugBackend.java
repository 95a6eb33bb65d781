/*
 * Server stand-in for the company's backends (not the real servers): the debug-system server
 * (api.example:8083) and the IM account service (im.example:9090). Tables debug_users, im_users.
 * Envelope read by BaseResultBean and its subclasses: {code (1 = ok), msg, data}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DebugBackend implements StubServer.Backend {

    static final String HOSTS = "api.example:8083";
    static final int OK = 1;
    static final int FAIL = 0;

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        // login step 2: the IAM redirect_uri of the debug system, ?code= -> LoginResultBean (data: [user])
        server.route("GET", HOSTS, "/LoginNew", req -> {
            JsonObject iamUser = IamBackend.takeCode(store, req.param("code"), req);
            if (iamUser == null) return reply(FAIL, "登录码无效或已过期", null);
            JsonObject user = store.find("debug_users", "iamId", Store.text(iamUser, "id"));
            if (user == null) return reply(FAIL, "调试系统中无此用户", null);
            store.grant("debug-uid", Store.text(user, "uid"), user); // an external unit checks in on the purchase server with it
            user.remove("iamId");
            JsonArray data = new JsonArray();
            data.add(user);
            return reply(OK, "登录成功", data);
        });
        // IM account of a user -> DebugImInfoBean (data: {data: [account]}); the app sends a phone number,
        // or the IAM account name it logged in with
        server.route("POST", "im.example:9090", "/dshbdev-be/internal/partner/getUserIMInfo", req -> {
            String phone = req.param("phone");
            JsonObject account = store.find("im_users", "phone", phone);
            JsonObject iamUser = store.find("iam_users", "username", phone);
            if (account == null && iamUser != null) account = store.find("im_users", "phone", Store.text(iamUser, "phone"));
            if (account == null) return reply(FAIL, "未找到该用户的IM账号", null);
            JsonArray list = new JsonArray();
            list.add(account);
            JsonObject data = new JsonObject();
            data.add("data", list);
            return reply(OK, "成功", data);
        });
    }

    /** The debug_users record of the IAM session that the request carries, or null. */
    static JsonObject user(Store store, Req req) {
        JsonObject session = store.granted("iam", req.tokens());
        return session == null ? null : store.find("debug_users", "iamId", Store.text(session, "user"));
    }

    static Map<String, Object> expired() {
        return reply(FAIL, "登录已过期，请重新登录", null);
    }

    /**
     * The rows of a "jsonstr" form field ({code, msg, data: [{...}]}, HttpManager.buildPostParams); empty
     * when the request has none.
     */
    static List<JsonObject> rows(Req req) {
        List<JsonObject> out = new ArrayList<>();
        String text = req.param("jsonstr");
        if (text == null || text.isEmpty()) return out;
        JsonElement data = JsonParser.parseString(text).getAsJsonObject().get("data");
        if (data != null && data.isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The first row of "jsonstr", else the request's own parameters as one object. */
    static JsonObject args(Req req) {
        List<JsonObject> rows = rows(req);
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    /** A value of the first "jsonstr" row or, failing that, a plain parameter; null when absent or empty. */
    static String arg(Req req, String name) {
        String v = Store.text(args(req), name);
        if (v == null || v.isEmpty()) v = req.param(name);
        return v == null || v.isEmpty() ? null : v;
    }

    static int intArg(Req req, String name, int fallback) {
        try {
            return (int) Double.parseDouble(arg(req, name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Whether text holds the keyword (an empty keyword matches everything). */
    static boolean like(String text, String key) {
        return key == null || key.isEmpty() || (text != null && text.contains(key));
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(r);
        return out;
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", msg);
        out.put("data", data);
        return out;
    }
}
