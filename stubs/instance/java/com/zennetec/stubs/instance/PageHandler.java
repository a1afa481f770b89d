// Stand-in for the remote instance (a host, not served here): its web pages, which the app's
// web views (CabrilloFragment's AuthenticatedWebView) load with the user's token.
package com.zennetec.stubs.instance;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A page is a "sys_ui_page" record (name, html). GET &lt;name&gt;.do: its html (text/html); 404 when
 * no page has that name. Registered last, so the instance's other ".do" paths answer first.
 */
final class PageHandler {

    private final InstanceServer server;

    PageHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "{name}.do", false, this::page);
    }

    private void page(Exchange exchange) throws IOException {
        JsonObject page = server.records().first("sys_ui_page", "name=" + exchange.var("name"));
        if (page == null) {
            exchange.sendError(404, "No page " + exchange.var("name"));
            return;
        }
        exchange.sendBytes(200, "text/html;charset=UTF-8", Records.text(page.get("html")).getBytes(StandardCharsets.UTF_8));
    }
}
