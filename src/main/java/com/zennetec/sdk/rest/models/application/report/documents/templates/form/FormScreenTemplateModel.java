/*
 * Holds a form screen: embedded templates with their document metadata, plus header, context JSON,
 * redirection, record info, segmented control, a timestamp and a master item id. Gson fills the
 * annotated fields from JSON. The five-argument constructor instead builds a FORM model in code
 * and takes the header and buttons from the embedded CELLS templates. getTimestamp folds in the
 * timestamps of embedded templates. The parcel wrapper in this package reads and writes the
 * package-private fields directly.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form;

import android.text.Html;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.ActionHeader;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.utils.Timestamped;

import java.util.List;
import java.util.Objects;

public class FormScreenTemplateModel extends BaseTemplateModel implements Timestamped {

    /**
     * Gson reads each annotated field from the JSON key named in its annotation.
     */
    @SerializedName("FormTemplates")
    List<EmbeddedTemplate> embeddedTemplates;

    @SerializedName("FormTemplatesDocumentsMetadata")
    List<DocumentMetadata> embeddedTemplatesDocumentMetadata;

    @SerializedName("Header")
    ActionHeader actionHeader;

    @SerializedName("Context")
    JsonElement context;

    @SerializedName("NextRedirection")
    Redirection nextRedirection;

    @SerializedName("RecordInfo")
    RecordInfo recordInfo;

    @SerializedName("SegmentedControl")
    SegmentedControl segmentedControl;

    /**
     * timestamp and masterItemId have no JSON key annotation; they are set through setters
     * (masterItemId also by the constructor) and travel in the parcel.
     */
    long timestamp;

    String masterItemId;

    /**
     * Used by the parcel reader, which sets every field directly after creating the instance.
     */
    public FormScreenTemplateModel() {

    }

    public FormScreenTemplateModel(String name,
                                   String displayName,
                                   List<DocumentMetadata> embeddedTemplatesDocumentMetadata,
                                   List<EmbeddedTemplate> embeddedTemplates,
                                   String masterItemId) {
        // The same displayName is passed twice, and embeddedTemplatesDocumentMetadata is also
        // handed to the base class.
        super(name,
                displayName,
                TemplateType.FORM,
                displayName,
                null,
                false,
                false,
                true,
                embeddedTemplatesDocumentMetadata,
                null);

        this.embeddedTemplatesDocumentMetadata = embeddedTemplatesDocumentMetadata;
        this.embeddedTemplates = embeddedTemplates;
        this.masterItemId = masterItemId;

        // Header and buttons are searched separately: the header comes from the first CELLS
        // template that has one, the buttons from the first CELLS template whatever they are. For
        // [A: CELLS without header, B: CELLS with header h], actionHeader is built from h while
        // the buttons come from A.
        if (actionHeader == null) {
            setActionHeader();
        }

        // Take the buttons of the first cells template.
        if (embeddedTemplates != null) {
            for (EmbeddedTemplate embeddedTemplate : embeddedTemplates) {
                if (embeddedTemplate != null &&
                        embeddedTemplate.getTemplate() != null &&
                        embeddedTemplate.getTemplate().getType() == TemplateType.CELLS) {
                    setButtons(embeddedTemplate.getTemplate().getButtons());
                    break;
                }
            }
        }
    }

    private void setActionHeader() {
        if (embeddedTemplates != null) {
            for (EmbeddedTemplate embeddedTemplate : embeddedTemplates) {
                if (embeddedTemplate != null &&
                        embeddedTemplate.getTemplate() != null &&
                        embeddedTemplate.getTemplate().getType() == TemplateType.CELLS) {
                    CellsTemplateModel model = (CellsTemplateModel) embeddedTemplate.getTemplate();
                    if (model.getHeader() != null) {
                        // A CELLS template whose header is null is skipped and the search moves
                        // on; if none has one, actionHeader stays null.
                        this.actionHeader = new ActionHeader(model.getHeader());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a subclass instance never equals a FormScreenTemplateModel;
        // timestamp and masterItemId take no part in equality.
        if (o == null || FormScreenTemplateModel.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        FormScreenTemplateModel model = (FormScreenTemplateModel) o;
        return Objects.equals(nextRedirection, model.nextRedirection) &&
                Objects.equals(actionHeader, model.actionHeader) &&
                Objects.equals(embeddedTemplatesDocumentMetadata, model.embeddedTemplatesDocumentMetadata) &&
                Objects.equals(embeddedTemplates, model.embeddedTemplates) &&
                Objects.equals(context, model.context) &&
                Objects.equals(recordInfo, model.recordInfo) &&
                Objects.equals(segmentedControl, model.segmentedControl);
    }

    public ActionHeader getActionHeader() {
        return actionHeader;
    }

    public List<EmbeddedTemplate> getEmbeddedTemplates() {
        return embeddedTemplates;
    }

    public List<DocumentMetadata> getEmbeddedTemplatesDocumentMetadata() {
        return embeddedTemplatesDocumentMetadata;
    }

    public String getMasterItemId() {
        return masterItemId;
    }

    public Redirection getNextRedirection() {
        return nextRedirection;
    }

    public RecordInfo getRecordInfo() {
        return recordInfo;
    }

    public String getRequestContext() {
        if (context == null) {
            return null;
        }
        // The JSON text goes through Html.fromHtml with flags 0, so entities are decoded and tags
        // dropped; a context holding "a &amp; b" yields text containing a & b.
        return Html.fromHtml(context.toString(), 0).toString();
    }

    public SegmentedControl getSegmentedControl() {
        return segmentedControl;
    }

    // Newest of this model's timestamp and those of its timestamped embedded templates.
    @Override
    public long getTimestamp() {
        if (embeddedTemplates == null) {
            return this.timestamp;
        }
        // Starting from 0 means a template timestamp below zero never wins; for an own timestamp
        // of 100 and templates at 150 and 120, the result is 150.
        long highestTimestamp = 0L;
        for (EmbeddedTemplate embeddedTemplate : embeddedTemplates) {
            TemplateModel template = embeddedTemplate.getTemplate();
            if (template instanceof Timestamped) {
                highestTimestamp = Math.max(((Timestamped) template).getTimestamp(), highestTimestamp);
            }
        }
        return Math.max(highestTimestamp, this.timestamp);
    }

    public boolean hasHeader() {
        return !(actionHeader == null || actionHeader.isEmpty());
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, on top of the base hash, so equal models
        // hash alike.
        return Objects.hash(super.hashCode(),
                nextRedirection,
                actionHeader,
                embeddedTemplatesDocumentMetadata,
                embeddedTemplates,
                context,
                recordInfo,
                segmentedControl);
    }

    @Override
    public boolean isEmpty() {
        // The model counts as empty when it has no embedded templates and no non-empty header;
        // buttons, context and the other fields are ignored.
        return (embeddedTemplates == null || embeddedTemplates.isEmpty()) &&
                (actionHeader == null || actionHeader.isEmpty());
    }

    public void setMasterItemId(String masterItemId) {
        this.masterItemId = masterItemId;
    }

    @Override
    public void setTimestamp(long timestamp) {
        // Sets only this model's own value; getTimestamp may still report a newer embedded
        // template timestamp.
        this.timestamp = timestamp;
    }
}
