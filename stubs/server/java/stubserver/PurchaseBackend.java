/*
 * Server stand-in for the company's backends (not the real servers): the purchase server (pms.example:8083,
 * the Retrofit base URL): login, the user's own data (check-in, phone, password, avatar, contracts), supplier
 * contacts and second-tier suppliers, pictures, rewards, messages and the protocol (teaching) parameters.
 * Tables purchase_users, purchase_linkmans, purchase_second_suppliers, purchase_pictures, purchase_rewards,
 * purchase_messages, purchase_language, purchase_types, purchase_teach, purchase_teach_logs. Purchase session
 * tokens are granted as kind "purchase"; the app sends the uid on later calls, so a login also grants the uid
 * as kind "purchase-uid" and every call that carries a uid must come from a signed-in uid. Envelope read by
 * bttenlibrary ResponseBean and its subclasses: {status (1 = ok), info, data}; LoginBean and the other beans
 * that extend ResponseBean keep their own fields at the top level.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PurchaseBackend implements StubServer.Backend {

    static final String HOSTS = "pms.example:8083";
    static final int OK = 1;
    static final int FAIL = 0;
    /** Check-in points for the 1st to the 7th day in a row. */
    static final String[] SIGN_RULE = {"5", "10", "15", "20", "25", "30", "35"};

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        // login: IAM step 2 (?Codentity=&group_id=&isLogin=1) or account (?username=&pwd=&group_id=) -> LoginBean;
        // group_id is the role picked in the app and must be one of the user's groups
        server.route("GET", HOSTS, "/Login/login", req -> {
            JsonObject user;
            if (req.param("Codentity") != null) {
                JsonObject iamUser = IamBackend.takeCode(store, req.param("Codentity"), req);
                if (iamUser == null) return refuse(req, "登录码无效或已过期");
                user = store.find("purchase_users", "iamId", Store.text(iamUser, "id"));
                if (user == null) return refuse(req, "采购系统中无此用户");
            } else {
                user = store.find("purchase_users", "username", req.param("username"));
                if (user == null || !Store.text(user, "pwd").equals(req.param("pwd"))) return reply(FAIL, "用户名或密码错误", null);
            }
            String group = req.param("group_id");
            if (!Store.contains(user, "groups", group)) return refuse(req, "该账号没有所选角色的权限");
            String token = store.newToken();
            JsonObject session = new JsonObject();
            session.addProperty("user", Store.text(user, "uid"));
            session.addProperty("group_id", group);
            store.grant("purchase", token, session);
            store.grant("purchase-uid", Store.text(user, "uid"), session);
            Map<String, Object> out = reply(OK, "登录成功", null);
            String uid = Store.text(user, "uid");
            user.addProperty("is_sign", today().equals(Store.text(user, "sign_date")) ? "1" : "0");
            user.addProperty("contract_count", String.valueOf(PurchaseProjectBackend.projectsOf(store, uid).size()));
            user.addProperty("alarm_count", String.valueOf(PurchaseProjectBackend.alarmCount(store, uid)));
            for (String field : new String[]{"iamId", "pwd", "groups", "supplier_name", "supplier_type", "sign_date", "continue_date"}) user.remove(field);
            for (Map.Entry<String, JsonElement> e : user.entrySet()) out.put(e.getKey(), e.getValue());
            out.put("group_id", group);
            out.put("token", token);
            return out;
        });
        // daily check-in -> CheckInBean: is_sign "0" = signed now (points added), "1" = already signed today;
        // points = today's, tpoints = this month's total;
        // an external debugging unit checks in with the uid of its debug-system login (debug_users)
        server.route("GET", HOSTS, "/Login/sign_in", req -> {
            JsonObject user = userOrUnit(store, req);
            boolean unit = user != null && user(store, req) == null;
            if (user == null) return notSignedIn();
            String uid = Store.text(user, "uid");
            int days = user.has("continue_date") ? Integer.parseInt(Store.text(user, "continue_date")) : 0;
            // the points that this month's check-ins gave (sign_month "yyyy-MM" tells which month month_points counts)
            String month = today().substring(0, 7);
            int monthPoints = month.equals(Store.text(user, "sign_month")) ? Integer.parseInt(Store.text(user, "month_points")) : 0;
            Map<String, Object> out;
            if (today().equals(Store.text(user, "sign_date"))) {
                out = reply(OK, "今天已签到", null);
                out.put("is_sign", "1");
            } else {
                days = yesterday().equals(Store.text(user, "sign_date")) ? days % SIGN_RULE.length + 1 : 1;
                int score = Integer.parseInt(Store.text(user, "score")) + Integer.parseInt(SIGN_RULE[days - 1]);
                monthPoints += Integer.parseInt(SIGN_RULE[days - 1]);
                JsonObject change = new JsonObject();
                change.addProperty("sign_date", today());
                change.addProperty("continue_date", String.valueOf(days));
                change.addProperty("score", String.valueOf(score));
                change.addProperty("sign_month", month);
                change.addProperty("month_points", String.valueOf(monthPoints));
                if (unit) change.addProperty("sign", "1");
                store.update(unit ? "debug_users" : "purchase_users", "uid", uid, change);
                out = reply(OK, "签到成功", null);
                out.put("is_sign", "0");
            }
            out.put("points", SIGN_RULE[days - 1]);
            out.put("continue_date", String.valueOf(days));
            out.put("tpoints", String.valueOf(monthPoints));
            JsonArray rules = new JsonArray();
            for (String r : SIGN_RULE) rules.add(r);
            out.put("rule_list", rules);
            return out;
        });
        server.route("GET", HOSTS, "/Login/setphone", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            String phone = req.param("phone", "");
            if (!phone.matches("1\\d{10}")) return reply(FAIL, "手机号格式不正确", null);
            JsonObject other = store.find("purchase_users", "phone", phone);
            if (other != null && !Store.text(other, "uid").equals(Store.text(user, "uid"))) return reply(FAIL, "该手机号已被使用", null);
            store.update("purchase_users", "uid", Store.text(user, "uid"), object("phone", phone));
            return reply(OK, "修改成功", null);
        });
        // the old password is checked when the app sends one (an account login saved it)
        server.route("GET", HOSTS, "/Login/setpwd", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            String old = req.param("pwd", "");
            if (!old.isEmpty() && !old.equals(Store.text(user, "pwd"))) return reply(FAIL, "原密码错误", null);
            String pwd = req.param("new_pwd", "");
            if (pwd.length() < 6) return reply(FAIL, "新密码不能少于6位", null);
            JsonObject change = object("pwd", pwd);
            change.addProperty("is_pass", "1");
            store.update("purchase_users", "uid", Store.text(user, "uid"), change);
            return reply(OK, "修改成功", null);
        });
        // avatar upload (multipart uid + image) -> UploadImgResp {img}
        server.route("POST", HOSTS, "/Login/upimg", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            if (req.files().isEmpty()) return reply(FAIL, "请选择图片", null);
            Req.Part image = req.files().get(0);
            String url = store.saveFile(req.baseUrl(), image.fileName, image.contentType, image.bytes);
            store.update("purchase_users", "uid", Store.text(user, "uid"), object("img", url));
            Map<String, Object> out = reply(OK, "上传成功", null);
            out.put("img", url);
            return out;
        });
        // the user's projects with their contract counts -> ContractBean, 10 a page
        server.route("GET", HOSTS, "/Login/contract_list", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            List<JsonObject> projects = PurchaseProjectBackend.projectsOf(store, Store.text(user, "uid"));
            JsonArray list = new JsonArray();
            for (JsonObject p : Store.page(projects, req.intParam("page", 1), 10)) {
                JsonObject c = new JsonObject();
                for (String f : new String[]{"project_name", "contract_count", "project_time", "project_type"}) c.addProperty(f, Store.text(p, f));
                list.add(c);
            }
            JsonObject data = new JsonObject();
            data.addProperty("project_count", String.valueOf(projects.size()));
            data.add("projectlist", list);
            return reply(OK, "成功", data);
        });

        // ---- supplier contacts (linkmans) of a supplier -> ContactBean, 10 a page ----
        server.route("GET", HOSTS, "/Supplier/shebei_info", req -> {
            JsonObject supplier = store.find("purchase_users", "uid", req.param("supplier_id"));
            if (supplier == null || !Store.contains(supplier, "groups", "4")) return reply(FAIL, "无此供应商", null);
            String uid = Store.text(supplier, "uid");
            JsonArray links = new JsonArray();
            for (JsonObject l : Store.page(store.where("purchase_linkmans", "supplier_uid", uid), req.intParam("page", 1), 10)) {
                l.remove("supplier_uid");
                links.add(l);
            }
            JsonObject data = new JsonObject();
            data.addProperty("supplier_name", Store.text(supplier, "supplier_name"));
            data.addProperty("short_score", String.valueOf(nextLevelScore(supplier) - Integer.parseInt(Store.text(supplier, "score"))));
            data.addProperty("next_level", String.valueOf(Math.min(Integer.parseInt(Store.text(supplier, "level")) + 1, 5)));
            data.addProperty("img", Store.text(supplier, "img"));
            data.add("linklist", links);
            return reply(OK, "成功", data);
        });
        server.route("GET", HOSTS, "/Supplier/add_linkmans", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            String error = checkLinkman(req);
            if (error != null) return reply(FAIL, error, null);
            JsonObject link = linkman(req);
            link.addProperty("supplier_uid", Store.text(user, "uid"));
            store.insert("purchase_linkmans", "id", link);
            return reply(OK, "添加成功", null);
        });
        server.route("GET", HOSTS, "/Supplier/edit_linkmans", req -> {
            String error = checkLinkman(req);
            if (error != null) return reply(FAIL, error, null);
            return store.update("purchase_linkmans", "id", req.param("lid"), linkman(req)) == null
                    ? reply(FAIL, "联系人不存在", null) : reply(OK, "修改成功", null);
        });
        server.route("GET", HOSTS, "/Supplier/del_linkmans", req ->
                store.delete("purchase_linkmans", "id", req.param("lid")) ? reply(OK, "删除成功", null) : reply(FAIL, "联系人不存在", null));
        // suppliers of one host (sid 1 boiler, 2 turbine, 3 generator) over the purchaser's projects -> List<SupplierBean>
        server.route("GET", HOSTS, "/Supplier/supplierlist", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            JsonArray list = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject p : PurchaseProjectBackend.projectsOf(store, Store.text(user, "uid"))) {
                for (JsonObject h : store.where("purchase_hosts", "project_id", Store.text(p, "project_id"))) {
                    String supplier = Store.text(h, "supplier_uid");
                    if (!Store.text(h, "sid").equals(req.param("sid")) || seen.contains(supplier)) continue;
                    seen.add(supplier);
                    JsonObject s = new JsonObject();
                    s.addProperty("id", supplier);
                    s.addProperty("username", Store.text(store.find("purchase_users", "uid", supplier), "supplier_name"));
                    list.add(s);
                }
            }
            return reply(OK, "成功", list);
        });

        // ---- second-tier suppliers of a supplier ----
        // add (uid, username = company, name = contact, phone, tid = host, bid = part, sid = the supplier)
        server.route("GET", HOSTS, "/User/add", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            if (req.param("username", "").isEmpty() || req.param("name", "").isEmpty()) return reply(FAIL, "请填写供应商名称和联系人", null);
            if (!req.param("phone", "").matches("1\\d{10}")) return reply(FAIL, "手机号格式不正确", null);
            JsonObject s = new JsonObject();
            s.addProperty("owner_uid", req.param("sid", Store.text(user, "uid")));
            s.addProperty("username", req.param("username"));
            s.addProperty("name", req.param("name"));
            s.addProperty("phone", req.param("phone"));
            store.insert("purchase_second_suppliers", "id", s);
            return reply(OK, "添加成功", null);
        });
        // bind a second-tier supplier to a host part node (jid = node, rid = second supplier) -> BindSupplierResp
        server.route("GET", HOSTS, "/User/add_jie", req -> {
            if (user(store, req) == null) return notSignedIn();
            JsonObject second = store.find("purchase_second_suppliers", "id", req.param("rid"));
            if (second == null || store.update("purchase_nodes", "id", req.param("jid"), object("second_supplier", req.param("rid"))) == null) {
                return reply(FAIL, "节点或二级供应商不存在", null);
            }
            Map<String, Object> out = reply(OK, "设置成功", null);
            out.put("name", Store.text(second, "name"));
            out.put("phone", Store.text(second, "phone"));
            return out;
        });

        // ---- pictures of a supplier (admin_id), or of an external debugging unit (its certification pictures) ----
        server.route("GET", HOSTS, "/Picture/index", req -> {
            if (userOrUnit(store, req) == null) return notSignedIn();
            List<JsonObject> pictures = store.where("purchase_pictures", "admin_id", req.param("admin_id"));
            java.util.Collections.reverse(pictures);
            return reply(OK, "成功", Store.page(pictures, req.intParam("page", 1), req.intParam("pernum", 10)));
        });
        // upload (multipart uid + image0..n) -> TravelSendImgBean data [{url}]
        server.route("POST", HOSTS, "/Picture/upload", req -> upload(store, req));
        // add the uploaded pictures under one title (picture = comma list of urls)
        server.route("GET", HOSTS, "/Picture/addAll", req -> {
            JsonObject user = userOrUnit(store, req);
            if (user == null) return notSignedIn();
            if (req.param("title", "").isEmpty()) return reply(FAIL, "标题不能为空", null);
            if (req.param("picture", "").isEmpty()) return reply(FAIL, "请先上传图片", null);
            for (String url : req.param("picture").split(",")) {
                JsonObject p = new JsonObject();
                p.addProperty("admin_id", req.param("admin_id", Store.text(user, "uid")));
                p.addProperty("title", req.param("title"));
                p.addProperty("picture", url.trim());
                store.insert("purchase_pictures", "id", p);
            }
            return reply(OK, "添加成功", null);
        });

        server.route("GET", HOSTS, "/Picture/del", req -> {
            JsonObject user = userOrUnit(store, req);
            if (user == null) return notSignedIn();
            JsonObject p = store.find("purchase_pictures", "id", req.param("id"));
            if (p == null || !Store.text(p, "admin_id").equals(Store.text(user, "uid"))) return reply(FAIL, "图片不存在", null);
            store.delete("purchase_pictures", "id", req.param("id"));
            return reply(OK, "删除成功", null);
        });
        // change a picture's title (id, admin_id, title)
        server.route("GET", HOSTS, "/Picture/upd", req -> {
            JsonObject user = userOrUnit(store, req);
            if (user == null) return notSignedIn();
            if (req.param("title", "").isEmpty()) return reply(FAIL, "标题不能为空", null);
            JsonObject p = store.find("purchase_pictures", "id", req.param("id"));
            if (p == null || !Store.text(p, "admin_id").equals(Store.text(user, "uid"))) return reply(FAIL, "图片不存在", null);
            store.update("purchase_pictures", "id", req.param("id"), object("title", req.param("title")));
            return reply(OK, "修改成功", null);
        });

        // ---- protocol (teaching) parameters of a host (type 1, eid = purchase_hosts id) or a device (type 2,
        // eid = purchase_parts id): rows in purchase_teach (group, pro = number, num = parameter, number =
        // quantity, beizhu = remark), flags tech_mode / tech_exits / tech_state on the host or device; a push
        // keeps a copy in purchase_teach_logs that another protocol can import ----
        server.route("GET", HOSTS, "/Teach/tech_status", req -> {
            if (user(store, req) == null) return notSignedIn();
            JsonObject target = teachTarget(store, req);
            if (target == null) return reply(FAIL, "设备不存在", null);
            Map<String, Object> out = reply(OK, "成功", null);
            for (String f : new String[]{"tech_exits", "tech_mode", "tech_state"}) out.put(f, target.get(f));
            return out;
        });
        // the protocol's groups and rows -> TechBean (index: while open, look: once completed)
        StubServer.Handler protocol = req -> {
            if (user(store, req) == null) return notSignedIn();
            JsonObject target = teachTarget(store, req);
            if (target == null) return reply(FAIL, "设备不存在", null);
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject row : teachRows(store, req.param("type"), req.param("eid"))) {
                JsonObject group = groups.computeIfAbsent(Store.text(row, "group_id"), id -> object("id", id));
                group.addProperty("name", Store.text(row, "group"));
                if (!group.has("data")) group.add("data", new JsonArray());
                JsonObject item = object("id", Store.text(row, "id"));
                for (String f : new String[]{"pro", "num", "number", "beizhu"}) item.addProperty(f, Store.text(row, f));
                group.getAsJsonArray("data").add(item);
            }
            Map<String, Object> out = reply(OK, "成功", new ArrayList<>(groups.values()));
            out.put("pro_name", Store.text(store.find("purchase_projects", "project_id", Store.text(target, "project_id")), "project_name"));
            out.put("name", teachName(target));
            out.put("name_emp", "1".equals(req.param("type")) ? "主机" : "辅机");
            out.put("username", Store.text(store.find("purchase_users", "uid", Store.text(target, "supplier_uid")), "supplier_name"));
            return out;
        };
        server.route("GET", HOSTS, "/Teach/index", protocol);
        server.route("GET", HOSTS, "/Teach/look", protocol);
        // fill one field of a row (zid): types 1 parameter (num), 2 quantity (number), else remark (beizhu)
        server.route("GET", HOSTS, "/Teach/add", req -> {
            if (user(store, req) == null) return notSignedIn();
            JsonObject row = store.find("purchase_teach", "id", req.param("zid"));
            if (row == null || !Store.text(row, "type").equals(req.param("type")) || !Store.text(row, "eid").equals(req.param("eid"))) {
                return reply(FAIL, "参数不存在", null);
            }
            String field = "1".equals(req.param("types")) ? "num" : "2".equals(req.param("types")) ? "number" : "beizhu";
            store.update("purchase_teach", "id", req.param("zid"), object(field, req.param(field, "")));
            return reply(OK, "提交成功", null);
        });
        // push: the protocol now exists (tech_exits 1) and its copy replaces the earlier one in the logs
        server.route("GET", HOSTS, "/Teach/tui", req -> {
            if (user(store, req) == null) return notSignedIn();
            JsonObject target = teachTarget(store, req);
            if (target == null) return reply(FAIL, "设备不存在", null);
            setTeachFlag(store, req, "tech_exits", 1);
            for (JsonObject old : teachLogs(store, req.param("type"), req.param("eid"))) store.delete("purchase_teach_logs", "id", Store.text(old, "id"));
            JsonObject log = object("type", req.param("type"));
            log.addProperty("eid", req.param("eid"));
            log.addProperty("project_id", Store.text(target, "project_id"));
            log.addProperty("supplier_uid", Store.text(target, "supplier_uid"));
            log.addProperty("name", Store.text(store.find("purchase_projects", "project_id", Store.text(target, "project_id")), "project_name")
                    + "-" + teachName(target) + " " + today());
            JsonArray items = new JsonArray();
            for (JsonObject row : teachRows(store, req.param("type"), req.param("eid"))) {
                JsonObject item = new JsonObject();
                for (String f : new String[]{"group", "pro", "num", "number", "beizhu"}) item.addProperty(f, Store.text(row, f));
                items.add(item);
            }
            log.add("items", items);
            store.insert("purchase_teach_logs", "id", log);
            return reply(OK, "推送成功", null);
        });
        // completed (status 1) or open again (status 2)
        server.route("GET", HOSTS, "/Teach/status", req -> {
            if (user(store, req) == null) return notSignedIn();
            if (teachTarget(store, req) == null) return reply(FAIL, "设备不存在", null);
            setTeachFlag(store, req, "tech_state", "1".equals(req.param("status")) ? 1 : 0);
            return reply(OK, "修改成功", null);
        });
        // pushed protocols of the same kind that can be imported -> List<TeachDataBean>: a supplier's (role_id 4)
        // own, else those of the picked project (now_pid) and supplier (now_uid)
        server.route("GET", HOSTS, "/Teach/data", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            String project = req.param("now_pid", "");
            String supplier = "4".equals(req.param("role_id")) ? Store.text(user, "uid") : req.param("now_uid", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject log : importable(store, req)) {
                if ((!project.isEmpty() && !project.equals(Store.text(log, "project_id"))) || (!supplier.isEmpty() && !supplier.equals(Store.text(log, "supplier_uid")))) continue;
                JsonObject item = object("id", Store.text(log, "id"));
                item.addProperty("name", Store.text(log, "name"));
                out.add(item);
            }
            return reply(OK, "成功", out);
        });
        // import a pushed protocol (jid): its values fill the rows with the same group and number
        server.route("GET", HOSTS, "/Teach/add_log", req -> {
            if (user(store, req) == null) return notSignedIn();
            JsonObject log = store.find("purchase_teach_logs", "id", req.param("jid"));
            if (log == null) return reply(FAIL, "记录不存在", null);
            for (JsonObject row : teachRows(store, req.param("type"), req.param("eid"))) {
                for (JsonElement e : log.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    if (!Store.text(item, "group").equals(Store.text(row, "group")) || !Store.text(item, "pro").equals(Store.text(row, "pro"))) continue;
                    JsonObject change = new JsonObject();
                    for (String f : new String[]{"num", "number", "beizhu"}) change.addProperty(f, Store.text(item, f));
                    store.update("purchase_teach", "id", Store.text(row, "id"), change);
                }
            }
            return reply(OK, "导入成功", null);
        });
        // the projects, and the suppliers of a project (now_pid), that have importable protocols -> List<PNListBean>
        server.route("GET", HOSTS, "/Teach/pro", req -> {
            if (user(store, req) == null) return notSignedIn();
            Map<String, JsonObject> projects = new LinkedHashMap<>();
            for (JsonObject log : importable(store, req)) {
                JsonObject p = object("id", Store.text(log, "project_id"));
                p.addProperty("name", Store.text(store.find("purchase_projects", "project_id", Store.text(log, "project_id")), "project_name"));
                projects.putIfAbsent(Store.text(log, "project_id"), p);
            }
            return reply(OK, "成功", pnList(projects.values()));
        });
        server.route("GET", HOSTS, "/Teach/user", req -> {
            if (user(store, req) == null) return notSignedIn();
            Map<String, JsonObject> suppliers = new LinkedHashMap<>();
            for (JsonObject log : importable(store, req)) {
                if (!req.param("now_pid", "").isEmpty() && !req.param("now_pid").equals(Store.text(log, "project_id"))) continue;
                JsonObject s = object("id", Store.text(log, "supplier_uid"));
                s.addProperty("name", Store.text(store.find("purchase_users", "uid", Store.text(log, "supplier_uid")), "supplier_name"));
                suppliers.putIfAbsent(Store.text(log, "supplier_uid"), s);
            }
            return reply(OK, "成功", pnList(suppliers.values()));
        });

        // ---- rewards, phrases, project types ----
        server.route("GET", HOSTS, "/Reward/index", req -> {
            if (user(store, req) == null) return notSignedIn();
            List<JsonObject> rewards = store.all("purchase_rewards");
            java.util.Collections.reverse(rewards);
            return reply(OK, "成功", Store.page(rewards, req.intParam("page", 1), req.intParam("pernum", 10)));
        });
        server.route("GET", HOSTS, "/Pro/getlanguage", req -> user(store, req) == null ? notSignedIn() : reply(OK, "成功", store.all("purchase_language")));
        server.route("GET", HOSTS, "/Pro/getprotype", req -> reply(OK, "成功", store.all("purchase_types")));

        // ---- messages to the user ----
        server.route("GET", HOSTS, "/Message/number", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            int unread = store.filter("purchase_messages", m -> Store.text(m, "uid").equals(Store.text(user, "uid")) && "0".equals(Store.text(m, "status"))).size();
            JsonObject n = new JsonObject();
            n.addProperty("message", String.valueOf(unread));
            List<JsonObject> out = new ArrayList<>();
            out.add(n);
            return reply(OK, "成功", out);
        });
        // the projects the user has messages from (the type filter) -> List<ItemNotificationTypeBean>
        server.route("GET", HOSTS, "/Message/pro", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            Map<String, JsonObject> projects = new LinkedHashMap<>();
            for (JsonObject m : store.where("purchase_messages", "uid", Store.text(user, "uid"))) {
                JsonObject p = new JsonObject();
                p.addProperty("id", Store.text(m, "project_id"));
                p.addProperty("name", Store.text(m, "project"));
                projects.putIfAbsent(Store.text(m, "project_id"), p);
            }
            return reply(OK, "成功", new ArrayList<>(projects.values()));
        });
        // list: page, pid (project), seach (keyword in content, project or contract number), 10 a page, newest first
        server.route("GET", HOSTS, "/Message/index", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            String pid = req.param("pid", "");
            String keyword = req.param("seach", "");
            List<JsonObject> messages = store.filter("purchase_messages", m -> Store.text(m, "uid").equals(Store.text(user, "uid"))
                    && (pid.isEmpty() || pid.equals(Store.text(m, "project_id")))
                    && (keyword.isEmpty() || (Store.text(m, "content") + Store.text(m, "project") + Store.text(m, "number")).contains(keyword)));
            messages.sort((a, b) -> Store.text(b, "mess_time").compareTo(Store.text(a, "mess_time")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : Store.page(messages, req.intParam("page", 1), 10)) {
                JsonObject item = new JsonObject();
                for (String f : new String[]{"id", "content", "project", "number", "mess_time", "status"}) item.addProperty(f, Store.text(m, f));
                out.add(item);
            }
            return reply(OK, "成功", out);
        });
        // detail; reading marks the message read
        server.route("GET", HOSTS, "/Message/detail", req -> {
            JsonObject user = user(store, req);
            if (user == null) return notSignedIn();
            JsonObject m = store.find("purchase_messages", "id", req.param("id"));
            if (m == null || !Store.text(m, "uid").equals(Store.text(user, "uid"))) return reply(FAIL, "消息不存在", null);
            store.update("purchase_messages", "id", req.param("id"), object("status", "1"));
            m.addProperty("status", "1");
            List<JsonObject> out = new ArrayList<>();
            out.add(m);
            return reply(OK, "成功", out);
        });
    }

    /**
     * A refused login: the account login reads the envelope; the IAM step (Codentity) is the sign-in's redirect
     * address, which refuses as a web address does, with an error page (403), not a login bean.
     */
    private static Object refuse(Req req, String info) {
        if (req.param("Codentity") == null) return reply(FAIL, info, null);
        return new StubServer.Reply(403, "text/html;charset=utf-8", ("<html><body>" + info + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---- shared by the purchase backends ----

    /** The signed-in purchase user whose uid the request carries, or null. */
    static JsonObject user(Store store, Req req) {
        String uid = req.param("uid");
        if (store.granted("purchase-uid", uid) == null) return null;
        return store.find("purchase_users", "uid", uid);
    }

    /** The signed-in purchase user, else the external debugging unit signed in to the debug system with that uid, or null. */
    private static JsonObject userOrUnit(Store store, Req req) {
        JsonObject user = user(store, req);
        if (user == null && store.granted("debug-uid", req.param("uid")) != null) user = store.find("debug_users", "uid", req.param("uid"));
        return user;
    }

    static Map<String, Object> notSignedIn() {
        return reply(FAIL, "登录已失效，请重新登录", null);
    }

    static Map<String, Object> reply(int status, String info, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("info", info);
        out.put("data", data);
        return out;
    }

    static JsonObject object(String field, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(field, value);
        return o;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String yesterday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
    }

    /** Keeps each file of a multipart upload -> TravelSendImgBean {status, info, data: [{url}]}. */
    static Map<String, Object> upload(Store store, Req req) {
        if (userOrUnit(store, req) == null) return notSignedIn();
        if (req.files().isEmpty()) return reply(FAIL, "请选择图片", null);
        List<JsonObject> urls = new ArrayList<>();
        for (Req.Part part : req.files()) urls.add(object("url", store.saveFile(req.baseUrl(), part.fileName, part.contentType, part.bytes)));
        return reply(OK, "上传成功", urls);
    }

    /** The host (type 1) or device (type 2) whose protocol a Teach/* request names (eid), or null. */
    private static JsonObject teachTarget(Store store, Req req) {
        return store.find("1".equals(req.param("type")) ? "purchase_hosts" : "purchase_parts", "id", req.param("eid"));
    }

    private static void setTeachFlag(Store store, Req req, String flag, int value) {
        JsonObject change = new JsonObject();
        change.addProperty(flag, value);
        store.update("1".equals(req.param("type")) ? "purchase_hosts" : "purchase_parts", "id", req.param("eid"), change);
    }

    private static List<JsonObject> teachRows(Store store, String type, String eid) {
        return store.filter("purchase_teach", r -> Store.text(r, "type").equals(type) && Store.text(r, "eid").equals(eid));
    }

    private static List<JsonObject> teachLogs(Store store, String type, String eid) {
        return store.filter("purchase_teach_logs", r -> Store.text(r, "type").equals(type) && Store.text(r, "eid").equals(eid));
    }

    /** Pushed protocols of the request's kind (type) other than its own. */
    private static List<JsonObject> importable(Store store, Req req) {
        return store.filter("purchase_teach_logs", r -> Store.text(r, "type").equals(req.param("type")) && !Store.text(r, "eid").equals(req.param("eid")));
    }

    /** A host by its kind (sid 1 boiler, 2 turbine, 3 generator), a device by its name. */
    private static String teachName(JsonObject target) {
        return target.has("name") ? Store.text(target, "name") : new String[]{"", "锅炉", "汽轮机", "发电机"}[Integer.parseInt(Store.text(target, "sid"))];
    }

    /** One PNListBean group holding all the entries. */
    private static List<JsonObject> pnList(java.util.Collection<JsonObject> entries) {
        JsonArray data = new JsonArray();
        for (JsonObject e : entries) data.add(e);
        JsonObject group = new JsonObject();
        group.add("data", data);
        List<JsonObject> out = new ArrayList<>();
        if (data.size() > 0) out.add(group);
        return out;
    }

    /** The supplier's score at which the next level starts (levels 1-5). */
    private static int nextLevelScore(JsonObject supplier) {
        int[] starts = {0, 1500, 2500, 5000, 10000};
        int level = Integer.parseInt(Store.text(supplier, "level"));
        return level >= starts.length ? Integer.parseInt(Store.text(supplier, "score")) - 1 : starts[level];
    }

    private static String checkLinkman(Req req) {
        if (req.param("link_name", "").isEmpty()) return "请输入联系人姓名";
        if (!req.param("link_phone", "").matches("1\\d{10}")) return "手机号格式不正确";
        return null;
    }

    private static JsonObject linkman(Req req) {
        JsonObject link = new JsonObject();
        link.addProperty("username", req.param("link_name"));
        link.addProperty("job_name", req.param("link_job", ""));
        link.addProperty("phone", req.param("link_phone"));
        link.addProperty("number", req.param("link_number", ""));
        return link;
    }
}
