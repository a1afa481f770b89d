// Stand-in for the remote instance (a host, not served here): the user's favorites, read by
// ServiceGraphApi.getFavorites, createFavorite, renameFavorite, deleteFavorite and navigateFavorite (RestClient).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * A favorite is a record of "sg_favorite": user (the owner's sys_id), title, document_id,
 * document_type (the type of that sg_document, when there is one), context (the FavoriteContext
 * as sent), created and last_used (epoch millis) and source ("Mobile" for what the app saves).
 * GET api/now/sg/favorite: {"Favorites": [the user's favorites, newest first]}.
 * POST api/now/sg/favorite with {DocumentId, Title, FavoriteContext}: stores one, answers it.
 * PUT api/now/sg/favorite/{id} with {Title}: renames it, answers it. DELETE api/now/sg/favorite/{id}:
 * 204. GET api/now/sg/favorite/navigate/{id}: its document as POST api/now/sg/document answers it
 * with the favorite's context as body (DocumentHandler.answer), and marks it used now.
 * A favorite is answered as FavoriteModel reads it: Id, Title, DocumentId, DocumentType,
 * CreationDate, CreationSource, LastUsedDate, AvailableOffline (false), FavoriteContext, and
 * Icon: {Value: the glyph of its document type, as IconModel.getFavoriteType reads it back}.
 * Another user's favorite or an unknown id gives 404; a body without DocumentId or Title, 400.
 */
final class FavoriteHandler {

    static final String FAVORITES = "sg_favorite";

    /** The icon glyph of each document type (List is E90F, the glyph of any other type). */
    private static final java.util.Map<String, String> GLYPHS = java.util.Map.of("Map", "F279", "TimeSheet", "E910",
            "Calendar", "F073", "Chart", "F080", "Form", "F15C", "Web", "F2D0");

    private final InstanceServer server;

    FavoriteHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/sg/favorite", false, this::list);
        server.route("POST", "api/now/sg/favorite", false, this::create);
        server.route("PUT", "api/now/sg/favorite/{id}", false, this::rename);
        server.route("DELETE", "api/now/sg/favorite/{id}", false, this::delete);
        server.route("GET", "api/now/sg/favorite/navigate/{id}", false, this::navigate);
    }

    private void navigate(Exchange exchange) throws IOException {
        JsonObject record = owned(exchange);
        JsonObject doc = record == null ? null : DocumentHandler.readable(server, exchange, Records.text(record.get("document_id")));
        if (doc != null) {
            JsonObject fields = new JsonObject();
            fields.addProperty("last_used", System.currentTimeMillis());
            server.records().update(FAVORITES, exchange.var("id"), fields);
            exchange.send(200, DocumentHandler.answer(server, doc, record.get("context")));
        }
    }

    private void list(Exchange exchange) throws IOException {
        JsonArray favorites = new JsonArray();
        for (JsonObject record : server.records().query(FAVORITES, "user=" + exchange.userId)) {
            favorites.add(model(record));
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = favorites.size() - 1; i >= 0; i--) {
            newestFirst.add(favorites.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("Favorites", newestFirst);
        exchange.send(200, answer);
    }

    private void create(Exchange exchange) throws IOException {
        JsonObject body = exchange.json().getAsJsonObject();
        String documentId = Records.text(body.get("DocumentId"));
        String title = Records.text(body.get("Title"));
        if (documentId == null || documentId.isEmpty() || title == null || title.trim().isEmpty()) {
            exchange.sendError(400, "A favorite needs a DocumentId and a Title");
            return;
        }
        long now = System.currentTimeMillis();
        JsonObject record = new JsonObject();
        record.addProperty("user", exchange.userId);
        record.addProperty("title", title.trim());
        record.addProperty("document_id", documentId);
        JsonObject document = server.records().get(DocumentHandler.DOCUMENTS, documentId);
        if (document != null) {
            record.addProperty("document_type", DocumentHandler.orElse(Records.text(document.get("type")), "List"));
        }
        JsonElement context = body.get("FavoriteContext");
        if (context != null && !context.isJsonNull()) {
            record.add("context", context);
        }
        record.addProperty("created", now);
        record.addProperty("last_used", now);
        record.addProperty("source", "Mobile");
        exchange.send(200, model(server.records().insert(FAVORITES, record)));
    }

    private void rename(Exchange exchange) throws IOException {
        JsonObject record = owned(exchange);
        if (record == null) {
            return;
        }
        String title = Records.text(exchange.json().getAsJsonObject().get("Title"));
        if (title == null || title.trim().isEmpty()) {
            exchange.sendError(400, "A favorite needs a Title");
            return;
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("title", title.trim());
        exchange.send(200, model(server.records().update(FAVORITES, exchange.var("id"), fields)));
    }

    private void delete(Exchange exchange) throws IOException {
        if (owned(exchange) != null) {
            server.records().delete(FAVORITES, exchange.var("id"));
            exchange.sendEmpty(204);
        }
    }

    /** The user's favorite named by the path; else answers 404 and gives null. */
    private JsonObject owned(Exchange exchange) throws IOException {
        JsonObject record = server.records().get(FAVORITES, exchange.var("id"));
        if (record == null || !exchange.userId.equals(Records.text(record.get("user")))) {
            exchange.sendError(404, "No favorite " + exchange.var("id"));
            return null;
        }
        return record;
    }

    private static JsonObject model(JsonObject record) {
        JsonObject model = new JsonObject();
        model.add("Id", record.get("sys_id"));
        model.add("Title", record.get("title"));
        model.add("DocumentId", record.get("document_id"));
        if (record.has("document_type")) {
            model.add("DocumentType", record.get("document_type"));
        }
        model.add("CreationDate", record.get("created"));
        model.add("CreationSource", record.get("source"));
        model.add("LastUsedDate", record.get("last_used"));
        model.addProperty("AvailableOffline", false);
        if (record.has("context")) {
            model.add("FavoriteContext", record.get("context"));
        }
        JsonObject icon = new JsonObject();
        icon.addProperty("Value", GLYPHS.getOrDefault(Records.text(record.get("document_type")), "E90F"));
        model.add("Icon", icon);
        return model;
    }
}
