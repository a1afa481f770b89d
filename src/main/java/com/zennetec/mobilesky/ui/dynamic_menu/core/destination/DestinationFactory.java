/*
 * Builds the destination objects that say where menu navigation leads. A tab model is mapped by
 * its type to an ALP, redirection or static screen. The other static methods wrap a redirection, a
 * document (plain, favorite, or with display paths and an image parameter) or a static screen type
 * with its arguments. Every method is a package-private static that keeps no state between calls,
 * so only code in this package can create destinations this way.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core.destination;

import android.os.Bundle;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.List;

public class DestinationFactory {

    /**
     * Chooses the destination class from tab.getType(). The casts in the ALP and SCREEN cases rely
     * on the type matching the runtime class, and throw ClassCastException if it does not. Any
     * type not listed falls through to a plain UNSUPPORTED destination.
     */
    static DestinationScreen createTabDestination(TabModel tab) {

        switch (tab.getType()) {
            case ALP:
                AlpTabModel alp = (AlpTabModel) tab;
                // Only the ALP's id is carried forward; the rest of the tab model is not kept.
                return new AlpDestinationScreen(alp.getAlp().getId());

            case SCREEN:
                ScreenTabModel m = (ScreenTabModel) tab;
                // Goes through the ScreenTabModel constructor, which takes the tab's redirection
                // and keeps the tab itself. Parameter values and the previous document id stay
                // null.
                return new RedirectionDestinationScreen(m, null);

            case APPLICATIONS:
                // The static tab types share one class and differ only by the StaticScreenType
                // enum; none of them gets arguments here.
                return new StaticDestinationScreen(StaticDestinationScreen.StaticScreenType.APPLICATIONS, null);

            case NOTIFICATIONS:
                return new StaticDestinationScreen(StaticDestinationScreen.StaticScreenType.NOTIFICATIONS, null);

            case SETTINGS:
                return new StaticDestinationScreen(StaticDestinationScreen.StaticScreenType.SETTINGS, null);

            case SGV_MOCK_LIST:
                return new StaticDestinationScreen(StaticDestinationScreen.StaticScreenType.SGV_MOCK_LIST, null);
            case FAVORITES:
                return new StaticDestinationScreen(StaticDestinationScreen.StaticScreenType.FAVORITES, null);

            default:
                return new DestinationScreen(DestinationType.UNSUPPORTED);
        }
    }

    static DestinationScreen createRedirectionDestination(Redirection redirection, List<ParamValue<?>> paramValues, String previousDocumentId) {
        return new RedirectionDestinationScreen(redirection, paramValues,previousDocumentId);
    }

    /**
     * A favorite destination carries the favorite model in place of parameter values and a
     * previous document id.
     */
    static DocumentDestinationScreen createFavoriteDocumentDestination(DocumentMetadata document, FavoriteModel favorite) {
        return new DocumentDestinationScreen(document, favorite);
    }

    static DocumentDestinationScreen createDocumentDestination(DocumentMetadata document, List<ParamValue<?>> paramValues, String previousDocumentId) {
        return new DocumentDestinationScreen(document, paramValues, previousDocumentId);
    }

    static DocumentDestinationScreen createDocumentDestinationWithPaths(DocumentMetadata document, List<ParamValue<?>> paramValues,
                                                                        String displayAttributePath, String itemChannelPath, String displayAttributeTitle) {
        return new DocumentDestinationScreen(document, paramValues, displayAttributePath, itemChannelPath,displayAttributeTitle);
    }

    static DocumentDestinationScreen createDocumentDestinationWithParam(DocumentMetadata document, List<ParamValue<?>> paramValues,
                                                                        String displayAttributePath, String itemChannelPath,
                                                                        String displayAttributeTitle, ServerParamValue<?> listTileImage) {
        // The constructor takes listTileImage before displayAttributeTitle, which is the opposite
        // of this method's parameter order, so keep the two apart when editing this call.
        return new DocumentDestinationScreen(document, paramValues,
            displayAttributePath, itemChannelPath, listTileImage, displayAttributeTitle);
    }

    static StaticDestinationScreen createStaticDestination(StaticDestinationScreen.StaticScreenType type, Bundle args) {
        return new StaticDestinationScreen(type, args);
    }
}
