package com.zennetec.snowchat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.snowchat.ui.ChatActivity;
import com.zennetec.snowchat.ui.views.ContactSupportDialogFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The chat as the app opens it from a list's chat button, on a session the instance starts for it. */
@RunWith(RobolectricTestRunner.class)
public class ChatFromAppTest {

    private AppOnInstance on;

    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
    }

    @After
    public void tearDown() throws Exception {
        AppOnInstance.endProcess(on);
    }

    /** The list's chat button starts a session and opens the chat; Contact Agent hands over to a live agent, who greets. */
    @Test
    public void aListsChatButtonReachesALiveAgent() throws Exception {
        on = new AppOnInstance();
        on.insert("sys_cs_agent", "name", "Beth", "greeting", "Hi, I am Beth.", "wait_time", "2 minutes");
        on.insert("sg_chat_launcher", "sys_id", "chat", "title", "Chat");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description", "buttons", "chat");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        ChatActivity chat = openChat(on.startMain());

        // Contact Agent is enabled once the session's top buttons arrive; its dialog offers the live agent first.
        Menu menu = ((Toolbar) chat.findViewById(R.id.toolbar)).getMenu();
        await(() -> menu.findItem(R.id.contact_support_menu_item).isEnabled());
        assertTrue(menu.performIdentifierAction(R.id.contact_support_menu_item, 0));
        ContactSupportDialogFragment contact = AppOnInstance.shown(chat, ContactSupportDialogFragment.class);
        ListView options = ((AlertDialog) contact.requireDialog()).getListView();
        await(() -> options.getAdapter().getCount() == 3 && contact.getContactOptions().get(0).getClickListener() != null);
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        await(() -> AppOnInstance.describe(chat).contains("Hi, I am Beth."));
    }

    /** From the main screen: the list's menu offers the chat button, whose handshake opens the chat screen. */
    static ChatActivity openChat(TabsActivity main) throws Exception {
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return shadowOf(main).getOptionsMenu() != null
                    && shadowOf(main).getOptionsMenu().findItem(com.zennetec.requestor.R.id.option_menu) != null;
        });
        shadowOf(main).clickMenuItem(com.zennetec.requestor.R.id.option_menu);
        ViewGroup actions = AppOnInstance.shown(main, ActionsBottomSheetDialogFragment.class).requireView()
                .findViewById(com.zennetec.requestor.R.id.buttonContainer);
        AppOnInstance.tap(actions.getChildAt(0));
        Intent[] started = new Intent[1];
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            started[0] = shadowOf(main).getNextStartedActivity();
            return started[0] != null && ChatActivity.class.getName().equals(started[0].getComponent().getClassName());
        });
        return Robolectric.buildActivity(ChatActivity.class, started[0]).setup().get();
    }

    /** Lets the main looper run (the chat shows one message per 1.5 s) until the condition holds. */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", condition.call());
    }
}
