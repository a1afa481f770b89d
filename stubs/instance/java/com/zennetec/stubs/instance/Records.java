// Stand-in for the remote instance (not a library): the record store that every handler of the
// stand-in server reads and writes. Tests seed it through this Java API.
package com.zennetec.stubs.instance;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Tables of JSON records keyed by sys_id, kept in insertion order. Records go in and come out as
 * copies, so a caller's object never changes the store behind its back.
 */
public final class Records {

    private final Map<String, LinkedHashMap<String, JsonObject>> tables = new LinkedHashMap<>();

    /** Stores a copy of the record; a missing or blank sys_id is given a new one. Returns the stored copy. */
    public synchronized JsonObject insert(String table, JsonObject record) {
        JsonObject copy = record.deepCopy();
        String sysId = text(copy.get("sys_id"));
        if (sysId == null || sysId.isEmpty()) {
            sysId = newSysId();
            copy.addProperty("sys_id", sysId);
        }
        table(table).put(sysId, copy);
        return copy.deepCopy();
    }

    /** The record, or null when the table holds no record with this sys_id. */
    public synchronized JsonObject get(String table, String sysId) {
        JsonObject record = table(table).get(sysId);
        return record == null ? null : record.deepCopy();
    }

    /**
     * Records matching an encoded query of the form {@code field=value^field2=value2} (all terms
     * must hold); a null or empty query matches every record.
     */
    public synchronized List<JsonObject> query(String table, String encodedQuery) {
        List<String[]> terms = parse(encodedQuery);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : table(table).values()) {
            if (matches(record, terms)) {
                result.add(record.deepCopy());
            }
        }
        return result;
    }

    /** The first record matching the encoded query, or null. */
    public synchronized JsonObject first(String table, String encodedQuery) {
        List<JsonObject> found = query(table, encodedQuery);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Sets the given fields on the record (sys_id stays). Returns the updated copy, or null when there is none. */
    public synchronized JsonObject update(String table, String sysId, JsonObject fields) {
        JsonObject record = table(table).get(sysId);
        if (record == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            if (!"sys_id".equals(field.getKey())) {
                record.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        return record.deepCopy();
    }

    /** Removes the record; false when there was none. */
    public synchronized boolean delete(String table, String sysId) {
        return table(table).remove(sysId) != null;
    }

    static String newSysId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The text of a field value: a primitive as its string, an object by its "value" member. */
    static String text(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonPrimitive()) {
            return value.getAsString();
        }
        if (value.isJsonObject()) {
            return text(value.getAsJsonObject().get("value"));
        }
        return value.toString();
    }

    private LinkedHashMap<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    private static List<String[]> parse(String encodedQuery) {
        List<String[]> terms = new ArrayList<>();
        if (encodedQuery == null || encodedQuery.isEmpty()) {
            return terms;
        }
        for (String term : encodedQuery.split("\\^")) {
            if (term.isEmpty()) {
                continue;
            }
            int eq = term.indexOf('=');
            if (eq < 0) {
                throw new IllegalArgumentException("Unsupported query term: " + term);
            }
            terms.add(new String[] {term.substring(0, eq), term.substring(eq + 1)});
        }
        return terms;
    }

    private static boolean matches(JsonObject record, List<String[]> terms) {
        for (String[] term : terms) {
            String value = text(record.get(term[0]));
            if (!term[1].equals(value == null ? "" : value)) {
                return false;
            }
        }
        return true;
    }
}
