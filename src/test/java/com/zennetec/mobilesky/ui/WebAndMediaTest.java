/*
 * Runs the signed-in app under Robolectric against an instance whose records each test seeds, and
 * checks that web pages and attachments reach the right viewer. Most tests insert sg_document and
 * sg_tab records so the main tabs screen shows a list or browser document, sign in through the
 * launcher, then tap a record to reach its form. WebView shadows record the loaded URL and headers
 * instead of running a page, so the tests read those and make the request themselves. Started
 * activities are read from shadows and rebuilt with Robolectric, and the helpers poll with
 * InstanceForApp.await while idling the main looper, because the screens fill in after each tap.
 */
package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;


import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.GsonBuilder;
import com.zennetec.cabrillo.CabrilloBridge;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.databinding.PreviewMediaBinding;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloFragment;
import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.documents.templates.cells.AttachmentsFragment;
import com.zennetec.mobilesky.ui.documents.templates.cells.CellsFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.sdk.rest.deserializers.CellDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.stubs.instance.Records;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;

/** Web pages and media from the start: the instance's pages load with the user's token; attachments open in their viewers. */
@RunWith(RobolectricTestRunner.class)
public class WebAndMediaTest {

    /**
     * Set first by each test and ended by tearDown, so one test's process never carries into the
     * next.
     */
    private AppOnInstance on;
    /**
     * The instance's record store, used to seed tables and, in aConfirmedActionIsWrittenBack, to
     * read back the written state.
     */
    private Records records;

