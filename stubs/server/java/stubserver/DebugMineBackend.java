/*
 * Server stand-in for the company's backends (not the real servers): the debug-system server's personal centre
 * (api.example:8083): head photo upload, phone number change, user manuals. Tables debug_users, debug_manuals.
 * Envelope read by BaseResultBean and its subclasses: {code (1 = ok), msg, data}.
 */
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.DebugBackend.FAIL;
import static stubserver.DebugBackend.OK;
import static stubserver.DebugBackend.reply;
import static stubserver.DebugProjectBackend.route;

public final class DebugMineBackend implements StubServer.Backend {

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        // multipart uid + headPhoto -> ModifyHeadPhotoBean (data: [{headPhoto}])
        route(server, "POST", "/modifyHeadPhoto", (req, user) -> {
            if (!Store.text(user, "uid").equals(req.param("uid"))) return reply(FAIL, "只能修改自己的头像", null);
            Req.Part photo = null;
            for (Req.Part p : req.files()) if ("headPhoto".equals(p.field)) photo = p;
            if (photo == null || photo.bytes.length == 0) return reply(FAIL, "请选择头像", null);
            String url = store.saveFile(req.baseUrl(), photo.fileName, photo.contentType, photo.bytes);
            JsonObject change = new JsonObject();
            change.addProperty("img", url);
            store.update("debug_users", "uid", Store.text(user, "uid"), change);
            JsonObject data = new JsonObject();
            data.addProperty("headPhoto", url);
            return reply(OK, "修改成功", DebugProjectBackend.list(data));
        });
        route(server, "POST", "/modifyPhone", (req, user) -> {
            String phone = req.param("phone", "");
            if (!Store.text(user, "uid").equals(req.param("uid"))) return reply(FAIL, "只能修改自己的手机号", null);
            if (!phone.matches("1\\d{10}")) return reply(FAIL, "手机号格式不正确", null);
            JsonObject other = store.find("debug_users", "phone", phone);
            if (other != null && !Store.text(other, "uid").equals(Store.text(user, "uid"))) return reply(FAIL, "该手机号已被使用", null);
            JsonObject change = new JsonObject();
            change.addProperty("phone", phone);
            store.update("debug_users", "uid", Store.text(user, "uid"), change);
            return reply(OK, "修改成功", null);
        });
        // -> DebugSystemInstructionsBean (data: [{Id, Name, FileExt, FileSize, RegDate, ServerUrl}])
        route(server, "GET", "/OperationManual", (req, user) -> reply(OK, "成功", DebugBackend.array(store.all("debug_manuals"))));
    }
}
