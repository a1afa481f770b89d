// Stand-in for the remote instance (a host, not served here): the user's notification preferences,
// read and written by ServiceGraphApi.getNotificationChannelPreferences, updateNotificationChannel,
// getNotificationCategories, getNotificationCategoryPreferences and updateNotificationPreference
// (sdk NotificationSettingsRepository: settings -> notification settings and a category's preferences).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * A channel is a record of "sys_notification_channel" (name, active, readonly) held per user
 * ("user": sys_id); a category one of "sys_notification_category" (name); a notification one of
 * "sysevent_email_action" (name, category, digestable). The user's choice for a notification on
 * a channel is a record of "sys_notification_preference" (user, notification, channel, active);
 * without one the notification is on.
 * GET /api/now/v1/notification/preference/channel: {channels, enable_notifications}.
 * POST /api/now/v1/notification/preference/channel {channel: {sys_id, active}}: sets the channel.
 * GET /api/now/v1/notification/preference/category: {categories: [{name, sys_id, table}]}.
 * GET /api/now/v1/notification/preference?category=: {preferences: [{category, name, notification,
 * records (one per channel), type}]}; 404 for an unknown category.
 * POST /api/now/v1/notification/preference {preference: {notification_id, channel_id, active}}:
 * stores the choice; {sys_id, active, records}. 404 for an unknown notification or channel.
 */
final class NotificationPreferenceHandler {

    static final String CHANNELS = "sys_notification_channel";
    static final String CATEGORIES = "sys_notification_category";
    static final String NOTIFICATIONS = "sysevent_email_action";
    static final String PREFERENCES = "sys_notification_preference";

    private final InstanceServer server;

    NotificationPreferenceHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/v1/notification/preference/channel", false, this::channels);
        server.route("POST", "api/now/v1/notification/preference/channel", false, this::setChannel);
        server.route("GET", "api/now/v1/notification/preference/category", false, this::categories);
        server.route("GET", "api/now/v1/notification/preference", false, this::preferences);
        server.route("POST", "api/now/v1/notification/preference", false, this::setPreference);
    }

    private void channels(Exchange exchange) throws IOException {
        JsonArray channels = new JsonArray();
        boolean anyActive = false;
        for (JsonObject record : server.records().query(CHANNELS, "user=" + exchange.userId)) {
            channels.add(channel(record));
            anyActive |= flag(record, "active", false);
        }
        JsonObject answer = new JsonObject();
        answer.add("channels", channels);
        answer.addProperty("enable_notifications", anyActive);
        exchange.sendResult(200, answer);
    }

    private void setChannel(Exchange exchange) throws IOException {
        JsonObject body = exchange.json().getAsJsonObject().getAsJsonObject("channel");
        String sysId = Records.text(body.get("sys_id"));
        JsonObject record = server.records().get(CHANNELS, sysId);
        if (record == null || !exchange.userId.equals(Records.text(record.get("user")))) {
            exchange.sendError(404, "No channel " + sysId);
            return;
        }
        if (flag(record, "readonly", false)) {
            exchange.sendError(403, "The channel is read only");
            return;
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("active", String.valueOf(body.get("active").getAsBoolean()));
        server.records().update(CHANNELS, sysId, fields);
        exchange.sendEmpty(200);
    }

    private void categories(Exchange exchange) throws IOException {
        JsonArray categories = new JsonArray();
        for (JsonObject record : server.records().query(CATEGORIES, null)) {
            categories.add(category(record));
        }
        JsonObject answer = new JsonObject();
        answer.add("categories", categories);
        exchange.sendResult(200, answer);
    }

    private void preferences(Exchange exchange) throws IOException {
        JsonObject category = server.records().get(CATEGORIES, String.valueOf(exchange.param("category")));
        if (category == null) {
            exchange.sendError(404, "No category " + exchange.param("category"));
            return;
        }
        JsonArray preferences = new JsonArray();
        for (JsonObject notification : server.records().query(NOTIFICATIONS, "category=" + Records.text(category.get("sys_id")))) {
            JsonObject preference = new JsonObject();
            preference.add("category", category(category));
            preference.add("name", notification.get("name"));
            JsonObject about = new JsonObject();
            about.addProperty("digestable", flag(notification, "digestable", false));
            about.add("sys_id", notification.get("sys_id"));
            about.addProperty("table", NOTIFICATIONS);
            preference.add("notification", about);
            preference.add("records", records(exchange.userId, Records.text(notification.get("sys_id"))));
            preference.addProperty("type", "notification");
            preferences.add(preference);
        }
        JsonObject answer = new JsonObject();
        answer.add("preferences", preferences);
        exchange.sendResult(200, answer);
    }

    private void setPreference(Exchange exchange) throws IOException {
        JsonObject body = exchange.json().getAsJsonObject().getAsJsonObject("preference");
        String notificationId = Records.text(body.get("notification_id"));
        String channelId = Records.text(body.get("channel_id"));
        JsonObject notification = server.records().get(NOTIFICATIONS, notificationId);
        JsonObject channel = channelId == null ? null : server.records().get(CHANNELS, channelId);
        if (notification == null || channel == null || !exchange.userId.equals(Records.text(channel.get("user")))) {
            exchange.sendError(404, "No notification " + notificationId + " on channel " + channelId);
            return;
        }
        String query = "user=" + exchange.userId + "^notification=" + notificationId + "^channel=" + channelId;
        JsonObject choice = server.records().first(PREFERENCES, query);
        JsonObject fields = new JsonObject();
        fields.addProperty("active", String.valueOf(body.get("active").getAsBoolean()));
        if (choice == null) {
            fields.addProperty("user", exchange.userId);
            fields.addProperty("notification", notificationId);
            fields.addProperty("channel", channelId);
            server.records().insert(PREFERENCES, fields);
        } else {
            server.records().update(PREFERENCES, Records.text(choice.get("sys_id")), fields);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("sys_id", notificationId);
        answer.addProperty("active", body.get("active").getAsBoolean());
        answer.add("records", records(exchange.userId, notificationId));
        exchange.sendResult(200, answer);
    }

    /** The user's choice for the notification on each of the user's channels. */
    private JsonArray records(String userId, String notificationId) {
        JsonArray records = new JsonArray();
        for (JsonObject channel : server.records().query(CHANNELS, "user=" + userId)) {
            String channelId = Records.text(channel.get("sys_id"));
            JsonObject choice = server.records().first(PREFERENCES,
                    "user=" + userId + "^notification=" + notificationId + "^channel=" + channelId);
            boolean active = choice == null || flag(choice, "active", true);
            JsonObject record = new JsonObject();
            record.addProperty("active", active);
            record.add("channel", channel(channel));
            record.addProperty("logical_active", active && flag(channel, "active", false));
            record.addProperty("readonly", flag(channel, "readonly", false));
            record.addProperty("readonly_reason", "");
            if (choice != null) {
                record.add("sys_id", choice.get("sys_id"));
            }
            record.addProperty("table", PREFERENCES);
            records.add(record);
        }
        return records;
    }

    private static JsonObject channel(JsonObject record) {
        JsonObject channel = new JsonObject();
        channel.add("sys_id", record.get("sys_id"));
        channel.add("name", record.get("name"));
        channel.addProperty("active", flag(record, "active", false));
        channel.addProperty("logical_active", flag(record, "active", false));
        channel.addProperty("readonly", flag(record, "readonly", false));
        channel.addProperty("table", CHANNELS);
        return channel;
    }

    private static JsonObject category(JsonObject record) {
        JsonObject category = new JsonObject();
        category.add("name", record.get("name"));
        category.add("sys_id", record.get("sys_id"));
        category.addProperty("table", CATEGORIES);
        return category;
    }

    private static boolean flag(JsonObject record, String field, boolean otherwise) {
        String value = Records.text(record.get(field));
        return value == null ? otherwise : Boolean.parseBoolean(value);
    }
}
