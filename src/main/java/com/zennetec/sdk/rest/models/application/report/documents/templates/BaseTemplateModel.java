/*
 * Holds a report template's identity, title, type, action buttons, filter and favorite flags,
 * embedded document metadata and parameter documents, filled by Gson through the SerializedName
 * keys or by the constructors. BaseTemplateModel$$Parcelable sets the package-private fields
 * directly. clone sends the whole model through a Parcel with TemplateModelConverter to get an
 * independent copy. equals and hashCode are built from the same getters, so two models that
 * compare equal also hash alike.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BaseTemplateModel implements TemplateModel {

    @SerializedName("Id")
    String id;

    @SerializedName("Name")
    String name;

    @SerializedName("Type")
    TemplateType type;

    @SerializedName("Title")
    String title;

    @SerializedName("Buttons")
    List<ActionButtonModel> buttons;

    @SerializedName("ShouldRequestServerFilters")
    boolean shouldRequestServerFilters = true;

    @SerializedName("HideFilters")
    boolean hideFilters = false;

    @SerializedName("ShowFavorite")
    boolean showFavorites = false;

    @SerializedName("EmbeddedTemplatesDocumentsMetadata")
    public List<DocumentMetadata> embeddedTemplateDocumentMetadata;

    @SerializedName("ParameterDocuments")
    public Map<String, JsonElement> parameterTemplates;

    public interface TemplateListener {

        /**
         * Get called when a Template has been loaded.
         *
         * @param templateModel the template data
         */
        void onTemplateLoaded(final TemplateModel templateModel);
    }

    public BaseTemplateModel() {

    }

    /**
     * Copies the scalars and puts buttons, embedded metadata and parameter documents into new
     * containers, so adding to or removing from the copy leaves the source untouched while the
     * elements themselves stay shared. All three source collections must be non-null, because the
     * ArrayList and HashMap copy constructors throw NullPointerException on null.
     */
    protected BaseTemplateModel(BaseTemplateModel baseTemplateModel) {
        this.id = baseTemplateModel.id;
        this.name = baseTemplateModel.name;
        this.type = baseTemplateModel.type;
        this.title = baseTemplateModel.title;
        this.shouldRequestServerFilters = baseTemplateModel.shouldRequestServerFilters;
        this.hideFilters = baseTemplateModel.hideFilters;
        this.showFavorites = baseTemplateModel.showFavorites;
        this.buttons = new ArrayList<>(baseTemplateModel.buttons);
        this.embeddedTemplateDocumentMetadata = new ArrayList(baseTemplateModel.embeddedTemplateDocumentMetadata);
        this.parameterTemplates = new HashMap(baseTemplateModel.parameterTemplates);
    }

    /**
     * This constructor and the later one take the same values and differ only in where the buttons
     * list sits: here it comes before the three flags, in the other it comes after them.
     */
    public BaseTemplateModel(String id, String name, TemplateType type, String title,
                             List<ActionButtonModel> buttons, boolean shouldRequestServerFilters,
                             boolean hideFilters, boolean showFavorites,
                             List<DocumentMetadata> embeddedTemplateDocumentMetadata,
                             Map<String, JsonElement> parameterTemplates) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.title = title;
        this.buttons = buttons;
        this.shouldRequestServerFilters = shouldRequestServerFilters;
        this.hideFilters = hideFilters;
        this.showFavorites = showFavorites;
        this.embeddedTemplateDocumentMetadata = embeddedTemplateDocumentMetadata;
        this.parameterTemplates = parameterTemplates;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using instanceof rather than an exact class check lets a subclass instance compare equal
        // to a base model with the same values.
        if (!(o instanceof BaseTemplateModel)) return false;
        BaseTemplateModel that = (BaseTemplateModel) o;
        // The comparison goes through getType, so a null type and UNKNOWN count as the same.
        return getHideFilters() == that.getHideFilters() &&
                shouldShowFavorite() == that.shouldShowFavorite() &&
                getShouldRequestServerFilters() == that.getShouldRequestServerFilters() &&
                Objects.equals(getId(), that.getId()) &&
                Objects.equals(getName(), that.getName()) &&
                getType() == that.getType() &&
                Objects.equals(getTitle(), that.getTitle()) &&
                Objects.equals(getButtons(), that.getButtons()) &&
                Objects.equals(getEmbeddedTemplateDocumentMetadata(), that.getEmbeddedTemplateDocumentMetadata()) &&
                Objects.equals(getParameterDocuments(), that.getParameterDocuments());
    }

    @Override
    public int hashCode() {
        // Hashes the same getters that equals compares, keeping equal models on equal hashes; a
        // null type hashes as UNKNOWN for the same reason.
        return Objects.hash(getId(), getName(), getType(), getTitle(), getShouldRequestServerFilters(),
                getHideFilters(), shouldShowFavorite(), getButtons(), getEmbeddedTemplateDocumentMetadata(),
                getParameterDocuments());
    }

    @Override
    public List<ActionButtonModel> getButtons() {
        return buttons;
    }

    public List<DocumentMetadata> getEmbeddedTemplateDocumentMetadata() {
        return embeddedTemplateDocumentMetadata;
    }

    @Override
    public boolean getHideFilters() {
        return hideFilters;
    }

    /**
     * Get the ID of this Template.
     *
     * @return the template ID
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Map<String, JsonElement> getParameterDocuments() {
        return parameterTemplates;
    }

    public boolean getShouldRequestServerFilters() {
        return shouldRequestServerFilters;
    }

    /**
     * Get the Title of this Template.
     *
     * @return the template title
     */
    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Get the Type of this Template.
     *
     * @return the template type
     */
    @Override
    public TemplateType getType() {
        // A null type, as when the JSON has no Type key, is reported as UNKNOWN, so callers never
        // get null here.
        return type == null ? TemplateType.UNKNOWN : type;
    }

    /**
     * Checks if the model has data. By default, all TemplateModel are not empty.
     *
     * @return true if this TemplateModel objects contains data, else false.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * The setters for buttons and type are protected, so only subclasses and this package can
     * change them after construction, while any caller can set id and name.
     */
    protected void setButtons(List<ActionButtonModel> buttons) {
        this.buttons = buttons;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    protected void setType(TemplateType type) {
        this.type = type;
    }

    @Override
    public boolean shouldRequestServerFilters() {
        // Returns the same field as getShouldRequestServerFilters, which is the getter equals and
        // hashCode use; this name is the TemplateModel override.
        return shouldRequestServerFilters;
    }

    @Override
    public boolean shouldShowFavorite() {
        return showFavorites;
    }


    public BaseTemplateModel(String id, String name, TemplateType type, String title,
                             boolean shouldRequestServerFilters, boolean hideFilters,
                             boolean showFavorites, List<ActionButtonModel> buttons,
                             List<DocumentMetadata> embeddedTemplateDocumentMetadata,
                             Map<String, JsonElement> parameterTemplates) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.title = title;
        this.shouldRequestServerFilters = shouldRequestServerFilters;
        this.hideFilters = hideFilters;
        this.showFavorites = showFavorites;
        this.buttons = buttons;
        this.embeddedTemplateDocumentMetadata = embeddedTemplateDocumentMetadata;
        this.parameterTemplates = parameterTemplates;
    }

    /**
     * This method creates a deep clone of the TemplateModel
     * by writing it to a Parcel and reading it back.
     *
     * @return the deep clone of this object
     */
    @Override
    public TemplateModel clone() {
        TemplateModelConverter converter = new TemplateModelConverter();

        // The model is written with TemplateModelConverter and the raw bytes are taken out with
        // marshall, so the first parcel can be recycled before the copy is read.
        Parcel parcel = Parcel.obtain();
        converter.toParcel(this, parcel);

        byte[] byteArray = parcel.marshall();
        parcel.recycle();

        parcel = Parcel.obtain();
        // After unmarshall the data position sits at the end of the loaded bytes, so it is reset
        // to 0; otherwise the converter would read nothing.
        parcel.unmarshall(byteArray, 0, byteArray.length);
        parcel.setDataPosition(0);

        TemplateModel result = converter.fromParcel(parcel);
        parcel.recycle();

        return result;
    }
}
