/*
 * Server stand-in for the company's backends (not the real servers): the HR server (hr.example:9090, and
 * hrtest.example on :80 for the test setting). Table hr_users; HR session tokens are granted as kind "hr".
 * Envelope read by HrBaseResultBean and its subclasses: {code (200 = ok), message, data}.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HrBackend implements StubServer.Backend {

    static final String HOSTS = "hr.example:9090 hrtest.example:80";
    static final int OK = 200;
    static final int FAIL = 500;

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        // login step 2: the IAM redirect_uri of the HR system, ?code= -> HrSystemLoginBean (data: user + token)
        server.route("GET", HOSTS, "/dshbdev-be/yht/sso/login", req -> {
            JsonObject iamUser = IamBackend.takeCode(store, req.param("code"), req);
            if (iamUser == null) return reply(FAIL, "登录码无效或已过期", null);
            JsonObject user = store.find("hr_users", "iamId", Store.text(iamUser, "id"));
            if (user == null) return reply(FAIL, "人力系统中无此用户", null);
            String token = store.newToken();
            JsonObject session = new JsonObject();
            session.addProperty("user", Store.text(user, "userid"));
            store.grant("hr", token, session);
            user.remove("iamId");
            user.addProperty("token", token);
            return reply(OK, "登录成功", user);
        });
    }

    static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("message", message);
        out.put("data", data);
        return out;
    }
}
