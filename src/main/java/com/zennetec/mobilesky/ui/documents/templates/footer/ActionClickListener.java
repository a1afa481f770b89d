/*
 * Callback through which a footer button passes its action model to a receiver when clicked.
 */
package com.zennetec.mobilesky.ui.documents.templates.footer;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

public interface ActionClickListener {
    void onActionClicked(ActionModel actionModel);
}
