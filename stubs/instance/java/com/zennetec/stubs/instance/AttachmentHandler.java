// Stand-in for the remote instance (a host, not served here): attachments, uploaded by the app's
// UploadHelper (cabrillo's "api/now/attachment/file" URL) and read by FileDownloader and
// GlideImageDelegate (sys_attachment.do and its "<sys_id>.iix" thumbnails).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * An attachment is a sys_attachment record (table_name, table_sys_id, file_name, content_type,
 * size_bytes, sys_created_on UTC) and its bytes.
 * POST api/now/attachment/file?table_name=&amp;table_sys_id=&amp;file_name= with the raw bytes: 201,
 * {"result": the record}; 404 when the record to attach to does not exist.
 * GET sys_attachment.do?sys_id=: the bytes with Content-Type and Content-Disposition.
 * GET &lt;sys_id&gt;.iix?t=: the image thumbnail; the stored bytes (no scaling here).
 */
public final class AttachmentHandler {

    private final InstanceServer server;
    private final Map<String, byte[]> contents = new HashMap<>();

    AttachmentHandler(InstanceServer server) {
        this.server = server;
        server.route("POST", "api/now/attachment/file", false, this::upload);
        server.route("GET", "sys_attachment.do", false, this::download);
        server.route("GET", "{sys_id}.iix", false, this::thumbnail);
    }

    /** Stores an attachment of the record table/tableSysId and returns its sys_attachment record. */
    public JsonObject add(String table, String tableSysId, String fileName, String contentType, byte[] data) {
        JsonObject record = new JsonObject();
        record.addProperty("table_name", table);
        record.addProperty("table_sys_id", tableSysId);
        record.addProperty("file_name", fileName);
        record.addProperty("content_type", contentType);
        record.addProperty("size_bytes", String.valueOf(data.length));
        record.addProperty("sys_created_on", WritebackHandler.CREATED_ON.format(java.time.LocalDateTime.now(java.time.ZoneOffset.UTC)));
        synchronized (contents) {
            JsonObject stored = server.records().insert("sys_attachment", record);
            contents.put(Records.text(stored.get("sys_id")), data.clone());
            return stored;
        }
    }

    /** The bytes of an attachment, or null. */
    public byte[] content(String sysId) {
        synchronized (contents) {
            byte[] data = contents.get(sysId);
            return data == null ? null : data.clone();
        }
    }

    /**
     * The record's attachments as its detail shows them: an "Attachment" cell listing them all
     * (Attachments: Id, FileName, FileSize, ContentType, DownloadUrl to sys_attachment.do, read with
     * the user's token), and a
     * "MediaPdf" cell for each PDF (Media: Type file, ContentType, URL); none when it has none.
     */
    static JsonArray cells(InstanceServer server, String table, String tableSysId) {
        JsonArray pdfs = new JsonArray();
        JsonArray attachments = new JsonArray();
        for (JsonObject record : server.records().query("sys_attachment", "table_name=" + table + "^table_sys_id=" + tableSysId)) {
            JsonObject url = new JsonObject();
            url.addProperty("RedirectURL", "sys_attachment.do?sys_id=" + Records.text(record.get("sys_id")));
            url.addProperty("IsRelative", true);
            url.addProperty("AccessViaToken", true);
            JsonObject attachment = new JsonObject();
            attachment.add("Id", record.get("sys_id"));
            attachment.add("FileName", record.get("file_name"));
            attachment.addProperty("FileSize", Long.parseLong(Records.text(record.get("size_bytes"))));
            attachment.add("ContentType", record.get("content_type"));
            attachment.add("DownloadUrl", url);
            attachments.add(attachment);
            if ("application/pdf".equals(Records.text(record.get("content_type")))) {
                JsonObject media = new JsonObject();
                media.add("Id", record.get("sys_id"));
                media.addProperty("Type", "file");
                media.add("ContentType", record.get("content_type"));
                media.add("URL", url);
                JsonObject pdf = new JsonObject();
                pdf.add("Id", record.get("sys_id"));
                pdf.addProperty("Type", "MediaPdf");
                pdf.add("Title", record.get("file_name"));
                pdf.add("Media", media);
                pdfs.add(pdf);
            }
        }
        JsonArray cells = new JsonArray();
        if (attachments.size() > 0) {
            JsonObject cell = new JsonObject();
            cell.addProperty("Id", "attachments");
            cell.addProperty("Type", "Attachment");
            cell.addProperty("Title", "Attachments");
            cell.add("Attachments", attachments);
            cells.add(cell);
        }
        cells.addAll(pdfs);
        return cells;
    }

    /**
     * The record's attachments as its activity stream shows them: an "Attachment" activity each (Title the file's
     * name, Date its sys_created_on, URL to sys_attachment.do, FileName, FileSize, ContentType).
     */
    static JsonArray activities(InstanceServer server, String table, String tableSysId) {
        JsonArray items = new JsonArray();
        for (JsonObject record : server.records().query("sys_attachment", "table_name=" + table + "^table_sys_id=" + tableSysId)) {
            JsonObject url = new JsonObject();
            url.addProperty("RedirectURL", "sys_attachment.do?sys_id=" + Records.text(record.get("sys_id")));
            url.addProperty("IsRelative", true);
            url.addProperty("AccessViaToken", true);
            JsonObject activity = new JsonObject();
            activity.addProperty("Type", "Attachment");
            activity.add("Title", record.get("file_name"));
            activity.add("Date", record.get("sys_created_on"));
            activity.add("URL", url);
            activity.add("FileName", record.get("file_name"));
            activity.addProperty("FileSize", Long.parseLong(Records.text(record.get("size_bytes"))));
            activity.add("ContentType", record.get("content_type"));
            JsonObject item = new JsonObject();
            item.add("Id", record.get("sys_id"));
            item.add("Activity", activity);
            items.add(item);
        }
        return items;
    }

    private void upload(Exchange exchange) throws IOException {
        String table = exchange.param("table_name");
        String tableSysId = exchange.param("table_sys_id");
        String fileName = exchange.param("file_name");
        if (table == null || tableSysId == null || fileName == null || fileName.isEmpty()) {
            exchange.sendError(400, "table_name, table_sys_id and file_name are required");
            return;
        }
        if (server.records().get(table, tableSysId) == null) {
            exchange.sendError(404, "No record " + table + "/" + tableSysId + " to attach to");
            return;
        }
        String contentType = exchange.header("Content-Type");
        exchange.sendResult(201, add(table, tableSysId, fileName,
                contentType == null ? "application/octet-stream" : contentType, exchange.body()));
    }

    private void download(Exchange exchange) throws IOException {
        send(exchange, exchange.param("sys_id"), true);
    }

    private void thumbnail(Exchange exchange) throws IOException {
        send(exchange, exchange.var("sys_id"), false);
    }

    private void send(Exchange exchange, String sysId, boolean asFile) throws IOException {
        JsonObject record = sysId == null ? null : server.records().get("sys_attachment", sysId);
        byte[] data = record == null ? null : content(sysId);
        if (data == null) {
            exchange.sendError(404, "No such attachment");
            return;
        }
        if (asFile) {
            exchange.http.getResponseHeaders().set("Content-Disposition",
                    "attachment;filename=\"" + Records.text(record.get("file_name")) + "\"");
        }
        exchange.sendBytes(200, Records.text(record.get("content_type")), data);
    }
}
