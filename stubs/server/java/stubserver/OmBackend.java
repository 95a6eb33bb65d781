/*
 * Server stand-in for the company's backends (not the real servers): the O&M platform (omp.example on
 * https :443, OmHttpApi.HOST). Tables om_users, om_projects, om_menus; O&M access tokens are granted as kind
 * "om" and carried as "Authorization: Bearer <token>". Envelope read by OmBaseResultBean and its
 * subclasses: {code (0 = ok), msg, data}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OmBackend implements StubServer.Backend {

    static final String HOSTS = "omp.example:443";
    static final int OK = 0;
    static final int FAIL = 1;

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        // login step 2: the IAM redirect_uri of the O&M platform, ?code=&state= -> SystemOperationMaintenanceLoginBean
        server.route("GET", HOSTS, "/auth/iam/callback", req -> {
            JsonObject iamUser = IamBackend.takeCode(store, req.param("code"), req);
            if (iamUser == null) return reply(FAIL, "登录码无效或已过期", null);
            JsonObject user = store.find("om_users", "iamId", Store.text(iamUser, "id"));
            if (user == null) return reply(FAIL, "运维平台中无此用户", null);
            String token = store.newToken();
            JsonObject session = new JsonObject();
            session.addProperty("user", Store.text(user, "id"));
            store.grant("om", token, session);
            user.remove("iamId");
            user.remove("roles");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("access_token", token);
            data.put("token_type", "bearer");
            data.put("expires_in", 43200);
            data.put("user_info", user);
            return reply(OK, null, data);
        });
        // the user's menu permissions as a tree -> PermissionsBean (data: [{..., children: [{permission}]}])
        server.route("GET", HOSTS, "/admin/menu/app", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            List<JsonObject> menus = store.filter("om_menus", m -> {
                for (com.google.gson.JsonElement role : user.getAsJsonArray("roles")) {
                    if (Store.contains(m, "roles", role.getAsString())) return true;
                }
                return false;
            });
            List<JsonObject> tree = new ArrayList<>();
            for (JsonObject menu : menus) {
                JsonArray children = new JsonArray();
                for (JsonObject child : menus) {
                    if (Store.text(menu, "id").equals(Store.text(child, "parentId"))) children.add(child);
                }
                menu.add("children", children);
                menu.remove("roles");
                if ("-1".equals(Store.text(menu, "parentId"))) tree.add(menu);
            }
            return reply(OK, null, tree);
        });
        // projects the user may work on -> ProjectListBean (data: [{id, name}])
        server.route("POST", HOSTS, "/admin/project_manager/global/auth/list", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            List<JsonObject> projects = store.filter("om_projects", p -> Store.contains(p, "userIds", Store.text(user, "id")));
            for (JsonObject p : projects) p.remove("userIds");
            return reply(OK, null, projects);
        });
        server.route("DELETE", HOSTS, "/auth/token/logout", req -> {
            boolean done = false;
            for (String token : req.tokens()) done |= store.revoke("om", token) != null;
            return reply(OK, null, done);
        });
    }

    /** The om_users record of the request's access token, or null. */
    static JsonObject user(Store store, Req req) {
        JsonObject session = store.granted("om", req.tokens());
        return session == null ? null : store.find("om_users", "id", Store.text(session, "user"));
    }

    static Map<String, Object> expired() {
        return reply(FAIL, "用户凭证已过期", null);
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", msg);
        out.put("data", data);
        return out;
    }
}
