/*
 * Server stand-in for the company's backends (not the real servers): the sign-in server's QR login for the web
 * (the :9090 names). The app scans a QR code of the web sign-in page, sends the user's phone encrypted with the
 * code's public key (send/user-info), then confirms or cancels the web login. Table iam_qr_logins; users from
 * iam_users. Envelope read by ScanBaseResultBean / OmBaseResultBean: {code (0 = ok), msg}.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;

public final class ScanLoginBackend implements StubServer.Backend {

    static final String PATH = "/iam/login/app/qr/";

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        server.route("POST", "portal.example:9090 app.example:9090", PATH + "send/user-info", req -> {
            JsonObject qr = store.find("iam_qr_logins", "qrCode", req.param("qrCode"));
            if (qr == null || !"waiting".equals(Store.text(qr, "status"))) return reply(1, "二维码已失效，请刷新后重试");
            String phone = decrypt(req.param("phoneBase64"), Store.text(qr, "privateKey"));
            JsonObject user = phone == null ? null : store.find("iam_users", "phone", phone);
            if (user == null) return reply(1, "未找到该用户");
            JsonObject change = new JsonObject();
            change.addProperty("status", "scanned");
            change.add("user", user.get("id"));
            store.update("iam_qr_logins", "qrCode", req.param("qrCode"), change);
            return reply(0, "扫码成功");
        });
        StubServer.Handler confirm = req -> answer(store, req.param("qrCode"), "confirmed");
        StubServer.Handler cancel = req -> answer(store, req.param("qrCode"), "cancelled");
        server.route("POST", "login.example:9090 ops.example:9090", PATH + "login/confirm", confirm);
        server.route("POST", "login.example:9090", PATH + "login/cancel", cancel);
        server.route("GET", "ops.example:9090", PATH + "login/cancel", cancel);
    }

    /** Confirms or cancels the web login of a scanned code. */
    private static Map<String, Object> answer(Store store, String qrCode, String status) {
        JsonObject qr = store.find("iam_qr_logins", "qrCode", qrCode);
        if (qr == null || !"scanned".equals(Store.text(qr, "status"))) return reply(1, "二维码已失效，请刷新后重试");
        JsonObject change = new JsonObject();
        change.addProperty("status", status);
        store.update("iam_qr_logins", "qrCode", qrCode, change);
        return reply(0, "confirmed".equals(status) ? "登录成功" : "已取消登录");
    }

    private static String decrypt(String base64, String privateKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, Object> reply(int code, String msg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", msg);
        return out;
    }
}
