/*
 * Models one item of a template group as Gson reads it: display data, flags, a tap action,
 * embedded content and three button lists, on top of the cells held by CellsItem. clone copies
 * every field reference from its source, so a clone shares its lists and models with the source.
 * Both swipe-side getters filter out null and hidden buttons through one helper. equals compares
 * every field of this class after the parent's check.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * An item of a template group, drawn by the item view named by its view id: its cells, the action
 * a tap runs, and what it embeds (a form, templates or a whole document).
 */
public class SGVItem extends CellsItem {
    @SerializedName("ViewId")
    String viewId;

    @SerializedName("DisplayValue")
    String displayValue;

    @SerializedName("Ordinal")
    int ordinal;

    /**
     * SGVGroup.hasDefault reads this to report whether any item in a group is marked default.
     */
    @SerializedName("IsDefault")
    boolean isDefault;

    @SerializedName("IsZombie")
    boolean isZombie;

    @SerializedName("Action")
    ActionModel actionModel;

    @SerializedName("EmbeddedForm")
    TemplateModel embeddedForm;

    @SerializedName("EmbeddedTemplates")
    List<EmbeddedTemplate> embeddedTemplates;

    @SerializedName("EmbeddedDocument")
    FullDocumentNetworkModel embeddedFullDocumentNetworkModel;

    @SerializedName("OverrideStyles")
    List<OverrideStyle> overrideStyles;

    @SerializedName("ClickedSignal")
    ClickedSignal clickedSignal;

    @SerializedName("Buttons")
    List<ActionButtonModel> buttons;

    @SerializedName("LeadingButtons")
    List<ActionButtonModel> leadingButtons;

    @SerializedName("TrailingButtons")
    List<ActionButtonModel> trailingButtons;

    public SGVItem() {
    }

    /**
     * Copies references only: lists such as buttons and embeddedTemplates, and models such as
     * actionModel, are shared with the source, so changing one in place changes both. super(item)
     * runs first with the same source.
     */
    protected SGVItem(SGVItem item) {
        super(item);
        this.viewId = item.viewId;
        this.displayValue = item.displayValue;
        this.ordinal = item.ordinal;
        this.isDefault = item.isDefault;
        this.isZombie = item.isZombie;
        this.actionModel = item.actionModel;
        this.embeddedForm = item.embeddedForm;
        this.embeddedTemplates = item.embeddedTemplates;
        this.embeddedFullDocumentNetworkModel = item.embeddedFullDocumentNetworkModel;
        this.overrideStyles = item.overrideStyles;
        this.clickedSignal = item.clickedSignal;
        this.buttons = item.buttons;
        this.leadingButtons = item.leadingButtons;
        this.trailingButtons = item.trailingButtons;
    }

    /**
     * A copy holding the same cells, action and embedded content.
     */
    @Override
    public SGVItem clone() {
        return new SGVItem(this);
    }

    /**
     * Unlike the visible getters, this returns the raw list, which may be null and may hold hidden
     * buttons.
     */
    public List<ActionButtonModel> getButtons() {
        return buttons;
    }

    /**
     * The swipe buttons of the leading (left) side that are not hidden; never null.
     */
    public List<ActionButtonModel> getVisibleLeadingButtons() {
        return visible(leadingButtons);
    }

    /**
     * The swipe buttons of the trailing (right) side that are not hidden; never null.
     */
    public List<ActionButtonModel> getVisibleTrailingButtons() {
        return visible(trailingButtons);
    }

    /**
     * Walks the list in order, skips null entries and buttons whose isHidden is true, and returns
     * a new list each time, empty when the input is null. Example: [A, hidden B, null, C] gives
     * [A, C].
     */
    private static List<ActionButtonModel> visible(List<ActionButtonModel> buttons) {
        List<ActionButtonModel> visible = new ArrayList<>();
        if (buttons != null) {
            for (ActionButtonModel button : buttons) {
                if (button != null && !button.isHidden()) {
                    visible.add(button);
                }
            }
        }
        return visible;
    }

    /**
     * True when one of the item's cells was changed offline.
     */
    public boolean isModifiedOffline() {
        // Stops at the first cell marked as modified offline and skips null cells; an item with no
        // cells gives false.
        for (Cell cell : getCells()) {
            if (cell != null && cell.isModifiedOffline()) {
                return true;
            }
        }
        return false;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getViewId() {
        return viewId;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isZombie() {
        return isZombie;
    }

    public ActionModel getActionModel() {
        return actionModel;
    }

    public ClickedSignal getClickedSignal() {
        return clickedSignal;
    }

    @Override
    public TemplateModel getEmbeddedForm() {
        return embeddedForm;
    }

    @Override
    public List<EmbeddedTemplate> getEmbeddedTemplates() {
        return embeddedTemplates;
    }

    public FullDocumentNetworkModel getEmbeddedFullDocumentNetworkModel() {
        return embeddedFullDocumentNetworkModel;
    }

    @Override
    public List<OverrideStyle> getOverrideStyles() {
        // A null list gives a new empty list that is not stored, so adding to the result does not
        // change the item.
        return overrideStyles == null ? new ArrayList<>() : overrideStyles;
    }

    /**
     * The item's embedded templates as a form screen titled with the template's title; null when
     * the item embeds none.
     */
    public FormScreenTemplateModel getEmbeddedFormScreen(String title, List<DocumentMetadata> metadata) {
        // An empty list counts as none, so no form screen is built for it.
        if (embeddedTemplates == null || embeddedTemplates.isEmpty()) {
            return null;
        }
        // The item's id goes in as both the first and the last argument, along with the caller's
        // title and metadata and the item's own embeddedTemplates list.
        return new FormScreenTemplateModel(getId(), title, metadata, embeddedTemplates, getId());
    }

    @Override
    public boolean equals(Object o) {
        // The cast below relies on the parent's equals having already returned false for any
        // object of another class.
        if (!super.equals(o)) return false;
        SGVItem sgvItem = (SGVItem) o;
        return ordinal == sgvItem.ordinal && isDefault == sgvItem.isDefault && isZombie == sgvItem.isZombie
                && Objects.equals(viewId, sgvItem.viewId) && Objects.equals(actionModel, sgvItem.actionModel)
                && Objects.equals(displayValue, sgvItem.displayValue)
                && Objects.equals(clickedSignal, sgvItem.clickedSignal)
                && Objects.equals(embeddedForm, sgvItem.embeddedForm)
                && Objects.equals(embeddedTemplates, sgvItem.embeddedTemplates)
                && Objects.equals(embeddedFullDocumentNetworkModel, sgvItem.embeddedFullDocumentNetworkModel)
                && Objects.equals(overrideStyles, sgvItem.overrideStyles) && Objects.equals(buttons, sgvItem.buttons)
                && Objects.equals(leadingButtons, sgvItem.leadingButtons)
                && Objects.equals(trailingButtons, sgvItem.trailingButtons);
    }

    @Override
    public int hashCode() {
        // displayValue is left out of the hash although equals compares it. Equal items still get
        // equal hashes; items that differ only in displayValue share a hash.
        return Objects.hash(super.hashCode(), viewId, ordinal, isDefault, isZombie, actionModel, embeddedForm,
                embeddedTemplates, embeddedFullDocumentNetworkModel, overrideStyles, buttons, leadingButtons, trailingButtons);
    }
}
