// Stand-in for the remote instance (a host, not served here): report series, read by
// ServiceGraphApi.getReportSeries, postReportSeries and postBatch (RestClient getReport,
// getChartReport, postBatch; ChartReportRepository).
package com.zennetec.stubs.instance;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A report is a record of "sys_report": title, type ("bar" or "pie"), table, filter (an encoded
 * query over it), field (the records are grouped by its value), sum_field (summed per group;
 * without it the records are counted), date_field (with a data configuration's start_time and
 * end_time, only records whose date lies between them count) and roles (as for documents).
 * POST api/now/v2/reporting/reports/series/{report_id} and POST api/now/v2/reporting/reports/series
 * with {data_configurations: [{sys_id or source_id, start_time, end_time}]}: {"result":
 * {chartType, payload: {chartType, type ("stacked", for a bar), chartTitle, accessibilityTableCaption,
 * seriesConfig: {"series0": {label, x, y, table_name, aggregate_function, filterQuery, aggregateQueries: {group: the
 * query of its records}}}, seriesData: [{x: group, y: value}], formattersConfig: {xLabels: the groups}}}}.
 * POST api/now/v1/batch with {batch_request_id, rest_requests: [{id, url, method}]}: each POST of a
 * series URL answered as above, its body in base64 with its status code; other requests are
 * listed as unserviced.
 */
final class ReportHandler {

    static final String REPORTS = "sys_report";
    private static final String SERIES_PATH = "/api/now/v2/reporting/reports/series/";
    private static final Gson GSON = new Gson();

    private final InstanceServer server;

    ReportHandler(InstanceServer server) {
        this.server = server;
        server.route("POST", "api/now/v2/reporting/reports/series/{report_id}", false, this::series);
        server.route("POST", "api/now/v2/reporting/reports/series", false, this::configured);
        server.route("POST", "api/now/v1/batch", false, this::batch);
    }

    private void series(Exchange exchange) throws IOException {
        answer(exchange, exchange.var("report_id"), null);
    }

    private void configured(Exchange exchange) throws IOException {
        JsonArray configurations = exchange.json().getAsJsonObject().getAsJsonArray("data_configurations");
        if (configurations == null || configurations.size() == 0) {
            exchange.sendError(400, "data_configurations is required");
            return;
        }
        JsonObject configuration = configurations.get(0).getAsJsonObject();
        String id = DocumentHandler.orElse(Records.text(configuration.get("sys_id")), Records.text(configuration.get("source_id")));
        answer(exchange, id, configuration);
    }

    private void answer(Exchange exchange, String reportId, JsonObject configuration) throws IOException {
        JsonObject report = reportId == null ? null : server.records().get(REPORTS, reportId);
        if (report == null) {
            exchange.sendError(404, "No report " + reportId);
        } else if (!DocumentHandler.allowed(server, report, exchange.userId)) {
            exchange.sendAlert(403, "Access denied", "You cannot view the report " + Records.text(report.get("title")) + ".");
        } else {
            exchange.send(200, result(report, configuration));
        }
    }

    private void batch(Exchange exchange) throws IOException {
        JsonObject request = exchange.json().getAsJsonObject();
        JsonArray serviced = new JsonArray();
        JsonArray unserviced = new JsonArray();
        for (JsonElement element : request.getAsJsonArray("rest_requests")) {
            JsonObject rest = element.getAsJsonObject();
            String url = Records.text(rest.get("url"));
            if (url == null || !url.startsWith(SERIES_PATH) || !"POST".equals(Records.text(rest.get("method")))) {
                unserviced.add(rest.get("id"));
                continue;
            }
            long begun = System.currentTimeMillis();
            JsonObject report = server.records().get(REPORTS, url.substring(SERIES_PATH.length()));
            int status = report == null ? 404 : DocumentHandler.allowed(server, report, exchange.userId) ? 200 : 403;
            JsonObject body = status == 200 ? result(report, null) : error(status == 404 ? "No such report" : "Access denied");
            JsonObject header = new JsonObject();
            header.addProperty("name", "Content-Type");
            header.addProperty("value", "application/json");
            JsonArray headers = new JsonArray();
            headers.add(header);
            JsonObject answer = new JsonObject();
            answer.add("id", rest.get("id"));
            answer.addProperty("body", Base64.getEncoder().encodeToString(GSON.toJson(body).getBytes(StandardCharsets.UTF_8)));
            answer.addProperty("status_code", status);
            answer.addProperty("status_text", status == 200 ? "OK" : status == 403 ? "Forbidden" : "Not Found");
            answer.add("headers", headers);
            answer.addProperty("execution_time", System.currentTimeMillis() - begun);
            serviced.add(answer);
        }
        JsonObject answer = new JsonObject();
        answer.add("batch_request_id", request.get("batch_request_id"));
        answer.add("serviced_requests", serviced);
        answer.add("unserviced_requests", unserviced);
        exchange.send(200, answer);
    }

