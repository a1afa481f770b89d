// Stand-in for the remote instance (a host, not served here): write-back actions, read by
// ServiceGraphApi.postWriteBack (RestClient.postWriteBack, DocumentRepository.executeWriteBack), and
// the actions' metadata that the user client hands out (ActionsMetadata).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * An action is a record of "sg_action" (see OfflineHandler): table, roles, title, field (the one
 * field its overlay form asks for; form "FullScreen" asks for it on a screen of its own; type and input, the
 * field's Type and Input Type, Text and TextBox unless given) and journal ("true": the value is a work note of the record, a
 * "sys_journal_field" record {element_id, element: field, value, sys_created_by, sys_created_on (UTC)}, instead of a
 * field value), value (what it sets in its field, whatever is submitted) and confirm (the question
 * the app asks before it runs it, as the redirection's ConfirmationText; such an action, and one
 * with a value, is direct: it asks for no input; direct "true" makes any action so, e.g. a rating cell's whose pick is the value), acknowledge (a text the user acknowledges first:
 * the redirection's Acknowledgement) and sign (the Sign Type the action asks for first: "Signature"
 * draws or types a name into its field; any other asks for the user's credentials, see
 * CredentialsHandler), inputs (a comma list of fields the action asks for on a parameter screen of its own:
 * parameterDocument; an input's "FIELD.type", "FIELD.choices" (a comma list), "FIELD.inline" and "FIELD.document" give its
 * Type, Choices, Inline attribute and Document attribute, the List document a Reference input picks from: see ListHandler;
 * "FIELD.multiselect" ("true") its multiselect attribute: a Choice or Reference input that takes several values, written as a comma list) and mandatory (a comma list of fields the record must hold after the write: each left empty is an
 * error alert, and no field is written), detach ("true": the value of its field is the sys_id of one of the record's
 * attachments, which the write deletes, instead of a field value) and rename (the field whose value becomes the new
 * file_name of the attachment its field names).
 * POST api/now/sg/writeback?ActionId= {DocumentId, ActionId, SubmittedForm: {Parameters: [{Id,
 * Value}]} or ParameterData: {InputValues: {field: value}}, Context: {RecordId}}: each parameter or input value sets the
 * field of its Id on that record (a journal action's field adds a work note; an image's pictures become the record's
 * attachments, and the field names them by sys_id); answers the AlertResponse {Alerts: [{Type, Body}], RefreshedItem: the
 * record as an item of the request's DocumentId, or else of the first document that offers the action (DocumentHandler.refreshed)},
 * 404 for an unknown action or record, 403 when the user's roles don't reach the action.
 */
final class WritebackHandler {

    static final String JOURNAL = "sys_journal_field";
    /** How the instance writes a record's times (UTC). */
    static final java.time.format.DateTimeFormatter CREATED_ON = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final InstanceServer server;

    WritebackHandler(InstanceServer server) {
        this.server = server;
        server.route("POST", "api/now/sg/writeback", false, this::writeback);
    }

    private void writeback(Exchange exchange) throws IOException {
        JsonObject body = exchange.json().getAsJsonObject();
        String actionId = DocumentHandler.orElse(exchange.param("ActionId"), Records.text(body.get("ActionId")));
        JsonObject action = actionId == null ? null : server.records().get(OfflineHandler.ACTIONS, actionId);
        String table = action == null ? null : Records.text(action.get("table"));
        String recordId = OfflineHandler.recordId(body);
        JsonObject record = recordId == null || table == null ? null : server.records().get(table, recordId);
        if (record == null) {
            exchange.sendError(404, "No action " + actionId + " on record " + recordId);
            return;
        }
        if (!DocumentHandler.allowed(server, action, exchange.userId)) {
            exchange.sendAlert(403, "Access denied", "You may not run " + Records.text(action.get("title")) + ".");
            return;
        }
        JsonObject fields = new JsonObject();
        String detached = null;
        JsonElement form = body.get("SubmittedForm");
        if (form != null && form.isJsonObject() && form.getAsJsonObject().has("Parameters")) {
            for (JsonElement parameter : form.getAsJsonObject().getAsJsonArray("Parameters")) {
                String id = Records.text(parameter.getAsJsonObject().get("Id"));
                String pictures = pictures(table, recordId, parameter.getAsJsonObject().get("Value"));
                String value = pictures != null ? pictures : OfflineHandler.valueText(parameter.getAsJsonObject().get("Value"));
                if (id.equals(Records.text(action.get("field"))) && "true".equals(Records.text(action.get("journal")))) {
                    JsonObject note = new JsonObject();
                    note.addProperty("element_id", recordId);
                    note.addProperty("element", id);
                    note.addProperty("value", value);
                    note.addProperty("sys_created_by", exchange.userId);
                    note.addProperty("sys_created_on", CREATED_ON.format(java.time.LocalDateTime.now(java.time.ZoneOffset.UTC)));
                    server.records().insert(JOURNAL, note);
                } else if (id.equals(Records.text(action.get("field"))) && ("true".equals(Records.text(action.get("detach"))) || action.has("rename"))) {
                    JsonObject attachment = server.records().get("sys_attachment", value);
                    if (attachment != null && recordId.equals(Records.text(attachment.get("table_sys_id")))) {
                        detached = value;
                    }
                } else {
                    fields.addProperty(id, value);
                }
            }
        }
        JsonElement parameterData = body.get("ParameterData");
        if (parameterData != null && parameterData.isJsonObject() && parameterData.getAsJsonObject().has("InputValues")) {
            parameterData.getAsJsonObject().getAsJsonObject("InputValues").entrySet()
                    .forEach(input -> fields.addProperty(input.getKey(), OfflineHandler.valueText(input.getValue())));
        }
        if (action.has("value")) {
            fields.add(Records.text(action.get("field")), action.get("value"));
        }
        JsonArray errors = new JsonArray();
        for (String field : DocumentHandler.fields(action, "mandatory")) {
            String value = fields.has(field) ? Records.text(fields.get(field)) : Records.text(record.get(field));
            if (value == null || value.isEmpty()) {
                JsonObject error = new JsonObject();
                error.addProperty("Type", "error");
                error.addProperty("Body", "The field " + field + " is mandatory");
                errors.add(error);
            }
        }
        if (errors.size() > 0) {
            JsonObject refused = new JsonObject();
            refused.add("Alerts", errors);
            exchange.send(200, refused);
            return;
        }
        if (detached != null && action.has("rename")) {
            JsonObject name = new JsonObject();
            name.add("file_name", fields.remove(Records.text(action.get("rename"))));
            server.records().update("sys_attachment", detached, name);
        } else if (detached != null) {
            server.records().delete("sys_attachment", detached);
        }
        server.records().update(table, recordId, fields);
        JsonObject alert = new JsonObject();
        alert.addProperty("Type", "info");
        alert.addProperty("Body", DocumentHandler.orElse(Records.text(action.get("title")), actionId) + ": updated " + recordId);
        JsonArray alerts = new JsonArray();
        alerts.add(alert);
        JsonObject answer = new JsonObject();
        answer.add("Alerts", alerts);
        JsonObject doc = server.records().get(DocumentHandler.DOCUMENTS, DocumentHandler.orElse(Records.text(body.get("DocumentId")), "-"));
        if (doc == null || !DocumentHandler.offers(doc, actionId)) {
            doc = server.records().query(DocumentHandler.DOCUMENTS, null).stream()
                    .filter(offering -> DocumentHandler.offers(offering, actionId)).findFirst().orElse(null);
        }
        if (doc != null) {
            answer.add("RefreshedItem", DocumentHandler.refreshed(server, doc, recordId));
        }
        exchange.send(200, answer);
    }

    /**
     * An image value's pictures ([{Filename, ContentType, Base64Image}], or that list in a list) stored
     * as the record's attachments: their sys_ids, comma-separated; null when the value is no image.
     */
    private String pictures(String table, String recordId, JsonElement value) {
        if (value == null || !value.isJsonArray() || value.getAsJsonArray().size() == 0) {
            return null;
        }
        JsonElement first = value.getAsJsonArray().get(0);
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (JsonElement image : first.isJsonArray() ? first.getAsJsonArray() : value.getAsJsonArray()) {
            if (!image.isJsonObject() || !image.getAsJsonObject().has("Base64Image")) {
                return null;
            }
            JsonObject picture = image.getAsJsonObject();
            byte[] data = java.util.Base64.getMimeDecoder().decode(Records.text(picture.get("Base64Image")));
            ids.add(Records.text(server.attachments().add(table, recordId, Records.text(picture.get("Filename")),
                    Records.text(picture.get("ContentType")), data).get("sys_id")));
        }
        return String.join(",", ids);
    }

    /** The actions as the user client lists them (ActionMetadataModel): an overlay (or the record's form type) form of one field. */
    static JsonArray metadata(InstanceServer server) {
        JsonArray actions = new JsonArray();
        for (JsonObject record : server.records().query(OfflineHandler.ACTIONS, null)) {
            JsonObject input = new JsonObject();
            input.addProperty("Type", DocumentHandler.orElse(Records.text(record.get("input")), "TextBox"));
            input.addProperty("Source", "User");
            JsonObject visualization = new JsonObject();
            visualization.add("Title", record.get("title"));
            JsonObject field = new JsonObject();
            field.add("Id", record.get("field"));
            field.add("Name", record.get("field"));
            field.add("Title", record.get("title"));
            field.addProperty("Type", DocumentHandler.orElse(Records.text(record.get("type")), "Text"));
            field.add("Input", input);
            field.add("Visualization", visualization);
            JsonArray fields = new JsonArray();
            fields.add(field);
            JsonObject section = new JsonObject();
            section.add("Fields", fields);
            JsonArray sections = new JsonArray();
            sections.add(section);
            JsonObject form = new JsonObject();
            form.addProperty("Type", DocumentHandler.orElse(Records.text(record.get("form")), "Overlay"));
            form.add("Sections", sections);
            JsonObject action = new JsonObject();
            action.add("Id", record.get("sys_id"));
            action.add("Name", record.get("title"));
            action.add("Form", form);
            actions.add(action);
        }
        return actions;
    }

    /** The Parameter document of an action's "inputs": one mandatory input per field (String unless given), labelled by the field. */
    static JsonObject parameterDocument(JsonObject action) {
        JsonArray inputs = new JsonArray();
        for (String field : DocumentHandler.fields(action, "inputs")) {
            JsonObject input = new JsonObject();
            input.addProperty("Id", field);
            input.addProperty("Name", field);
            input.addProperty("Label", field);
            input.addProperty("Type", DocumentHandler.orElse(Records.text(action.get(field + ".type")), "String"));
            JsonArray choices = new JsonArray();
            for (String value : DocumentHandler.fields(action, field + ".choices")) {
                JsonObject choice = new JsonObject();
                choice.addProperty("Label", value);
                choice.addProperty("Value", value);
                choice.addProperty("Order", choices.size());
                choices.add(choice);
            }
            input.add("Choices", choices);
            JsonObject attributes = new JsonObject();
            if (action.has(field + ".inline")) {
                attributes.add("Inline", action.get(field + ".inline"));
            }
            if (action.has(field + ".document")) {
                attributes.add("Document", action.get(field + ".document"));
            }
            if (action.has(field + ".multiselect")) {
                attributes.addProperty("multiselect", Records.text(action.get(field + ".multiselect")));
            }
            if (attributes.size() > 0) {
                input.add("Attributes", attributes);
            }
            input.addProperty("Mandatory", true);
            input.addProperty("Order", inputs.size());
            inputs.add(input);
        }
        JsonObject category = new JsonObject();
        category.add("Inputs", inputs);
        JsonArray categories = new JsonArray();
        categories.add(category);
        JsonObject template = new JsonObject();
        template.add("Id", action.get("sys_id"));
        template.addProperty("Type", "Parameter");
        template.add("Title", action.get("title"));
        template.addProperty("SubmitLabel", "Submit");
        template.add("Categories", categories);
        JsonObject content = new JsonObject();
        content.add("Template", template);
        JsonObject document = new JsonObject();
        document.add("Id", action.get("sys_id"));
        document.add("Content", content);
        return document;
    }

    /** A redirection that runs the action on the record: {Type: ToAction, Destination: {ActionId}, RequestContext}. */
    static JsonObject redirection(String actionId, String recordId, String title) {
        JsonObject destination = new JsonObject();
        destination.addProperty("ActionId", actionId);
        JsonObject context = new JsonObject();
        context.addProperty("RecordId", recordId);
        JsonObject redirection = new JsonObject();
        redirection.addProperty("Type", "ToAction");
        redirection.addProperty("Title", title);
        redirection.add("Destination", destination);
        redirection.addProperty("RequestContext", context.toString());
        return redirection;
    }
}
