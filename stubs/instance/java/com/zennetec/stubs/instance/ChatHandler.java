// Stand-in for the remote instance (a host, not served here): the chat API the chat client
// (snowchat PlatformService, MediaUploader) calls, and the bot that answers on the bus from the
// topics it holds.
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: "sys_cs_topic" (seeded by tests: name, category, promoted, questions [{label, options
 * [{label, value}]}], completion), "sys_cs_session" (one per POST cs/session: user, channel,
 * conversation, task, consumer_account, topic, step, agent) and "sys_cs_message" (every message the
 * bot or the client sent: session, consumer_account, conversation, serial, message).
 * The bot: a TopicPickerControl answer starts the topic at its first question; each answer after
 * that gets the next question, and the last one the completion text and VendorTopicFinished.
 * "brb" starts a live-agent chat (StartLiveAgentSupportAcknowledgement); once the client
 * acknowledges it, the first agent of "sys_cs_agent" (name, greeting) greets; "endChat" or
 * "cancelTopic", or the agent leaving (agentLeaves), ends the conversation (VendorTopicFinished);
 * "cancelTopic" then offers the topic picker again. A session starts from POST cs/session or from a
 * chat launcher's handshake ("sg_chat_launcher"); it carries the user's earlier conversations, and its
 * top buttons go out when the client subscribes. Text typed at the greeting (searchText) starts the
 * topic whose name holds it, or else goes to the live agent. A question with "upload" (image or file)
 * is a FileUpload control, answered through the media upload.
 */
public final class ChatHandler {

    static final String TOPICS = "sys_cs_topic";
    static final String SESSIONS = "sys_cs_session";
    static final String MESSAGES = "sys_cs_message";
    static final String AGENTS = "sys_cs_agent";

    private final InstanceServer server;

    ChatHandler(InstanceServer server) {
        this.server = server;
        server.route("POST", "api/now/v2/cs/session", false, this::startSession);
        server.route("POST", "api/now/v1/cs_message", false, this::postMessage);
        server.route("GET", "api/now/v1/cs/consumerAccount/{account}/message", false, this::history);
        server.route("GET", "api/now/v1/cs/consumerAccount/{account}/sync", false, this::sync);
        server.route("GET", "api/now/v1/cs/topics/suggest", false, this::suggest);
        server.route("GET", "api/now/v1/cs/console/admin/settings", false, this::settings);
        server.route("POST", "api/now/v2/cs/media/{task}", false, this::media);
        server.route("POST", "api/now/sg/chat_handshake/{launcher}", false, this::handshake);
        server.route("GET", "images/{image}", true, this::image);
    }

    private void startSession(Exchange exchange) throws IOException {
        JsonObject request = exchange.json().getAsJsonObject();
        exchange.send(200, session(exchange.userId, Records.text(request.get("clientSessionId"))));
    }

    /** A chat launcher's handshake (its ClientInputForm's ActionId): a session as cs/session starts one, for the device of its SessionRequestDto. */
    private void handshake(Exchange exchange) throws IOException {
        JsonObject request = exchange.json().getAsJsonObject();
        if (server.records().get("sg_chat_launcher", exchange.var("launcher")) == null || !request.has("SessionRequestDto")) {
            exchange.sendError(404, "No such chat launcher");
            return;
        }
        exchange.send(200, session(exchange.userId, Records.text(request.getAsJsonObject("SessionRequestDto").get("deviceId"))));
    }

    /**
     * A new session of the user's device, greeted with the topic picker; its support queue is active while
     * "sys_cs_agent" holds an agent (the first agent's wait_time is the average wait).
     */
    private JsonObject session(String userId, String device) {
        String conversation = Records.newSysId();
        JsonObject session = new JsonObject();
        session.addProperty("user", userId);
        session.addProperty("device", device);
        session.addProperty("consumer_account", userId);
        session.addProperty("conversation", conversation);
        session.addProperty("channel", "/cs/messages/" + conversation);
        session.addProperty("task", Records.newSysId());
        session.addProperty("csrf", Records.newSysId());
        session = server.records().insert(SESSIONS, session);

        JsonObject picker = topicPicker();
        store(session, picker);
        JsonObject info = new JsonObject();
        info.addProperty("sessionId", session.get("sys_id").getAsString());
        info.addProperty("consumerId", userId);
        info.addProperty("consumerAccountId", userId);
        info.addProperty("conversationId", conversation);
        info.add("channelId", session.get("channel"));
        info.add("taskId", session.get("task"));
        info.add("csrftoken", session.get("csrf"));
        JsonObject settings = new JsonObject();
        settings.addProperty("voiceEnabled", false);
        settings.addProperty("liveAgentEnabled", true);
        info.add("settings", settings);
        JsonObject agent = server.records().first(AGENTS, null);
        JsonObject queue = new JsonObject();
        queue.addProperty("type", "chat");
        queue.addProperty("active", agent != null);
        queue.add("averageWaitTime", agent == null ? null : agent.get("wait_time"));
        queue.add("sysId", agent == null ? null : agent.get("sys_id"));
        queue.addProperty("queueAmbChannel", "/cs/support_queue/" + userId);
        info.add("supportQueue", queue);
        info.add("messages", conversations(userId, null));
        return info;
    }

