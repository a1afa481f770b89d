/*
 * Parses report-series JSON with the SDK's Gson into ChartReportModel subclasses and round-trips
 * models through an Android Parcel. SERIES is a time series with two series configs and two data
 * rows; the second row has an empty value for the first series, no value for the second, and no x
 * label. The tests check how categories and entries are derived, that click behaviour and titles
 * survive a parcel, that an unknown chartType reads as null, and that a latest score with no data
 * configurations has no first one.
 */
package com.zennetec.sdk.rest;

import com.zennetec.sdk.di.SdkModule;
import com.zennetec.sdk.di.GsonFactory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration;
import com.zennetec.sdk.rest.models.clp.chart.ClickBehaviorType;
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry;
import com.zennetec.sdk.rest.models.clp.chart.ReportType;
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory;
import com.zennetec.sdk.rest.models.clp.chart.line.LineStyleConfiguration;
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel;
import com.zennetec.sdk.rest.models.clp.chart.score.LatestStyleConfiguration;
import com.zennetec.sdk.rest.models.clp.chart.score.SingleScoreStyleConfiguration;
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A report series (POST api/now/v2/reporting/reports/series) read into the chart model.
 * The rule behind the served series (RestClientOnInstanceTest reads one from stubs/instance).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChartSeriesTest {

    /**
     * p1 plots column y0 and p2 plots y1; xLabels has one entry, so only the first row has a
     * display label.
     */
    private static final String SERIES = "{\"chartType\":\"timeseries\",\"payload\":{"
            + "\"chartTitle\":\"Open incidents\","
            + "\"seriesConfig\":{\"p1\":{\"label\":\"Critical\",\"color\":\"#ff0000\",\"y\":\"y0\"},"
            + "\"p2\":{\"label\":\"High\",\"color\":\"#ffa500\",\"y\":\"y1\"}},"
            + "\"seriesData\":[{\"x\":\"2024-01\",\"y0\":\"5\",\"y1\":\"2\"},{\"x\":\"2024-02\",\"y0\":\"\"}],"
            + "\"formattersConfig\":{\"xLabels\":[\"Jan\"]}}}";

    @Test
    public void timeSeriesGivesOneEntryPerRowWithMissingValuesAsZero() {
        ChartReportModel report = GsonFactory.provideGson(new SdkModule()).fromJson(SERIES, ChartReportModel.class);

        // The chartType "timeseries" decides which subclass the JSON is read into.
        assertTrue(report instanceof TimeSeriesReportModel);
        TimeSeriesReportModel series = (TimeSeriesReportModel) report;
        assertEquals(ReportType.TimeSeries, series.getType());
        assertEquals("Open incidents", series.getCharTitle());

        List<ChartCategory> categories = series.getCategories();
        // There is one category for each seriesConfig entry, in the order given, so index 1 is p2.
        assertEquals(2, categories.size());
        assertEquals("p2", categories.get(1).getDataSetKey());
        assertEquals("High", categories.get(1).getTitle());

        // Data source index 0 is p1, so its values come from y0 and there is one entry for each of
        // the two rows.
        List<DataSeriesEntry> critical = series.getSeriesByDataSourceIndex(0);
        assertEquals(2, critical.size());
        assertEquals("2024-01", critical.get(0).getXValue());
        // The first row's display label is xLabels[0], "Jan".
        assertEquals("Jan", critical.get(0).getXDisplayValue());
        assertEquals("5", critical.get(0).getYValue());
        // A row without its own label and with an empty value.
        assertEquals("", critical.get(1).getXDisplayValue());
        // The second row's y0 is the empty string, which reads as "0".
        assertEquals("0", critical.get(1).getYValue());
        // The second row has no y1 key at all, which also reads as "0".
        assertEquals("0", series.getSeriesByDataSourceIndex(1).get(1).getYValue());
    }

    @Test
    public void aSeriesKeepsItsClickBehaviourThroughAParcel() {
        // Inserts click_behaviors at the start of the payload object, leaving the rest of SERIES
        // unchanged.
        ChartReportModel report = GsonFactory.provideGson(new SdkModule()).fromJson(SERIES.replace("\"payload\":{",
                "\"payload\":{\"click_behaviors\":[{\"type\":\"drilldown\",\"value\":\"incident_list\"}],"),
                ChartReportModel.class);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(report, 0);
        // Rewinds the parcel so reading starts at what was just written.
        parcel.setDataPosition(0);

        // The subclass's class loader lets the parcel find the written model's creator.
        TimeSeriesReportModel read = parcel.readParcelable(TimeSeriesReportModel.class.getClassLoader());
        // Returns the parcel to Android's pool once it has been read.
        parcel.recycle();

        assertEquals(ClickBehaviorType.DRILL_DOWN, read.getFirstClickBehavior().getType());
        assertEquals("incident_list", read.getFirstClickBehavior().getValue());
        assertEquals("Open incidents", read.getCharTitle());
    }

    @Test
    public void unknownReportTypeReadsAsNull() {
        // chartType "gauge" is not one the deserializer maps, so the result is null and not an
        // exception.
        assertNull(GsonFactory.provideGson(new SdkModule()).fromJson("{\"chartType\":\"gauge\",\"payload\":{}}", ChartReportModel.class));
    }

    @Test
    public void aStyleKeepsItsTitleThroughAParcel() {
        // Each of the three style subclasses goes through the same parcel round-trip.
        for (ChartStyleConfiguration style : new ChartStyleConfiguration[] {new LineStyleConfiguration(),
                new SingleScoreStyleConfiguration(), new LatestStyleConfiguration()}) {
            style.setTitle("Open incidents");
            style.setShowChartTitle("always");
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(style, 0);
            parcel.setDataPosition(0);

            ChartStyleConfiguration read = parcel.readParcelable(ChartStyleConfiguration.class.getClassLoader());
            parcel.recycle();

            // The class name is the assertion message, so a failure names the style class that
            // lost its title.
            assertEquals(style.getClass().getSimpleName(), "Open incidents", read.getTitleToBeDisplayed());
            // After the round-trip the read style must also be equal to the original as a whole.
            assertEquals(style, read);
        }
    }

    @Test
    public void aLatestScoreWithoutDataConfigurationsHasNoFirstOne() {
        assertNull(new LatestScoreModel().getFirstDataConfiguration());
    }
}
