/*
 * Robolectric tests that start the app against a stub instance, seed its tables through
 * AppOnInstance, and drive deep links, dialogs and one tab type. Robolectric records the
 * activities an activity starts but does not launch them, so each deep-link test reads the next
 * started intent and builds that activity itself. It then polls, idling the main looper on each
 * check, until the resolving activity finishes, and builds the activity it started in turn. The
 * key store is installed once for the class, each test assigns `on` before it does anything else,
 * and tearDown ends that instance's process.
 */
package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloFragment;
import com.zennetec.mobilesky.ui.dialogs.AppFeedbackDialogFragment;
import com.zennetec.mobilesky.ui.dialogs.ErrorDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.cells.CellsFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;
import com.zennetec.mobilesky.ui.error.DetailedErrorDialogFragment;
import com.zennetec.mobilesky.utils.ImpersonationFeatureUnavailableDialogFragment;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.sdk.scripts.RhinoWebView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Map;

/** Deep links, the app's error and feedback dialogs and the SGV mock tab, from the start. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksAndDialogsTest {

    /**
     * The harness for the running test. JUnit makes a new test object for each test, so this is
     * null until the test's first line assigns it.
     */
    private AppOnInstance on;

    /**
     * Runs once before any test in the class, so every test shares one installed key store.
     */
    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
    }

    /**
     * Runs after each test, whether it passed or failed, and ends the process that the test
     * started through `on`.
     */
    @After
    public void tearDown() throws Exception {
        AppOnInstance.endProcess(on);
    }

    /** A deep link on an instance page: the instance resolves it and the document it names opens. */
    @Test
    public void aDeepLinkOnAPageOpensTheDocumentItNames() throws Exception {
        on = new AppOnInstance();
        // The Browser document on tab 1 loads the page "/kb_home.do". Its one link is relative
        // ("deeplink/jams"), and the sg_deeplink row maps the payload "jams" to the incidents list
        // document.
        on.insert("sys_ui_page", "name", "kb_home", "html", "<html><body><a href=\"deeplink/jams\">Jams</a></body></html>");
        on.insert("sg_document", "sys_id", "kb", "type", "Browser", "name", "kb", "title", "Knowledge", "url", "/kb_home.do");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Knowledge", "document", "kb");
        on.insert("incident", "number", "INC001", "short_description", "Printer jam");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description");
        on.insert("sg_deeplink", "payload", "jams", "document", "incidents");
        TabsActivity main = on.startMain();

        // The user taps the page's link (a WebView runs no page here: the test makes the WebView's call to its client).
        WebView page = AppOnInstance.shown(main, CabrilloFragment.class).requireView().findViewById(R.id.webView);
        // The URL passed is the absolute form of the page's relative link: the instance URL plus
        // "/deeplink/jams". The request built by tap() marks it as a main-frame GET with a user
        // gesture.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, tap(Uri.parse(on.instance.instanceUrl() + "/deeplink/jams")));
        // The client answers the tap by starting an activity rather than loading the URL.
        // Robolectric only records that start, so the test takes the intent here.
        Intent link = shadowOf(main).getNextStartedActivity();
        MobileDeepLinkActivity resolving = Robolectric.buildActivity(MobileDeepLinkActivity.class, link).setup().get();
        // Resolution does not finish inside setup(). Each poll idles the main looper so posted
        // callbacks run, and it stops once the resolver is finishing, after it has started the
        // document's activity.
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return resolving.isFinishing();
        });
        // The activity the resolver started shows the incidents list, whose one row is the seeded
        // short_description "Printer jam".
        SingleTabActivity linked = Robolectric.buildActivity(SingleTabActivity.class, shadowOf(resolving).getNextStartedActivity()).setup().get();
        AppOnInstance.shows(linked, "Printer jam");
    }

    /** A deep link whose path goes on after its payload: the document its payload names opens. */
    @Test
    public void aDeepLinkWithMoreSegmentsOpensTheDocumentItsPayloadNames() throws Exception {
        on = new AppOnInstance();
        on.insert("incident", "number", "INC001", "short_description", "Printer jam");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        on.insert("sg_deeplink", "payload", "jams", "document", "incidents");
        TabsActivity main = on.startMain();
        // The link goes straight to the resolver, with no page in between. The segment "/view"
        // after the payload "jams" must not stop "jams" from naming the incidents document.
        Intent link = new Intent(main, MobileDeepLinkActivity.class).setData(Uri.parse(on.instance.instanceUrl() + "/deeplink/jams/view"));
        MobileDeepLinkActivity resolving = Robolectric.buildActivity(MobileDeepLinkActivity.class, link).setup().get();
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return resolving.isFinishing();
        });
        SingleTabActivity linked = Robolectric.buildActivity(SingleTabActivity.class, shadowOf(resolving).getNextStartedActivity()).setup().get();
        AppOnInstance.shows(linked, "Printer jam");
    }

    /** A deep link opened from outside while signed out: after sign-in the app opens the document it names. */
    @Test
    @Config(shadows = OfflineExpiryPushTest.SystemStartsTaskStack.class)
    public void anOutsideDeepLinkOpensItsDocumentAfterSignIn() throws Exception {
        // The test never calls startMain, so the app is still signed out when the link arrives.
        on = new AppOnInstance();
        on.insert("incident", "number", "INC001", "short_description", "Printer jam");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        on.insert("sg_deeplink", "payload", "jams", "document", "incidents");
        // An ACTION_VIEW intent aimed at the redirection activity, as a link opened from another
        // app would be.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(on.instance.instanceUrl() + "/deeplink/jams"))
                .setClass(on.app, DeepLinkLaunchRedirectionActivity.class);
        DeepLinkLaunchRedirectionActivity outside = Robolectric.buildActivity(DeepLinkLaunchRedirectionActivity.class, link).setup().get();

        // While signed out, the first thing the redirection activity starts is the environments
        // screen. The assert compares class names because that is what the intent's component
        // holds.
        Intent signIn = shadowOf(outside).getNextStartedActivity();
        assertEquals(EnvironmentsActivity.class.getName(), signIn.getComponent().getClassName());
        EnvironmentsActivity launcher = Robolectric.buildActivity(EnvironmentsActivity.class, signIn).setup().get();
        on.addEnvironment(launcher);
        // signIn returns the intent the app starts once sign-in succeeds. Its being the deep-link
        // resolver shows that the link was kept through sign-in.
        Intent top = on.signIn(launcher);
        assertEquals(MobileDeepLinkActivity.class.getName(), top.getComponent().getClassName());
        MobileDeepLinkActivity resolving = Robolectric.buildActivity(MobileDeepLinkActivity.class, top).setup().get();
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return resolving.isFinishing();
        });
        SingleTabActivity linked = Robolectric.buildActivity(SingleTabActivity.class, shadowOf(resolving).getNextStartedActivity()).setup().get();
        AppOnInstance.shows(linked, "Printer jam");
    }

    /** Installed from Google Play, the app asks for feedback after the user's third write-back; a "no" is met with a message. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void afterThreeWriteBacksTheAppAsksForFeedback() throws Exception {
        on = new AppOnInstance();
        // "com.android.vending" is the Google Play Store's package name. Recording it as this
        // app's installer lets the feedback request appear at all.
        on.app.getPackageManager().setInstallerPackageName(on.app.getPackageName(), "com.android.vending");
        on.insert("incident", "sys_id", "inc001", "short_description", "Printer jam");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description,comments", "detail", "true", "actions", "note");
        on.insert("sg_action", "sys_id", "note", "table", "incident", "title", "Note", "field", "comments", "journal", "true",
                "value", "Still jammed", "confirm", "Add a note?");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, "Printer jam");
        AppOnInstance.shown(main, FormScreenFragment.class);
        // Three passes, one confirmed note each, which reaches the third write-back that triggers
        // the request.
        for (int notes = 1; notes <= 3; notes++) {
            // Tapping the comments field runs the note action, whose confirmation is the latest
            // dialog. Its positive button confirms it.
            AppOnInstance.tap(main, "comments");
            CellsFragment page = AppOnInstance.shown(main, CellsFragment.class);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lambdas can only capture effectively final locals, so the loop counter is copied for
            // the wait below.
            int written = notes;
            // Waits until the server's journal table holds exactly as many rows as notes confirmed
            // so far: 1, then 2, then 3.
            InstanceForApp.await(() -> on.instance.server.records().query("sys_journal_field", null).size() == written);
            // The app has the write-back's answer once the form has rebuilt its pages: the next note is taken on the new page.
            AppOnInstance.shown(main, CellsFragment.class, page);
        }

        // The feedback request is an AlertDialog; its negative button is the user's "no".
        AlertDialog ask = (AlertDialog) AppOnInstance.shown(main, AppFeedbackDialogFragment.class).requireDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The "no" raises an error-style dialog, and its message must be the app's
        // negative-feedback text.
        AlertDialog sorry = (AlertDialog) AppOnInstance.shown(main, ErrorDialogFragment.class).requireDialog();
        assertEquals(main.getString(R.string.app_negative_feedback_selected_text),
                ((TextView) sorry.findViewById(android.R.id.message)).getText().toString());
    }

    /** The instance's UI rule fails on a document: the screen says so, and its details tell the rule's error. */
    @Test
    @Config(shadows = RhinoWebView.class)
    public void aFailingUiRuleShowsItsErrorDetails() throws Exception {
        on = new AppOnInstance();
        // The rule script's runUIRules returns status 'Error'. The details dialog must show the
        // outer message 'Rule failed', not the inner error 'No such field'.
        on.insert("sg_ui_rule_script", "name", "rules.js", "script", "function runUIRules(doc, target, event) {\n"
                + "  return {status: 'Error', error: {message: 'Rule failed', error: 'No such field', errorCode: '0'}};\n}\n");
        on.insert("incident", "short_description", "Printer jam");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();

        // The failure is first offered through the detailed error handler's action text. Tapping
        // it opens the details dialog.
        AppOnInstance.tap(main, main.getString(R.string.detailed_error_handler_snackbar_action_text));
        AlertDialog details = (AlertDialog) AppOnInstance.shown(main, DetailedErrorDialogFragment.class).requireDialog();
        assertEquals("Rule failed", ((TextView) details.findViewById(android.R.id.message)).getText().toString());
    }

    /** While the user impersonates another, the chat that a list's menu offers is refused with a dialog. */
    @Test
    public void whileImpersonatingChatIsUnavailable() throws Exception {
        on = new AppOnInstance();
        on.insert("sys_user", "sys_id", "u2", "user_name", "beth.anglin", "name", "Beth Anglin");
        // The impersonation row names u2, Beth Anglin, as the user being impersonated.
        on.insert("sg_impersonation", "sys_id", "u1", "user", "u2");
        on.insert("sg_chat_launcher", "sys_id", "chat", "title", "Chat");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description", "buttons", "chat");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        // The list's banner tells that the user impersonates, once the app knows it.
        View banner = AppOnInstance.shown(main, ListTemplateFragment.class).requireView().findViewById(R.id.bannerMessageView);
        // The banner and the options menu both appear only after the app has loaded them. Clicking
        // option_menu before the item exists would fail, so the wait covers all three conditions.
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return banner.getVisibility() == View.VISIBLE && shadowOf(main).getOptionsMenu() != null
                    && shadowOf(main).getOptionsMenu().findItem(R.id.option_menu) != null;
        });
        shadowOf(main).clickMenuItem(R.id.option_menu);
        // The actions sheet holds one button per entry in the document's "buttons" field. Here
        // that is only chat, at index 0.
        ViewGroup actions = AppOnInstance.shown(main, ActionsBottomSheetDialogFragment.class).requireView().findViewById(R.id.buttonContainer);
        AppOnInstance.tap(actions.getChildAt(0));
        // Tapping Chat while impersonating must bring up the unavailable dialog instead of a chat.
        AppOnInstance.shown(main, ImpersonationFeatureUnavailableDialogFragment.class);
    }

    /** A tab of the SGV mock type shows the mock list screen. */
    @Test
    public void anSgvMockTabShowsTheMockList() throws Exception {
        on = new AppOnInstance();
        on.insert("sg_tab", "order", "1", "type", "SGV_MOCK_LIST", "title", "Mock");
        // tabShown gives the simple class name of the fragment the first tab shows. The mock type
        // "SGV_MOCK_LIST" must map to SGVMockListFragment.
        assertEquals("SGVMockListFragment", AppOnInstance.tabShown(on.startMain()));
    }

    /**
     * Builds the request a user's tap on a link would produce: only the URL varies. It is always a
     * main-frame GET with a gesture, no redirect and no headers.
     */
    private static WebResourceRequest tap(Uri url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return url; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
