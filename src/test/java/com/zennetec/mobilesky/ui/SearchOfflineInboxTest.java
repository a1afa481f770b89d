package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.zennetec.mobilesky.AppOnInstance;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zennetec.mobilesky.databinding.OfflineSettingsBindingBase;
import com.zennetec.mobilesky.push.SkyPushMessagingService;
import com.zennetec.mobilesky.ui.documents.ModalTextFieldFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.homepage.AlpFragment;
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;
import com.zennetec.mobilesky.ui.offline.OutboxFragment;
import com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment;
import com.zennetec.mobilesky.ui.push.PushNotificationsListFragment;
import com.zennetec.mobilesky.ui.search.GlobalSearchFragment;
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment;
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsSeeAllFragment;
import com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.auth.InstanceForApp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Search, offline (with the outbox) and the notification inbox, each from the app's start on the instance stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchOfflineInboxTest {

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
    @Config(qualifiers = "h2000dp")
    public void searchAndOpenAResult() throws Exception {
        on = new AppOnInstance();
        JsonObject incidents = incidents();
        // Four incidents and a problem match: the incidents' group shows three of them and its "see all".
        on.insert("incident", "number", "INC003", "short_description", "Printer offline");
        on.insert("incident", "number", "INC004", "short_description", "Printer out of paper");
        on.insert("incident", "number", "INC005", "short_description", "Printer driver missing");
        on.insert("problem", "number", "PRB001", "short_description", "Printers keep jamming");
        JsonObject problems = on.insert("sg_document", "type", "List", "name", "problems", "title", "Problems",
                "table", "problem", "fields", "number,short_description");
        JsonObject config = on.insert("sg_search_config", "title", "Search incidents", "sources", id(incidents) + "," + id(problems));
        JsonObject home = on.insert("sg_applet_launcher", "title", "Home", "search_config", id(config));
        on.insert("sg_tab", "order", "1", "type", "ALP", "title", "Home", "applet_launcher", id(home));
        // The user searched "printer jam" before.
        on.insert("sg_search_history", "user", id(on.instance.server.records().first("sys_user", "user_name=abel.tuter")),
                "config", id(config), "term", "printer jam", "count", "1", "last", "0");
        // The user touches the screen: the device is in touch mode.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        TabsActivity main = on.startMain();

        View alp = AppOnInstance.shown(main, AlpFragment.class).requireView();
        InstanceForApp.await(() -> described(alp, main.getString(R.string.search)) != null && text(alp, "Home") != null);
        described(alp, main.getString(R.string.search)).performClick();
        View search = AppOnInstance.shown(main, GlobalSearchFragment.class).requireView();
        EditText box = search.findViewById(R.id.search);
        box.setText("printer");
        // The user pauses after typing: the suggestions come 200 ms after the last key.
        long typed = System.nanoTime();
        InstanceForApp.await(() -> System.nanoTime() - typed > 500_000_000L);
        // The instance is Quebec, so Paris or later: the earlier search shows among the suggestions.
        View suggestions = AppOnInstance.shown(main, GlobalSearchSuggestionsFragment.class).requireView();
        InstanceForApp.await(() -> text(suggestions, "printer jam") != null);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The term went to the instance's search (it keeps it for autocomplete) and the results panel shows.
        InstanceForApp.await(() -> on.instance.server.records().first("sg_search_history", "term=printer") != null);
        // Two groups show, each under its heading: the incidents' group shows three hits; its heading opens all four.
        View grouped = AppOnInstance.shown(main, GlobalSearchResultsFragment.class).requireView();
        String heading = main.getString(R.string.heading, "Incidents");
        InstanceForApp.await(() -> text(grouped, "Printer jammed") != null && described(grouped, heading) != null);
        assertEquals(null, text(grouped, "Printer driver missing"));
        // A second search shows its own hits only, not the first one's under them; then the first search again.
        enter(box, "email");
        InstanceForApp.await(() -> text(grouped, "Email down") != null && text(grouped, "Printer jammed") == null);
        enter(box, "printer");
        InstanceForApp.await(() -> described(grouped, heading) != null);
        described(grouped, heading).performClick();
        View results = AppOnInstance.shown(main, GlobalSearchResultsSeeAllFragment.class).requireView();
        InstanceForApp.await(() -> text(results, "Printer driver missing") != null && text(results, "Printer jammed") != null);
        assertEquals(null, text(results, "Printers keep jamming"));
        // A tap on a hit opens its record: a page of its two fields.
        click(text(results, "Printer jammed"));
        View record = AppOnInstance.shown(main, FormScreenFragment.class).requireView();
        InstanceForApp.await(() -> matching(record, view -> view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() == 2) != null);
    }

    /** Back from a record opened from the grouped results shows them again, round after round (the record's form crashed as it faded out). */
    @Test
    @Config(qualifiers = "h2000dp")
    public void backFromAHitOfTheGroupedResultsAgainAndAgain() throws Exception {
        on = new AppOnInstance();
        JsonObject config = on.insert("sg_search_config", "title", "Search incidents", "sources", id(incidents()));
        on.insert("sg_tab", "order", "1", "type", "ALP", "title", "Home", "applet_launcher", id(on.insert("sg_applet_launcher", "title", "Home", "search_config", id(config))));
        TabsActivity main = search("printer");
        for (int round = 0; round < 3; round++) {
            View grouped = AppOnInstance.shown(main, GlobalSearchResultsFragment.class).requireView();
            InstanceForApp.await(() -> text(grouped, "Printer jammed") != null);
            click(text(grouped, "Printer jammed"));
            AppOnInstance.shown(main, FormScreenFragment.class);
            main.onBackPressed();
        }
        AppOnInstance.shown(main, GlobalSearchResultsFragment.class);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aSearchWithNoHitsShowsTheEmptyState() throws Exception {
        on = new AppOnInstance();
        JsonObject config = on.insert("sg_search_config", "title", "Search incidents", "sources", id(incidents()));
        on.insert("sg_tab", "order", "1", "type", "ALP", "title", "Home", "applet_launcher", id(on.insert("sg_applet_launcher", "title", "Home", "search_config", id(config))));
        TabsActivity main = search("scanner");
        View results = AppOnInstance.shown(main, GlobalSearchResultsFragment.class).requireView();
        InstanceForApp.await(() -> text(results, "No results for \"scanner\"") != null);
    }

    /** Types the term into the search box, pauses as a user does (the suggestions come 200 ms after the last key) and enters it. */
    private static void enter(EditText box, String term) throws Exception {
        box.setText(term);
        long typed = System.nanoTime();
        InstanceForApp.await(() -> System.nanoTime() - typed > 500_000_000L);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Starts the app on the search configuration's home page, types the term into its search and enters it. */
    private TabsActivity search(String term) throws Exception {
        // The user touches the screen: the device is in touch mode.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        TabsActivity main = on.startMain();

        View alp = AppOnInstance.shown(main, AlpFragment.class).requireView();
        InstanceForApp.await(() -> described(alp, main.getString(R.string.search)) != null && text(alp, "Home") != null);
        described(alp, main.getString(R.string.search)).performClick();
        View search = AppOnInstance.shown(main, GlobalSearchFragment.class).requireView();
        enter(search.findViewById(R.id.search), term);
        return main;
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void downloadTheCacheGoOfflineReadADocumentWriteBackThenGoOnlineAndSync() throws Exception {
        on = new AppOnInstance();
        on.insert("sys_properties", "name", "mobile.offline.sync.enabled", "value", "true");
        JsonObject incidents = incidents();
        // Its records open, and an action edits their description.
        on.insert("sg_action", "sys_id", "describe", "table", "incident", "title", "Describe", "field", "short_description");
        JsonObject detail = new JsonObject();
        detail.addProperty("detail", "true");
        detail.addProperty("actions", "describe");
        on.instance.server.records().update("sg_document", id(incidents), detail);
        on.insert("sg_tab", "order", "1", "type", "Settings", "title", "Settings");
        on.insert("sg_tab", "order", "2", "type", "Screen", "title", "Incidents", "document", id(incidents));
        // A tab whose document is not in the offline package.
        on.insert("sg_tab", "order", "3", "type", "Screen", "title", "Problems", "document",
                id(on.insert("sg_document", "type", "List", "name", "problems", "title", "Problems", "table", "problem")));
        TabsActivity main = on.startMain();

        click(text(AppOnInstance.shown(main, SettingsFragment.class).requireView(), main.getString(R.string.offline_title)));
        View settings = AppOnInstance.shown(main, OfflineSettingsFragment.class).requireView();
        AppOnInstance.downloadOfflineCache(settings);
        TextView cache = settings.findViewById(R.id.offlineCacheDescription);
        assertNotEquals(main.getString(R.string.offline_data_empty), cache.getText().toString());

        CompoundButton offline = ((OfflineSettingsBindingBase) DataBindingUtil.getBinding(settings)).cacheEnabledSwitch;
        settings.findViewById(R.id.offline_mode_row).performClick();
        InstanceForApp.await(offline::isChecked);
        // Offline, the Problems tab says it is not available; the Incidents tab reads its document from the cache: the list holds both incidents.
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigation);
        bar.setSelectedItemId(2);
        AppOnInstance.shown(main, UnavailableOfflineFragment.class);
        bar.setSelectedItemId(1);
        RecyclerView list = AppOnInstance.shown(main, ListTemplateFragment.class).getRecyclerView();
        InstanceForApp.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Neither incident is changed offline: no row shows the offline corner (it draws on a row's cloud view while offline).
        InstanceForApp.await(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.corner_cloud).getVisibility() == View.GONE);
        // The download's snackbar has left first: Material holds a snackbar queued behind another only weakly, so
        // a collection meanwhile would drop the outbox's.
        InstanceForApp.await(() -> {
            ArrayList<View> download = new ArrayList<>();
            main.getWindow().getDecorView().findViewsWithText(download, main.getString(R.string.downloading_complete), View.FIND_VIEWS_WITH_TEXT);
            return download.isEmpty();
        });
        // A record opens from the cache and its description is written back: into the outbox.
        AppOnInstance.tap(main, "Printer jammed");
        AppOnInstance.shown(main, FormScreenFragment.class);
        AppOnInstance.tap(main, "short_description");
        EditText field = AppOnInstance.shown(main, ModalTextFieldFragment.class).requireView().findViewById(R.id.textField);
        field.setText("Toner empty");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The app says so above the tab bar (looked for first, as the snackbar leaves after a while).
        endsAbove(AppOnInstance.shows(main, main.getString(R.string.offline_action_queued)), bar);
        InstanceForApp.await(() -> ServiceNowSdk.getInstance().getOfflineSyncer().getPendingCount().blockingGet() == 1);
        JsonObject jammed = on.instance.server.records().first("incident", "number=INC001");
        assertEquals("Printer jammed", jammed.get("short_description").getAsString());

        // The outbox shows the pending write-back; its sync goes online and the instance's record takes the new description.
        bar.setSelectedItemId(0);
        AppOnInstance.shown(main, OfflineSettingsFragment.class).requireView().findViewById(R.id.go_to_outbox_button).performClick();
        RecyclerView outbox = AppOnInstance.shown(main, OutboxFragment.class).requireView().findViewById(R.id.recyclerView);
        InstanceForApp.await(() -> outbox.getAdapter().getItemCount() == 1);
        // Its row names the action and says it waits to sync.
        AppOnInstance.shows(main, "Describe");
        AppOnInstance.shows(main, main.getString(R.string.outbox_status_not_synced));
        shadowOf(main).clickMenuItem(R.id.sync_actions);
        InstanceForApp.await(() -> "Toner empty".equals(on.instance.server.records().first("incident", "number=INC001")
                .get("short_description").getAsString()));
        InstanceForApp.await(() -> outbox.getAdapter().getItemCount() == 0);
    }

    /** With offline mode on the instance, a list tab warns when the device's network goes, above the tab bar. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aListTabWarnsWhenTheNetworkGoes() throws Exception {
        on = new AppOnInstance();
        on.insert("sys_properties", "name", "mobile.offline.enabled", "value", "true");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", id(incidents()));
        TabsActivity main = on.startMain();
        AppOnInstance.shown(main, ListTemplateFragment.class);
        // The system tells the app's network callbacks that the network is lost.
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onLost(connectivity.getActiveNetwork());
        }
        endsAbove(AppOnInstance.shows(main, main.getString(R.string.internet_service_not_detected)), main.findViewById(R.id.bottomNavigation));
    }

    /** A snackbar's text, once it has slid in, ends above the tab bar. */
    private static void endsAbove(View text, View tabBar) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int[] at = new int[2], bar = new int[2];
        text.getLocationInWindow(at);
        tabBar.getLocationInWindow(bar);
        assertTrue(at[1] + text.getHeight() <= bar[1]);
    }

    @Test
    public void openAStoredNotification() throws Exception {
        on = new AppOnInstance();
        JsonObject approvals = on.insert("sg_applet_launcher", "title", "Approvals");
        on.insert("sg_tab", "order", "1", "type", "Notifications", "title", "Inbox");
        TabsActivity main = on.startMain();
        // The push host delivers a message, which the app stores in its inbox.
        Map<String, String> data = new HashMap<>();
        data.put("message", "Approve the request");
        data.put("Redirection", "{\"Type\": \"ToAlp\", \"Destination\": {\"AlpId\": \"" + id(approvals) + "\"}}");
        Robolectric.buildService(SkyPushMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());

        View inbox = AppOnInstance.shown(main, PushNotificationsListFragment.class).requireView();
        InstanceForApp.await(() -> text(inbox, "Approve the request") != null);
        ((View) text(inbox, "Approve the request").getParent()).findViewById(R.id.container).performClick();
        View target = AppOnInstance.shown(main, AlpFragment.class).requireView();
        InstanceForApp.await(() -> text(target, "Approvals") != null);
    }

    /** A list document of incidents, offline too, and two incidents. */
    private JsonObject incidents() {
        on.insert("incident", "number", "INC001", "short_description", "Printer jammed");
        on.insert("incident", "number", "INC002", "short_description", "Email down");
        return on.insert("sg_document", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "number,short_description", "offline", "true");
    }

    private static String id(JsonObject record) {
        return record.get("sys_id").getAsString();
    }

    private static TextView text(View view, String text) {
        return (TextView) matching(view, candidate -> candidate instanceof TextView
                && text.contentEquals(((TextView) candidate).getText()));
    }

    private static View described(View view, String description) {
        return matching(view, candidate -> description.contentEquals(String.valueOf(candidate.getContentDescription())));
    }

    private static View matching(View view, java.util.function.Predicate<View> test) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = matching(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on the text: its nearest view that handles clicks. */
    private static void click(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
