// Stand-in for the remote instance (a host, not served here): documents, their groups and items,
// read by ServiceGraphApi.postDocument, postGroup and postItem (RestClient postDocument,
// postGroup, refreshItem).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A document is a record of "sg_document": type (template type, e.g. "List"), name, title,
 * table and query (the records it shows: an encoded query over that table), fields (comma list,
 * one Text cell each), images (comma list of fields holding an image's URL, relative to the instance: an Image cell
 * each, shown by an Image view of the row), button_fields (comma list of fields whose cell comes as a Button cell that a
 * Button view of the row shows instead of a Text view), booleans (comma list of yes/no fields: a Boolean cell each), ratings
 * (comma list of fields holding a rating from 0 to 5: a SpannableRating cell of five stars each), order_by, page_size (default 20), filters (comma list of fields offered as
 * filters, see FilterHandler), date_filters (comma list of date fields offered as filters), search_filters
 * (comma list of fields whose values are searched), roles (comma list; the user's sys_user "roles" must hold one,
 * else 403 with an alert body), favorite ("true": the user may save it as a favourite, ShowFavorite), detail ("true": each item
 * embeds its record's detail, see details)
 * and actions (comma list of the "sg_action" records that detail offers, see WritebackHandler;
 * AvailableOffline when the document is "offline", see OfflineHandler; an action with "inputs" is asked for on its
 * parameter screen: its ParameterData names the Parameter document of the template's ParameterDocuments), buttons (comma list of documents that
 * the actions of its menu open, or of "sg_chat_launcher" records (title) whose action launches chat), phones (comma list of fields holding phone numbers: their cells call or text
 * the number), lists (comma list of List documents embedded in the detail, see details), inline (comma list of List
 * documents whose answers the detail carries itself, see details), attachable ("true": an "Add attachment" cell uploads a file to the record, see
 * AttachmentHandler), remove (the "sg_action" that the attachment cell's Remove runs, after its "confirm" question, on
 * the attachment whose sys_id it puts in the action's field; see WritebackHandler's detach), rename (the "sg_action" that
 * the cell's Edit runs with the attachment's sys_id in its field and the new name in its "rename" field); a Map document's
 * latitude_field and longitude_field (each item's Location; ViewMappings name the "row" view for
 * cards and pins), a Calendar document's date_field (see days), a Chart document's report (the
 * "sys_report" it shows, see ReportHandler: APIType Report, ReportId) and drilldown (the document its header
 * button opens, handed the records of a chosen bar or slice as a RelativeUrl parameter); url (a Browser document's
 * page, relative to the instance, see PageHandler); a Search document's results (the document
 * a query opens, the query handed as the value of that document's first "sg_param").
 * POST api/now/sg/document?DocumentId=: {"Document": {Id, Name, Content: {Template: {Id, Name,
 * Type, Title, ShouldRequestServerFilters, ItemViews, Groups: [the first page of the group]}}}}; a Cells document's
 * template also carries the Cells of its first record.
 * POST api/now/sg/group?GroupId=&amp;DocumentId= with {PaginationContext: {"Start": n},
 * SubmittedFilter: {FilterConditions: [...]}, SubmittedForm: narrowed as the document is}: the page from n (SGVGroup: Items, IsLast,
 * PaginationContext of the next page, WindowSize).
 * POST api/now/sg/item?RecordId= with {Context: {RecordId, DocumentId}}: {"RefreshedItem": {ItemId,
 * GroupId, DocumentId, Item, IsRemoved}}, IsRemoved when the record left the document.
 */
final class DocumentHandler {

    static final String DOCUMENTS = "sg_document";

    private final InstanceServer server;

    DocumentHandler(InstanceServer server) {
        this.server = server;
        server.route("POST", "api/now/sg/document", false, this::document);
        server.route("POST", "api/now/sg/group", false, this::group);
        server.route("POST", "api/now/sg/item", false, this::item);
    }

    private void document(Exchange exchange) throws IOException {
        JsonObject doc = readable(server, exchange, exchange.param("DocumentId"));
        if (doc != null) {
            exchange.send(200, answer(server, doc, exchange.json()));
        }
    }

    /** The document's answer, its first page narrowed by the body's SubmittedForm parameters. */
    static JsonObject answer(InstanceServer server, JsonObject doc, JsonElement body) {
        String id = Records.text(doc.get("sys_id"));
        JsonObject template = new JsonObject();
        template.addProperty("Id", id);
        template.addProperty("Name", Records.text(doc.get("name")));
        template.addProperty("Type", orElse(Records.text(doc.get("type")), "List"));
        template.addProperty("Title", Records.text(doc.get("title")));
        template.addProperty("ShouldRequestServerFilters", !fields(doc, "filters").isEmpty() || !fields(doc, "date_filters").isEmpty()
                || !fields(doc, "search_filters").isEmpty());
        template.add("ItemViews", itemViews(doc));
        template.addProperty("ShowFavorite", "true".equals(Records.text(doc.get("favorite"))));
        JsonObject parameterDocuments = new JsonObject();
        for (String actionId : fields(doc, "actions")) {
            JsonObject action = server.records().get(OfflineHandler.ACTIONS, actionId);
            if (action != null && action.has("inputs")) {
                parameterDocuments.add(actionId, WritebackHandler.parameterDocument(action));
            }
        }
        if (parameterDocuments.size() > 0) {
            template.add("ParameterDocuments", parameterDocuments);
        }
        if (doc.has("lists")) {
            JsonArray lists = new JsonArray();
            metadata(server).forEach(list -> {
                if (fields(doc, "lists").contains(Records.text(list.getAsJsonObject().get("DocumentId")))) {
                    lists.add(list);
                }
            });
            template.add("EmbeddedTemplatesDocumentsMetadata", lists);
        }
        if (doc.has("buttons")) {
            template.add("Buttons", buttons(server, doc, "buttons"));
        }
        List<JsonObject> records = withParams(server, doc, matching(server, doc, null), body);
        if ("Cells".equals(Records.text(doc.get("type"))) && !records.isEmpty()) {
            template.add("Cells", cells(server, doc, records.get(0)));
        }
        if (doc.has("url")) {
            JsonObject url = new JsonObject();
            url.add("RedirectURL", doc.get("url"));
            url.addProperty("IsRelative", true);
            template.add("URL", url);
        }
        JsonArray groups = new JsonArray();
        if ("Calendar".equals(Records.text(doc.get("type")))) {
            days(server, doc, records, template, groups);
        } else {
            groups.add(page(server, doc, records, 0));
        }
        template.add("Groups", groups);
        if ("Map".equals(Records.text(doc.get("type")))) {
            JsonObject mappings = new JsonObject();
            mappings.addProperty("CardViewId", "row");
            mappings.addProperty("PinViewId", "row");
            template.add("ViewMappings", mappings);
        }
        if (doc.has("results")) {
            JsonObject destination = new JsonObject();
            destination.add("DocumentId", doc.get("results"));
            JsonObject redirection = new JsonObject();
            redirection.addProperty("Type", "ToDocument");
            redirection.add("Destination", destination);
            redirection.addProperty("IsDirect", true);
            template.add("SearchRedirection", redirection);
            template.add("SearchFieldId", server.records().query("sg_param", "document=" + Records.text(doc.get("results"))).get(0).get("sys_id"));
        }
        if ("Chart".equals(Records.text(doc.get("type")))) {
            template.addProperty("APIType", "Report");
            template.add("ReportId", doc.get("report"));
            if (doc.has("drilldown")) {
                JsonObject destination = new JsonObject();
                destination.add("DocumentId", doc.get("drilldown"));
                JsonObject redirection = new JsonObject();
                redirection.addProperty("Type", "ToDocument");
                redirection.add("Destination", destination);
                redirection.addProperty("IsDirect", true);
                JsonObject action = new JsonObject();
                action.addProperty("Type", "Redirection");
                action.add("Redirection", redirection);
                JsonObject button = new JsonObject();
                button.addProperty("Id", "drilldown");
                button.addProperty("Title", "Records");
                button.add("Action", action);
                template.add("ChartHeaderButton", button);
            }
        }
        JsonObject content = new JsonObject();
        content.add("Template", template);
        JsonObject document = new JsonObject();
        document.addProperty("Id", id);
        document.addProperty("Name", Records.text(doc.get("name")));
        document.add("Content", content);
        JsonObject answer = new JsonObject();
        answer.add("Document", document);
        return answer;
    }

    /**
     * A calendar's groups (CalendarGroup): one a day of the records' date_field (its first ten
     * characters, yyyy-MM-dd), Date the day's start in epoch milliseconds (the device's zone: the
     * stand-in shares its JVM), all of the day's items; StartDate and EndDate the first and last day.
     */
    private static void days(InstanceServer server, JsonObject doc, List<JsonObject> records, JsonObject template, JsonArray groups) {
        String field = Records.text(doc.get("date_field"));
        java.util.TreeMap<String, JsonArray> days = new java.util.TreeMap<>();
        for (int i = 0; i < records.size(); i++) {
            String date = Records.text(records.get(i).get(field));
            if (date != null && date.length() >= 10) {
                days.computeIfAbsent(date.substring(0, 10), day -> new JsonArray()).add(listItem(server, doc, records.get(i), i));
            }
        }
        for (java.util.Map.Entry<String, JsonArray> day : days.entrySet()) {
            long start = java.time.LocalDate.parse(day.getKey()).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            JsonObject group = new JsonObject();
            group.addProperty("Id", Records.text(doc.get("sys_id")) + "/" + day.getKey());
            group.addProperty("Title", day.getKey());
            group.addProperty("Date", start);
            group.add("Items", day.getValue());
            group.addProperty("IsLast", true);
            groups.add(group);
            if (!template.has("StartDate")) {
                template.addProperty("StartDate", start);
            }
            template.addProperty("EndDate", start);
        }
    }

    private void group(Exchange exchange) throws IOException {
        JsonObject doc = readable(server, exchange, exchange.param("DocumentId"));
        if (doc == null) {
            return;
        }
        if (!Records.text(doc.get("sys_id")).equals(exchange.param("GroupId"))) {
            exchange.sendError(404, "No group " + exchange.param("GroupId") + " in " + exchange.param("DocumentId"));
            return;
        }
        JsonObject body = exchange.json().getAsJsonObject();
        JsonElement filter = body.get("SubmittedFilter");
        exchange.send(200, page(server, doc, withParams(server, doc, matching(server, doc, filter), body), start(body.get("PaginationContext"))));
    }

    private void item(Exchange exchange) throws IOException {
        JsonObject context = exchange.json().getAsJsonObject().getAsJsonObject("Context");
        String recordId = Records.text(context.get("RecordId"));
        JsonObject doc = readable(server, exchange, Records.text(context.get("DocumentId")));
        if (doc == null) {
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("RefreshedItem", refreshed(server, doc, recordId));
        exchange.send(200, answer);
    }

    /** The record as an item of the document now (RefreshedItem): ItemId, GroupId, DocumentId, Item, IsRemoved when it left the document. */
    static JsonObject refreshed(InstanceServer server, JsonObject doc, String recordId) {
        JsonObject refreshed = new JsonObject();
        refreshed.addProperty("ItemId", recordId);
        refreshed.add("GroupId", doc.get("sys_id"));
        refreshed.add("DocumentId", doc.get("sys_id"));
        List<JsonObject> records = matching(server, doc, null);
        boolean removed = true;
        for (int i = 0; i < records.size(); i++) {
            if (recordId.equals(Records.text(records.get(i).get("sys_id")))) {
                refreshed.add("Item", listItem(server, doc, records.get(i), i));
                removed = false;
            }
        }
        refreshed.addProperty("IsRemoved", removed);
        return refreshed;
    }

    /** The document the user may read; else answers 404 or 403 (an alert body) and gives null. */
    static JsonObject readable(InstanceServer server, Exchange exchange, String documentId) throws IOException {
        JsonObject doc = documentId == null ? null : server.records().get(DOCUMENTS, documentId);
        if (doc == null) {
            exchange.sendError(404, "No document " + documentId);
            return null;
        }
        if (!allowed(server, doc, exchange.userId)) {
            exchange.sendAlert(403, "Access denied", "You need the role " + String.join(" or ", fields(doc, "roles"))
                    + " to open " + orElse(Records.text(doc.get("title")), documentId) + ".");
            return null;
        }
        return doc;
    }

    /** Whether the user's sys_user "roles" hold one of the record's "roles" (a record without roles is open). */
    static boolean allowed(InstanceServer server, JsonObject record, String userId) {
        List<String> roles = fields(record, "roles");
        JsonObject user = roles.isEmpty() ? null : server.records().get("sys_user", userId);
        return roles.isEmpty() || (user != null && fields(user, "roles").stream().anyMatch(roles::contains));
    }

    /** The documents as the user client lists them: {DocumentId, DocumentName, DocumentType: "Template-" + type, Form: its parameters, if any}. */
    static JsonArray metadata(InstanceServer server) {
        JsonArray documents = new JsonArray();
        for (JsonObject doc : server.records().query(DOCUMENTS, null)) {
            JsonObject metadata = new JsonObject();
            metadata.add("DocumentId", doc.get("sys_id"));
            metadata.add("DocumentName", doc.get("name"));
            metadata.addProperty("DocumentType", "Template-" + orElse(Records.text(doc.get("type")), "List"));
            if (!server.records().query("sg_param", "document=" + Records.text(doc.get("sys_id"))).isEmpty()) {
                metadata.add("Form", ApplicationHandler.form(server, Records.text(doc.get("sys_id"))));
            }
            documents.add(metadata);
        }
        return documents;
    }

    /** The records of the document's table that its query and the submitted filter let through, in its order. */
    static List<JsonObject> matching(InstanceServer server, JsonObject doc, JsonElement filter) {
        List<JsonObject> records = server.records().query(Records.text(doc.get("table")), Records.text(doc.get("query")));
        records.removeIf(record -> !FilterHandler.accepts(filter, doc, record));
        String orderBy = Records.text(doc.get("order_by"));
        if (orderBy != null && !orderBy.isEmpty()) {
            records.sort(Comparator.comparing(record -> orElse(Records.text(record.get(orderBy)), "")));
        }
        return records;
    }

    /**
     * The records whose field holds the submitted value of each of the document's parameters (its
     * "sg_param" records, see ApplicationHandler): SubmittedForm.Parameters [{Id: the sg_param,
     * Value: a text, [texts], or for a list [{ItemIds: [..]}]}]; the parameter's name is the field; an empty text filters nothing;
     * a RelativeUrl parameter's value is a list URL whose sysparm_query the records must match;
     * a Date parameter's value [epoch ms] matches a field of epoch ms on the same (device) day.
     */
    private static List<JsonObject> withParams(InstanceServer server, JsonObject doc, List<JsonObject> records, JsonElement body) {
        JsonElement form = body != null && body.isJsonObject() ? body.getAsJsonObject().get("SubmittedForm") : null;
        if (form == null || !form.isJsonObject() || !form.getAsJsonObject().has("Parameters")) {
            return records;
        }
        for (JsonElement parameter : form.getAsJsonObject().getAsJsonArray("Parameters")) {
            JsonObject param = server.records().get("sg_param", Records.text(parameter.getAsJsonObject().get("Id")));
            if (param == null || !doc.get("sys_id").equals(param.get("document"))) {
                continue;
            }
            String field = Records.text(param.get("name"));
            JsonElement value = parameter.getAsJsonObject().get("Value");
            String url = !"RelativeUrl".equals(Records.text(param.get("type"))) ? null
                    : Records.text(value != null && value.isJsonArray() && value.getAsJsonArray().size() > 0 ? value.getAsJsonArray().get(0) : value);
            if (url != null && url.contains("sysparm_query=")) {
                List<JsonElement> ids = new ArrayList<>();
                server.records().query(Records.text(doc.get("table")), url.substring(url.indexOf("sysparm_query=") + 14))
                        .forEach(match -> ids.add(match.get("sys_id")));
                records.removeIf(record -> !ids.contains(record.get("sys_id")));
                continue;
            }
            List<String> values = new ArrayList<>();
            if (value != null && value.isJsonArray()) {
                value.getAsJsonArray().forEach(list -> (list.isJsonObject() ? list.getAsJsonObject().getAsJsonArray("ItemIds")
                        : Collections.singletonList(list)).forEach(id -> values.add(id.getAsString())));
            } else {
                values.add(Records.text(value));
            }
            if ("Date".equals(Records.text(param.get("type")))) {
                values.replaceAll(DocumentHandler::day);
                records.removeIf(record -> !values.contains(day(Records.text(record.get(field)))));
            } else if (!values.equals(Collections.singletonList(""))) {
                records.removeIf(record -> !values.contains(Records.text(record.get(field))));
            }
        }
        return records;
    }

    /** One page of the group from start: SGVGroup's JSON. */
    static JsonObject page(InstanceServer server, JsonObject doc, List<JsonObject> records, int start) {
        int size = pageSize(doc);
        int end = Math.min(records.size(), start + size);
        JsonArray items = new JsonArray();
        for (int i = start; i < end; i++) {
            items.add(listItem(server, doc, records.get(i), i));
        }
        JsonObject group = new JsonObject();
        group.add("Id", doc.get("sys_id"));
        group.addProperty("Title", Records.text(doc.get("title")));
        group.add("Items", items);
        group.addProperty("IsLast", end >= records.size());
        if (end < records.size()) {
            JsonObject next = new JsonObject();
            next.addProperty("Start", end);
            group.add("PaginationContext", next);
        }
        group.addProperty("WindowSize", size);
        return group;
    }

    /** How an item shows (ItemView "row"): its cells one under another, a Text (or Button) view each (an Image view for images). */
    static JsonArray itemViews(JsonObject doc) {
        JsonArray children = new JsonArray();
        for (String field : fields(doc, "fields")) {
            JsonObject text = new JsonObject();
            text.addProperty("Id", field);
            text.addProperty("Type", fields(doc, "button_fields").contains(field) ? "Button" : "Text");
            text.addProperty("CellId", field);
            children.add(text);
        }
        for (String field : fields(doc, "images")) {
            JsonObject image = new JsonObject();
            image.addProperty("Id", field);
            image.addProperty("Type", "Image");
            image.addProperty("CellId", field);
            image.addProperty("Scaling", "Fit");
            children.add(image);
        }
        JsonObject root = new JsonObject();
        root.addProperty("Id", "root");
        root.addProperty("Type", "LinearLayout");
        root.addProperty("Orientation", "Vertical");
        root.addProperty("Alignment", "Stretch");
        root.addProperty("Distribution", "Fill");
        root.add("Children", children);
        JsonObject view = new JsonObject();
        view.addProperty("Id", "row");
        view.add("RootView", root);
        JsonArray views = new JsonArray();
        views.add(view);
        return views;
    }

    /**
     * A record as a list item (ListTemplateItem): one Text cell per field of the document; the actions of the document's
     * "leading" and "trailing" (comma lists of "sg_action") as the buttons a swipe of the row shows (LeadingButtons,
     * TrailingButtons), each running its action on the record (see details).
     */
    static JsonObject listItem(InstanceServer server, JsonObject doc, JsonObject record, int position) {
        JsonObject item = new JsonObject();
        String sysId = Records.text(record.get("sys_id"));
        item.addProperty("Id", sysId);
        item.addProperty("Type", "ListItem");
        item.addProperty("ItemId", sysId);
        item.addProperty("ViewId", "row");
        item.addProperty("Position", position);
        item.addProperty("Ordinal", position);
        item.add("Cells", cells(server, doc, record));
        String latitude = Records.text(record.get(orElse(Records.text(doc.get("latitude_field")), "-")));
        String longitude = Records.text(record.get(orElse(Records.text(doc.get("longitude_field")), "-")));
        if (latitude != null && longitude != null) {
            JsonObject coordinates = new JsonObject();
            coordinates.addProperty("Latitude", Double.parseDouble(latitude));
            coordinates.addProperty("Longitude", Double.parseDouble(longitude));
            JsonObject location = new JsonObject();
            location.add("Coordinates", coordinates);
            item.add("Location", location);
        }
        if ("true".equals(Records.text(doc.get("detail")))) {
            item.add("EmbeddedTemplates", details(server, doc, record));
        }
        for (String side : new String[] {"leading", "trailing"}) {
            JsonArray buttons = new JsonArray();
            for (String actionId : fields(doc, side)) {
                JsonObject action = server.records().get(OfflineHandler.ACTIONS, actionId);
                JsonObject button = new JsonObject();
                button.addProperty("Id", actionId);
                button.add("Title", action.get("title"));
                button.add("Action", actionModel(doc, action, sysId));
                buttons.add(button);
            }
            if (buttons.size() > 0) {
                item.add("leading".equals(side) ? "LeadingButtons" : "TrailingButtons", buttons);
            }
        }
        return item;
    }

    /**
     * The record's detail (a form screen): a Cells template, one Text cell per field, a field that
     * one of the document's "actions" edits carrying that action, then the record's attachments
     * (AttachmentHandler.cells); and an ActivityStream template of
     * the record's work notes (WritebackHandler.JOURNAL, newest first, each with its time) and then its attachments
     * (AttachmentHandler.activities), whose buttons are the document's journal actions and whose AtMentionRedirectUrl
     * searches the users a note can mention (UserHandler); and when the document names "related" documents (a comma list), a Redirections template of links to them.
     * Then, for each List document the document's "lists" names (a comma list), a redirection to it that gives each of
     * its parameters ("sg_param") the record's sys_id, so it lists the records whose field holds it (e.g. the record's
     * tasks); the document's template names those documents in EmbeddedTemplatesDocumentsMetadata. Each List document the
     * document's "inline" names comes the same way but inline (FetchType NotRequired): its answer's document and template.
     */
    static JsonArray details(InstanceServer server, JsonObject doc, JsonObject record) {
        String sysId = Records.text(record.get("sys_id"));
        JsonArray cells = cells(server, doc, record);
        JsonArray buttons = new JsonArray();
        for (String actionId : fields(doc, "actions")) {
            JsonObject action = server.records().get(OfflineHandler.ACTIONS, actionId);
            JsonObject model = actionModel(doc, action, sysId);
            if ("true".equals(Records.text(action.get("journal")))) {
                JsonObject button = new JsonObject();
                button.add("Title", action.get("title"));
                button.add("Action", model);
                buttons.add(button);
            }
            for (JsonElement cell : cells) {
                if (Records.text(cell.getAsJsonObject().get("Id")).equals(Records.text(action.get("field")))) {
                    cell.getAsJsonObject().add("Action", model);
                }
            }
        }
        for (JsonElement cell : cells) {
            String phone = Records.text(cell.getAsJsonObject().get("Value"));
            if (fields(doc, "phones").contains(Records.text(cell.getAsJsonObject().get("Id"))) && phone != null) {
                JsonObject number = new JsonObject();
                number.addProperty("Number", phone);
                number.addProperty("Type", "Mobile");
                JsonObject call = new JsonObject();
                call.addProperty("Type", "Phone");
                call.add("Phone", number);
                cell.getAsJsonObject().add("Action", call);
            }
        }
        if ("true".equals(Records.text(doc.get("attachable")))) {
            JsonObject url = new JsonObject();
            url.addProperty("RedirectURL", "api/now/attachment/file?table_name=" + Records.text(doc.get("table")) + "&table_sys_id=" + sysId);
            url.addProperty("IsRelative", true);
            JsonObject upload = new JsonObject();
            upload.add("UploadUrl", url);
            JsonObject attach = new JsonObject();
            attach.addProperty("Type", "Attachment");
            attach.addProperty("ActionId", "attach");
            attach.add("Attachment", upload);
            JsonObject cell = new JsonObject();
            cell.addProperty("Id", "attach");
            cell.addProperty("Type", "Text");
            cell.addProperty("Title", "Add attachment");
            cell.add("Action", attach);
            cells.add(cell);
        }
        JsonObject cellsTemplate = new JsonObject();
        cellsTemplate.addProperty("Id", sysId);
        cellsTemplate.addProperty("Type", "Cells");
        cellsTemplate.addProperty("Title", Records.text(doc.get("title")));
        JsonArray attachments = AttachmentHandler.cells(server, Records.text(doc.get("table")), sysId);
        JsonObject attachmentCell = attachments.size() > 0 ? attachments.get(0).getAsJsonObject() : null;
        for (String part : new String[] {"remove", "rename"}) {
            JsonObject detach = server.records().get(OfflineHandler.ACTIONS, orElse(Records.text(doc.get(part)), "-"));
            if (detach != null && attachmentCell != null && "Attachment".equals(Records.text(attachmentCell.get("Type")))) {
                JsonObject redirection = WritebackHandler.redirection(Records.text(detach.get("sys_id")), sysId, Records.text(detach.get("title")));
                redirection.add("ConfirmationText", detach.get("confirm"));
                redirection.add("ConfirmLabel", detach.get("title"));
                redirection.addProperty("CancelLabel", "Cancel");
                JsonObject model = new JsonObject();
                model.addProperty("Type", "Redirection");
                model.add("Redirection", redirection);
                JsonObject remove = new JsonObject();
                remove.add("Action", model);
                remove.add("AttachmentIdFieldId", detach.get("field"));
                remove.add("FileNameFieldId", detach.get("rename"));
                attachmentCell.add("remove".equals(part) ? "Remove" : "Edit", remove);
                attachmentCell.getAsJsonArray("Attachments").forEach(a -> a.getAsJsonObject().addProperty("AllowEdit", true));
            }
        }
        cells.addAll(attachments);
        cellsTemplate.add("Cells", cells);
        JsonArray notes = new JsonArray();
        List<JsonObject> journal = server.records().query(WritebackHandler.JOURNAL, "element_id=" + sysId);
        for (int i = journal.size() - 1; i >= 0; i--) {
            JsonObject user = server.records().get("sys_user", Records.text(journal.get(i).get("sys_created_by")));
            JsonObject participant = new JsonObject();
            participant.addProperty("Name", user == null ? "" : Records.text(user.get("user_display_name")));
            JsonObject activity = new JsonObject();
            activity.addProperty("Type", "Note");
            activity.addProperty("Title", "Work notes");
            activity.addProperty("Color", WORK_NOTES_COLOR);
            activity.add("Date", journal.get(i).get("sys_created_on"));
            activity.add("Participant", participant);
            activity.add("Text", journal.get(i).get("value"));
            JsonObject note = new JsonObject();
            note.add("Id", journal.get(i).get("sys_id"));
            note.add("Activity", activity);
            notes.add(note);
        }
        notes.addAll(AttachmentHandler.activities(server, Records.text(doc.get("table")), sysId));
        JsonObject group = new JsonObject();
        group.addProperty("Id", sysId);
        group.add("Items", notes);
        group.addProperty("IsLast", true);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject streamTemplate = new JsonObject();
        streamTemplate.addProperty("Id", sysId);
        streamTemplate.addProperty("Type", "ActivityStream");
        streamTemplate.addProperty("Title", "Activity");
        streamTemplate.add("Groups", groups);
        streamTemplate.add("Buttons", buttons);
        streamTemplate.addProperty("AtMentionRedirectUrl", UserHandler.MENTIONS + "/" + Records.text(doc.get("sys_id")));
        JsonObject related = new JsonObject();
        related.addProperty("Id", sysId + "/related");
        related.addProperty("Type", "Redirections");
        related.addProperty("Title", "Related");
        JsonArray links = new JsonArray();
        buttons(server, doc, "related").forEach(button -> links.add(button.getAsJsonObject().getAsJsonObject("Action").get("Redirection")));
        related.add("ContentRedirections", links);
        JsonArray templates = new JsonArray();
        for (JsonObject template : doc.has("related") ? new JsonObject[] {cellsTemplate, streamTemplate, related} : new JsonObject[] {cellsTemplate, streamTemplate}) {
            JsonObject embedded = new JsonObject();
            embedded.addProperty("Ordinal", templates.size());
            embedded.add("Template", template);
            templates.add(embedded);
        }
        List<String> lists = new ArrayList<>(fields(doc, "lists"));
        int linked = lists.size();
        lists.addAll(fields(doc, "inline"));
        for (int i = 0; i < lists.size(); i++) {
            String listId = lists.get(i);
            JsonArray params = new JsonArray();
            for (JsonObject param : server.records().query("sg_param", "document=" + listId)) {
                JsonObject value = new JsonObject();
                value.add("Id", param.get("sys_id"));
                value.addProperty("Value", sysId);
                params.add(value);
            }
            JsonObject embedded = new JsonObject();
            embedded.addProperty("Ordinal", templates.size());
            if (i >= linked) {
                JsonObject form = new JsonObject();
                form.add("Parameters", params);
                JsonObject body = new JsonObject();
                body.add("SubmittedForm", form);
                JsonObject document = answer(server, server.records().get(DOCUMENTS, listId), body).getAsJsonObject("Document");
                embedded.addProperty("FetchType", "NotRequired");
                embedded.add("Document", document);
                embedded.add("Template", document.getAsJsonObject("Content").get("Template"));
                templates.add(embedded);
                continue;
            }
            JsonObject destination = new JsonObject();
            destination.addProperty("DocumentId", listId);
            JsonObject redirection = new JsonObject();
            redirection.addProperty("Type", "ToDocument");
            redirection.add("Destination", destination);
            redirection.add("Params", params);
            embedded.addProperty("FetchType", "Required");
            embedded.add("Redirection", redirection);
            templates.add(embedded);
        }
        return templates;
    }

    /** The action run on the record (ActionModel): a redirection to the action, with its confirmation, sign-off or parameter screen. */
    static JsonObject actionModel(JsonObject doc, JsonObject action, String sysId) {
        String actionId = Records.text(action.get("sys_id"));
        JsonObject redirection = WritebackHandler.redirection(actionId, sysId, Records.text(action.get("title")));
        if (action.has("confirm")) {
            redirection.add("ConfirmationText", action.get("confirm"));
            redirection.add("ConfirmLabel", action.get("title"));
            redirection.addProperty("CancelLabel", "Cancel");
            redirection.addProperty("IsDirect", true);
        }
        if (action.has("value") || action.has("inputs") || "true".equals(Records.text(action.get("direct")))) {
            redirection.addProperty("IsDirect", true);
        }
        if (action.has("acknowledge")) {
            redirection.add("Acknowledgement", sign("Acknowledgement", action, action.get("acknowledge")));
        }
        if (action.has("sign")) {
            redirection.add("Sign", sign(Records.text(action.get("sign")), action, null));
        }
        JsonObject model = new JsonObject();
        model.addProperty("Type", "Redirection");
        model.addProperty("AvailableOffline", "true".equals(Records.text(doc.get("offline"))));
        model.add("Redirection", redirection);
        if (action.has("inputs")) {
            JsonObject parameterData = new JsonObject();
            parameterData.addProperty("Id", actionId);
            model.add("ParameterData", parameterData);
        }
        return model;
    }

    /** Whether the document offers the action: in its "actions", or as a swipe button ("leading", "trailing"). */
    static boolean offers(JsonObject doc, String actionId) {
        return fields(doc, "actions").contains(actionId) || fields(doc, "leading").contains(actionId) || fields(doc, "trailing").contains(actionId);
    }

    /** Buttons (ActionButtonModel) that open each document (or launch each chat) the record's comma list field names. */
    static JsonArray buttons(InstanceServer server, JsonObject record, String field) {
        JsonArray buttons = new JsonArray();
        for (String documentId : fields(record, field)) {
            JsonObject chat = server.records().get("sg_chat_launcher", documentId);
            if (chat != null) {
                JsonObject action = new JsonObject();
                action.addProperty("Type", "ChatLauncher");
                // The form the chat handshake sends back: the launcher, the record (document or launcher) offering it, no params.
                JsonObject form = new JsonObject();
                form.addProperty("ActionId", documentId);
                JsonObject context = new JsonObject();
                context.add("Source", record.get("sys_id"));
                form.add("Context", context);
                form.add("Params", new JsonArray());
                action.add("ClientInputForm", form);
                JsonObject button = new JsonObject();
                button.addProperty("Id", documentId);
                button.add("Title", chat.get("title"));
                button.add("Action", action);
                buttons.add(button);
                continue;
            }
            JsonObject doc = server.records().get(DOCUMENTS, documentId);
            JsonObject destination = new JsonObject();
            destination.addProperty("DocumentId", documentId);
            JsonObject redirection = new JsonObject();
            redirection.addProperty("Type", "ToDocument");
            redirection.add("Title", doc.get("title"));
            redirection.add("Destination", destination);
            JsonObject action = new JsonObject();
            action.addProperty("Type", "Redirection");
            action.add("Redirection", redirection);
            JsonObject button = new JsonObject();
            button.addProperty("Id", documentId);
            button.add("Title", doc.get("title"));
            button.add("Action", action);
            buttons.add(button);
        }
        return buttons;
    }

    /** A sign-off the action asks for (Sign): its Type, the action's title, text and field (the signature's and the typed name's). */
    private static JsonObject sign(String type, JsonObject action, JsonElement text) {
        JsonObject sign = new JsonObject();
        sign.addProperty("Type", type);
        sign.add("Title", action.get("title"));
        sign.add("Text", text);
        sign.add("ButtonLabel", action.get("title"));
        sign.add("SignatureFieldId", action.get("field"));
        sign.add("TypedNameFieldId", action.get("field"));
        return sign;
    }

    /**
     * The record's cells. A field's type comes from the table's "sys_dictionary" record of it (name: the table, element: the
     * field, internal_type, reference: the table it refers to): a "choice" field's Text cell shows the label of its value
     * (the "sys_choice" record of name, element and value), a "reference" field's the referred record's name (or number),
     * a "glide_date" or "glide_date_time" field (yyyy-MM-dd[ HH:mm:ss], UTC) comes as a Date cell (Milliseconds, DateFormat).
     */
    static JsonArray cells(InstanceServer server, JsonObject doc, JsonObject record) {
        JsonArray cells = new JsonArray();
        for (String field : fields(doc, "fields")) {
            JsonObject cell = new JsonObject();
            cell.addProperty("Id", field);
            cell.addProperty("Type", fields(doc, "button_fields").contains(field) ? "Button" : "Text");
            cell.addProperty("Title", field);
            cell.addProperty("Value", Records.text(record.get(field)));
            JsonObject dictionary = server.records().first("sys_dictionary", "name=" + Records.text(doc.get("table")) + "^element=" + field);
            String type = dictionary == null ? "" : orElse(Records.text(dictionary.get("internal_type")), "");
            String value = Records.text(record.get(field));
            if (value != null && !value.isEmpty() && type.equals("choice")) {
                JsonObject choice = server.records().first("sys_choice", "name=" + Records.text(doc.get("table")) + "^element=" + field + "^value=" + value);
                cell.addProperty("Value", choice == null ? value : Records.text(choice.get("label")));
            } else if (value != null && !value.isEmpty() && type.equals("reference")) {
                JsonObject referred = server.records().get(Records.text(dictionary.get("reference")), value);
                cell.addProperty("Value", referred == null ? value : orElse(Records.text(referred.get("name")), Records.text(referred.get("number"))));
            } else if (value != null && !value.isEmpty() && type.startsWith("glide_date")) {
                java.time.LocalDateTime time = type.equals("glide_date") ? java.time.LocalDate.parse(value).atStartOfDay()
                        : java.time.LocalDateTime.parse(value, WritebackHandler.CREATED_ON);
                cell.addProperty("Type", "Date");
                cell.remove("Value");
                cell.addProperty("Milliseconds", time.toInstant(java.time.ZoneOffset.UTC).toEpochMilli());
                cell.addProperty("DateFormat", type.equals("glide_date") ? "MMM d, yyyy" : "MMM d, yyyy HH:mm");
                cell.addProperty("UseUTCTimeZone", type.equals("glide_date"));
            }
            cells.add(cell);
        }
        for (String field : fields(doc, "images")) {
            JsonObject url = new JsonObject();
            url.addProperty("RedirectURL", Records.text(record.get(field)));
            url.addProperty("IsRelative", true);
            JsonObject cell = new JsonObject();
            cell.addProperty("Id", field);
            cell.addProperty("Type", "Image");
            cell.addProperty("Title", field);
            cell.add("ImageURL", url);
            cells.add(cell);
        }
        for (String field : fields(doc, "booleans")) {
            JsonObject cell = new JsonObject();
            cell.addProperty("Id", field);
            cell.addProperty("Type", "Boolean");
            cell.addProperty("Title", field);
            cell.addProperty("Value", "true".equals(Records.text(record.get(field))));
            cells.add(cell);
        }
        for (String field : fields(doc, "ratings")) {
            JsonObject star = new JsonObject();
            star.addProperty("Value", "E838");
            star.addProperty("FontColor", "#FFB400");
            JsonArray stars = new JsonArray();
            stars.add(star);
            JsonObject outline = new JsonObject();
            outline.addProperty("Value", "E83A");
            outline.addProperty("FontColor", "#FFB400");
            JsonArray outlines = new JsonArray();
            outlines.add(outline);
            JsonObject cell = new JsonObject();
            cell.addProperty("Id", field);
            cell.addProperty("Type", "SpannableRating");
            cell.addProperty("Title", field);
            cell.addProperty("RatingFieldId", field);
            cell.addProperty("Value", Integer.parseInt(orElse(Records.text(record.get(field)), "0")));
            cell.addProperty("RatingSpanCount", 5);
            cell.add("HighlightedIcons", stars);
            cell.add("UnhighlightedIcons", outlines);
            cells.add(cell);
        }
        return cells;
    }

    /** The "Start" of a pagination context; 0 when there is none. */
    static int start(JsonElement context) {
        if (context != null && context.isJsonObject() && context.getAsJsonObject().has("Start")) {
            return context.getAsJsonObject().get("Start").getAsInt();
        }
        return context instanceof JsonPrimitive ? context.getAsInt() : 0;
    }

    static int pageSize(JsonObject doc) {
        String size = Records.text(doc.get("page_size"));
        return size == null || size.isEmpty() ? 20 : Integer.parseInt(size);
    }

    /** A comma list field of a record, blanks dropped. */
    static List<String> fields(JsonObject record, String name) {
        List<String> values = new ArrayList<>();
        JsonElement element = record.get(name);
        if (element != null && element.isJsonArray()) {
            element.getAsJsonArray().forEach(value -> values.add(Records.text(value)));
            return values;
        }
        String text = Records.text(element);
        if (text != null) {
            for (String value : Arrays.asList(text.split(","))) {
                if (!value.trim().isEmpty()) {
                    values.add(value.trim());
                }
            }
        }
        return values;
    }

    /** The colour an instance gives the work notes' dot in a record's activity stream. */
    static final String WORK_NOTES_COLOR = "#F5A623";

    /** The device day of a text of epoch ms, or null. */
    private static String day(String millis) {
        return millis == null || millis.isEmpty() ? null
                : java.time.Instant.ofEpochMilli(Long.parseLong(millis)).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
    }

    static String orElse(String value, String otherwise) {
        return value == null || value.isEmpty() ? otherwise : value;
    }
}
