package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.performance.PerformanceEventSink;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.performance.TraceManager;
import com.zennetec.mobilesky.databinding.DateTimePickerBindingBase;
import com.zennetec.mobilesky.databinding.FilterCellBinding;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.documents.templates.filters.DurationPickerFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterStateKt;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.FiltersAdapter;
import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialTimePickerFragment;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.repository.AppRepository;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;
import com.zennetec.mobilesky.ui.params.input.list.FilterInputSearchListFragment;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputSearchListFragment;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.mobilesky.ui.params.ParamsFragment;
import com.zennetec.mobilesky.ui.params.ParamsViewModel;
import com.zennetec.mobilesky.ui.params.input.image.ImagePickerOptionsFragment;
import com.zennetec.mobilesky.ui.params.input.time.DatePickerFragment;
import com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment;
import com.zennetec.mobilesky.ui.theming.ThemeColorsImpl;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Range;
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter;
import com.zennetec.sdk.utils.parcelable.Pair;
import com.zennetec.stubs.instance.Records;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Parameters from the start: the Applications tab, an application's folders and a report on a
 * list of incidents, whose parameter picks the person they are assigned to; a report whose
 * date-time and photo parameters open their pickers; a list filtered
 * through the instance's filters, and one filtered by its cells.
 */
@RunWith(RobolectricTestRunner.class)
public class ParamsAndFiltersTest {

