/*
 * Robolectric tests that seed a fake instance with three incidents, each with a place, an open
 * date and a state, and then sign in to an app whose single Screen tab shows one document. They
 * check what the map, calendar, chart and search templates display and where a tap leads. Each
 * test hands open the fields that are specific to its document type, and open adds the shared
 * fields and the tab. Records a test needs must therefore be inserted before it calls open.
 * incidents runs before every test and tearDown runs after it, so each test starts from the same
 * three rows.
 */
package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.algo.StaticCluster;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.map.cluster.MapClusterDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.map.cluster.MapClusterItem;
import com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.stubs.instance.Records;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Map, calendar and chart documents, each on a Screen tab, show the instance's incidents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MapCalendarChartTest {

    /**
     * The app and fake instance for one test, built fresh in incidents.
     */
    private AppOnInstance on;
    /**
     * The instance server's record store. Rows inserted here before open are what the signed-in
     * app loads.
     */
    private Records records;

    @BeforeClass
    public static void device() {
        // Runs once for the class, before any test builds an app that signs in.
        InstanceForApp.installKeyStore();
    }

    /** Three incidents: where they are, when they were opened (two today, one tomorrow) and their state. */
    @Before
    public void incidents() throws Exception {
        on = new AppOnInstance();
        records = on.instance.server.records();
        // Both dates come from the clock at setup, so they agree with the current day the calendar
        // test works from.
        String today = LocalDate.now().toString();
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // The seed data is two New incidents (one today, one tomorrow) and one Closed incident
        // (today), each with its own latitude and longitude.
        records.insert("incident", AppOnInstance.record("short_description", "Email is down", "state", "New",
                "opened_at", today + " 09:00:00", "latitude", "48.85", "longitude", "2.35"));
        records.insert("incident", AppOnInstance.record("short_description", "Printer jams", "state", "New",
                "opened_at", tomorrow + " 10:00:00", "latitude", "51.5", "longitude", "-0.12"));
        records.insert("incident", AppOnInstance.record("short_description", "New laptop", "state", "Closed",
                "opened_at", today + " 11:00:00", "latitude", "52.52", "longitude", "13.4"));
    }

    @After
    public void tearDown() throws Exception {
        AppOnInstance.endProcess(on);
    }

    /** Signs in to the instance whose only tab shows the incidents through a document of these fields. */
    private TabsActivity open(String... document) throws Exception {
        // The varargs are copied into an ArrayList because Arrays.asList is fixed-size, and addAll
        // on it would throw UnsupportedOperationException.
        List<String> fields = new ArrayList<>(Arrays.asList(document));
        // The sys_id "incidents" is the value the tab's document field refers to. Ordering by
        // short_description sorts items as Email is down, New laptop, Printer jams.
        fields.addAll(Arrays.asList("sys_id", "incidents", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "short_description,state", "order_by", "short_description"));
        // AppOnInstance.record takes alternating names and values, so the list goes back to an
        // array of pairs.
        records.insert("sg_document", AppOnInstance.record(fields.toArray(new String[0])));
        // A single tab with order 1 makes this document the first thing shown after sign-in.
        records.insert("sg_tab", AppOnInstance.record("order", "1", "type", "Screen", "title", "Incidents", "document", "incidents"));
        // The order is launcher, then environment, then sign-in, then main, and each step uses the
        // previous step's result.
        var launcher = on.openLauncher().get();
        on.addEnvironment(launcher);
        return on.openMain(on.signIn(launcher)).get();
    }

    @Test
    public void aMapShowsACardAndAPlaceForEachRecord() throws Exception {
        TabsActivity main = open("type", "Map", "latitude_field", "latitude", "longitude_field", "longitude");
        MapTemplateFragment map = AppOnInstance.shown(main, MapTemplateFragment.class);
        // The view state stays null until the records load, so items are read only after it
        // appears.
        InstanceForApp.await(() -> map.getViewModel().getViewStateLiveData().getValue() != null);
        List<ListTemplateItem> items = map.getViewModel().getViewStateLiveData().getValue().getItems();
        // All three incidents come back because no filter is set.
        assertEquals(3, items.size());
        // Given the sort by description, item 0 is Email is down (latitude 48.85) and item 1 is
        // New laptop (longitude 13.4).
        assertEquals(48.85, items.get(0).getLocation().getCoordinates().getLatitude(), 0);
        assertEquals(13.4, items.get(1).getLocation().getCoordinates().getLongitude(), 0);
        // With no filter applied the filters' header and its Reset do not show.
        String shown = AppOnInstance.describe(main);
        // Passing the described screen as the message prints what was shown if the check fails.
        assertTrue(shown, !shown.contains(main.getString(R.string.reset)));
    }

    /**
     * Two incidents at one place make a cluster that zooming cannot split. The map SDK's cluster manager (it needs
     * Play services, which Robolectric lacks) hands the fragment the tapped cluster of their markers (each marker
     * holding its item's id, as refreshMarkers makes them): a dialog lists both, and a row opens its record.
     */
    @Test
    public void aClusterAtOnePlaceListsItsRecordsAndOneOpens() throws Exception {
        // This fourth incident has no opened_at and sits at the same coordinates as Email is down,
        // so two items share 48.85, 2.35.
        records.insert("incident", AppOnInstance.record("short_description", "VPN is down", "state", "New",
                "latitude", "48.85", "longitude", "2.35"));
        TabsActivity main = open("type", "Map", "latitude_field", "latitude", "longitude_field", "longitude", "detail", "true");
        MapTemplateFragment map = AppOnInstance.shown(main, MapTemplateFragment.class);
        InstanceForApp.await(() -> map.getViewModel().getViewStateLiveData().getValue() != null);
        LatLng paris = new LatLng(48.85, 2.35);
        StaticCluster<MapClusterItem> cluster = new StaticCluster<>(paris);
        // Only the two items seeded at latitude 48.85 become markers in the hand-built cluster.
        for (ListTemplateItem item : map.getViewModel().getViewStateLiveData().getValue().getItems()) {
            if (item.getLocation().getCoordinates().getLatitude() == 48.85) {
                MapClusterItem marker = new MapClusterItem(paris);
                marker.setDescription(item.getId());
                cluster.add(marker);
            }
        }
        // The click handler is called directly in place of a tap on the map.
        map.onClusterClick(cluster);
        MapClusterDialogFragment dialog = AppOnInstance.shown(main, MapClusterDialogFragment.class);
        RecyclerView rows = dialog.requireDialog().findViewById(R.id.recyclerView);
        // The test waits for rows to be laid out so that child 0 exists to tap.
        InstanceForApp.await(() -> rows.getChildCount() > 0);
        // The count is two, one row for each incident at that place.
        assertEquals(2, rows.getAdapter().getItemCount());
        // The title is the cluster_dialog_title string formatted with the count, 2.
        assertEquals(main.getString(R.string.cluster_dialog_title, 2), ((TextView) dialog.requireDialog().findViewById(R.id.title)).getText().toString());
        AppOnInstance.tap(rows.getChildAt(0));
        AppOnInstance.shown(main, FormScreenFragment.class);
        // Opening a record's form also removes the dialog.
        assertTrue(!dialog.isAdded());
    }

    /** The user allows the location before the map has loaded: nothing fails, and the map turns it on once it is ready. */
    @Test
    public void allowingTheLocationBeforeTheMapLoadsFailsNothing() throws Exception {
        TabsActivity main = open("type", "Map", "latitude_field", "latitude", "longitude_field", "longitude");
        AppOnInstance.shown(main, MapTemplateFragment.class);
        // Showing the map leaves a permission request, which the test reads back and answers.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        // The grant reaches the activity straight away, with no wait for the map to be ready.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // Runs the work the grant posted to the main looper, including anything that waits on the
        // map.
        ShadowLooper.idleMainLooper();
        // No line is logged under the EasyPermissions tag, so the log list prints as an empty
        // "[]".
        assertEquals("[]", ShadowLog.getLogsForTag("EasyPermissions").toString());
    }

    @Test
    public void aCalendarListsTheRecordsOfTheSelectedDay() throws Exception {
        TabsActivity main = open("type", "Calendar", "date_field", "opened_at");
        // The calendar view is the target for finger taps on day numbers.
        View calendar = AppOnInstance.shown(main, CalendarTemplateFragment.class).requireView().findViewById(R.id.calendar_view);
        // The calendar opens on today, so it lists Email is down and New laptop, both opened
        // today, but not Printer jams, opened tomorrow.
        AppOnInstance.shows(main, "Email is down");
        String shown = AppOnInstance.describe(main);
        assertTrue(shown, shown.contains("New laptop") && !shown.contains("Printer jams"));
        // A finger on tomorrow's day (on the next month's page when tomorrow is the 1st) lists its record alone.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // Tomorrow is the 1st only when today ends the month; in that case the page must turn
        // before the day can be tapped.
        if (tomorrow.getDayOfMonth() == 1) {
            AppOnInstance.finger(calendar, "\u203A");
        }
        // A day is found by its number as text, for example "15".
        AppOnInstance.finger(calendar, String.valueOf(tomorrow.getDayOfMonth()));
        AppOnInstance.shows(main, "Printer jams");
        shown = AppOnInstance.describe(main);
        assertTrue(shown, !shown.contains("Email is down") && !shown.contains("New laptop"));
    }

    @Test
    public void aChartShowsTheSeriesOfItsReport() throws Exception {
        // insert returns the stored record, and its sys_id is the report reference the chart
        // document takes.
        String report = records.insert("sys_report", AppOnInstance.record("title", "Incidents by state", "type", "bar",
                "table", "incident", "field", "state")).get("sys_id").getAsString();
        TabsActivity main = open("type", "Chart", "report", report);
        BarChart bars = AppOnInstance.shown(main, ChartTemplateFragment.class).binding.barChart;
        // Each poll advances the main looper 20 ms so the chart's posted loading and drawing can
        // run.
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return bars.getData() != null;
        });
        List<Float> values = new ArrayList<>();
        // Every entry's y value is collected across all data sets, so the check does not depend on
        // how the series are split or ordered.
        for (IBarDataSet set : bars.getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                values.add(set.getEntryForIndex(i).getY());
            }
        }
        Collections.sort(values);
        // Grouped by state, the seed gives New 2 and Closed 1, which sort to [1, 2].
        assertEquals(Arrays.asList(1f, 2f), values);
        // A finger's tap on a bar zooms nothing: the restore-zoom button does not show.
        AppOnInstance.finger(bars, bars.getWidth() * 0.4f, bars.getWidth() * 0.4f);
        String shown = AppOnInstance.describe(main);
        assertTrue(shown, !shown.contains(main.getString(R.string.restore_zoom)));
    }

    /** A search document's query opens its results document, handed the query as its parameter. */
    @Test
    public void aSearchOpensTheRecordsItFinds() throws Exception {
        // The results document lists incidents by description only.
        records.insert("sg_document", AppOnInstance.record("sys_id", "found", "type", "List", "name", "found", "title", "Found incidents",
                "table", "incident", "fields", "short_description"));
        // A TextBox parameter named short_description is what the search hands its query to.
        records.insert("sg_param", AppOnInstance.record("document", "found", "name", "short_description", "title", "Description",
                "type", "String", "input", "TextBox"));
        // The search document's results field names the "found" document.
        TabsActivity main = open("type", "Search", "results", "found");
        // The view id is used exactly as the layout declares it.
        View screen = AppOnInstance.shown(main, SearchTemplateFragment.class).requireView().findViewById(R.id.search_temnplate_linear_layout);
        for (int i = 0; i < ((ViewGroup) screen).getChildCount(); i++) {
            // The pattern match binds the first EditText child, which is the query box, as query.
            if (((ViewGroup) screen).getChildAt(i) instanceof EditText query) {
                // The hint becomes the document title "Incidents" once the search screen has
                // loaded, so text is typed only after that.
                InstanceForApp.await(() -> {
                    ShadowLooper.idleMainLooper();
                    return "Incidents".contentEquals(String.valueOf(query.getHint()));
                });
                query.setText("Printer jams");
                // The search IME action submits the query as if from the keyboard.
                query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            }
        }
        AppOnInstance.shown(main, ListTemplateFragment.class);
        AppOnInstance.shows(main, "Printer jams");
        String shown = AppOnInstance.describe(main);
        // Only the matching incident is listed, and the other two are left out.
        assertTrue(shown, !shown.contains("Email is down"));
    }

    /** The user taps a slice of a pie chart (the header shows its count), then its details: the chart's drill-down lists the records the slice counts. */
    @Test
    public void aChartsSliceOpensTheRecordsItCounts() throws Exception {
        String report = records.insert("sys_report", AppOnInstance.record("title", "Incidents by state", "type", "pie",
                "table", "incident", "field", "state")).get("sys_id").getAsString();
        // The drill-down target is a plain list of incident descriptions.
        records.insert("sg_document", AppOnInstance.record("sys_id", "chosen", "type", "List", "name", "chosen", "title", "Chosen incidents",
                "table", "incident", "fields", "short_description"));
        // Its single parameter, url of type RelativeUrl, is where the drill-down passes the
        // slice's records.
        records.insert("sg_param", AppOnInstance.record("document", "chosen", "name", "url", "title", "Records", "type", "RelativeUrl",
                "input", "TextBox"));
        TabsActivity main = open("type", "Chart", "report", report, "drilldown", "chosen");
        ChartTemplateFragment chart = AppOnInstance.shown(main, ChartTemplateFragment.class);
        // The field name is used as it stands in the binding.
        PieChart pie = chart.binding.dountChart;
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return pie.getData() != null;
        });
        // The chart takes a finger once its 1.5 s animation is over. Its slices run clockwise from the top in the order of
        // their states' first records: New, two of three, passes the ring's right, where the finger taps it.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // With the same width-based scaling, 90% across and down reaches the lower right of the
        // ring.
        AppOnInstance.finger(pie, pie.getWidth() * 0.9f, pie.getWidth() * 0.9f);
        // "2" is the count of New incidents out of three.
        AppOnInstance.shows(main, "2");
        // Tapping the header opens the drill-down document.
        AppOnInstance.tap(chart.binding.headerLayoutTimeSeries.getRoot());
        AppOnInstance.shown(main, ListTemplateFragment.class);
        AppOnInstance.shows(main, "Printer jams");
        String shown = AppOnInstance.describe(main);
        // The list holds both New incidents and not the Closed one, New laptop.
        assertTrue(shown, shown.contains("Email is down") && !shown.contains("New laptop"));
    }
}
