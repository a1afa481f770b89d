package com.zennetec.analytics;

enum EventType {
    TouchEvent, ScrollEvent, PageLoadEvent, AppLifeCycleEvent, ClickEvent, ActivityLifeCycleEvent, NetworkEvent, CustomEvent
}
