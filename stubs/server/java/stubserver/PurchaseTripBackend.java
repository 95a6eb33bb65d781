/*
 * Server stand-in for the company's backends (not the real servers): the purchase server's trip and leave
 * records (pms.example:8083, Record/* and Work/*). purchase_trips holds each record of a staff member
 * (admin_id): type 1 trip (work_type 1 in town, 2 out of town, 3 abroad; work_dest_type 1 project,
 * 2/3 supplier visit, 4 other, work_dest_id the project or supplier) or type 2 leave (rest_type 1-13);
 * times are "yyyy/MM/dd HH:mm". purchase_trip_files holds a record's pictures (type 2) and attachments
 * (type 1). Envelope: PurchaseBackend.reply; TableVacationBean / TableVacationDetailsBean keep their
 * own fields beside it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.PurchaseBackend.FAIL;
import static stubserver.PurchaseBackend.HOSTS;
import static stubserver.PurchaseBackend.OK;
import static stubserver.PurchaseBackend.notSignedIn;
import static stubserver.PurchaseBackend.object;
import static stubserver.PurchaseBackend.reply;
import static stubserver.PurchaseBackend.user;

public final class PurchaseTripBackend implements StubServer.Backend {

    private static final String[] WORK_TYPES = {"", "市内出差", "市外出差", "海外出差"};
    private static final String[] REST_TYPES = {"", "调休", "请假", "事假", "探亲假", "工伤", "丧假", "婚假", "产假", "护理假", "工间休", "产检假", "年假", "正常上班"};

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        // one row per staff member with the record that stands for them now; type / work_type / rest_type
        // filter that record, keyword the name, admin_id one person; works / rests = people on a trip / on leave today
        server.route("GET", HOSTS, "/Record/index", req -> {
            if (user(store, req) == null) return notSignedIn();
            String type = req.param("type", "");
            String workType = req.param("work_type", "");
            String restType = req.param("rest_type", "");
            String keyword = req.param("keyword", "");
            String adminId = req.param("admin_id", "");
            int works = 0;
            int rests = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject person : staff(store)) {
                String uid = Store.text(person, "uid");
                JsonObject r = current(store, uid);
                if (r != null && isToday(r)) {
                    if ("1".equals(Store.text(r, "type"))) works++;
                    else rests++;
                }
                if (r == null || !(adminId.isEmpty() || adminId.equals(uid)) || !Store.text(person, "username").contains(keyword)) continue;
                if (!(type.isEmpty() || type.equals(Store.text(r, "type"))) || !(workType.isEmpty() || workType.equals(Store.text(r, "work_type")))
                        || !(restType.isEmpty() || restType.equals(Store.text(r, "rest_type")))) continue;
                JsonObject row = object("admin_id", uid);
                row.addProperty("username", Store.text(person, "username"));
                row.addProperty("img", Store.text(person, "img"));
                for (String f : new String[]{"type", "rest_type", "work_dest", "work_dest_type", "work_place"}) row.addProperty(f, Store.text(r, f));
                // the list reads the start as Unix seconds (TravelScheduleAdapter.getStrTime)
                row.addProperty("start_time", String.valueOf(DebugTripBackend.seconds(Store.text(r, "start_time"))));
                row.addProperty("date", Store.text(r, "start_time") + " - " + Store.text(r, "plan_end_time"));
                row.addProperty("is_today", isToday(r) ? "1" : "0");
                rows.add(row);
            }
            Map<String, Object> out = reply(OK, "成功", Store.page(rows, req.intParam("page", 1), 10));
            out.put("works", String.valueOf(works));
            out.put("rests", String.valueOf(rests));
            return out;
        });
        // one person's records: admin_id, type, work_type, rest_type, keyword (title, place, content), page
        server.route("GET", HOSTS, "/Record/detail", req -> details(store, req, false));
        // add (no id) or change a record of the signed-in user
        server.route("GET", HOSTS, "/Record/upd", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            String type = req.param("type", "");
            if (!"1".equals(type) && !"2".equals(type)) return reply(FAIL, "记录类型不正确", null);
            String start = req.param("start_time", "");
            String end = req.param("plan_end_time", "");
            if (start.isEmpty() || end.isEmpty()) return reply(FAIL, "开始时间和计划结束时间不能为空", null);
            if (end.compareTo(start) < 0) return reply(FAIL, "计划结束时间不能小于开始时间", null);
            JsonObject r = new JsonObject();
            for (String f : new String[]{"type", "work_type", "rest_type", "province", "city", "county", "longitude", "latitude", "work_place",
                    "work_dest_type", "work_dest", "work_dest_id", "start_time", "plan_end_time", "actual_end_time", "content"}) {
                r.addProperty(f, req.param(f, ""));
            }
            String id = req.param("id", "");
            if (id.isEmpty()) {
                r.addProperty("admin_id", Store.text(user, "uid"));
                store.insert("purchase_trips", "id", r);
                return reply(OK, "添加成功", null);
            }
            JsonObject old = store.find("purchase_trips", "id", id);
            if (old == null || !Store.text(old, "admin_id").equals(Store.text(user, "uid"))) return reply(FAIL, "只能修改自己的记录", null);
            // the app sends no position (empty): the stored one stays
            for (String f : new String[]{"longitude", "latitude"}) {
                if (req.param(f, "").isEmpty()) r.remove(f);
            }
            store.update("purchase_trips", "id", id, r);
            return reply(OK, "修改成功", null);
        });
        server.route("GET", HOSTS, "/Record/del", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            JsonObject old = store.find("purchase_trips", "id", req.param("id"));
            if (old == null || !Store.text(old, "admin_id").equals(Store.text(user, "uid"))) return reply(FAIL, "只能删除自己的记录", null);
            store.delete("purchase_trips", "id", req.param("id"));
            for (JsonObject f : store.where("purchase_trip_files", "record_id", req.param("id"))) store.delete("purchase_trip_files", "id", Store.text(f, "id"));
            return reply(OK, "删除成功", null);
        });
        // where the staff on a trip are (their current trip with a position) -> List<TravelMapBean>
        server.route("GET", HOSTS, "/Record/map", req -> {
            if (user(store, req) == null) return notSignedIn();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject person : staff(store)) {
                JsonObject r = current(store, Store.text(person, "uid"));
                if (r == null || !"1".equals(Store.text(r, "type")) || Store.text(r, "latitude").isEmpty()) continue;
                JsonObject m = object("admin_id", Store.text(person, "uid"));
                m.addProperty("username", Store.text(person, "username"));
                m.addProperty("latitude", Store.text(r, "latitude"));
                m.addProperty("longitude", Store.text(r, "longitude"));
                out.add(m);
            }
            return reply(OK, "成功", out);
        });
        // a record's attachments (type 1) or pictures (type 2), pernum a page
        server.route("GET", HOSTS, "/Record/fileIndex", req -> {
            if (user(store, req) == null) return notSignedIn();
            List<JsonObject> files = store.filter("purchase_trip_files", f -> Store.text(f, "record_id").equals(req.param("record_id")) && Store.text(f, "type").equals(req.param("type")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : Store.page(files, req.intParam("page", 1), req.intParam("pernum", 10))) {
                f.remove("type");
                out.add(f);
            }
            return reply(OK, "成功", out);
        });
        server.route("POST", HOSTS, "/Record/upload", req -> PurchaseBackend.upload(store, req));
        // add uploaded pictures (file_url, a comma list) to a record under one title
        server.route("GET", HOSTS, "/Record/pictureAddAll", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            JsonObject record = store.find("purchase_trips", "id", req.param("record_id"));
            if (record == null) return reply(FAIL, "记录不存在", null);
            if (req.param("title", "").isEmpty()) return reply(FAIL, "标题不能为空", null);
            if (req.param("file_url", "").isEmpty()) return reply(FAIL, "请先上传图片", null);
            for (String url : req.param("file_url").split(",")) {
                JsonObject f = object("record_id", req.param("record_id"));
                f.addProperty("type", "2");
                f.addProperty("title", req.param("title"));
                f.addProperty("file_url", url.trim());
                store.insert("purchase_trip_files", "id", f);
            }
            return reply(OK, "添加成功", null);
        });
        // change the caption of a picture or attachment
        server.route("GET", HOSTS, "/Record/fileUpd", req -> {
            if (user(store, req) == null) return notSignedIn();
            if (req.param("title", "").isEmpty()) return reply(FAIL, "标题不能为空", null);
            JsonObject f = store.find("purchase_trip_files", "id", req.param("id"));
            if (f == null || !Store.text(f, "record_id").equals(req.param("record_id"))) return reply(FAIL, "文件不存在", null);
            store.update("purchase_trip_files", "id", req.param("id"), object("title", req.param("title")));
            return reply(OK, "修改成功", null);
        });
        server.route("GET", HOSTS, "/Record/fileDel", req -> {
            if (user(store, req) == null) return notSignedIn();
            return store.delete("purchase_trip_files", "id", req.param("id")) ? reply(OK, "删除成功", null) : reply(FAIL, "文件不存在", null);
        });
        // trip purpose choices: the user's projects -> List<ProjectNameListBean> {id, name}
        server.route("GET", HOSTS, "/Record/getProjectsByAndroid", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : PurchaseProjectBackend.projectsOf(store, Store.text(user, "uid"))) {
                JsonObject o = object("id", Store.text(p, "project_id"));
                o.addProperty("name", Store.text(p, "project_name"));
                out.add(o);
            }
            return reply(OK, "成功", out);
        });
        // trip purpose choices: suppliers whose name holds username -> List<ProvideEquipmentBean> {id, username}
        server.route("GET", HOSTS, "/Record/getProvide", req -> {
            if (user(store, req) == null) return notSignedIn();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : suppliers(store)) {
                if (!Store.text(s, "supplier_name").contains(req.param("username", ""))) continue;
                JsonObject o = object("id", Store.text(s, "uid"));
                o.addProperty("username", Store.text(s, "supplier_name"));
                out.add(o);
            }
            return reply(OK, "成功", out);
        });
        // suppliers visited on trips: type "" all, "0" qualified, "1" to be shortlisted; keyword the name
        server.route("GET", HOSTS, "/Work/index", req -> {
            if (user(store, req) == null) return notSignedIn();
            String type = req.param("type", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : suppliers(store)) {
                if (!(type.isEmpty() || type.equals(Store.text(s, "supplier_type"))) || !Store.text(s, "supplier_name").contains(req.param("keyword", ""))) continue;
                JsonObject o = object("id", Store.text(s, "uid"));
                o.addProperty("username", Store.text(s, "supplier_name"));
                o.addProperty("img", Store.text(s, "img"));
                o.addProperty("type", Store.text(s, "supplier_type"));
                o.addProperty("is_picture", store.where("purchase_pictures", "admin_id", Store.text(s, "uid")).isEmpty() ? "0" : "1");
                out.add(o);
            }
            return reply(OK, "成功", Store.page(out, req.intParam("page", 1), 10));
        });
        // the trips that visited one supplier (admin_id = the supplier)
        server.route("GET", HOSTS, "/Work/detail", req -> details(store, req, true));
    }

    /** TableVacationDetailsBean: a person's records, or (visits) the trips to a supplier. */
    private static Map<String, Object> details(Store store, Req req, boolean visits) {
        if (user(store, req) == null) return notSignedIn();
        String adminId = req.param("admin_id", "");
        String type = req.param("type", "");
        String workType = req.param("work_type", "");
        String restType = req.param("rest_type", "");
        String keyword = req.param("keyword", "");
        List<JsonObject> records = store.filter("purchase_trips", r -> (visits
                ? "1".equals(Store.text(r, "type")) && ("2".equals(Store.text(r, "work_dest_type")) || "3".equals(Store.text(r, "work_dest_type"))) && adminId.equals(Store.text(r, "work_dest_id"))
                : adminId.equals(Store.text(r, "admin_id")) && (type.isEmpty() || type.equals(Store.text(r, "type"))))
                && (workType.isEmpty() || workType.equals(Store.text(r, "work_type"))) && (restType.isEmpty() || restType.equals(Store.text(r, "rest_type")))
                && (Store.text(r, "work_place") + Store.text(r, "work_dest") + Store.text(r, "content") + title(r)).contains(keyword));
        records.sort((a, b) -> Store.text(b, "start_time").compareTo(Store.text(a, "start_time")));
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject r : Store.page(records, req.intParam("page", 1), 10)) {
            JsonObject o = object("id", Store.text(r, "id"));
            o.addProperty("title", title(r));
            for (String f : new String[]{"type", "work_type", "rest_type", "work_dest", "work_dest_id", "work_dest_type", "work_place", "start_time", "plan_end_time", "actual_end_time", "content"}) {
                o.addProperty(f, Store.text(r, f));
            }
            JsonArray images = new JsonArray();
            int files = 0;
            for (JsonObject f : store.where("purchase_trip_files", "record_id", Store.text(r, "id"))) {
                if ("2".equals(Store.text(f, "type"))) images.add(Store.text(f, "file_url"));
                else files++;
            }
            o.addProperty("is_img", images.size() > 0 ? 1 : 0);
            o.addProperty("is_file", files > 0 ? 1 : 0);
            o.add("images", images);
            o.addProperty("noUpload", false);
            data.add(o);
        }
        Map<String, Object> out = reply(OK, "成功", data);
        JsonObject person = store.find("purchase_users", "uid", adminId);
        if (person != null) {
            out.put("img", Store.text(person, "img"));
            out.put("username", visits ? Store.text(person, "supplier_name") : Store.text(person, "username"));
            out.put("role_name", visits ? "设备供应商" : Store.text(person, "postname"));
            // the person's state: the record under way today, else the latest one (a visit is always a trip)
            JsonObject now = visits ? null : current(store, adminId);
            out.put("type", visits ? "1" : now == null ? "" : Store.text(now, "type"));
            out.put("outside", String.valueOf(store.filter("purchase_trips", r -> adminId.equals(Store.text(r, "admin_id")) && "1".equals(Store.text(r, "type"))).size()));
        }
        return out;
    }

    private static String title(JsonObject r) {
        int i;
        try {
            i = Integer.parseInt("1".equals(Store.text(r, "type")) ? Store.text(r, "work_type") : Store.text(r, "rest_type"));
        } catch (NumberFormatException e) {
            return "";
        }
        String[] names = "1".equals(Store.text(r, "type")) ? WORK_TYPES : REST_TYPES;
        return i > 0 && i < names.length ? names[i] : "";
    }

    /** Purchase staff: users with a role other than supplier. */
    private static List<JsonObject> staff(Store store) {
        return store.filter("purchase_users", u -> {
            for (com.google.gson.JsonElement g : u.getAsJsonArray("groups")) if (!"4".equals(g.getAsString())) return true;
            return false;
        });
    }

    private static List<JsonObject> suppliers(Store store) {
        return store.filter("purchase_users", u -> Store.contains(u, "groups", "4") && Store.text(u, "supplier_name") != null && !Store.text(u, "supplier_name").isEmpty());
    }

    /** The record running today, else the latest one. */
    private static JsonObject current(Store store, String uid) {
        List<JsonObject> records = store.where("purchase_trips", "admin_id", uid);
        JsonObject latest = null;
        for (JsonObject r : records) {
            if (isToday(r)) return r;
            if (latest == null || Store.text(r, "start_time").compareTo(Store.text(latest, "start_time")) > 0) latest = r;
        }
        return latest;
    }

    private static boolean isToday(JsonObject r) {
        String now = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());
        String end = Store.text(r, "actual_end_time").isEmpty() ? Store.text(r, "plan_end_time") : Store.text(r, "actual_end_time");
        return Store.text(r, "start_time").compareTo(now) <= 0 && end.compareTo(now) >= 0;
    }
}