    /**
     * Runs once per class, before any AppOnInstance is built.
     */
    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
    }

    @After
    public void tearDown() throws Exception {
        AppOnInstance.endProcess(on);
    }

    /**
     * Opens the launcher, adds the instance's environment, signs in and opens the main tabs screen
     * with the sign-in result. Tests seed their records before calling it.
     */
    private TabsActivity signIn() throws Exception {
        var launcher = on.openLauncher().get();
        on.addEnvironment(launcher);
        return on.openMain(on.signIn(launcher)).get();
    }

    /** A Browser document on a Screen tab loads the instance's page with the user's token (a WebView runs no page here). */
    @Test
    public void aUrlDocumentLoadsTheInstancePageWithTheUsersToken() throws Exception {
        on = new AppOnInstance();
        records = on.instance.server.records();
        // A UI page named kb_home; the request made with fetch at the end must return this exact
        // HTML.
        records.insert("sys_ui_page", AppOnInstance.record("name", "kb_home", "html", "<html><body>Knowledge</body></html>"));
        records.insert("sg_document", AppOnInstance.record("sys_id", "kb", "type", "Browser", "name", "kb", "title", "Knowledge", "url", "/kb_home.do"));
        // A Screen tab pointing at document kb, so the main screen shows the Browser document.
        records.insert("sg_tab", AppOnInstance.record("order", "1", "type", "Screen", "title", "Knowledge", "document", "kb"));
        TabsActivity main = signIn();

        // The Browser document is shown by a CabrilloFragment whose layout holds the WebView.
        WebView page = AppOnInstance.shown(main, CabrilloFragment.class).requireView().findViewById(R.id.webView);
        // The load happens after the screen is built, so the test waits until the shadow records a
        // URL.
        InstanceForApp.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The document's relative url is joined to the instance URL, giving instanceUrl +
        // "/kb_home.do".
        assertEquals(on.instance.instanceUrl() + "/kb_home.do", shadowOf(page).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(page).getLastAdditionalHttpHeaders();
        // The header reads "Bearer <token>". Cutting off the seven characters of "Bearer " leaves
        // the token, which the server's token store must map to a user.
        assertNotNull(on.instance.server.tokens().userFor(headers.get("Authorization").substring("Bearer ".length())));
        // The shadow made no request, so the test sends one with the same headers to show that
        // they fetch the page.
        assertEquals("<html><body>Knowledge</body></html>", fetch(shadowOf(page).getLastLoadedUrl(), headers));
    }

    /** A link in a record's work note opens the instance's page in the app's web view; a modal page it asks for opens in the modal web view. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aLinkInAWorkNoteOpensTheInstancePage() throws Exception {
        on = new AppOnInstance();
        records = on.instance.server.records();
        on.insert("sys_ui_page", "name", "kb_home", "html", "<html><body>Knowledge</body></html>");
        on.insert("incident", "sys_id", "inc001", "number", "INC001", "short_description", "Printer jam");
        // element_id ties the journal entry to inc001; its text holds the full page URL that the
        // form turns into a link.
        on.insert("sys_journal_field", "element_id", "inc001", "value", "See " + on.instance.instanceUrl() + "/kb_home.do",
                "sys_created_on", "2026-12-16 09:30:00");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description", "detail", "true");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        // Reaches the tabs screen through on.startMain instead of the launcher steps in signIn.
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, "Printer jam");

        TextView note = (TextView) AppOnInstance.shows(main, "See " + on.instance.instanceUrl() + "/kb_home.do");
        ((Spanned) note.getText()).getSpans(0, note.length(), ClickableSpan.class)[0].onClick(note);
        // The span's click started an activity, which is built here as WebViewActivity.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView page = AppOnInstance.shown(web, CabrilloFragment.class).requireView().findViewById(R.id.webView);
        InstanceForApp.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(on.instance.instanceUrl() + "/kb_home.do", shadowOf(page).getLastLoadedUrl());

        // The page asks its bridge for a modal page: the modal web view opens it.
        ((CabrilloBridge) shadowOf(page).getJavascriptInterface("CabrilloClient"))
                .postMethod("com.zennetec.cabrillo.modal.presentModal", "{\"callbackName\": \"closed\", \"options\": {\"url\": \"/kb_article.do\", \"title\": \"Article\"}}");
        // Idling the main looper runs what the bridge call queued, so the modal's intent has been
        // started before it is read.
        ShadowLooper.idleMainLooper();
        // The intent is built as ModalWebViewActivity; the url in the message's options is
        // relative and is expected joined to the instance URL.
        ModalWebViewActivity modal = Robolectric.buildActivity(ModalWebViewActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        WebView modalPage = AppOnInstance.shown(modal, CabrilloFragment.class).requireView().findViewById(R.id.webView);
        InstanceForApp.await(() -> shadowOf(modalPage).getLastLoadedUrl() != null);
        assertEquals(on.instance.instanceUrl() + "/kb_article.do", shadowOf(modalPage).getLastLoadedUrl());
    }

    /** Back in a modal page with its own history goes back one page, and the modal stays open. */
    @Test
    public void backInAModalPageGoesBackInThePage() throws Exception {
        on = new AppOnInstance();
        on.insert("sg_document", "sys_id", "kb", "type", "Browser", "name", "kb", "title", "Knowledge", "url", "/kb_home.do");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Knowledge", "document", "kb");
        TabsActivity main = signIn();
        // Starts the modal directly with a UrlModel extra, without the bridge path of the previous
        // test.
        Intent intent = new Intent(main, ModalWebViewActivity.class)
                .putExtra("extra_url_model", new UrlModel(on.instance.instanceUrl() + "/kb_article.do"));
        ModalWebViewActivity modal = Robolectric.buildActivity(ModalWebViewActivity.class, intent).setup().get();
        WebView page = AppOnInstance.shown(modal, CabrilloFragment.class).requireView().findViewById(R.id.webView);
        // Two history entries give the page an earlier page to go back to.
        shadowOf(page).pushEntryToHistory("/kb_article.do");
        shadowOf(page).pushEntryToHistory("/kb_article2.do");
        modal.onBackPressed();
        // Exactly one goBack and no finish: the back press is spent on the page, not on the
        // activity.
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(modal.isFinishing());
    }

    /** A record's attachments: its picture opens in the image viewer, whose Share hands it on; its PDF (rendered in its cell) starts the PDF viewer. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aRecordsPictureAndPdfOpenInTheirViewersAndThePictureIsShared() throws Exception {
        on = new AppOnInstance();
        records = on.instance.server.records();
        records.insert("incident", AppOnInstance.record("sys_id", "inc001", "number", "INC001", "short_description", "Printer jam"));
        records.insert("sg_document", AppOnInstance.record("sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description", "detail", "true"));
        records.insert("sg_tab", AppOnInstance.record("order", "1", "type", "Screen", "title", "Incidents", "document", "incidents"));
        // The picture's sys_id, taken from the attachment record, is part of the image URL the
        // viewer is expected to get.
        String picture = on.instance.server.attachments().add("incident", "inc001", "jam.png", "image/png", PNG).get("sys_id").getAsString();
        // ISO-8859-1 maps each character of the PDF text to one byte, so the stored bytes match
        // the text exactly.
        on.instance.server.attachments().add("incident", "inc001", "manual.pdf", "application/pdf", PDF.getBytes(StandardCharsets.ISO_8859_1));
        TabsActivity main = signIn();
        AppOnInstance.tap(main, "Printer jam");
        AppOnInstance.shown(main, FormScreenFragment.class);

        // The PDF cell renders the document's first page; its open button starts the PDF viewer on the stored file.
        View open = shownView(main, R.id.open_button);
        // Each round advances the main looper by a second and clicks the button again, until the
        // main screen has started an activity.
        InstanceForApp.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            open.performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        // Takes the intent that peekNextStartedActivity only looked at.
        Intent pdf = shadowOf(main).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("manual.pdf", pdf.getStringExtra("doc_title"));
        // The cell's preview of the first page names its page.
        InstanceForApp.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The PDF constant has two pages, so the cell's label reads "1 of 2".
            return AppOnInstance.describe(main).contains("1 of 2");
        });
        // The viewer loads the file from the intent; waiting for a count of 2 checks that it read
        // the whole document.
        PDFView pages = Robolectric.buildActivity(PdfViewActivity.class, pdf).setup().get().findViewById(R.id.pdf_view);
        InstanceForApp.await(() -> pages.getPageCount() == 2);

        // Tapping the image cell starts the preview with a UrlModel for the attachment's
        // sys_attachment.do URL.
        AppOnInstance.tap(shownView(main, R.id.glideImage));
        Intent image = shadowOf(main).getNextStartedActivity();
        assertEquals(on.instance.instanceUrl() + "/sys_attachment.do?sys_id=" + picture,
                ((UrlModel) image.getParcelableExtra("image_url_model")).getFullUrl());
        PreviewMediaActivity preview = Robolectric.buildActivity(PreviewMediaActivity.class, image).setup().get();
        // The content view's first child carries the data binding, from which the zoomable image
        // view is taken.
        ImageView shown = ((PreviewMediaBinding) DataBindingUtil.getBinding(((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0))).zoomableImage;
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            // The picture, not the placeholder or error art (24 pixels wide).
            return shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() != 24;
        });

        // Share hands the picture, saved in the app's storage, to an app that shares pictures, through the app's FileProvider.
        handles(new IntentFilter(Intent.ACTION_SEND), "image/*");
        ((Toolbar) preview.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.share_preview, 0);
        // started passes over intents with other actions; the chooser's EXTRA_INTENT holds the
        // ACTION_SEND intent that it offers.
        Intent send = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream URI must come from the app's FileProvider authority.
        assertEquals("com.zennetec.requestor.fileprovider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    /** A video in a record's activity stream downloads on a tap; the next tap opens the downloaded file in a video player. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aDownloadedVideoOpensInAPlayer() throws Exception {
        on = new AppOnInstance();
        records = on.instance.server.records();
        records.insert("incident", AppOnInstance.record("sys_id", "inc001", "short_description", "Printer jam"));
        records.insert("sg_document", AppOnInstance.record("sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description", "detail", "true"));
        records.insert("sg_tab", AppOnInstance.record("order", "1", "type", "Screen", "title", "Incidents", "document", "incidents"));
        // Stored with content type video/mp4, so the record shows it as a video.
        on.instance.server.attachments().add("incident", "inc001", "jam.mp4", "video/mp4", new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        handles(new IntentFilter(Intent.ACTION_VIEW), "video/*");
        TabsActivity main = signIn();
        AppOnInstance.tap(main, "Printer jam");

        View video = shownView(main, R.id.videoPreviewView);
        // A one-element array lets the lambda keep the intent it found, since a lambda can only
        // read effectively final locals.
        Intent[] play = new Intent[1];
        InstanceForApp.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The first tap downloads and a later tap opens the file, so the test taps every round
            // until an ACTION_VIEW intent appears.
            AppOnInstance.tap(video);
            return (play[0] = next(Intent.ACTION_VIEW)) != null;
        });
        // The player receives a FileProvider URI for the downloaded file.
        assertEquals("com.zennetec.requestor.fileprovider", play[0].getData().getAuthority());
    }

    /** A video cell of a record's form (view type 11) whose video has no playable URL says so in its play-button layout's placeholder. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aVideoCellWithoutAPlayableUrlSaysTheVideoCouldNotBeLoaded() throws Exception {
        on = new AppOnInstance();
        on.insert("incident", "sys_id", "inc001", "short_description", "Printer jam");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description", "detail", "true");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, "Printer jam");
        // The form's RecyclerView; the test waits until its adapter holds the cells the instance
        // served.
        RecyclerView form = AppOnInstance.shown(main, CellsFragment.class).requireView().findViewById(R.id.recyclerView);
        InstanceForApp.await(() -> form.getAdapter() != null && form.getAdapter().getItemCount() > 0);

        // The instance serves no Media cell: the form's adapter is handed one of a video, read as the app reads cells.
        AttachmentsFragment cells = (AttachmentsFragment) form.getAdapter();
        // Registering CellDeserializer turns the JSON into Cell subtypes the way the app reads
        // them. The Media cell has type video and no URL.
        cells.updateCells(new GsonBuilder().registerTypeAdapter(Cell.class, new CellDeserializer()).create()
                .fromJson("{\"Cells\": [{\"Id\": \"clip\", \"Type\": \"Media\", \"Media\": {\"Type\": \"video\"}}]}", CellsTemplateModel.class));
        // The placeholder text of the play-button layout.
        AppOnInstance.shows(main, "The video could not be loaded.");
    }

    /** The next screen the app started with this action, once there is one (the others started meanwhile are passed over). */
    private Intent started(String action) throws Exception {
        // Holds the intent the await lambda finds.
        Intent[] found = new Intent[1];
        // Polls next until an intent with this action turns up; intents with other actions are
        // used up along the way.
        InstanceForApp.await(() -> (found[0] = next(action)) != null);
        return found[0];
    }

    /**
     * Drains the app's started activities, dropping each whose action differs, and returns the
     * first match, or null once the queue is empty. An intent with no action never matches, since
     * action.equals(null) is false.
     */
    private Intent next(String action) {
        Intent next;
        while ((next = shadowOf(on.app).getNextStartedActivity()) != null && !action.equals(next.getAction())) {
        }
        return next;
    }

    /** An app on the device that takes intents of this filter and MIME type (a host: the test plays its part). */
    private void handles(IntentFilter filter, String type) throws Exception {
        // The component's class name is the filter's first action, so each filter gets its own
        // activity in an outside package.
        ComponentName app = new ComponentName("org.example.viewer", filter.getAction(0));
        // Implicit intents sent with startActivity match only filters that have CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType(type);
        // The activity is added before its filter, so the filter is attached to an activity the
        // package manager already lists.
        shadowOf(on.app.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(on.app.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** A record's action that asks first runs once the user confirms it. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aConfirmedActionIsWrittenBack() throws Exception {
        on = new AppOnInstance();
        records = on.instance.server.records();
        records.insert("incident", AppOnInstance.record("sys_id", "inc001", "short_description", "Printer jam", "state", "New"));
        records.insert("sg_document", AppOnInstance.record("sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description,state", "detail", "true", "actions", "close"));
        // The action sets state to Closed, asks "Close this incident?" first, and is listed under
        // the incidents document's actions as close.
        records.insert("sg_action", AppOnInstance.record("sys_id", "close", "table", "incident", "title", "Close", "field", "state",
                "value", "Closed", "confirm", "Close this incident?"));
        records.insert("sg_tab", AppOnInstance.record("order", "1", "type", "Screen", "title", "Incidents", "document", "incidents"));
        TabsActivity main = signIn();
        AppOnInstance.tap(main, "Printer jam");
        AppOnInstance.shown(main, FormScreenFragment.class);

        // Tapping the state field brings up the action's confirmation dialog.
        AppOnInstance.tap(main, "state");
        // getLatestDialog returns the dialog shown last, which here is the confirmation.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Close this incident?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The write reaches the instance later, so the test polls the stored record until its
        // state reads Closed.
        InstanceForApp.await(() -> "Closed".equals(records.get("incident", "inc001").get("state").getAsString()));
    }

    /** The view of this id that the screen shows, once it is there. */
    private static View shownView(Activity screen, int id) throws Exception {
        // Holds the view the await lambda finds.
        View[] found = new View[1];
        InstanceForApp.await(() -> {
            // Each round idles the main looper, so pending layout and binding run before the view
            // is looked up.
            ShadowLooper.idleMainLooper();
            // Requires isShown as well as presence: a view that is found but hidden, or in a
            // hidden parent, is still waited on.
            return (found[0] = screen.findViewById(id)) != null && found[0].isShown();
        });
        return found[0];
    }

    /** A picture of one pixel. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** A document of two pages. */
    private static final String PDF = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 100] >> endobj\n"
            + "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 100] >> endobj\n"
            + "trailer << /Root 1 0 R >>\n%%EOF\n";

    /** What the instance answers to a request with these headers. */
    private static String fetch(String url, Map<String, String> headers) throws Exception {
        // Opens a connection to the URL and copies each header onto it as a request property, so
        // the Authorization token is sent.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        headers.forEach(connection::setRequestProperty);
        // Reads the whole body and decodes it as UTF-8; try-with-resources closes the stream.
        try (var in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
