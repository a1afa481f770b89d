// Stand-in for the remote instance (a host, not served here): offline packages and the offline
// outbox, read by ServiceGraphApi.generateOfflineData, retrieveOfflineResult, getOfflineIncremental,
// generateSchedule and synchronizeOfflineActions (OfflineSyncManager.loadCache and
// fetchIncrementalPayload, OfflineWriteBackUploader.sync).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * An offline package holds every "sg_document" record marked offline ("offline": "true") that the
 * user may read, each in the form POST api/now/sg/document answers (Id, Name, Content: {Template}
 * with its ItemViews).
 * GET api/now/sg/offline/generate builds the package for the user, keeps it in "sg_offline_package"
 * (sys_id = the result token) and answers {"result": {"result_token", "Attachment": the
 * sys_attachment files of the records those documents show}}.
 * GET api/now/sg/offline/retrieve/{token}: the package of that token (the caller's only):
 * {ResultId, Timestamp, ExpirationDate (7 days on, or the seconds of the "sys_properties" record
 * "glide.sg.offline.expiration_seconds"), RefreshTimestamp (1 day on), Documents,
 * UserClient (as UserClientHandler answers it)}.
 * GET api/now/sg/offline/incremental/{resultId}?lastUpdateTS=: the documents whose content changed
 * since the package was built or last asked, with the new Timestamp.
 * POST api/now/sg/offline/synchronize {SubmitActionRequests: [{ActionId, SubmittedForm:
 * {Parameters: [{Id, Value}]}, SelectedRecords, Context}]}: applies each action in order and
 * answers {ExecutionResults: [{ActionId, Alert: [...]}]}, one per action. An action is a record of
 * "sg_action" (table, roles): each submitted parameter sets the field of its Id on the record of
 * the Context's RecordId (or RefreshContext.RecordId, else the first selected record); without a
 * record id a new record is inserted. A failed action answers an alert of type error.
 */
final class OfflineHandler {

    static final String PACKAGES = "sg_offline_package";
    static final String ACTIONS = "sg_action";

    private final InstanceServer server;

    OfflineHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/sg/offline/generate", false, this::generate);
        server.route("GET", "api/now/sg/offline/retrieve/{token}", false, this::retrieve);
        server.route("GET", "api/now/sg/offline/incremental/{resultId}", false, this::incremental);
        server.route("GET", "api/now/sg/offline/schedule_generate", false, this::generate);
        server.route("POST", "api/now/sg/offline/synchronize", false, this::synchronize);
    }

    private void generate(Exchange exchange) throws IOException {
        long now = System.currentTimeMillis();
        JsonObject pack = new JsonObject();
        pack.addProperty("user", exchange.userId);
        pack.addProperty("result_id", Records.newSysId());
        pack.addProperty("timestamp", now);
        pack.add("documents", documents(exchange.userId));
        JsonObject stored = server.records().insert(PACKAGES, pack);
        JsonObject result = new JsonObject();
        result.add("result_token", stored.get("sys_id"));
        result.add("Attachment", attachments(exchange.userId));
        exchange.sendResult(200, result);
    }

    private void retrieve(Exchange exchange) throws IOException {
        JsonObject pack = server.records().get(PACKAGES, exchange.var("token"));
        if (pack == null || !exchange.userId.equals(Records.text(pack.get("user")))) {
            exchange.sendError(404, "No offline package " + exchange.var("token"));
            return;
        }
        long built = pack.get("timestamp").getAsLong();
        JsonObject payload = new JsonObject();
        payload.add("ResultId", pack.get("result_id"));
        payload.addProperty("Timestamp", built);
        JsonObject lifetime = server.records().first("sys_properties", "name=glide.sg.offline.expiration_seconds");
        payload.addProperty("ExpirationDate", built + (lifetime == null ? TimeUnit.DAYS.toMillis(7)
                : TimeUnit.SECONDS.toMillis(Long.parseLong(Records.text(lifetime.get("value"))))));
        payload.addProperty("RefreshTimestamp", built + TimeUnit.DAYS.toMillis(1));
        payload.add("Documents", pack.get("documents"));
        payload.add("UserClient", UserClientHandler.client(server, exchange.userId));
        exchange.send(200, payload);
    }

    private void incremental(Exchange exchange) throws IOException {
        JsonObject pack = server.records().first(PACKAGES,
                "result_id=" + exchange.var("resultId") + "^user=" + exchange.userId);
        if (pack == null) {
            exchange.sendError(404, "No offline package " + exchange.var("resultId"));
            return;
        }
        JsonArray before = pack.getAsJsonArray("documents");
        JsonArray now = documents(exchange.userId);
        JsonArray changed = new JsonArray();
        for (JsonElement document : now) {
            if (!before.contains(document)) {
                changed.add(document);
            }
        }
        long timestamp = System.currentTimeMillis();
        JsonObject update = new JsonObject();
        update.add("documents", now);
        update.addProperty("timestamp", timestamp);
        server.records().update(PACKAGES, Records.text(pack.get("sys_id")), update);
        JsonObject payload = new JsonObject();
        payload.add("ResultId", pack.get("result_id"));
        payload.addProperty("Timestamp", timestamp);
        payload.add("Documents", changed);
        exchange.send(200, payload);
    }

    private void synchronize(Exchange exchange) throws IOException {
        JsonArray requests = exchange.json().getAsJsonObject().getAsJsonArray("SubmitActionRequests");
        JsonArray results = new JsonArray();
        for (JsonElement request : requests) {
            JsonObject action = request.getAsJsonObject();
            JsonObject result = new JsonObject();
            result.add("ActionId", action.get("ActionId"));
            JsonArray alerts = new JsonArray();
            alerts.add(apply(exchange.userId, action));
            result.add("Alert", alerts);
            results.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.add("ExecutionResults", results);
        exchange.send(200, answer);
    }

    /** Applies one queued action; the alert that tells how it went. */
    private JsonObject apply(String userId, JsonObject request) {
        String actionId = Records.text(request.get("ActionId"));
        JsonObject action = actionId == null ? null : server.records().get(ACTIONS, actionId);
        if (action == null) {
            return alert("error", "No action " + actionId);
        }
        if (!DocumentHandler.allowed(server, action, userId)) {
            return alert("error", "You may not run " + DocumentHandler.orElse(Records.text(action.get("name")), actionId));
        }
        JsonObject fields = new JsonObject();
        JsonElement form = request.get("SubmittedForm");
        if (form != null && form.isJsonObject() && form.getAsJsonObject().has("Parameters")) {
            for (JsonElement parameter : form.getAsJsonObject().getAsJsonArray("Parameters")) {
                JsonObject value = parameter.getAsJsonObject();
                fields.addProperty(Records.text(value.get("Id")), valueText(value.get("Value")));
            }
        }
        String table = Records.text(action.get("table"));
        String recordId = recordId(request);
        if (recordId == null) {
            JsonObject created = server.records().insert(table, fields);
            return alert("info", "Created " + Records.text(created.get("sys_id")));
        }
        if (server.records().update(table, recordId, fields) == null) {
            return alert("error", "No record " + recordId + " in " + table);
        }
        return alert("info", "Updated " + recordId);
    }

    /** A parameter's value: later releases send a list (["a", "b"] gives "a,b"), earlier ones the value. */
    static String valueText(JsonElement value) {
        if (value == null || !value.isJsonArray()) {
            return Records.text(value);
        }
        List<String> values = new ArrayList<>();
        value.getAsJsonArray().forEach(element -> values.add(Records.text(element)));
        return String.join(",", values);
    }

    static String recordId(JsonObject request) {
        JsonElement context = request.get("Context");
        if (context != null && context.isJsonObject()) {
            JsonObject object = context.getAsJsonObject();
            if (object.has("RecordId")) {
                return Records.text(object.get("RecordId"));
            }
            JsonElement refresh = object.get("RefreshContext");
            if (refresh != null && refresh.isJsonObject() && refresh.getAsJsonObject().has("RecordId")) {
                return Records.text(refresh.getAsJsonObject().get("RecordId"));
            }
        }
        JsonElement selected = request.get("SelectedRecords");
        if (selected != null && selected.isJsonArray() && selected.getAsJsonArray().size() > 0) {
            return valueText(selected.getAsJsonArray().get(0).getAsJsonObject().get("Value"));
        }
        return null;
    }

    /** The documents marked offline that the user may read, as the document call answers them. */
    private JsonArray documents(String userId) {
        JsonArray documents = new JsonArray();
        for (JsonObject doc : server.records().query(DocumentHandler.DOCUMENTS, "offline=true")) {
            if (!DocumentHandler.allowed(server, doc, userId)) {
                continue;
            }
            JsonObject template = new JsonObject();
            template.add("Id", doc.get("sys_id"));
            template.addProperty("Name", Records.text(doc.get("name")));
            template.addProperty("Type", DocumentHandler.orElse(Records.text(doc.get("type")), "List"));
            template.addProperty("Title", Records.text(doc.get("title")));
            template.add("ItemViews", DocumentHandler.itemViews(doc));
            JsonArray groups = new JsonArray();
            groups.add(DocumentHandler.page(server, doc, DocumentHandler.matching(server, doc, null), 0));
            template.add("Groups", groups);
            JsonObject content = new JsonObject();
            content.add("Template", template);
            JsonObject document = new JsonObject();
            document.add("Id", doc.get("sys_id"));
            document.addProperty("Name", Records.text(doc.get("name")));
            document.add("Content", content);
            documents.add(document);
        }
        return documents;
    }

    /** The attachments of the records the offline documents show: {URL (relative), FileName, FileSize, ContentType}. */
    private JsonArray attachments(String userId) {
        JsonArray attachments = new JsonArray();
        for (JsonObject doc : server.records().query(DocumentHandler.DOCUMENTS, "offline=true")) {
            if (!DocumentHandler.allowed(server, doc, userId)) {
                continue;
            }
            for (JsonObject record : DocumentHandler.matching(server, doc, null)) {
                for (JsonObject file : server.records().query("sys_attachment", "table_name="
                        + Records.text(doc.get("table")) + "^table_sys_id=" + Records.text(record.get("sys_id")))) {
                    JsonObject url = new JsonObject();
                    url.addProperty("RedirectURL", "sys_attachment.do?sys_id=" + Records.text(file.get("sys_id")));
                    url.addProperty("IsRelative", true);
                    JsonObject attachment = new JsonObject();
                    attachment.add("URL", url);
                    attachment.add("FileName", file.get("file_name"));
                    attachment.addProperty("FileSize", Long.parseLong(Records.text(file.get("size_bytes"))));
                    attachment.add("ContentType", file.get("content_type"));
                    attachments.add(attachment);
                }
            }
        }
        return attachments;
    }

    private static JsonObject alert(String type, String body) {
        JsonObject alert = new JsonObject();
        alert.addProperty("Type", type);
        alert.addProperty("Body", body);
        return alert;
    }
}
