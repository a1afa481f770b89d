package com.zennetec.snowchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.snowchat.ui.ChatActivity;
import com.zennetec.snowchat.ui.ConversationAdapter;
import com.zennetec.snowchat.ui.models.LoadingIndicatorViewModel;
import com.zennetec.snowchat.ui.views.ContactSupportDialogFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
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
        ChatActivity chat = openChat(listWithChat(on));

        // Contact Agent is enabled once the session's top buttons arrive; its dialog offers the live agent first.
        Menu menu = ((Toolbar) chat.findViewById(R.id.toolbar)).getMenu();
        await(() -> menu.findItem(R.id.contact_support_menu_item).isEnabled());
        assertTrue(menu.performIdentifierAction(R.id.contact_support_menu_item, 0));
        ContactSupportDialogFragment contact = AppOnInstance.shown(chat, ContactSupportDialogFragment.class);
        ListView options = ((AlertDialog) contact.requireDialog()).getListView();
        await(() -> options.getAdapter().getCount() == 3 && contact.getContactOptions().get(0).getClickListener() != null);
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        await(() -> AppOnInstance.describe(chat).contains("Hi, I am Beth."));
        assertFalse(ChatScreenTest.find(chat.getWindow().getDecorView(), chat.getString(R.string.start_new_conversation)).isShown());
    }

    /** Text at the greeting starts the topic it names; its photo question uploads the picked image to the conversation's task. */
    @Test
    public void textAtTheGreetingStartsATopicWhosePhotoIsUploaded() throws Exception {
        on = new AppOnInstance();
        on.instance.server.records().insert("sys_cs_topic", JsonParser.parseString("{\"sys_id\":\"printer\",\"name\":\"Fix a printer\","
                + "\"completion\":\"A technician is on the way.\",\"questions\":[{\"label\":\"A photo of the printer?\",\"upload\":\"image\"}]}")
                .getAsJsonObject());
        ChatActivity chat = openChat(listWithChat(on));
        shown(chat, "All topics");
        // New Conversation is enabled once the session's top buttons arrive on its channel, whose answers come the same way.
        await(() -> ((Toolbar) chat.findViewById(R.id.toolbar)).getMenu().findItem(R.id.conversation_action_menu_item).isEnabled());
        // Until the earlier messages are fetched the top row is the loading row, and text typed then answers no question.
        await(() -> ((ConversationAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter()).getCurrentList().stream()
                .noneMatch(row -> row instanceof LoadingIndicatorViewModel));
        EditText input = chat.findViewById(R.id.editText);
        input.setText("printer");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);

        // The gallery offers a picture; the user picks it.
        Intent gallery = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "org.example.gallery";
        app.activityInfo.name = "Gallery";
        shadowOf(chat.getPackageManager()).addResolveInfoForIntent(gallery, app);
        click(shown(chat, chat.getString(R.string.choose_image)));
        File photo = new File(chat.getCacheDir(), "printer.png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        shown(chat, "A technician is on the way.");
        assertEquals("printer.png", on.instance.server.records().first("sys_attachment", "table_name=sys_cs_task").get("file_name").getAsString());
    }

    /** A picked photo that can no longer be read fails its upload; the chat then no longer holds an upload as under way. */
    @Test
    public void aFailedPhotoUploadEndsTheUploadInProgress() throws Exception {
        on = new AppOnInstance();
        on.instance.server.records().insert("sys_cs_topic", JsonParser.parseString("{\"sys_id\":\"printer\",\"name\":\"Fix a printer\","
                + "\"questions\":[{\"label\":\"A photo of the printer?\",\"upload\":\"image\"}]}").getAsJsonObject());
        ChatActivity chat = openChat(listWithChat(on));
        shown(chat, "All topics");
        await(() -> ((ConversationAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter()).getCurrentList().stream()
                .noneMatch(row -> row instanceof LoadingIndicatorViewModel));
        EditText input = chat.findViewById(R.id.editText);
        input.setText("printer");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "org.example.gallery";
        app.activityInfo.name = "Gallery";
        shadowOf(chat.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"), app);
        click(shown(chat, chat.getString(R.string.choose_image)));
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(chat.getCacheDir(), "gone.png"))));

        await(() -> ShadowLog.getLogsForTag("UIInteractionHandler").stream().anyMatch(log -> log.type == android.util.Log.ERROR));
        assertFalse(ChatScreenTest.onIo(() -> chat.getSnowChat().chatDatabase.getSessionContextDao().get().isMediaUploadInProgress()));
    }

    /** After a finished topic, Start a new conversation offers the topics again and runs another; reopened, the chat shows the earlier conversation below which a new greeting offers the topics. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewConversationOffersTheTopicsAndReopeningShowsTheEarlierOne() throws Exception {
        on = new AppOnInstance();
        on.instance.server.records().insert("sys_cs_topic", JsonParser.parseString("{\"sys_id\":\"laptop\",\"name\":\"Order a laptop\","
                + "\"promoted\":true,\"completion\":\"Your laptop is ordered.\",\"questions\":[{\"label\":\"Which model?\","
                + "\"options\":[{\"label\":\"Thin and light\",\"value\":\"light\"}]}]}").getAsJsonObject());
        TabsActivity main = listWithChat(on);
        ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class, chatIntent(main)).setup();
        ChatActivity chat = first.get();
        shown(chat, "Order a laptop");
        await(() -> ((Toolbar) chat.findViewById(R.id.toolbar)).getMenu().findItem(R.id.conversation_action_menu_item).isEnabled());
        // Start a new conversation shows only once a topic has ended.
        View newConversation = shown(chat, chat.getString(R.string.start_new_conversation));
        assertFalse(newConversation.isShown());
        click(shown(chat, "Order a laptop"));
        // The option card takes the chat's width, not the question's: the option reads on one line.
        TextView option = (TextView) shown(chat, "Thin and light");
        assertEquals(1, option.getLineCount());
        click(option);
        shown(chat, "Your laptop is ordered.");
        // A topic held from now on: the new conversation's greeting offers it, and it runs there.
        on.instance.server.records().insert("sys_cs_topic", JsonParser.parseString("{\"sys_id\":\"password\",\"name\":\"Reset a password\","
                + "\"promoted\":true,\"completion\":\"Your password is reset.\",\"questions\":[{\"label\":\"Which account?\","
                + "\"options\":[{\"label\":\"Email\",\"value\":\"email\"}]}]}").getAsJsonObject());
        await(newConversation::isShown);
        click(newConversation);
        await(() -> ChatScreenTest.onIo(() -> chat.getSnowChat().chatDatabase.getConversationItemDao().getAll()).stream()
                .filter(item -> item.getType() == com.zennetec.snowchat.network.MessageType.TOPIC_PICKER_MESSAGE).count() == 2);
        click(shown(chat, "Reset a password"));
        click(shown(chat, "Email"));
        shown(chat, "Your password is reset.");
        assertTrue(top(shown(chat, "Email")) > top(shown(chat, "Which account?")));

        first.pause().stop().destroy();
        ChatActivity reopened = Robolectric.buildActivity(ChatActivity.class, chatIntent(main)).setup().get();
        shown(reopened, "Your password is reset.");
        // The topic picked by its button shows above its question (a new greeting may offer it too).
        int question = top(shown(reopened, "Which account?"));
        java.util.ArrayList<View> picked = new java.util.ArrayList<>();
        reopened.getWindow().getDecorView().findViewsWithText(picked, "Reset a password", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(picked.stream().anyMatch(view -> top(view) < question));
        // The new session's greeting offers the topics, and the new session answers a topic typed there.
        shown(reopened, "All topics");
        on.instance.server.records().insert("sys_cs_topic", JsonParser.parseString("{\"sys_id\":\"room\",\"name\":\"Book a room\","
                + "\"completion\":\"Your room is booked.\",\"questions\":[{\"label\":\"Which room?\","
                + "\"options\":[{\"label\":\"Aurora\",\"value\":\"aurora\"}]}]}").getAsJsonObject());
        await(() -> ((ConversationAdapter) ((RecyclerView) reopened.findViewById(R.id.recyclerView)).getAdapter()).getCurrentList().stream()
                .noneMatch(row -> row instanceof LoadingIndicatorViewModel));
        EditText input = reopened.findViewById(R.id.editText);
        input.setText("room");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shown(reopened, "Which room?");
    }

    /** Where the view stands on the screen, from its top. */
    static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** The instance's list, whose menu offers the chat launcher's button, in the main screen. */
    static TabsActivity listWithChat(AppOnInstance on) throws Exception {
        on.insert("sg_chat_launcher", "sys_id", "chat", "title", "Chat");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description", "buttons", "chat");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        return on.startMain();
    }

    /** The view showing this text, once the chat shows it. */
    static View shown(ChatActivity chat, String text) throws Exception {
        View[] found = new View[1];
        await(() -> (found[0] = ChatScreenTest.find(chat.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** From the main screen: the list's menu offers the chat button, whose handshake opens the chat screen. */
    static ChatActivity openChat(TabsActivity main) throws Exception {
        return Robolectric.buildActivity(ChatActivity.class, chatIntent(main)).setup().get();
    }

    static Intent chatIntent(TabsActivity main) throws Exception {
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
        return started[0];
    }

    /** Lets the main looper run (the chat shows one message per 1.5 s) until the condition holds. */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 600 && !condition.call(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", condition.call());
    }
}
