/*
 * Callback contract through which homepage rows report a clicked action with an optional value, a
 * navigation route with parameters, or a redirection.
 */
package com.zennetec.mobilesky.ui.homepage;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Map;

public interface HomepageActionListener {

    /**
     * Shortcut for actions with no value; forwards with a null value.
     */
    default void onAction(ActionModel actionModel) {
        onActionClicked(actionModel, null);
    }

    void onActionClicked(ActionModel actionModel, String value);

    void onNavigate(String route, Map<String, Object> params);

    void onRedirect(Redirection redirection);
}
