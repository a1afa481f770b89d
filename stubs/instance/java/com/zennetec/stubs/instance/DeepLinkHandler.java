// Stand-in for the remote instance (a host, not served here): deep links, resolved by
// ServiceGraphApi.redirect (RestClient.getRedirection, called by MobileDeepLinkActivity).
package com.zennetec.stubs.instance;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * A deep link is a record of "sg_deeplink": payload (the link's path segment after "deeplink") and
 * document (the record of DocumentHandler it opens).
 * GET api/now/sg/deeplink/redirect/{payload}: {"Redirection": {Type: ToDocument, Title: the
 * document's title, Destination: {DocumentId}}}; 404 when no link has the payload or its document is gone.
 */
final class DeepLinkHandler {

    static final String LINKS = "sg_deeplink";

    private final InstanceServer server;

    DeepLinkHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/sg/deeplink/redirect/{payload}", false, this::redirect);
    }

    private void redirect(Exchange exchange) throws IOException {
        String payload = exchange.var("payload");
        JsonObject link = server.records().query(LINKS, null).stream()
                .filter(record -> payload.equals(Records.text(record.get("payload")))).findFirst().orElse(null);
        String documentId = link == null ? null : Records.text(link.get("document"));
        JsonObject document = documentId == null ? null : server.records().get(DocumentHandler.DOCUMENTS, documentId);
        if (document == null) {
            exchange.sendError(404, "No deep link " + payload);
            return;
        }
        JsonObject destination = new JsonObject();
        destination.addProperty("DocumentId", documentId);
        JsonObject redirection = new JsonObject();
        redirection.addProperty("Type", "ToDocument");
        redirection.addProperty("Title", Records.text(document.get("title")));
        redirection.add("Destination", destination);
        JsonObject answer = new JsonObject();
        answer.add("Redirection", redirection);
        exchange.send(200, answer);
    }
}
