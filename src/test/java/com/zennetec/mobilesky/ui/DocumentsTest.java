/*
 * Robolectric tests of document screens that run against a stub instance seeded in @Before. The
 * seed holds three incidents with choice, date and reference metadata; list, cells and parameter
 * documents; field actions; one task per two incidents; and one attachment. After seeding, @Before
 * signs in through the launcher and keeps the main activity. Each test taps through the screens by
 * their visible text and waits with InstanceForApp.await, which polls a condition. It then checks
 * the stub server's tables: incident fields and sys_journal_field for write-backs, and
 * syslog_transaction to count the app's requests. The fields on, records and main are set in
 * @Before for every test and ended in @After.
 */
package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.databinding.DocumentsBinding;
import com.zennetec.mobilesky.databinding.ActivityStreamDetailBinding;
import com.zennetec.mobilesky.ui.documents.DummyDocumentFragment;
import com.zennetec.mobilesky.ui.documents.ModalTextFieldFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.ItemType;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity;
import com.zennetec.mobilesky.ui.documents.templates.cells.CellsFragment;
import com.zennetec.mobilesky.ui.documents.templates.embedded.EmptyFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.ActivityStreamBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.documents.templates.list.ListSegmentFragment;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.redirections.RedirectionListFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.sdk.rest.models.general.Mention;
import com.zennetec.stubs.instance.Records;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** Documents from the start: a Screen tab opens a list of the instance's records. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    private AppOnInstance on;
    /**
     * The stub server's record store. Setup writes into it directly, and tests read it to see what
     * the app wrote back or requested.
     */
    private Records records;
    /**
     * The main tabs activity opened after sign-in; every test starts on its first tab, the
     * incidents list.
     */
    private TabsActivity main;

    /**
     * Runs once before any test, so all tests share one installed key store.
     */
    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
    }

    /**
     * The instance holds three incidents (with a choice, a date and a reference field), shown two a page by a list document on a Screen tab; each
     * opens its record, whose description an action edits (a swipe of its row resolves it) and which embeds the list of its tasks (by link and inline)
     * and, by link, a Cells document of its number.
     */
    @Before
    public void signIn() throws Exception {
        on = new AppOnInstance();
        // All seed rows go straight into the store before the app starts, so the first fetches
        // already see them.
        records = on.instance.server.records();
        // Each sys_id is the number in lower case, for example "INC001" becomes "inc001", with
        // short_description "Printer INC001". Tests tap rows by that text and read records back by
        // that sys_id.
        for (String number : new String[] {"INC001", "INC002", "INC003"}) {
            records.insert("incident", AppOnInstance.record("sys_id", number.toLowerCase(), "number", number, "short_description", "Printer " + number,
                    "category", "hw", "opened", "2026-03-01", "assignment_group", "grp1"));
        }
        // The group, choice and dictionary rows let the form show display values instead of raw
        // ones: "Hardware" for hw, "Mar 1, 2026" for 2026-03-01 and "Network" for grp1.
        records.insert("sys_user_group", AppOnInstance.record("sys_id", "grp1", "name", "Network"));
        records.insert("sys_choice", AppOnInstance.record("name", "incident", "element", "category", "value", "hw", "label", "Hardware"));
        records.insert("sys_dictionary", AppOnInstance.record("name", "incident", "element", "category", "internal_type", "choice"));
        records.insert("sys_dictionary", AppOnInstance.record("name", "incident", "element", "opened", "internal_type", "glide_date"));
        records.insert("sys_dictionary", AppOnInstance.record("name", "incident", "element", "assignment_group", "internal_type", "reference",
                "reference", "sys_user_group"));
        // page_size 2 puts the three incidents, ordered by number, on two pages. "resolve" is the
        // row's trailing swipe button, and "inline" carries the tasks list inside each record's
        // form.
        records.insert("sg_document", AppOnInstance.record("sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description,number,category,opened,assignment_group", "order_by", "number", "page_size", "2", "detail", "true", "actions", "describe,notes,rate", "trailing", "resolve", "ratings", "priority",
                "related", "incidents,filing", "lists", "tasks,filing,summary", "inline", "tasks"));
        // The task list's rows show a short_description button, an active boolean and priority
        // stars.
        records.insert("sg_document", AppOnInstance.record("sys_id", "tasks", "type", "List", "name", "tasks", "title", "Tasks",
                "table", "task", "fields", "short_description", "images", "photo", "button_fields", "short_description",
                "booleans", "active", "ratings", "priority"));
        // A document of a template type the app shows no screen for, embedded in each record and linked from its Related page.
        records.insert("sg_document", AppOnInstance.record("sys_id", "filing", "type", "Parameter", "name", "filing_form", "title", "Filing"));
        // The tasks document takes a "parent" parameter, so each incident's task list shows only
        // its own task: inc001 gets "Order toner", inc002 gets "Clean rollers" and inc003 gets
        // none.
        records.insert("sg_param", AppOnInstance.record("document", "tasks", "name", "parent", "title", "Incident", "type", "Text"));
        records.insert("sg_document", AppOnInstance.record("sys_id", "summary", "type", "Cells", "name", "summary", "title", "Summary",
                "table", "incident", "fields", "number"));
        // The summary Cells document takes the record's sys_id as its parameter and shows that
        // record's number.
        records.insert("sg_param", AppOnInstance.record("document", "summary", "name", "sys_id", "title", "Incident", "type", "Text"));
        records.insert("task", AppOnInstance.record("parent", "inc001", "short_description", "Order toner"));
        records.insert("task", AppOnInstance.record("parent", "inc002", "short_description", "Clean rollers"));
        // The three field actions: describe edits short_description, rate writes priority directly
        // and resolve sets state to "Resolved".
        records.insert("sg_action", AppOnInstance.record("sys_id", "describe", "table", "incident", "title", "Describe", "field", "short_description"));
        records.insert("sg_action", AppOnInstance.record("sys_id", "rate", "table", "incident", "title", "Rate", "field", "priority", "direct", "true"));
        records.insert("sg_action", AppOnInstance.record("sys_id", "resolve", "table", "incident", "title", "Resolve", "field", "state", "value", "Resolved"));
        // The instance's journal action whose field is the work notes field (ActivityStreamViewModel names its id).
        records.insert("sg_action", AppOnInstance.record("sys_id", "notes", "table", "incident", "title", "Notes", "journal", "true",
                "field", "28757f0552d8445b87809e9f86c457d8"));
        records.insert("sg_tab", AppOnInstance.record("order", "1", "type", "Screen", "title", "Incidents", "document", "incidents"));
        // Only inc002 gets an attachment, so its activity stream holds exactly one item.
        on.instance.server.attachments().add("incident", "inc002", "log.txt", "text/plain", "Paper jam".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Signing in returns the intent the launcher starts, and openMain builds the main activity
        // from it.
        var launcher = on.openLauncher().get();
        on.addEnvironment(launcher);
        main = on.openMain(on.signIn(launcher)).get();
    }

    @After
    public void tearDown() throws Exception {
        // Ends the process that this test's sign-in started.
        AppOnInstance.endProcess(on);
    }

    @Test
    public void aScreenTabOpensTheListAndPagesIt() throws Exception {
        // The adapter can count three items only after the list has fetched its second page by
        // itself, since the first page holds two.
        ListTemplateFragment list = AppOnInstance.shown(main, ListTemplateFragment.class);
        RecyclerView items = list.getRecyclerView();
        // The document's first page holds two of the three records; the list asks for the next page itself.
        InstanceForApp.await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() >= 3);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aRecordOpensFromTheListAndItsFieldIsWrittenBack() throws Exception {
        AppOnInstance.tap(main, "Printer INC001");
        FormScreenFragment form = AppOnInstance.shown(main, FormScreenFragment.class);
        AppOnInstance.shows(main, "short_description");
        // Before any write-back, the record's screen is titled by its template (its list's title), not the no-data text.
        assertEquals("Incidents", String.valueOf(((DocumentsBinding) DataBindingUtil.getBinding(form.requireView())).toolbar.getTitle()));
        // Its linked tab lists its own task, also once the write-back has reloaded that list by its group.
        AppOnInstance.tap(main, "tasks");
        AppOnInstance.shows(main, "Order toner");
        // The count of group requests made before the edit. The wait below needs a request made
        // after the write-back.
        int groups = records.query("syslog_transaction", "url=/api/now/sg/group").size();
        AppOnInstance.tap(main, "short_description");
        EditText field = AppOnInstance.shown(main, ModalTextFieldFragment.class).requireView().findViewById(R.id.textField);
        field.setText("Toner empty");
        // The IME "done" action commits the modal field's text, which starts the write-back.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The stored value only changes once the write-back has reached the server.
        InstanceForApp.await(() -> "Toner empty".equals(records.get("incident", "inc001").get("short_description").getAsString()));
        InstanceForApp.await(() -> records.query("syslog_transaction", "url=/api/now/sg/group").size() > groups);
        // A second of real time, then a main-looper idle, lets results that arrive after the group
        // request reach the views before the screen is described.
        Thread.sleep(1000);
        idle();
        String linked = AppOnInstance.describe(main);
        // The described screen is the failure message. The tab must list inc001's own task and not
        // inc002's.
        assertTrue(linked, linked.contains("Order toner") && !linked.contains("Clean rollers"));
        AppOnInstance.tap(main, "Activity");
        // The record's Activity tab shows the new description as part of its history.
        AppOnInstance.shows(main, "Toner empty");
        // After the write-back its tab page still lists its rows, and no empty text over them.
        AppOnInstance.tap(main, "Tasks");
        AppOnInstance.shows(main, "Order toner");
        assertTrue(AppOnInstance.describe(main), !AppOnInstance.describe(main).contains("No matching results"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aRecordsFormShowsItsChoiceDateAndReferenceFields() throws Exception {
        AppOnInstance.tap(main, "Printer INC001");
        View form = AppOnInstance.shown(main, CellsFragment.class).requireView();
        // Each poll idles the main looper first, so display values that load separately have a
        // chance to bind.
        InstanceForApp.await(() -> {
            idle();
            return shows(form, "Hardware") && shows(form, "Mar 1, 2026") && shows(form, "Network");
        });
        // The priority shows its five stars; the fourth picked is written to the record.
        InstanceForApp.await(() -> form.findViewById(R.id.icon_holder) != null && ((ViewGroup) form.findViewById(R.id.icon_holder)).getChildAt(4).isShown()
                && ((TextView) ((ViewGroup) form.findViewById(R.id.icon_holder)).getChildAt(4)).length() > 0);
        // The star children are zero-based, so index 3 is the fourth star. The wait above needed
        // index 4 shown with text, so that all five stars were laid out before the tap. Tapping
        // the fourth star writes priority "4".
        AppOnInstance.tap(((ViewGroup) form.findViewById(R.id.icon_holder)).getChildAt(3));
        // has() is checked first because the seeded incident has no priority field until the
        // write-back adds one.
        InstanceForApp.await(() -> records.get("incident", "inc001").has("priority") && "4".equals(records.get("incident", "inc001").get("priority").getAsString()));
    }

    /**
     * A depth-first search for a TextView whose whole text equals the given string. contentEquals
     * compares the characters whatever CharSequence type holds them, and visibility is not
     * checked.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The loop condition also tests the view's type, so a leaf that is not a ViewGroup runs no
        // iterations and the method returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aRowSwipedShowsItsButtonAndRunsItsAction() throws Exception {
        AppOnInstance.shown(main, ListTemplateFragment.class);
        // The button lies in the row's swipe layout, under the row's content, and the swipe layout is as high as that content.
        View swipe = AppOnInstance.shows(main, "Resolve");
        while (!(swipe instanceof SwipeLayout)) {
            swipe = (View) swipe.getParent();
        }
        View content = swipe.findViewById(R.id.content_frame);
        // The content must have a height and the swipe layout must be at least as tall, so the
        // hidden button fits under the row.
        assertTrue(content.getHeight() > 0 && swipe.getHeight() >= content.getHeight());
        AppOnInstance.tap(main, "Resolve");
        // The first row is inc001 because the list is ordered by number.
        InstanceForApp.await(() -> records.get("incident", "inc001").has("state") && "Resolved".equals(records.get("incident", "inc001").get("state").getAsString()));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aWorkNoteMentioningAUserIsAddedToARecord() throws Exception {
        // Of the two users, only "Adela Cervantsz" contains "cer", so typing "@cer" must offer her
        // and not "Bud Richman".
        records.insert("sys_user", AppOnInstance.record("user_name", "adela.cervantsz", "name", "Adela Cervantsz", "email", "adela@example.com"));
        records.insert("sys_user", AppOnInstance.record("user_name", "bud.richman", "name", "Bud Richman"));
        AppOnInstance.tap(main, "Printer INC001");
        AppOnInstance.shown(main, ActivityStreamFragment.class);
        AppOnInstance.tap(main, "Work notes");
        RecyclerView sheet = AppOnInstance.shown(main, ActivityStreamBottomSheetDialogFragment.class).requireDialog().findViewById(R.id.recyclerView);
        InstanceForApp.await(() -> sheet.getChildCount() > 0);
        // The sheet's first item starts AddWorkNotesActivity for a result. Robolectric only
        // records that start, so the test builds the activity from the recorded intent.
        AppOnInstance.tap(sheet.getChildAt(0));
        ShadowActivity.IntentForResult notes = shadowOf(main).getNextStartedActivityForResult();
        AddWorkNotesActivity add = Robolectric.buildActivity(AddWorkNotesActivity.class, notes.intent).setup().get();
        EditText note = add.findViewById(R.id.textField);
        // An empty note is refused: its submit button is off, and a tap returns nothing to write.
        add.findViewById(R.id.submitButton).performClick();
        // Both must be false: the submit button is disabled, and the tap did not finish the
        // activity.
        assertFalse(add.findViewById(R.id.submitButton).isEnabled() || add.isFinishing());
        note.setText("Toner ordered, ");
        // Puts the caret at the end so the typed characters append after "Toner ordered, ".
        note.setSelection(note.length());
        // Typed as a user types: "@" and part of a name; the instance's users of that name are offered to mention.
        for (String typed : new String[] {"@", "c", "e", "r"}) {
            // Each character is inserted at the caret, followed by a looper idle, so the app
            // handles every change as a separate keystroke.
            note.getText().insert(note.getSelectionEnd(), typed);
            idle();
        }
        AppOnInstance.shows(add, "Adela Cervantsz");
        assertTrue(AppOnInstance.describe(add), !AppOnInstance.describe(add).contains("Bud Richman"));
        AppOnInstance.tap(add, "Adela Cervantsz");
        add.findViewById(R.id.submitButton).performClick();
        // The users the note mentions go back with its text.
        assertEquals("Adela Cervantsz", shadowOf(add).getResultIntent().<Mention>getParcelableArrayListExtra(AddWorkNotesActivity.EXTRA_MENTIONS).get(0).getName());
        // Hands the result back to the main activity as if the started activity had returned. Main
        // then writes the note.
        shadowOf(main).receiveResult(notes.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The encoded query matches the note as stored: the typed text followed by "@Adela
        // Cervantsz" and a trailing space.
        InstanceForApp.await(() -> !records.query("sys_journal_field", "element_id=inc001^value=Toner ordered, @Adela Cervantsz ").isEmpty());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aRecordsActivityStreamShowsItsAttachment() throws Exception {
        AppOnInstance.tap(main, "Printer INC002");
        ViewGroup stream = (ViewGroup) AppOnInstance.shown(main, ActivityStreamFragment.class).requireView();
        RecyclerView items = DataBindingUtil.<ActivityStreamDetailBinding>getBinding(stream).recyclerView;
        // The stream's only item must be log.txt, typed as an "other" attachment.
        InstanceForApp.await(() -> items.getAdapter().getItemCount() == 1 && items.getAdapter().getItemViewType(0) == ItemType.ItemAttachmentOther.getValue());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aRecordsTabsListItsLinksAndItsTasks() throws Exception {
        AppOnInstance.tap(main, "Printer INC001");
        AppOnInstance.shown(main, FormScreenFragment.class);
        AppOnInstance.tap(main, "Related");
        View related = AppOnInstance.shown(main, RedirectionListFragment.class).requireView();
        // Its links show, with no empty text beside them.
        AppOnInstance.shows(main, "tasks");
        // The empty text is GONE once the links are present.
        assertEquals(View.GONE, related.findViewById(R.id.emptyText).getVisibility());
        AppOnInstance.tap(main, "tasks");
        // Following the tasks link opens the list as a segment page, showing only inc001's task.
        AppOnInstance.shown(main, ListSegmentFragment.class);
        AppOnInstance.shows(main, "Order toner");
        String shown = AppOnInstance.describe(main);
        assertTrue(shown, !shown.contains("Clean rollers"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aRecordsFormShowsTheTasksItCarriesInline() throws Exception {
        AppOnInstance.tap(main, "Printer INC001");
        AppOnInstance.shown(main, FormScreenFragment.class);
        // "Tasks" here is the inline list inside the record's form, not the related link.
        AppOnInstance.tap(main, "Tasks");
        AppOnInstance.shows(main, "Order toner");
    }

    /** A record's linked Cells page shows its cells, and again when the record is opened again: the cells the app holds, then those the instance sends. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aRecordsLinkedCellsPageShowsItsCellsWhenTheRecordIsOpenedAgain() throws Exception {
        // Two visits. The second checks that reopening the record still shows the summary cells,
        // first from what the app holds and then from what the server sends.
        for (int visit = 0; visit < 2; visit++) {
            // The count of document requests before this visit. The wait below needs a new
            // request, so every visit fetches from the server.
            int fetches = records.query("syslog_transaction", "url=/api/now/sg/document").size();
            AppOnInstance.tap(main, "Printer INC001");
            CellsFragment form = AppOnInstance.shown(main, CellsFragment.class);
            AppOnInstance.tap(main, "summary");
            // The summary page is also a CellsFragment. Passing the record's form tells the
            // harness to return a different one.
            View page = AppOnInstance.shown(main, CellsFragment.class, form).requireView();
            InstanceForApp.await(() -> records.query("syslog_transaction", "url=/api/now/sg/document").size() > fetches);
            // A second of real time lets the fetched cells reach the main looper before the
            // polling idles it.
            Thread.sleep(1000);
            InstanceForApp.await(() -> {
                idle();
                return shows(page, "INC001");
            });
            // Going back closes the record, and a second of looper time lets the back navigation
            // settle before the next visit taps its row again.
            main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aDocumentOfAnUnshownTypeIsEmbeddedAsAnEmptyPage() throws Exception {
        AppOnInstance.tap(main, "Printer INC001");
        AppOnInstance.shown(main, FormScreenFragment.class);
        // The embedded page is labelled by the document's name, "filing_form". Its Parameter type
        // has no screen of its own, so an empty fragment stands in for it.
        AppOnInstance.tap(main, "filing_form");
        AppOnInstance.shown(main, EmptyFragment.class);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aRelatedLinkToADocumentOfAnUnshownTypeOpensThePlaceholder() throws Exception {
        AppOnInstance.tap(main, "Printer INC001");
        AppOnInstance.shown(main, FormScreenFragment.class);
        AppOnInstance.tap(main, "Related");
        // The related link is labelled by the document's title, "Filing", and opens the
        // placeholder document screen.
        AppOnInstance.tap(main, "Filing");
        AppOnInstance.shown(main, DummyDocumentFragment.class);
    }

    /**
     * Runs all tasks queued on the main looper that are due now.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
