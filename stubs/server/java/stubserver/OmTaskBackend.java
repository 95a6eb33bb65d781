/*
 * Server stand-in for the company's backends (not the real servers): O&M todos (omp.example,
 * /mis-operations/task/...). Tasks made in the app live in om_tasks ({id, projectId, taskName,
 * taskDescribe, startTime, endTime, taskReminder, createUserId, specifyUserId, upcomingStatus, images,
 * files, finish*, cooperation: [{cooperationUserId, coopName, ..., upcomingStatus}]}); the other items of a
 * user's todo list (meetings, requests to approve, work orders, hidden dangers ...) in om_todos. Status of
 * a task part: 2 awaiting receipt -> 1 in progress (accept) or 4 returned; 1 -> 6 finished; the creator
 * ends it: 7; a part still 1 or 2 after its end time reads 5 (overdue).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.OmBackend.FAIL;
import static stubserver.OmBackend.OK;
import static stubserver.OmBackend.expired;
import static stubserver.OmBackend.reply;
import static stubserver.OmBackend.user;

public final class OmTaskBackend implements StubServer.Backend {

    private static final String T = "/mis-operations/task/";

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        String hosts = OmBackend.HOSTS;
        // the user's todo list, filtered and paged -> TodoListBean (data: {records, total})
        server.route("POST", hosts, T + "upcoming", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            String me = Store.text(user, "id");
            String projectId = req.param("projectId", "");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject task : store.where("om_tasks", "projectId", projectId)) {
                OmBackend.dated(task);
                int mine = status(task, me);
                boolean created = me.equals(Store.text(task, "createUserId"));
                if (mine < 0 && !created) continue;
                items.add(listItem(store, task, mine < 0 ? status(task, Store.text(task, "specifyUserId")) : mine, created));
            }
            for (JsonObject todo : store.where("om_todos", "projectId", projectId)) {
                OmBackend.dated(todo);
                boolean created = me.equals(Store.text(todo, "createUserId"));
                if (!me.equals(Store.text(todo, "userId")) && !created) continue;
                todo.addProperty("created", created);
                items.add(todo);
            }
            int table = req.intParam("table", 1);
            int type = req.intParam("type", 0);
            String status = req.param("upcomingStatus");
            String keyword = req.param("keyword");
            String from = day(req.param("startTime"));
            String to = day(req.param("endTime"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject item : items) {
                boolean created = item.remove("created").getAsBoolean();
                int itemType = item.get("type").getAsInt();
                if (table == 2 && !created || table == 3 && created) continue;
                if (type == 1 && itemType != 1 || type == 2 && itemType != 2 || type >= 3 && itemType < 3) continue;
                if (status != null && !status.equals(Store.text(item, "upcomingStatus"))) continue;
                if (keyword != null && !keyword.isEmpty() && !Store.text(item, "name").contains(keyword)) continue;
                if (to != null && day(Store.text(item, "startTime")).compareTo(to) > 0) continue;
                if (from != null && day(Store.text(item, "endTime")).compareTo(from) < 0) continue;
                out.add(item);
            }
            out.sort(Comparator.comparing((JsonObject i) -> Store.text(i, "createTime")).reversed());
            return reply(OK, null, OmBackend.page(out, req.intParam("index", 1), req.intParam("size", 10)));
        });
        // people of the project to pick as assignee or collaborator -> OmPeopleListBean (data: [{fullName, userId}])
        server.route("POST", hosts, T + "getUserListByProjectId", req -> {
            if (user(store, req) == null) return expired();
            JsonObject project = store.find("om_projects", "id", req.param("projectId"));
            if (project == null) return reply(FAIL, "项目不存在", null);
            List<Map<String, Object>> people = new ArrayList<>();
            for (JsonElement id : project.getAsJsonArray("userIds")) {
                Map<String, Object> person = new LinkedHashMap<>();
                person.put("userId", id.getAsString());
                person.put("fullName", OmBackend.name(store, id.getAsString()));
                people.add(person);
            }
            return reply(OK, null, people);
        });
        // a new task (AddTodoRequestBean as JSON) -> OmBaseResultBean
        server.route("POST", hosts, T + "save", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject body = req.json();
            String projectId = Store.text(body, "projectId");
            JsonObject project = store.find("om_projects", "id", projectId);
            if (project == null) return reply(FAIL, "项目不存在", null);
            if (empty(body, "taskName") || empty(body, "taskDescribe")) return reply(FAIL, "任务名称和描述不能为空", null);
            if (empty(body, "startTime") || empty(body, "endTime") || Store.text(body, "startTime").compareTo(Store.text(body, "endTime")) >= 0) {
                return reply(FAIL, "开始时间须早于结束时间", null);
            }
            if (!Store.contains(project, "userIds", Store.text(body, "specifyUserId"))) return reply(FAIL, "指定人员不在该项目中", null);
            JsonObject task = new JsonObject();
            task.addProperty("projectId", projectId);
            for (String f : new String[]{"taskName", "taskDescribe", "startTime", "endTime"}) task.addProperty(f, Store.text(body, f));
            task.addProperty("taskReminder", body.has("taskReminder") ? body.get("taskReminder").getAsInt() : 0);
            task.addProperty("taskType", body.has("taskType") ? body.get("taskType").getAsInt() : 1);
            task.addProperty("createUserId", Store.text(user, "id"));
            task.addProperty("specifyUserId", Store.text(body, "specifyUserId"));
            task.addProperty("upcomingStatus", 2);
            task.addProperty("createTime", OmBackend.now());
            task.add("images", body.has("images") ? body.get("images") : new JsonArray());
            task.add("files", body.has("files") ? body.get("files") : new JsonArray());
            JsonArray cooperation = new JsonArray();
            if (body.has("taskCooperationList") && body.get("taskCooperationList").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("taskCooperationList")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    if (!Store.contains(project, "userIds", Store.text(c, "cooperationUserId"))) return reply(FAIL, "协作人不在该项目中", null);
                    c.addProperty("cooperationUserId", Store.text(c, "cooperationUserId"));
                    c.addProperty("upcomingStatus", 2);
                    cooperation.add(c);
                }
            }
            task.add("cooperation", cooperation);
            store.insert("om_tasks", "id", task);
            return reply(OK, "新增成功", null);
        });
        // one task as the user sees it -> ToDoInfoBean
        server.route("GET", hosts, T + "getDetails", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject task = store.find("om_tasks", "id", req.param("upcomingId"));
            String me = Store.text(user, "id");
            if (task == null || status(task, me) < 0 && !me.equals(Store.text(task, "createUserId"))) return reply(FAIL, "任务不存在", null);
            return reply(OK, null, details(store, OmBackend.dated(task)));
        });
        // accept (bus 1) or return (bus 2) the user's part of a task -> OmBaseResultBean
        server.route("POST", hosts, T + "accept", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            int bus = req.intParam("bus", 1);
            return move(store, req.param("taskId"), Store.text(user, "id"), 2, bus == 2 ? 4 : 1, null, null,
                    bus == 2 ? "该任务当前不能退回" : "该任务当前不能接受");
        });
        // finish the user's part of a task, with a description and an uploaded picture -> OmBaseResultBean
        server.route("GET", hosts, T + "finishIos", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            if (req.param("remark", "").trim().isEmpty()) return reply(FAIL, "请输入完成描述", null);
            return move(store, req.param("taskId"), Store.text(user, "id"), 1, 6, req.param("remark"), req.param("obsName"),
                    "任务未接受或已结束，不能完成");
        });
        // the creator ends a task -> OmBaseResultBean
        server.route("POST", hosts, T + "stop", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject task = store.find("om_tasks", "id", req.param("taskId"));
            if (task == null) return reply(FAIL, "任务不存在", null);
            if (!Store.text(user, "id").equals(Store.text(task, "createUserId"))) return reply(FAIL, "只有发起人可以中止任务", null);
            int s = task.get("upcomingStatus").getAsInt();
            if (s == 6 || s == 7) return reply(FAIL, "任务已结束", null);
            JsonObject changes = new JsonObject();
            changes.addProperty("upcomingStatus", 7);
            JsonArray cooperation = task.getAsJsonArray("cooperation");
            for (JsonElement c : cooperation) {
                int cs = c.getAsJsonObject().get("upcomingStatus").getAsInt();
                if (cs != 6) c.getAsJsonObject().addProperty("upcomingStatus", 7);
            }
            changes.add("cooperation", cooperation);
            store.update("om_tasks", "id", Store.text(task, "id"), changes);
            return reply(OK, "任务已中止", null);
        });
    }

    /** The status of the user's part of a task (assignee or collaborator), or -1 when the user has none. */
    private static int status(JsonObject task, String userId) {
        if (userId != null && userId.equals(Store.text(task, "specifyUserId"))) return shown(task.get("upcomingStatus").getAsInt(), Store.text(task, "endTime"));
        for (JsonElement e : task.getAsJsonArray("cooperation")) {
            JsonObject c = e.getAsJsonObject();
            if (userId != null && userId.equals(Store.text(c, "cooperationUserId"))) {
                return shown(c.get("upcomingStatus").getAsInt(), Store.text(c, "endTime"));
            }
        }
        return -1;
    }

    /** A part still waiting or in progress after its end time reads as overdue (5). */
    private static int shown(int status, String endTime) {
        return (status == 1 || status == 2) && endTime != null && endTime.compareTo(OmBackend.now()) < 0 ? 5 : status;
    }

    private static JsonObject listItem(Store store, JsonObject task, int status, boolean created) {
        JsonObject item = new JsonObject();
        item.addProperty("type", 1);
        item.addProperty("id", Store.text(task, "id"));
        item.addProperty("name", Store.text(task, "taskName"));
        item.addProperty("username", OmBackend.name(store, Store.text(task, "createUserId")));
        item.addProperty("startTime", Store.text(task, "startTime"));
        item.addProperty("endTime", Store.text(task, "endTime"));
        item.addProperty("upcomingStatus", status);
        item.addProperty("taskType", task.get("taskType").getAsInt());
        item.addProperty("createTime", Store.text(task, "createTime"));
        item.addProperty("remark", Store.text(task, "taskDescribe"));
        JsonArray list = new JsonArray();
        for (JsonElement e : task.getAsJsonArray("cooperation")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject child = new JsonObject();
            child.addProperty("upcomingStatus", shown(c.get("upcomingStatus").getAsInt(), Store.text(c, "endTime")));
            child.addProperty("coopName", Store.text(c, "coopName"));
            child.addProperty("coopUserName", OmBackend.name(store, Store.text(c, "cooperationUserId")));
            child.addProperty("startTime", Store.text(c, "startTime"));
            child.addProperty("endTime", Store.text(c, "endTime"));
            list.add(child);
        }
        item.add("cooperationList", list);
        item.addProperty("created", created);
        return item;
    }

    private static Map<String, Object> details(Store store, JsonObject task) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("taskId", Store.text(task, "id"));
        for (String f : new String[]{"taskName", "taskDescribe", "startTime", "endTime", "createUserId", "specifyUserId", "finishDesc", "finishImg"}) {
            data.put(f, Store.text(task, f));
        }
        data.put("taskReminder", task.get("taskReminder").getAsInt());
        data.put("specifyUserName", OmBackend.name(store, Store.text(task, "specifyUserId")));
        data.put("upcomingStatus", shown(task.get("upcomingStatus").getAsInt(), Store.text(task, "endTime")));
        List<Map<String, Object>> images = new ArrayList<>();
        for (JsonElement name : task.getAsJsonArray("images")) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("url", OmBackend.HOST_URL + "admin/sys-file/ccepc-mis-app/" + name.getAsString());
            images.add(image);
        }
        data.put("images", images);
        List<Map<String, Object>> files = new ArrayList<>();
        for (JsonElement name : task.getAsJsonArray("files")) {
            Object[] f = OmBackend.storedFile(store, name.getAsString());
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("fileName", f == null ? name.getAsString() : (String) f[0]);
            file.put("size", f == null ? "0B" : ((byte[]) f[2]).length + "B");
            file.put("url", OmBackend.HOST_URL + "admin/sys-file/ccepc-mis-app/" + name.getAsString());
            files.add(file);
        }
        data.put("files", files);
        List<Map<String, Object>> cooperation = new ArrayList<>();
        for (JsonElement e : task.getAsJsonArray("cooperation")) {
            JsonObject c = e.getAsJsonObject();
            Map<String, Object> part = new LinkedHashMap<>();
            for (String f : new String[]{"coopName", "startTime", "endTime", "taskDescribe", "finishDesc", "finishImg", "finishTime", "cooperationUserId"}) {
                part.put(f, Store.text(c, f));
            }
            part.put("cooperationName", OmBackend.name(store, Store.text(c, "cooperationUserId")));
            part.put("upcomingStatus", shown(c.get("upcomingStatus").getAsInt(), Store.text(c, "endTime")));
            cooperation.add(part);
        }
        data.put("taskCooperationList", cooperation);
        return data;
    }

    /** Moves the user's part of a task from one status to the next; a finish keeps its description and picture. */
    private static Object move(Store store, String taskId, String userId, int from, int to, String desc, String image, String refusal) {
        JsonObject task = store.find("om_tasks", "id", taskId);
        if (task == null) return reply(FAIL, "任务不存在", null);
        if (status(task, userId) != from) return reply(FAIL, refusal, null);
        JsonObject changes = new JsonObject();
        if (userId.equals(Store.text(task, "specifyUserId"))) {
            changes.addProperty("upcomingStatus", to);
            finish(changes, to, desc, image);
        } else {
            JsonArray cooperation = task.getAsJsonArray("cooperation");
            for (JsonElement e : cooperation) {
                JsonObject c = e.getAsJsonObject();
                if (userId.equals(Store.text(c, "cooperationUserId"))) {
                    c.addProperty("upcomingStatus", to);
                    finish(c, to, desc, image);
                }
            }
            changes.add("cooperation", cooperation);
        }
        store.update("om_tasks", "id", taskId, changes);
        return reply(OK, "操作成功", null);
    }

    private static void finish(JsonObject into, int to, String desc, String image) {
        if (to != 6) return;
        into.addProperty("finishDesc", desc);
        into.addProperty("finishImg", image);
        into.addProperty("finishTime", OmBackend.now());
    }

    private static boolean empty(JsonObject o, String field) {
        String v = Store.text(o, field);
        return v == null || v.trim().isEmpty();
    }

    /** The day part (yyyy-MM-dd) of a date or date-time text, or null. */
    private static String day(String time) {
        return time == null || time.length() < 10 ? null : time.substring(0, 10);
    }
}
