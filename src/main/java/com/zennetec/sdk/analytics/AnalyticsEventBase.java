/*
 * Gives analytics senders a fluent event builder: newEvent starts an EventBuilder tied to this
 * object, callers add string properties, and send() hands the builder back to the subclass's
 * dispatch for delivery.
 */
package com.zennetec.sdk.analytics;

import java.util.HashMap;

public abstract class AnalyticsEventBase {

    public enum Timing {
        NOW
    }

    EventBuilder newEvent(String eventName, String eventType) {
        return new EventBuilder(eventName, eventType, this);
    }

    abstract void dispatch(AnalyticsEventBase.EventBuilder event);

    public static class EventBuilder {

        HashMap<String, String> properties = new HashMap<>();

        private final AnalyticsEventBase owner;

        String eventName;

        public EventBuilder(String eventName, String eventType, AnalyticsEventBase owner) {
            this.eventName = eventName;
            this.owner = owner;
            // The type is stored as an ordinary property, so a later addProperty("event.type",
            // ...) replaces it.
            properties.put("event.type", eventType);
        }

        EventBuilder addProperty(String name, String property) {
            properties.put(name, property);
            return this;
        }

        void send() {
            owner.dispatch(this);
        }
    }
}
