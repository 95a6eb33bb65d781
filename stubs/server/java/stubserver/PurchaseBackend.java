/*
 * Server stand-in for the company's backends (not the real servers): the purchase server (pms.example:8083,
 * the Retrofit base URL). Table purchase_users; purchase session tokens are granted as kind "purchase".
 * Envelope read by bttenlibrary ResponseBean and its subclasses: {status (1 = ok), info, data}; LoginBean
 * keeps its own fields at the top level.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PurchaseBackend implements StubServer.Backend {

    static final String HOSTS = "pms.example:8083";
    static final int OK = 1;
    static final int FAIL = 0;

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        // login: IAM step 2 (?Codentity=&group_id=&isLogin=1) or account (?username=&pwd=&group_id=) -> LoginBean;
        // group_id is the role picked in the app and must be one of the user's groups
        server.route("GET", HOSTS, "/Login/login", req -> {
            JsonObject user;
            if (req.param("Codentity") != null) {
                JsonObject iamUser = IamBackend.takeCode(store, req.param("Codentity"), req);
                if (iamUser == null) return reply(FAIL, "登录码无效或已过期", null);
                user = store.find("purchase_users", "iamId", Store.text(iamUser, "id"));
                if (user == null) return reply(FAIL, "采购系统中无此用户", null);
            } else {
                user = store.find("purchase_users", "username", req.param("username"));
                if (user == null || !Store.text(user, "pwd").equals(req.param("pwd"))) return reply(FAIL, "用户名或密码错误", null);
            }
            String group = req.param("group_id");
            if (!Store.contains(user, "groups", group)) return reply(FAIL, "该账号没有所选角色的权限", null);
            String token = store.newToken();
            JsonObject session = new JsonObject();
            session.addProperty("user", Store.text(user, "uid"));
            session.addProperty("group_id", group);
            store.grant("purchase", token, session);
            Map<String, Object> out = reply(OK, "登录成功", null);
            for (String field : new String[]{"iamId", "pwd", "groups"}) user.remove(field);
            for (Map.Entry<String, com.google.gson.JsonElement> e : user.entrySet()) out.put(e.getKey(), e.getValue());
            out.put("group_id", group);
            out.put("token", token);
            return out;
        });
    }

    static Map<String, Object> reply(int status, String info, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("info", info);
        out.put("data", data);
        return out;
    }
}