    /**
     * The client subscribed to its conversation's channel: the top buttons go out on it (SystemTopButtonConfig),
     * Contact Agent enabled while "sys_cs_agent" holds an agent, New Conversation always.
     */
    synchronized void subscribed(String channel) {
        JsonObject session = server.records().first(SESSIONS, "channel=" + channel);
        if (session == null) {
            return;
        }
        JsonArray options = new JsonArray();
        options.add(topButton("Contact Agent", "brb", server.records().first(AGENTS, null) != null));
        options.add(topButton("New Conversation", "cancelTopic", true));
        JsonObject buttons = new JsonObject();
        buttons.addProperty("uiType", "ButtonList");
        JsonObject buttonsMetadata = new JsonObject();
        buttonsMetadata.add("options", options);
        buttons.add("uiMetadata", buttonsMetadata);
        JsonArray inputControls = new JsonArray();
        inputControls.add(buttons);
        JsonObject metadata = new JsonObject();
        metadata.add("inputControls", inputControls);
        JsonObject model = new JsonObject();
        model.addProperty("name", "SystemTopButtonConfig");
        JsonObject control = new JsonObject();
        control.addProperty("uiType", "ActionMsg");
        control.add("model", model);
        control.add("uiMetadata", metadata);
        JsonObject message = new JsonObject();
        message.add("richControl", control);
        send(session, message);
    }

    private static JsonObject topButton(String text, String value, boolean enabled) {
        JsonObject button = new JsonObject();
        button.addProperty("displayText", text);
        button.addProperty("label", text);
        button.addProperty("value", value);
        button.addProperty("enabled", enabled);
        return button;
    }

    private void postMessage(Exchange exchange) throws IOException {
        String channel = exchange.header("amb-channel");
        JsonObject session = channel == null ? null : server.records().first(SESSIONS, "channel=" + channel);
        if (session == null || !exchange.userId.equals(Records.text(session.get("user")))) {
            exchange.sendError(404, "No such conversation");
            return;
        }
        received(channel, exchange.json().getAsJsonObject());
        exchange.sendResult(200, new JsonObject());
    }

