package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.homepage.AlpFragment;
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment;
import com.zennetec.mobilesky.ui.homepage.carousel.HomepageSectionsAdapter;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.sdk.ui.videoplayer.FullScreenVideoActivity;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;
import com.zennetec.stubs.instance.Records;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The home page (the first tab, an applet launcher) from the start. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private AppOnInstance on;

    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
        if (Boolean.getBoolean("start.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        }
    }

    @After
    public void tearDown() throws Exception {
        AppOnInstance.endProcess(on);
    }

    private TabsActivity start() throws Exception {
        return start(null);
    }

    /** Signs in to an instance whose home page lists the incidents and charts them by state (after a video, when given). */
    private TabsActivity start(byte[] video) throws Exception {
        on = new AppOnInstance();
        Records records = on.instance.server.records();
        for (String[] incident : new String[][] {{"Email is down", "New"}, {"Printer jams", "New"}, {"New laptop", "Closed"}}) {
            records.insert("incident", AppOnInstance.record("short_description", incident[0], "state", incident[1]));
        }
        String document = id(records.insert("sg_document", AppOnInstance.record("type", "List", "name", "My incidents",
                "title", "My incidents", "table", "incident", "fields", "short_description,state")));
        String report = id(records.insert("sys_report", AppOnInstance.record("title", "Incidents by state", "type", "bar",
                "table", "incident", "field", "state")));
        String closed = id(records.insert("sg_document", AppOnInstance.record("type", "List", "name", "Closed incidents",
                "title", "Closed incidents", "table", "incident", "query", "state=Closed", "fields", "short_description")));
        String launcher = id(records.insert("sg_applet_launcher", AppOnInstance.record("title", "Home",
                "quick_actions", closed + "," + document)));
        records.insert("sg_alp_section", AppOnInstance.record("launcher", launcher, "order", "1", "type", "Item",
                "title", "My incidents", "document", document));
        records.insert("sg_alp_section", AppOnInstance.record("launcher", launcher, "order", "2", "type", "Charts",
                "title", "Overview", "charts", report));
        if (video != null) {
            String clip = id(on.instance.server.attachments().add("sg_applet_launcher", launcher, "tour.mp4", "video/mp4", video));
            records.insert("sg_alp_section", AppOnInstance.record("launcher", launcher, "order", "0", "type", "Media",
                    "title", "Welcome tour", "attachment", clip));
        }
        records.insert("sg_tab", AppOnInstance.record("order", "1", "type", "ALP", "title", "Home", "applet_launcher", launcher));
        records.insert("sg_tab", AppOnInstance.record("order", "2", "type", "Favorites", "title", "Favorites"));
        EnvironmentsActivity launcherScreen = on.openLauncher().get();
        on.addEnvironment(launcherScreen);
        return on.openMain(on.signIn(launcherScreen)).get();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theHomePageShowsTheSectionsTheInstanceHolds() throws Exception {
        TabsActivity main = start();
        InstanceForApp.await(() -> AppOnInstance.describe(main).contains("Email is down"));
        String shown = AppOnInstance.describe(main);
        assertTrue(shown, shown.contains("My incidents") && shown.contains("New"));
        // The bar shows the page's title, and the sections start right under the bar.
        View title = AppOnInstance.shown(main, AlpFragment.class).requireView().findViewById(R.id.title_text);
        assertTrue(title.getWidth() > 0 && ((View) title.getParent()).getBottom() == main.findViewById(R.id.swipeRefresh).getTop());
        // A finger on the section's title opens the section's list.
        AppOnInstance.finger(main.getWindow().getDecorView(), "My incidents");
        AppOnInstance.shown(main, ListTemplateFragment.class);
        AppOnInstance.shows(main, "Printer jams");
    }

    /** Back to the Home tab from another tab: the page clears its cache (its data posted empty) and shows its sections again. */
    @Test
    public void theHomeTabShowsItsPageAgainWhenTheUserComesBack() throws Exception {
        TabsActivity main = start();
        AppOnInstance.shows(main, "Email is down");
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigation);
        bar.setSelectedItemId(bar.getMenu().getItem(1).getItemId());
        ShadowLooper.idleMainLooper();
        // The page's first loads are answered meanwhile: none of their data can overtake the emptied data below.
        Thread.sleep(1000);
        bar.setSelectedItemId(bar.getMenu().getItem(0).getItemId());
        // The emptied data reaches the page at once, before the refresh's requests are answered.
        ShadowLooper.idleMainLooper();
        AppOnInstance.shows(main, "Email is down");
    }

    /** The user scrolls down to the chart section: its bar chart holds the incidents counted by state. */
    @Test
    public void theHomePageChartShowsTheCountsOfTheRecords() throws Exception {
        TabsActivity main = start();
        List<Float> values = new ArrayList<>();
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            values.clear();
            chartValues(main.getWindow().getDecorView(), values);
            return !values.isEmpty();
        });
        Collections.sort(values);
        assertEquals(Arrays.asList(1f, 2f), values);
    }

    /** The home page's quick-action button opens the sheet of its actions; one of them opens its document. */
    @Test
    public void aQuickActionOpensItsDocument() throws Exception {
        TabsActivity main = start();
        View button = AppOnInstance.shown(main, AlpFragment.class).requireView().findViewById(R.id.quickActionButton);
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return button.getVisibility() == View.VISIBLE;
        });
        AppOnInstance.tap(button);
        RecyclerView actions = AppOnInstance.shown(main, QuickActionsFragment.class).requireDialog().findViewById(R.id.recyclerView);
        InstanceForApp.await(() -> actions.getAdapter().getItemCount() == 2 && actions.getChildCount() > 0);
        AppOnInstance.tap(actions.getChildAt(0));
        AppOnInstance.shown(main, ListTemplateFragment.class);
        AppOnInstance.shows(main, "Closed incidents");
    }

    /**
     * Pulling the home page down shows the records as the instance holds them now, its chart's counts too, and keeps
     * its quick-action button. The layout's drag ends in its
     * spinner's animation, which runs only when drawn: the test calls the layout's listener, as the animation's end does.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void pullingTheHomePageDownShowsTheRecordsAsTheInstanceHoldsThemNow() throws Exception {
        TabsActivity main = start();
        AppOnInstance.shows(main, "Email is down");
        Records records = on.instance.server.records();
        JsonObject email = records.first("incident", "short_description=Email is down");
        records.update("incident", id(email), AppOnInstance.record("short_description", "Email works again"));
        records.insert("incident", AppOnInstance.record("short_description", "Screen flickers", "state", "New"));
        // A while later (the page refreshes at most once a second, by the wall clock), the user pulls the page down.
        Thread.sleep(1500);
        SwipeRefreshLayout refresh = AppOnInstance.shown(main, AlpFragment.class).requireView().findViewById(R.id.swipeRefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        AppOnInstance.shows(main, "Email works again");
        // The chart counts the records anew, and the quick-action button stays.
        View button = AppOnInstance.shown(main, AlpFragment.class).requireView().findViewById(R.id.quickActionButton);
        List<Float> values = new ArrayList<>();
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            values.clear();
            chartValues(main.getWindow().getDecorView(), values);
            Collections.sort(values);
            return values.equals(Arrays.asList(1f, 3f)) && button.getVisibility() == View.VISIBLE;
        });
    }

    /** The home page's media section plays its video; the player's full-screen button opens it on a screen of its own. */
    @Test
    public void theHomePagesVideoOpensFullScreen() throws Exception {
        TabsActivity main = start(new byte[] {0, 0, 0, 24});
        AppOnInstance.shows(main, "Welcome tour");
        SuperVideoView[] player = new SuperVideoView[1];
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            player[0] = main.findViewById(R.id.superVideoView);
            return player[0] != null && player[0].getVideoUrl() != null;
        });
        AppOnInstance.tap(player[0].findViewById(R.id.fullScreen));
        Intent full = shadowOf(main).getNextStartedActivityForResult().intent;
        FullScreenVideoActivity screen = Robolectric.buildActivity(FullScreenVideoActivity.class, full).setup().get();
        String url = ((SuperVideoView) screen.findViewById(R.id.videoView)).getVideoUrl();
        assertTrue(url, url.contains("sys_attachment.do") && url.equals(player[0].getVideoUrl()));
    }

    /** A video shown without a section, opened again, resumes at the second where it was left. */
    @Test
    public void aVideoWithoutASectionResumesWhereItWasLeft() throws Exception {
        TabsActivity main = start();
        new SuperVideoView(main, null).loadVideo("https://example.com/tour.mp4", null, 40, false);
        SuperVideoView again = new SuperVideoView(main, null);
        again.loadVideo("https://example.com/tour.mp4", null, 0, false);
        assertEquals(40, again.getCurrentSecond());
    }

    private static void chartValues(View view, List<Float> values) {
        if (view instanceof Chart && ((Chart<?>) view).getData() != null) {
            for (Object set : ((Chart<?>) view).getData().getDataSets()) {
                for (int i = 0; i < ((IDataSet<?>) set).getEntryCount(); i++) {
                    values.add(((IDataSet<?>) set).getEntryForIndex(i).getY());
                }
            }
        } else if (view instanceof ViewGroup) {
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof HomepageSectionsAdapter) {
                ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                chartValues(((ViewGroup) view).getChildAt(i), values);
            }
        }
    }

    private static String id(JsonObject record) {
        return record.get("sys_id").getAsString();
    }
}
