/*
 * Server stand-in for the company's backends (not the real servers): O&M attendance and the "mine" page
 * (omp.example, /mis-operations/...). Punches are kept in table om_punches ({id, userId, projectId,
 * punchType 1 = start / 2 = end, punchTime yyyy-MM-dd HH:mm, workforceTime = the work day, address,
 * outWork, forced}); rules and punch place per project in om_attendance_rules; requests (leave, trip,
 * card replacement, ...) in om_approvals; scores in om_scores; announcements in om_announcements.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.OmBackend.DAY;
import static stubserver.OmBackend.FAIL;
import static stubserver.OmBackend.MINUTE;
import static stubserver.OmBackend.OK;
import static stubserver.OmBackend.expired;
import static stubserver.OmBackend.reply;
import static stubserver.OmBackend.user;

public final class OmWorkBackend implements StubServer.Backend {

    private static final String W = "/mis-operations/app/work/";

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        String hosts = OmBackend.HOSTS;
        // the punch place of the project -> OmPunchAddressBean (data: {latitude, longitude, scope})
        server.route("GET", hosts, W + "addressDetails", req -> {
            if (user(store, req) == null) return expired();
            JsonObject rule = store.find("om_attendance_rules", "projectId", req.param("projectId"));
            if (rule == null) return reply(FAIL, "该项目未配置考勤地点", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("latitude", Store.text(rule, "latitude"));
            data.put("longitude", Store.text(rule, "longitude"));
            data.put("scope", Double.parseDouble(Store.text(rule, "scope")));
            return reply(OK, null, data);
        });
        // the attendance rules of the project -> OmAttendanceRulesBean
        server.route("GET", hosts, W + "workRecordRule", req -> {
            if (user(store, req) == null) return expired();
            JsonObject rule = store.find("om_attendance_rules", "projectId", req.param("projectId"));
            if (rule == null) return reply(FAIL, "该项目未配置考勤规则", null);
            rule.remove("latitude");
            rule.remove("longitude");
            return reply(OK, null, rule);
        });
        // the user's last two punches in the project, oldest first -> OmPunchNewRecordBean
        server.route("GET", hosts, W + "getBeforeWorkRecord", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            List<JsonObject> punches = punches(store, Store.text(user, "id"), req.param("projectId"));
            return reply(OK, null, punches.subList(Math.max(0, punches.size() - 2), punches.size()));
        });
        // when the work day started (its start punch) -> OmPunchWorkTimeBean (data: yyyy-MM-dd HH:mm)
        server.route("GET", hosts, W + "getOffWorkTime", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            String day = req.param("workforceTime");
            for (JsonObject p : punches(store, Store.text(user, "id"), req.param("projectId"))) {
                if ("1".equals(Store.text(p, "punchType")) && day != null && day.equals(Store.text(p, "workforceTime"))) {
                    return reply(OK, null, Store.text(p, "punchTime"));
                }
            }
            return reply(OK, null, null);
        });
        // a new start (1) or end (2) punch -> OmBaseResultBean
        server.route("POST", hosts, W + "addWorkRecord", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            return punch(store, user, req, null);
        });
        // an end punch for a chosen work day, after 8 hours or more -> OmBaseResultBean
        server.route("POST", hosts, W + "forceWorkRecord", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            String day = req.param("workforceTime");
            if (day == null || !day.matches("\\d{4}-\\d{2}-\\d{2}")) return reply(FAIL, "请选择考勤日期", null);
            return punch(store, user, req, day);
        });
        // moves an end punch to now -> OmBaseResultBean
        server.route("POST", hosts, W + "updateWorkRecord", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject punch = store.find("om_punches", "id", req.param("id"));
            if (punch == null || !Store.text(user, "id").equals(Store.text(punch, "userId")) || !"2".equals(Store.text(punch, "punchType"))) {
                return reply(FAIL, "打卡记录不存在", null);
            }
            JsonObject changes = new JsonObject();
            changes.addProperty("punchTime", LocalDateTime.now().format(MINUTE));
            changes.addProperty("address", req.param("address"));
            changes.addProperty("outWork", req.intParam("outWork", 0));
            store.update("om_punches", "id", req.param("id"), changes);
            return reply(OK, "打卡已更新", null);
        });
        // card replacements left this month -> AppCardNumBean (data: number)
        server.route("GET", hosts, "/mis-operations/app/cardReplacement/cardReplacementNum", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject rule = store.find("om_attendance_rules", "projectId", req.param("projectId"));
            if (rule == null) return reply(FAIL, "该项目未配置考勤规则", null);
            String month = YearMonth.now().toString();
            int used = store.filter("om_approvals", a -> "3".equals(Store.text(a, "type"))
                    && Store.text(user, "id").equals(Store.text(a, "userId"))
                    && req.param("projectId", "").equals(Store.text(a, "projectId"))
                    && !"4".equals(Store.text(a, "status"))
                    && Store.text(a, "createTime").startsWith(month)).size();
            return reply(OK, null, Math.max(0, Integer.parseInt(Store.text(rule, "cardReplacementNum")) - used));
        });
        // this week's attendance counted by kind -> AttendanceBean (data: [{type, workRecordVoList, businessAndLeaveVoList}])
        server.route("GET", hosts, W + "myWorkRecord", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            return reply(OK, null, week(store, user, req.param("projectId")));
        });
        // the user's requests of a status, newest first -> OmApprovalBean (data: {records})
        server.route("POST", hosts, "/mis-operations/app/business/appBusinessLeavePageList", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            String status = req.param("status");
            List<JsonObject> list = store.filter("om_approvals", a -> Store.text(user, "id").equals(Store.text(a, "userId"))
                    && req.param("projectId", "").equals(Store.text(a, "projectId"))
                    && (status == null || status.equals(Store.text(a, "status"))));
            list.sort(Comparator.comparing((JsonObject a) -> Store.text(a, "createTime")).reversed());
            return reply(OK, null, OmBackend.page(list, req.intParam("index", 1), req.intParam("size", 10)));
        });
        // the user's score of a month -> ScoreBean (data: {myScore})
        server.route("GET", hosts, "/mis-operations/score/getMyScore", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            String month = req.param("taskDate");
            List<JsonObject> scores = store.filter("om_scores", s -> Store.text(user, "id").equals(Store.text(s, "userId"))
                    && req.param("projectId", "").equals(Store.text(s, "projectId")));
            int sum = 100;
            for (JsonObject s : scores) {
                if (month != null && Store.text(s, "time").startsWith(month)) sum += s.get("score").getAsInt();
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("myScore", String.valueOf(sum));
            return reply(OK, null, data);
        });
        // announcements waiting for this user in the project -> NoticePendingBean (data: {total})
        server.route("POST", hosts, "/mis-operations/app/announcement/appAnnouncementList", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            List<JsonObject> pending = store.filter("om_announcements", n -> req.param("projectId", "").equals(Store.text(n, "projectId"))
                    && Store.contains(n, "pendingUserIds", Store.text(user, "id")));
            Map<String, Object> data = OmBackend.page(pending, req.intParam("index", 1), req.intParam("size", 10));
            return reply(OK, null, data);
        });
        // turns the project's shift pattern into work records for a date range -> StringDataBean (data: text)
        server.route("GET", hosts, "/mis-operations/workRecord/getWorkRecordByProjectId", req -> {
            if (user(store, req) == null) return expired();
            JsonObject rule = store.find("om_attendance_rules", "projectId", req.param("projectId"));
            if (rule == null) return reply(FAIL, "该项目未配置排班", null);
            LocalDate begin;
            LocalDate end;
            try {
                begin = LocalDate.parse(req.param("beginTime"), DAY);
                end = LocalDate.parse(req.param("endTime"), DAY);
            } catch (RuntimeException e) {
                return reply(FAIL, "同步日期不正确", null);
            }
            int days = 0;
            for (LocalDate d = begin; !d.isAfter(end); d = d.plusDays(1)) {
                if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) continue;
                String day = d.format(DAY);
                if (store.filter("om_shifts", s -> req.param("projectId").equals(Store.text(s, "projectId")) && day.equals(Store.text(s, "day"))).isEmpty()) {
                    JsonObject shift = new JsonObject();
                    shift.addProperty("projectId", req.param("projectId"));
                    shift.addProperty("day", day);
                    shift.addProperty("goWorkTime", Store.text(rule, "goWorkTime"));
                    shift.addProperty("ofWorkTime", Store.text(rule, "ofWorkTime"));
                    store.insert("om_shifts", "id", shift);
                    days++;
                }
            }
            return reply(OK, null, "已同步" + days + "天排班数据");
        });
    }

    /** The user's punches in a project, oldest first. */
    static List<JsonObject> punches(Store store, String userId, String projectId) {
        List<JsonObject> list = store.filter("om_punches", p -> userId.equals(Store.text(p, "userId"))
                && String.valueOf(projectId).equals(Store.text(p, "projectId")));
        list.sort(Comparator.comparing((JsonObject p) -> Store.text(p, "punchTime")).thenComparing(p -> Integer.parseInt(Store.text(p, "id"))));
        return list;
    }

    /**
     * A start punch needs the last work day closed; an end punch closes the open work day (or, forced,
     * the day named). The punch time is now.
     */
    private static Object punch(Store store, JsonObject user, Req req, String forcedDay) {
        String userId = Store.text(user, "id");
        String projectId = req.param("projectId");
        if (store.find("om_attendance_rules", "projectId", projectId) == null) return reply(FAIL, "该项目未配置考勤规则", null);
        int type = forcedDay != null ? 2 : req.intParam("punchType", 0);
        if (type != 1 && type != 2) return reply(FAIL, "打卡类型不正确", null);
        List<JsonObject> punches = punches(store, userId, projectId);
        JsonObject last = punches.isEmpty() ? null : punches.get(punches.size() - 1);
        boolean open = last != null && "1".equals(Store.text(last, "punchType"));
        LocalDateTime now = LocalDateTime.now();
        JsonObject punch = new JsonObject();
        if (type == 1) {
            if (open && Store.text(last, "workforceTime").equals(now.format(DAY))) return reply(FAIL, "今日已打上班卡，请勿重复打卡", null);
            punch.addProperty("workforceTime", now.format(DAY));
        } else {
            if (forcedDay == null && !open) return reply(FAIL, "请先打上班卡", null);
            punch.addProperty("workforceTime", forcedDay != null ? forcedDay : Store.text(last, "workforceTime"));
        }
        punch.addProperty("userId", userId);
        punch.addProperty("projectId", projectId);
        punch.addProperty("punchType", type);
        punch.addProperty("punchTime", now.format(MINUTE));
        punch.addProperty("address", req.param("address"));
        punch.addProperty("outWork", req.intParam("outWork", 0));
        punch.addProperty("forced", forcedDay != null ? 1 : 0);
        store.insert("om_punches", "id", punch);
        return reply(OK, "打卡成功", null);
    }

    /**
     * This week's work days of the user: 1 normal, 2 late, 3 left early (work records), 4 missing end
     * punch and 5 business trip (requests).
     */
    private static List<Map<String, Object>> week(Store store, JsonObject user, String projectId) {
        String userId = Store.text(user, "id");
        JsonObject rule = store.find("om_attendance_rules", "projectId", projectId);
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        Map<Integer, List<Object>> byType = new LinkedHashMap<>();
        for (int t = 1; t <= 5; t++) byType.put(t, new ArrayList<>());
        Map<String, JsonObject[]> days = new LinkedHashMap<>();
        for (JsonObject p : punches(store, userId, projectId)) {
            LocalDate day = LocalDate.parse(Store.text(p, "workforceTime"), DAY);
            if (day.isBefore(monday)) continue;
            JsonObject[] pair = days.computeIfAbsent(Store.text(p, "workforceTime"), k -> new JsonObject[2]);
            pair["1".equals(Store.text(p, "punchType")) ? 0 : 1] = p;
        }
        for (Map.Entry<String, JsonObject[]> e : days.entrySet()) {
            JsonObject go = e.getValue()[0];
            JsonObject off = e.getValue()[1];
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("workforceTime", e.getKey());
            record.put("userId", userId);
            record.put("userName", Store.text(user, "fullName"));
            record.put("projectId", projectId);
            record.put("goId", go == null ? null : Store.text(go, "id"));
            record.put("workWorkPunchTime", go == null ? null : Store.text(go, "punchTime"));
            record.put("offId", off == null ? null : Store.text(off, "id"));
            record.put("offWorkPunchTime", off == null ? null : Store.text(off, "punchTime"));
            if (go == null || off == null) {
                if (!e.getKey().equals(OmBackend.today())) byType.get(4).add(record);
                continue;
            }
            LocalTime start = LocalDateTime.parse(Store.text(go, "punchTime"), MINUTE).toLocalTime();
            LocalTime end = LocalDateTime.parse(Store.text(off, "punchTime"), MINUTE).toLocalTime();
            boolean late = rule != null && start.isAfter(LocalTime.parse(Store.text(rule, "goWorkTime")).plusMinutes(Long.parseLong(Store.text(rule, "lateTime"))));
            boolean early = rule != null && "0".equals(Store.text(off, "forced"))
                    && end.isBefore(LocalTime.parse(Store.text(rule, "ofWorkTime")).minusMinutes(Long.parseLong(Store.text(rule, "earlyTime"))));
            byType.get(late ? 2 : early ? 3 : 1).add(record);
        }
        for (JsonObject trip : store.filter("om_approvals", a -> "2".equals(Store.text(a, "type")) && "2".equals(Store.text(a, "status"))
                && userId.equals(Store.text(a, "userId")) && String.valueOf(projectId).equals(Store.text(a, "projectId")))) {
            if (!LocalDate.parse(Store.text(trip, "endTime").substring(0, 10), DAY).isBefore(monday)) byType.get(5).add(trip);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : byType.entrySet()) {
            Map<String, Object> kind = new LinkedHashMap<>();
            kind.put("type", e.getKey());
            kind.put(e.getKey() <= 3 ? "workRecordVoList" : "businessAndLeaveVoList", e.getValue());
            out.add(kind);
        }
        return out;
    }
}
