// Stand-in for the remote instance (a host, not served here): the message bus at /amb, Bayeux 1.0
// over HTTP long-poll, as the chat client (snowchat OkHttpBayeuxClient) speaks it.
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * POST /amb with one message or an array: /meta/handshake gives a clientId; /meta/connect holds
 * until a message for a channel the client subscribed to is queued, or the hold time passes, and
 * its reply carries ext "glide.session.status" and "glide.amb.active"; /meta/subscribe and
 * /meta/unsubscribe; any other channel is a publish, delivered to every subscriber of that channel
 * (the sender too) and handed to the chat's bot. An unknown clientId gets reconnect advice
 * "handshake".
 */
public final class AmbHandler {

    /** How long a /meta/connect waits for a message; the client's read timeout (advice) is longer. */
    static final long HOLD_MILLIS = 1500;
    static final long ADVICE_TIMEOUT_MILLIS = 15000;

    private static final class Client {
        final String id;
        final String userId;
        final Set<String> channels = new HashSet<>();
        final List<JsonObject> queue = new ArrayList<>();
        boolean loggedOut;
        /** The logged-out status went out once; later connects hold again. */
        boolean loggedOutSent;

        Client(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    private final InstanceServer server;
    private final Map<String, Client> clients = new HashMap<>();

    AmbHandler(InstanceServer server) {
        this.server = server;
        server.route("POST", "amb", false, this::post);
    }

    /**
     * Ends the bus sessions of the user: their /meta/connect replies report "session.logged.out"
     * and they get no more messages. A new handshake starts a logged-in session.
     */
    public synchronized void logOut(String userId) {
        for (Client client : clients.values()) {
            if (client.userId.equals(userId)) {
                client.loggedOut = true;
            }
        }
        notifyAll();
    }

    /** Queues {channel, data} for every logged-in client subscribed to the channel. */
    public synchronized void deliver(String channel, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("channel", channel);
        message.add("data", data.deepCopy());
        for (Client client : clients.values()) {
            if (client.channels.contains(channel) && !client.loggedOut) {
                client.queue.add(message.deepCopy());
            }
        }
        notifyAll();
    }

    private void post(Exchange exchange) throws IOException {
        JsonElement body = exchange.json();
        JsonArray requests = new JsonArray();
        if (body.isJsonArray()) {
            requests = body.getAsJsonArray();
        } else if (body.isJsonObject()) {
            requests.add(body);
        } else {
            throw new IllegalArgumentException("No Bayeux message");
        }
        JsonArray replies = new JsonArray();
        for (JsonElement element : requests) {
            JsonObject request = element.getAsJsonObject();
            String channel = Records.text(request.get("channel"));
            if (channel == null) {
                throw new IllegalArgumentException("A Bayeux message without channel");
            }
            if (channel.equals("/meta/handshake")) {
                replies.add(handshake(exchange.userId));
                continue;
            }
            Client client = client(Records.text(request.get("clientId")));
            if (client == null) {
                replies.add(unknownClient(request, channel));
            } else if (channel.equals("/meta/connect")) {
                connect(client, request, replies);
            } else if (channel.equals("/meta/subscribe") || channel.equals("/meta/unsubscribe")) {
                replies.add(subscribe(client, request, channel));
                if (channel.equals("/meta/subscribe") && request.has("subscription")) {
                    server.chat().subscribed(Records.text(request.get("subscription")));
                }
            } else if (channel.startsWith("/meta/")) {
                replies.add(reply(request, channel, false));
            } else {
                replies.add(reply(request, channel, true));
                JsonObject data = request.has("data") && request.get("data").isJsonObject()
                        ? request.getAsJsonObject("data") : new JsonObject();
                deliver(channel, data);
                server.chat().received(channel, data);
            }
        }
        exchange.send(200, replies);
    }

    private synchronized JsonObject handshake(String userId) {
        Client client = new Client(Records.newSysId(), userId);
        clients.put(client.id, client);
        JsonObject reply = new JsonObject();
        reply.addProperty("channel", "/meta/handshake");
        reply.addProperty("version", "1.0");
        reply.addProperty("successful", true);
        reply.addProperty("clientId", client.id);
        JsonArray types = new JsonArray();
        types.add("long-polling");
        reply.add("supportedConnectionTypes", types);
        JsonObject advice = new JsonObject();
        advice.addProperty("reconnect", "retry");
        advice.addProperty("interval", 0);
        advice.addProperty("timeout", ADVICE_TIMEOUT_MILLIS);
        reply.add("advice", advice);
        return reply;
    }

    private synchronized Client client(String clientId) {
        return clientId == null ? null : clients.get(clientId);
    }

    private void connect(Client client, JsonObject request, JsonArray replies) {
        List<JsonObject> messages = new ArrayList<>();
        boolean loggedOut;
        synchronized (this) {
            long until = System.currentTimeMillis() + HOLD_MILLIS;
            long left;
            while (client.queue.isEmpty() && (!client.loggedOut || client.loggedOutSent)
                    && (left = until - System.currentTimeMillis()) > 0) {
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            messages.addAll(client.queue);
            client.queue.clear();
            loggedOut = client.loggedOut;
            client.loggedOutSent = loggedOut;
        }
        JsonObject reply = reply(request, "/meta/connect", true);
        JsonObject ext = new JsonObject();
        ext.addProperty("glide.session.status", loggedOut ? "session.logged.out" : "session.logged.in");
        ext.addProperty("glide.amb.active", !loggedOut);
        reply.add("ext", ext);
        JsonObject advice = new JsonObject();
        advice.addProperty("reconnect", "retry");
        advice.addProperty("interval", 0);
        reply.add("advice", advice);
        replies.add(reply);
        for (JsonObject message : messages) {
            replies.add(message);
        }
    }

    private synchronized JsonObject subscribe(Client client, JsonObject request, String channel) {
        String subscription = Records.text(request.get("subscription"));
        if (subscription == null) {
            return reply(request, channel, false);
        }
        if (channel.equals("/meta/subscribe")) {
            client.channels.add(subscription);
        } else {
            client.channels.remove(subscription);
        }
        JsonObject reply = reply(request, channel, true);
        reply.addProperty("subscription", subscription);
        return reply;
    }

    private static JsonObject unknownClient(JsonObject request, String channel) {
        JsonObject reply = reply(request, channel, false);
        reply.addProperty("error", "402::Unknown client");
        JsonObject advice = new JsonObject();
        advice.addProperty("reconnect", "handshake");
        reply.add("advice", advice);
        return reply;
    }

    private static JsonObject reply(JsonObject request, String channel, boolean successful) {
        JsonObject reply = new JsonObject();
        reply.addProperty("channel", channel);
        if (request.has("clientId")) {
            reply.add("clientId", request.get("clientId"));
        }
        if (request.has("id")) {
            reply.add("id", request.get("id"));
        }
        reply.addProperty("successful", successful);
        return reply;
    }
}
