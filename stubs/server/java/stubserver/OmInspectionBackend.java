/*
 * Server stand-in for the company's backends (not the real servers): O&M patrol inspections (type "1",
 * by area) and spot checks (type "2", by device) on omp.example, /production/... Tables:
 * om_inspection_tasks ({id, type, projectId, taskName, planStartTime, planEndTime, toBeUserIds, taskStatus,
 * routeId, startTime, finishTime}), om_inspection_records (the areas / devices of a task), om_check_items
 * (what is checked at a record, with its standard value), om_routes (preparation steps and route picture),
 * om_inspection_results and om_abnormal_alarms (what the inspectors sent).
 * Task status: 未开始, 等待执行, 正在执行 (after startWork), 已完成 (every item has a result), 执行超时,
 * 超时未执行, 已取消.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.OmBackend.FAIL;
import static stubserver.OmBackend.OK;
import static stubserver.OmBackend.SECOND;
import static stubserver.OmBackend.expired;
import static stubserver.OmBackend.reply;
import static stubserver.OmBackend.user;

public final class OmInspectionBackend implements StubServer.Backend {

    private static final String C = "/production/appInspectionController/";

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        String hosts = OmBackend.HOSTS;
        // today's tasks of the project -> OmInspectionListBean (data: {records})
        server.route("POST", hosts, "/production/inspect/patrolNowDayInspectionList", req -> today(store, req, "1"));
        server.route("POST", hosts, "/production/inspect/spotCheckNowDayList", req -> today(store, req, "2"));
        // every task of the project, filtered by status text, plan date and name, paged -> OmInspectionListBean
        server.route("POST", hosts, "/production/inspect/patrolInspectionList", req -> history(store, req, "1"));
        server.route("POST", hosts, "/production/inspect/spotCheckList", req -> history(store, req, "2"));
        // the areas / devices of a task with their check items and how many are still unchecked -> OmDeviceListBean
        server.route("POST", hosts, C + "deviceList", req -> {
            if (user(store, req) == null) return expired();
            JsonObject task = store.find("om_inspection_tasks", "id", req.param("taskId"));
            if (task == null) return reply(FAIL, "任务不存在", null);
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject record : store.where("om_inspection_records", "taskId", Store.text(task, "id"))) {
                JsonArray items = new JsonArray();
                int open = 0;
                for (JsonObject item : store.where("om_check_items", "recordId", Store.text(record, "id"))) {
                    if (result(store, Store.text(task, "id"), Store.text(item, "id")) == null) open++;
                    item.remove("recordId");
                    items.add(item);
                }
                record.addProperty("routeId", Store.text(task, "routeId"));
                record.addProperty("count", open);
                record.add("projectList", items);
                records.add(record);
            }
            return reply(OK, null, OmBackend.page(records, req.intParam("current", 1), req.intParam("size", 10)));
        });
        // an assigned inspector starts the task -> OmBaseResultBean
        server.route("GET", hosts, C + "startWork", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject task = store.find("om_inspection_tasks", "id", req.param("taskId"));
            if (task == null) return reply(FAIL, "任务不存在", null);
            if (!Store.contains(task, "toBeUserIds", Store.text(user, "id"))) return reply(FAIL, "您不是该任务的执行人", null);
            String status = Store.text(task, "taskStatus");
            if ("正在执行".equals(status)) return reply(OK, null, null);
            if (!"等待执行".equals(status)) return reply(FAIL, "该任务" + status + "，不能开始", null);
            JsonObject changes = new JsonObject();
            changes.addProperty("taskStatus", "正在执行");
            changes.addProperty("startTime", OmBackend.now());
            store.update("om_inspection_tasks", "id", Store.text(task, "id"), changes);
            return reply(OK, null, null);
        });
        // the result of one check item -> CheckResultBean; the last one completes the task
        server.route("POST", hosts, C + "inspectionResults", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject task = store.find("om_inspection_tasks", "id", req.param("taskId"));
            if (task == null) return reply(FAIL, "任务不存在", null);
            if (!Store.contains(task, "toBeUserIds", Store.text(user, "id"))) return reply(FAIL, "您不是该任务的执行人", null);
            String status = Store.text(task, "taskStatus");
            if (!"正在执行".equals(status) && !"等待执行".equals(status)) return reply(FAIL, "该任务" + status + "，不能提交结果", null);
            JsonObject item = store.find("om_check_items", "id", req.param("id"));
            if (item == null || !itemIds(store, task).contains(Store.text(item, "id"))) return reply(FAIL, "检查项不属于该任务", null);
            String value = req.param("value", "").trim();
            if (value.isEmpty()) return reply(FAIL, "请输入检查结果", null);
            String file = req.param("file");
            if (file != null && OmBackend.storedFile(store, file) == null) return reply(FAIL, "文件不存在", null);
            JsonObject result = new JsonObject();
            result.addProperty("taskId", Store.text(task, "id"));
            result.addProperty("checkItemId", Store.text(item, "id"));
            result.addProperty("value", value);
            result.addProperty("file", file);
            result.addProperty("userId", Store.text(user, "id"));
            result.addProperty("time", OmBackend.now());
            JsonObject old = result(store, Store.text(task, "id"), Store.text(item, "id"));
            if (old != null) store.update("om_inspection_results", "id", Store.text(old, "id"), result);
            else store.insert("om_inspection_results", "id", result);
            JsonObject changes = new JsonObject();
            if ("等待执行".equals(status)) {
                changes.addProperty("taskStatus", "正在执行");
                changes.addProperty("startTime", OmBackend.now());
            }
            if ("1".equals(req.param("isLastOne")) && openItems(store, task) == 0) complete(changes);
            if (changes.size() > 0) store.update("om_inspection_tasks", "id", Store.text(task, "id"), changes);
            return reply(OK, null, null);
        });
        // closes a task whose items all have results -> OmBaseResultBean
        server.route("POST", hosts, C + "closedLoopResults", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject task = store.find("om_inspection_tasks", "id", req.param("taskId"));
            if (task == null) return reply(FAIL, "任务不存在", null);
            if (!Store.contains(task, "toBeUserIds", Store.text(user, "id"))) return reply(FAIL, "您不是该任务的执行人", null);
            int open = openItems(store, task);
            if (open > 0) return reply(FAIL, "还有" + open + "项未检查，不能闭环", null);
            if (!"已完成".equals(Store.text(task, "taskStatus"))) {
                JsonObject changes = new JsonObject();
                complete(changes);
                store.update("om_inspection_tasks", "id", Store.text(task, "id"), changes);
            }
            return reply(OK, null, null);
        });
        // an abnormal item with its picture, optionally handled on site -> OmBaseResultBean
        server.route("POST", hosts, C + "abnormalAlarm", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject task = store.find("om_inspection_tasks", "id", req.param("taskId"));
            if (task == null) return reply(FAIL, "任务不存在", null);
            if (!itemIds(store, task).contains(req.param("projId"))) return reply(FAIL, "检查项不属于该任务", null);
            for (String f : new String[]{"value1", "value2", "value3"}) {
                if (req.param(f, "").trim().isEmpty()) return reply(FAIL, "请填写完整的异常信息", null);
            }
            JsonObject alarm = new JsonObject();
            for (String f : new String[]{"taskId", "type", "projId", "projName", "objectName", "objectId", "value1", "value2", "value3",
                    "file", "reserve2", "reserve3", "areaId", "deviceId"}) {
                alarm.addProperty(f, req.param(f));
            }
            alarm.addProperty("processing", req.intParam("processing", 0));
            alarm.addProperty("userId", Store.text(user, "id"));
            alarm.addProperty("userName", Store.text(user, "fullName"));
            alarm.addProperty("time", OmBackend.now());
            alarm.addProperty("workStatus", req.intParam("processing", 0) == 1 ? "已处理" : "待派单");
            JsonObject saved = store.insert("om_abnormal_alarms", "id", alarm);
            JsonObject changes = new JsonObject();
            changes.addProperty("workOrderId", "WO" + Store.text(saved, "id"));
            store.update("om_abnormal_alarms", "id", Store.text(saved, "id"), changes);
            return reply(OK, "异常已上报", null);
        });
        // what was checked in a task, with results, pictures and alarms -> InspectionReportBean
        server.route("POST", hosts, C + "inspectionReport", req -> {
            if (user(store, req) == null) return expired();
            JsonObject task = store.find("om_inspection_tasks", "id", req.param("taskId"));
            if (task == null) return reply(FAIL, "任务不存在", null);
            return reply(OK, null, report(store, task, req.intParam("current", 1), req.intParam("size", 10)));
        });
        // a route's preparation steps and picture -> InspectionRouteDetailsBean
        server.route("GET", hosts, "/production/inspectionRouteTree/detail", req -> route(store, req));
        server.route("GET", hosts, "/production/patrolRouteTree/detail", req -> route(store, req));
    }

    private static Object today(Store store, Req req, String type) {
        JsonObject user = user(store, req);
        if (user == null) return expired();
        String today = OmBackend.today();
        List<JsonObject> list = tasks(store, req.param("projectId"), type);
        list.removeIf(t -> !Store.text(t, "planStartTime").startsWith(today));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", list);
        return reply(OK, null, data);
    }

    private static Object history(Store store, Req req, String type) {
        JsonObject user = user(store, req);
        if (user == null) return expired();
        String state = req.param("state");
        String keyword = req.param("keyword");
        String from = req.param("startTime");
        String to = req.param("endTime");
        List<JsonObject> list = tasks(store, req.param("projectId"), type);
        list.removeIf(t -> state != null && !state.equals(Store.text(t, "taskStatus"))
                || keyword != null && !Store.text(t, "taskName").contains(keyword)
                || from != null && Store.text(t, "planStartTime").substring(0, 10).compareTo(from.substring(0, Math.min(10, from.length()))) < 0
                || to != null && Store.text(t, "planStartTime").substring(0, 10).compareTo(to.substring(0, Math.min(10, to.length()))) > 0);
        list.sort(Comparator.comparing((JsonObject t) -> Store.text(t, "planStartTime")).reversed());
        return reply(OK, null, OmBackend.page(list, req.intParam("current", 1), req.intParam("size", 10)));
    }

    /** The tasks of a project and type as the lists show them. */
    private static List<JsonObject> tasks(Store store, String projectId, String type) {
        List<JsonObject> list = store.filter("om_inspection_tasks", t -> String.valueOf(projectId).equals(Store.text(t, "projectId"))
                && type.equals(Store.text(t, "type")));
        for (JsonObject t : list) {
            OmBackend.dated(t);
            JsonArray people = new JsonArray();
            List<String> names = new ArrayList<>();
            for (String id : Store.text(t, "toBeUserIds").split(",")) {
                JsonObject p = new JsonObject();
                p.addProperty("people", OmBackend.name(store, id));
                p.addProperty("reserve1", id);
                people.add(p);
                names.add(OmBackend.name(store, id));
            }
            t.add("peopleList", people);
            t.addProperty("peopleNames", String.join("，", names));
            // the time allowed for the task, in minutes (the lists show "任务限时 N 分钟")
            t.addProperty("time", String.valueOf(Duration.between(LocalDateTime.parse(Store.text(t, "planStartTime"), SECOND),
                    LocalDateTime.parse(Store.text(t, "planEndTime"), SECOND)).toMinutes()));
            t.addProperty("exceptionNums", store.where("om_abnormal_alarms", "taskId", Store.text(t, "id")).size());
        }
        return list;
    }

    private static Object route(Store store, Req req) {
        if (user(store, req) == null) return expired();
        JsonObject route = store.find("om_routes", "id", req.param("id"));
        if (route == null) return reply(FAIL, "路线不存在", null);
        return reply(OK, null, route);
    }

    private static JsonObject result(Store store, String taskId, String itemId) {
        return store.filter("om_inspection_results", r -> taskId.equals(Store.text(r, "taskId")) && itemId.equals(Store.text(r, "checkItemId")))
                .stream().findFirst().map(OmBackend::dated).orElse(null);
    }

    private static Set<String> itemIds(Store store, JsonObject task) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject record : store.where("om_inspection_records", "taskId", Store.text(task, "id"))) {
            for (JsonObject item : store.where("om_check_items", "recordId", Store.text(record, "id"))) ids.add(Store.text(item, "id"));
        }
        return ids;
    }

    private static int openItems(Store store, JsonObject task) {
        int open = 0;
        for (String id : itemIds(store, task)) if (result(store, Store.text(task, "id"), id) == null) open++;
        return open;
    }

    private static void complete(JsonObject changes) {
        changes.addProperty("taskStatus", "已完成");
        changes.addProperty("finishTime", OmBackend.now());
    }

    private static Map<String, Object> report(Store store, JsonObject task, int current, int size) {
        OmBackend.dated(task);
        String taskId = Store.text(task, "id");
        Map<String, String> units = new LinkedHashMap<>();
        for (JsonObject unit : store.where("om_dict", "type", "计量单位")) units.put(Store.text(unit, "value"), Store.text(unit, "label"));
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : store.where("om_inspection_records", "taskId", taskId)) {
            JsonArray items = new JsonArray();
            for (JsonObject item : store.where("om_check_items", "recordId", Store.text(record, "id"))) {
                JsonObject result = result(store, taskId, Store.text(item, "id"));
                JsonObject shown = new JsonObject();
                shown.addProperty("name", Store.text(item, "name"));
                shown.addProperty("categoryName", Store.text(item, "content"));
                shown.addProperty("measureUnit", units.get(Store.text(item, "measureUnit")));
                shown.addProperty("standardValue", Store.text(item, "standardValue"));
                shown.addProperty("value", result == null ? null : Store.text(result, "value"));
                shown.addProperty("file", result == null ? null : Store.text(result, "file"));
                shown.addProperty("fileUploadTime", result == null ? null : Store.text(result, "time"));
                JsonArray alarms = new JsonArray();
                for (JsonObject alarm : store.filter("om_abnormal_alarms", a -> taskId.equals(Store.text(a, "taskId"))
                        && Store.text(item, "id").equals(Store.text(a, "projId")))) {
                    JsonObject a = new JsonObject();
                    a.addProperty("alertTitle", Store.text(alarm, "value1"));
                    a.addProperty("exception", Store.text(alarm, "value2"));
                    a.addProperty("judgmentStandard", Store.text(alarm, "value3"));
                    a.addProperty("reserve1", Store.text(alarm, "file"));
                    a.addProperty("workOrderId", Store.text(alarm, "workOrderId"));
                    a.addProperty("workStatus", Store.text(alarm, "workStatus"));
                    alarms.add(a);
                }
                shown.add("abnormalList", alarms);
                items.add(shown);
            }
            JsonObject shownRecord = new JsonObject();
            shownRecord.addProperty("areaName", Store.text(record, "areaName"));
            shownRecord.addProperty("value", Store.text(record, "value"));
            shownRecord.add("projectList", items);
            records.add(shownRecord);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", Store.page(records, current, size));
        page.put("total", records.size());
        List<String> people = new ArrayList<>();
        for (String id : Store.text(task, "toBeUserIds").split(",")) people.add(OmBackend.name(store, id));
        long minutes = 0;
        if (Store.text(task, "startTime") != null) {
            LocalDateTime start = LocalDateTime.parse(Store.text(task, "startTime"), SECOND);
            LocalDateTime end = Store.text(task, "finishTime") != null ? LocalDateTime.parse(Store.text(task, "finishTime"), SECOND) : LocalDateTime.now();
            minutes = Duration.between(start, end).toMinutes();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", page);
        data.put("state", Store.text(task, "taskStatus"));
        data.put("peopleNames", people);
        data.put("inspectionTime", String.valueOf(minutes));
        data.put("abnormalCount", String.valueOf(store.where("om_abnormal_alarms", "taskId", taskId).size()));
        return data;
    }
}
