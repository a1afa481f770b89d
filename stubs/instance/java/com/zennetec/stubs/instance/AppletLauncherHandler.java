// Stand-in for the remote instance (a host, not served here): the applet launcher (home page),
// read by ServiceGraphApi.getAppletLauncher, initializeAppletLauncher, getAppletFeed and
// refreshAppletLauncher (RestClient getAlpModel, getAlpFeeds, getAppletFeed, refreshAppletLauncher).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

/**
 * A launcher is a record of "sg_applet_launcher" (title, search_config: a record of SearchHandler
 * for the header's search, voice_search: "true" offers voice input there, quick_actions: comma list of
 * documents its quick-actions menu opens); its sections are the records of
 * "sg_alp_section" whose launcher names it, in their "order": type "Item" (title, document: a
 * document of DocumentHandler, max_items), "Charts" (title, charts: comma list of sys_report ids) or "Media"
 * (title, description, attachment: a sys_attachment of AttachmentHandler, a video or an image).
 * GET api/now/sg/applet_launcher?applet_launcher_id=: the AlpModel {Id, Header: {Title, SearchConfig}, Body:
 * {Sections: [{Id, Title, Type, DocumentId, MaxItemsDisplayCount, SeeAllRedirection (the section's document, as its
 * title opens it), ItemViews: [{Id, RootView: a
 * vertical, stretched LinearLayout of one Text per document field (CellId)}]}, {Id, Title, Type, ChartIds} or
 * {Id, Title, Type, MediaId, Headline, Description}], Media: [{Id, Type: "video" or "image", ContentType, URL:
 * the attachment's sys_attachment.do, relative} of each attachment a Media section names],
 * Charts: [{Id, Title, APIType: "Report", ReportId} of each sys_report a section names],
 * Properties: {VoiceSearchEnabled}},
 * DocumentsMetadata: [{DocumentId, DocumentName, DocumentType}], QuickActionsMenu: {Buttons: [{Id, Title,
 * Action: a redirection to the document}]}, IsOfflineSupported: false}.
 * GET api/now/sg/applet_launcher/initialize, /feed and /refresh with the same parameter: the
 * AlpFeeds {ItemFeeds: [{SectionId, Items: [{Id, Cells}], SeeAllRedirection}]}, each item section's records as they
 * are now, at most max_items of them; a section whose document the user may not read has no feed.
 */
final class AppletLauncherHandler {

    static final String LAUNCHERS = "sg_applet_launcher";
    static final String SECTIONS = "sg_alp_section";

    private final InstanceServer server;

    AppletLauncherHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/sg/applet_launcher", false, this::launcher);
        server.route("GET", "api/now/sg/applet_launcher/initialize", false, this::feeds);
        server.route("GET", "api/now/sg/applet_launcher/feed", false, this::feeds);
        server.route("GET", "api/now/sg/applet_launcher/refresh", false, this::feeds);
    }

    private void launcher(Exchange exchange) throws IOException {
        JsonObject launcher = find(exchange);
        if (launcher == null) {
            return;
        }
        exchange.send(200, model(server, launcher));
    }

    /** The launcher's AlpModel (the user client's ALP tab carries it too). */
    static JsonObject model(InstanceServer server, JsonObject launcher) {
        JsonArray sections = new JsonArray();
        JsonArray metadata = new JsonArray();
        JsonArray chartMetadata = new JsonArray();
        JsonArray media = new JsonArray();
        for (JsonObject record : sections(server, launcher)) {
            JsonObject section = new JsonObject();
            section.add("Id", record.get("sys_id"));
            section.addProperty("Title", Records.text(record.get("title")));
            section.addProperty("Type", Records.text(record.get("type")));
            if ("Charts".equals(Records.text(record.get("type")))) {
                JsonArray charts = new JsonArray();
                for (String reportId : DocumentHandler.fields(record, "charts")) {
                    charts.add(reportId);
                    JsonObject report = server.records().get(ReportHandler.REPORTS, reportId);
                    JsonObject chart = new JsonObject();
                    chart.addProperty("Id", reportId);
                    chart.addProperty("Title", report == null ? null : Records.text(report.get("title")));
                    chart.addProperty("APIType", "Report");
                    chart.addProperty("ReportId", reportId);
                    chartMetadata.add(chart);
                }
                section.add("ChartIds", charts);
            } else if ("Media".equals(Records.text(record.get("type")))) {
                JsonObject attachment = server.records().get("sys_attachment", String.valueOf(Records.text(record.get("attachment"))));
                section.addProperty("Headline", Records.text(record.get("title")));
                section.addProperty("Description", Records.text(record.get("description")));
                if (attachment != null) {
                    String contentType = Records.text(attachment.get("content_type"));
                    JsonObject url = new JsonObject();
                    url.addProperty("RedirectURL", "sys_attachment.do?sys_id=" + Records.text(attachment.get("sys_id")));
                    url.addProperty("IsRelative", true);
                    JsonObject item = new JsonObject();
                    item.add("Id", attachment.get("sys_id"));
                    item.addProperty("Type", String.valueOf(contentType).startsWith("image/") ? "image" : "video");
                    item.addProperty("ContentType", contentType);
                    item.add("URL", url);
                    media.add(item);
                    section.add("MediaId", attachment.get("sys_id"));
                }
            } else {
                String documentId = Records.text(record.get("document"));
                section.addProperty("DocumentId", documentId);
                section.addProperty("MaxItemsDisplayCount", maxItems(record));
                JsonObject doc = documentId == null ? null : server.records().get(DocumentHandler.DOCUMENTS, documentId);
                if (doc != null) {
                    section.add("ItemViews", DocumentHandler.itemViews(doc));
                    section.add("SeeAllRedirection", seeAll(server, record));
                    JsonObject meta = new JsonObject();
                    meta.addProperty("DocumentId", documentId);
                    meta.addProperty("DocumentName", Records.text(doc.get("name")));
                    meta.addProperty("DocumentType", DocumentHandler.orElse(Records.text(doc.get("type")), "List"));
                    metadata.add(meta);
                }
            }
            sections.add(section);
        }
        JsonObject header = new JsonObject();
        header.addProperty("Title", Records.text(launcher.get("title")));
        JsonObject searchConfig = server.records().get(SearchHandler.CONFIGS, String.valueOf(Records.text(launcher.get("search_config"))));
        if (searchConfig != null) {
            header.add("SearchConfig", SearchHandler.headerConfig(server, searchConfig));
        }
        JsonObject body = new JsonObject();
        body.add("Sections", sections);
        body.add("Charts", chartMetadata);
        body.add("Media", media);
        JsonObject properties = new JsonObject();
        properties.addProperty("VoiceSearchEnabled", "true".equals(Records.text(launcher.get("voice_search"))));
        body.add("Properties", properties);
        JsonObject model = new JsonObject();
        model.add("Id", launcher.get("sys_id"));
        model.add("Header", header);
        model.add("Body", body);
        model.add("DocumentsMetadata", metadata);
        JsonObject quickActions = new JsonObject();
        quickActions.add("Buttons", DocumentHandler.buttons(server, launcher, "quick_actions"));
        model.add("QuickActionsMenu", quickActions);
        model.addProperty("IsOfflineSupported", false);
        return model;
    }

    private void feeds(Exchange exchange) throws IOException {
        JsonObject launcher = find(exchange);
        if (launcher == null) {
            return;
        }
        JsonArray itemFeeds = new JsonArray();
        for (JsonObject section : sections(server, launcher)) {
            String documentId = Records.text(section.get("document"));
            JsonObject doc = documentId == null ? null : server.records().get(DocumentHandler.DOCUMENTS, documentId);
            if ("Charts".equals(Records.text(section.get("type"))) || doc == null
                    || !DocumentHandler.allowed(server, doc, exchange.userId)) {
                continue;
            }
            List<JsonObject> records = DocumentHandler.matching(server, doc, null);
            int max = maxItems(section);
            JsonArray items = new JsonArray();
            for (int i = 0; i < records.size() && (max < 0 || i < max); i++) {
                JsonObject item = new JsonObject();
                item.add("Id", records.get(i).get("sys_id"));
                item.add("Cells", DocumentHandler.cells(server, doc, records.get(i)));
                items.add(item);
            }
            JsonObject feed = new JsonObject();
            feed.add("SectionId", section.get("sys_id"));
            feed.add("Items", items);
            feed.add("SeeAllRedirection", seeAll(server, section));
            itemFeeds.add(feed);
        }
        JsonObject feeds = new JsonObject();
        feeds.add("ItemFeeds", itemFeeds);
        exchange.send(200, feeds);
    }

    private JsonObject find(Exchange exchange) throws IOException {
        String id = exchange.param("applet_launcher_id");
        JsonObject launcher = id == null ? null : server.records().get(LAUNCHERS, id);
        if (launcher == null) {
            exchange.sendError(404, "No applet launcher " + id);
        }
        return launcher;
    }

    private static List<JsonObject> sections(InstanceServer server, JsonObject launcher) {
        List<JsonObject> sections = server.records().query(SECTIONS, "launcher=" + Records.text(launcher.get("sys_id")));
        sections.sort(Comparator.comparingDouble(section -> {
            String order = Records.text(section.get("order"));
            return order == null || order.isEmpty() ? 0 : Double.parseDouble(order);
        }));
        return sections;
    }

    /** The item section's redirection to its document (ToDocument), as a button to it redirects. */
    private static JsonElement seeAll(InstanceServer server, JsonObject section) {
        return DocumentHandler.buttons(server, section, "document").get(0).getAsJsonObject().getAsJsonObject("Action").get("Redirection");
    }

    private static int maxItems(JsonObject section) {
        String max = Records.text(section.get("max_items"));
        return max == null || max.isEmpty() ? -1 : Integer.parseInt(max);
    }
}
