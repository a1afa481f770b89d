// Stand-in for the remote instance (a host, not served here): choice lists, read by
// ServiceGraphApi.postList / postSearchList (RestClient postList, postSearchList) and
// postFilterList (RestClient.postFilterSearchList).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * POST api/now/sg/list?ListId=: the records of the document ListId (see DocumentHandler), or of the
 * "list" document of the report parameter ListId (an "sg_param", see ApplicationHandler), as list
 * items {Id: sys_id, Title: its first field, Ordinal}; POST api/now/sg/filter_list?ListId= with
 * {DocumentId}: the values the field ListId (of its filters or search_filters) takes in that document's records, items {Id: value,
 * Title: value, Ordinal}.
 * Both read from the body "Start" (the first item of the page; 0 when absent) and
 * SubmittedForm.SearchParameter {Name, Value}: Value, when given, keeps the items whose title (or,
 * in a list, the field Name when the document shows it) contains it, any case. A page holds the
 * document's page_size items. Answer: {"List": {Items, TotalCount (all that match), CountSent,
 * InaccessibleCount: 0, Message: "No records" when none match}}.
 * POST api/now/sg/reference_list {InputAttributes: {Document}, PaginationContext: {Start}}: a Reference input's choices,
 * the page from Start of that List document's records as its answer (DocumentHandler), each item's DisplayValue its first cell.
 */
final class ListHandler {

    private final InstanceServer server;

    ListHandler(InstanceServer server) {
        this.server = server;
        server.route("POST", "api/now/sg/list", false, this::list);
        server.route("POST", "api/now/sg/filter_list", false, this::filterList);
        server.route("POST", "api/now/sg/reference_list", false, this::referenceList);
    }

    /** A Reference input's page: its Document attribute's answer (DocumentHandler) from the PaginationContext's Start. */
    private void referenceList(Exchange exchange) throws IOException {
        JsonObject body = exchange.json().getAsJsonObject();
        JsonElement attributes = body.get("InputAttributes");
        JsonObject doc = DocumentHandler.readable(server, exchange,
                attributes != null && attributes.isJsonObject() ? Records.text(attributes.getAsJsonObject().get("Document")) : null);
        if (doc == null) {
            return;
        }
        JsonObject answer = DocumentHandler.answer(server, doc, body);
        JsonObject template = answer.getAsJsonObject("Document").getAsJsonObject("Content").getAsJsonObject("Template");
        JsonObject page = DocumentHandler.page(server, doc, DocumentHandler.matching(server, doc, null), DocumentHandler.start(body.get("PaginationContext")));
        for (JsonElement item : page.getAsJsonArray("Items")) {
            JsonArray cells = item.getAsJsonObject().getAsJsonArray("Cells");
            item.getAsJsonObject().add("DisplayValue", cells.size() == 0 ? item.getAsJsonObject().get("Id") : cells.get(0).getAsJsonObject().get("Value"));
        }
        JsonArray groups = new JsonArray();
        groups.add(page);
        template.add("Groups", groups);
        exchange.send(200, answer);
    }

    private void list(Exchange exchange) throws IOException {
        JsonObject param = server.records().get("sg_param", exchange.param("ListId"));
        JsonObject doc = DocumentHandler.readable(server, exchange, param == null ? exchange.param("ListId") : Records.text(param.get("list")));
        if (doc == null) {
            return;
        }
        JsonObject body = exchange.json().getAsJsonObject();
        List<String> shown = DocumentHandler.fields(doc, "fields");
        String titleField = shown.isEmpty() ? "sys_id" : shown.get(0);
        String name = searchParameter(body, "Name");
        String searchField = name != null && shown.contains(name) ? name : titleField;
        String text = searchParameter(body, "Value");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject record : DocumentHandler.matching(server, doc, null)) {
            if (contains(Records.text(record.get(searchField)), text)) {
                items.add(item(Records.text(record.get("sys_id")), Records.text(record.get(titleField))));
            }
        }
        send(exchange, doc, body, items);
    }

    private void filterList(Exchange exchange) throws IOException {
        JsonObject body = exchange.json().getAsJsonObject();
        JsonObject doc = DocumentHandler.readable(server, exchange, Records.text(body.get("DocumentId")));
        if (doc == null) {
            return;
        }
        String field = exchange.param("ListId");
        if (!DocumentHandler.fields(doc, "filters").contains(field) && !DocumentHandler.fields(doc, "search_filters").contains(field)) {
            exchange.sendError(404, "No filter " + field + " in " + Records.text(doc.get("sys_id")));
            return;
        }
        String text = searchParameter(body, "Value");
        Set<String> values = new LinkedHashSet<>();
        for (JsonObject record : DocumentHandler.matching(server, doc, null)) {
            String value = Records.text(record.get(field));
            if (value != null && contains(value, text)) {
                values.add(value);
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (String value : values) {
            items.add(item(value, value));
        }
        send(exchange, doc, body, items);
    }

    private static void send(Exchange exchange, JsonObject doc, JsonObject body, List<JsonObject> items) throws IOException {
        JsonElement startValue = body.get("Start");
        int start = startValue == null ? 0 : startValue.getAsInt();
        int end = Math.min(items.size(), start + DocumentHandler.pageSize(doc));
        JsonArray page = new JsonArray();
        for (int i = start; i < end; i++) {
            items.get(i).addProperty("Ordinal", i);
            page.add(items.get(i));
        }
        JsonObject list = new JsonObject();
        list.add("Items", page);
        list.addProperty("TotalCount", items.size());
        list.addProperty("CountSent", page.size());
        list.addProperty("InaccessibleCount", 0);
        if (items.isEmpty()) {
            list.addProperty("Message", "No records");
        }
        JsonObject answer = new JsonObject();
        answer.add("List", list);
        exchange.send(200, answer);
    }

    private static JsonObject item(String id, String title) {
        JsonObject item = new JsonObject();
        item.addProperty("Id", id);
        item.addProperty("Title", title);
        return item;
    }

    private static String searchParameter(JsonObject body, String member) {
        JsonElement form = body.get("SubmittedForm");
        if (form == null || !form.isJsonObject() || !form.getAsJsonObject().has("SearchParameter")) {
            return null;
        }
        return Records.text(form.getAsJsonObject().getAsJsonObject("SearchParameter").get(member));
    }

    private static boolean contains(String value, String text) {
        return text == null || text.isEmpty() || (value != null && value.toLowerCase().contains(text.toLowerCase()));
    }
}
