// Stand-in for the remote instance (a host, not served here): the user's applications, read by
// ServiceGraphApi.getApplications (RestClient.getApplications; OfflineSyncManager.loadCache keeps
// them for offline use).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * An application is a record of "sg_application": name, description, order and roles (comma list,
 * as for documents). GET api/now/sg/applications: {"Applications": [{Id, Type, Name, Description,
 * Ordinal, Folders}]} of those the user may open, in their order.
 * Its folders are the records of "sg_folder" (application, name, order), each with the records of
 * "sg_folder_report" (folder, name, description, order, document: a document of DocumentHandler) as Reports
 * [{Id, Name, Description, Ordinal, DocumentsMetadata: [{DocumentId, DocumentName, DocumentType, Form}]}]. The
 * Form's one section holds the document's parameters, the records of "sg_param" (document, name: a
 * field of the document's table, title, type: Text, List or RelativeUrl, input: TextBox, QR or LIST_PICKER,
 * list: a document whose records the list offers, multiselect: true for a list of which several are picked, mandatory,
 * multi_entry: true for a field that takes many entries, max_entries, order), as Fields [{Id: the sg_param's sys_id, Name,
 * Title, Type, Input: {Type, Source: User}, Mandatory, ListId, ListMultiselect, MultiEntry, MaxEntries, Ordinal}]; the app
 * asks for a field's list with its Id (see ListHandler).
 */
final class ApplicationHandler {

    static final String APPLICATIONS = "sg_application";

    private final InstanceServer server;

    ApplicationHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/sg/applications", false, this::applications);
    }

    private void applications(Exchange exchange) throws IOException {
        JsonArray applications = new JsonArray();
        for (JsonObject record : server.records().query(APPLICATIONS, null)) {
            if (!DocumentHandler.allowed(server, record, exchange.userId)) {
                continue;
            }
            JsonObject application = new JsonObject();
            application.add("Id", record.get("sys_id"));
            application.addProperty("Type", "Application");
            application.addProperty("Name", Records.text(record.get("name")));
            application.addProperty("Description", Records.text(record.get("description")));
            String order = Records.text(record.get("order"));
            application.addProperty("Ordinal", order == null || order.isEmpty() ? applications.size() : Integer.parseInt(order));
            application.add("Folders", folders(Records.text(record.get("sys_id"))));
            applications.add(application);
        }
        JsonObject answer = new JsonObject();
        answer.add("Applications", applications);
        exchange.send(200, answer);
    }

    private JsonArray folders(String applicationId) {
        JsonArray folders = new JsonArray();
        for (JsonObject record : ordered(server, "sg_folder", "application=" + applicationId)) {
            JsonArray reports = new JsonArray();
            for (JsonObject report : ordered(server, "sg_folder_report", "folder=" + Records.text(record.get("sys_id")))) {
                JsonObject doc = server.records().get(DocumentHandler.DOCUMENTS, Records.text(report.get("document")));
                JsonObject metadata = new JsonObject();
                metadata.add("DocumentId", doc.get("sys_id"));
                metadata.addProperty("DocumentName", Records.text(doc.get("name")));
                metadata.addProperty("DocumentType", "Template-" + DocumentHandler.orElse(Records.text(doc.get("type")), "List"));
                metadata.add("Form", form(server, Records.text(doc.get("sys_id"))));
                JsonArray documents = new JsonArray();
                documents.add(metadata);
                JsonObject item = named(report, reports.size());
                item.add("Description", report.get("description"));
                item.add("DocumentsMetadata", documents);
                reports.add(item);
            }
            JsonObject folder = named(record, folders.size());
            folder.add("Reports", reports);
            folders.add(folder);
        }
        return folders;
    }

    /** The parameter form of a document: one section with a field per "sg_param" record. */
    static JsonObject form(InstanceServer server, String documentId) {
        JsonArray fields = new JsonArray();
        for (JsonObject param : ordered(server, "sg_param", "document=" + documentId)) {
            JsonObject field = named(param, fields.size());
            field.add("Title", param.get("title"));
            field.add("Type", param.get("type"));
            JsonObject input = new JsonObject();
            input.add("Type", param.get("input"));
            input.addProperty("Source", "User");
            field.add("Input", input);
            field.addProperty("Mandatory", "true".equals(Records.text(param.get("mandatory"))));
            field.add("ListId", param.get("list"));
            field.addProperty("ListMultiselect", "true".equals(Records.text(param.get("multiselect"))));
            field.addProperty("MultiEntry", "true".equals(Records.text(param.get("multi_entry"))));
            field.add("MaxEntries", param.get("max_entries"));
            fields.add(field);
        }
        JsonObject section = new JsonObject();
        section.add("Fields", fields);
        JsonArray sections = new JsonArray();
        sections.add(section);
        JsonObject form = new JsonObject();
        form.add("Sections", sections);
        return form;
    }

    private static java.util.List<JsonObject> ordered(InstanceServer server, String table, String query) {
        java.util.List<JsonObject> records = server.records().query(table, query);
        records.sort(java.util.Comparator.comparing(record -> DocumentHandler.orElse(Records.text(record.get("order")), "")));
        return records;
    }

    private static JsonObject named(JsonObject record, int position) {
        JsonObject named = new JsonObject();
        named.add("Id", record.get("sys_id"));
        named.addProperty("Name", Records.text(record.get("name")));
        named.addProperty("Ordinal", position);
        return named;
    }
}
