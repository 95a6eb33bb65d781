/*
 * Server stand-in for the company's backends (not the real servers): the debug-system server's knowledge
 * sharing (api.example:8083): list with filters and paging, detail (counts a read), comments, replies and
 * their likes, new entries with photos and a voice note; and the home search across projects, knowledge,
 * briefings and manuals. Tables debug_knowledge, debug_knowledge_comments, debug_knowledge_likes; the search
 * also reads debug_projects, debug_weekly and debug_manuals. Envelope {code (1 = ok), msg, data}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubserver.DebugBackend.FAIL;
import static stubserver.DebugBackend.OK;
import static stubserver.DebugBackend.arg;
import static stubserver.DebugBackend.reply;
import static stubserver.DebugProjectBackend.list;
import static stubserver.DebugProjectBackend.route;

public final class DebugShareBackend implements StubServer.Backend {

    /** The fields of a list row (DebugSystemKnowledgeSharingList.DataBeanX). */
    static final String[] ROW = {"Id", "ProjectId", "ProjectName", "RegHumId", "RegHumName", "EquipManu", "KnowPint",
            "MajorName", "DealWithTxt", "RegDate", "AccidentName", "OccurDate", "LLS"};

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        // newest first, by occurrence date range, major and title -> DebugSystemKnowledgeSharingList ({zcount, data})
        route(server, "POST", "/SearchKnowledgeSharing", (req, user) -> {
            String from = arg(req, "StartTime");
            String to = arg(req, "EndTime");
            String major = arg(req, "MajorName");
            String key = arg(req, "AccidentName");
            List<JsonObject> found = store.filter("debug_knowledge", k ->
                    (from == null || Store.text(k, "OccurDate").compareTo(from) >= 0)
                            && (to == null || Store.text(k, "OccurDate").compareTo(to) <= 0)
                            && (major == null || major.equals(Store.text(k, "MajorName")))
                            && DebugBackend.like(Store.text(k, "AccidentName"), key));
            found.sort(Comparator.comparing((JsonObject k) -> Store.text(k, "RegDate")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject k : Store.page(found, DebugBackend.intArg(req, "PageIndex", 1), DebugBackend.intArg(req, "PageSize", 15))) {
                rows.add(row(store, k));
            }
            JsonArray data = new JsonArray();
            if (rows.size() > 0) {
                JsonObject block = new JsonObject();
                block.addProperty("zcount", found.size());
                block.add("data", rows);
                data.add(block);
            }
            return reply(OK, "成功", data);
        });
        // one entry; reading it counts as a read -> KnowledgeSharingDetailsBean ({data: [entry], datafilesimg, datafilesvoice})
        route(server, "POST", "/KnowledgeSharingById", (req, user) -> {
            JsonObject k = store.find("debug_knowledge", "Id", arg(req, "Id"));
            if (k == null) return reply(FAIL, "该知识分享不存在", null);
            JsonObject views = new JsonObject();
            views.addProperty("LLS", k.get("LLS").getAsInt() + 1);
            k = store.update("debug_knowledge", "Id", Store.text(k, "Id"), views);
            JsonObject block = new JsonObject();
            block.add("data", list(row(store, k)));
            block.add("datafilesimg", files(k.getAsJsonArray("imgs")));
            block.add("datafilesvoice", files(k.getAsJsonArray("voice")));
            return reply(OK, "成功", list(block));
        });
        // top-level comments, newest first, with their replies -> KnowledgeCommentBean
        route(server, "POST", "/GetKnowledgeSharingList", (req, user) -> {
            String id = arg(req, "Id");
            String me = Store.text(user, "uid");
            List<JsonObject> top = store.filter("debug_knowledge_comments", c -> id != null && id.equals(Store.text(c, "KnowledgeSharingId"))
                    && Store.text(c, "MainId").isEmpty());
            top.sort(Comparator.comparing((JsonObject c) -> Store.text(c, "RegDate")).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject c : Store.page(top, DebugBackend.intArg(req, "PageIndex", 1), DebugBackend.intArg(req, "PageSize", 15))) {
                JsonObject row = comment(store, c, me);
                JsonArray children = new JsonArray();
                for (JsonObject reply : store.where("debug_knowledge_comments", "MainId", Store.text(c, "Id"))) {
                    children.add(comment(store, reply, me));
                }
                row.addProperty("PLS", String.valueOf(children.size()));
                row.add("childrendata", children);
                data.add(row);
            }
            return reply(OK, "成功", data);
        });
        route(server, "POST", "/KnowledgeSharingByIdPLAdd", (req, user) -> {
            JsonObject k = store.find("debug_knowledge", "Id", arg(req, "Id"));
            if (k == null) return reply(FAIL, "该知识分享不存在", null);
            addComment(store, req, user, Store.text(k, "Id"), "");
            return reply(OK, "评论成功", null);
        });
        // a reply to a comment (Id = the comment replied to)
        route(server, "POST", "/KnowledgeSharingListByIdPLAdd", (req, user) -> {
            JsonObject c = store.find("debug_knowledge_comments", "Id", arg(req, "Id"));
            if (c == null) return reply(FAIL, "该评论不存在", null);
            String main = Store.text(c, "MainId").isEmpty() ? Store.text(c, "Id") : Store.text(c, "MainId");
            addComment(store, req, user, Store.text(c, "KnowledgeSharingId"), main);
            return reply(OK, "回复成功", null);
        });
        // IsDZ 0 likes a comment, 1 takes the like back
        route(server, "POST", "/KnowledgeSharingListDZAdd", (req, user) -> {
            String commentId = arg(req, "Id");
            String me = arg(req, "RegHumId") != null ? arg(req, "RegHumId") : Store.text(user, "uid");
            if (store.find("debug_knowledge_comments", "Id", commentId) == null) return reply(FAIL, "该评论不存在", null);
            JsonObject mine = null;
            for (JsonObject l : store.where("debug_knowledge_likes", "CommentId", commentId)) {
                if (me.equals(Store.text(l, "HumanId"))) mine = l;
            }
            if (DebugBackend.intArg(req, "IsDZ", 0) == 0) {
                if (mine != null) return reply(FAIL, "您已点过赞", null);
                JsonObject like = new JsonObject();
                like.addProperty("CommentId", commentId);
                like.addProperty("HumanId", me);
                store.insert("debug_knowledge_likes", "likeId", like);
                return reply(OK, "点赞成功", null);
            }
            if (mine == null) return reply(FAIL, "您尚未点赞", null);
            store.delete("debug_knowledge_likes", "likeId", Store.text(mine, "likeId"));
            return reply(OK, "已取消点赞", null);
        });
        // a new entry with its photos (debugImgs0..n) and voice note (voiceFile)
        route(server, "POST", "/KnowledgeSharingAdd", (req, user) -> {
            JsonObject sent = DebugBackend.args(req);
            for (String f : new String[]{"AccidentName", "OccurDate", "ProjectName", "KnowPint", "MajorName", "EquipManu", "DealWithTxt"}) {
                if (Store.text(sent, f) == null || Store.text(sent, f).isEmpty()) return reply(FAIL, "请填写完整后继续", null);
            }
            JsonObject k = new JsonObject();
            for (String f : new String[]{"ProjectId", "ProjectName", "AccidentName", "OccurDate", "KnowPint", "MajorName", "EquipManu", "DealWithTxt"}) {
                k.addProperty(f, Store.text(sent, f));
            }
            k.addProperty("RegHumId", Store.text(user, "uid"));
            k.addProperty("RegHumName", Store.text(user, "name"));
            k.addProperty("RegDate", DebugBackend.now());
            k.addProperty("LLS", 0);
            JsonArray imgs = new JsonArray();
            JsonArray voice = new JsonArray();
            for (Req.Part part : req.files()) {
                String url = store.saveFile(req.baseUrl(), part.fileName, part.contentType, part.bytes);
                ("voiceFile".equals(part.field) ? voice : imgs).add(url);
            }
            k.add("imgs", imgs);
            k.add("voice", voice);
            store.insert("debug_knowledge", "Id", k);
            return reply(OK, "发布成功", null);
        });
        // the home search: projects, knowledge, published briefings and manuals whose names hold the keyword
        route(server, "GET", "/AdvancedSearch", (req, user) -> {
            String key = req.param("key", "");
            JsonArray projects = new JsonArray();
            for (JsonObject p : store.filter("debug_projects", p -> DebugBackend.like(Store.text(p, "itemName"), key))) {
                projects.add(DebugProjectBackend.listRow(store, p));
            }
            JsonArray knowledge = new JsonArray();
            for (JsonObject k : store.filter("debug_knowledge", k -> DebugBackend.like(Store.text(k, "AccidentName"), key)
                    || DebugBackend.like(Store.text(k, "ProjectName"), key))) {
                knowledge.add(row(store, k));
            }
            JsonArray briefings = new JsonArray();
            for (JsonObject w : store.filter("debug_weekly", w -> "0".equals(Store.text(w, "IsType")) && "1".equals(Store.text(w, "IsResss"))
                    && DebugBackend.like(Store.text(w, "OwnProjName"), key))) {
                briefings.add(DebugBriefingBackend.row(store, w));
            }
            JsonArray manuals = DebugBackend.array(store.filter("debug_manuals", m -> DebugBackend.like(Store.text(m, "Name"), key)));
            JsonObject block = new JsonObject();
            block.add("xmdata", projects);
            block.add("zsdata", knowledge);
            block.add("zbdata", briefings);
            block.add("zldata", manuals);
            return reply(OK, "成功", list(block));
        });
    }

    /** A knowledge entry as lists show it, with its comment count (PLS) and its author's picture. */
    static JsonObject row(Store store, JsonObject k) {
        JsonObject row = new JsonObject();
        for (String f : ROW) row.add(f, k.get(f));
        row.addProperty("PLS", store.where("debug_knowledge_comments", "KnowledgeSharingId", Store.text(k, "Id")).size());
        JsonObject author = store.find("debug_users", "uid", Store.text(k, "RegHumId"));
        row.addProperty("img", author == null ? "" : Store.text(author, "img"));
        return row;
    }

    private static JsonArray files(JsonArray urls) {
        JsonArray out = new JsonArray();
        if (urls == null) return out;
        for (JsonElement url : urls) {
            JsonObject f = new JsonObject();
            f.add("ServerUrl", url);
            out.add(f);
        }
        return out;
    }

    private static JsonObject comment(Store store, JsonObject c, String me) {
        JsonObject row = c.deepCopy();
        JsonObject author = store.find("debug_users", "uid", Store.text(c, "RegHumId"));
        row.addProperty("RegHumName", author == null ? "" : Store.text(author, "name"));
        row.addProperty("img", author == null ? "" : Store.text(author, "img"));
        List<JsonObject> likes = store.where("debug_knowledge_likes", "CommentId", Store.text(c, "Id"));
        row.addProperty("DZ", String.valueOf(likes.size()));
        boolean mine = likes.stream().anyMatch(l -> me != null && me.equals(Store.text(l, "HumanId")));
        row.addProperty("IsMyDZ", mine ? "1" : "0");
        return row;
    }

    private static void addComment(Store store, Req req, JsonObject user, String knowledgeId, String mainId) {
        JsonObject c = new JsonObject();
        c.addProperty("KnowledgeSharingId", knowledgeId);
        c.addProperty("MainId", mainId);
        c.addProperty("ParentId", mainId);
        c.addProperty("Title", arg(req, "Title"));
        c.addProperty("RegHumId", arg(req, "RegHumId") != null ? arg(req, "RegHumId") : Store.text(user, "uid"));
        c.addProperty("RegDate", DebugBackend.now());
        store.insert("debug_knowledge_comments", "Id", c);
    }
}
