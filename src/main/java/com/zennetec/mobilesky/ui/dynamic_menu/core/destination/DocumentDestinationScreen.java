/*
 * Holds what is needed to open a document: its metadata plus optional filled parameter values,
 * previous document id, item id, favorite id, request context and filter conditions, all nullable.
 * Each constructor fills a different subset, leaves the rest null and sets type DOCUMENT. Getters
 * return the stored references.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core.destination;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DocumentDestinationScreen extends DestinationScreen {

    /**
     * Every field here is read and written by name in the parcel wrapper, so renaming one breaks
     * parceling without a compile error.
     */
    @Nullable
    private DocumentMetadata documentMetadata;
    @Nullable
    private List<ParamValue<?>> filledParamValues;
    @Nullable
    private String previousDocumentId;
    @Nullable
    private String itemId;
    @Nullable
    private String favoriteId;
    @Nullable
    private String requestContext;
    @Nullable
    private ArrayList<ListParamFilterValue> filterConditions;

    @SuppressWarnings("WeakerAccess") // Required for Parceler
    DocumentDestinationScreen() {
        super(DestinationType.DOCUMENT);
    }

    /**
     * itemId, favoriteId, requestContext and filterConditions stay null.
     */
    DocumentDestinationScreen(@Nullable DocumentMetadata documentMetadata, @Nullable List<ParamValue<?>> filledParamValues, @Nullable String previousDocumentId) {
        super(DestinationType.DOCUMENT);
        this.documentMetadata = documentMetadata;
        this.filledParamValues = filledParamValues;
        this.previousDocumentId = previousDocumentId;
    }

    /**
     * Id, filters and request context come from the favorite model; filled values are null and
     * previousDocumentId and itemId stay unset.
     */
    DocumentDestinationScreen(@Nullable DocumentMetadata documentMetadata, @NonNull FavoriteModel favoriteModel){
        super(DestinationType.DOCUMENT);
        this.documentMetadata = documentMetadata;
        this.filledParamValues = null;
        this.favoriteId = favoriteModel.getFavoriteId();
        this.filterConditions = favoriteModel.getFilterConditions();
        this.requestContext = favoriteModel.getStringDocumentContext();
    }
    /**
     * Parameter order puts serverParamValue between favoriteId and requestContext, unlike the
     * six-argument DestinationScreen.create.
     */
    DocumentDestinationScreen(@Nullable DocumentMetadata documentMetadata,
                              @Nullable List<ParamValue<?>> filledParamValues,
                              @Nullable String previousDocumentId,
                              @Nullable String favoriteId,
                              @Nullable ServerParamValue<?>  serverParamValue,
                              @Nullable String requestContext) {
        super(DestinationType.DOCUMENT);
        this.documentMetadata = documentMetadata;
        this.filledParamValues = filledParamValues;
        this.previousDocumentId = previousDocumentId;
        this.favoriteId = favoriteId;
        // Only the server value's filter list is kept; a null server value leaves no filter
        // conditions.
        this.filterConditions = serverParamValue == null ? null : serverParamValue.getListParamFilterValueArrayList();
        this.requestContext = requestContext;
    }

    DocumentDestinationScreen(@Nullable DocumentMetadata documentMetadata, @Nullable List<ParamValue<?>> filledParamValues,
                                     @Nullable String previousDocumentId, @Nullable String itemId,
                                     @Nullable String requestContext) {
        // Chains to the three-argument constructor, then adds itemId and requestContext;
        // favoriteId and filterConditions stay null.
        this(documentMetadata, filledParamValues, previousDocumentId);
        this.itemId = itemId;
        this.requestContext = requestContext;
    }

    @Nullable
    public List<ParamValue<?>> getFilledParamValues() {
        return filledParamValues;
    }

    @Nullable
    public DocumentMetadata getDocumentMetadata() {
        return documentMetadata;
    }

    @Nullable
    public String getPreviousDocumentId() {
        return previousDocumentId;
    }


    @Nullable
    public String getItemId() {
        return itemId;
    }

    @Nullable
    public String getFavoriteId() {
        return favoriteId;
    }

    @Nullable
    public String getRequestContext() {
        return requestContext;
    }

    @Nullable
    public ArrayList<ListParamFilterValue> getFilterCondition() {
        return filterConditions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        DocumentDestinationScreen that = (DocumentDestinationScreen) o;
        return Objects.equals(documentMetadata, that.documentMetadata) &&
                Objects.equals(filledParamValues, that.filledParamValues) &&
                Objects.equals(previousDocumentId, that.previousDocumentId) &&
                Objects.equals(itemId, that.itemId) &&
                Objects.equals(favoriteId, that.favoriteId) &&
                Objects.equals(filterConditions, that.filterConditions) &&
                Objects.equals(requestContext, that.requestContext);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), documentMetadata, filledParamValues, previousDocumentId, itemId, favoriteId, filterConditions, requestContext);
    }
}
