/*
 * Parses one fixed filter-set JSON through the SDK's Gson into an SGFilterResponse and checks that
 * each filter condition becomes the model class its DisplayType selects, with the slider range,
 * the text operator and the category ids read in. A second test writes a FiltersModel holding a
 * JSON encryption context into an Android Parcel and reads it back through CREATOR. Robolectric
 * supplies the Parcel implementation.
 */
package com.zennetec.sdk.rest;

import com.zennetec.sdk.di.SdkModule;
import com.zennetec.sdk.di.GsonFactory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.JsonParser;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DisplayType;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter;
import com.zennetec.sdk.rest.responces.SGFilterResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A filter set (POST api/now/sg/filter) read into the filter models by display type.
 * The display-type rule behind the served filter set (RestClientOnInstanceTest reads one from stubs/instance).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FilterSetTest {

    /**
     * Three conditions in array order: a Slider whose Min and Max arrive as the strings "1" and
     * "5", a Text condition with an operator, and a "Dial" condition. The single category lists
     * only the first two ids.
     */
    private static final String FILTERS = "{\"Filter\":{\"Id\":\"incident\",\"FilterConditions\":["
            + "{\"Id\":\"priority\",\"Title\":\"Priority\",\"DisplayType\":\"Slider\","
            + "\"RangeOperators\":{\"From\":{\"Name\":\">=\",\"Min\":\"1\"},\"To\":{\"Name\":\"<=\",\"Max\":\"5\"}}},"
            + "{\"Id\":\"short_description\",\"Title\":\"Short description\",\"DisplayType\":\"Text\","
            + "\"Operator\":{\"Name\":\"CONTAINS\"}},"
            + "{\"Id\":\"gauge\",\"Title\":\"Gauge\",\"DisplayType\":\"Dial\"}],"
            + "\"Categories\":[{\"Id\":\"main\",\"Title\":\"Main\",\"FilterConditionIds\":[\"priority\",\"short_description\"]}]}}";

    @Test
    public void eachConditionIsReadAsTheFilterItsDisplayTypeNames() {
        // The Gson comes from GsonFactory with a fresh SdkModule, so the subclass choice asserted
        // below is the one that factory's configuration makes.
        ServerFilters filters = GsonFactory.provideGson(new SdkModule()).fromJson(FILTERS, SGFilterResponse.class).getServerFilters();

        // The list keeps the JSON array order, which is why indexes 0, 1 and 2 are priority,
        // short_description and gauge.
        assertEquals(3, filters.getFiltersModel().size());
        FiltersModel priority = filters.getFiltersModel().get(0);
        assertTrue(priority instanceof SliderFilter);
        assertEquals("priority", priority.getId());
        // The string "1" must come back as the float 1f; the zero delta demands an exact match.
        assertEquals(1f, ((SliderFilter) priority).getMin(), 0f);
        assertEquals(5f, ((SliderFilter) priority).getMax(), 0f);

        FiltersModel text = filters.getFiltersModel().get(1);
        assertTrue(text instanceof TextFilter);
        // The operator's "Name" field is what getId returns here.
        assertEquals("CONTAINS", ((TextFilter) text).getOperator().getId());

        // An unknown display type keeps the plain model, marked UNKNOWN.
        FiltersModel unknown = filters.getFiltersModel().get(2);
        // assertSame on the class, rather than instanceof, fails if any subclass of FiltersModel
        // was built.
        assertSame(FiltersModel.class, unknown.getClass());
        assertEquals(DisplayType.UNKNOWN, unknown.getDisplayType());

        // Two ids, not three: the category holds only the conditions it names.
        assertEquals(2, filters.getCategories().get(0).getFilterConditionIds().size());
    }

    @Test
    public void aFiltersEncryptionContextKeepsItsTextThroughAParcel() {
        FiltersModel filter = new FiltersModel();
        // The label holds an "&amp;" entity, so the check also covers that the text comes back
        // exactly as written.
        filter.setEncryptionContext(JsonParser.parseString("{\"table\":\"incident\",\"label\":\"R&amp;D\"}"));
        Parcel parcel = Parcel.obtain();
        filter.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; without rewinding, createFromParcel
        // would read from past it.
        parcel.setDataPosition(0);

        FiltersModel read = FiltersModel.CREATOR.createFromParcel(parcel);
        // Recycling after the read is safe because `read` already holds its own values.
        parcel.recycle();

        // JsonElement equality compares structure and values, not identity.
        assertEquals(filter.getEncryptionContext(), read.getEncryptionContext());
    }
}
