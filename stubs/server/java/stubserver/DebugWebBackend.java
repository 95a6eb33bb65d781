/*
 * Server stand-in for the company's backends (not the real servers): the web pages that the debug system opens in
 * its web screen, in their plainest form: the external-personnel registration page (items.company.example) and the
 * company website (www.company.example).
 */
package stubserver;

import java.nio.charset.StandardCharsets;

public final class DebugWebBackend implements StubServer.Backend {

    @Override
    public void routes(StubServer server) {
        server.route("GET", "items.company.example:443", "/dshb/adduser", req -> page("外来人员登记",
                "<form><p>姓名 <input name=\"Name\"></p><p>手机号 <input name=\"Mobile\"></p><p><button>提交</button></p></form>"));
        server.route("GET", "www.company.example:80", "/", req -> page("公司官网", "<p>欢迎访问公司官网</p>"));
    }

    private static StubServer.Reply page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new StubServer.Reply(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
