/*
 * Lists the template kinds, maps each one to its JSON name for Gson through SerializedName, and
 * records the model class that represents it. The parcel converters call getClassOf to choose a
 * class loader when reading a template back. Parcels store the constant name from Enum.name, not
 * the JSON name.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.chart.ChartTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource.SearchTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel;

/**
 * Various types that template will be.
 *
 * <p>
 * Each template type holds the template model class used for it.
 */
public enum TemplateType {
    /**
     * UNKNOWN has no SerializedName, so Gson matches it only by its constant name; it maps to the
     * base model class.
     */
    UNKNOWN(BaseTemplateModel.class),
    /**
     * MASTER_DETAILS and LIST both map to ListTemplateModel, so the model class alone does not
     * tell the two types apart.
     */
    @SerializedName("MasterDetail") MASTER_DETAILS(ListTemplateModel.class),
    @SerializedName("ActivityStream") ACTIVITY_STREAM(ActivityStreamTemplateModel.class),
    @SerializedName("Cells") CELLS(CellsTemplateModel.class),
    @SerializedName("Redirections") REDIRECTIONS(RedirectionsTemplateModel.class),
    @SerializedName("Map") MAP(MapTemplateModel.class),
    /**
     * The JSON name Browser maps to the URL constant.
     */
    @SerializedName("Browser") URL(UrlTemplateModel.class),
    @SerializedName("Calendar") CALENDAR(CalendarTemplateModel.class),
    @SerializedName("List") LIST(ListTemplateModel.class),
    @SerializedName("Search") SEARCH(SearchTemplateModel.class),
    /**
     * SGVTemplateModel.updateItem sends items of a FORM template through updateItemInForm.
     */
    @SerializedName("Form") FORM(FormScreenTemplateModel.class),
    @SerializedName("Chart") CHART(ChartTemplateModel.class),
    @SerializedName("Parameter") PARAMETER(ParameterTemplateModel.class);

    /**
     * Set once by the constructor for each constant.
     */
    private Class<? extends BaseTemplateModel> classOf;

    TemplateType(Class<? extends BaseTemplateModel> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends BaseTemplateModel> getClassOf() {
        return classOf;
    }
}
