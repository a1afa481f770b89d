// Stand-in for the remote instance (a host, not served here): global search and its analytics,
// read by ServiceGraphApi.searchGlobal, getAutocomplete, deleteAutocomplete, getSearchSuggestions
// and publishSearchRefinement, publishResultClicked, publishAutocompleteSignal (RestClient,
// SearchAnalytics).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A search configuration is a record of "sg_search_config": title, sources (comma list of
 * sg_document ids, see DocumentHandler) and vision ("true": search by photo is offered). Each source document is searched over its table, query
 * and fields; a record is a hit when one of those fields contains the term (any case).
 * GET api/now/sg/search?sysparm_term=&amp;sysparm_search_config=&amp;sysparm_sources=&amp;sysparm_next_token=:
 * {"SearchDocument": {Id, Title, ItemViews (one row of the hit sources' fields), Groups: [one per
 * source the user may read that has hits: Id, Title, Items (list items, each with EmbeddedForm: a
 * Form of its record's fields, see DocumentHandler.details), IsLast, NextPageToken "source:start"
 * while more follow], Filters: [every source: Id, Name], and when no source has hits EmptyState: {Id, ItemView, EmptyStateItem:
 * a Text cell telling that the term found nothing}}}; sysparm_sources (comma list) keeps those sources, a next token gives only
 * the next page of its source. A first page is kept in "sg_search_history" (user, config, term,
 * count) for autocomplete (the user's own terms starting with the text: {EnteredText,
 * Suggestions: [{Name: "Recent searches", Values: [{Term, Type: "recent"}]}]}, DELETE removes
 * one) and suggestions (everyone's terms of the configuration starting with the text, most
 * searched first: {"result": {searchTerm, entries: [{name, type: "GLOBAL"}]}}).
 * The three analytics calls store a record of "sg_search_signal" (user, kind, application, config,
 * term, rank, signal) and answer 204.
 */
final class SearchHandler {

    static final String CONFIGS = "sg_search_config";
    static final String HISTORY = "sg_search_history";
    static final String SIGNALS = "sg_search_signal";

    private final InstanceServer server;

    SearchHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/sg/search", false, this::search);
        server.route("GET", "api/now/sg/search/autocomplete", false, this::autocomplete);
        server.route("DELETE", "api/now/sg/search/autocomplete", false, this::forget);
        server.route("GET", "api/now/search/suggestions", false, this::suggestions);
        server.route("PUT", "api/now/sg/search/analytics/publish/refinement", false, this::refinement);
        server.route("PUT", "api/now/sg/search/analytics/publish/resultclicked", false, this::resultClicked);
        server.route("POST", "api/now/sg/search/analytics/publish/autocomplete", false, this::autocompleteSignal);
    }

    private void search(Exchange exchange) throws IOException {
        String term = exchange.param("sysparm_term");
        JsonObject config = config(exchange, exchange.param("sysparm_search_config"));
        if (config == null) {
            return;
        }
        if (term == null || term.trim().isEmpty()) {
            exchange.sendError(400, "sysparm_term is required");
            return;
        }
        String token = exchange.param("sysparm_next_token");
        String tokenSource = null;
        int start = 0;
        if (token != null && !token.isEmpty()) {
            int colon = token.lastIndexOf(':');
            tokenSource = token.substring(0, Math.max(colon, 0));
            start = Integer.parseInt(token.substring(colon + 1));
        }
        List<String> wanted = DocumentHandler.fields(sourcesOf(exchange), "sources");
        JsonArray groups = new JsonArray();
        JsonArray filters = new JsonArray();
        java.util.Set<String> shown = new java.util.LinkedHashSet<>();
        for (String sourceId : DocumentHandler.fields(config, "sources")) {
            JsonObject doc = server.records().get(DocumentHandler.DOCUMENTS, sourceId);
            if (doc == null || !DocumentHandler.allowed(server, doc, exchange.userId)) {
                continue;
            }
            JsonObject filter = new JsonObject();
            filter.addProperty("Id", sourceId);
            filter.addProperty("Name", DocumentHandler.orElse(Records.text(doc.get("title")), sourceId));
            filters.add(filter);
            if ((!wanted.isEmpty() && !wanted.contains(sourceId)) || (tokenSource != null && !tokenSource.equals(sourceId))) {
                continue;
            }
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject record : DocumentHandler.matching(server, doc, null)) {
                if (hit(doc, record, term)) {
                    hits.add(record);
                }
            }
            if (hits.isEmpty()) {
                continue;
            }
            shown.addAll(DocumentHandler.fields(doc, "fields"));
            JsonObject group = DocumentHandler.page(server, doc, hits, start);
            for (JsonElement item : group.getAsJsonArray("Items")) {
                item.getAsJsonObject().add("EmbeddedForm", form(server, doc, item.getAsJsonObject().get("Id")));
            }
            group.remove("PaginationContext");
            if (!group.get("IsLast").getAsBoolean()) {
                group.addProperty("NextPageToken", sourceId + ":" + (start + DocumentHandler.pageSize(doc)));
            }
            groups.add(group);
        }
        if (tokenSource == null) {
            remember(exchange.userId, Records.text(config.get("sys_id")), term.trim());
        }
        JsonObject document = new JsonObject();
        document.add("Id", config.get("sys_id"));
        document.add("Title", config.get("title"));
        JsonObject shownFields = new JsonObject();
        shownFields.addProperty("fields", String.join(",", shown));
        document.add("ItemViews", DocumentHandler.itemViews(shownFields));
        document.add("Groups", groups);
        document.add("Filters", filters);
        if (groups.size() == 0) {
            JsonObject message = new JsonObject();
            message.addProperty("fields", "message");
            JsonObject cell = new JsonObject();
            cell.addProperty("Id", "message");
            cell.addProperty("Type", "Text");
            cell.addProperty("Value", "No results for \"" + term.trim() + "\"");
            JsonArray cells = new JsonArray();
            cells.add(cell);
            JsonObject item = new JsonObject();
            item.addProperty("Id", "empty");
            item.addProperty("ViewId", "row");
            item.add("Cells", cells);
            JsonObject empty = new JsonObject();
            empty.addProperty("Id", "empty");
            empty.add("ItemView", DocumentHandler.itemViews(message).get(0));
            empty.add("EmptyStateItem", item);
            document.add("EmptyState", empty);
        }
        JsonObject answer = new JsonObject();
        answer.add("SearchDocument", document);
        exchange.send(200, answer);
    }

    /** The search configuration as a launcher's header names it: GlobalSearchConfigModel's JSON. */
    static JsonObject headerConfig(InstanceServer server, JsonObject config) {
        JsonArray sources = new JsonArray();
        for (String sourceId : DocumentHandler.fields(config, "sources")) {
            JsonObject doc = server.records().get(DocumentHandler.DOCUMENTS, sourceId);
            JsonObject source = new JsonObject();
            source.addProperty("Id", sourceId);
            source.addProperty("Name", doc == null ? sourceId : DocumentHandler.orElse(Records.text(doc.get("title")), sourceId));
            sources.add(source);
        }
        JsonObject model = new JsonObject();
        model.add("Id", config.get("sys_id"));
        model.add("Placeholder", config.get("title"));
        model.add("SearchSources", sources);
        model.add("SearchContextConfigId", config.get("sys_id"));
        model.addProperty("IsVisionApiEnabled", "true".equals(Records.text(config.get("vision"))));
        return model;
    }

    /** A hit opens its record's fields (the Cells template of DocumentHandler.details) as a Form template. */
    private static JsonObject form(InstanceServer server, JsonObject doc, JsonElement recordId) {
        JsonObject form = new JsonObject();
        form.addProperty("Type", "Form");
        form.add("Id", recordId);
        form.add("Title", doc.get("title"));
        JsonArray templates = new JsonArray();
        templates.add(DocumentHandler.details(server, doc, server.records().get(Records.text(doc.get("table")), Records.text(recordId))).get(0));
        form.add("FormTemplates", templates);
        return form;
    }

    private JsonObject sourcesOf(Exchange exchange) {
        JsonObject holder = new JsonObject();
        holder.addProperty("sources", exchange.param("sysparm_sources"));
        return holder;
    }

    private void autocomplete(Exchange exchange) throws IOException {
        JsonObject config = config(exchange, exchange.param("sysparm_search_config"));
        if (config == null) {
            return;
        }
        String text = nullToEmpty(exchange.param("sysparm_term"));
        JsonArray values = new JsonArray();
        for (JsonObject entry : history(Records.text(config.get("sys_id")), exchange.userId, text)) {
            JsonObject value = new JsonObject();
            value.add("Term", entry.get("term"));
            value.addProperty("Type", "recent");
            values.add(value);
        }
        JsonObject recent = new JsonObject();
        recent.addProperty("Name", "Recent searches");
        recent.add("Values", values);
        JsonArray suggestions = new JsonArray();
        suggestions.add(recent);
        JsonObject answer = new JsonObject();
        answer.addProperty("EnteredText", text);
        answer.add("Suggestions", suggestions);
        exchange.send(200, answer);
    }

    private void forget(Exchange exchange) throws IOException {
        String term = exchange.param("sysparm_term");
        JsonObject entry = term == null ? null : server.records().first(HISTORY, "user=" + exchange.userId
                + "^config=" + exchange.param("sysparm_search_config") + "^term=" + term);
        if (entry == null) {
            exchange.sendError(404, "No recent search " + term);
            return;
        }
        server.records().delete(HISTORY, Records.text(entry.get("sys_id")));
        exchange.sendEmpty(204);
    }

    private void suggestions(Exchange exchange) throws IOException {
        JsonObject config = config(exchange, exchange.param("sysparm_search_context_config_id"));
        if (config == null) {
            return;
        }
        String text = nullToEmpty(exchange.param("sysparm_term"));
        JsonArray entries = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject entry : history(Records.text(config.get("sys_id")), null, text)) {
            String term = Records.text(entry.get("term"));
            if (!seen.contains(term.toLowerCase(Locale.ROOT))) {
                seen.add(term.toLowerCase(Locale.ROOT));
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("name", term);
                suggestion.addProperty("type", "GLOBAL");
                entries.add(suggestion);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("searchTerm", text);
        result.add("entries", entries);
        exchange.sendResult(200, result);
    }

    private void refinement(Exchange exchange) throws IOException {
        signal(exchange, "refinement", null, null);
    }

    private void resultClicked(Exchange exchange) throws IOException {
        String rank = exchange.param("sysparm_click_rank");
        signal(exchange, "resultclicked", rank == null ? null : Integer.valueOf(rank), exchange.json());
    }

    private void autocompleteSignal(Exchange exchange) throws IOException {
        JsonObject body = exchange.json().getAsJsonObject();
        if (Records.text(body.get("QueryTerm")) == null) {
            exchange.sendError(400, "QueryTerm is required");
            return;
        }
        JsonObject record = new JsonObject();
        record.addProperty("user", exchange.userId);
        record.addProperty("kind", "autocomplete");
        record.add("config", body.get("SearchConfigId"));
        record.add("term", body.get("QueryTerm"));
        record.add("rank", body.get("ClickIndex"));
        record.add("signal", body);
        server.records().insert(SIGNALS, record);
        exchange.sendEmpty(204);
    }

    private void signal(Exchange exchange, String kind, Integer rank, JsonElement body) throws IOException {
        String term = exchange.param("sysparm_term");
        if (term == null) {
            exchange.sendError(400, "sysparm_term is required");
            return;
        }
        JsonObject record = new JsonObject();
        record.addProperty("user", exchange.userId);
        record.addProperty("kind", kind);
        record.addProperty("application", exchange.param("sysparm_search_context_application_id"));
        record.addProperty("config", exchange.param("sysparm_search_config"));
        record.addProperty("term", term);
        if (rank != null) {
            record.addProperty("rank", rank);
        }
        if (body != null && !body.isJsonNull()) {
            record.add("signal", body);
        }
        server.records().insert(SIGNALS, record);
        exchange.sendEmpty(204);
    }

    /** The configuration; else answers 404 and gives null. */
    private JsonObject config(Exchange exchange, String configId) throws IOException {
        JsonObject config = configId == null ? null : server.records().get(CONFIGS, configId);
        if (config == null) {
            exchange.sendError(404, "No search configuration " + configId);
        }
        return config;
    }

    private void remember(String userId, String configId, String term) {
        JsonObject entry = server.records().first(HISTORY, "user=" + userId + "^config=" + configId + "^term=" + term);
        if (entry == null) {
            JsonObject record = new JsonObject();
            record.addProperty("user", userId);
            record.addProperty("config", configId);
            record.addProperty("term", term);
            record.addProperty("count", 1);
            record.addProperty("last", System.nanoTime());
            server.records().insert(HISTORY, record);
        } else {
            JsonObject fields = new JsonObject();
            fields.addProperty("count", entry.get("count").getAsInt() + 1);
            fields.addProperty("last", System.nanoTime());
            server.records().update(HISTORY, Records.text(entry.get("sys_id")), fields);
        }
    }

    /**
     * Terms of the configuration starting with the text (any case): one user's, latest first, or
     * (user null) everyone's, most searched first.
     */
    private List<JsonObject> history(String configId, String userId, String text) {
        List<JsonObject> entries = server.records().query(HISTORY, "config=" + configId + (userId == null ? "" : "^user=" + userId));
        entries.removeIf(entry -> !Records.text(entry.get("term")).toLowerCase(Locale.ROOT).startsWith(text.toLowerCase(Locale.ROOT)));
        entries.sort(userId == null
                ? Comparator.comparingInt((JsonObject entry) -> -entry.get("count").getAsInt())
                : Comparator.comparingLong((JsonObject entry) -> -entry.get("last").getAsLong()));
        return entries;
    }

    private static boolean hit(JsonObject doc, JsonObject record, String term) {
        String needle = term.trim().toLowerCase(Locale.ROOT);
        for (String field : DocumentHandler.fields(doc, "fields")) {
            String value = Records.text(record.get(field));
            if (value != null && value.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
