/*
 * Holds the data for a REDIRECTION destination: the redirection, optional parameter values and a
 * previous document id, plus the tab model when it is built from a screen tab. Both narrower
 * constructors chain into the three-argument one, which sets the destination type.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core.destination;

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.List;

public class RedirectionDestinationScreen extends DestinationScreen {
    private Redirection redirection;
    private List<ParamValue<?>> paramValues;
    private String previousDocumentId;
    /**
     * Set only by the ScreenTabModel constructor; it stays null for destinations built from a bare
     * redirection.
     */
    private ScreenTabModel screenTabModel;

    RedirectionDestinationScreen(Redirection redirection, String previousDocumentId) {
        this(redirection, null, previousDocumentId);
    }

    public List<ParamValue<?>> getParamValues() {
        return paramValues;
    }

    public Redirection getRedirection() {
        return redirection;
    }

    public ScreenTabModel getScreenTabModel() {
        return screenTabModel;
    }

    public String getPreviousDocumentId() {
        return previousDocumentId;
    }

    RedirectionDestinationScreen(Redirection redirection, List<ParamValue<?>> paramValues, String previousDocumentId) {
        super(DestinationType.REDIRECTION);
        this.redirection = redirection;
        this.paramValues = paramValues;
        this.previousDocumentId = previousDocumentId;
    }


    RedirectionDestinationScreen(ScreenTabModel screenTabModel, String previousDocumentId) {
        // The chained call has to come first, so the tab is stored after the redirection fields;
        // paramValues stays null on this path.
        this(screenTabModel.getRedirection(), previousDocumentId );
        this.screenTabModel = screenTabModel;
    }
}
