// Stand-in for the remote instance (a host, not served here): the filter set of a document, read
// by ServiceGraphApi.postFilter (RestClient.postFilter), and the filters the app submits back with
// a group (GetGroupBody SubmittedFilter, as BackendFilterFragment builds it).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST api/now/sg/filter?DocumentId=: {"Filter": {Id, FilterConditions, Categories}} with one
 * ChoiceList condition per field of the document's "filters": its items are the values that field
 * takes in the document's records, in first-seen order, each titled with its record count; one
 * category holds them all. Each field of the document's "date_filters" is a DateTimeRangePicker
 * condition (RangeOperators From GreaterThanEquals, To LessThanEquals), of its "datetime_filters" the
 * same with DataType Date/Time (the period's ends also take a time), of its "duration_filters" a
 * DurationPicker condition (DataType Duration) with the same range; each of its
 * "search_filters" a ReferenceList condition whose values are searched (ListHandler filter_list).
 * A submitted condition {Id: field, Operations: [{OperatorName, Value: [..]}]} holds when every
 * operation holds: OneOf (the value is one of them), Contains (holds one of them, any case),
 * GreaterThan, SmallerThan, GreaterThanEquals, LessThanEquals (as numbers, a duration
 * "days hours:minutes:seconds" as its seconds, a date_filters field's epoch ms as its day).
 */
final class FilterHandler {

    private final InstanceServer server;

    FilterHandler(InstanceServer server) {
        this.server = server;
        server.route("POST", "api/now/sg/filter", false, this::filter);
    }

    private void filter(Exchange exchange) throws IOException {
        JsonObject doc = DocumentHandler.readable(server, exchange, exchange.param("DocumentId"));
        if (doc == null) {
            return;
        }
        List<JsonObject> records = DocumentHandler.matching(server, doc, null);
        JsonArray conditions = new JsonArray();
        for (String field : DocumentHandler.fields(doc, "filters")) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject record : records) {
                String value = Records.text(record.get(field));
                if (value != null) {
                    counts.merge(value, 1, Integer::sum);
                }
            }
            JsonArray items = new JsonArray();
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("Id", count.getKey());
                item.addProperty("Title", count.getKey() + " (" + count.getValue() + ")");
                item.addProperty("Ordinal", items.size());
                items.add(item);
            }
            JsonObject list = new JsonObject();
            list.addProperty("Id", field);
            list.add("Items", items);
            JsonObject operator = new JsonObject();
            operator.addProperty("Name", "OneOf");
            operator.addProperty("Type", "OneOf");
            operator.add("List", list);
            JsonObject condition = new JsonObject();
            condition.addProperty("Id", field);
            condition.addProperty("Title", field);
            condition.addProperty("DataType", "ChoiceList");
            condition.addProperty("DisplayType", "ChoiceList");
            condition.add("Operator", operator);
            conditions.add(condition);
        }
        for (String field : ranges(doc)) {
            JsonObject range = new JsonObject();
            range.add("From", operator("GreaterThanEquals"));
            range.add("To", operator("LessThanEquals"));
            JsonObject condition = new JsonObject();
            condition.addProperty("Id", field);
            condition.addProperty("Title", field);
            boolean duration = DocumentHandler.fields(doc, "duration_filters").contains(field);
            condition.addProperty("DataType", duration ? "Duration"
                    : DocumentHandler.fields(doc, "datetime_filters").contains(field) ? "Date/Time" : "Date");
            condition.addProperty("DisplayType", duration ? "DurationPicker" : "DateTimeRangePicker");
            condition.add("RangeOperators", range);
            conditions.add(condition);
        }
        for (String field : DocumentHandler.fields(doc, "search_filters")) {
            JsonObject list = new JsonObject();
            list.addProperty("Id", field);
            list.add("Items", new JsonArray());
            JsonObject operator = operator("OneOf");
            operator.add("List", list);
            operator.addProperty("SearchParameter", field);
            JsonObject condition = new JsonObject();
            condition.addProperty("Id", field);
            condition.addProperty("Title", field);
            condition.addProperty("DataType", "ReferenceList");
            condition.addProperty("DisplayType", "ReferenceList");
            condition.add("Operator", operator);
            conditions.add(condition);
        }
        JsonArray ids = new JsonArray();
        DocumentHandler.fields(doc, "filters").forEach(ids::add);
        ranges(doc).forEach(ids::add);
        DocumentHandler.fields(doc, "search_filters").forEach(ids::add);
        JsonObject category = new JsonObject();
        category.add("Id", doc.get("sys_id"));
        category.addProperty("Title", Records.text(doc.get("title")));
        category.add("FilterConditionIds", ids);
        JsonArray categories = new JsonArray();
        categories.add(category);
        JsonObject filters = new JsonObject();
        filters.add("Id", doc.get("sys_id"));
        filters.add("FilterConditions", conditions);
        filters.add("Categories", categories);
        JsonObject answer = new JsonObject();
        answer.add("Filter", filters);
        exchange.send(200, answer);
    }

    /** The fields of the document's date_filters, datetime_filters and duration_filters: range conditions. */
    private static List<String> ranges(JsonObject doc) {
        List<String> fields = new java.util.ArrayList<>(DocumentHandler.fields(doc, "date_filters"));
        fields.addAll(DocumentHandler.fields(doc, "datetime_filters"));
        fields.addAll(DocumentHandler.fields(doc, "duration_filters"));
        return fields;
    }

    private static JsonObject operator(String name) {
        JsonObject operator = new JsonObject();
        operator.addProperty("Name", name);
        operator.addProperty("Type", name);
        return operator;
    }

    /** Whether the record passes every condition of a submitted filter (a null filter passes all). */
    static boolean accepts(JsonElement filter, JsonObject doc, JsonObject record) {
        if (filter == null || !filter.isJsonObject() || !filter.getAsJsonObject().has("FilterConditions")) {
            return true;
        }
        List<String> dateFields = DocumentHandler.fields(doc, "date_filters");
        for (JsonElement condition : filter.getAsJsonObject().getAsJsonArray("FilterConditions")) {
            String field = Records.text(condition.getAsJsonObject().get("Id"));
            String value = Records.text(record.get(field));
            boolean byDay = dateFields.contains(field);
            JsonElement operations = condition.getAsJsonObject().get("Operations");
            if (operations == null || !operations.isJsonArray()) {
                continue;
            }
            for (JsonElement operation : operations.getAsJsonArray()) {
                if (!holds(Records.text(operation.getAsJsonObject().get("OperatorName")),
                        operation.getAsJsonObject().getAsJsonArray("Value"), value, byDay)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean holds(String operator, JsonArray operands, String value, boolean byDay) {
        if (value == null || operands == null || operands.size() == 0) {
            return false;
        }
        String first = Records.text(operands.get(0));
        if (byDay) {
            // A date field compares by day, as an instance compares a date: the record's epoch ms and the picked one
            // (a picked day at the time of day it was picked) are taken to their day in the zone the app picks in.
            value = day(value);
            first = day(first);
        }
        switch (operator) {
            case "OneOf":
                for (JsonElement operand : operands) {
                    if (value.equals(Records.text(operand))) {
                        return true;
                    }
                }
                return false;
            case "Contains":
                for (JsonElement operand : operands) {
                    if (value.toLowerCase().contains(String.valueOf(Records.text(operand)).toLowerCase())) {
                        return true;
                    }
                }
                return false;
            case "GreaterThan":
                return number(value) > number(first);
            case "SmallerThan":
                return number(value) < number(first);
            case "GreaterThanEquals":
                return number(value) >= number(first);
            case "LessThanEquals":
                return number(value) <= number(first);
            default:
                throw new IllegalArgumentException("Unsupported filter operator: " + operator);
        }
    }

    /** The epoch day, in the default zone, of a text of epoch ms. */
    private static String day(String millis) {
        return String.valueOf(java.time.Instant.ofEpochMilli(Long.parseLong(millis)).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toEpochDay());
    }

    /** A number, or a duration "days hours:minutes:seconds" in seconds. */
    private static double number(String text) {
        String[] parts = text.trim().split("[ :]");
        if (parts.length != 4) {
            return Double.parseDouble(text);
        }
        return ((Double.parseDouble(parts[0]) * 24 + Double.parseDouble(parts[1])) * 60 + Double.parseDouble(parts[2])) * 60
                + Double.parseDouble(parts[3]);
    }
}