    /** A client message {data: message, type, source} on the conversation channel: stored, then answered. */
    synchronized void received(String channel, JsonObject chatMessage) {
        JsonObject session = server.records().first(SESSIONS, "channel=" + channel);
        JsonElement data = chatMessage.get("data");
        if (session == null || data == null || !data.isJsonObject()
                || !"inbound".equals(Records.text(data.getAsJsonObject().get("direction")))) {
            return;
        }
        JsonObject message = data.getAsJsonObject();
        JsonObject control = message.has("richControl") && message.get("richControl").isJsonObject()
                ? message.getAsJsonObject("richControl") : new JsonObject();
        String value = Records.text(control.get("value"));
        JsonObject picked = value == null ? null : server.records().get(TOPICS, value);
        if ("TopicPickerControl".equals(Records.text(control.get("uiType"))) && picked != null && Records.text(control.get("searchText")) == null) {
            // A topic picked by its button is kept as the history gives a pick: its name under searchText.
            control.add("searchText", picked.get("name"));
        }
        store(session, message);
        String action = message.has("actionMessage") && message.get("actionMessage").isJsonObject()
                ? Records.text(message.getAsJsonObject("actionMessage").get("systemActionName")) : null;
        String sessionId = Records.text(session.get("sys_id"));
        JsonObject changes = new JsonObject();
        if ("brb".equals(value)) {
            changes.addProperty("agent", true);
            server.records().update(SESSIONS, sessionId, changes);
            JsonObject acknowledgement = system("StartLiveAgentSupportAcknowledgement");
            acknowledgement.getAsJsonObject("actionMessage").add("topicId", session.get("conversation"));
            send(session, acknowledgement);
        } else if ("StartLiveAgentSupportAcknowledgement".equals(action)) {
            greet(session);
        } else if ("endChat".equals(action) || "cancelTopic".equals(value)) {
            finish(session);
            if ("cancelTopic".equals(value)) {
                // A new conversation: the topic picker again.
                send(session, topicPicker());
            }
        } else if ("TopicPickerControl".equals(Records.text(control.get("uiType")))) {
            String text = Records.text(control.get("searchText"));
            JsonObject topic = value != null ? server.records().get(TOPICS, value) : text == null ? null : named(text);
            if (topic == null && text != null && server.records().first(AGENTS, null) != null) {
                // Text that names no topic goes to a live agent.
                changes.addProperty("agent", true);
                server.records().update(SESSIONS, sessionId, changes);
                greet(session);
            } else if (topic != null) {
                changes.add("topic", topic.get("sys_id"));
                changes.addProperty("step", 0);
                server.records().update(SESSIONS, sessionId, changes);
                send(session, question(topic, 0));
            }
        } else if (action == null && value != null) {
            String topicId = Records.text(session.get("topic"));
            JsonObject topic = topicId == null || topicId.isEmpty() ? null : server.records().get(TOPICS, topicId);
            if (topic != null) {
                int step = session.get("step").getAsInt() + 1;
                JsonArray questions = topic.getAsJsonArray("questions");
                if (step < questions.size()) {
                    changes.addProperty("step", step);
                    server.records().update(SESSIONS, sessionId, changes);
                    send(session, question(topic, step));
                } else {
                    changes.addProperty("topic", "");
                    server.records().update(SESSIONS, sessionId, changes);
                    JsonObject done = new JsonObject();
                    JsonObject text = new JsonObject();
                    text.addProperty("uiType", "OutputText");
                    text.add("value", topic.get("completion"));
                    done.add("richControl", text);
                    send(session, done);
                    send(session, system("VendorTopicFinished"));
                }
            }
        }
    }

    /** The first agent of "sys_cs_agent" greets in the session's conversation. */
    private void greet(JsonObject session) {
        JsonObject agent = server.records().first(AGENTS, null);
        if (agent != null) {
            JsonObject greeting = new JsonObject();
            greeting.add("text", agent.get("greeting"));
            greeting.addProperty("isAgent", true);
            JsonObject sender = new JsonObject();
            sender.add("name", agent.get("name"));
            greeting.add("sender", sender);
            send(session, greeting);
        }
    }

    /** The topic whose name holds the text (ignoring case), or null. */
    private JsonObject named(String text) {
        for (JsonObject topic : server.records().query(TOPICS, null)) {
            String name = Records.text(topic.get("name"));
            if (name != null && name.toLowerCase().contains(text.toLowerCase())) {
                return topic;
            }
        }
        return null;
    }

    /** The live agent of the user's conversation leaves: the conversation ends and the bus says so. */
    public synchronized void agentLeaves(String userId) {
        for (JsonObject session : server.records().query(SESSIONS, "user=" + userId + "^agent=true")) {
            finish(session);
        }
    }

    /** Ends the session's conversation (agent and topic cleared) with VendorTopicFinished on the bus. */
    private void finish(JsonObject session) {
        JsonObject changes = new JsonObject();
        changes.addProperty("agent", false);
        changes.addProperty("topic", "");
        server.records().update(SESSIONS, Records.text(session.get("sys_id")), changes);
        send(session, system("VendorTopicFinished"));
    }

    private void history(Exchange exchange) throws IOException {
        if (!exchange.userId.equals(exchange.var("account"))) {
            exchange.sendError(403, "Not your account");
            return;
        }
        exchange.send(200, conversations(exchange.userId, exchange.param("lastMessageId")));
    }

    private void sync(Exchange exchange) throws IOException {
        String sessionId = exchange.param("sessionId");
        JsonObject session = sessionId == null ? null : server.records().get(SESSIONS, sessionId);
        if (session == null || !exchange.var("account").equals(Records.text(session.get("consumer_account")))
                || !exchange.userId.equals(Records.text(session.get("user")))) {
            exchange.sendError(404, "No such session");
            return;
        }
        int after = Integer.parseInt(String.valueOf(exchange.param("serialNumber")));
        JsonArray messages = new JsonArray();
        for (JsonObject row : server.records().query(MESSAGES, "session=" + sessionId)) {
            if (row.get("serial").getAsInt() > after) {
                messages.add(row.get("message"));
            }
        }
        JsonObject result = new JsonObject();
        result.add("messages", messages);
        exchange.send(200, result);
    }

