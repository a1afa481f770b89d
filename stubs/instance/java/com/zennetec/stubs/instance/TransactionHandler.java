// Stand-in for the remote instance (a host, not served here): its transaction log, which names
// each answer's transaction in the X-Transaction-ID header (read by the sdk's TimingInterceptor)
// and tells its timings through ServiceGraphApi.getTransactionsInfo (the debug drawer's
// transaction detail).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Each request the server handles is a record of "syslog_transaction": number, url,
 * processing_time (ms). POST api/now/sg/transactions_info {"TransactionIds": [sys_id, ...]}:
 * [{TransactionId, Metrics: {TransactionNumber, TransactionProcessingTime, ResponseTime}}] of
 * the transactions it knows.
 */
final class TransactionHandler {

    static final String TRANSACTIONS = "syslog_transaction";

    private final InstanceServer server;

    TransactionHandler(InstanceServer server) {
        this.server = server;
        server.route("POST", "api/now/sg/transactions_info", false, this::info);
    }

    /** Logs the request as a transaction and names it in the answer's header; returns its sys_id. */
    String begin(Exchange exchange) {
        JsonObject fields = new JsonObject();
        fields.addProperty("number", server.records().query(TRANSACTIONS, null).size() + 1);
        fields.addProperty("url", "/" + String.join("/", exchange.segments));
        String id = Records.text(server.records().insert(TRANSACTIONS, fields).get("sys_id"));
        exchange.http.getResponseHeaders().set("X-Transaction-ID", id);
        return id;
    }

    void end(String id, long startedNanos) {
        JsonObject fields = new JsonObject();
        fields.addProperty("processing_time", (System.nanoTime() - startedNanos) / 1_000_000);
        server.records().update(TRANSACTIONS, id, fields);
    }

    private void info(Exchange exchange) throws IOException {
        JsonArray result = new JsonArray();
        for (JsonElement id : exchange.json().getAsJsonObject().getAsJsonArray("TransactionIds")) {
            JsonObject transaction = server.records().get(TRANSACTIONS, id.getAsString());
            if (transaction != null) {
                JsonObject metrics = new JsonObject();
                metrics.add("TransactionNumber", transaction.get("number"));
                metrics.add("TransactionProcessingTime", transaction.get("processing_time"));
                metrics.add("ResponseTime", transaction.get("processing_time"));
                JsonObject information = new JsonObject();
                information.add("TransactionId", id);
                information.add("Metrics", metrics);
                result.add(information);
            }
        }
        exchange.send(200, result);
    }
}
