/*
 * Server stand-in for the company's backends (not the real servers): the purchase server's projects
 * (pms.example:8083). A project (purchase_projects) has hosts (purchase_hosts: sid 1 boiler, 2 turbine,
 * 3 generator, each from one supplier) whose parts (purchase_parts with host_id) go through five nodes,
 * and auxiliary devices (purchase_parts with sid 4, each from one supplier) with their own nodes
 * (purchase_nodes: status 0 not started, 1 running, 3 finished; stime the set finish date, etime the
 * delayed one, ytime the actual one). Progress records with photos are in purchase_records. A part's
 * state: 3 alarm, 2 early warning, 1 tracking, 0 normal. Envelope: PurchaseBackend.reply.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.PurchaseBackend.FAIL;
import static stubserver.PurchaseBackend.HOSTS;
import static stubserver.PurchaseBackend.OK;
import static stubserver.PurchaseBackend.notSignedIn;
import static stubserver.PurchaseBackend.object;
import static stubserver.PurchaseBackend.reply;
import static stubserver.PurchaseBackend.user;

/**
 * Answers the purchase app's project, host, part and device routes from the in-memory Store
 * tables; every route except the two device-detail ones first looks up the signed-in user, and
 * lists are cut into pages of 10. Project items come from itemBean, which gathers a project's host
 * parts and devices: the alarm level is the highest part state, the count is how many parts sit at
 * that level, and the project counts as finished only when the part list is not empty and every
 * node of those parts has status 3. Writes go through finishNode, which sets a node to status 3
 * with its actual date and moves the next not-started node of the same part to running. set_bujian
 * can delay or finish a node before it appends a record, and the read route adds the user to that
 * record's read_by list. Incoming dates are rewritten to yyyy-MM-dd by date, which gives empty
 * text when they don't parse.
 */
public final class PurchaseProjectBackend implements StubServer.Backend {

