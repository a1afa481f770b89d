package com.zennetec.mobilesky.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.stubs.instance.Records;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Documents from the start: a Screen tab opens a list of the instance's records. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    private AppOnInstance on;
    private Records records;
    private TabsActivity main;

    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
    }

    /** The instance holds three incidents, shown two a page by a list document on a Screen tab. */
    @Before
    public void signIn() throws Exception {
        on = new AppOnInstance();
        records = on.instance.server.records();
        for (String number : new String[] {"INC001", "INC002", "INC003"}) {
            records.insert("incident", json("sys_id", number.toLowerCase(), "number", number, "short_description", "Printer " + number));
        }
        records.insert("sg_document", json("sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "number,short_description", "order_by", "number", "page_size", "2"));
        records.insert("sg_tab", json("order", "1", "type", "Screen", "title", "Incidents", "document", "incidents"));
        var launcher = on.openLauncher().get();
        on.addEnvironment(launcher);
        main = on.openMain(on.signIn(launcher)).get();
    }

    @After
    public void tearDown() throws Exception {
        AppOnInstance.endProcess(on);
    }

    @Test
    public void aScreenTabOpensTheListAndPagesIt() throws Exception {
        ListTemplateFragment list = await(ListTemplateFragment.class);
        RecyclerView items = list.getRecyclerView();
        // The document's first page holds two of the three records; the list asks for the next page itself.
        InstanceForApp.await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() >= 3);
    }

    private static JsonObject json(String... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.addProperty(pairs[i], pairs[i + 1]);
        }
        return object;
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The first fragment of the type that the main screen shows, at any depth, once it is there. */
    private <T extends Fragment> T await(Class<T> type) throws Exception {
        Object[] found = new Object[1];
        InstanceForApp.await(() -> {
            idle();
            found[0] = find(main.getSupportFragmentManager(), type);
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return fragment;
            }
            Fragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
