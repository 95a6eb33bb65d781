/*
 * Server stand-in for the company's backends (not the real servers): the debug-system server's business-trip and
 * leave records (api.example:8083, photos on upload.example:8083): people table with filters, one person's
 * records, add / edit / delete, photos, the trip map, planning stages, debug units to visit, and an external
 * user's unit contacts and unit images. Tables debug_attendance, debug_attendance_imgs, debug_planning_items,
 * debug_unit_contacts, debug_unit_imgs; people from debug_users, units from debug_units, projects from
 * debug_projects. Envelope read by ResponseBean and its subclasses: {code (1 = ok), msg, data}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.DebugBackend.FAIL;
import static stubserver.DebugBackend.OK;
import static stubserver.DebugBackend.reply;
import static stubserver.DebugProjectBackend.route;

public final class DebugTripBackend implements StubServer.Backend {

    static final int PAGE_SIZE = 10;
    static final String TIME = "yyyy/MM/dd HH:mm";

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        // people with a matching record (their latest) -> PersonRecordBean (data: [{works, rests, count, peopleInfo}])
        route(server, "GET", "/checkOnWorkAttendanceRecord", (req, user) -> {
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            List<JsonObject> matching = matching(store, req, null);
            matching.sort(Comparator.comparingLong((JsonObject r) -> seconds(Store.text(r, "start_time"))).reversed());
            for (JsonObject r : matching) latest.putIfAbsent(Store.text(r, "uid"), r);
            int works = 0;
            int rests = 0;
            JsonArray people = new JsonArray();
            for (JsonObject r : latest.values()) {
                if ("1".equals(Store.text(r, "type"))) works++; else rests++;
            }
            for (JsonObject r : Store.page(new ArrayList<>(latest.values()), req.intParam("page", 1), PAGE_SIZE)) {
                JsonObject who = store.find("debug_users", "uid", Store.text(r, "uid"));
                JsonObject row = new JsonObject();
                row.add("id", r.get("id"));
                row.add("userId", r.get("uid"));
                row.addProperty("username", Store.text(who, "name"));
                row.addProperty("img", Store.text(who, "img"));
                row.addProperty("date", Store.text(r, "start_time").substring(0, 10).replace('/', '-'));
                row.addProperty("type", number(Store.text(r, "type")));
                row.addProperty("work_type", number(Store.text(r, "work_type")));
                row.addProperty("rest_type", number(Store.text(r, "rest_type")));
                row.addProperty("work_dest_type", number(Store.text(r, "work_dest_type")));
                row.add("work_dest", r.get("work_dest"));
                row.add("work_place", r.get("work_place"));
                row.addProperty("start_time", seconds(Store.text(r, "start_time")));
                row.addProperty("plan_end_time", seconds(Store.text(r, "plan_end_time")));
                row.addProperty("actual_end_time", seconds(Store.text(r, "actual_end_time")));
                row.addProperty("is_today", today(r) ? 1 : 0);
                row.addProperty("debugUnitName", unitName(store, r));
                people.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("works", works);
            data.addProperty("rests", rests);
            data.addProperty("count", latest.size());
            data.add("peopleInfo", people);
            return reply(OK, "成功", DebugProjectBackend.list(data));
        });
        // one person's records, newest first -> PersonRecordDetailBean (data: [{me, img, username, role_name, outside, recordInfo}])
        route(server, "GET", "/checkOnWorkAttendanceDetail", (req, user) -> {
            String adminId = req.param("admin_id", Store.text(user, "uid"));
            JsonObject who = store.find("debug_users", "uid", adminId);
            if (who == null) return reply(FAIL, "人员不存在", null);
            List<JsonObject> records = matching(store, req, adminId);
            records.sort(Comparator.comparingLong((JsonObject r) -> seconds(Store.text(r, "start_time"))).reversed());
            JsonArray info = new JsonArray();
            for (JsonObject r : Store.page(records, req.intParam("page", 1), PAGE_SIZE)) {
                JsonObject row = r.deepCopy();
                row.remove("uid");
                row.addProperty("work_dest_type", number(Store.text(r, "work_dest_type")));
                row.addProperty("work_dest_id", number(Store.text(r, "work_dest_id")));
                row.addProperty("rest_type", number(Store.text(r, "rest_type")));
                JsonArray images = new JsonArray();
                for (JsonObject img : store.where("debug_attendance_imgs", "recordId", Store.text(r, "id"))) {
                    img.remove("recordId");
                    img.remove("uid");
                    images.add(img);
                }
                row.add("images", images);
                info.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("me", adminId.equals(Store.text(user, "uid")) ? 1 : 0);
            data.addProperty("img", Store.text(who, "img"));
            data.addProperty("username", Store.text(who, "name"));
            data.addProperty("role_name", Store.text(who, "postname"));
            // type: what the person is doing (their latest record, 1 trip / 2 leave); outside: their trips under way today
            List<JsonObject> own = store.where("debug_attendance", "uid", adminId);
            own.sort(Comparator.comparingLong((JsonObject r) -> seconds(Store.text(r, "start_time"))).reversed());
            data.addProperty("type", own.isEmpty() ? "1" : Store.text(own.get(0), "type"));
            data.addProperty("outside", own.stream().filter(r -> "1".equals(Store.text(r, "type")) && today(r)).count());
            data.add("recordInfo", info);
            return reply(OK, "成功", DebugProjectBackend.list(data));
        });
        // add (empty id) or change one of the user's own records
        route(server, "POST", "/addOrModifyRecord", (req, user) -> {
            String uid = Store.text(user, "uid");
            String id = req.param("id", "");
            JsonObject old = id.isEmpty() ? null : store.find("debug_attendance", "id", id);
            if (!id.isEmpty() && (old == null || !uid.equals(Store.text(old, "uid")))) return reply(FAIL, "记录不存在", null);
            long start = seconds(req.param("start_time"));
            long end = seconds(req.param("plan_end_time"));
            if (start == 0 || end == 0) return reply(FAIL, "开始时间和计划结束时间不能为空", null);
            if (end < start) return reply(FAIL, "计划结束时间不能小于开始时间", null);
            JsonObject r = new JsonObject();
            for (String f : new String[]{"type", "work_type", "province", "city", "county", "longitude", "latitude", "work_place",
                    "work_dest_type", "work_dest", "work_dest_id", "rest_type", "start_time", "plan_end_time", "actual_end_time", "content"}) {
                r.addProperty(f, req.param(f, ""));
            }
            if (old != null) {
                store.update("debug_attendance", "id", id, r);
                return reply(OK, "修改成功", null);
            }
            r.addProperty("uid", uid);
            r.addProperty("noUpload", false);
            store.insert("debug_attendance", "id", r);
            return reply(OK, "添加成功", null);
        });
        route(server, "POST", "/deleteRecord", (req, user) -> {
            JsonObject r = store.find("debug_attendance", "id", req.param("id"));
            if (r == null || !Store.text(user, "uid").equals(Store.text(r, "uid"))) return reply(FAIL, "记录不存在", null);
            store.delete("debug_attendance", "id", req.param("id"));
            for (JsonObject img : store.where("debug_attendance_imgs", "recordId", req.param("id"))) {
                store.delete("debug_attendance_imgs", "imgId", Store.text(img, "imgId"));
            }
            return reply(OK, "删除成功", null);
        });
        // photos of a record: upload (multipart imgs0, imgs1, ...), caption, delete
        route(server, "POST", "upload.example:8083", "/uploadImgs", (req, user) -> {
            JsonObject r = store.find("debug_attendance", "id", req.param("recordId"));
            if (r == null || !Store.text(user, "uid").equals(Store.text(r, "uid"))) return reply(FAIL, "记录不存在", null);
            if (req.files().isEmpty()) return reply(FAIL, "请选择图片", null);
            for (Req.Part part : req.files()) {
                JsonObject img = new JsonObject();
                img.add("recordId", r.get("id"));
                img.add("uid", r.get("uid"));
                img.addProperty("desc", req.param("desc", ""));
                img.addProperty("url", store.saveFile(req.baseUrl(), part.fileName, part.contentType, part.bytes));
                store.insert("debug_attendance_imgs", "imgId", img);
            }
            return reply(OK, "上传成功", null);
        });
        route(server, "POST", "/modifyImg", (req, user) -> {
            if (ownImage(store, req, user) == null) return reply(FAIL, "图片不存在", null);
            JsonObject change = new JsonObject();
            change.addProperty("desc", req.param("desc", ""));
            store.update("debug_attendance_imgs", "imgId", req.param("imgId"), change);
            return reply(OK, "修改成功", null);
        });
        route(server, "POST", "/deleteImg", (req, user) -> {
            if (ownImage(store, req, user) == null) return reply(FAIL, "图片不存在", null);
            store.delete("debug_attendance_imgs", "imgId", req.param("imgId"));
            return reply(OK, "删除成功", null);
        });
        // where the people on a trip today are -> MapDataBean (data: [{peopleCount, itemCount, address: [...]}])
        route(server, "POST", "/beWayOnBusinessMap", (req, user) -> {
            Map<String, JsonObject> places = new LinkedHashMap<>();
            List<String> projects = new ArrayList<>();
            int people = 0;
            for (JsonObject r : store.filter("debug_attendance", r -> today(r) && Store.text(r, "latitude") != null && !Store.text(r, "latitude").isEmpty())) {
                String latlng = "(" + Store.text(r, "latitude") + "," + Store.text(r, "longitude") + ")";
                JsonObject place = places.computeIfAbsent(latlng, k -> {
                    JsonObject p = new JsonObject();
                    p.addProperty("latlng", k);
                    p.add("position", r.get("work_place"));
                    p.addProperty("status", 1);
                    p.add("people", new JsonArray());
                    return p;
                });
                JsonObject who = store.find("debug_users", "uid", Store.text(r, "uid"));
                JsonObject project = store.find("debug_projects", "itemId", Store.text(r, "work_dest_id"));
                JsonObject one = new JsonObject();
                one.add("userId", r.get("uid"));
                one.addProperty("name", Store.text(who, "name"));
                one.add("itemName", r.get("work_dest"));
                one.addProperty("step", project == null || !project.has("currentNode") || project.getAsJsonArray("currentNode").size() == 0 ? ""
                        : Store.text(project.getAsJsonArray("currentNode").get(0).getAsJsonObject(), "NodeName"));
                one.addProperty("class", Store.text(who, "majorname"));
                place.getAsJsonArray("people").add(one);
                people++;
                if (!projects.contains(Store.text(r, "work_dest"))) projects.add(Store.text(r, "work_dest"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("peopleCount", people);
            data.addProperty("itemCount", projects.size());
            JsonArray address = new JsonArray();
            for (JsonObject p : places.values()) address.add(p);
            data.add("address", address);
            return reply(OK, "成功", DebugProjectBackend.list(data));
        });
        route(server, "GET", "/DebugOverallPlanningItem", (req, user) -> reply(OK, "成功", DebugBackend.array(store.all("debug_planning_items"))));
        // debug units to visit, by name -> DebugUnitNameBean (data: [{unitId, unitName}])
        route(server, "GET", "/purposeByDebugUnit", (req, user) -> {
            JsonArray data = new JsonArray();
            for (JsonObject u : store.filter("debug_units", u -> DebugBackend.like(Store.text(u, "unitName"), req.param("unitName")))) {
                JsonObject row = new JsonObject();
                row.add("unitId", u.get("unitId"));
                row.add("unitName", u.get("unitName"));
                data.add(row);
            }
            return reply(OK, "成功", data);
        });
        // an external user's unit contacts -> ContactListBean (data: [{id, name, post, phone1, phone2}])
        route(server, "GET", "/getUnitContactList", (req, user) -> {
            List<JsonObject> found = store.where("debug_unit_contacts", "uid", Store.text(user, "uid"));
            for (JsonObject c : found) c.remove("uid");
            return reply(OK, "成功", DebugBackend.array(Store.page(found, req.intParam("page", 1), PAGE_SIZE)));
        });
        route(server, "POST", "/addUnitContact", (req, user) -> {
            if (req.param("name", "").isEmpty() || req.param("phone1", "").isEmpty()) return reply(FAIL, "姓名和电话不能为空", null);
            JsonObject c = new JsonObject();
            c.addProperty("uid", Store.text(user, "uid"));
            for (String f : new String[]{"name", "post", "phone1", "phone2"}) c.addProperty(f, req.param(f, ""));
            store.insert("debug_unit_contacts", "id", c);
            return reply(OK, "添加成功", null);
        });
        route(server, "POST", "/editUnitContact", (req, user) -> {
            if (ownContact(store, req, user) == null) return reply(FAIL, "联系人不存在", null);
            JsonObject c = new JsonObject();
            for (String f : new String[]{"name", "post", "phone1", "phone2"}) c.addProperty(f, req.param(f, ""));
            store.update("debug_unit_contacts", "id", req.param("id"), c);
            return reply(OK, "修改成功", null);
        });
        route(server, "POST", "/deleteUnitContact", (req, user) -> {
            if (ownContact(store, req, user) == null) return reply(FAIL, "联系人不存在", null);
            store.delete("debug_unit_contacts", "id", req.param("id"));
            return reply(OK, "删除成功", null);
        });
        // the unit's certification pictures: its own rows and those it uploaded through the purchase picture screens
        route(server, "GET", "/getUnitImgs", (req, user) -> {
            List<JsonObject> imgs = store.where("debug_unit_imgs", "uid", Store.text(user, "uid"));
            for (JsonObject p : store.where("purchase_pictures", "admin_id", Store.text(user, "uid"))) {
                JsonObject img = new JsonObject();
                img.addProperty("uid", Store.text(user, "uid"));
                img.addProperty("url", Store.text(p, "picture"));
                imgs.add(img);
            }
            return reply(OK, "成功", DebugBackend.array(imgs));
        });
    }

    /** Records of one user (or everyone) matching the type, kind, month, date range and keyword filters. */
    private static List<JsonObject> matching(Store store, Req req, String uid) {
        String type = req.param("type", "");
        String workType = req.param("work_type", "");
        String restType = req.param("rest_type", "");
        int month = req.intParam("dmonth", 0);
        long from = seconds(req.param("stime", "").replace('-', '/') + " 00:00");
        long to = seconds(req.param("etime", "").replace('-', '/') + " 23:59");
        String key = req.param("key");
        return store.filter("debug_attendance", r -> {
            JsonObject who = store.find("debug_users", "uid", Store.text(r, "uid"));
            long start = seconds(Store.text(r, "start_time"));
            long end = seconds(Store.text(r, "plan_end_time"));
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(start * 1000);
            return (uid == null || uid.equals(Store.text(r, "uid")))
                    && (type.isEmpty() || type.equals(Store.text(r, "type")))
                    && (workType.isEmpty() || workType.equals(Store.text(r, "work_type")))
                    && (restType.isEmpty() || restType.equals(Store.text(r, "rest_type")))
                    && (month == 0 || c.get(Calendar.MONTH) + 1 == month)
                    && (from == 0 || end >= from) && (to == 0 || start <= to)
                    && (key == null || key.isEmpty() || DebugBackend.like(Store.text(who, "name"), key)
                    || DebugBackend.like(Store.text(r, "work_place"), key) || DebugBackend.like(Store.text(r, "work_dest"), key)
                    || DebugBackend.like(Store.text(r, "content"), key));
        });
    }

    private static boolean today(JsonObject r) {
        long now = System.currentTimeMillis() / 1000;
        long end = seconds(Store.text(r, "actual_end_time"));
        return seconds(Store.text(r, "start_time")) <= now && now <= (end != 0 ? end : seconds(Store.text(r, "plan_end_time")));
    }

    private static String unitName(Store store, JsonObject r) {
        if (!"2".equals(Store.text(r, "work_dest_type"))) return "";
        JsonObject unit = store.find("debug_units", "unitId", Store.text(r, "work_dest_id"));
        return unit == null ? Store.text(r, "work_dest") : Store.text(unit, "unitName");
    }

    private static JsonObject ownImage(Store store, Req req, JsonObject user) {
        JsonObject img = store.find("debug_attendance_imgs", "imgId", req.param("imgId"));
        return img != null && Store.text(user, "uid").equals(Store.text(img, "uid")) ? img : null;
    }

    private static JsonObject ownContact(Store store, Req req, JsonObject user) {
        JsonObject c = store.find("debug_unit_contacts", "id", req.param("id"));
        return c != null && Store.text(user, "uid").equals(Store.text(c, "uid")) ? c : null;
    }

    /** "yyyy/MM/dd HH:mm" as seconds since 1970, 0 when empty or unreadable. */
    static long seconds(String time) {
        if (time == null || time.trim().isEmpty()) return 0;
        try {
            return new SimpleDateFormat(TIME).parse(time.trim()).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
