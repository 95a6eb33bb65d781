/*
 * Server stand-in for the company's backends (not the real servers): the HR server (hr.example:9090, and
 * hrtest.example on :80 for the test setting): sign-in, web package version, dictionaries, approvals count,
 * HR home per business type, departments, people, department training records (list, add with files,
 * detail), search, O&M department counts; and the HR web package download (vue.example). Tables hr_users,
 * hr_versions, hr_dicts, hr_depts, hr_psndocs, hr_construcs, hr_todos, hr_resumes, hr_operate_departs; project
 * counts from debug_projects. HR session tokens are granted as kind "hr"; calls carry the IAM token.
 * Envelope read by HrBaseResultBean and its subclasses: {code (200 = ok), message, data}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
        routesOfHr(server, store);
    }

    interface UserHandler {
        Object handle(Req req, JsonObject user) throws Exception;
    }

    /** An HR route that answers only a user signed in to the HR system (IAM token or HR token). */
    private static void route(StubServer server, String path, UserHandler handler) {
        Store store = StubServer.store();
        server.route("POST", HOSTS, "/dshbdev-be/internal/biteng/" + path, req -> {
            JsonObject user = store.granted("hr", req.tokens());
            if (user != null) user = store.find("hr_users", "userid", Store.text(user, "user"));
            JsonObject session = user == null ? store.granted("iam", req.tokens()) : null;
            if (session != null) user = store.find("hr_users", "iamId", Store.text(session, "user"));
            return user == null ? reply(401, "登录已过期，请重新登录", null) : handler.handle(req, user);
        });
    }

    private void routesOfHr(StubServer server, Store store) {
        // the HR web package now on the server -> HrAppVersionBean
        server.route("GET", HOSTS, "/dshbdev-be/internal/biteng/version", req -> {
            List<JsonObject> versions = store.all("hr_versions");
            return versions.isEmpty() ? reply(FAIL, "暂无版本信息", null) : reply(OK, "成功", versions.get(0));
        });
        // the HR web package: a zip whose index.html shows the route it is opened on
        server.route("GET", "vue.example:80", "/hr_vue/*", req -> {
            if (!req.path.endsWith("/dist.zip")) return StubServer.Reply.json(404, reply(FAIL, "no such file", null));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The zip built here holds a single page, dist/index.html, which only shows the hash
            // route it was opened with, unlike the real HR web package, which holds the HR web app
            // itself.
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("dist/index.html"));
                zip.write(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>人力资源</title></head>"
                        + "<body><h3>人力资源</h3><p id=\"route\"></p><script>document.getElementById('route').textContent = "
                        + "location.hash.substring(1);</script></body></html>").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return new StubServer.Reply(200, "application/zip", bytes.toByteArray());
        });
        route(server, "getDictList", (req, user) -> {
            JsonObject data = new JsonObject();
            for (JsonElement type : req.json().has("type") ? req.json().getAsJsonArray("type") : new JsonArray()) {
                JsonArray items = new JsonArray();
                for (JsonObject d : store.where("hr_dicts", "type", type.getAsString())) {
                    d.remove("type");
                    items.add(d);
                }
                data.add(type.getAsString(), items);
            }
            return reply(OK, "成功", data);
        });
        // the user's approvals by state -> DebugProjectHrApprovalTotal (data: {todoNum, sendedNum, finishNum})
        route(server, "todolistpage", (req, user) -> {
            List<JsonObject> todos = store.where("hr_todos", "userId", Store.text(user, "userid"));
            JsonObject data = new JsonObject();
            data.addProperty("todoNum", todos.stream().filter(t -> "0".equals(Store.text(t, "doneStatus"))).count());
            data.addProperty("finishNum", todos.stream().filter(t -> "1".equals(Store.text(t, "doneStatus"))).count());
            data.addProperty("sendedNum", todos.stream().filter(t -> "2".equals(Store.text(t, "doneStatus"))).count());
            return reply(OK, "成功", data);
        });
        // one business type: project counts and the training records of its departments -> DebugSystemHrHomeNodeBean
        route(server, "hrHome", (req, user) -> {
            String code = req.param("code");
            List<JsonObject> projects = store.all("debug_projects");
            JsonObject data = new JsonObject();
            data.addProperty("totals", projects.size());
            data.addProperty("electricitys", projects.stream().filter(p -> "01".equals(Store.text(p, "ScopeName"))).count());
            data.addProperty("environments", projects.stream().filter(p -> "02".equals(Store.text(p, "ScopeName"))).count());
            data.addProperty("incns", projects.stream().filter(p -> "0".equals(Store.text(p, "region"))).count());
            data.addProperty("outcns", projects.stream().filter(p -> "1".equals(Store.text(p, "region"))).count());
            JsonArray list = new JsonArray();
            for (JsonObject c : construcs(store, c -> {
                JsonObject dept = store.find("hr_depts", "id", Store.text(c, "pk_dept"));
                return dept != null && code != null && code.equals(Store.text(dept, "actype"));
            })) {
                list.add(c);
            }
            data.add("mapList", list);
            return reply(OK, "成功", data);
        });
        // a department's training records, by title keyword -> ProjectDebugGetDeparmentBean (data: [rows])
        route(server, "getConstrucList", (req, user) -> {
            String dept = req.param("deptId");
            String key = req.param("ctitle");
            JsonArray data = new JsonArray();
            for (JsonObject c : construcs(store, c -> (dept == null || dept.isEmpty() || dept.equals(Store.text(c, "pk_dept")))
                    && DebugBackend.like(Store.text(c, "ctitle"), key))) {
                data.add(c);
            }
            return reply(OK, "成功", data);
        });
        // departments with their posts and people -> ProjectDebugGetOdBean
        route(server, "getDeptPage", (req, user) -> {
            List<JsonObject> depts = store.all("hr_depts");
            int size = req.intParam("pageSize", 10);
            int cont = 0;
            int actual = 0;
            for (JsonObject d : depts) {
                cont += d.get("contnums").getAsInt();
                actual += d.get("actualnums").getAsInt();
                d.addProperty("scale", d.get("actualnums").getAsDouble() / Math.max(1, d.get("contnums").getAsInt()));
                d.remove("actype");
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", depts.size());
            data.addProperty("deptCount", depts.size());
            data.addProperty("contCount", cont);
            data.addProperty("actualCount", actual);
            data.addProperty("scaleCount", actual / (double) Math.max(1, cont));
            data.addProperty("totalPage", (depts.size() + Math.max(1, size) - 1) / Math.max(1, size));
            data.add("list", DebugBackend.array(Store.page(depts, req.intParam("pageIndex", 0) + 1, size)));
            return reply(OK, "成功", data);
        });
        // the people of a department -> ProjectDebugTrainingAddPeopleBean (data: {psndoc: [{id, name}]})
        route(server, "getPsndocByDept", (req, user) -> {
            JsonArray people = new JsonArray();
            for (JsonObject p : store.where("hr_psndocs", "deptId", req.param("deptId"))) {
                JsonObject row = new JsonObject();
                row.add("id", p.get("id"));
                row.add("name", p.get("name"));
                people.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("psndoc", people);
            return reply(OK, "成功", data);
        });
        // a new training record (multipart, files under "file")
        route(server, "submitConstruc", (req, user) -> {
            JsonObject dept = store.find("hr_depts", "id", req.param("pk_dept"));
            if (dept == null) return reply(FAIL, "请选择运营部", null);
            for (String f : new String[]{"ctitle", "sdate", "edate", "duration", "content", "distribute"}) {
                if (req.param(f, "").isEmpty()) return reply(FAIL, "请填写完整后继续", null);
            }
            JsonObject c = new JsonObject();
            for (String f : new String[]{"pk_dept", "ctitle", "sdate", "edate", "content", "distribute"}) c.addProperty(f, req.param(f));
            c.addProperty("duration", DebugPeopleBackend.number(req.param("duration"), 0));
            JsonArray participants = new JsonArray();
            for (String id : req.param("participant", "").split(",")) if (!id.trim().isEmpty()) participants.add(id.trim());
            c.add("participants", participants);
            JsonArray pictures = new JsonArray();
            for (Req.Part part : req.files()) pictures.add(store.saveFile(req.baseUrl(), part.fileName, part.contentType, part.bytes));
            c.add("picture", pictures);
            c.addProperty("creator", Store.text(user, "userid"));
            c.addProperty("createTime", DebugBackend.now());
            c.addProperty("verifyState", 0);
            store.insert("hr_construcs", "id", c);
            return reply(OK, "提交成功", null);
        });
        // one training record -> ProjectDebugTrainingDetailBean
        route(server, "getConstrucInfo", (req, user) -> {
            JsonObject c = store.find("hr_construcs", "id", req.param("id"));
            if (c == null) return reply(FAIL, "记录不存在", null);
            JsonObject data = construc(store, c);
            data.add("picture", c.getAsJsonArray("picture"));
            JsonArray partake = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("participants")) {
                JsonObject p = store.find("hr_psndocs", "id", id.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("om_construc_partakeList", p == null ? id.getAsString() : Store.text(p, "name"));
                partake.add(row);
            }
            data.add("om_construc_partakeList", partake);
            return reply(OK, "成功", data);
        });
        // departments, people and resumes whose name holds the keyword -> DebugProjectHrHomeSearchBean
        route(server, "getHrSearch", (req, user) -> {
            String key = req.param("name", "");
            JsonObject data = new JsonObject();
            JsonArray depts = new JsonArray();
            for (JsonObject d : store.filter("hr_depts", d -> DebugBackend.like(Store.text(d, "deptname"), key))) {
                d.remove("actype");
                depts.add(d);
            }
            JsonArray people = new JsonArray();
            for (JsonObject p : store.filter("hr_psndocs", p -> DebugBackend.like(Store.text(p, "name"), key))) {
                JsonObject dept = store.find("hr_depts", "id", Store.text(p, "deptId"));
                p.addProperty("deptname", Store.text(dept, "deptname"));
                people.add(p);
            }
            data.add("deptList", depts);
            data.add("personList", people);
            data.add("resumeList", DebugBackend.array(store.filter("hr_resumes", r -> DebugBackend.like(Store.text(r, "name"), key))));
            return reply(OK, "成功", data);
        });
        // O&M departments by scope and region -> OperateDepartCountBean
        route(server, "getOperateDepartCount", (req, user) -> {
            List<JsonObject> all = store.all("hr_operate_departs");
            JsonObject data = new JsonObject();
            data.addProperty("all", all.size());
            for (String[] f : new String[][]{{"energy", "scope"}, {"environmental", "scope"}, {"domestic", "region"}, {"abroad", "region"}}) {
                data.addProperty(f[0], all.stream().filter(d -> f[0].equals(Store.text(d, f[1]))).count());
            }
            return reply(OK, "成功", data);
        });
    }

    /** Training records matching a test, newest first, as the lists show them. */
    private static List<JsonObject> construcs(Store store, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> found = store.filter("hr_construcs", test);
        found.sort(Comparator.comparing((JsonObject c) -> Store.text(c, "createTime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : found) out.add(construc(store, c));
        return out;
    }

    /** One training record with its department, publisher and creator names and participant rows. */
    private static JsonObject construc(Store store, JsonObject c) {
        JsonObject row = c.deepCopy();
        JsonObject dept = store.find("hr_depts", "id", Store.text(c, "pk_dept"));
        JsonObject publisher = store.find("hr_psndocs", "id", Store.text(c, "distribute"));
        JsonObject creator = store.find("hr_users", "userid", Store.text(c, "creator"));
        row.addProperty("pk_dept_deptname", Store.text(dept, "deptname"));
        row.addProperty("distribute_name", Store.text(publisher, "name"));
        row.addProperty("creator_userName", Store.text(creator, "name"));
        JsonArray pictures = c.getAsJsonArray("picture");
        row.addProperty("imageUrl", pictures.size() == 0 ? "" : pictures.get(0).getAsString());
        List<String> urls = new ArrayList<>();
        for (JsonElement url : pictures) urls.add(url.getAsString());
        row.addProperty("picture", String.join(",", urls));
        JsonArray participantList = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("participants")) {
            JsonObject p = new JsonObject();
            p.add("participant", id);
            p.add("fkid", c.get("id"));
            participantList.add(p);
        }
        row.remove("participants");
        row.add("om_construc_participantList", participantList);
        return row;
    }

    static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("message", message);
        out.put("data", data);
        return out;
    }
}
