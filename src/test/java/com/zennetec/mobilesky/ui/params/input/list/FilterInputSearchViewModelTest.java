/*
 * Runs the reference-list filter view model under Robolectric and checks how single item picks,
 * the select-all flag and the confirm button's enabled state follow one another as the selection
 * changes.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zennetec.mobilesky.repository.AppRepository;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A reference-list filter: picking values turns "select all" off; "select all" drops the picks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterInputSearchViewModelTest {

    @Test
    public void picksAndSelectAllExcludeEachOther() {
        // The repository is built over a supplier that yields null, and these tests drive only the
        // selection state.
        FilterInputSearchViewModel viewModel = new FilterInputSearchViewModel(new AppRepository(() -> null), new ErrorNotifier());
        // Select-all is switched on first so the following pick can be seen turning it off.
        viewModel.toggleSelectAll(true, false);

        // Picking one item while select-all is on must clear the flag, keep confirm enabled and
        // make that item the first selection.
        viewModel.onItemSelectionChanged(new ParamListItem("a1", "Alpha"), true);
        assertFalse(viewModel.getSelectAll().isTrue());
        assertTrue(viewModel.getConfirmEnabled().isTrue());
        assertEquals("a1", viewModel.getSelectedItems().get(0).getId());

        // Turning select-all on again empties the picked values, yet confirm stays enabled because
        // select-all by itself counts as a choice.
        viewModel.toggleSelectAll(true, false);
        assertTrue(viewModel.getSelectedValues().isEmpty());
        assertTrue(viewModel.getConfirmEnabled().isTrue());
    }

    @Test
    public void removingTheLastPickWithoutSelectAllDisablesConfirm() {
        FilterInputSearchViewModel viewModel = new FilterInputSearchViewModel(new AppRepository(() -> null), new ErrorNotifier());
        ParamListItem item = new ParamListItem("a1", "Alpha");

        // Picking and then unpicking the same item leaves neither a pick nor select-all, so
        // confirm has nothing to confirm.
        viewModel.onItemSelectionChanged(item, true);
        viewModel.onItemSelectionChanged(item, false);

        assertFalse(viewModel.getConfirmEnabled().isTrue());
    }
}
