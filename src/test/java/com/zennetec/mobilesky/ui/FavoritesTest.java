/*
 * Robolectric tests that drive the app's favourites against a stubbed instance: each test seeds
 * documents, tabs and favourites into the stub server's records, signs in through the launcher to
 * reach the tabs activity, then acts with fingers and taps and waits on both the screen and the
 * server's sg_favorite records. `on` and `main` are set per test, and tearDown ends `on` after
 * each one. submitTitle types into the title sheet and presses Done, rowView climbs from a view to
 * its list row, and position turns a shown title into that row's adapter position.
 */
package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.ui.documents.EditFavoriteTitleBottomSheetFragment;
import com.zennetec.mobilesky.ui.documents.FavoritesSortTypeBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesAdapter;
import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.stubs.instance.Records;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Favourites from the start: a list is saved under a title, renamed in the Favorites tab and opened from there; the tab sorts and deletes them, then says it has none. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Harness for the current test; each test assigns it before anything else, and tearDown hands
     * it to endProcess.
     */
    private AppOnInstance on;
    /**
     * Activity reached after sign-in; position reads it, so a test must set it before calling
     * position.
     */
    private TabsActivity main;

    @BeforeClass
    public static void device() {
        // Runs once for the class, before any test builds its harness.
        InstanceForApp.installKeyStore();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, failing ones included, with the harness that test assigned.
        AppOnInstance.endProcess(on);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aListIsSavedRenamedAndOpened() throws Exception {
        on = new AppOnInstance();
        Records records = on.instance.server.records();
        records.insert("incident", AppOnInstance.record("sys_id", "inc001", "number", "INC001", "short_description", "Printer jam"));
        // The document is flagged as a favourite and shows one incident; the test later waits for
        // exactly one row and finds the star by its view id.
        records.insert("sg_document", AppOnInstance.record("sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "number,short_description", "order_by", "number", "favorite", "true"));
        // Tab order matters: menu item 0 is this list's tab and menu item 1 the Favorites tab, as
        // the test selects them below.
        records.insert("sg_tab", AppOnInstance.record("order", "1", "type", "Screen", "title", "Incidents", "document", "incidents"));
        records.insert("sg_tab", AppOnInstance.record("order", "2", "type", "Favorites", "title", "Favorites"));
        // Launcher, environment, sign-in and main must happen in this order; each get() yields the
        // started activity.
        var launcher = on.openLauncher().get();
        on.addEnvironment(launcher);
        main = on.openMain(on.signIn(launcher)).get();

        // A finger on the list's star saves it under a title.
        ListTemplateFragment list = AppOnInstance.shown(main, ListTemplateFragment.class);
        // Waits for the single seeded incident to be bound, so the screen has settled before the
        // star is looked up.
        InstanceForApp.await(() -> list.getRecyclerView().getAdapter() != null && list.getRecyclerView().getAdapter().getItemCount() == 1);
        // A width above zero means the star has been laid out, so the finger's coordinates fall
        // inside it.
        InstanceForApp.await(() -> main.findViewById(R.id.favorite) != null && main.findViewById(R.id.favorite).getWidth() > 0);
        View star = main.findViewById(R.id.favorite);
        // Both x values are the same, so the finger presses the star without moving sideways.
        AppOnInstance.finger(star, star.getWidth() / 2f, star.getWidth() / 2f);
        submitTitle(AppOnInstance.shown(main, EditFavoriteTitleBottomSheetFragment.class), "My printers");
        // Success is judged by the server: one sg_favorite record now carries the typed title.
        InstanceForApp.await(() -> records.query("sg_favorite", "title=My printers").size() == 1);

        // The Favorites tab lists it; its edit action renames it.
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigation);
        // Item 1 is the second tab by order, the Favorites tab.
        bar.setSelectedItemId(bar.getMenu().getItem(1).getItemId());
        View row = AppOnInstance.shows(main, "My printers");
        AppOnInstance.tap(main, main.getString(R.string.favorite_edit));
        submitTitle(AppOnInstance.shown(main, EditFavoriteTitleBottomSheetFragment.class), "Printers");
        InstanceForApp.await(() -> records.query("sg_favorite", "title=Printers").size() == 1);

        // Opening it shows the list document again.
        row = AppOnInstance.shows(main, "Printers");
        // rowView climbs from the title's text to the whole row, whose container receives the tap.
        AppOnInstance.tap(rowView(row).findViewById(R.id.favoriteItemContainer));
        ListTemplateFragment opened = AppOnInstance.shown(main, ListTemplateFragment.class, list);
        InstanceForApp.await(() -> opened.getRecyclerView().getAdapter() != null && opened.getRecyclerView().getAdapter().getItemCount() == 1);
        // Opening the favourite adds no record: the empty query counts all sg_favorite records,
        // still one.
        assertEquals(1, records.query("sg_favorite", "").size());
        // Back on the list's tab, its bar reads the list's title (not its id, "incidents").
        bar.setSelectedItemId(bar.getMenu().getItem(0).getItemId());
        // Lets the tab switch's posted work run before the toolbar's title is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Incidents", ((TextView) list.requireView().findViewById(R.id.toolbar).findViewById(R.id.title)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theFavoritesAreSortedByNameAndOneIsDeleted() throws Exception {
        on = new AppOnInstance();
        Records records = on.instance.server.records();
        records.insert("sg_document", AppOnInstance.record("sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident", "favorite", "true"));
        // This favourite has the later last_used (3000 against 1000), so the default
        // recently-viewed order puts it first; it has no given sys_id.
        records.insert("sg_favorite", AppOnInstance.record("user", "u1", "title", "Open incidents", "document_id", "incidents",
                "document_type", "List", "created", "2000", "last_used", "3000"));
        // The sys_id "all" lets the deletion check fetch this record by id; by name "All
        // incidents" sorts before "Open incidents".
        records.insert("sg_favorite", AppOnInstance.record("sys_id", "all", "user", "u1", "title", "All incidents", "document_id", "incidents",
                "document_type", "List", "created", "1000", "last_used", "1000"));
        records.insert("sg_tab", AppOnInstance.record("order", "1", "type", "Favorites", "title", "Favorites"));
        var launcher = on.openLauncher().get();
        on.addEnvironment(launcher);
        main = on.openMain(on.signIn(launcher)).get();

        // Recently viewed first; the sort sheet orders them by name.
        FavoritesFragment tab = AppOnInstance.shown(main, FavoritesFragment.class);
        RecyclerView rows = tab.requireView().findViewById(R.id.rv_favorites);
        InstanceForApp.await(() -> position(rows, "Open incidents") == 0);
        // Tapping the current sort's label opens the sort sheet, found below by its class's simple
        // name as the fragment tag.
        AppOnInstance.tap(main, main.getString(R.string.recently_viewed));
        RecyclerView sorts = ((DialogFragment) tab.getChildFragmentManager().findFragmentByTag(
                FavoritesSortTypeBottomSheetDialogFragment.class.getSimpleName())).requireDialog().findViewById(R.id.rv_actions);
        // Position 3 may not be bound yet, so each try scrolls to it and runs the looper until its
        // view holder exists.
        InstanceForApp.await(() -> {
            sorts.scrollToPosition(3);
            ShadowLooper.idleMainLooper();
            return sorts.findViewHolderForAdapterPosition(3) != null;
        });
        TextView byName = sorts.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_quick_action);
        assertEquals(main.getString(R.string.alphabetical_ascending), byName.getText().toString());
        AppOnInstance.finger(byName, byName.getWidth() / 2f, byName.getWidth() / 2f);
        // After choosing ascending by name, "All incidents" moves to position 0.
        InstanceForApp.await(() -> position(rows, "All incidents") == 0);

        // A finger swipes a row to the left; its Delete, tapped, removes it from the instance and from the tab.
        View first = rows.getChildAt(0);
        // From 80% to 20% of the row's width: a leftward drag over 60% of the row, which reveals
        // its Delete.
        AppOnInstance.finger(first, first.getWidth() * 0.8f, first.getWidth() * 0.2f);
        View delete = first.findViewById(R.id.tvDelete);
        AppOnInstance.finger(delete, delete.getWidth() / 2f, delete.getWidth() / 2f);
        // Both sides must catch up: the record with id "all" is gone from the server and the
        // adapter holds one row.
        InstanceForApp.await(() -> records.get("sg_favorite", "all") == null && rows.getAdapter().getItemCount() == 1);
        // Without favourites the tab says so.
        AppOnInstance.tap(rowView(AppOnInstance.shows(main, "Open incidents")).findViewById(R.id.tvDelete));
        AppOnInstance.shows(main, main.getString(R.string.no_favorites));
    }

    /** A favorite saved on this device has no icon until the instance answers: its row, the one another favorite showed, shows its title. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFavoriteWithoutAnIconShowsItsTitle() throws Exception {
        on = new AppOnInstance();
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident", "favorite", "true");
        on.insert("sg_favorite", "user", "u1", "title", "Open incidents", "document_id", "incidents", "document_type", "List");
        on.insert("sg_tab", "order", "1", "type", "Favorites", "title", "Favorites");
        main = on.startMain();
        RecyclerView rows = AppOnInstance.shown(main, FavoritesFragment.class).requireView().findViewById(R.id.rv_favorites);
        AppOnInstance.shows(main, "Open incidents");
        ((FavoritesAdapter) rows.getAdapter()).setItems(java.util.List.of(new FavoriteModel("PENDING_1", "incidents", "My printers", null)));
        AppOnInstance.shows(main, "My printers");
    }

    private int position(RecyclerView rows, String title) throws Exception {
        // Maps the title's text view to its row, then to that row's adapter position in the given
        // list.
        return rows.getChildAdapterPosition(rowView(AppOnInstance.shows(main, title)));
    }

    private static void submitTitle(EditFavoriteTitleBottomSheetFragment sheet, String title) throws Exception {
        // The sheet's view may not exist yet when it is first shown, so the test waits before
        // looking up the input.
        InstanceForApp.await(() -> sheet.getView() != null);
        EditText input = sheet.getView().findViewById(R.id.titleInput);
        input.setText(title);
        // Done is sent as an editor action, as the keyboard would, then the looper runs whatever
        // it posted.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
    }

    private static View rowView(View view) {
        // Climbs until the direct parent is the RecyclerView; with no RecyclerView above, the
        // climb leaves the view tree and fails with an exception.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
