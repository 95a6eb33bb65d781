/*
 * Server stand-in for the company's backends (not the real servers): the debug-system server's projects
 * (api.example:8083): home counts and node records, project list and detail, debug steps, nodes and their
 * records, likes, debug management, acceptance and its comparison, rankings, debug units, common phrases,
 * app versions. Tables debug_app_versions, debug_projects, debug_steps, debug_nodes, debug_records, debug_node_likes, debug_units,
 * debug_contacts, debug_accept, debug_accept_items, debug_phrases; the people ranking reads the business trips of
 * debug_attendance. Envelope {code (1 = ok), msg, data}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.DebugBackend.FAIL;
import static stubserver.DebugBackend.OK;
import static stubserver.DebugBackend.reply;

public final class DebugProjectBackend implements StubServer.Backend {

    static final String HOSTS = DebugBackend.HOSTS;
    /** Rows per page of the project list and of a project's debug steps. */
    static final int PAGE_SIZE = 5;
    /** GetNodeChart Type -> the step process (流程) type whose records it shows; 1 is every record, 0 the essence. */
    static final int[] NODE_TYPE_PROCESS = {0, 0, 1, 2, 3};

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        // home counts -> ProjectStatisticsBean (data: [{ProjSnum, EnerSnum, ProtSnum, HomeSnum, OverSnum}])
        route(server, "GET", "/GetProjectStatistics", (req, user) -> {
            List<JsonObject> all = store.all("debug_projects");
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("ProjSnum", all.size());
            counts.put("EnerSnum", count(all, "ScopeName", "01"));
            counts.put("ProtSnum", count(all, "ScopeName", "02"));
            counts.put("HomeSnum", count(all, "region", "0"));
            counts.put("OverSnum", count(all, "region", "1"));
            List<Object> data = new ArrayList<>();
            data.add(counts);
            return reply(OK, "成功", data);
        });
        // published versions of a VersionType, newest first -> DebugAppVersionBean; any user asks (an HR-only one too)
        server.route("POST", HOSTS, "/GetAppVersionManage", req -> {
            List<JsonObject> versions = store.where("debug_app_versions", "VersionType", DebugBackend.arg(req, "VersionType"));
            versions.sort(Comparator.comparingDouble((JsonObject v) -> v.get("version_number").getAsDouble()).reversed());
            return reply(OK, "成功", DebugBackend.array(versions));
        });
        // node records on the home tabs -> DebugSystemHomeNodeBean
        route(server, "GET", "/GetNodeChart", (req, user) -> {
            int type = req.intParam("Type", 1);
            String humanId = req.param("HumanId", Store.text(user, "uid"));
            List<JsonObject> records = store.filter("debug_records", r -> {
                if (type == 0) return "1".equals(Store.text(r, "essence"));
                if (type < 2 || type >= NODE_TYPE_PROCESS.length) return true;
                JsonObject step = store.find("debug_steps", "debugStepId", Store.text(r, "debugStepId"));
                return step != null && String.valueOf(NODE_TYPE_PROCESS[type]).equals(Store.text(step, "process"));
            });
            records.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "time")).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject r : records) data.add(homeNode(store, r, humanId));
            return reply(OK, "成功", data);
        });
        route(server, "GET", "/SetFabulous", (req, user) -> {
            String nodeId = req.param("NodeId");
            String humanId = req.param("HumanId", Store.text(user, "uid"));
            if (store.find("debug_records", "nodeid", nodeId) == null) return reply(FAIL, "该记录不存在", null);
            if (liked(store, nodeId, humanId)) return reply(FAIL, "您已点过赞", null);
            JsonObject like = new JsonObject();
            like.addProperty("NodeId", nodeId);
            like.addProperty("HumanId", humanId);
            store.insert("debug_node_likes", "likeId", like);
            return reply(OK, "点赞成功", null);
        });
        route(server, "GET", "/SetCancelFabulous", (req, user) -> {
            String nodeId = req.param("NodeId");
            String humanId = req.param("HumanId", Store.text(user, "uid"));
            for (JsonObject like : store.where("debug_node_likes", "NodeId", nodeId)) {
                if (humanId.equals(Store.text(like, "HumanId"))) {
                    store.delete("debug_node_likes", "likeId", Store.text(like, "likeId"));
                    return reply(OK, "已取消点赞", null);
                }
            }
            return reply(FAIL, "您尚未点赞", null);
        });
        // project list with filters and paging -> DebugSystemProjectDebugHomeListBean (data: [{count, data: [rows]}])
        route(server, "GET", "/ItemsDebugInfoInternal", (req, user) -> {
            String key = req.param("key");
            String scope = req.param("ScopeName");
            String region = req.param("region");
            String year = req.param("year");
            String month = req.param("month");
            String uid = req.param("uid");
            List<JsonObject> found = store.filter("debug_projects", p ->
                    (DebugBackend.like(Store.text(p, "itemName"), key) || DebugBackend.like(Store.text(p, "ProjectNameAbbr"), key))
                            && (scope == null || scope.isEmpty() || scope.equals(Store.text(p, "ScopeName")))
                            && (region == null || region.isEmpty() || region.equals(Store.text(p, "region")))
                            && (year == null || year.isEmpty() || Store.text(p, "date").startsWith(year))
                            && (month == null || month.isEmpty() || Store.text(p, "date").endsWith("-" + month))
                            && (uid == null || uid.isEmpty() || Store.contains(p, "uids", uid)));
            List<JsonObject> page = Store.page(found, req.intParam("page", 1), PAGE_SIZE);
            List<Object> data = new ArrayList<>();
            if (!page.isEmpty()) {
                JsonArray rows = new JsonArray();
                for (JsonObject p : page) rows.add(listRow(store, p));
                Map<String, Object> block = new LinkedHashMap<>();
                block.put("count", found.size());
                block.put("data", rows);
                data.add(block);
            }
            return reply(OK, "成功", data);
        });
        route(server, "GET", "/ItemDetailBaseInfo", (req, user) -> {
            JsonObject p = store.find("debug_projects", "itemId", req.param("itemId"));
            if (p == null) return reply(FAIL, "项目不存在", null);
            JsonObject unit = store.find("debug_units", "unitId", Store.text(p, "debugUnitId"));
            JsonObject base = new JsonObject();
            for (String f : new String[]{"itemName", "itemType", "oilCirculationTime", "toSendElecticityTime", "fireTime",
                    "syncAndCloseTime", "runTime", "remark", "debugUnitId"}) {
                base.add(f, p.get(f));
            }
            base.add("debugUnitName", p.get("DebugUnitName"));
            base.add("debugContacts", p.get("DebugUnitHuman"));
            base.addProperty("DebugUnitLevel", unit == null ? 0 : unit.get("unitLevel").getAsInt());
            return reply(OK, "成功", list(base));
        });
        // the debug steps of a project by mode (debugMajor 2 流程 / 1 专业) and type -> ProjectItemDetailsListBean
        route(server, "GET", "/ItemDetailDebugInfo", (req, user) -> {
            String itemId = req.param("orderId");
            String field = req.intParam("debugMajor", 2) == 1 ? "major" : "process";
            String type = req.param("debugType");
            String key = req.param("key");
            List<JsonObject> steps = store.filter("debug_steps", s -> itemId != null && itemId.equals(Store.text(s, "itemId"))
                    && (type == null || type.equals(Store.text(s, field))) && DebugBackend.like(Store.text(s, "debugName"), key));
            JsonArray data = new JsonArray();
            for (JsonObject s : Store.page(steps, req.intParam("page", 1), PAGE_SIZE)) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"debugStepId", "debugName", "debugNode", "PlanEndTime", "RealEndTime", "debugStatus"}) {
                    row.add(f, s.get(f));
                }
                int records = store.where("debug_records", "debugStepId", Store.text(s, "debugStepId")).size();
                row.addProperty("debugRecordCount", records);
                row.addProperty("hasNewRecord", records > 0 ? 1 : 0);
                data.add(row);
            }
            return reply(OK, "成功", data);
        });
        // the nodes of a debug step with their records -> DebugStepRecordListBean
        route(server, "GET", "/DebugRecordList", (req, user) -> {
            JsonObject step = store.find("debug_steps", "debugStepId", req.param("debugId"));
            if (step == null) return reply(OK, "成功", new JsonArray());
            String stepId = Store.text(step, "debugStepId");
            String uid = Store.text(user, "uid");
            List<JsonObject> nodes = store.where("debug_nodes", "debugStepId", stepId);
            JsonArray infos = new JsonArray();
            int total = 0, finished = 0, recordCount = 0;
            String currentId = null, currentName = null;
            for (JsonObject n : nodes) {
                if (!Store.text(n, "parentId").isEmpty()) continue;
                total++;
                boolean done = "1".equals(Store.text(n, "debugNodeStatus"));
                if (done) finished++;
                else if (currentId == null) {
                    currentId = Store.text(n, "debugNodeId");
                    currentName = Store.text(n, "debugNodeName");
                }
                JsonObject info = new JsonObject();
                info.add("debugNodeId", n.get("debugNodeId"));
                info.add("debugNodeName", n.get("debugNodeName"));
                info.add("debugNodeStatus", n.get("debugNodeStatus"));
                info.add("debugNodeFinishTime", n.get("debugNodeFinishTime"));
                info.add("IsDisplay", n.get("IsDisplay"));
                JsonArray own = nodeRecords(store, Store.text(n, "debugNodeId"), uid);
                recordCount += own.size();
                info.add("debugNodeRecord", own);
                JsonArray children = new JsonArray();
                for (JsonObject c : nodes) {
                    if (!Store.text(n, "debugNodeId").equals(Store.text(c, "parentId"))) continue;
                    JsonObject child = new JsonObject();
                    child.add("debugNodeListId", c.get("debugNodeId"));
                    child.add("debugNodeListName", c.get("debugNodeName"));
                    child.add("debugNodeListStatus", c.get("debugNodeStatus"));
                    child.add("debugNodeListFinishTime", c.get("debugNodeFinishTime"));
                    child.add("IsDisplay", c.get("IsDisplay"));
                    JsonArray childRecords = nodeRecords(store, Store.text(c, "debugNodeId"), uid);
                    recordCount += childRecords.size();
                    child.add("debugNodeListRecord", childRecords);
                    children.add(child);
                }
                info.add("NodeList", children);
                infos.add(info);
            }
            JsonObject data = new JsonObject();
            data.addProperty("debugNodeCount", total);
            data.addProperty("finishDebugNodeCount", finished);
            data.addProperty("debugNodeRecordCount", recordCount);
            data.addProperty("currentDebugNodeId", currentId);
            data.addProperty("currentDebugNodeName", currentName);
            for (String f : new String[]{"startTime", "endTime", "sdays", "ldays"}) data.add(f, step.get(f));
            data.add("debugNodeInfo", infos);
            return reply(OK, "成功", list(data));
        });
        // finish a node (debugType 0 first-level, 1 second-level); a first-level node waits for its children; debugNodeFinishTime is the set date (规定完成日期) and stays
        route(server, "POST", "/updateDebugStepStatus", (req, user) -> {
            JsonObject node = store.find("debug_nodes", "debugNodeId", req.param("debugNodeId"));
            if (node == null || !Store.text(node, "debugStepId").equals(req.param("debugId"))) return reply(FAIL, "节点不存在", null);
            for (JsonObject c : store.where("debug_nodes", "parentId", Store.text(node, "debugNodeId"))) {
                if (!"1".equals(Store.text(c, "debugNodeStatus"))) return reply(FAIL, "子节点未完成,不可更改父节点状态", null);
            }
            JsonObject change = new JsonObject();
            change.addProperty("debugNodeStatus", req.intParam("modifyStatus", 1));
            store.update("debug_nodes", "debugNodeId", Store.text(node, "debugNodeId"), change);
            return reply(OK, "操作成功", null);
        });
        // a node record with its photos (multipart debugImgs0..n)
        route(server, "POST", "/addDebugNodeRecord", (req, user) -> {
            JsonObject node = store.find("debug_nodes", "debugNodeId", req.param("debugNodeId"));
            if (node == null) return reply(FAIL, "节点不存在", null);
            if (req.files().isEmpty()) return reply(FAIL, "请选择图片", null);
            JsonArray imgs = new JsonArray();
            for (Req.Part part : req.files()) imgs.add(store.saveFile(req.baseUrl(), part.fileName, part.contentType, part.bytes));
            JsonObject record = new JsonObject();
            record.addProperty("debugNodeId", Store.text(node, "debugNodeId"));
            record.addProperty("debugStepId", req.param("debugId", Store.text(node, "debugStepId")));
            record.addProperty("itemId", req.param("itemId"));
            record.addProperty("uid", req.param("uid", Store.text(user, "uid")));
            record.addProperty("time", req.param("debugTime", DebugBackend.now()));
            record.addProperty("location", req.param("debugLocation", ""));
            record.addProperty("content", req.param("debugRemark", ""));
            record.add("imgs", imgs);
            record.addProperty("essence", 0);
            store.insert("debug_records", "nodeid", record);
            return reply(OK, "提交成功", null);
        });
        // only the one who submitted a record may delete it
        route(server, "GET", "/deleteDebugNodeRecord", (req, user) -> {
            JsonObject record = store.find("debug_records", "nodeid", req.param("debugNodeListId"));
            if (record == null) return reply(FAIL, "记录不存在", null);
            if (!Store.text(record, "uid").equals(Store.text(user, "uid"))) return reply(FAIL, "只能删除自己提交的记录", null);
            store.delete("debug_records", "nodeid", Store.text(record, "nodeid"));
            return reply(OK, "删除成功", null);
        });
        route(server, "GET", "/Pro/getlanguage", (req, user) -> {
            String uid = req.param("uid", Store.text(user, "uid"));
            JsonArray data = new JsonArray();
            for (JsonObject p : store.filter("debug_phrases", p -> Store.text(p, "uid").isEmpty() || uid.equals(Store.text(p, "uid")))) {
                JsonObject row = new JsonObject();
                row.add("name", p.get("name"));
                data.add(row);
            }
            return reply(OK, "成功", data);
        });
        route(server, "GET", "/DebugUnitDetail", (req, user) -> {
            JsonObject unit = store.find("debug_units", "unitId", req.param("debugUnitId"));
            if (unit == null) return reply(FAIL, "调试单位不存在", null);
            return reply(OK, "成功", list(unit));
        });
        // debug management of a project -> DebugManagementBean
        route(server, "GET", "/GetDebugManagement", (req, user) -> {
            JsonObject p = store.find("debug_projects", "itemId", req.param("ProjectId"));
            if (p == null) return reply(FAIL, "项目不存在", null);
            JsonObject m = new JsonObject();
            m.add("Id", p.get("itemId"));
            for (String f : MANAGEMENT) m.add(f, p.get(f));
            return reply(OK, "成功", list(m));
        });
        route(server, "GET", "/GetSystemContact", (req, user) -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : store.where("debug_contacts", "type", req.param("type"))) {
                c.remove("type");
                data.add(c);
            }
            return reply(OK, "成功", data);
        });
        route(server, "POST", "/UpdateDebugManagement", (req, user) -> {
            JsonObject change = new JsonObject();
            for (String f : MANAGEMENT) change.addProperty(f, req.param(f, ""));
            JsonObject p = store.update("debug_projects", "itemId", req.param("ProjectId"), change);
            return p == null ? reply(FAIL, "项目不存在", null) : reply(OK, "保存成功", null);
        });
        // acceptance of a project -> ProjectAcceptBean (data: [] when the project has none)
        route(server, "GET", "/GetDebugProjectAccep", (req, user) -> {
            JsonObject accept = store.find("debug_accept", "ProjectId", req.param("ProjectId"));
            return reply(OK, "成功", accept == null ? new JsonArray() : list(accept));
        });
        // save (IsRelease 0) or publish (1) the acceptance values; publishing scores every item
        route(server, "POST", "/DebugProjectAccep", (req, user) -> {
            JsonObject sent = DebugBackend.args(req);
            JsonObject accept = store.find("debug_accept", "MId", Store.text(sent, "MId"));
            if (accept == null) return reply(FAIL, "验收记录不存在", null);
            if ("1".equals(Store.text(accept, "IsRelease"))) return reply(FAIL, "已发布，不可修改", null);
            boolean release = "1".equals(Store.text(sent, "IsRelease"));
            JsonArray rows = accept.getAsJsonArray("listdata");
            JsonArray values = sent.has("listdata") ? sent.getAsJsonArray("listdata") : new JsonArray();
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                for (JsonElement v : values) {
                    if (Store.text(row, "Id").equals(Store.text(v.getAsJsonObject(), "Id"))) {
                        row.addProperty("NumVal", Store.text(v.getAsJsonObject(), "NumVal"));
                    }
                }
                if (release) {
                    if (Store.text(row, "NumVal") == null || Store.text(row, "NumVal").isEmpty()) return reply(FAIL, "请填写完整后发布", null);
                    row.addProperty("Score", score(store.find("debug_accept_items", "ScoringItems", Store.text(row, "ScoringItems")), Store.text(row, "NumVal")));
                }
            }
            JsonObject change = new JsonObject();
            change.add("listdata", rows);
            change.addProperty("IsRelease", release ? "1" : "0");
            store.update("debug_accept", "MId", Store.text(accept, "MId"), change);
            return reply(OK, release ? "发布成功" : "保存成功", null);
        });
        // projects by the days their steps take, shortest first: all steps (总工期) or one part's (电 / 炉 / 机)
        // -> DebugManagementRanking (data: [{zcount, data: [{ProjectId, ProjectName, StartTimeNew, PlanTimeNew, DayCount}]}])
        route(server, "POST", "/DebugManagementRanking", (req, user) -> {
            String major = RANKING_PARTS.get(DebugBackend.arg(req, "typestr"));
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonObject p : store.all("debug_projects")) {
                String start = null, end = null;
                for (JsonObject s : store.where("debug_steps", "itemId", Store.text(p, "itemId"))) {
                    if (major != null && !major.equals(Store.text(s, "major"))) continue;
                    if (start == null || Store.text(s, "startTime").compareTo(start) < 0) start = Store.text(s, "startTime");
                    if (end == null || Store.text(s, "endTime").compareTo(end) > 0) end = Store.text(s, "endTime");
                }
                if (start == null) continue;
                JsonObject row = new JsonObject();
                row.add("ProjectId", p.get("itemId"));
                row.add("ProjectName", p.get("itemName"));
                row.addProperty("StartTimeNew", start);
                row.addProperty("PlanTimeNew", end);
                row.addProperty("DayCount", String.valueOf(days(start, end)));
                ranked.add(row);
            }
            ranked.sort(Comparator.comparingLong(r -> Long.parseLong(Store.text(r, "DayCount"))));
            return reply(OK, "成功", block(ranked, req));
        });
        // people by their business-trip days (trips to a project in debug_attendance: type 1, work_dest_type 1; to one
        // project, within a date range; a trip under way up to today), most first -> RankingPeople
        route(server, "POST", "/SearchGonbusinesStrip", (req, user) -> {
            String projectId = DebugBackend.arg(req, "ProjectId");
            String from = DebugBackend.arg(req, "StarTimeOld");
            String to = DebugBackend.arg(req, "EndTimeOld");
            Map<String, Long> byPerson = new LinkedHashMap<>();
            Map<String, String> projectOf = new LinkedHashMap<>();
            for (JsonObject t : store.all("debug_attendance")) {
                if (!"1".equals(Store.text(t, "type")) || !"1".equals(Store.text(t, "work_dest_type"))) continue;
                if (projectId != null && !projectId.equals(Store.text(t, "work_dest_id"))) continue;
                String ended = Store.text(t, "actual_end_time");
                String start = day(Store.text(t, "start_time"));
                String end = day(ended == null || ended.isEmpty() ? Store.text(t, "plan_end_time") : ended);
                // a trip still under way counts its days so far
                String today = java.time.LocalDate.now().toString();
                if ((ended == null || ended.isEmpty()) && end.compareTo(today) > 0) end = today;
                if (from != null && from.compareTo(start) > 0) start = from;
                if (to != null && to.compareTo(end) < 0) end = to;
                if (start.compareTo(end) > 0) continue;
                byPerson.merge(Store.text(t, "uid"), days(start, end), Long::sum);
                projectOf.putIfAbsent(Store.text(t, "uid"), Store.text(t, "work_dest_id"));
            }
            List<JsonObject> ranked = new ArrayList<>();
            for (Map.Entry<String, Long> e : byPerson.entrySet()) {
                JsonObject person = store.find("debug_users", "uid", e.getKey());
                JsonObject row = new JsonObject();
                row.addProperty("Id", e.getKey());
                row.addProperty("RegHumId", e.getKey());
                row.addProperty("RegHumName", person == null ? "" : Store.text(person, "name"));
                row.addProperty("Deptpost", person == null ? "" : Store.text(person, "postname"));
                row.addProperty("img", person == null ? "" : Store.text(person, "img"));
                row.addProperty("OwnProjId", projectOf.get(e.getKey()));
                row.addProperty("DayCount", String.valueOf(e.getValue()));
                ranked.add(row);
            }
            ranked.sort(Comparator.comparingLong((JsonObject r) -> Long.parseLong(Store.text(r, "DayCount"))).reversed());
            return reply(OK, "成功", block(ranked, req));
        });
        // every project's name -> ProjectListBean (data: [{itemId, itemName}])
        route(server, "GET", "/purposeByItemName", (req, user) -> reply(OK, "成功", projectNames(store, store.all("debug_projects"))));
        // projects with a published acceptance, to compare
        route(server, "GET", "/AcceptanceItemName", (req, user) -> {
            List<JsonObject> projects = store.filter("debug_projects", p -> {
                JsonObject a = store.find("debug_accept", "ProjectId", Store.text(p, "itemId"));
                return a != null && "1".equals(Store.text(a, "IsRelease"));
            });
            return reply(OK, "成功", projectNames(store, projects));
        });
        // the published acceptances of the chosen projects -> ManyProjectAcceptCompareBean
        route(server, "POST", "/ManyProjectAccepCompar", (req, user) -> {
            JsonArray data = new JsonArray();
            for (JsonObject row : DebugBackend.rows(req)) {
                JsonObject a = store.find("debug_accept", "ProjectId", Store.text(row, "ProjectId"));
                if (a != null && "1".equals(Store.text(a, "IsRelease"))) data.add(a);
            }
            return reply(OK, "成功", data);
        });
    }

    /** Ranking tab (typestr) -> the step major (专业) it counts; 总工期 counts every step. */
    static final Map<String, String> RANKING_PARTS = new LinkedHashMap<>();

    static {
        RANKING_PARTS.put("电", "3");
        RANKING_PARTS.put("炉", "1");
        RANKING_PARTS.put("机", "2");
    }

    /** The yyyy-MM-dd day of a "yyyy/MM/dd HH:mm" time. */
    static String day(String time) {
        return time.substring(0, 10).replace('/', '-');
    }

    /** Days from one yyyy-MM-dd date to another, both counted. */
    static long days(String from, String to) {
        return java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(from), java.time.LocalDate.parse(to)) + 1;
    }

    /** A page (PageIndex / PageSize) of ranked rows with their total: [{zcount, data}], or [] past the end. */
    static JsonArray block(List<JsonObject> rows, Req req) {
        List<JsonObject> page = Store.page(rows, DebugBackend.intArg(req, "PageIndex", 1), DebugBackend.intArg(req, "PageSize", 15));
        JsonArray data = new JsonArray();
        if (!page.isEmpty()) {
            JsonObject block = new JsonObject();
            block.addProperty("zcount", rows.size());
            block.add("data", DebugBackend.array(page));
            data.add(block);
        }
        return data;
    }

    /** The six debug-management fields of a project, as UpdateDebugManagement sends them. */
    static final String[] MANAGEMENT = {"DebugUnitName", "DebugUnitHuman", "DirectorName", "DrivingManagerName", "EngineerName", "ArtisanName"};

    interface UserHandler {
        Object handle(Req req, JsonObject user) throws Exception;
    }

    /** A debug-system route on its hosts that answers only a signed-in user. */
    static void route(StubServer server, String method, String path, UserHandler handler) {
        route(server, method, HOSTS, path, handler);
    }

    static void route(StubServer server, String method, String hosts, String path, UserHandler handler) {
        Store store = StubServer.store();
        server.route(method, hosts, path, req -> {
            JsonObject user = DebugBackend.user(store, req);
            return user == null ? DebugBackend.expired() : handler.handle(req, user);
        });
    }

    static JsonArray list(JsonObject one) {
        JsonArray out = new JsonArray();
        out.add(one);
        return out;
    }

    private static long count(List<JsonObject> rows, String field, String value) {
        return rows.stream().filter(r -> value.equals(Store.text(r, field))).count();
    }

    static JsonArray projectNames(Store store, List<JsonObject> projects) {
        JsonArray out = new JsonArray();
        for (JsonObject p : projects) {
            JsonObject row = new JsonObject();
            row.add("itemId", p.get("itemId"));
            row.add("itemName", p.get("itemName"));
            out.add(row);
        }
        return out;
    }

    private static boolean liked(Store store, String nodeId, String humanId) {
        for (JsonObject like : store.where("debug_node_likes", "NodeId", nodeId)) {
            if (humanId != null && humanId.equals(Store.text(like, "HumanId"))) return true;
        }
        return false;
    }

    /** One node record as the debug home shows it. */
    private static JsonObject homeNode(Store store, JsonObject r, String humanId) {
        JsonObject step = store.find("debug_steps", "debugStepId", Store.text(r, "debugStepId"));
        JsonObject project = store.find("debug_projects", "itemId", Store.text(r, "itemId"));
        JsonObject unit = project == null ? null : store.find("debug_units", "unitId", Store.text(project, "debugUnitId"));
        JsonObject submitter = store.find("debug_users", "uid", Store.text(r, "uid"));
        JsonObject n = new JsonObject();
        n.add("NodeId", r.get("nodeid"));
        n.addProperty("img", submitter == null ? "" : Store.text(submitter, "img"));
        n.addProperty("UserName", submitter == null ? "" : Store.text(submitter, "name"));
        n.add("itemId", r.get("itemId"));
        n.add("debugStepId", r.get("debugStepId"));
        n.addProperty("debugName", step == null ? "" : Store.text(step, "debugName"));
        n.addProperty("debugUnitId", project == null ? "" : Store.text(project, "debugUnitId"));
        n.addProperty("debugUnitName", project == null ? "" : Store.text(project, "DebugUnitName"));
        n.addProperty("debugUnitLevel", unit == null ? 0 : unit.get("unitLevel").getAsInt());
        n.addProperty("ProjectNameAbbr", project == null ? "" : Store.text(project, "ProjectNameAbbr"));
        n.add("SubmisTime", r.get("time"));
        n.add("Remarks", r.get("content"));
        List<String> imgs = new ArrayList<>();
        for (JsonElement e : r.getAsJsonArray("imgs")) imgs.add(e.getAsString());
        n.addProperty("images", String.join(",", imgs));
        n.addProperty("Fabulousnum", String.valueOf(store.where("debug_node_likes", "NodeId", Store.text(r, "nodeid")).size()));
        n.addProperty("isfabulous", liked(store, Store.text(r, "nodeid"), humanId) ? 1 : 0);
        return n;
    }

    /** A row of the project list: nodes finished of all (Display / DisplaySum) and records (JournalSum). */
    static JsonObject listRow(Store store, JsonObject p) {
        String itemId = Store.text(p, "itemId");
        int nodes = 0, finished = 0;
        for (JsonObject s : store.where("debug_steps", "itemId", itemId)) {
            for (JsonObject n : store.where("debug_nodes", "debugStepId", Store.text(s, "debugStepId"))) {
                nodes++;
                if ("1".equals(Store.text(n, "debugNodeStatus"))) finished++;
            }
        }
        JsonObject row = new JsonObject();
        for (String f : new String[]{"itemId", "itemName", "itemStatus", "IsClosing", "currentNode"}) row.add(f, p.get(f));
        row.addProperty("Display", String.valueOf(finished));
        row.addProperty("DisplaySum", String.valueOf(nodes));
        row.addProperty("JournalSum", String.valueOf(store.where("debug_records", "itemId", itemId).size()));
        row.addProperty("CurrentStatusCount", nodes - finished);
        return row;
    }

    /** The records of one node, newest first; isdelete 1 on the viewer's own records. */
    private static JsonArray nodeRecords(Store store, String nodeId, String uid) {
        List<JsonObject> records = store.where("debug_records", "debugNodeId", nodeId);
        records.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : records) {
            JsonObject submitter = store.find("debug_users", "uid", Store.text(r, "uid"));
            JsonObject row = new JsonObject();
            row.add("nodeid", r.get("nodeid"));
            row.addProperty("submiter", submitter == null ? "" : Store.text(submitter, "name"));
            row.add("time", r.get("time"));
            row.add("location", r.get("location"));
            row.add("content", r.get("content"));
            row.add("imgs", r.get("imgs"));
            row.addProperty("isdelete", Store.text(r, "uid").equals(uid) ? 1 : 0);
            out.add(row);
        }
        return out;
    }

    /**
     * The score of a published value: full marks when it reaches the item's target, in proportion otherwise
     * ("high": value / target, "low": target / value); an option item scores full when 投运.
     */
    static String score(JsonObject item, String value) {
        if (item == null) return "0";
        double full = item.get("full").getAsDouble();
        double target = item.get("target").getAsDouble();
        String better = Store.text(item, "better");
        double s;
        if ("option".equals(better)) {
            s = "投运".equals(value) ? full : 0;
        } else {
            double v;
            try {
                v = Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                return "0";
            }
            double ratio = "low".equals(better) ? (v <= 0 ? 1 : target / v) : v / target;
            s = full * Math.min(1, Math.max(0, ratio));
        }
        s = Math.round(s * 10) / 10.0;
        return s == Math.rint(s) ? String.valueOf((long) s) : String.valueOf(s);
    }
}
