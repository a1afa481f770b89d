/*
 * Drives the app's record sheets end to end under Robolectric. Each test creates an AppOnInstance
 * and seeds the stub instance through insert, whose arguments alternate column names and values.
 * It then starts the main tab activity, acts through the helper's tap, shown and shows calls, and
 * waits with InstanceForApp.await until the instance's records reflect the user's answer. The
 * tests share the view helpers at the end (stroke, png, find and filter) and two content providers
 * that serve picked files from the cache. tearDown ends the process that each test started.
 */
package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.ui.dialogs.DescriptionDialog;
import com.zennetec.mobilesky.ui.documents.ModalTextFieldFragment;
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationAttachment;
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.AcknowledgementBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.CredentialsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.NameSignatureBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.SignatureBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.mobilesky.ui.params.input.image.ParamInputSignatureFragment;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.stubs.instance.Records;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A record's action sheets: its actions that ask first (an acknowledgement, the user's password, a signature), its phone
 * number's call sheet and the sheet of ways to attach a file; a list's sheet of actions; a report's description.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionSheetsTest {

    /**
     * Set by each test and ended in tearDown, so every test runs on its own app and instance.
     */
    private AppOnInstance on;

    @BeforeClass
    public static void device() {
        // Runs once for the class, before any test creates its app.
        InstanceForApp.installKeyStore();
    }

    @After
    public void tearDown() throws Exception {
        AppOnInstance.endProcess(on);
    }

    /**
     * The qualifier runs the test on a screen 2000dp high. One incident goes through three
     * actions, then a phone number, then an attachment. Each step starts from the form the
     * previous step left open.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aRecordsSheetsAskAndTheirAnswersReachTheInstance() throws Exception {
        on = new AppOnInstance();
        Records records = on.instance.server.records();
        // The user's password on the instance is secret; the credentials sheet below is tried with
        // a wrong password first.
        records.update("sys_user", "u1", AppOnInstance.record("password", "secret"));
        // The fields that the actions write start empty, and the phone number used by the call and
        // text checks is 5550100.
        on.insert("incident", "sys_id", "inc001", "short_description", "Printer jam", "state", "New", "approval", "",
                "signed_by", "", "caller_phone", "5550100");
        // The list document shows the incident's fields, opens a detail form and offers the three
        // actions. It treats caller_phone as a phone number and allows attachments.
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "short_description,state,approval,signed_by,caller_phone", "detail", "true", "actions", "close,approve,sign",
                "phones", "caller_phone", "attachable", "true");
        // Close writes Closed to state once the user acknowledges the given text; Approve writes
        // Approved to approval; Sign writes to signed_by.
        on.insert("sg_action", "sys_id", "close", "table", "incident", "title", "Close", "field", "state", "value", "Closed",
                "acknowledge", "The printer prints again.");
        on.insert("sg_action", "sys_id", "approve", "table", "incident", "title", "Approve", "field", "approval", "value", "Approved",
                "sign", "Acknowledgement");
        on.insert("sg_action", "sys_id", "sign", "table", "incident", "title", "Sign", "field", "signed_by", "sign", "Signature");
        // The single tab shows the incidents document.
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        // Tapping the row's text opens the record's form.
        AppOnInstance.tap(main, "Printer jam");
        AppOnInstance.shown(main, FormScreenFragment.class);

        // Tapping a field that an action writes runs that action. Here that is Close, and the
        // sheet shows its acknowledgement text.
        AppOnInstance.tap(main, "state");
        View acknowledgement = AppOnInstance.shown(main, AcknowledgementBottomSheetDialogFragment.class).requireView();
        assertEquals("The printer prints again.", ((TextView) acknowledgement.findViewById(R.id.text)).getText().toString());
        AppOnInstance.tap(acknowledgement.findViewById(R.id.button));
        // The wait ends only once the instance holds the new state, and the open form must then
        // show it too.
        InstanceForApp.await(() -> "Closed".equals(records.get("incident", "inc001").get("state").getAsString()));
        // The form must show the value written, not only the instance.
        AppOnInstance.shows(main, "Closed");

        AppOnInstance.tap(main, "approval");
        CredentialsBottomSheetDialogFragment credentials = AppOnInstance.shown(main, CredentialsBottomSheetDialogFragment.class);
        EditText password = credentials.requireView().findViewById(R.id.input);
        // With a wrong password, the sheet's input layout must show a non-empty error before the
        // right password is tried.
        password.setText("guess");
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TextInputLayout field = credentials.requireView().findViewById(R.id.inputLayout);
        InstanceForApp.await(() -> field.getError() != null && !field.getError().toString().isEmpty());
        password.setText("secret");
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // With the right password, Approved reaches the instance and then the form.
        InstanceForApp.await(() -> "Approved".equals(records.get("incident", "inc001").get("approval").getAsString()));
        AppOnInstance.shows(main, "Approved");

        AppOnInstance.tap(main, "signed_by");
        SignatureBottomSheetDialogFragment draw = AppOnInstance.shown(main, SignatureBottomSheetDialogFragment.class);
        // The instance sends no button label: the sheet's button says Submit.
        assertEquals("Submit", ((TextView) draw.requireView().findViewById(R.id.button)).getText().toString());
        // The confirm icon on the drawing sheet opens the sheet for a typed name.
        AppOnInstance.tap(draw.requireView().findViewById(R.id.confirmIcon));
        EditText name = AppOnInstance.shown(main, NameSignatureBottomSheetDialogFragment.class).requireView().findViewById(R.id.nameInput);
        name.setText("Abel Tuter");
        // Pressing Done on the keyboard hands the typed name on.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The first sheet is passed to shown so that it waits for a new signature sheet, the one
        // that follows the typed name.
        SignatureBottomSheetDialogFragment typed = AppOnInstance.shown(main, SignatureBottomSheetDialogFragment.class, draw);
        AppOnInstance.tap(typed.requireView().findViewById(R.id.button));
        // The typed name itself is written to signed_by.
        InstanceForApp.await(() -> "Abel Tuter".equals(records.get("incident", "inc001").get("signed_by").getAsString()));
        AppOnInstance.shows(main, "Abel Tuter");
        // Signed again, drawn this time: the field names the picture that the instance keeps.
        AppOnInstance.tap(main, "signed_by");
        SignatureBottomSheetDialogFragment drawn = AppOnInstance.shown(main, SignatureBottomSheetDialogFragment.class, draw, typed);
        // Draws one stroke on the pad before submitting.
        stroke(drawn.requireView().findViewById(R.id.signatureView));
        AppOnInstance.tap(drawn.requireView().findViewById(R.id.button));
        // signed_by now holds the name of an attachment whose content must be a PNG picture.
        InstanceForApp.await(() -> png(on.instance.server.attachments().content(records.get("incident", "inc001").get("signed_by").getAsString())));
        // Each write-back's answer refreshes the open form: it shows the value written (here the picture's name).
        AppOnInstance.shows(main, records.get("incident", "inc001").get("signed_by").getAsString());

        // The device has a phone app that dials and texts: calling the number, or texting it, offers it.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dialer");
        // The package manager must know an activity and its filters before the app's dial and text
        // intents can resolve to it.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(dialer, filter(Intent.ACTION_DIAL, "tel"));
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(dialer, filter(Intent.ACTION_SENDTO, "sms"));
        // Tapping the phone field opens the sheet of phone options.
        AppOnInstance.tap(main, "caller_phone");
        PhoneNumberOptionsFragment dial = AppOnInstance.shown(main, PhoneNumberOptionsFragment.class);
        ((NavigationView) dial.requireDialog().findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.option_dial_number, 0);
        // The started intent carries the intent for the number in its EXTRA_INTENT extra, and that
        // intent's data is tel: followed by the caller_phone value.
        Intent call = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("tel:5550100", call.getDataString());
        AppOnInstance.tap(main, "caller_phone");
        // dial is passed so that shown waits for the second options sheet.
        NavigationView options = AppOnInstance.shown(main, PhoneNumberOptionsFragment.class, dial).requireDialog().findViewById(R.id.navigationView);
        options.getMenu().performIdentifierAction(R.id.option_send_sms, 0);
        Intent sms = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Action and data are joined into one string, so a single assertion checks both: SENDTO
        // and sms:5550100.
        assertEquals(Intent.ACTION_SENDTO + " sms:5550100", sms.getAction() + " " + sms.getDataString());

        // The device has a file picker: the user attaches a file it hands back.
        ComponentName files = new ComponentName("com.android.documentsui", "com.android.documentsui.Picker");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(files);
        // A started implicit activity intent gets CATEGORY_DEFAULT, and a filter matches only if
        // it holds every category of the intent. So both categories are declared, with data of any
        // type.
        IntentFilter openable = new IntentFilter(Intent.ACTION_GET_CONTENT, "*/*");
        openable.addCategory(Intent.CATEGORY_OPENABLE);
        openable.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(files, openable);
        AppOnInstance.tap(main, "Add attachment");
        // The sheet's options are searched by their text, starting from its dialog window's decor
        // view.
        View sheet = AppOnInstance.shown(main, AttachmentOptionsFragment.class).requireDialog().getWindow().getDecorView();
        AppOnInstance.tap(find(sheet, main.getString(R.string.action_attach_file)));
        // The picker itself never runs: the test takes the started request and hands a result back
        // by hand.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The file is written into the app's cache and returned as a file URI.
        File picked = new File(main.getCacheDir(), "notes.txt");
        Files.write(picked.toPath(), "Toner low".getBytes(StandardCharsets.UTF_8));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The query joins its two conditions with ^: an attachment for inc001 named notes.txt.
        InstanceForApp.await(() -> records.first("sys_attachment", "table_sys_id=inc001^file_name=notes.txt") != null);
    }

    /** The user attaches a file that a provider hands back with its name but no size: it reaches the record under that name. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aPickedFileWhoseProviderTellsNoSizeIsAttached() throws Exception {
        // Follows the same picker path as the first test, but the result is a content URI served
        // by NameOnlyFiles, whose rows have no size column.
        on = new AppOnInstance();
        on.insert("incident", "sys_id", "inc001", "short_description", "Printer jam");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "short_description", "detail", "true", "attachable", "true");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, "Printer jam");
        AppOnInstance.shown(main, FormScreenFragment.class);
        ComponentName files = new ComponentName("com.android.documentsui", "com.android.documentsui.Picker");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(files);
        IntentFilter openable = new IntentFilter(Intent.ACTION_GET_CONTENT, "*/*");
        openable.addCategory(Intent.CATEGORY_OPENABLE);
        openable.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(files, openable);
        // Registers the provider under the authority that the result URI names.
        Robolectric.setupContentProvider(NameOnlyFiles.class, "com.example.files");
        // The provider opens files from the cache by the URI's last segment, so notes.txt must
        // exist there first.
        Files.write(new File(main.getCacheDir(), "notes.txt").toPath(), "Toner low".getBytes(StandardCharsets.UTF_8));
        AppOnInstance.tap(main, "Add attachment");
        View sheet = AppOnInstance.shown(main, AttachmentOptionsFragment.class).requireDialog().getWindow().getDecorView();
        AppOnInstance.tap(find(sheet, main.getString(R.string.action_attach_file)));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The URI's last segment, notes.txt, is both the display name the provider reports and the
        // file it opens.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.files/notes.txt")));
        InstanceForApp.await(() -> on.instance.server.records().first("sys_attachment", "table_sys_id=inc001^file_name=notes.txt") != null);
    }

    /** The user attaches a file that a provider hands back: each descriptor the app opens on it is closed again. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aPickedFileIsClosedAgainOnceAttached() throws Exception {
        // Follows the same picker path again, with OpenedFiles keeping every descriptor it hands
        // out so the test can check them afterwards.
        on = new AppOnInstance();
        on.insert("incident", "sys_id", "inc001", "short_description", "Printer jam");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "short_description", "detail", "true", "attachable", "true");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, "Printer jam");
        AppOnInstance.shown(main, FormScreenFragment.class);
        ComponentName files = new ComponentName("com.android.documentsui", "com.android.documentsui.Picker");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(files);
        IntentFilter openable = new IntentFilter(Intent.ACTION_GET_CONTENT, "*/*");
        openable.addCategory(Intent.CATEGORY_OPENABLE);
        openable.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(files, openable);
        Robolectric.setupContentProvider(OpenedFiles.class, "com.example.opened");
        Files.write(new File(main.getCacheDir(), "notes.txt").toPath(), "Toner low".getBytes(StandardCharsets.UTF_8));
        AppOnInstance.tap(main, "Add attachment");
        View sheet = AppOnInstance.shown(main, AttachmentOptionsFragment.class).requireDialog().getWindow().getDecorView();
        AppOnInstance.tap(find(sheet, main.getString(R.string.action_attach_file)));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.opened/notes.txt")));
        InstanceForApp.await(() -> on.instance.server.records().first("sys_attachment", "table_sys_id=inc001^file_name=notes.txt") != null);
        // The attach path must open the file exactly twice, and every descriptor opened must be
        // invalid, that is closed, once the attachment exists.
        assertEquals(2, OpenedFiles.opened.size());
        assertEquals(0, OpenedFiles.opened.stream().filter(opened -> opened.getFileDescriptor().valid()).count());
    }

    /** The same provider, keeping each descriptor it hands out. */
    public static class OpenedFiles extends NameOnlyFiles {
        /**
         * Static, so the test can read it without a handle on the provider instance that
         * Robolectric creates.
         */
        static final List<ParcelFileDescriptor> opened = new ArrayList<>();

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file as the parent class does, then records the descriptor before handing
            // it back.
            ParcelFileDescriptor file = super.openFile(uri, mode);
            opened.add(file);
            return file;
        }
    }

    /** A provider of the app's cache files whose rows tell only the display name, as some file pickers' providers do. */
    public static class NameOnlyFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            // There is nothing to set up: each call works from the URI alone.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is served as plain text.
            return "text/plain";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file read-only from the app's cache directory; ParcelFileDescriptor.open
            // throws FileNotFoundException when no such file exists.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider serves reads only: insert stores nothing and returns null, and delete
            // and update change no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The user leaves the typed name empty: with no strokes either, the sheet keeps submit off. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void anEmptyTypedNameLeavesSubmitOff() throws Exception {
        // Uses the same sign action as the first test, but only signed_by is on the form.
        on = new AppOnInstance();
        on.insert("incident", "sys_id", "inc001", "short_description", "Printer jam", "signed_by", "");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "short_description,signed_by", "detail", "true", "actions", "sign");
        on.insert("sg_action", "sys_id", "sign", "table", "incident", "title", "Sign", "field", "signed_by", "sign", "Signature");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, "Printer jam");
        AppOnInstance.shown(main, FormScreenFragment.class);
        AppOnInstance.tap(main, "signed_by");
        SignatureBottomSheetDialogFragment draw = AppOnInstance.shown(main, SignatureBottomSheetDialogFragment.class);
        AppOnInstance.tap(draw.requireView().findViewById(R.id.confirmIcon));
        EditText name = AppOnInstance.shown(main, NameSignatureBottomSheetDialogFragment.class).requireView().findViewById(R.id.nameInput);
        // Done is pressed with the name field left empty.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        SignatureBottomSheetDialogFragment typed = AppOnInstance.shown(main, SignatureBottomSheetDialogFragment.class, draw);
        // No strokes were drawn and no name was typed, so the button must stay disabled.
        assertEquals(false, typed.requireView().findViewById(R.id.button).isEnabled());
    }

    /** A record's action whose form is a screen of its own asks for a drawn signature there; the instance keeps the picture. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void anActionsSignatureIsDrawnOnTheParameterScreen() throws Exception {
        // This action's input is declared as an image with a signature picker on a full screen;
        // tapping the field starts ParamsActivity for a result.
        on = new AppOnInstance();
        on.insert("incident", "sys_id", "inc001", "short_description", "Printer jam", "signature", "");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "short_description,signature", "detail", "true", "actions", "sign");
        on.insert("sg_action", "sys_id", "sign", "table", "incident", "title", "Sign", "field", "signature", "form", "FullScreen",
                "type", "Image", "input", "SignaturePicker");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, "Printer jam");
        AppOnInstance.shown(main, FormScreenFragment.class);
        AppOnInstance.tap(main, "signature");
        // Robolectric records a started activity without launching it, so the test builds
        // ParamsActivity itself from the intent the form started for a result.
        ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        stroke(AppOnInstance.shown(params, ParamInputSignatureFragment.class).requireView().findViewById(R.id.signatureView));
        // The floating submit button sends the drawn signature.
        AppOnInstance.tap(params.findViewById(R.id.submitFloatingActionButton));
        Records records = on.instance.server.records();
        InstanceForApp.await(() -> png(on.instance.server.attachments().content(records.get("incident", "inc001").get("signature").getAsString())));
        // The write-back's answer refreshes the record behind the screen: it shows the picture's name (and its activity binds the picture).
        AppOnInstance.shows(main, records.get("incident", "inc001").get("signature").getAsString());
        // Advances the main looper's clock by one second, running tasks posted with delays up to
        // then before the test ends.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A record's attachment is renamed, then removed once the user confirms the removal. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void anAttachmentIsRenamedThenRemovedOnceConfirmed() throws Exception {
        // Covers renaming, then removing, an attachment that already exists on the instance.
        on = new AppOnInstance();
        on.insert("incident", "sys_id", "inc001", "short_description", "Printer jam");
        // The attachment is added on the instance directly, and its sys_id is kept to look the
        // record up later.
        String notes = on.instance.server.attachments().add("incident", "inc001", "notes.txt", "text/plain",
                "Toner low".getBytes(StandardCharsets.UTF_8)).get("sys_id").getAsString();
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "short_description", "detail", "true", "remove", "detach", "rename", "rename");
        // Remove asks the given confirmation first. The document names the Remove and Rename
        // actions for removing and renaming attachments.
        on.insert("sg_action", "sys_id", "detach", "table", "incident", "title", "Remove", "field", "attachment",
                "confirm", "Remove this attachment?", "detach", "true");
        on.insert("sg_action", "sys_id", "rename", "table", "incident", "title", "Rename", "field", "attachment", "rename", "name");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, "Printer jam");
        AppOnInstance.shown(main, FormScreenFragment.class);
        // shows returns the view that shows the name. The loop climbs to the first ancestor that
        // holds a delete button, which is the attachment's row with its edit button.
        View row = AppOnInstance.shows(main, "notes.txt");
        while (row.findViewById(R.id.delete_button) == null) {
            row = (View) row.getParent();
        }
        AppOnInstance.tap(row.findViewById(R.id.edit_button));
        EditText name = AppOnInstance.shown(main, ModalTextFieldFragment.class).requireView().findViewById(R.id.textField);
        // The field shows the name without its extension (notes for notes.txt), under the
        // edit_name label, which is the first child of the field's parent.
        assertEquals("notes", name.getText().toString());
        assertEquals(main.getString(R.string.edit_name), ((TextView) ((ViewGroup) name.getParent()).getChildAt(0)).getText().toString());
        name.setText("toner");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Typing toner renames the file to toner.txt on the instance, so the extension is kept.
        InstanceForApp.await(() -> "toner.txt".equals(on.instance.server.records().get("sys_attachment", notes).get("file_name").getAsString()));
        AppOnInstance.tap(row.findViewById(R.id.delete_button));
        AlertDialog confirm = (AlertDialog) AppOnInstance.shown(main, ActionConfirmationAttachment.class).requireDialog();
        assertEquals("Remove this attachment?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Confirming removes the attachment record; the wait ends once the record is gone.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InstanceForApp.await(() -> on.instance.server.records().get("sys_attachment", notes) == null);
    }

    /** The user attaches a file whose name holds an ampersand and a hash: the instance keeps the whole name. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void anAttachedFileKeepsANameWithAnAmpersandAndAHash() throws Exception {
        // Follows the same picker path as the first test, with a file whose name holds special
        // characters.
        on = new AppOnInstance();
        on.insert("incident", "sys_id", "inc001", "short_description", "Printer jam");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "short_description", "detail", "true", "attachable", "true");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, "Printer jam");
        AppOnInstance.shown(main, FormScreenFragment.class);
        ComponentName files = new ComponentName("com.android.documentsui", "com.android.documentsui.Picker");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(files);
        IntentFilter openable = new IntentFilter(Intent.ACTION_GET_CONTENT, "*/*");
        openable.addCategory(Intent.CATEGORY_OPENABLE);
        openable.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(files, openable);
        AppOnInstance.tap(main, "Add attachment");
        View sheet = AppOnInstance.shown(main, AttachmentOptionsFragment.class).requireDialog().getWindow().getDecorView();
        AppOnInstance.tap(find(sheet, main.getString(R.string.action_attach_file)));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The ampersand, the spaces and the hash all stay in the name of the file written to the
        // cache.
        File picked = new File(main.getCacheDir(), "Q&A #1.txt");
        Files.write(picked.toPath(), "Toner low".getBytes(StandardCharsets.UTF_8));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Records records = on.instance.server.records();
        // The wait matches the record by its incident alone, and the full name is compared
        // afterwards, so a shortened name fails the assertion rather than stalling the wait.
        InstanceForApp.await(() -> records.first("sys_attachment", "table_sys_id=inc001") != null);
        assertEquals("Q&A #1.txt", records.first("sys_attachment", "table_sys_id=inc001").get("file_name").getAsString());
    }

    /** A list's menu opens the sheet of its actions; the chosen one opens its document. */
    @Test
    public void aListsMenuSheetRunsTheChosenAction() throws Exception {
        // The one incident is already Closed, so the closed list has a row to show.
        on = new AppOnInstance();
        on.insert("incident", "short_description", "Printer jam", "state", "Closed");
        // This second document lists only closed incidents; the incidents list names it among its
        // buttons, which the menu sheet offers.
        on.insert("sg_document", "sys_id", "closed", "type", "List", "name", "closed", "title", "Closed incidents", "table", "incident",
                "query", "state=Closed", "fields", "short_description");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "short_description", "buttons", "closed");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        ListTemplateFragment list = AppOnInstance.shown(main, ListTemplateFragment.class);
        // The options menu appears only after the main looper runs, so each poll idles the looper
        // first, until the menu holds the item.
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return shadowOf(main).getOptionsMenu() != null && shadowOf(main).getOptionsMenu().findItem(R.id.option_menu) != null;
        });
        shadowOf(main).clickMenuItem(R.id.option_menu);
        View sheet = AppOnInstance.shown(main, ActionsBottomSheetDialogFragment.class).requireDialog().getWindow().getDecorView();
        // A one-element array, because the lambda can assign only through an effectively final
        // reference.
        View[] action = new View[1];
        InstanceForApp.await(() -> {
            // Each poll advances the main looper by 20 milliseconds, until the sheet shows the
            // action's title.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return (action[0] = find(sheet, "Closed incidents")) != null;
        });
        // The action is chosen by touching its title inside the sheet.
        AppOnInstance.finger(sheet, "Closed incidents");
        // list is passed so that shown waits for the new list fragment, whose title must then be
        // shown.
        AppOnInstance.shown(main, ListTemplateFragment.class, list);
        AppOnInstance.shows(main, "Closed incidents");
    }

    /** A second tap on a list's menu while its sheet is open shows no second sheet. */
    @Test
    public void aSecondMenuTapKeepsOneActionsSheet() throws Exception {
        // Uses the same two documents as the previous test, without any incident.
        on = new AppOnInstance();
        on.insert("sg_document", "sys_id", "closed", "type", "List", "name", "closed", "title", "Closed incidents", "table", "incident",
                "fields", "short_description");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "short_description", "buttons", "closed");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        ListTemplateFragment list = AppOnInstance.shown(main, ListTemplateFragment.class);
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return shadowOf(main).getOptionsMenu() != null && shadowOf(main).getOptionsMenu().findItem(R.id.option_menu) != null;
        });
        shadowOf(main).clickMenuItem(R.id.option_menu);
        // The first click must open one sheet.
        AppOnInstance.shown(main, ActionsBottomSheetDialogFragment.class);
        // This is a second click while the first sheet is open; idling afterwards gives any second
        // sheet the chance to be added.
        shadowOf(main).clickMenuItem(R.id.option_menu);
        ShadowLooper.idleMainLooper();
        // Sheets are counted among the list's child fragments, where this test looks for them.
        assertEquals(1, list.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActionsBottomSheetDialogFragment).count());
    }

    /** A report's info button, in its application's folder, shows the report's description. */
    @Test
    public void aReportsInfoShowsItsDescription() throws Exception {
        // Only a tab of the Applications type is set up, and the report is reached through its
        // application.
        on = new AppOnInstance();
        on.insert("sg_tab", "order", "1", "type", "Applications", "title", "Apps");
        String document = on.insert("sg_document", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "number").get("sys_id").getAsString();
        // The insert calls nest: the application's sys_id goes into the folder, and the folder's
        // and document's sys_ids go into the report.
        String folder = on.insert("sg_folder", "application", on.insert("sg_application", "name", "Service desk").get("sys_id").getAsString(),
                "name", "Work").get("sys_id").getAsString();
        on.insert("sg_folder_report", "folder", folder, "name", "Open incidents", "description", "Incidents nobody has closed",
                "document", document);
        TabsActivity main = on.startMain();
        // Tapping the application's name leads to the row of its report.
        AppOnInstance.tap(main, "Service desk");
        View row = AppOnInstance.shows(main, "Open incidents");
        // Climbs from the report's text to the first ancestor that holds the info button, which is
        // the report's row.
        while (row.findViewById(R.id.infoButton) == null) {
            row = (View) row.getParent();
        }
        AppOnInstance.tap(row.findViewById(R.id.infoButton));
        // The dialog's description view must carry the report's description unchanged.
        TextView description = AppOnInstance.shown(main, DescriptionDialog.class).requireDialog().findViewById(R.id.description);
        assertEquals("Incidents nobody has closed", description.getText().toString());
    }

    /** A signature pad set to a width to height ratio of 1 to 2 is twice as high as wide, whichever side it follows. */
    @Test
    public void aSignaturePadKeepsItsWidthToHeightRatio() {
        // The first pad uses only the width and height attributes.
        SignatureView byWidth = new SignatureView(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aspectWidth, "1").addAttribute(R.attr.aspectHeight, "2").build());
        // Exactly 300 wide with any height: the 1 to 2 ratio gives 300 × 2 = 600 high.
        byWidth.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(600, byWidth.getMeasuredHeight());
        // The second pad also sets aspectMode to 1, which, as the assertion shows, makes it follow
        // its height.
        SignatureView byHeight = new SignatureView(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aspectWidth, "1").addAttribute(R.attr.aspectHeight, "2").addAttribute(R.attr.aspectMode, "1").build());
        // Exactly 600 high with any width gives 600 / 2 = 300 wide.
        byHeight.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        assertEquals(300, byHeight.getMeasuredWidth());
    }

    /** The finger draws a stroke on the signature pad. */
    static void stroke(View pad) {
        // Sends down, move and up, with positions derived from each action's constant: DOWN (0) at
        // 10,20, MOVE (2) at 90,60 and UP (1) at 50,40, all at time 0.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + 40 * action, 20 + 20 * action, 0));
        }
    }

    /** Whether these bytes are a PNG picture. */
    private static boolean png(byte[] data) {
        // Null, or eight bytes or fewer, gives false rather than an exception; otherwise bytes 1
        // to 3 must read PNG.
        return data != null && data.length > 8 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
    }

    /** The text view that shows this text inside a sheet. */
    private static View find(View view, String text) {
        // Searches depth first, parent before children, and returns the first TextView whose text
        // equals the given text; contentEquals also compares styled text by its characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop's condition stops at once for a view that is not a group; null means there is
        // no match anywhere below.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds an activity filter for one action with one data scheme, such as DIAL with tel.
     * DEFAULT is added because started implicit intents carry that category.
     */
    private static IntentFilter filter(String action, String scheme) {
        IntentFilter filter = new IntentFilter(action);
        filter.addDataScheme(scheme);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }
}
