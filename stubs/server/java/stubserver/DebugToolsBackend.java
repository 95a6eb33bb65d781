/*
 * Server stand-in for the company's backends (not the real servers): the debug-system server's tools and
 * devices (api.example:8083): counts and lists of debug tools by kind and state, a tool's maintenance set-up and
 * the maintenance addresses, devices by class and sub-class, the projects' plans of tools and devices, and the
 * sending and receiving of each planned item. Tables debug_tool_types, debug_tools, debug_maint_config,
 * debug_maint_address, debug_equip_types, debug_equipment, debug_resource_sched, debug_sched_details,
 * debug_receive_issue. Envelope {code (1 = ok), msg, data}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.DebugBackend.FAIL;
import static stubserver.DebugBackend.OK;
import static stubserver.DebugBackend.arg;
import static stubserver.DebugBackend.args;
import static stubserver.DebugBackend.intArg;
import static stubserver.DebugBackend.reply;
import static stubserver.DebugProjectBackend.list;
import static stubserver.DebugProjectBackend.route;

public final class DebugToolsBackend implements StubServer.Backend {

    static final String IN_USE = "使用中";
    static final String IN_MAINTENANCE = "维护中";
    static final String IDLE = "闲置";
    /** Where tools and devices are sent from. */
    static final String STORE_NAME = "调试工具库";

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        // ---- tools ----
        route(server, "POST", "/GetDebugToolListHead", (req, user) -> {
            List<JsonObject> tools = store.all("debug_tools");
            JsonObject head = counts(tools, true);
            head.addProperty("lbc", store.all("debug_tool_types").size());
            head.addProperty("dqsyl", percent(count(tools, IN_USE), tools.size()));
            head.addProperty("jsypql", percent(planned(store, 0, tools), tools.size()));
            return reply(OK, "成功", list(head));
        });
        route(server, "POST", "/GetDebugToolListContent", (req, user) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject type : page(store.all("debug_tool_types"), req)) {
                JsonObject row = counts(store.where("debug_tools", "DebugToolId", Store.text(type, "Id")), true);
                row.add("Id", type.get("Id"));
                row.add("Name", type.get("Name"));
                rows.add(row);
            }
            return reply(OK, "成功", rows);
        });
        // the tools of a kind, by state and name or code
        route(server, "POST", "/GetDebugToolListChildrenHead", (req, user) ->
                reply(OK, "成功", list(counts(store.filter("debug_tools", toolFilter(req)), true))));
        route(server, "POST", "/GetDebugToolListChildrenContent", (req, user) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : page(store.filter("debug_tools", toolFilter(req)), req)) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"Id", "State", "EquipName", "EquipCode"}) row.add(f, t.get(f));
                row.add("Texts", t.get("Nowwz"));
                row.addProperty("Isby", store.find("debug_maint_config", "DebugToolListId", Store.text(t, "Id")) == null ? "0" : "1");
                rows.add(row);
            }
            return reply(OK, "成功", rows);
        });
        route(server, "POST", "/GetDebugToolListChildrenContentDetails", (req, user) -> {
            JsonObject t = store.find("debug_tools", "Id", arg(req, "Id"));
            if (t == null) return reply(FAIL, "工具不存在", null);
            return reply(OK, "成功", list(t));
        });
        // ---- a tool's maintenance ----
        route(server, "POST", "/ViewMaintToConfigure", (req, user) -> {
            String toolId = arg(req, "DebugToolListId");
            JsonObject c = store.find("debug_maint_config", "DebugToolListId", toolId);
            if (c == null) return reply(OK, "成功", new JsonArray());
            JsonObject a = store.find("debug_maint_address", "Id", Store.text(c, "MaintAddressId"));
            JsonObject t = store.find("debug_tools", "Id", toolId);
            JsonObject row = new JsonObject();
            for (String f : new String[]{"Id", "IntervalCount", "DurationDay", "MaintAddressId"}) row.add(f, c.get(f));
            row.addProperty("Name", t == null ? "" : Store.text(t, "EquipName"));
            for (String f : new String[]{"Contacts", "ContactNum", "LogAddress", "LocaAdress"}) row.addProperty(f, a == null ? "" : Store.text(a, f));
            return reply(OK, "成功", list(row));
        });
        route(server, "POST", "/SaveMaintToConfigure", (req, user) -> {
            String toolId = arg(req, "DebugToolListId");
            if (store.find("debug_tools", "Id", toolId) == null) return reply(FAIL, "工具不存在", null);
            if (store.find("debug_maint_config", "DebugToolListId", toolId) != null) return reply(FAIL, "该工具已配置保养", null);
            Object checked = checkMaintenance(store, req);
            if (checked != null) return checked;
            JsonObject c = new JsonObject();
            c.addProperty("DebugToolListId", toolId);
            c.addProperty("IntervalCount", intArg(req, "IntervalCount", 0));
            c.addProperty("DurationDay", intArg(req, "DurationDay", 0));
            c.addProperty("MaintAddressId", arg(req, "MaintAddressId"));
            c.addProperty("RegHumId", Store.text(user, "uid"));
            store.insert("debug_maint_config", "Id", c);
            return reply(OK, "提交成功", null);
        });
        // the app sends the tool's kind as Id: the set-up is found by its tool
        route(server, "POST", "/ViewSaveMaintToConfigure", (req, user) -> {
            JsonObject c = store.find("debug_maint_config", "DebugToolListId", arg(req, "DebugToolListId"));
            if (c == null) return reply(FAIL, "该工具尚未配置保养", null);
            Object checked = checkMaintenance(store, req);
            if (checked != null) return checked;
            JsonObject change = new JsonObject();
            change.addProperty("IntervalCount", intArg(req, "IntervalCount", 0));
            change.addProperty("DurationDay", intArg(req, "DurationDay", 0));
            change.addProperty("MaintAddressId", arg(req, "MaintAddressId"));
            store.update("debug_maint_config", "Id", Store.text(c, "Id"), change);
            return reply(OK, "提交成功", null);
        });
        // the maintenance addresses in the order they were added -> MaintAddressListBean
        route(server, "POST", "/GetMaintAddress", (req, user) ->
                reply(OK, "成功", DebugBackend.array(page(store.all("debug_maint_address"), req))));
        route(server, "POST", "/AddMaintAddress", (req, user) -> {
            JsonObject a = address(req);
            if (a == null) return reply(FAIL, "请填写完整的地址信息", null);
            a.addProperty("IsCY", 0);
            a.addProperty("RegHumId", Store.text(user, "uid"));
            a.addProperty("RegHumName", Store.text(user, "name"));
            a.addProperty("RegDate", DebugBackend.now());
            store.insert("debug_maint_address", "Id", a);
            return reply(OK, "添加成功", null);
        });
        route(server, "POST", "/EditMaintAddress", (req, user) -> {
            JsonObject a = address(req);
            if (a == null) return reply(FAIL, "请填写完整的地址信息", null);
            return store.update("debug_maint_address", "Id", arg(req, "Id"), a) == null
                    ? reply(FAIL, "地址不存在", null) : reply(OK, "修改成功", null);
        });
        // the app toggles the flag and sends the new value
        route(server, "POST", "/EditMaintAddressIsCY", (req, user) -> {
            JsonObject change = new JsonObject();
            change.addProperty("IsCY", intArg(req, "IsCY", 0));
            return store.update("debug_maint_address", "Id", arg(req, "Id"), change) == null
                    ? reply(FAIL, "地址不存在", null) : reply(OK, "设置成功", null);
        });
        route(server, "POST", "/DelMaintAddress", (req, user) -> {
            String id = arg(req, "Id");
            if (store.find("debug_maint_config", "MaintAddressId", id) != null) return reply(FAIL, "该地址正在使用，不可删除", null);
            return store.delete("debug_maint_address", "Id", id) ? reply(OK, "删除成功", null) : reply(FAIL, "地址不存在", null);
        });
        // ---- devices: classes, sub-classes, devices ----
        route(server, "POST", "/GetDebugEquipmentListHead", (req, user) -> {
            List<JsonObject> devices = store.all("debug_equipment");
            JsonObject head = counts(devices, false);
            head.addProperty("lbc", store.where("debug_equip_types", "ParentId", "").size());
            head.addProperty("dqsyl", percent(count(devices, IN_USE), devices.size()));
            head.addProperty("jsypql", percent(planned(store, 1, devices), devices.size()));
            return reply(OK, "成功", list(head));
        });
        route(server, "POST", "/GetDebugEquipmentListContent", (req, user) ->
                reply(OK, "成功", equipTypes(store, page(store.where("debug_equip_types", "ParentId", ""), req))));
        route(server, "POST", "/GetDebugEquipmentListHeadTwo", (req, user) -> {
            List<JsonObject> devices = devicesOf(store, arg(req, "Id"));
            JsonObject head = counts(devices, false);
            head.addProperty("lbc", store.where("debug_equip_types", "ParentId", arg(req, "Id")).size());
            head.addProperty("dqsyl", percent(count(devices, IN_USE), devices.size()));
            head.addProperty("jsypql", percent(planned(store, 1, devices), devices.size()));
            return reply(OK, "成功", list(head));
        });
        route(server, "POST", "/GetDebugEquipmentListContentTwo", (req, user) ->
                reply(OK, "成功", equipTypes(store, page(store.where("debug_equip_types", "ParentId", arg(req, "Id")), req))));
        route(server, "POST", "/GetDebugEquipmentListChildrenHead", (req, user) ->
                reply(OK, "成功", list(counts(store.where("debug_equipment", "TypeId", arg(req, "DebugEquipmentListId")), false))));
        route(server, "POST", "/GetDebugEquipmentListChildrenContent", (req, user) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject d : page(store.where("debug_equipment", "TypeId", arg(req, "DebugEquipmentListId")), req)) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"Id", "Name", "EffectiveDate", "Explain", "State", "Img"}) row.add(f, d.get(f));
                rows.add(row);
            }
            return reply(OK, "成功", rows);
        });
        route(server, "POST", "/GetDebugEquipmentListChildrenContentDetails", (req, user) -> {
            JsonObject d = store.find("debug_equipment", "Id", arg(req, "Id"));
            return d == null ? reply(FAIL, "设备不存在", null) : reply(OK, "成功", list(d));
        });
        // ---- the projects' plans ----
        route(server, "POST", "/GetResourceSchedByPage", (req, user) -> {
            List<JsonObject> plans = store.all("debug_resource_sched");
            plans.sort(Comparator.comparing((JsonObject p) -> Integer.parseInt(Store.text(p, "Id"))).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject p : page(plans, req)) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"Id", "ProjId", "ProjName"}) row.add(f, p.get(f));
                String[] period = period(p);
                row.addProperty("StartDate", period[0]);
                row.addProperty("EndDate", period[1]);
                row.addProperty("ToolList", details(store, p, 0).size());
                row.addProperty("EquipmentList", details(store, p, 1).size());
                row.addProperty("TextM", progress(store, p));
                rows.add(row);
            }
            return reply(OK, "成功", rows);
        });
        // tools (TypeInt 0) or devices (1) free in a period, by name
        route(server, "POST", "/ChoiceToolListOrEquipmentList", (req, user) -> {
            int type = intArg(req, "TypeInt", 0);
            String from = arg(req, "StartDate");
            String to = arg(req, "EndDate");
            String key = arg(req, "Where");
            JsonArray rows = new JsonArray();
            for (JsonObject item : store.all(type == 0 ? "debug_tools" : "debug_equipment")) {
                String name = Store.text(item, type == 0 ? "EquipName" : "Name");
                if (IN_MAINTENANCE.equals(Store.text(item, "State")) || !DebugBackend.like(name, key)) continue;
                if (busy(store, type, Store.text(item, "Id"), from, to)) continue;
                JsonObject row = new JsonObject();
                row.add("Id", item.get("Id"));
                row.addProperty("EquipName", name + "（" + Store.text(item, "EquipCode") + "）");
                rows.add(row);
            }
            return reply(OK, "成功", rows);
        });
        route(server, "POST", "/AddResourceSched", (req, user) -> {
            JsonObject sent = args(req);
            JsonObject project = store.find("debug_projects", "itemId", Store.text(sent, "ProjId"));
            if (project == null) return reply(FAIL, "请选择项目", null);
            JsonObject plan = new JsonObject();
            plan.add("ProjId", project.get("itemId"));
            plan.add("ProjName", project.get("itemName"));
            plan.addProperty("RegHumId", Store.text(user, "uid"));
            plan.addProperty("Remarks", "");
            plan.add("Type", project.get("itemType"));
            plan.add("datalist", new JsonArray());
            plan = store.insert("debug_resource_sched", "Id", plan);
            return savePlanItems(store, plan, sent);
        });
        route(server, "POST", "/EditViewResourceSchedById", (req, user) -> {
            JsonObject plan = store.find("debug_resource_sched", "Id", arg(req, "Id"));
            if (plan == null) return reply(FAIL, "排期不存在", null);
            JsonObject out = new JsonObject();
            for (String f : new String[]{"Id", "ProjId", "ProjName"}) out.add(f, plan.get(f));
            JsonArray lists = new JsonArray();
            for (JsonElement e : plan.getAsJsonArray("datalist")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.add("MainId", plan.get("Id"));
                JsonArray items = new JsonArray();
                for (JsonObject d : store.where("debug_sched_details", "ListId", Store.text(l, "Id"))) {
                    if (!Store.text(d, "ResourceSchedId").equals(Store.text(plan, "Id"))) continue;
                    JsonObject item = new JsonObject();
                    item.add("Id", d.get("Id"));
                    item.add("ResourceSchedListId", d.get("ToolIdOrEquipId"));
                    item.addProperty("ResourceSchedListName", itemName(store, d));
                    items.add(item);
                }
                l.add("datalistm", items);
                lists.add(l);
            }
            out.add("datalist", lists);
            return reply(OK, "成功", list(out));
        });
        route(server, "POST", "/EditSaveResourceSchedById", (req, user) -> {
            JsonObject sent = args(req);
            JsonObject plan = store.find("debug_resource_sched", "Id", Store.text(sent, "Id"));
            if (plan == null) return reply(FAIL, "排期不存在", null);
            return savePlanItems(store, plan, sent);
        });
        // a plan's counts: planned, sent (fc), received (js), and the rates -> ResourceSchedByIdBean
        route(server, "POST", "/GetResourceSchedById", (req, user) -> {
            JsonObject plan = store.find("debug_resource_sched", "Id", arg(req, "Id"));
            if (plan == null) return reply(FAIL, "排期不存在", null);
            JsonObject project = store.find("debug_projects", "itemId", Store.text(plan, "ProjId"));
            List<JsonObject> tools = details(store, plan, 0);
            List<JsonObject> devices = details(store, plan, 1);
            int all = tools.size() + devices.size();
            int sent = count(tools, "IsEnd") + count(devices, "IsEnd");
            int received = count(tools, "IsReceive") + count(devices, "IsReceive");
            String[] period = period(plan);
            JsonObject out = new JsonObject();
            out.add("Id", plan.get("Id"));
            out.add("Type", plan.get("Type"));
            out.add("Remarks", plan.get("Remarks"));
            out.addProperty("TextM", progress(store, plan));
            out.addProperty("CycleTime", period[0] + "—" + period[1]);
            out.addProperty("SupplyTime", project == null ? "" : Store.text(project, "toSendElecticityTime"));
            out.addProperty("BoilerTime", project == null ? "" : Store.text(project, "fireTime"));
            out.addProperty("GridTime", project == null ? "" : Store.text(project, "syncAndCloseTime"));
            out.addProperty("TrialTime", project == null ? "" : Store.text(project, "runTime"));
            out.addProperty("ToolList", String.valueOf(tools.size()));
            out.addProperty("EquipmentList", String.valueOf(devices.size()));
            out.addProperty("Toolfc", String.valueOf(count(tools, "IsEnd")));
            out.addProperty("Tooljs", String.valueOf(count(tools, "IsReceive")));
            out.addProperty("Equipfc", String.valueOf(count(devices, "IsEnd")));
            out.addProperty("Equipjs", String.valueOf(count(devices, "IsReceive")));
            out.addProperty("FCL", percent(sent, all));
            out.addProperty("JSL", percent(received, all));
            return reply(OK, "成功", list(out));
        });
        // a plan's tools (TypeInt 0 to send, 2 to receive) or devices (1, 3); only sent ones can be received
        route(server, "POST", "/GetResourceSchedDetailsByResourceSchedId", (req, user) -> {
            JsonObject plan = store.find("debug_resource_sched", "Id", arg(req, "ResourceSchedId"));
            if (plan == null) return reply(FAIL, "排期不存在", null);
            int tab = intArg(req, "TypeInt", 0);
            List<JsonObject> rows = details(store, plan, tab % 2);
            if (tab >= 2) rows.removeIf(d -> d.get("IsEnd").getAsInt() != 1);
            JsonArray out = new JsonArray();
            for (JsonObject d : page(rows, req)) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"Id", "ResourceSchedId", "ToolIdOrEquipId", "IsReceive", "IsEnd", "IsReceiveDate", "IsEndDate"}) row.add(f, d.get(f));
                row.add("ResourceSchedListId", d.get("ListId"));
                row.addProperty("EquipName", itemName(store, d));
                out.add(row);
            }
            return reply(OK, "成功", out);
        });
        // one planned item with where it goes from (F) and to (S) -> ReceiveOrIssueByDetailsBean
        route(server, "POST", "/GetReceiveOrIssueByDetailsId", (req, user) -> {
            JsonObject d = store.find("debug_sched_details", "Id", arg(req, "ResourceSchedDetailsId"));
            if (d == null) return reply(FAIL, "记录不存在", null);
            JsonObject plan = store.find("debug_resource_sched", "Id", Store.text(d, "ResourceSchedId"));
            JsonObject entry = null;
            for (JsonElement e : plan.getAsJsonArray("datalist")) {
                if (Store.text(e.getAsJsonObject(), "Id").equals(Store.text(d, "ListId"))) entry = e.getAsJsonObject();
            }
            boolean tool = d.get("TypeInt").getAsInt() == 0;
            JsonObject item = store.find(tool ? "debug_tools" : "debug_equipment", "Id", Store.text(d, "ToolIdOrEquipId"));
            JsonObject out = new JsonObject();
            for (String f : new String[]{"EquipCode", "SpeciAndModel", "MaintCycle", "PurchaseDate", "ScrapDate", "CheckCode",
                    "TestCompany", "TestDate", "EffectiveDate", "Explain", "NowProjName"}) {
                if (item != null && item.has(f)) out.add(f, item.get(f));
            }
            out.addProperty("EquipName", itemName(store, d));
            out.addProperty("Name", itemName(store, d));
            out.add("IsEnd", d.get("IsEnd"));
            out.add("IsReceive", d.get("IsReceive"));
            out.addProperty("TypeInt", arg(req, "TypeInt"));
            out.addProperty("IsType", intArg(req, "TypeInt", 0) < 2 ? "1" : "0");
            out.add("MainId", d.get("Id"));
            out.addProperty("LocaAdressF", STORE_NAME);
            out.addProperty("LocaAdressIdF", "0");
            out.addProperty("ContactsF", "库管员");
            out.addProperty("ContactNumF", "025-80000000");
            out.addProperty("LogAddressF", "江苏省南京市江宁区调试工具库");
            out.add("LocaAdressS", plan.get("ProjName"));
            out.add("LocaAdressIdS", plan.get("ProjId"));
            out.addProperty("ContactsS", entry == null ? "" : Store.text(entry, "Contacts"));
            out.addProperty("ContactNumS", entry == null ? "" : Store.text(entry, "ContactNum"));
            out.addProperty("LogAddressS", entry == null ? "" : Store.text(entry, "LogAddress") + Store.text(entry, "DetailAddress"));
            return reply(OK, "成功", list(out));
        });
        // send (IsType 1) or receive (0) a planned item with its vouchers (debugImgs0..n)
        route(server, "POST", "/SubmitReceiveOrIssue", (req, user) -> {
            JsonObject sent = args(req);
            JsonObject d = store.find("debug_sched_details", "Id", Store.text(sent, "MainId"));
            if (d == null) return reply(FAIL, "记录不存在", null);
            boolean send = "1".equals(Store.text(sent, "IsType"));
            if (req.files().isEmpty()) return reply(FAIL, "请上传凭证", null);
            if (send && d.get("IsEnd").getAsInt() == 1) return reply(FAIL, "已寄出", null);
            if (!send && d.get("IsEnd").getAsInt() != 1) return reply(FAIL, "尚未寄出，不可接收", null);
            if (!send && d.get("IsReceive").getAsInt() == 1) return reply(FAIL, "已接收", null);
            JsonObject record = new JsonObject();
            for (String f : new String[]{"MainId", "IsType", "TypeInt", "Estkilom", "EstCost", "Memo", "LocaAdressF", "LocaAdressIdF",
                    "ContactsF", "ContactNumF", "LogAddressF", "LocaAdressS", "LocaAdressIdS", "ContactsS", "ContactNumS", "LogAddressS"}) {
                record.addProperty(f, Store.text(sent, f));
            }
            record.addProperty("RegHumId", Store.text(user, "uid"));
            JsonArray files = new JsonArray();
            for (Req.Part part : req.files()) files.add(store.saveFile(req.baseUrl(), part.fileName, part.contentType, part.bytes));
            record.add("files", files);
            store.insert("debug_receive_issue", "Id", record);
            JsonObject change = new JsonObject();
            change.addProperty(send ? "IsEnd" : "IsReceive", 1);
            change.addProperty(send ? "IsEndDate" : "IsReceiveDate", LocalDate.now().toString());
            store.update("debug_sched_details", "Id", Store.text(d, "Id"), change);
            if (send) {
                JsonObject plan = store.find("debug_resource_sched", "Id", Store.text(d, "ResourceSchedId"));
                JsonObject moved = new JsonObject();
                moved.addProperty("State", IN_USE);
                moved.add(d.get("TypeInt").getAsInt() == 0 ? "Nowwz" : "NowProjName", plan.get("ProjName"));
                store.update(d.get("TypeInt").getAsInt() == 0 ? "debug_tools" : "debug_equipment", "Id", Store.text(d, "ToolIdOrEquipId"), moved);
            }
            return reply(OK, "提交成功", null);
        });
        route(server, "POST", "/ViewReceiveOrIssue", (req, user) -> {
            String type = arg(req, "IsType");
            JsonObject record = null;
            for (JsonObject r : store.where("debug_receive_issue", "MainId", arg(req, "MainId"))) {
                if (Store.text(r, "IsType").equals(type)) record = r;
            }
            if (record == null) return reply(OK, "成功", new JsonArray());
            JsonArray files = new JsonArray();
            for (JsonElement url : record.getAsJsonArray("files")) {
                JsonObject f = new JsonObject();
                f.add("ServerUrl", url);
                files.add(f);
            }
            record.remove("files");
            JsonObject block = new JsonObject();
            block.add("data", list(record));
            block.add("datafiles", files);
            return reply(OK, "成功", list(block));
        });
    }

    private static Predicate<JsonObject> toolFilter(Req req) {
        String type = arg(req, "DebugToolId");
        String state = arg(req, "State");
        String key = arg(req, "EquipNameOrCode");
        return t -> (type == null || type.equals(Store.text(t, "DebugToolId")))
                && (state == null || state.equals(Store.text(t, "State")))
                && (DebugBackend.like(Store.text(t, "EquipName"), key) || DebugBackend.like(Store.text(t, "EquipCode"), key));
    }

    /** zs (all), syz (in use), xz (idle) and, for tools, whz (in maintenance). */
    private static JsonObject counts(List<JsonObject> items, boolean tools) {
        JsonObject c = new JsonObject();
        c.addProperty("zs", items.size());
        c.addProperty("syz", count(items, IN_USE));
        c.addProperty("xz", count(items, IDLE));
        if (tools) c.addProperty("whz", count(items, IN_MAINTENANCE));
        return c;
    }

    private static int count(List<JsonObject> items, String stateOrFlag) {
        int n = 0;
        for (JsonObject i : items) {
            if (stateOrFlag.equals(Store.text(i, "State")) || (i.has(stateOrFlag) && "1".equals(Store.text(i, stateOrFlag)))) n++;
        }
        return n;
    }

    static int percent(int part, int all) {
        return all == 0 ? 0 : Math.round(part * 100f / all);
    }

    /** How many of the items (tools, type 0, or devices, 1) some plan holds. */
    private static int planned(Store store, int type, List<JsonObject> items) {
        int n = 0;
        for (JsonObject i : items) {
            for (JsonObject d : store.where("debug_sched_details", "ToolIdOrEquipId", Store.text(i, "Id"))) {
                if (d.get("TypeInt").getAsInt() == type) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    private static List<JsonObject> devicesOf(Store store, String classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sub : store.where("debug_equip_types", "ParentId", classId)) {
            out.addAll(store.where("debug_equipment", "TypeId", Store.text(sub, "Id")));
        }
        return out;
    }

    /** Classes or sub-classes with the counts of the devices under them. */
    private static JsonArray equipTypes(Store store, List<JsonObject> types) {
        JsonArray rows = new JsonArray();
        for (JsonObject t : types) {
            List<JsonObject> devices = store.where("debug_equipment", "TypeId", Store.text(t, "Id"));
            devices.addAll(devicesOf(store, Store.text(t, "Id")));
            JsonObject row = counts(devices, false);
            row.add("Id", t.get("Id"));
            row.add("Name", t.get("Name"));
            rows.add(row);
        }
        return rows;
    }

    private static <T> List<T> page(List<T> rows, Req req) {
        return Store.page(rows, intArg(req, "PageIndex", 1), intArg(req, "PageSize", 15));
    }

    private static List<JsonObject> details(Store store, JsonObject plan, int type) {
        List<JsonObject> out = store.where("debug_sched_details", "ResourceSchedId", Store.text(plan, "Id"));
        out.removeIf(d -> d.get("TypeInt").getAsInt() != type);
        return out;
    }

    private static String[] period(JsonObject plan) {
        String start = "", end = "";
        for (JsonElement e : plan.getAsJsonArray("datalist")) {
            String s = Store.text(e.getAsJsonObject(), "StartDate");
            String t = Store.text(e.getAsJsonObject(), "EndDate");
            if (s != null && (start.isEmpty() || s.compareTo(start) < 0)) start = s;
            if (t != null && t.compareTo(end) > 0) end = t;
        }
        return new String[]{start, end};
    }

    private static String progress(Store store, JsonObject plan) {
        List<JsonObject> all = details(store, plan, 0);
        all.addAll(details(store, plan, 1));
        return "已发出" + count(all, "IsEnd") + "/" + all.size() + "，已接收" + count(all, "IsReceive") + "/" + all.size();
    }

    private static String itemName(Store store, JsonObject d) {
        boolean tool = d.get("TypeInt").getAsInt() == 0;
        JsonObject item = store.find(tool ? "debug_tools" : "debug_equipment", "Id", Store.text(d, "ToolIdOrEquipId"));
        return item == null ? "" : Store.text(item, tool ? "EquipName" : "Name");
    }

    /** Whether a tool (type 0) or device (1) is planned, in some plan, for days that overlap from..to. */
    private static boolean busy(Store store, int type, String id, String from, String to) {
        for (JsonObject d : store.where("debug_sched_details", "ToolIdOrEquipId", id)) {
            if (d.get("TypeInt").getAsInt() != type) continue;
            JsonObject plan = store.find("debug_resource_sched", "Id", Store.text(d, "ResourceSchedId"));
            for (JsonElement e : plan.getAsJsonArray("datalist")) {
                JsonObject l = e.getAsJsonObject();
                if (!Store.text(l, "Id").equals(Store.text(d, "ListId"))) continue;
                if (from == null || to == null) return true;
                if (Store.text(l, "StartDate").compareTo(to) <= 0 && Store.text(l, "EndDate").compareTo(from) >= 0) return true;
            }
        }
        return false;
    }

    /**
     * Replaces a plan's entries (tools / devices, with period, contact and address) by the ones sent; items kept
     * keep their sending and receiving; a removed item that was already sent stays.
     */
    private static Object savePlanItems(Store store, JsonObject plan, JsonObject sent) {
        String planId = Store.text(plan, "Id");
        JsonArray lists = sent.has("datalist") ? sent.getAsJsonArray("datalist") : new JsonArray();
        if (lists.size() == 0) return reply(FAIL, "请选择设备选型", null);
        JsonArray entries = new JsonArray();
        List<String> kept = new ArrayList<>();
        int next = 1;
        for (JsonElement e : plan.getAsJsonArray("datalist")) next = Math.max(next, Integer.parseInt(Store.text(e.getAsJsonObject(), "Id")) + 1);
        for (JsonElement e : lists) {
            JsonObject l = e.getAsJsonObject();
            int type = l.get("TypeInt").getAsInt();
            JsonObject entry = null;
            for (JsonElement old : plan.getAsJsonArray("datalist")) {
                if (old.getAsJsonObject().get("TypeInt").getAsInt() == type) entry = old.getAsJsonObject().deepCopy();
            }
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("Id", String.valueOf(next++));
                entry.addProperty("TypeInt", type);
            }
            for (String f : new String[]{"StartDate", "EndDate", "Contacts", "ContactNum", "LogAddress", "DetailAddress"}) {
                entry.addProperty(f, Store.text(l, f));
            }
            entries.add(entry);
            for (JsonElement m : l.getAsJsonArray("datalistm")) {
                String itemId = Store.text(m.getAsJsonObject(), "ToolIdOrEquipId");
                kept.add(type + ":" + itemId);
                boolean exists = false;
                for (JsonObject d : details(store, plan, type)) exists |= itemId.equals(Store.text(d, "ToolIdOrEquipId"));
                if (exists) continue;
                JsonObject d = new JsonObject();
                d.addProperty("ResourceSchedId", planId);
                d.addProperty("ListId", Store.text(entry, "Id"));
                d.addProperty("TypeInt", type);
                d.addProperty("ToolIdOrEquipId", itemId);
                d.addProperty("IsEnd", 0);
                d.addProperty("IsEndDate", "");
                d.addProperty("IsReceive", 0);
                d.addProperty("IsReceiveDate", "");
                store.insert("debug_sched_details", "Id", d);
            }
        }
        for (JsonObject d : store.where("debug_sched_details", "ResourceSchedId", planId)) {
            if (!kept.contains(Store.text(d, "TypeInt") + ":" + Store.text(d, "ToolIdOrEquipId")) && d.get("IsEnd").getAsInt() == 0) {
                store.delete("debug_sched_details", "Id", Store.text(d, "Id"));
            }
        }
        JsonObject change = new JsonObject();
        change.add("datalist", entries);
        store.update("debug_resource_sched", "Id", planId, change);
        return reply(OK, "提交成功", null);
    }

    private static JsonObject address(Req req) {
        JsonObject a = new JsonObject();
        for (String f : new String[]{"Contacts", "ContactNum", "LogAddress", "LocaAdress"}) {
            String v = arg(req, f);
            if (v == null) return null;
            a.addProperty(f, v);
        }
        return a;
    }

    private static Object checkMaintenance(Store store, Req req) {
        if (intArg(req, "IntervalCount", 0) < 1) return reply(FAIL, "请输入保养项目间隔", null);
        if (intArg(req, "DurationDay", 0) < 1) return reply(FAIL, "请选择保养时长", null);
        if (store.find("debug_maint_address", "Id", arg(req, "MaintAddressId")) == null) return reply(FAIL, "请选择保养地址", null);
        return null;
    }
}