    /** The series of the report, computed from the records it covers. */
    private JsonObject result(JsonObject report, JsonObject configuration) {
        String table = Records.text(report.get("table"));
        String field = Records.text(report.get("field"));
        String sumField = Records.text(report.get("sum_field"));
        String dateField = Records.text(report.get("date_field"));
        String from = configuration == null ? null : Records.text(configuration.get("start_time"));
        String to = configuration == null ? null : Records.text(configuration.get("end_time"));
        Map<String, Double> groups = new LinkedHashMap<>();
        for (JsonObject record : server.records().query(table, Records.text(report.get("filter")))) {
            String date = dateField == null ? null : Records.text(record.get(dateField));
            if (date != null && ((from != null && date.compareTo(from) < 0) || (to != null && date.compareTo(to) > 0))) {
                continue;
            }
            String group = DocumentHandler.orElse(Records.text(record.get(field)), "(empty)");
            groups.merge(group, sumField == null ? 1 : Double.parseDouble(Records.text(record.get(sumField))), Double::sum);
        }
        JsonArray data = new JsonArray();
        JsonArray labels = new JsonArray();
        JsonObject aggregates = new JsonObject();
        for (Map.Entry<String, Double> group : groups.entrySet()) {
            labels.add(group.getKey());
            aggregates.addProperty(group.getKey(), field + "=" + group.getKey());
            JsonObject point = new JsonObject();
            point.addProperty("x", group.getKey());
            double value = group.getValue();
            point.addProperty("y", value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value));
            data.add(point);
        }
        String title = Records.text(report.get("title"));
        JsonObject config = new JsonObject();
        config.addProperty("label", title);
        config.addProperty("x", "x");
        config.addProperty("y", "y");
        config.addProperty("table_name", table);
        config.addProperty("aggregate_function", sumField == null ? "COUNT" : "SUM");
        config.addProperty("filterQuery", DocumentHandler.orElse(Records.text(report.get("filter")), ""));
        config.add("aggregateQueries", aggregates);
        JsonObject seriesConfig = new JsonObject();
        seriesConfig.add("series0", config);
        String type = DocumentHandler.orElse(Records.text(report.get("type")), "bar");
        JsonObject payload = new JsonObject();
        payload.addProperty("chartType", type);
        if ("bar".equals(type)) {
            payload.addProperty("type", "stacked"); // one series: each group's bar is a stack of one
        }
        payload.addProperty("chartTitle", title);
        payload.addProperty("accessibilityTableCaption", title);
        payload.add("seriesConfig", seriesConfig);
        payload.add("seriesData", data);
        JsonObject formatters = new JsonObject();
        formatters.add("xLabels", labels);
        payload.add("formattersConfig", formatters);
        JsonObject series = new JsonObject();
        series.addProperty("chartType", type);
        series.add("payload", payload);
        JsonObject result = new JsonObject();
        result.add("result", series);
        return result;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject wrapper = new JsonObject();
        wrapper.add("error", error);
        wrapper.addProperty("status", "failure");
        return wrapper;
    }
}
