/*
 * Describes one report as Gson reads it: display data, document metadata, and a unified metadata
 * block whose form defines the report's parameters. getParams and hasParams reach through
 * UnifiedDocumentsMetadata to the fields of the form's first section, so the parameter list is
 * never null. getDocumentMetadata gives the first entry of the document list.
 */
package com.zennetec.sdk.rest.models.application.report;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.ArrayList;
import java.util.List;

public class ReportModel {

    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Description")
    private String description;

    @SerializedName("Ordinal")
    private int ordinal;

    @SerializedName("DocumentsMetadata")
    private List<DocumentMetadata> documentMetadata;

    @SerializedName("UnifiedDocumentsMetadata")
    private UnifiedDocumentsMetadata unifiedDocumentsMetadata;

    @SerializedName("Icon")
    private IconModel iconModel;

    /**
     * Gson uses the implicit no-argument constructor, so the initializer runs and a missing key
     * leaves this true.
     */
    @SerializedName("IsOfflineSupported")
    private boolean isOfflineSupported = true;

    @SerializedName("UpdateId")
    private String updateId;

    @SerializedName("IsHidden")
    boolean isHidden;

    public String getDescription() {
        return description;
    }

    public DocumentMetadata getDocumentMetadata() {
        // Requires a non-null, non-empty list; the first entry is taken as the report's document.
        return documentMetadata.get(0);
    }

    public List<DocumentMetadata> getDocumentMetadataList() {
        return documentMetadata;
    }

    public IconModel getIconModel() {
        return iconModel;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public List<ParamFieldModel> getParams() {
        // Requires unifiedDocumentsMetadata to be set, and hasParams, which calls this, has the
        // same requirement.
        return unifiedDocumentsMetadata.getParamFields();
    }

    public UnifiedDocumentsMetadata getUnifiedDocumentsMetadata() {
        return unifiedDocumentsMetadata;
    }

    public String getUpdateId() {
        return updateId;
    }

    public boolean hasDescription() {
        // TextUtils.isEmpty is true for both null and "", so either counts as no description.
        return !TextUtils.isEmpty(description);
    }

    public boolean hasParams() {
        return !getParams().isEmpty();
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isOfflineSupported() {
        return isOfflineSupported;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing ReportModel.
     */
    public class UnifiedDocumentsMetadata {
        @SerializedName("IsPaginationSupport")
        private boolean isPaginationSupport;

        @SerializedName("Form")
        private ParamFormNetworkModel paramFormNetworkModel;

        public ParamFormNetworkModel getFormNetworkModel() {
            return paramFormNetworkModel;
        }

        public List<ParamFieldModel> getParamFields() {
            List<ParamFieldModel> paramFieldModels = new ArrayList<>();
            // Only the fields of the first form section are used.
            if (paramFormNetworkModel != null
                    && paramFormNetworkModel.getSections() != null
                    && !paramFormNetworkModel.getSections().isEmpty()
                    && paramFormNetworkModel.getSections().get(0).getFields() != null) {
                // Returns the section's own list, not a copy, so changes to it reach the model.
                // Every other case gets a new empty list.
                return paramFormNetworkModel.getSections().get(0).getFields();
            }
            return paramFieldModels;
        }

        public boolean isPaginationSupport() {
            return isPaginationSupport;
        }
    }
}
