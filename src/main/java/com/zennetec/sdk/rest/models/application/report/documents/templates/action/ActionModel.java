package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.zennetec.sdk.rest.models.actions.OfflineScript;

import java.util.List;

/**
 * The common view of an action of any ActionType.
 */
public interface ActionModel {

    ActionType getType();

    boolean isAvailableOffline();

    boolean isEmpty();

    List<OfflineScript> getOfflineScripts();
}
