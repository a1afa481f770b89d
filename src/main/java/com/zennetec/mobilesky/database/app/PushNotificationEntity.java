/*
 * Models a push notification built from a flat string map, with nested JSON values decoded by Gson
 * into Redirection, Aps, Layout, a list of Actions and a raw JsonObject. build fills the fields
 * from fixed map keys, and parse failures for aps, layout and data leave those fields null rather
 * than failing. hasValidData then decides whether the result can be used: it needs a message, a
 * destination, and either no layout or one with at least one labelled detail. Equality and hashing
 * depend only on notificationId, and the nested types carry the JSON names that Gson maps.
 */
package com.zennetec.mobilesky.database.app;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.zennetec.sdk.rest.bodies.ContextRecord;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.mobilesky.ErrorLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PushNotificationEntity {

    public Redirection redirection;

    public Aps aps;

    public String link;
    public String message;
    /**
     * New entities count as unread until this is set otherwise.
     */
    public boolean isUnread = true;

    public Layout layout;

    public String screenId;
    public String pushId;
    public String instanceId;
    public String instanceName;

    /**
     * Private, so callers use getActions; the parcel wrapper reaches it by reflection through this
     * exact name.
     */
    private List<Actions> actions;

    public int notificationId;

    public long dateReceived;

    public JsonObject data;

    public String type;

    /**
     * Reads each value from the map by a fixed, case-sensitive key; keys mix styles
     * ("instance_id", "Redirection", "ScreenId"), so each must match the sender exactly or the
     * field stays null.
     */
    public static PushNotificationEntity build(Map<String, String> push, Gson gson, Long dateReceived) {
        PushNotificationEntity notification = new PushNotificationEntity();
        notification.instanceId = push.get("instance_id");
        notification.instanceName = push.get("instance_name");
        notification.message = push.get("message");
        String redirectionJson = push.get("Redirection");
        if (redirectionJson != null) {
            notification.redirection = Redirection.fromJson(redirectionJson);
        }
        notification.link = push.get("Link");
        notification.layout = Layout.build(gson, push.get("Layout"));
        notification.aps = PushNotificationEntity.fromJson(gson, push.get("aps"), Aps.class);
        // A null dateReceived falls back to the current time in epoch milliseconds.
        notification.dateReceived = dateReceived != null ? dateReceived : new Date().getTime();
        notification.screenId = push.get("ScreenId");
        notification.pushId = push.get("PushId");

        String actionsJson = push.get("Actions");
        if (actionsJson != null) {
            // A TypeToken is needed because a plain class literal cannot carry the element type of
            // a generic list.
            Type actionsListType = new TypeToken<ArrayList<Actions>>(){}.getType();
            // This parse is not wrapped like the others, so a malformed Actions value lets Gson's
            // exception leave build.
            notification.actions = gson.fromJson(actionsJson, actionsListType);
        }
        notification.type = push.get("type");
        String data = push.get("data");
        notification.data = PushNotificationEntity.fromJson(gson, data, JsonObject.class);


        return notification;
    }

    /**
     * Returns null when str is null or Gson rejects it; JsonSyntaxException extends
     * JsonParseException, so malformed text is logged here instead of thrown.
     */
    private static <T> T fromJson(Gson gson, String str, Class<T> type) {
        T obj = null;

        if (str != null) {
            try {
                obj = gson.fromJson(str, type);
            } catch (JsonParseException exception) {
                ErrorLogger.error("Error parsing JSON PushNotificationEntity::fromJson");
            }
        }

        return obj;
    }

    private boolean isValidRedirection() {
        // A redirection counts only if it names a destination document or a destination alp id.
        return this.redirection != null && (this.redirection.getDestinationDocumentId() != null || this.redirection.getDestinationAlpId() != null);
    }

    /**
     * Example: a message with a link and no layout passes; the same message with a layout whose
     * four details all lack labels fails.
     */
    public boolean hasValidData() {
        return message != null &&
                (isValidRedirection() || link != null) &&
                (layout == null || layout.isValid());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || PushNotificationEntity.class != obj.getClass()) return false;

        PushNotificationEntity that = (PushNotificationEntity) obj;

        // Only notificationId is compared, so two entities with the default id 0 are equal
        // whatever else they hold.
        return notificationId == that.notificationId;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, because both rely on notificationId alone.
        return notificationId;
    }

    public List<Actions> getActions() {
        // When actions is null, each call returns a new empty list, so adding to it does not
        // change the entity.
        return actions != null ? actions : new ArrayList<>();
    }

    public String getScheduledDownloadToken() {
        if (data == null) return null;
        JsonElement object = data.get("token");
        // A missing "token" key or a JSON null both give null.
        return object != null && !object.isJsonNull() ?  object.getAsString() : null;
    }

    public String getSound() {
        return aps == null ? null : aps.sound;
    }

    public static class Aps {
        @SerializedName("sound")
        public String sound;

        /**
         * No annotation, so Gson maps it by its field name "category".
         */
        public String category;
    }

    public static class Layout {
        @SerializedName("Identifier")
        public Details identifier;

        @SerializedName("Description")
        public Details description;

        @SerializedName("AdditionalInfo")
        public Details additionalInfo;

        @SerializedName("Status")
        public Details status;

        public static class Details {
            @SerializedName("Label")
            public String label;

            @SerializedName("Style")
            public Style style;

            public static class Style {
                @SerializedName("font_color")
                public String fontColor;

                @SerializedName("background_color")
                public String backgroundColor;
            }

            public boolean isValid() {
                return label != null;
            }
        }

        /**
         * First tries a direct mapping; if that throws, falls back to reading the object key by
         * key. Example: {"Status":"Open"} fails direct mapping because Status is a string, and the
         * fallback sets status.label to "Open".
         */
        private static Layout build(Gson gson, String layoutJson) {
            if (layoutJson == null) {
                return null;
            }

            Layout newLayout = fromJson(gson, layoutJson, Layout.class);
            if (newLayout != null) {
                return newLayout;
            }

            JsonObject jsonObject;
            try {
                // The fallback parses the text as a generic object; text that is not valid JSON
                // yields null.
                jsonObject = gson.fromJson(layoutJson, JsonObject.class);
            } catch (JsonSyntaxException ex) {
                return null;
            }
            // Gson can return null for some inputs, such as a JSON null literal, so this is
            // checked separately from the exception.
            if (jsonObject == null) {
                return null;
            }

            newLayout = new Layout();

            Set<String> keys = jsonObject.keySet();
            for (String key : keys) {
                Details content = new Details();
                JsonElement detailsJsonElement = jsonObject.get(key);

                // A nested value is parsed as Details, a plain value becomes the label
                if (detailsJsonElement.isJsonObject()) {
                    // A nested object that fails to parse leaves content null, and that null is
                    // stored in the matching slot.
                    content = fromJson(gson, detailsJsonElement.toString(), Details.class);
                } else if (detailsJsonElement.isJsonPrimitive()) {
                    content.label = detailsJsonElement.getAsString();
                }

                // Only these four names are kept; any other key is parsed and then dropped.
                switch (key) {
                    case "Identifier":
                        newLayout.identifier = content;
                        break;
                    case "Description":
                        newLayout.description = content;
                        break;
                    case "AdditionalInfo":
                        newLayout.additionalInfo = content;
                        break;
                    case "Status":
                        newLayout.status = content;
                        break;
                }
            }

            return newLayout;
        }

        // An empty layout is valid; otherwise at least one of its details must be valid
        public boolean isValid() {
            // Example: a layout whose status has a null label and whose other slots are null is
            // invalid, because it is neither empty nor holds a labelled detail.
            return (status == null && identifier == null && description == null && additionalInfo == null) ||
                    (status != null && status.isValid()) || (identifier != null && identifier.isValid()) ||
                    (description != null && description.isValid()) || (additionalInfo != null && additionalInfo.isValid());
        }
    }

    public static class Actions {

        @SerializedName("Context")
        public ContextRecord context;

        @SerializedName("ButtonAction")
        public ActionModel actionModel;

        @SerializedName("Label")
        public String label;

        /**
         * A Boolean rather than a boolean so that an absent "Foreground" stays null, which the
         * parcel wrapper keeps through its presence flag.
         */
        @SerializedName("Foreground")
        public Boolean foreground;

        @SerializedName("PlaceHolderText")
        public String placeHolderText;

        @SerializedName("PushActionId")
        public String pushActionId;

        @SerializedName("ActionType")
        public String type;

        @SerializedName("ResponseType")
        public String responseType;
    }
}
