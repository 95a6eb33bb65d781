/*
 * Server stand-in for the company's backends (not the real servers): the debug-system server's external
 * personnel (api.example:8083): list with filters, sort and paging, detail, registration, evaluations and
 * the blacklist. Tables debug_people, debug_people_ratings; project names from debug_projects.
 * Requests carry a "jsonstr" form field ({code, msg, data: [{...}]}). Envelope {code (1 = ok), msg, data}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.DebugBackend.FAIL;
import static stubserver.DebugBackend.OK;
import static stubserver.DebugBackend.reply;
import static stubserver.DebugProjectBackend.route;

public final class DebugPeopleBackend implements StubServer.Backend {

    static final String[] SCORES = {"B1", "C1", "D1", "E1"};

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        // people not on the blacklist -> PeopleListBean (data: [{count, data: [rows]}])
        route(server, "POST", "/SearchExternalPersonnel", (req, user) -> {
            JsonObject a = DebugBackend.args(req);
            String from = DebugBackend.arg(req, "StarDate");
            String to = DebugBackend.arg(req, "EndDate");
            double low = number(DebugBackend.arg(req, "StarAfterTaxIncome"), Double.NEGATIVE_INFINITY);
            double high = number(DebugBackend.arg(req, "EndAfterTaxIncome"), Double.POSITIVE_INFINITY);
            String projectId = DebugBackend.arg(req, "ProjectId");
            String name = DebugBackend.arg(req, "Name");
            List<JsonObject> found = store.filter("debug_people", p -> !"1".equals(Store.text(p, "IsHMD"))
                    && DebugBackend.like(Store.text(p, "Name"), name)
                    && (from == null || Store.text(p, "RegDate").compareTo(from) >= 0)
                    && (to == null || Store.text(p, "RegDate").compareTo(to) <= 0)
                    && within(number(income(p), 0), low, high)
                    && (projectId == null || !store.filter("debug_people_ratings", r -> Store.text(p, "Id").equals(Store.text(r, "ExternalPersonnelId"))
                    && projectId.equals(Store.text(r, "ProjectId"))).isEmpty()));
            for (JsonObject p : found) p.addProperty("A1", scores(store, Store.text(p, "Id"))[0]);
            Comparator<JsonObject> byScore = Comparator.comparingInt(p -> p.get("A1").getAsInt());
            found.sort("asc".equals(Store.text(a, "OrderBy")) ? byScore : byScore.reversed());
            return reply(OK, "成功", block("count", String.valueOf(found.size()), page(req, found)));
        });
        // one person with the mean of its scores -> PeopleInfo (data: [person])
        route(server, "POST", "/SearchExternalPersonnelById", (req, user) -> {
            JsonObject p = store.find("debug_people", "Id", DebugBackend.arg(req, "Id"));
            if (p == null) return reply(FAIL, "人员不存在", null);
            int[] s = scores(store, Store.text(p, "Id"));
            JsonObject pj = new JsonObject();
            pj.addProperty("A1", String.valueOf(s[0]));
            for (int i = 0; i < SCORES.length; i++) pj.addProperty(SCORES[i], String.valueOf(s[i + 1]));
            p.add("listdatapj", DebugProjectBackend.list(pj));
            return reply(OK, "成功", DebugProjectBackend.list(p));
        });
        // a person's evaluations, newest first -> PeopleEvaluationBean (data: [{zcount, data: [rows]}])
        route(server, "POST", "/SearchExternalPersonnelPJById", (req, user) -> {
            List<JsonObject> found = store.where("debug_people_ratings", "ExternalPersonnelId", DebugBackend.arg(req, "Id"));
            found.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "LastUpdDate")).reversed());
            return reply(OK, "成功", block("zcount", found.size(), page(req, found)));
        });
        route(server, "POST", "/AddExternalPersonnel", (req, user) -> {
            JsonObject p = DebugBackend.args(req);
            if (Store.text(p, "Name") == null || Store.text(p, "Mobile") == null) return reply(FAIL, "请填写完整个人信息", null);
            if (store.find("debug_people", "Mobile", Store.text(p, "Mobile")) != null) return reply(FAIL, "该手机号已登记", null);
            p.remove("Id");
            p.addProperty("RegHumName", Store.text(user, "name"));
            p.addProperty("RegDate", DebugBackend.now().substring(0, 10));
            p.addProperty("IsHMD", "0");
            store.insert("debug_people", "Id", p);
            return reply(OK, "新增成功", null);
        });
        // IsHMD 1 puts the person on the blacklist, 0 takes them off
        route(server, "POST", "/BlockExternalPersonnelById", (req, user) -> {
            String id = DebugBackend.arg(req, "Id");
            if (store.find("debug_people", "Id", id) == null) return reply(FAIL, "人员不存在", null);
            JsonObject change = new JsonObject();
            change.addProperty("IsHMD", "1".equals(DebugBackend.arg(req, "IsHMD")) ? "1" : "0");
            change.addProperty("HMDUpdHumName", DebugBackend.arg(req, "HMDUpdHumName"));
            change.addProperty("HMDUpdDate", DebugBackend.now().substring(0, 10));
            store.update("debug_people", "Id", id, change);
            return reply(OK, "操作成功", null);
        });
        // the blacklist -> PeopleBlocklistBean (data: [{count, data: [{Id, Name, HMDUpdHumName, HMDUpdDate}]}])
        route(server, "POST", "/GetBlockExternalPersonnel", (req, user) -> {
            List<JsonObject> found = store.where("debug_people", "IsHMD", "1");
            found.sort(Comparator.comparing((JsonObject p) -> Store.text(p, "HMDUpdDate")).reversed());
            return reply(OK, "成功", block("count", String.valueOf(found.size()), page(req, found)));
        });
        route(server, "POST", "/EvaluateExternalPersonnel", (req, user) -> {
            String id = DebugBackend.arg(req, "ExternalPersonnelId");
            if (store.find("debug_people", "Id", id) == null) return reply(FAIL, "人员不存在", null);
            if (DebugBackend.arg(req, "ProjectId") == null) return reply(FAIL, "请选择项目", null);
            JsonObject r = new JsonObject();
            r.addProperty("ExternalPersonnelId", id);
            r.addProperty("ProjectId", DebugBackend.arg(req, "ProjectId"));
            r.addProperty("ProjectName", DebugBackend.arg(req, "ProjectName"));
            r.addProperty("PJText", DebugBackend.arg(req, "PJText"));
            int sum = 0;
            for (String s : SCORES) {
                // the app sends "B" ... "E" (ratings as text, e.g. "4.0")
                int v = (int) Math.round(number(DebugBackend.arg(req, s.substring(0, 1)), 0));
                r.addProperty(s, v);
                sum += v;
            }
            r.addProperty("A1", Math.round(sum / (float) SCORES.length));
            r.addProperty("LastUpdHumId", Store.text(user, "uid"));
            r.addProperty("LastUpdHumName", Store.text(user, "name"));
            r.addProperty("LastUpdDate", DebugBackend.now());
            r.addProperty("img", Store.text(user, "img"));
            store.insert("debug_people_ratings", "Id", r);
            return reply(OK, "评价成功", null);
        });
    }

    /** Mean A1, B1 ... E1 of a person's evaluations, rounded (zeros when none). */
    static int[] scores(Store store, String personId) {
        List<JsonObject> ratings = store.where("debug_people_ratings", "ExternalPersonnelId", personId);
        int[] out = new int[SCORES.length + 1];
        if (ratings.isEmpty()) return out;
        for (int i = 0; i <= SCORES.length; i++) {
            String field = i == 0 ? "A1" : SCORES[i - 1];
            double sum = 0;
            for (JsonObject r : ratings) sum += r.get(field).getAsDouble();
            out[i] = (int) Math.round(sum / ratings.size());
        }
        return out;
    }

    private static String income(JsonObject p) {
        JsonArray qk = p.has("listdataqk") && p.get("listdataqk").isJsonArray() ? p.getAsJsonArray("listdataqk") : new JsonArray();
        return qk.size() == 0 ? null : Store.text(qk.get(0).getAsJsonObject(), "AfterTaxIncome");
    }

    private static boolean within(double v, double low, double high) {
        return v >= low && v <= high;
    }

    static double number(String text, double fallback) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The page that PageIndex and PageSize ask for. */
    private static List<JsonObject> page(Req req, List<JsonObject> rows) {
        return Store.page(rows, DebugBackend.intArg(req, "PageIndex", 1), DebugBackend.intArg(req, "PageSize", 15));
    }

    /** [{countField: count, data: rows}], or [] when the page is empty. */
    private static List<Object> block(String countField, Object count, List<JsonObject> rows) {
        List<Object> data = new ArrayList<>();
        if (rows.isEmpty()) return data;
        Map<String, Object> block = new LinkedHashMap<>();
        block.put(countField, count);
        block.put("data", DebugBackend.array(rows));
        data.add(block);
        return data;
    }
}