    private static final String[] HOST_NAMES = {"", "锅炉", "汽轮机", "发电机"};

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        // purchaser's projects: project_name (keyword), project_type, page (10 a page), is_alarm "2" = only with alarms
        server.route("GET", HOSTS, "/Pro/project_list", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            String name = req.param("project_name", "");
            String type = req.param("project_type", "");
            boolean alarmsOnly = "2".equals(req.param("is_alarm"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : projectsOf(store, Store.text(user, "uid"))) {
                JsonObject item = itemBean(store, p);
                if (!Store.text(p, "project_name").contains(name) || !(type.isEmpty() || type.equals(Store.text(p, "type_id")))) continue;
                if (alarmsOnly && "0".equals(Store.text(item, "alarm_count"))) continue;
                out.add(item);
            }
            return reply(OK, "成功", Store.page(out, req.intParam("page", 1), 10));
        });
        // supplier's items: its hosts (type 1, sid = host) and devices (type 2, sid = device part id);
        // search_name keyword, orderby 1/2/3 = only alarm/warning/tracking, 10 a page
        server.route("GET", HOSTS, "/Supplier/project_slist", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            String uid = Store.text(user, "uid");
            String keyword = req.param("search_name", "");
            String wanted = stateOfOrder(req.param("orderby", "0"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : store.where("purchase_hosts", "supplier_uid", uid)) {
                JsonObject p = store.find("purchase_projects", "project_id", Store.text(h, "project_id"));
                List<JsonObject> parts = store.where("purchase_parts", "host_id", Store.text(h, "id"));
                JsonObject item = new JsonObject();
                item.addProperty("type", "1");
                item.addProperty("project_id", Store.text(p, "project_id"));
                item.addProperty("sid", Store.text(h, "sid"));
                item.addProperty("title", Store.text(p, "project_name") + "-" + HOST_NAMES[Integer.parseInt(Store.text(h, "sid"))]);
                item.addProperty("equipment", Store.text(user, "supplier_name"));
                item.addProperty("arrival_time", Store.text(p, "goodstime"));
                item.addProperty("state", maxState(parts));
                item.addProperty("bu_status", allFinished(store, parts) ? "3" : "1");
                out.add(item);
            }
            for (JsonObject d : store.filter("purchase_parts", r -> "4".equals(Store.text(r, "sid")) && uid.equals(Store.text(r, "supplier_uid")))) {
                JsonObject p = store.find("purchase_projects", "project_id", Store.text(d, "project_id"));
                List<JsonObject> one = new ArrayList<>();
                one.add(d);
                JsonObject item = new JsonObject();
                item.addProperty("type", "2");
                item.addProperty("project_id", Store.text(p, "project_id"));
                item.addProperty("sid", Store.text(d, "id"));
                item.addProperty("title", Store.text(p, "project_name") + "-" + Store.text(d, "name"));
                item.addProperty("equipment", Store.text(user, "supplier_name"));
                item.addProperty("arrival_time", Store.text(d, "dtime"));
                item.addProperty("state", Store.text(d, "state"));
                item.addProperty("bu_status", allFinished(store, one) ? "3" : "1");
                out.add(item);
            }
            out.removeIf(i -> !Store.text(i, "title").contains(keyword) || (wanted != null && !wanted.equals(Store.text(i, "state"))));
            return reply(OK, "成功", Store.page(out, req.intParam("page", 1), 10));
        });
        // one host of a project for the purchaser: project_id, sid (host), bujian_name (part keyword), order_bujian
        server.route("GET", HOSTS, "/Host/project_info", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            JsonObject p = store.find("purchase_projects", "project_id", req.param("project_id"));
            if (p == null || !Store.contains(p, "purchasers", Store.text(user, "uid"))) return reply(FAIL, "项目不存在", null);
            JsonObject data = new JsonObject();
            for (String f : new String[]{"project_name", "contract_count", "project_type", "project_time", "start_time", "commissiontime", "remarks", "signtime", "goodstime"}) {
                data.addProperty(f, Store.text(p, f));
            }
            // the detail's first load asks before it has chosen a host (no sid): the project's first host answers
            String sid = req.param("sid", "");
            JsonObject host = sid.isEmpty() ? firstHost(store, req.param("project_id")) : host(store, req.param("project_id"), sid);
            if (host != null) {
                JsonObject supplier = store.find("purchase_users", "uid", Store.text(host, "supplier_uid"));
                copyTech(host, data);
                data.addProperty("id", Store.text(host, "id"));
                data.addProperty("supplier", Store.text(supplier, "supplier_name"));
                data.addProperty("supplier_id", Store.text(supplier, "uid"));
                data.addProperty("level", Store.text(supplier, "level"));
                data.add("bulist", partList(store, host, req.param("bujian_name", ""), req.param("order_bujian", "0")));
            } else {
                // a host the project doesn't have: no supplier and no parts (the tab says it has no parts)
                for (String f : new String[]{"supplier", "supplier_id", "level"}) data.addProperty(f, "");
                data.add("bulist", new JsonArray());
            }
            return reply(OK, "成功", data);
        });
        // one host of a project for its supplier
        server.route("GET", HOSTS, "/Host/project_sinfo", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            JsonObject host = host(store, req.param("project_id"), req.param("sid"));
            if (host == null || !Store.text(host, "supplier_uid").equals(Store.text(user, "uid"))) return reply(FAIL, "项目不存在", null);
            JsonObject p = store.find("purchase_projects", "project_id", req.param("project_id"));
            JsonObject data = new JsonObject();
            copyTech(host, data);
            data.addProperty("id", Store.text(host, "id"));
            data.addProperty("project_name", Store.text(p, "project_name"));
            data.addProperty("signtime", Store.text(p, "signtime"));
            data.addProperty("goodstime", Store.text(p, "goodstime"));
            contacts(store, p, user, data);
            data.add("bulist", partList(store, host, req.param("bujian_name", ""), req.param("order_bujian", "0")));
            return reply(OK, "成功", data);
        });
        // one node of a host part: bujian_id, node_id -> ItemHostPartDetail
        server.route("GET", HOSTS, "/Host/bujian_info", req -> {
            if (user(store, req) == null) return notSignedIn();
            JsonObject part = store.find("purchase_parts", "id", req.param("bujian_id"));
            JsonObject node = store.find("purchase_nodes", "id", req.param("node_id"));
            if (part == null || node == null || !Store.text(node, "part_id").equals(Store.text(part, "id"))) return reply(FAIL, "部件节点不存在", null);
            JsonObject host = store.find("purchase_hosts", "id", Store.text(part, "host_id"));
            JsonObject p = store.find("purchase_projects", "project_id", Store.text(host, "project_id"));
            JsonObject data = new JsonObject();
            data.addProperty("bujian_name", Store.text(part, "name"));
            data.addProperty("node_name", Store.text(node, "name"));
            data.addProperty("stime", Store.text(node, "stime"));
            data.addProperty("etime", Store.text(node, "etime"));
            data.addProperty("lasttime", Store.text(p, "goodstime"));
            JsonObject second = store.find("purchase_second_suppliers", "id", Store.text(node, "second_supplier"));
            data.addProperty("twosupplier", second == null ? "" : Store.text(second, "username"));
            data.addProperty("linkman", second == null ? "" : Store.text(second, "name"));
            data.addProperty("linkphone", second == null ? "" : Store.text(second, "phone"));
            JsonArray seconds = new JsonArray();
            for (JsonObject s : store.where("purchase_second_suppliers", "owner_uid", Store.text(host, "supplier_uid"))) {
                JsonObject o = object("id", Store.text(s, "id"));
                o.addProperty("name", Store.text(s, "username"));
                seconds.add(o);
            }
            data.add("twosupplierlist", seconds);
            data.add("recordlist", records(store, Store.text(node, "id")));
            return reply(OK, "成功", data);
        });
        // the project's devices for the purchaser: project_id, search_name, order_bujian (1/2/3 = only that state)
        server.route("GET", HOSTS, "/Equipment/project_finfo", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            String uid = Store.text(user, "uid");
            String keyword = req.param("search_name", "");
            String wanted = stateOfOrder(req.param("order_bujian", "0"));
            JsonArray devices = new JsonArray();
            int unread = 0;
            for (JsonObject d : store.filter("purchase_parts", r -> "4".equals(Store.text(r, "sid")) && Store.text(r, "project_id").equals(req.param("project_id")))) {
                JsonObject supplier = store.find("purchase_users", "uid", Store.text(d, "supplier_uid"));
                boolean read = store.filter("purchase_records", r -> Store.text(d, "id").equals(Store.text(r, "part_id")) && !Store.contains(r, "read_by", uid)).isEmpty();
                if (!read) unread++;
                if (!Store.text(d, "name").contains(keyword) || (wanted != null && !wanted.equals(Store.text(d, "state")))) continue;
                JsonObject node = currentNode(store, Store.text(d, "id"));
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "name", "number", "num", "state"}) o.addProperty(f, Store.text(d, f));
                o.addProperty("username", Store.text(supplier, "supplier_name"));
                o.addProperty("read", read ? "1" : "0");
                o.addProperty("now_name", node == null ? "" : Store.text(node, "name"));
                List<JsonObject> one = new ArrayList<>();
                one.add(d);
                o.addProperty("bu_status", allFinished(store, one) ? "3" : "1");
                devices.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("num", String.valueOf(unread));
            data.add("donkey", devices);
            return reply(OK, "成功", data);
        });
        // one device with its nodes and records -> ItemAssitPartDetail
        server.route("GET", HOSTS, "/Equipment/bujian_finfo", req -> {
            JsonObject d = device(store, req.param("bujian_id"));
            if (d == null) return reply(FAIL, "设备不存在", null);
            JsonObject supplier = store.find("purchase_users", "uid", Store.text(d, "supplier_uid"));
            JsonObject data = deviceDetail(store, d);
            data.addProperty("stime", Store.text(d, "stime"));
            data.addProperty("dtime", Store.text(d, "dtime"));
            data.addProperty("supplier", Store.text(supplier, "supplier_name"));
            data.addProperty("supplier_id", Store.text(supplier, "uid"));
            data.addProperty("level", Store.text(supplier, "level"));
            return reply(OK, "成功", data);
        });
        // the same for the device's supplier -> SupplierItemAssitPartDetail
        server.route("GET", HOSTS, "/Equipment/supplier_bujian_finfo", req -> {
            JsonObject d = device(store, req.param("bujian_id"));
            if (d == null) return reply(FAIL, "设备不存在", null);
            JsonObject p = store.find("purchase_projects", "project_id", Store.text(d, "project_id"));
            JsonObject data = deviceDetail(store, d);
            data.addProperty("pro_name", Store.text(p, "project_name"));
            data.addProperty("signtime", Store.text(d, "stime"));
            data.addProperty("goodstime", Store.text(d, "dtime"));
            contacts(store, p, store.find("purchase_users", "uid", Store.text(d, "supplier_uid")), data);
            return reply(OK, "成功", data);
        });
        // a device record was read (pid project, eid device, rid record)
        server.route("GET", HOSTS, "/Equipment/read", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            JsonObject r = store.find("purchase_records", "id", req.param("rid"));
            if (r == null) return reply(FAIL, "记录不存在", null);
            JsonArray readBy = r.getAsJsonArray("read_by");
            if (!Store.contains(r, "read_by", Store.text(user, "uid"))) readBy.add(Store.text(user, "uid"));
            JsonObject change = new JsonObject();
            change.add("read_by", readBy);
            store.update("purchase_records", "id", req.param("rid"), change);
            return reply(OK, "成功", null);
        });
        // finish a running device node: jid node, bujian_id device, status 3, finishtime actual finish date
        server.route("GET", HOSTS, "/Sub/set_bujian_type", req -> {
            if (user(store, req) == null) return notSignedIn();
            JsonObject node = store.find("purchase_nodes", "id", req.param("jid"));
            if (node == null || !Store.text(node, "part_id").equals(req.param("bujian_id"))) return reply(FAIL, "节点不存在", null);
            if ("0".equals(Store.text(node, "status"))) return reply(FAIL, "该节点尚未开始", null);
            if ("3".equals(Store.text(node, "status"))) return reply(FAIL, "该节点已完成", null);
            if (!"3".equals(req.param("status"))) return reply(FAIL, "状态不正确", null);
            finishNode(store, node, date(req.param("finishtime", PurchaseBackend.today())));
            return reply(OK, "修改成功", null);
        });
        // a progress record with photos (multipart): bujian_id, node_id, uid, address, remarks, type (1 delay to
        // ytime, 2 node finished on finishtime, 4 plain record), btype (1 host part, 2 device), images image0..n
        server.route("POST", HOSTS, "/Sub/set_bujian", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            JsonObject node = store.find("purchase_nodes", "id", req.param("node_id"));
            if (node == null || !Store.text(node, "part_id").equals(req.param("bujian_id"))) return reply(FAIL, "部件节点不存在", null);
            if (req.param("remarks", "").isEmpty()) return reply(FAIL, "请输入备注", null);
            String type = req.param("type", "4");
            String ytime = date(req.param("ytime", ""));
            if ("1".equals(type)) {
                if (ytime.isEmpty()) return reply(FAIL, "请选择延期时间", null);
                store.update("purchase_nodes", "id", Store.text(node, "id"), object("etime", ytime));
            } else if ("2".equals(type)) {
                finishNode(store, node, date(req.param("finishtime", "")).isEmpty() ? PurchaseBackend.today() : date(req.param("finishtime")));
            }
            JsonArray images = new JsonArray();
            for (Req.Part part : req.files()) images.add(store.saveFile(req.baseUrl(), part.fileName, part.contentType, part.bytes));
            JsonObject r = new JsonObject();
            r.addProperty("part_id", Store.text(node, "part_id"));
            r.addProperty("node_id", Store.text(node, "id"));
            r.addProperty("type", type);
            r.addProperty("uid", Store.text(user, "uid"));
            r.addProperty("username", Store.text(user, "username"));
            r.addProperty("addtime", PurchaseBackend.now());
            r.addProperty("ytime", "1".equals(type) ? ytime : "");
            r.addProperty("finishtime", "2".equals(type) ? Store.text(store.find("purchase_nodes", "id", Store.text(node, "id")), "ytime") : "");
            r.addProperty("texts", req.param("remarks"));
            r.addProperty("address", req.param("address", ""));
            r.add("img", images);
            r.add("read_by", new JsonArray());
            store.insert("purchase_records", "id", r);
            return reply(OK, "添加成功", null);
        });
        // which host tabs the purchaser may see in a project -> SecurityBean (boiler, turbine, alternator, fuji)
        server.route("GET", HOSTS, "/User/quan", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            JsonObject p = store.find("purchase_projects", "project_id", req.param("pid"));
            Map<String, Object> out = reply(OK, "成功", null);
            boolean member = p != null && Store.contains(p, "purchasers", Store.text(user, "uid"));
            for (String f : new String[]{"boiler", "turbine", "alternator", "fuji"}) out.put(f, member ? Store.text(p, f) : "0");
            return out;
        });
        // the part grid: one host (sid) of one supplier over the purchaser's projects, statuses 1 running / 2 finished
        server.route("GET", HOSTS, "/Host/viewtable", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            JsonArray projects = new JsonArray();
            JsonArray grid = new JsonArray();
            for (JsonObject p : projectsOf(store, Store.text(user, "uid"))) {
                JsonObject host = host(store, Store.text(p, "project_id"), req.param("sid"));
                if (host == null || (req.param("supplier_id") != null && !req.param("supplier_id").equals(Store.text(host, "supplier_uid")))) continue;
                List<JsonObject> parts = store.where("purchase_parts", "host_id", Store.text(host, "id"));
                if (allFinished(store, parts) != "2".equals(req.param("statuses"))) continue;
                JsonObject supplier = store.find("purchase_users", "uid", Store.text(host, "supplier_uid"));
                JsonArray row = new JsonArray();
                for (JsonObject part : parts) {
                    JsonObject node = currentNode(store, Store.text(part, "id"));
                    JsonObject cell = object("bu_time", Store.text(part, "name"));
                    cell.addProperty("node_name", node == null ? "" : Store.text(node, "name"));
                    cell.addProperty("supplier", Store.text(supplier, "supplier_name"));
                    cell.addProperty("dtime", node == null ? "" : planned(node));
                    cell.addProperty("state", Store.text(part, "state"));
                    row.add(cell);
                }
                projects.add(itemBean(store, p));
                grid.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("projectlist", projects);
            data.add("pbulist", grid);
            return reply(OK, "成功", data);
        });
    }

    /** The projects a user takes part in: as purchaser (purchasers) or as supplier of a host or device. */
    static List<JsonObject> projectsOf(Store store, String uid) {
        return store.filter("purchase_projects", p -> Store.contains(p, "purchasers", uid)
                || !store.filter("purchase_hosts", h -> Store.text(p, "project_id").equals(Store.text(h, "project_id")) && uid.equals(Store.text(h, "supplier_uid"))).isEmpty()
                || !store.filter("purchase_parts", d -> Store.text(p, "project_id").equals(Store.text(d, "project_id")) && uid.equals(Store.text(d, "supplier_uid"))).isEmpty());
    }

    /** Parts and devices in alarm (state 3) over the user's projects. */
    static int alarmCount(Store store, String uid) {
        int n = 0;
        for (JsonObject p : projectsOf(store, uid)) n += Integer.parseInt(Store.text(itemBean(store, p), "alarm_count"));
        return n;
    }

    /** ItemBean of a project: alarm level and count over its host parts and devices. */
    private static JsonObject itemBean(Store store, JsonObject p) {
        List<JsonObject> parts = partsOf(store, Store.text(p, "project_id"));
        String level = maxState(parts);
        int count = 0;
        for (JsonObject part : parts) if (level.equals(Store.text(part, "state"))) count++;
        JsonObject item = new JsonObject();
        for (String f : new String[]{"project_id", "project_name", "contract_count", "boiler", "turbine", "alternator", "fuji"}) item.addProperty(f, Store.text(p, f));
        item.addProperty("alarm_level", level);
        item.addProperty("alarm_count", "0".equals(level) ? "0" : String.valueOf(count));
        item.addProperty("statuse", allFinished(store, parts) ? "1" : "0");
        return item;
    }

    private static List<JsonObject> partsOf(Store store, String projectId) {
        List<JsonObject> parts = store.filter("purchase_parts", r -> projectId.equals(Store.text(r, "project_id")));
        for (JsonObject h : store.where("purchase_hosts", "project_id", projectId)) parts.addAll(store.where("purchase_parts", "host_id", Store.text(h, "id")));
        return parts;
    }

    private static JsonObject host(Store store, String projectId, String sid) {
        List<JsonObject> hosts = store.filter("purchase_hosts", h -> Store.text(h, "project_id").equals(projectId) && Store.text(h, "sid").equals(sid));
        return hosts.isEmpty() ? null : hosts.get(0);
    }

    /** The project's host with the lowest sid (boiler first), the one its detail opens on. */
    private static JsonObject firstHost(Store store, String projectId) {
        JsonObject first = null;
        for (JsonObject h : store.filter("purchase_hosts", h -> Store.text(h, "project_id").equals(projectId))) {
            if (first == null || Store.text(h, "sid").compareTo(Store.text(first, "sid")) < 0) first = h;
        }
        return first;
    }

    private static JsonObject device(Store store, String id) {
        JsonObject d = store.find("purchase_parts", "id", id);
        return d != null && "4".equals(Store.text(d, "sid")) ? d : null;
    }

    /** order 1/2/3 (alarm, warning, tracking) -> the part state it stands for; 0 or other -> null. */
    private static String stateOfOrder(String order) {
        switch (order) {
            case "1": return "3";
            case "2": return "2";
            case "3": return "1";
            default: return null;
        }
    }

    private static String maxState(List<JsonObject> parts) {
        int max = 0;
        for (JsonObject p : parts) max = Math.max(max, Integer.parseInt(Store.text(p, "state")));
        return String.valueOf(max);
    }

    private static boolean allFinished(Store store, List<JsonObject> parts) {
        for (JsonObject p : parts) {
            for (JsonObject n : store.where("purchase_nodes", "part_id", Store.text(p, "id"))) if (!"3".equals(Store.text(n, "status"))) return false;
        }
        return !parts.isEmpty();
    }

    /** The first node not finished, else the last one. */
    private static JsonObject currentNode(Store store, String partId) {
        List<JsonObject> nodes = store.where("purchase_nodes", "part_id", partId);
        for (JsonObject n : nodes) if (!"3".equals(Store.text(n, "status"))) return n;
        return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
    }

    /** The date a node is planned to finish: the delayed date when there is one. */
    private static String planned(JsonObject node) {
        String etime = Store.text(node, "etime");
        return etime == null || etime.isEmpty() ? Store.text(node, "stime") : etime;
    }

    /** Marks a node finished on a date and starts the next one. */
    private static void finishNode(Store store, JsonObject node, String date) {
        JsonObject change = object("status", "3");
        change.addProperty("ytime", date);
        store.update("purchase_nodes", "id", Store.text(node, "id"), change);
        boolean next = false;
        for (JsonObject n : store.where("purchase_nodes", "part_id", Store.text(node, "part_id"))) {
            if (next && "0".equals(Store.text(n, "status"))) {
                store.update("purchase_nodes", "id", Store.text(n, "id"), object("status", "1"));
                break;
            }
            next = Store.text(n, "id").equals(Store.text(node, "id"));
        }
    }

    /** yyyy/MM/dd or yyyy-MM-dd -> yyyy-MM-dd (zero-padded). */
    private static String date(String text) {
        String[] parts = text.trim().split("[/-]");
        if (parts.length != 3) return "";
        try {
            return String.format("%04d-%02d-%02d", Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2].split(" ")[0]));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static void copyTech(JsonObject from, JsonObject to) {
        for (String f : new String[]{"tech_mode", "tech_state", "tech_exits"}) to.add(f, from.get(f));
    }

    /** cai_* the project's first purchaser, she_* / supplier / phone the supplier. */
    private static void contacts(Store store, JsonObject project, JsonObject supplier, JsonObject into) {
        JsonObject purchaser = store.find("purchase_users", "uid", project.getAsJsonArray("purchasers").get(0).getAsString());
        JsonObject iam = store.find("iam_users", "id", Store.text(purchaser, "iamId"));
        into.addProperty("cai_name", iam == null ? Store.text(purchaser, "username") : Store.text(iam, "fullName"));
        into.addProperty("cai_phone", Store.text(purchaser, "phone"));
        into.addProperty("she_name", Store.text(supplier, "supplier_name"));
        into.addProperty("she_phone", Store.text(supplier, "phone"));
        into.addProperty("supplier", Store.text(supplier, "supplier_name"));
        into.addProperty("phone", Store.text(supplier, "phone"));
        into.addProperty("telephone", Store.text(supplier, "phone"));
    }

    /** A host's parts (PartBean with its five sections), filtered by name, the order's state first. */
    private static JsonArray partList(Store store, JsonObject host, String keyword, String order) {
        List<JsonObject> parts = store.filter("purchase_parts", r -> Store.text(host, "id").equals(Store.text(r, "host_id")) && Store.text(r, "name").contains(keyword));
        String first = stateOfOrder(order);
        if (first != null) parts.sort((a, b) -> Boolean.compare(!first.equals(Store.text(a, "state")), !first.equals(Store.text(b, "state"))));
        JsonArray out = new JsonArray();
        for (JsonObject part : parts) {
            JsonObject o = object("id", Store.text(part, "id"));
            o.addProperty("name", Store.text(part, "name"));
            o.addProperty("state", Store.text(part, "state"));
            JsonArray sections = new JsonArray();
            for (JsonObject n : store.where("purchase_nodes", "part_id", Store.text(part, "id"))) {
                JsonObject s = object("id", Store.text(n, "id"));
                for (String f : new String[]{"name", "myname", "status", "ytime"}) s.addProperty(f, Store.text(n, f));
                s.addProperty("etime", planned(n));
                sections.add(s);
            }
            o.add("section", sections);
            out.add(o);
        }
        return out;
    }

    /** tech flags, names, state and the node list with records of a device. */
    private static JsonObject deviceDetail(Store store, JsonObject d) {
        JsonObject data = new JsonObject();
        copyTech(d, data);
        JsonObject current = currentNode(store, Store.text(d, "id"));
        data.addProperty("bujian_name", Store.text(d, "name"));
        data.addProperty("node_name", current == null ? "" : Store.text(current, "name"));
        data.addProperty("state", Store.text(d, "state"));
        JsonArray nodes = new JsonArray();
        for (JsonObject n : store.where("purchase_nodes", "part_id", Store.text(d, "id"))) {
            JsonObject s = object("node_id", Store.text(n, "id"));
            s.addProperty("name", Store.text(n, "name"));
            s.addProperty("starttime", planned(n));
            s.addProperty("status", Store.text(n, "status"));
            s.add("recodelist", records(store, Store.text(n, "id")));
            nodes.add(s);
        }
        data.add("nodelist", nodes);
        return data;
    }

    /** The records of a node (RecordBean), newest first. */
    private static JsonArray records(Store store, String nodeId) {
        List<JsonObject> list = store.where("purchase_records", "node_id", nodeId);
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject r = list.get(i);
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "type", "username", "addtime", "ytime", "finishtime", "texts", "address"}) o.addProperty(f, Store.text(r, f));
            o.add("img", r.get("img"));
            out.add(o);
        }
        return out;
    }
}