    private AppOnInstance on;

    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
    }

    @After
    public void tearDown() throws Exception {
        AppOnInstance.endProcess(on);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void fillsAReportsParametersAndRunsIt() throws Exception {
        TabsActivity tabs = openReport("Incidents by person");
        ShadowActivity.IntentForResult start = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(ParamsActivity.class.getName(), start.intent.getComponent().getClassName());
        ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class, start.intent).setup().get();
        // The report's parameters show by their titles: while the mandatory "Assigned to" is empty the screen
        // cannot be submitted; the user opens the list, picks Beth and submits.
        AppOnInstance.shows(params, "Description");
        assertFalse(AppOnInstance.shows(params, "Submit").isEnabled());
        AppOnInstance.tap(params, "Assigned to");
        clickItem(params, 0);
        assertTrue(AppOnInstance.shows(params, "Submit").isEnabled());
        // The date row (scrolled to) opens the date picker: the user picks 2 December.
        findList(params.getWindow().getDecorView(), 2).scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        AppOnInstance.tap(params, "Opened on");
        DatePickerDialog picker = (DatePickerDialog) AppOnInstance.shown(params, DatePickerFragment.class).getDialog();
        picker.updateDate(2026, 11, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppOnInstance.shows(params, "Dec 2, 2026");
        // The caller row opens the search list of all people: the user searches "an", picks Ann
        // and the row shows her.
        findList(params.getWindow().getDecorView(), 3).scrollToPosition(3);
        AppOnInstance.tap(params, "Caller");
        View search = AppOnInstance.shown(params, ParamInputSearchListFragment.class).getView();
        // A search that finds nobody shows the instance's message.
        ((ParamsSearchView) search.findViewById(R.id.searchView)).setQuery("zz", true);
        AppOnInstance.shows(params, "No records");
        ((ParamsSearchView) search.findViewById(R.id.searchView)).setQuery("an", true);
        AppOnInstance.tap(params, "Ann");
        AppOnInstance.shown(params, ParamsFragment.class);
        findList(params.getWindow().getDecorView(), 3).scrollToPosition(3);
        AppOnInstance.shows(params, "Ann");
        AppOnInstance.tap(params, "Submit");
        assertTrue(params.isFinishing());
        // The values come back in no fixed order: the picked ones and the empty description.
        assertEquals("[, Ann, Beth, Dec 2, 2026]", ParamsActivity.getResultParamValues(shadowOf(params).getResultIntent()).stream()
                .map(String::valueOf).sorted().collect(java.util.stream.Collectors.toList()).toString());
        // The folders run the report with the values: its list document opens on the tab.
        shadowOf(tabs).receiveResult(start.intent, shadowOf(params).getResultCode(), shadowOf(params).getResultIntent());
        ListTemplateFragment[] list = new ListTemplateFragment[1];
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            List<Fragment> shown = tabs.getSupportFragmentManager().getFragments();
            return shown.get(shown.size() - 1) instanceof ListTemplateFragment && (list[0] = (ListTemplateFragment) shown.get(shown.size() - 1)) != null;
        });
        // The list asks the instance for the document with the values: it holds Beth's one incident of 2 December.
        InstanceForApp.await(() -> list[0].getRecyclerView().getAdapter() != null && list[0].getRecyclerView().getAdapter().getItemCount() > 0);
        assertEquals(1, list[0].getRecyclerView().getAdapter().getItemCount());
    }

    /** On a device far from UTC, at a time of day when its date is not UTC's, the date row shows the day picked. */
    @Test
    public void aDatePickedFarFromUtcShowsAsPicked() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour() < 12 ? "Etc/GMT+12" : "Etc/GMT-14"));
        try {
            TabsActivity tabs = openReport("Incidents by person");
            ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class, shadowOf(tabs).getNextStartedActivityForResult().intent).setup().get();
            findList(params.getWindow().getDecorView(), 2).scrollToPosition(2);
            ShadowLooper.idleMainLooper();
            AppOnInstance.tap(params, "Opened on");
            DatePickerDialog picker = (DatePickerDialog) AppOnInstance.shown(params, DatePickerFragment.class).getDialog();
            picker.updateDate(2026, 11, 2);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppOnInstance.shows(params, "Dec 2, 2026");
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void picksADateAndTimeAndOpensTheGalleryForAPhoto() throws Exception {
        TabsActivity tabs = openReport("Incident photos");
        ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class, shadowOf(tabs).getNextStartedActivityForResult().intent).setup().get();
        // The date-time row opens the date and time picker: the user picks 2 December, then 9:15 on the time tab.
        AppOnInstance.tap(params, "Taken at");
        DateTimePickerBindingBase picker = DataBindingUtil.getBinding(AppOnInstance.shown(params, DateTimePickerFragment.class).getView());
        picker.datePicker.updateDate(2026, 11, 2);
        AppOnInstance.tap(picker.timeTabText);
        picker.timePicker.setHour(9);
        picker.timePicker.setMinute(15);
        AppOnInstance.tap(picker.confirmButton);
        AppOnInstance.shows(params, "Dec 2, 2026, 9:15 AM");
        // The device has a gallery: the photo row's add button offers camera or gallery, the user opens the gallery.
        ComponentName gallery = new ComponentName("com.android.gallery", "com.android.gallery.Pick");
        IntentFilter images = new IntentFilter(Intent.ACTION_GET_CONTENT, "image/*");
        images.addCategory(Intent.CATEGORY_OPENABLE);
        images.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(params.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(params.getPackageManager()).addIntentFilterForActivity(gallery, images);
        findList(params.getWindow().getDecorView(), 1).scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        AppOnInstance.tap(((ViewGroup) params.findViewById(R.id.layout_thumbnails)).getChildAt(0));
        NavigationView options = AppOnInstance.shown(params, ImagePickerOptionsFragment.class).requireDialog().findViewById(R.id.navigationView);
        options.getMenu().performIdentifierAction(R.id.option_open_gallery, 0);
        Intent pick = shadowOf(params).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    @Test
    public void filtersAList() throws Exception {
        on = new AppOnInstance();
        Records records = on.instance.server.records();
        insert(records, "sys_properties", "name", "mobile.list.server_filter.enabled", "value", "true");
        String opened = String.valueOf(java.time.LocalDate.now().withDayOfMonth(2).atTime(10, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        insert(records, "incident", "number", "INC1", "priority", "1", "caller", "Ann", "opened_at", opened, "time_worked", "0 3:00:00");
        insert(records, "incident", "number", "INC2", "priority", "2", "caller", "Beth", "opened_at", opened, "time_worked", "0 3:00:00");
        insert(records, "incident", "number", "INC3", "priority", "1", "caller", "Beth", "opened_at", opened, "time_worked", "0 3:00:00");
        insert(records, "incident", "number", "INC4", "priority", "1", "caller", "Beth", "opened_at", opened, "time_worked", "0 1:00:00");
        String incidents = insert(records, "sg_document", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "number", "filters", "priority", "datetime_filters", "opened_at", "duration_filters", "time_worked", "search_filters", "caller");
        insert(records, "sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", incidents);
        ActivityController<EnvironmentsActivity> launcher = on.openLauncher();
        on.addEnvironment(launcher.get());
        TabsActivity tabs = on.openMain(on.signIn(launcher.get())).get();
        ListTemplateFragment list = AppOnInstance.shown(tabs, ListTemplateFragment.class);
        InstanceForApp.await(() -> list.getRecyclerView().getAdapter() != null && list.getRecyclerView().getAdapter().getItemCount() == 4);
        // The list asks the instance for its filters: the menu's Filter opens them, the user picks priority 1.
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return shadowOf(tabs).getOptionsMenu().findItem(R.id.filter).isVisible();
        });
        shadowOf(tabs).clickMenuItem(R.id.filter);
        ShadowActivity.IntentForResult start = shadowOf(tabs).getNextStartedActivityForResult();
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, start.intent).setup().get();
        AppOnInstance.shows(filter, filter.getString(R.string.reset));
        // The date filter's period opens the date picker on this month: the user's finger picks the
        // 1st and the 3rd, then the user sets the period's start time to 09:15 in the time picker.
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return filter.findViewById(R.id.periodLayout) != null;
        });
        AppOnInstance.tap(filter.findViewById(R.id.periodLayout));
        View dates = AppOnInstance.shown(filter, MaterialDatePickerFragment.class).getView();
        AppOnInstance.finger(dates.findViewById(R.id.calendar_view), "1");
        AppOnInstance.finger(dates.findViewById(R.id.calendar_view), "3");
        AppOnInstance.tap(dates.findViewById(R.id.applyButton));
        AppOnInstance.tap(filter.findViewById(R.id.fromTime));
        View time = AppOnInstance.shown(filter, MaterialTimePickerFragment.class).getView();
        ((TimePicker) time.findViewById(R.id.time_picker)).setHour(9);
        ((TimePicker) time.findViewById(R.id.time_picker)).setMinute(15);
        AppOnInstance.tap(time.findViewById(R.id.btn_ok));
        AppOnInstance.shows(filter, "09:15");
        // The duration filter's start opens the duration picker: the user turns the hours to 2.
        ((RecyclerView) filter.findViewById(R.id.filterRecycler)).scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        AppOnInstance.tap(filter.findViewById(R.id.fromDuration));
        DurationPickerFragment duration = AppOnInstance.shown(filter, DurationPickerFragment.class);
        duration.onValueChange(duration.getView().findViewById(R.id.hour_picker), 0, 2);
        AppOnInstance.tap(duration.getView().findViewById(R.id.confirm_button));
        ((RecyclerView) filter.findViewById(R.id.filterRecycler)).scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // The user picks priority 1 and goes back; the caller filter opens the search of its values
        // (Ann, Beth), the user picks Beth and confirms: Beth's one incident of priority 1 worked
        // for 2 hours or more is left.
        AppOnInstance.tap(filter, "priority");
        AppOnInstance.tap(filter, "1 (3)");
        filter.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The priority row shows the value picked instead of Any.
        assertEquals("1 (3)", ((TextView) ((View) AppOnInstance.shows(filter, "priority").getParent()).findViewById(R.id.value)).getText().toString());
        ((RecyclerView) filter.findViewById(R.id.filterRecycler)).scrollToPosition(3);
        AppOnInstance.tap(filter, "caller");
        AppOnInstance.shown(filter, FilterInputSearchListFragment.class);
        AppOnInstance.tap(filter, "Beth");
        AppOnInstance.tap(filter, filter.getString(R.string.ok));
        shadowOf(tabs).receiveResult(start.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return list.getRecyclerView().getAdapter().getItemCount() == 1;
        });
    }

    /** The filter screen's view model has no parameters of its own: a list has no label and no other values from it. */
    @Test
    public void theFilterScreensViewModelHasNoParameterValues() {
        ParamsViewModel filters = new ParamsViewModel(new AppRepository(null));
        assertNull(filters.getFilterLabel("caller"));
        assertTrue(filters.getFieldValues(new ParamFieldModel("caller", "caller", "Caller")).isEmpty());
    }

    /** Two filter lists open at once keep their own rows: the second one's filters leave the first one's count as it was. */
    @Test
    public void twoFilterListsKeepTheirOwnRows() {
        Context app = ApplicationProvider.getApplicationContext();
        PerformanceTraceRecorder traces = new PerformanceTraceRecorder(new PerformanceEventSink() {
            public void logEvent(String name) {}
            public void logEventWithParams(String name, Map<String, String> params) {}
        }, new TraceManager(() -> null, () -> false));
        FiltersAdapter first = new FiltersAdapter(new ThemeColorsImpl(app), app, traces, null);
        FiltersAdapter second = new FiltersAdapter(new ThemeColorsImpl(app), app, traces, null);
        first.setItems(List.of(new TextFilter(), new TextFilter()));
        second.setItems(List.of(new TextFilter()));
        assertEquals(2, first.getItemCount());
    }

    /** A date period with only its start picked counts as set. */
    @Test
    public void aDatePeriodWithOnlyItsStartIsSet() {
        DateFilter period = new DateFilter();
        period.setRange(new Range());
        period.getSelectedValues().add(new Pair("100", "100"));
        assertFalse(FilterStateKt.isEmpty(period));
    }

    /** The filter screen's date, date-time and duration rows show their fields; a date-only period shows no time. */
    @Test
    public void aListsRangeFiltersShowTheirFields() throws Exception {
        on = new AppOnInstance();
        on.insert("sys_properties", "name", "mobile.list.server_filter.enabled", "value", "true");
        on.insert("incident", "number", "INC1", "priority", "1", "closed_at",
                String.valueOf(java.time.LocalDate.now().withDayOfMonth(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
        on.insert("incident", "number", "INC2", "priority", "2");
        String incidents = on.insert("sg_document", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "number", "filters", "priority", "date_filters", "closed_at", "datetime_filters", "opened_at", "duration_filters", "time_worked")
                .get("sys_id").getAsString();
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", incidents);
        TabsActivity tabs = on.startMain();
        ListTemplateFragment list = AppOnInstance.shown(tabs, ListTemplateFragment.class);
        InstanceForApp.await(() -> list.getRecyclerView().getAdapter() != null && list.getRecyclerView().getAdapter().getItemCount() == 2);
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return shadowOf(tabs).getOptionsMenu().findItem(R.id.filter).isVisible();
        });
        shadowOf(tabs).clickMenuItem(R.id.filter);
        ShadowActivity.IntentForResult start = shadowOf(tabs).getNextStartedActivityForResult();
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, start.intent).setup().get();
        RecyclerView rows = filter.findViewById(R.id.filterRecycler);
        // The document's one category (Incidents) shows in the bar above the filter rows.
        Rect category = new Rect(), filters = new Rect();
        assertTrue(AppOnInstance.shows(filter, "Incidents").getGlobalVisibleRect(category) && rows.getGlobalVisibleRect(filters) && category.bottom <= filters.top);
        rows.scrollToPosition(3);
        AppOnInstance.shows(filter, "time_worked");
        rows.scrollToPosition(2);
        AppOnInstance.shows(filter, "opened_at");
        // The date-only row's period, picked by finger from the 1st to the 3rd of this month, shows its dates and no time of day.
        rows.scrollToPosition(1);
        AppOnInstance.tap(((View) AppOnInstance.shows(filter, "closed_at").getParent()).findViewById(R.id.periodLayout));
        View dates = AppOnInstance.shown(filter, MaterialDatePickerFragment.class).getView();
        AppOnInstance.finger(dates.findViewById(R.id.calendar_view), "1");
        AppOnInstance.finger(dates.findViewById(R.id.calendar_view), "3");
        AppOnInstance.tap(dates.findViewById(R.id.applyButton));
        AppOnInstance.shows(filter, java.time.LocalDate.now().withDayOfMonth(1) + " - " + java.time.LocalDate.now().withDayOfMonth(3));
        assertFalse(AppOnInstance.describe(filter), AppOnInstance.describe(filter).contains("00:00"));
        // Applied, the list holds the incident closed at the start of the first picked day (earlier than the clock).
        AppOnInstance.tap(filter, "Apply");
        shadowOf(tabs).receiveResult(start.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return list.getRecyclerView().getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void filtersAListByItsCells() throws Exception {
        on = new AppOnInstance();
        on.insert("incident", "number", "INC1", "priority", "1");
        on.insert("incident", "number", "INC2", "priority", "2");
        on.insert("incident", "number", "INC3", "priority", "1");
        String incidents = on.insert("sg_document", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "number,priority").get("sys_id").getAsString();
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", incidents);
        TabsActivity tabs = on.startMain();
        ListTemplateFragment list = AppOnInstance.shown(tabs, ListTemplateFragment.class);
        InstanceForApp.await(() -> list.getRecyclerView().getAdapter() != null && list.getRecyclerView().getAdapter().getItemCount() == 3);
        // The list holds rows: its empty-state text does not show.
        assertFalse(AppOnInstance.describe(tabs), AppOnInstance.describe(tabs).contains(tabs.getString(R.string.no_data_found)));
        // Without the instance's filters the list filters by its cells: the menu's Filter slides the
        // drawer open (the test plays its frames), the user opens priority and ticks 1.
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return shadowOf(tabs).getOptionsMenu().findItem(R.id.filter).isVisible();
        });
        shadowOf(tabs).clickMenuItem(R.id.filter);
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            tabs.getWindow().getDecorView().draw(frame);
        }
        ((RecyclerView) tabs.findViewById(R.id.filterRecycler)).scrollToPosition(1);
        AppOnInstance.tap(tabs, "priority");
        ArrayList<View> one = new ArrayList<>();
        AppOnInstance.shown(tabs, FilterValueFragment.class).getView().findViewsWithText(one, "1", View.FIND_VIEWS_WITH_TEXT);
        AppOnInstance.tap(one.get(0));
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return list.getRecyclerView().getAdapter().getItemCount() == 2;
        });
        // The priority row shows the value ticked (it showed None).
        ArrayList<View> priority = new ArrayList<>();
        ((RecyclerView) tabs.findViewById(R.id.filterRecycler)).findViewsWithText(priority, "priority", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("1", ((FilterCellBinding) DataBindingUtil.getBinding((View) priority.get(0).getParent())).valueText.getText().toString());
    }

    /** Waits until the screen's list has the row, then taps it. */
    private static void clickItem(android.app.Activity screen, int position) throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            list[0] = findList(screen.getWindow().getDecorView(), position);
            return list[0] != null && list[0].findViewHolderForAdapterPosition(position) != null;
        });
        list[0].findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView findList(View view, int position) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > position) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i), position);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs in and opens the report from the Applications tab, the application and its folder. */
    private TabsActivity openReport(String report) throws Exception {
        on = new AppOnInstance();
        Records records = on.instance.server.records();
        insert(records, "sg_tab", "order", "1", "type", "Applications", "title", "Apps");
        String ann = insert(records, "sys_user", "user_name", "ann", "name", "Ann");
        String beth = insert(records, "sys_user", "user_name", "beth", "name", "Beth", "department", "Support");
        insert(records, "incident", "number", "INC1", "assigned_to", ann);
        insert(records, "incident", "number", "INC2", "assigned_to", beth, "opened_at", day(2), "caller", ann);
        insert(records, "incident", "number", "INC3", "assigned_to", beth, "opened_at", day(3));
        String people = insert(records, "sg_document", "type", "List", "name", "people", "title", "People", "table", "sys_user",
                "query", "department=Support", "fields", "name");
        String staff = insert(records, "sg_document", "type", "List", "name", "staff", "title", "Staff", "table", "sys_user", "fields", "name");
        String incidents = insert(records, "sg_document", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "number");
        insert(records, "sg_param", "document", incidents, "name", "assigned_to", "title", "Assigned to", "type", "List",
                "input", "LIST_PICKER", "list", people, "mandatory", "true");
        insert(records, "sg_param", "document", incidents, "name", "short_description", "title", "Description", "type", "Text",
                "input", "TextBox", "order", "2");
        insert(records, "sg_param", "document", incidents, "name", "opened_at", "title", "Opened on", "type", "Date",
                "input", "InlineDatePicker", "order", "3");
        insert(records, "sg_param", "document", incidents, "name", "caller", "title", "Caller", "type", "SearchList",
                "input", "SEARCH_LIST_PICKER", "list", staff, "order", "4");
        String app = insert(records, "sg_application", "name", "Service desk");
        String folder = insert(records, "sg_folder", "application", app, "name", "Work");
        insert(records, "sg_folder_report", "folder", folder, "name", "Incidents by person", "document", incidents);
        String photos = insert(records, "sg_document", "type", "List", "name", "photos", "title", "Photos", "table", "incident", "fields", "number");
        insert(records, "sg_param", "document", photos, "name", "opened_at", "title", "Taken at", "type", "Date", "input", "InlineDateTimePicker", "order", "1");
        insert(records, "sg_param", "document", photos, "name", "photo", "title", "Photo", "type", "Image", "input", "ImagePicker", "order", "2");
        insert(records, "sg_folder_report", "folder", folder, "name", "Incident photos", "document", photos);

        ActivityController<EnvironmentsActivity> launcher = on.openLauncher();
        on.addEnvironment(launcher.get());
        TabsActivity tabs = on.openMain(on.signIn(launcher.get())).get();
        AppOnInstance.tap(tabs, "Service desk");
        AppOnInstance.tap(tabs, report);
        return tabs;
    }

    private static String day(int december) {
        return String.valueOf(java.time.LocalDateTime.of(2026, 12, december, 10, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    private static String insert(Records records, String table, String... fields) {
        return records.insert(table, AppOnInstance.record(fields)).get("sys_id").getAsString();
    }
}
