/*
 * Runs the chat without any server answering: SnowChat is initialized with HostCallback at an
 * address where nothing listens, and the session is seeded from JSON with
 * setStartSessionInformation. Tests poll the chat database through onIo until the seeded messages
 * are stored, then open ChatActivity with open and look for text in the laid-out list with find.
 * Other tests vary the seed by string replacement on SESSION, or check photo rotation and URL
 * building directly. HostCallback, onIo and find are also used by ChatBusTest and ChatFromAppTest.
 */
package com.zennetec.snowchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zennetec.snowchat.network.BrandingSettings;
import com.zennetec.snowchat.repo.ConversationItem;
import com.zennetec.snowchat.repo.ResponseDeliveredStatus;
import com.zennetec.snowchat.ui.ChatActivity;
import com.zennetec.snowchat.ui.ChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.net.SocketFactory;

/**
 * The chat as the app opens it, with a session the host seeded (as the SDK does after its own
 * handshake) whose history ends in an open choice question. No instance answers here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatScreenTest {

    /**
     * A host with fixed answers: token "token-1", no-op callbacks, no collection blocked and a
     * null socket factory. ChatBusTest overrides getToken to hand over a token issued by its
     * server.
     */
    static class HostCallback implements SnowChatCallback {
        @Override public void authBecameInvalid() { }
        @Override public AuthToken getToken() { return new AuthToken(AuthToken.Type.ACCESS, "token-1"); }
        @Override public View provideProgressView(Context context) { return new ProgressBar(context); }
        /**
         * Five colour strings, passed straight to the BrandingSettings constructor.
         */
        @Override public BrandingSettings provideBrandingSettings() { return new BrandingSettings("#112233", "#112233", "#445566", "#445566", "#778899"); }
        /**
         * The only custom context entry is "clientType", set to "test".
         */
        @Override public Map<String, Object> provideCustomContext() { return Collections.singletonMap("clientType", "test"); }
        @Override public Map<String, String> provideCustomHttpHeaders() { return Collections.emptyMap(); }
        @Override public void loadUri(Uri uri, Context activityContext) { }
        @Override public void onExit() { }
        @Override public boolean isPhotoCollectionBlocked() { return false; }
        @Override public boolean isGalleryCollectionBlocked() { return false; }
        @Override public boolean isFileCollectionBlocked() { return false; }
        @Override public void onNetworkConnected(Timer retryTimer) { }
        @Override public void onNetworkDisconnected(Timer retryTimer, AppCompatActivity activity) { }
        @Override public SocketFactory provideSocketFactory() { return null; }
        @Override public void startFirebaseTracing(String key, Map<String, String> traceFields) { }
        @Override public void stopFirebaseTracing(String key) { }
        @Override public void trackAnalyticsEvent(String name) { }
    }

    /**
     * Conversation c1 lists its messages newest first: m2 (sequence 2), a required Picker with the
     * options Light and Heavy, then m1 (sequence 1), a plain output text. Other tests rewrite this
     * string by exact substring replacement, so edits here must keep those substrings intact.
     */
    static final String SESSION = "{\"sessionId\":\"s1\",\"consumerId\":\"u1\",\"consumerAccountId\":\"ca1\",\"conversationId\":\"c1\","
            + "\"channelId\":\"/cs/messages/c1\",\"taskId\":\"t1\",\"csrftoken\":\"ck\","
            + "\"settings\":{\"voiceEnabled\":false,\"liveAgentEnabled\":true,\"textDirection\":\"ltr\"},"
            + "\"supportQueue\":{\"active\":true,\"averageWaitTime\":\"2 minutes\",\"queueAmbChannel\":\"/cs/queue/q1\"},"
            + "\"messages\":{\"conversations\":[{\"topicId\":\"c1\",\"topicTypeName\":\"Order a laptop\",\"status\":\"IN-PROGRESS\","
            + "\"deviceType\":\"android\",\"messages\":["
            + "{\"messageId\":\"m2\",\"conversationId\":\"c1\",\"taskId\":\"t1\",\"sessionId\":\"s1\",\"direction\":\"outbound\","
            + "\"sendTime\":1700000002000,\"sequence\":\"2\",\"richControl\":{\"uiType\":\"Picker\",\"uiMetadata\":{\"label\":\"Which model?\","
            + "\"required\":true,\"options\":[{\"label\":\"Light\",\"value\":\"light\"},{\"label\":\"Heavy\",\"value\":\"heavy\"}]}}},"
            + "{\"messageId\":\"m1\",\"conversationId\":\"c1\",\"taskId\":\"t1\",\"sessionId\":\"s1\",\"direction\":\"outbound\","
            + "\"sendTime\":1700000001000,\"sequence\":\"1\",\"richControl\":{\"uiType\":\"OutputText\",\"value\":\"Let us order a laptop.\"}}"
            + "]}]}}";

    /**
     * Runs the read on RxJava's io scheduler and blocks the calling thread until it returns; an
     * exception thrown by the read is rethrown here.
     */
    static <T> T onIo(java.util.concurrent.Callable<T> read) throws Exception {
        return io.reactivex.Single.fromCallable(read).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null. contentEquals compares character content, so styled text matches too. Only
     * views currently in the tree are searched.
     */
    static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the chat screen and lets its list fill: the view models come out one per 1.5 s. */
    static ActivityController<ChatActivity> open() throws Exception {
        // setup() drives the activity through create, start and resume before the looper is idled.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class).setup();
        ChatActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        // The chat UI is hosted as ChatFragment in fragment_holder; the later lookups assume it.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof ChatFragment);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertNotNull(list);
        // At most 40 rounds, each 100 ms of real sleep plus 500 ms of idled looper time; the loop
        // stops once the adapter holds 3 items, and after the last round it returns even with
        // fewer.
        for (int i = 0; i < 40 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // The measure and layout at a fixed size make the RecyclerView bind its rows, so find can
        // reach their views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return controller;
    }

    /**
     * A topic picker with two categories, Hardware with two topics and Access with one; only
     * "Order a laptop" is promoted.
     */
    static final String TOPICS = "{\"sessionId\":\"s2\",\"consumerAccountId\":\"ca1\",\"channelId\":\"/cs/messages/c2\",\"taskId\":\"t2\","
            + "\"settings\":{\"voiceEnabled\":false},\"messages\":{\"conversations\":[{\"topicId\":\"c2\",\"status\":\"IN-PROGRESS\","
            + "\"deviceType\":\"android\",\"messages\":[{\"messageId\":\"p1\",\"conversationId\":\"c2\",\"taskId\":\"t2\","
            + "\"sessionId\":\"s2\",\"direction\":\"outbound\",\"sendTime\":1700000001000,\"sequence\":\"1\","
            + "\"richControl\":{\"uiType\":\"TopicPickerControl\",\"value\":\"All topics\",\"uiMetadata\":{\"label\":\"How can I help?\","
            + "\"categories\":[{\"label\":\"Hardware\",\"options\":[{\"label\":\"Order a laptop\",\"value\":\"topic-laptop\",\"promoted\":true,\"priority\":1.0},"
            + "{\"label\":\"Fix a printer\",\"value\":\"topic-printer\",\"promoted\":false}]},"
            + "{\"label\":\"Access\",\"options\":[{\"label\":\"Reset my password\",\"value\":\"topic-password\",\"promoted\":false}]}]}}}]}]}}";

    @Test
    public void theTopicChoiceOffersThePromotedTopicsThenAllOfThemByCategory() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Port 9 on localhost, where nothing answers.
        SnowChat snowChat = SnowChat.initialize(app, "http://localhost:9", new HostCallback(), true);
        snowChat.setStartSessionInformation(TOPICS);
        // Waits up to 50 × 100 ms for the seeded picker to be stored before the screen opens.
        for (int i = 0; i < 50 && onIo(() -> snowChat.chatDatabase.getConversationItemDao().getAll()).isEmpty(); i++) {
            Thread.sleep(100);
        }
        ActivityController<ChatActivity> controller = open();
        ChatActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The chat row shows promoted topics only, so the non-promoted printer topic must be
        // absent.
        assertNotNull("the promoted topic is offered in the chat", find(list, "Order a laptop"));
        assertEquals(null, find(list, "Fix a printer"));

        // "All topics" is the control's value text; clicking it opens the picker in
        // android.R.id.content.
        find(list, "All topics").performClick();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment picker = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The failure message shows which fragment was found instead.
        assertTrue(String.valueOf(picker), picker instanceof com.zennetec.snowchat.ui.topicpicker.TopicPickerDialogFragment);
        RecyclerView topics = picker.requireView().findViewById(R.id.topicRecyclerView);
        topics.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        topics.layout(0, 0, 1080, 1920);
        // With two categories each gets a header and its first topics.
        assertNotNull(find(topics, "Hardware"));
        assertNotNull(find(topics, "Access"));
        assertNotNull(find(topics, "Reset my password"));

        find(topics, "Reset my password").performClick();
        ShadowLooper.idleMainLooper();
        // Picking a topic dismisses the picker, so no fragment is left in the content view.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
        controller.pause().stop().destroy();
    }

    @Test
    public void aSessionWithNoInputControlsLeavesTheEndConversationItemDisabled() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        SnowChat snowChat = SnowChat.initialize(app, "http://localhost:9", new HostCallback(), true);
        // Inserts a contextualActionControl with an empty inputControls list right after the
        // csrftoken field; the replacement only takes effect if that exact text is in SESSION.
        snowChat.setStartSessionInformation(SESSION.replace("\"csrftoken\":\"ck\",",
                "\"csrftoken\":\"ck\",\"contextualActionControl\":{\"uiMetadata\":{\"inputControls\":[]}},"));
        ActivityController<ChatActivity> controller = open();
        // The menu is rebuilt and the looper idled, so the menu item reflects the seeded session.
        controller.get().invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.widget.Toolbar toolbar = controller.get().findViewById(R.id.toolbar);
        assertEquals(false, toolbar.getMenu().findItem(R.id.conversation_action_menu_item).isEnabled());
        controller.pause().stop().destroy();
    }

    @Test
    public void opensOnTheSeededConversationWithTheOpenQuestion() throws Exception {
        // Nothing listens at the instance address: the session refresh fails in the background and
        // the screen still shows what the session holds.
        Application app = ApplicationProvider.getApplicationContext();
        SnowChat snowChat = SnowChat.initialize(app, "http://localhost:9", new HostCallback(), true);
        snowChat.setStartSessionInformation(SESSION);
        // The channel id comes back from the parsed session, before anything is stored.
        assertEquals("/cs/messages/c1", snowChat.getStartSessionInformation().getChannelId());

        // The history is stored off the main thread.
        List<ConversationItem> items = null;
        for (int i = 0; i < 50; i++) {
            items = onIo(() -> snowChat.chatDatabase.getConversationItemDao().getAll());
            // Two items means both m1 and m2 are stored; after 50 rounds the assert below reports
            // whatever count was reached.
            if (items.size() == 2) break;
            Thread.sleep(100);
        }
        assertEquals(2, items.size());
        // The open question is looked up by its message id, m2.
        ConversationItem question = onIo(() -> snowChat.chatDatabase.getConversationItemDao().loadById("m2"));
        assertEquals(ResponseDeliveredStatus.AWAITING_USER_RESPONSE, question.getResponseDeliveredStatus());

        ActivityController<ChatActivity> controller = open();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        View light = find(list, "Light");
        assertNotNull("the open question offers its options", light);
        assertNotNull(find(list, "Which model?"));
        assertNotNull(find(list, "Let us order a laptop."));

        controller.pause().stop().destroy();
    }

    @Test
    public void aPictureCarouselWithNoPicturesOpensWithoutCrashing() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        SnowChat snowChat = SnowChat.initialize(app, "http://localhost:9", new HostCallback(), true);
        // Turns m2 into a carousel with an empty options list, the case of a carousel with nothing
        // to show.
        snowChat.setStartSessionInformation(SESSION.replace(
                "\"options\":[{\"label\":\"Light\",\"value\":\"light\"},{\"label\":\"Heavy\",\"value\":\"heavy\"}]",
                "\"style\":\"carousel\",\"options\":[]"));
        // Waits up to 5 s for both seeded messages before the screen opens.
        for (int i = 0; i < 50 && onIo(() -> snowChat.chatDatabase.getConversationItemDao().getAll()).size() < 2; i++) {
            Thread.sleep(100);
        }
        ActivityController<ChatActivity> controller = open();
        // The carousel posts a 1px scroll that settles to idle with no centred picture.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertNotNull(find(controller.get().findViewById(R.id.recyclerView), "Which model?"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aRotatedPhotoInADottedFolderIsKept() throws Exception {
        // The camera's folder names the app's package: its dots must not be read as the extension.
        java.io.File dir = new java.io.File(ApplicationProvider.<Application>getApplicationContext().getCacheDir(), "com.example.pictures");
        dir.mkdirs();
        java.io.File photo = new java.io.File(dir, "photo.jpg");
        // ImageIO writes a 40 by 20 JPEG, so the file has real image data for the EXIF tag and the
        // rotation call.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(photo.getPath());
        // EXIF orientation 6 means the stored image must be turned 90 degrees clockwise to display
        // upright, so the call below has a rotation to apply.
        exif.setAttribute(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        // The call gets only the path; the test then checks just that the file there still has
        // content.
        com.zennetec.snowchat.utilities.PhotoUtils.INSTANCE.getRightAngleImage(photo.getPath());
        assertTrue("the photo is not emptied", photo.length() > 0);
    }

    @Test
    public void aRelativeLinkKeepsItsEscapes() {
        // The escaped "%23" must stay escaped when the relative path is joined to the base URL
        // from the supplier, instead of being decoded to a '#'.
        assertEquals("https://instance.example/images/a%23b.png",
                new com.zennetec.snowchat.helpers.UrlUtils(() -> "https://instance.example").absolutePathifyUrlString("/images/a%23b.png"));
    }
}