    private void suggest(Exchange exchange) throws IOException {
        String text = exchange.param("sysparm_message");
        JsonArray root = new JsonArray();
        for (JsonObject topic : server.records().query(TOPICS, null)) {
            String name = Records.text(topic.get("name"));
            if (text == null || (name != null && name.toLowerCase().contains(text.toLowerCase()))) {
                JsonObject found = new JsonObject();
                found.addProperty("type", "topic");
                found.addProperty("topicName", name);
                found.addProperty("title", name);
                found.add("topicId", topic.get("sys_id"));
                root.add(found);
            }
        }
        JsonObject result = new JsonObject();
        result.add("root", root);
        exchange.send(200, result);
    }

    /** The branding: the first record of "sys_cs_console_settings", 404 when there is none. */
    private void settings(Exchange exchange) throws IOException {
        JsonObject settings = server.records().first("sys_cs_console_settings", null);
        if (settings == null) {
            exchange.sendError(404, "No settings");
            return;
        }
        exchange.send(200, settings);
    }

    /** A multipart upload (field "file") kept as an attachment of the task; answers where to fetch it. */
    private void media(Exchange exchange) throws IOException {
        String task = exchange.var("task");
        JsonObject session = server.records().first(SESSIONS, "task=" + task);
        if (session == null || !exchange.userId.equals(Records.text(session.get("user")))
                || !Records.text(session.get("csrf")).equals(exchange.param("sysparm_ck"))) {
            exchange.sendError(403, "Not your conversation");
            return;
        }
        String type = exchange.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new IllegalArgumentException("Not a multipart upload");
        }
        Part file = filePart(exchange.body(), type.substring(at + 9).replace("\"", ""));
        JsonObject attachment = server.attachments().add("sys_cs_task", task, file.name, file.type, file.bytes);
        String sysId = Records.text(attachment.get("sys_id"));
        JsonObject result = new JsonObject();
        result.addProperty("isImage", file.type != null && file.type.startsWith("image/"));
        result.addProperty("mediaUrl", "sys_attachment.do?sys_id=" + sysId);
        result.addProperty("name", file.name);
        result.addProperty("state", "complete");
        exchange.sendResult(200, result);
    }

    /** An image of the chat, such as the virtual agent's default avatar: a placeholder made here (a 1x1 PNG). */
    private void image(Exchange exchange) throws IOException {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png);
        exchange.sendBytes(200, "image/png", png.toByteArray());
    }

    private static final class Part {
        String name;
        String type;
        byte[] bytes;
    }

    private static Part filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int end = chunk.indexOf("\r\n\r\n");
            if (end < 0 || !chunk.contains("name=\"file\"")) {
                continue;
            }
            Part part = new Part();
            for (String line : chunk.substring(0, end).split("\r\n")) {
                if (line.regionMatches(true, 0, "Content-Type:", 0, 13)) {
                    part.type = line.substring(13).trim();
                }
                int name = line.indexOf("filename=\"");
                if (name >= 0) {
                    part.name = line.substring(name + 10, line.indexOf('"', name + 10));
                }
            }
            String content = chunk.substring(end + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            part.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            return part;
        }
        throw new IllegalArgumentException("No file part");
    }

    /** The greeting: a TopicPickerControl over the held topics, grouped by category. */
    private JsonObject topicPicker() {
        Map<String, JsonArray> categories = new LinkedHashMap<>();
        for (JsonObject topic : server.records().query(TOPICS, null)) {
            JsonObject option = new JsonObject();
            option.add("label", topic.get("name"));
            option.add("value", topic.get("sys_id"));
            option.addProperty("promoted", topic.has("promoted") && topic.get("promoted").getAsBoolean());
            String category = Records.text(topic.get("category"));
            categories.computeIfAbsent(category == null ? "" : category, c -> new JsonArray()).add(option);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> category : categories.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("label", category.getKey());
            group.add("options", category.getValue());
            groups.add(group);
        }
        JsonObject metadata = new JsonObject();
        metadata.addProperty("label", "How can I help?");
        metadata.add("categories", groups);
        JsonObject control = new JsonObject();
        control.addProperty("uiType", "TopicPickerControl");
        control.addProperty("value", "All topics");
        control.add("uiMetadata", metadata);
        JsonObject message = new JsonObject();
        message.add("richControl", control);
        return message;
    }

    private static JsonObject question(JsonObject topic, int step) {
        JsonObject question = topic.getAsJsonArray("questions").get(step).getAsJsonObject();
        JsonObject metadata = new JsonObject();
        metadata.add("label", question.get("label"));
        metadata.addProperty("required", true);
        metadata.add("options", question.get("options"));
        JsonObject control = new JsonObject();
        control.addProperty("uiType", question.has("upload") ? "FileUpload" : "Picker");
        if (question.has("upload")) {
            // An upload question ("image" or "file"): answered with the media URL of the file uploaded to the task.
            metadata.add("itemType", question.get("upload"));
            metadata.remove("options");
        }
        control.add("uiMetadata", metadata);
        JsonObject message = new JsonObject();
        message.add("richControl", control);
        return message;
    }

    private static JsonObject system(String name) {
        JsonObject action = new JsonObject();
        action.addProperty("systemActionName", name);
        JsonObject message = new JsonObject();
        message.add("actionMessage", action);
        return message;
    }

    /** Stamps an outbound message with the conversation's ids, stores it and puts it on the bus. */
    private void send(JsonObject session, JsonObject message) {
        message.addProperty("direction", "outbound");
        store(session, message);
        JsonObject envelope = new JsonObject();
        envelope.add("data", message);
        server.amb().deliver(Records.text(session.get("channel")), envelope);
    }

    /**
     * Stores a message of the session under the next serial number; outbound ones get their ids first, and every
     * one a sequence that follows every message stored before, in any session.
     */
    private synchronized int store(JsonObject session, JsonObject message) {
        String sessionId = Records.text(session.get("sys_id"));
        int serial = server.records().query(MESSAGES, "session=" + sessionId).size() + 1;
        if (!"inbound".equals(Records.text(message.get("direction")))) {
            message.addProperty("direction", "outbound");
            message.addProperty("messageId", Records.newSysId());
            message.add("conversationId", session.get("conversation"));
            message.add("taskId", session.get("task"));
            message.addProperty("sessionId", sessionId);
            message.addProperty("sendTime", System.currentTimeMillis());
            message.addProperty("serialNumber", serial);
        }
        // The client stores and compares sequences as text: numbered over all sessions and of one width, they keep their order.
        message.addProperty("sequence", String.format("%012d", server.records().query(MESSAGES, null).size() + 1));
        JsonObject row = new JsonObject();
        row.addProperty("session", sessionId);
        row.add("consumer_account", session.get("consumer_account"));
        row.add("conversation", session.get("conversation"));
        row.addProperty("serial", serial);
        row.add("message", message.deepCopy());
        server.records().insert(MESSAGES, row);
        return serial;
    }

    /**
     * {conversations: [{topicId, status, deviceType, messages newest first}]} of the consumer account's
     * sessions, the oldest first (as the client reads them); with lastMessageId only the messages before it.
     */
    private JsonObject conversations(String account, String lastMessageId) {
        Map<String, List<JsonObject>> byConversation = new LinkedHashMap<>();
        for (JsonObject row : server.records().query(MESSAGES, "consumer_account=" + account)) {
            byConversation.computeIfAbsent(Records.text(row.get("conversation")), c -> new ArrayList<>())
                    .add(row.getAsJsonObject("message"));
        }
        JsonArray conversations = new JsonArray();
        boolean before = lastMessageId == null;
        List<String> ids = new ArrayList<>(byConversation.keySet());
        for (int c = ids.size() - 1; c >= 0; c--) {
            List<JsonObject> list = byConversation.get(ids.get(c));
            JsonArray messages = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                if (before) {
                    messages.add(list.get(i));
                } else if (lastMessageId.equals(Records.text(list.get(i).get("messageId")))) {
                    before = true;
                }
            }
            if (messages.size() > 0) {
                JsonObject conversation = new JsonObject();
                conversation.addProperty("topicId", ids.get(c));
                conversation.addProperty("status", "IN-PROGRESS");
                conversation.addProperty("deviceType", "android");
                conversation.add("messages", messages);
                conversations.asList().add(0, conversation);
            }
        }
        JsonObject result = new JsonObject();
        result.add("conversations", conversations);
        return result;
    }
}
