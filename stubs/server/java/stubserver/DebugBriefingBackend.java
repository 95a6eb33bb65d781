/*
 * Server stand-in for the company's backends (not the real servers): the debug-system server's briefings on
 * the hosts the app calls them on (reports.example, api.example, pms.example, briefing.example; :8083):
 * project and department lists, details, prefill from a project, save / publish / revoke, history, one's own
 * briefings and their deletion. Table debug_weekly (IsType 0 project report, 1 O&M department weekly that
 * gathers the published project reports of its week; IsResss 0 draft, 1 published).
 * Envelope {code (1 = ok), msg, data}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.DayOfWeek;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;

import static stubserver.DebugBackend.FAIL;
import static stubserver.DebugBackend.OK;
import static stubserver.DebugBackend.reply;
import static stubserver.DebugProjectBackend.list;
import static stubserver.DebugProjectBackend.route;

public final class DebugBriefingBackend implements StubServer.Backend {

    static final String API = DebugBackend.HOSTS;
    static final String REPORTS = "reports.example:8083";
    static final String HISTORY = "pms.example:8083";
    static final String MINE = "briefing.example:8083";
    static final int PAGE_SIZE = 10;
    /** Days after publishing during which one may still delete one's own briefing. */
    static final int DELETE_DAYS = 3;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
    /** The fields a project report is saved with (ProjectWeeklySave). */
    static final String[] REPORT = {"DrivingManager", "DebugSub", "YearAndMonth", "Week", "WeekSatr", "WeekEnd",
            "CA", "CB", "CC", "CD", "CE", "CF", "ThisWeekFinish", "NextWeekFinish", "NeedCoordinate", "Developrop", "Memo"};

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        // published project reports and the reader's own drafts; OrderBy 1 = oldest first -> ProjectWeeklyListBean
        route(server, "GET", API, "/GetProjectWeeklyList", (req, user) ->
                reply(OK, "成功", page(store, req, w -> "0".equals(Store.text(w, "IsType"))
                        && ("1".equals(Store.text(w, "IsResss")) || Store.text(user, "uid").equals(Store.text(w, "HumanId")))
                        && DebugBackend.like(Store.text(w, "OwnProjName"), req.param("key")))));
        route(server, "GET", API, "/GetDepartmentWeeklyList", (req, user) ->
                reply(OK, "成功", page(store, req, w -> "1".equals(Store.text(w, "IsType")) && "1".equals(Store.text(w, "IsResss"))
                        && DebugBackend.like(Store.text(w, "OwnProjName"), req.param("key")))));
        // IsType 0: one report -> WeeklyDetailedBean; IsType 1: a department weekly with its reports, filtered by
        // project name (key) and sorted by time (sort asc / desc) -> WeeklyDetailedYWBean
        route(server, "GET", API, "/GetWeeklyDetailed", (req, user) -> {
            JsonObject w = store.find("debug_weekly", "Id", req.param("Id"));
            if (w == null) return reply(FAIL, "简报不存在", null);
            if (!"1".equals(req.param("IsType"))) return reply(OK, "成功", list(w));
            JsonObject d = new JsonObject();
            for (String f : new String[]{"Id", "NeedCoordinate", "Week", "WeekSatr", "WeekEnd"}) d.add(f, w.get(f));
            d.add("YearMonth", w.get("YearAndMonth"));
            List<JsonObject> reports = reportsOf(store, w);
            reports.removeIf(r -> !DebugBackend.like(Store.text(r, "OwnProjName"), req.param("key")));
            Comparator<JsonObject> byTime = Comparator.comparing(r -> Store.text(r, "RegDate"));
            reports.sort("desc".equals(req.param("sort")) ? byTime.reversed() : byTime);
            JsonArray rows = new JsonArray();
            for (JsonObject r : reports) rows.add(withState(store, r));
            d.add("List", rows);
            return reply(OK, "成功", list(d));
        });
        // what a new report of a project starts from: its people and milestone dates, this week, and last
        // report's plan as this week's work -> ProjectWeeklyzationBean
        route(server, "GET", REPORTS, "/ProjectWeeklyzation", (req, user) -> {
            JsonObject p = store.find("debug_projects", "itemId", req.param("ProjectId"));
            if (p == null) return reply(FAIL, "项目不存在", null);
            List<JsonObject> reports = store.filter("debug_weekly", w -> "0".equals(Store.text(w, "IsType"))
                    && Store.text(p, "itemId").equals(Store.text(w, "OwnProjId")));
            reports.sort(Comparator.comparing((JsonObject w) -> Store.text(w, "RegDate")).reversed());
            JsonObject last = reports.isEmpty() ? new JsonObject() : reports.get(0);
            LocalDate today = LocalDate.now();
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            JsonObject d = new JsonObject();
            d.add("DrivingManager", p.get("DrivingManagerName"));
            d.add("DebugSub", p.get("DebugUnitName"));
            d.addProperty("HumanCount", last.has("HumanCount") ? last.get("HumanCount").getAsInt() : 0);
            d.addProperty("YearAndMonth", today.format(DateTimeFormatter.ofPattern("yyyy/MM")));
            d.addProperty("Week", (monday.getDayOfMonth() - 1) / 7 + 1);
            d.addProperty("WeekSatr", monday.format(DATE));
            d.addProperty("WeekEnd", monday.plusDays(6).format(DATE));
            for (String f : new String[]{"CA", "CB", "CC", "CD", "CE", "CF"}) d.add(f, last.get(f));
            d.add("ThisWeekFinish", last.get("NextWeekFinish"));
            return reply(OK, "成功", list(d));
        });
        route(server, "GET", REPORTS, "/purposeByItemName", (req, user) ->
                reply(OK, "成功", DebugProjectBackend.projectNames(store, store.all("debug_projects"))));
        // save a project report as a draft: one's own by Id, else a new one (editing a published report from its
        // detail saves a new version; the old one stays in the history); a second draft of the same project and
        // week is refused -> ProjectWeeklySaveBean (data: [{id}])
        route(server, "POST", REPORTS, "/ProjectWeeklySave", (req, user) -> {
            String id = req.param("Id");
            JsonObject p = store.find("debug_projects", "itemId", req.param("ProjectId"));
            if (p == null) return reply(FAIL, "请选择项目", null);
            for (JsonObject w : store.where("debug_weekly", "OwnProjId", Store.text(p, "itemId"))) {
                if (!Store.text(w, "Id").equals(id) && "0".equals(Store.text(w, "IsResss"))
                        && Store.text(w, "YearAndMonth").equals(req.param("YearAndMonth")) && Store.text(w, "Week").equals(req.param("Week"))) {
                    return reply(OK, "此简报已存在！", null);
                }
            }
            JsonObject w = new JsonObject();
            for (String f : REPORT) w.addProperty(f, req.param(f, ""));
            w.addProperty("HumanCount", req.intParam("HumanCount", 0));
            w.addProperty("isUpload", req.intParam("isUpload", 0));
            w.addProperty("OwnProjId", Store.text(p, "itemId"));
            w.addProperty("OwnProjName", Store.text(p, "itemName"));
            w.addProperty("RegDate", LocalDateTime.now().format(TIME));
            if (id != null && !id.isEmpty()) {
                JsonObject old = store.find("debug_weekly", "Id", id);
                if (old == null) return reply(FAIL, "简报不存在", null);
                if (!Store.text(old, "HumanId").equals(Store.text(user, "uid"))) return reply(FAIL, "只能修改自己的简报", null);
                store.update("debug_weekly", "Id", id, w);
            } else {
                w.addProperty("IsType", "0");
                w.addProperty("HumanId", Store.text(user, "uid"));
                w.addProperty("RegHumName", Store.text(user, "name"));
                w.addProperty("IsResss", "0");
                id = Store.text(store.insert("debug_weekly", "Id", w), "Id");
            }
            JsonObject saved = new JsonObject();
            saved.addProperty("id", id);
            return reply(OK, "保存成功", list(saved));
        });
        // the department weekly of this week, by the signed-in user (a new one, or the one with Id), with its
        // coordination text
        route(server, "POST", REPORTS, "/DepartmentWeeklySave", (req, user) -> {
            String id = req.param("Id");
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            JsonObject w = new JsonObject();
            w.addProperty("RegDate", LocalDateTime.now().format(TIME));
            w.addProperty("NeedCoordinate", req.param("NeedCoordinate", ""));
            if (id != null && !id.isEmpty()) {
                return store.update("debug_weekly", "Id", id, w) == null ? reply(FAIL, "简报不存在", null) : reply(OK, "保存成功", null);
            }
            int week = (monday.getDayOfMonth() - 1) / 7 + 1;
            w.addProperty("IsType", "1");
            w.addProperty("OwnProjId", "");
            w.addProperty("OwnProjName", "运维部调试简报 " + monday.getYear() + "年" + monday.getMonthValue() + "月第" + week + "周");
            w.addProperty("HumanId", Store.text(user, "uid"));
            w.addProperty("RegHumName", Store.text(user, "name"));
            w.addProperty("YearAndMonth", monday.format(DateTimeFormatter.ofPattern("yyyy/MM")));
            w.addProperty("Week", String.valueOf(week));
            w.addProperty("WeekSatr", monday.format(DATE));
            w.addProperty("WeekEnd", monday.plusDays(6).format(DATE));
            w.addProperty("IsResss", "1");
            store.insert("debug_weekly", "Id", w);
            return reply(OK, "保存成功", null);
        });
        route(server, "GET", REPORTS, "/AnnounceWeeklyPersonal", (req, user) -> publish(store, user, req.param("Id"), "1"));
        route(server, "GET", API, "/RevokeAnnounceWeeklyPersonal", (req, user) -> publish(store, user, req.param("Id"), "0"));
        // publish with the coordination text
        route(server, "GET", API, "/ReleaseWeeklyPersonal", (req, user) -> {
            JsonObject change = new JsonObject();
            change.addProperty("NeedCoordinate", req.param("NeedCoordinate", ""));
            change.addProperty("IsResss", "1");
            return store.update("debug_weekly", "Id", req.param("Id"), change) == null
                    ? reply(FAIL, "简报不存在", null) : reply(OK, "发布成功", null);
        });
        // the other published briefings of the same project (or the other department weeklies) -> ProjectWeeklyPersonalListBean
        route(server, "GET", HISTORY, "/GetDebugGroupWeeklyHistory", (req, user) -> history(store, req, "0"));
        route(server, "GET", HISTORY, "/GetDeprtDebugGroupWeeklyHistory", (req, user) -> history(store, req, "1"));
        // one's own briefings, newest first -> ProjectWeeklyPersonalListBean (isdelete 1 while still deletable)
        route(server, "GET", MINE, "/GetWeeklyPersonalList", (req, user) -> {
            String me = req.param("HumanId", Store.text(user, "uid"));
            List<JsonObject> mine = store.filter("debug_weekly", w -> me.equals(Store.text(w, "HumanId"))
                    && DebugBackend.like(Store.text(w, "OwnProjName"), req.param("Query")));
            Comparator<JsonObject> byTime = Comparator.comparing(w -> Store.text(w, "RegDate"));
            mine.sort("asc".equals(req.param("OrderBy")) ? byTime : byTime.reversed());
            JsonArray data = new JsonArray();
            for (JsonObject w : Store.page(mine, req.intParam("page", 1), PAGE_SIZE)) {
                JsonObject row = personalRow(w);
                row.addProperty("isdelete", deletable(w) ? 1 : 0);
                data.add(row);
            }
            return reply(OK, "成功", data);
        });
        // delete one's own briefing: drafts always, published ones within DELETE_DAYS
        route(server, "GET", API, "/deleteWeeklyPersonalList", (req, user) -> {
            JsonObject w = store.find("debug_weekly", "Id", req.param("WeekId"));
            if (w == null || !Store.text(w, "IsType").equals(req.param("IsType", Store.text(w, "IsType")))) return reply(FAIL, "简报不存在", null);
            if (!Store.text(w, "HumanId").equals(Store.text(user, "uid"))) return reply(FAIL, "不可删除他人的简报", null);
            if (!deletable(w)) return reply(FAIL, "此简报已超过可删除时间，不可删除", null);
            store.delete("debug_weekly", "Id", Store.text(w, "Id"));
            return reply(OK, "删除成功", null);
        });
    }

    /** A list row (ProjectWeeklyListBean.DataBeanX): Count = the reports a department weekly gathers. */
    static JsonObject row(Store store, JsonObject w) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"Id", "IsType", "OwnProjName", "RegHumName", "RegDate", "YearAndMonth", "Week", "IsResss"}) {
            row.add(f, w.get(f));
        }
        JsonObject author = store.find("debug_users", "uid", Store.text(w, "HumanId"));
        row.addProperty("img", author == null ? "" : Store.text(author, "img"));
        row.addProperty("Count", String.valueOf("1".equals(Store.text(w, "IsType")) ? reportsOf(store, w).size() : 0));
        return row;
    }

    private static Object page(Store store, Req req, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> found = store.filter("debug_weekly", test);
        Comparator<JsonObject> byTime = Comparator.comparing(w -> Store.text(w, "RegDate"));
        found.sort("1".equals(req.param("OrderBy")) ? byTime : byTime.reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject w : Store.page(found, req.intParam("page", 1), PAGE_SIZE)) rows.add(row(store, w));
        JsonArray data = new JsonArray();
        if (rows.size() > 0) {
            JsonObject block = new JsonObject();
            block.addProperty("Count", found.size());
            block.add("data", rows);
            data.add(block);
        }
        return data;
    }

    /** The published project reports of a department weekly's week. */
    /**
     * A project report as the department weekly lists it: with its project's debug state (TSstate), the current node,
     * and how many of its scheduled tools have arrived (Equipment, percent).
     */
    private static JsonObject withState(Store store, JsonObject report) {
        JsonObject r = report.deepCopy();
        JsonObject p = store.find("debug_projects", "itemId", Store.text(report, "OwnProjId"));
        String state = "";
        if (p != null && "1".equals(Store.text(p, "IsClosing"))) {
            state = "已完成";
        } else if (p != null && p.has("currentNode") && p.getAsJsonArray("currentNode").size() > 0) {
            JsonArray nodes = p.getAsJsonArray("currentNode");
            state = java.util.Objects.toString(Store.text(nodes.get(nodes.size() - 1).getAsJsonObject(), "NodeName"), "");
        }
        r.addProperty("TSstate", state);
        // the share of the project's scheduled tools and devices that have arrived (received), in percent
        int scheduled = 0, received = 0;
        for (JsonObject plan : store.where("debug_resource_sched", "ProjId", Store.text(report, "OwnProjId"))) {
            for (JsonObject d : store.where("debug_sched_details", "ResourceSchedId", Store.text(plan, "Id"))) {
                scheduled++;
                if ("1".equals(Store.text(d, "IsReceive"))) received++;
            }
        }
        r.addProperty("Equipment", scheduled == 0 ? 0 : received * 100 / scheduled);
        return r;
    }

    static List<JsonObject> reportsOf(Store store, JsonObject dept) {
        return store.filter("debug_weekly", r -> "0".equals(Store.text(r, "IsType")) && "1".equals(Store.text(r, "IsResss"))
                && Store.text(dept, "YearAndMonth").equals(Store.text(r, "YearAndMonth")) && Store.text(dept, "Week").equals(Store.text(r, "Week")));
    }

    private static Object publish(Store store, JsonObject user, String id, String state) {
        JsonObject w = store.find("debug_weekly", "Id", id);
        if (w == null) return reply(FAIL, "简报不存在", null);
        if (!Store.text(w, "HumanId").equals(Store.text(user, "uid"))) return reply(FAIL, "只能操作自己的简报", null);
        JsonObject change = new JsonObject();
        change.addProperty("IsResss", state);
        if ("1".equals(state)) change.addProperty("RegDate", LocalDateTime.now().format(TIME));
        store.update("debug_weekly", "Id", id, change);
        return reply(OK, "1".equals(state) ? "发布成功" : "撤销成功", null);
    }

    private static Object history(Store store, Req req, String type) {
        JsonObject w = store.find("debug_weekly", "Id", req.param("Id"));
        if (w == null) return reply(FAIL, "简报不存在", null);
        String query = req.param("Query");
        List<JsonObject> others = store.filter("debug_weekly", o -> type.equals(Store.text(o, "IsType")) && "1".equals(Store.text(o, "IsResss"))
                && !Store.text(o, "Id").equals(Store.text(w, "Id"))
                && ("1".equals(type) || Store.text(w, "OwnProjId").equals(Store.text(o, "OwnProjId")))
                && (DebugBackend.like(Store.text(o, "OwnProjName"), query) || DebugBackend.like(Store.text(o, "RegHumName"), query)));
        others.sort(Comparator.comparing((JsonObject o) -> Store.text(o, "RegDate")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject o : others) data.add(personalRow(o));
        return reply(OK, "成功", data);
    }

    private static JsonObject personalRow(JsonObject w) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"Id", "IsType", "OwnProjName", "RegHumName", "RegDate", "YearAndMonth", "Week", "IsResss"}) {
            row.add(f, w.get(f));
        }
        return row;
    }

    private static boolean deletable(JsonObject w) {
        if (!"1".equals(Store.text(w, "IsResss"))) return true;
        LocalDateTime published = LocalDateTime.parse(Store.text(w, "RegDate"), TIME);
        return ChronoUnit.DAYS.between(published, LocalDateTime.now()) < DELETE_DAYS;
    }
}
