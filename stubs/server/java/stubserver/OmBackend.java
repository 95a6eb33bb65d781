/*
 * Server stand-in for the company's backends (not the real servers): the O&M platform (omp.example on
 * https :443, OmHttpApi.HOST): login callback, menus and permissions, projects, the user profile, files,
 * dictionaries, app and web-package versions. Tables om_users, om_projects, om_menus, om_dict,
 * om_app_versions; O&M access tokens are granted as kind "om" and carried as "Authorization: Bearer
 * <token>". Envelope read by OmBaseResultBean and its subclasses: {code (0 = ok), msg, data}. The other
 * Om*Backend classes share the helpers here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class OmBackend implements StubServer.Backend {

    static final String HOSTS = "omp.example:443";
    static final String HOST_URL = "https://omp.example/";
    static final int OK = 0;
    static final int FAIL = 1;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The web package (OmWebViewActivity's pages) in its plainest form: one page that names its route. */
    static final String VUE_INDEX = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>运维</title></head>"
            + "<body><h3 id=\"route\"></h3><script>function show(){document.getElementById('route').textContent="
            + "decodeURIComponent(location.hash.substring(1));}window.onhashchange=show;show();</script></body></html>";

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
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("access_token", token);
            data.put("token_type", "bearer");
            data.put("expires_in", 43200);
            data.put("user_info", publicUser(user));
            return reply(OK, null, data);
        });
        // the user's menu permissions as a tree -> PermissionsBean (data: [{..., children: [{permission}]}])
        server.route("GET", HOSTS, "/admin/menu/app", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            List<JsonObject> menus = menus(store, user);
            List<JsonObject> tree = new ArrayList<>();
            for (JsonObject menu : menus) {
                JsonArray children = new JsonArray();
                for (JsonObject child : menus) {
                    if (Store.text(menu, "id").equals(Store.text(child, "parentId"))) children.add(child);
                }
                menu.add("children", children);
                if ("-1".equals(Store.text(menu, "parentId"))) tree.add(menu);
            }
            return reply(OK, null, tree);
        });
        // every permission code of the user's roles -> UserPermissionBean (data: {permissions})
        server.route("GET", HOSTS, "/admin/user/info", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            Set<String> permissions = new LinkedHashSet<>();
            for (JsonObject menu : menus(store, user)) permissions.add(Store.text(menu, "permission"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("permissions", permissions);
            return reply(OK, null, data);
        });
        // a user's profile by id (path end) -> UserInfoBeanx (data: {sysUser, postInfoList, dept})
        server.route("GET", HOSTS, "/admin/user/info/extend/*", req -> {
            if (user(store, req) == null) return expired();
            JsonObject user = store.find("om_users", "id", req.path.substring(req.path.lastIndexOf('/') + 1));
            if (user == null) return reply(FAIL, "用户不存在", null);
            JsonObject sysUser = new JsonObject();
            sysUser.addProperty("userId", Store.text(user, "id"));
            sysUser.addProperty("fullName", Store.text(user, "fullName"));
            sysUser.addProperty("phone", Store.text(user, "phone"));
            sysUser.addProperty("avatar", Store.text(user, "avatar"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sysUser", sysUser);
            data.put("postInfoList", user.get("posts"));
            JsonObject dept = new JsonObject();
            dept.addProperty("name", Store.text(user, "deptName"));
            data.put("dept", Store.text(user, "deptName") == null ? null : dept);
            return reply(OK, null, data);
        });
        // the user edits own avatar, name or phone (JSON body) -> UpdateUserInfoBean (data: true)
        server.route("PUT", HOSTS, "/admin/user/edit", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject changes = new JsonObject();
            for (String field : new String[]{"avatar", "fullName", "phone"}) {
                String value = req.param(field);
                if (value != null && !value.trim().isEmpty()) changes.addProperty(field, value.trim());
            }
            if (changes.size() == 0) return reply(FAIL, "没有要修改的内容", false);
            String phone = Store.text(changes, "phone");
            if (phone != null && !phone.matches("1\\d{10}")) return reply(FAIL, "手机号格式不正确", false);
            store.update("om_users", "id", Store.text(user, "id"), changes);
            return reply(OK, null, true);
        });
        // an avatar upload (multipart "file") -> UploadHeadImageBean (data: {url}), a path under the host
        server.route("POST", HOSTS, "/admin/sys-file/upload", req -> {
            if (user(store, req) == null) return expired();
            if (req.files().isEmpty()) return reply(FAIL, "请选择文件", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", "/admin/sys-file/avatar/" + save(store, req, req.files().get(0)));
            return reply(OK, null, data);
        });
        // files kept by the stand-in, under any bucket path: uploads first, then the seeded om_ files
        server.route("GET", HOSTS, "/admin/sys-file/*", req -> fileReply(store, req.path.substring(req.path.lastIndexOf('/') + 1)));
        server.route("GET", HOSTS, "/mis-operations/file/online", req -> fileReply(store, req.param("obsName")));
        // O&M uploads (multipart "file", one or more) -> UploadFileBean (data: [object name])
        server.route("POST", HOSTS, "/mis-operations/file/upload", req -> {
            if (user(store, req) == null) return expired();
            List<String> names = new ArrayList<>();
            for (Req.Part part : req.files()) names.add(save(store, req, part));
            return reply(OK, null, names);
        });
        // the download address of a stored object -> FileUrlBean / LocationPictureBean (data: url)
        server.route("GET", HOSTS, "/mis-operations/file/url", req -> {
            if (user(store, req) == null) return expired();
            String name = req.param("obsName");
            if (name == null || storedFile(store, name) == null) return reply(FAIL, "文件不存在", null);
            return reply(OK, null, HOST_URL + "admin/sys-file/" + req.param("bucket", "ccepc-mis-app") + "/" + name);
        });
        // dictionary of measuring units -> UnitMeasurementBean (data: [{value, label}])
        server.route("GET", HOSTS, "/admin/dict/type/计量单位", req -> {
            if (user(store, req) == null) return expired();
            return reply(OK, null, dict(store, "计量单位"));
        });
        // dictionary items of a type -> OmCurriculumTypeBean (data: {records: [{value, label}]})
        server.route("GET", HOSTS, "/admin/dict/item/page", req -> {
            if (user(store, req) == null) return expired();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", dict(store, req.param("type")));
            return reply(OK, null, data);
        });
        // the newest enabled version of the app (versionType 1) or the web package (3) -> AppVersionInfoBean
        server.route("GET", HOSTS, "/mis-operations/appVersionManage/getEnableVersion", req -> {
            if (user(store, req) == null) return expired();
            List<JsonObject> versions = store.filter("om_app_versions", v -> Store.text(v, "versionType").equals(req.param("versionType", "1"))
                    && "1".equals(Store.text(v, "isEnable")));
            versions.sort(Comparator.comparingInt(v -> v.get("versionNumber").getAsInt()));
            return reply(OK, null, versions.isEmpty() ? null : versions.get(versions.size() - 1));
        });
        // the web package that a version's installPath names: a zip holding index.html
        server.route("GET", HOSTS, "/mis-operations/appVersionManage/package/*", req -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("dist/index.html"));
                zip.write(VUE_INDEX.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return new StubServer.Reply(200, "application/zip", bytes.toByteArray());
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

    /** A user as other users and the login see it (no IAM link, roles or password). */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("iamId");
        copy.remove("roles");
        copy.remove("posts");
        return copy;
    }

    static String name(Store store, String userId) {
        JsonObject user = store.find("om_users", "id", userId);
        return user == null ? null : Store.text(user, "fullName");
    }

    private static List<JsonObject> menus(Store store, JsonObject user) {
        List<JsonObject> menus = store.filter("om_menus", m -> {
            for (JsonElement role : user.getAsJsonArray("roles")) {
                if (Store.contains(m, "roles", role.getAsString())) return true;
            }
            return false;
        });
        for (JsonObject m : menus) m.remove("roles");
        return menus;
    }

    private static List<JsonObject> dict(Store store, String type) {
        List<JsonObject> items = store.where("om_dict", "type", type);
        for (JsonObject item : items) item.remove("type");
        return items;
    }

    /** Keeps an uploaded part and returns its object name. */
    static String save(Store store, Req req, Req.Part part) {
        String url = store.saveFile(HOST_URL, part.fileName, part.contentType, part.bytes);
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** [name, type, bytes] of an uploaded file or of a seeded file named om_<name>, or null. */
    static Object[] storedFile(Store store, String name) {
        if (name == null) return null;
        Object[] f = store.file(name);
        return f != null ? f : store.file("om_" + name);
    }

    private static Object fileReply(Store store, String name) {
        Object[] f = storedFile(store, name);
        return f == null ? StubServer.Reply.json(404, reply(FAIL, "文件不存在", null)) : new StubServer.Reply(200, (String) f[1], (byte[]) f[2]);
    }

    /** One page of a list as MyBatis-Plus pages it: {records, total, size, current}. */
    static Map<String, Object> page(List<?> all, int current, int size) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", Store.page(all, current, size));
        data.put("total", all.size());
        data.put("size", size);
        data.put("current", current);
        return data;
    }

    /** One page as the safety service pages it: {rows, totalRows}. */
    static Map<String, Object> rows(List<?> all, int pageNo, int pageSize) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rows", Store.page(all, pageNo, pageSize));
        data.put("totalRows", all.size());
        return data;
    }

    /**
     * Seed rows may date themselves relative to the day the stand-in runs: "{today}", "{today+2}" or
     * "{today-1}" in a text field, also in nested rows, is replaced by that day (yyyy-MM-dd).
     */
    static JsonObject dated(JsonObject row) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().contains("{today")) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{today([+-]\\d+)?}").matcher(v.getAsString());
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    long shift = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
                    m.appendReplacement(sb, LocalDate.now().plusDays(shift).format(DAY));
                }
                m.appendTail(sb);
                row.addProperty(e.getKey(), sb.toString());
            } else if (v.isJsonObject()) {
                dated(v.getAsJsonObject());
            } else if (v.isJsonArray()) {
                for (JsonElement item : v.getAsJsonArray()) {
                    if (item.isJsonObject()) dated(item.getAsJsonObject());
                }
            }
        }
        return row;
    }

    static String now() {
        return LocalDateTime.now().format(SECOND);
    }

    static String today() {
        return LocalDate.now().format(DAY);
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
