/*
 * Base type for navigation targets: it stores the DestinationType fixed at construction, and its
 * static create overloads turn a tab model, a redirection, a static screen type or document data
 * into a destination, each by delegating to DestinationFactory. Which overload runs is decided at
 * compile time by the argument types and count.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core.destination;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.List;

public class DestinationScreen {

    /**
     * Set once by each subclass constructor; the parcel wrappers read and write it reflectively by
     * this field name, so renaming it breaks them without a compile error.
     */
    private final DestinationType destinationScreenType;

    DestinationScreen(DestinationType destinationScreenType) {
        this.destinationScreenType = destinationScreenType;
    }

    public static DestinationScreen create (@NonNull TabModel tabModel) {
        // Tab models go through DestinationFactory, which decides the concrete destination.
        return DestinationFactory.createTabDestination(tabModel);
    }

    @NonNull
    public DestinationType getDestinationScreenType() {
        return destinationScreenType;
    }

    /**
     * This and the three-argument document overload differ only in the first parameter's type, so
     * a call passing a bare null first does not compile; the caller must give that argument a
     * type.
     */
    public static DestinationScreen create(@NonNull Redirection redirection,
                                           @Nullable List<ParamValue<?>> filledParamValues,
                                           @Nullable String previousDocumentId) {
        return DestinationFactory.createRedirectionDestination(redirection, filledParamValues, previousDocumentId);
    }

    /**
     * Narrower return type than the tab and redirection overloads, so callers get a
     * StaticDestinationScreen without a cast.
     */
    public static StaticDestinationScreen create(@NonNull StaticDestinationScreen.StaticScreenType type,
                                                 @Nullable Bundle args) {
        return DestinationFactory.createStaticDestination(type, args);
    }

    public static DocumentDestinationScreen create(@Nullable DocumentMetadata documentMetadata,
                                                   @Nullable List<ParamValue<?>> filledParamValues,
                                                   @Nullable String previousDocumentId) {
        return DestinationFactory.createDocumentDestination(documentMetadata, filledParamValues, previousDocumentId);
    }

    /**
     * Five arguments carry an itemId; the six-argument overload below instead carries a favoriteId
     * plus a server parameter value.
     */
    public static DocumentDestinationScreen create(@Nullable DocumentMetadata documentMetadata,
                                                   @Nullable List<ParamValue<?>> filledParamValues,
                                                   @Nullable String previousDocumentId,
                                                   @Nullable String itemId,
                                                   @Nullable String requestContext) {
        return DestinationFactory.createDocumentDestinationWithPaths(
                documentMetadata, filledParamValues, previousDocumentId, itemId, requestContext);
    }

    public static DocumentDestinationScreen create(@Nullable DocumentMetadata documentMetadata,
                                                   @Nullable List<ParamValue<?>> filledParamValues,
                                                   @Nullable String previousDocumentId,
                                                   @Nullable String favoriteId,
                                                   @Nullable String requestContext,
                                                   @Nullable ServerParamValue<?> serverParamValue) {
        return DestinationFactory.createDocumentDestinationWithParam(
                documentMetadata, filledParamValues, previousDocumentId, favoriteId, requestContext, serverParamValue);
    }

    public static DocumentDestinationScreen create(@Nullable DocumentMetadata documentMetadata, @NonNull FavoriteModel favoriteModel) {
        // No filled parameter values or previous document id are taken here; the favorite model
        // supplies the remaining inputs.
        return DestinationFactory.createFavoriteDocumentDestination(documentMetadata, favoriteModel);
    }
}
