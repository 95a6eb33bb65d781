/*
 * Server stand-in for the company's backends (not the real servers): the debug-system server's tools for daily
 * work: saved calculator results, the data library (portal.example / api.example), question banks and quarterly
 * performance scoring (one's own project scores, the leaders' scores, history). Tables debug_calc_records,
 * debug_database, debug_database_files, debug_questions, debug_performance. Envelope {code (1 = ok), msg, data}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;

import static stubserver.DebugBackend.FAIL;
import static stubserver.DebugBackend.OK;
import static stubserver.DebugBackend.arg;
import static stubserver.DebugBackend.intArg;
import static stubserver.DebugBackend.reply;
import static stubserver.DebugProjectBackend.list;
import static stubserver.DebugProjectBackend.route;

public final class DebugWorkBackend implements StubServer.Backend {

    static final int PAGE_SIZE = 10;
    static final String[] QUARTERS = {"第一季度", "第二季度", "第三季度", "第四季度"};
    /** The leaders' score fields, filled in this order, each with the name of who gave it. */
    static final String[] LEADER_SCORES = {"TeaLeaScoF", "DirectorF", "LeadF"};

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        route(server, "POST", "/CalculationToolAdd", (req, user) -> {
            JsonObject r = new JsonObject();
            r.addProperty("RegHumId", arg(req, "RegHumId") != null ? arg(req, "RegHumId") : Store.text(user, "uid"));
            r.addProperty("Title", arg(req, "Title"));
            r.addProperty("Result", arg(req, "Result"));
            r.addProperty("RegDate", DebugBackend.now());
            store.insert("debug_calc_records", "Id", r);
            return reply(OK, "保存成功", null);
        });
        // one's saved results, newest first -> CalculatorRecordBean
        route(server, "POST", "/GetCalculationTool", (req, user) -> {
            String me = arg(req, "RegHumId") != null ? arg(req, "RegHumId") : Store.text(user, "uid");
            List<JsonObject> mine = store.where("debug_calc_records", "RegHumId", me);
            mine.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "RegDate")).thenComparing(r -> Integer.parseInt(Store.text(r, "Id"))).reversed());
            return reply(OK, "成功", DebugBackend.array(Store.page(mine, intArg(req, "PageIndex", 1), intArg(req, "PageSize", 15))));
        });
        // the data library's folder tree, a folder of files listing its files (the tree shows their count) -> DatabaseTitleBean
        route(server, "GET", "portal.example:8083", "/GetDatabaseTitle", (req, user) -> {
            List<JsonObject> tree = store.all("debug_database");
            for (JsonObject node : tree) withFiles(store, node);
            return reply(OK, "成功", DebugBackend.array(tree));
        });
        // files of a folder, or of the whole library by name (Query) -> DatabaseListBean
        route(server, "GET", DebugBackend.HOSTS, "/GetDatabaseList", (req, user) -> {
            String folder = req.param("FolderId");
            String query = req.param("Query");
            List<JsonObject> files = store.filter("debug_database_files", f -> (folder == null || folder.equals(Store.text(f, "FolderId")))
                    && DebugBackend.like(Store.text(f, "Name"), query));
            JsonArray data = new JsonArray();
            for (JsonObject f : Store.page(files, req.intParam("page", 1), PAGE_SIZE)) {
                f.remove("FolderId");
                data.add(f);
            }
            return reply(OK, "成功", data);
        });
        // question banks of a kind by name; OrderBy asc = oldest first -> QuestionBankListBean
        route(server, "GET", "/GetQuestionBankList", (req, user) -> {
            String query = req.param("Query");
            List<JsonObject> banks = store.filter("debug_questions", q -> req.param("IsType", "0").equals(Store.text(q, "IsType"))
                    && DebugBackend.like(Store.text(q, "Name"), query));
            Comparator<JsonObject> byDate = Comparator.comparing(q -> Store.text(q, "RegDate"));
            banks.sort("asc".equals(req.param("OrderBy")) ? byDate : byDate.reversed());
            return reply(OK, "成功", DebugBackend.array(Store.page(banks, req.intParam("page", 1), PAGE_SIZE)));
        });
        // one's latest quarter -> DebugPerformanceListBean (data: [record])
        route(server, "POST", "/GetDebugPerformanceList", (req, user) -> {
            List<JsonObject> mine = quarters(store, arg(req, "RegHumId") != null ? arg(req, "RegHumId") : Store.text(user, "uid"));
            return reply(OK, "成功", mine.isEmpty() ? new JsonArray() : list(mine.get(0)));
        });
        // one's earlier quarters -> DebugPerformanceListHistoryBean
        route(server, "POST", "/GetDebugPerformanceListPage", (req, user) -> {
            List<JsonObject> mine = quarters(store, arg(req, "RegHumId") != null ? arg(req, "RegHumId") : Store.text(user, "uid"));
            JsonArray data = new JsonArray();
            for (JsonObject q : Store.page(mine, intArg(req, "PageIndex", 1), intArg(req, "PageSize", 15))) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"ProjXJF", "PersonalXJF", "ThreeLeadXJF", "FinalScoreF"}) row.addProperty(f, Store.text(q, f));
                row.addProperty("Title", Store.text(q, "Year") + "年" + Store.text(q, "QuarterStr"));
                data.add(row);
            }
            return reply(OK, "成功", data);
        });
        // enter one's project duration and bottom-line scores for a quarter
        route(server, "POST", "/AddDebugPerformanceList", (req, user) -> {
            JsonObject sent = DebugBackend.args(req);
            String humanId = Store.text(sent, "HumanId");
            int year = intArg(req, "Year", 0);
            int quarter = intArg(req, "Quarter", 0);
            JsonObject record = null;
            for (JsonObject q : quarters(store, humanId)) {
                if (year == q.get("Year").getAsInt() && quarter == q.get("Quarter").getAsInt()) record = q;
            }
            if (record == null) return reply(FAIL, "该季度的绩效记录不存在", null);
            return setProjectScores(store, Store.text(record, "Id"), intArg(req, "ProjDurationF", 0), intArg(req, "BotLineItemF", 0));
        });
        route(server, "POST", "/EditDebugPerformanceList", (req, user) ->
                setProjectScores(store, arg(req, "Id"), intArg(req, "ProjDurationF", 0), intArg(req, "BotLineItemF", 0)));
        // everyone's scores of a quarter -> ZgDebugPerformanceListBean
        route(server, "POST", "/ZGDebugPerformanceList", (req, user) -> {
            int year = intArg(req, "Year", 0);
            int quarter = intArg(req, "Quarter", 0);
            List<JsonObject> rows = store.filter("debug_performance", q -> true);
            rows.removeIf(q -> {
                resolve(q);
                return year != q.get("Year").getAsInt() || quarter != q.get("Quarter").getAsInt();
            });
            JsonArray data = new JsonArray();
            for (JsonObject q : Store.page(rows, intArg(req, "PageIndex", 1), intArg(req, "PageSize", 15))) data.add(asText(q));
            return reply(OK, "成功", data);
        });
        // a leader's score (df, 1..100) of one record; each leader scores once; the leaders' mean becomes
        // ThreeLeadXJF and the final score the mean of the project, own and leaders' scores
        route(server, "POST", "/AddZGDebugPerformanceList", (req, user) -> {
            JsonObject q = store.find("debug_performance", "Id", arg(req, "Id"));
            if (q == null) return reply(FAIL, "绩效记录不存在", null);
            int score = intArg(req, "df", 0);
            if (score < 1 || score > 100) return reply(FAIL, "请输入1-100之间的评分", null);
            String name = Store.text(user, "name");
            double sum = 0;
            int given = 0;
            String free = null;
            for (String f : LEADER_SCORES) {
                if (name.equals(Store.text(q, f + "HumanName"))) return reply(FAIL, "您已评过分", null);
                if (q.get(f).getAsDouble() > 0) {
                    sum += q.get(f).getAsDouble();
                    given++;
                } else if (free == null) {
                    free = f;
                }
            }
            if (free == null) return reply(FAIL, "评分已完成", null);
            JsonObject change = new JsonObject();
            change.addProperty(free, score);
            change.addProperty(free + "HumanName", name);
            double lead = round((sum + score) / (given + 1));
            change.addProperty("ThreeLeadXJF", lead);
            change.addProperty("FinalScoreF", round((q.get("ProjXJF").getAsDouble() + q.get("PersonalXJF").getAsDouble() + lead) / 3));
            store.update("debug_performance", "Id", Store.text(q, "Id"), change);
            return reply(OK, "提交成功", null);
        });
        // one person's quarters -> ZGDebugPerformanceListHistoryBean (data: [{Img, HumanName, Postname, data}])
        route(server, "POST", "/GetZGDebugPerformanceList", (req, user) -> {
            String humanId = arg(req, "HumanId");
            JsonObject person = store.find("debug_users", "uid", humanId);
            List<JsonObject> rows = quarters(store, humanId);
            if (rows.isEmpty()) return reply(OK, "成功", new JsonArray());
            JsonArray quarters = new JsonArray();
            for (JsonObject q : Store.page(rows, intArg(req, "PageIndex", 1), intArg(req, "PageSize", 15))) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"Year", "QuarterStr", "FinalScoreF", "ProjXJF", "PersonalXJF", "ThreeLeadXJF"}) row.add(f, q.get(f));
                quarters.add(row);
            }
            JsonObject block = new JsonObject();
            block.addProperty("Img", person == null ? "" : Store.text(person, "img"));
            block.addProperty("HumanName", Store.text(rows.get(0), "HumanName"));
            block.addProperty("Postname", person == null ? "" : Store.text(person, "postname"));
            block.add("data", quarters);
            return reply(OK, "成功", list(block));
        });
    }

    /** A person's quarterly records, newest first, with Year / Quarter / QuarterStr resolved. */
    static List<JsonObject> quarters(Store store, String humanId) {
        List<JsonObject> rows = store.where("debug_performance", "HumanId", humanId);
        for (JsonObject q : rows) resolve(q);
        rows.sort(Comparator.comparingInt((JsonObject q) -> q.get("Year").getAsInt() * 10 + q.get("Quarter").getAsInt()).reversed());
        return rows;
    }

    /** Turns a seed row's "ago" (quarters before the current one) into Year, Quarter and QuarterStr. */
    static void resolve(JsonObject q) {
        if (!q.has("Year")) {
            LocalDate now = LocalDate.now();
            int index = now.getYear() * 4 + (now.getMonthValue() - 1) / 3 - q.get("ago").getAsInt();
            q.addProperty("Year", index / 4);
            q.addProperty("Quarter", index % 4 + 1);
        }
        q.addProperty("QuarterStr", QUARTERS[q.get("Quarter").getAsInt() - 1]);
    }

    private static Object setProjectScores(Store store, String id, int duration, int bottomLine) {
        JsonObject q = store.find("debug_performance", "Id", id);
        if (q == null) return reply(FAIL, "绩效记录不存在", null);
        if (duration < 1 || duration > 100 || bottomLine < 1 || bottomLine > 100) return reply(FAIL, "请输入1-100之间的评分", null);
        if (q.get("ThreeLeadXJF").getAsDouble() > 0) return reply(FAIL, "已评分，不可修改", null);
        JsonObject change = new JsonObject();
        change.addProperty("ProjDurationF", duration);
        change.addProperty("BotLineItemF", bottomLine);
        change.addProperty("ProjXJF", round((duration + bottomLine) / 2.0));
        store.update("debug_performance", "Id", id, change);
        return reply(OK, "提交成功", null);
    }

    /** A record with its scores as text (ZgDebugPerformanceListBean holds them as Strings). */
    private static JsonObject asText(JsonObject q) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"Id", "HumanId", "HumanName", "ProjXJF", "PersonalXJF", "FinalScoreF", "ThreeLeadXJF",
                "TeaLeaScoF", "DirectorF", "LeadF", "TeaLeaScoFHumanName", "DirectorFHumanName", "LeadFHumanName"}) {
            row.addProperty(f, Store.text(q, f));
        }
        return row;
    }

    static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /** Puts a folder of files' (type 2) files into its data as {id, name, type 3}; a folder of folders passes it on. */
    static void withFiles(Store store, JsonObject node) {
        JsonArray data = node.getAsJsonArray("data");
        if (!"2".equals(Store.text(node, "type"))) {
            for (int i = 0; i < data.size(); i++) withFiles(store, data.get(i).getAsJsonObject());
            return;
        }
        for (JsonObject f : store.where("debug_database_files", "FolderId", Store.text(node, "id"))) {
            JsonObject file = new JsonObject();
            file.add("id", f.get("Id"));
            file.add("name", f.get("Name"));
            file.addProperty("type", 3);
            data.add(file);
        }
    }
}
