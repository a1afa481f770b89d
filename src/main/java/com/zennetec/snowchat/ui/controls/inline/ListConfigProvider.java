/*
 * Returns a SelectionConfiguration for a given SelectOptionViewModel; implementers decide how one
 * maps to the other.
 */
package com.zennetec.snowchat.ui.controls.inline;

import com.zennetec.snowchat.ui.models.SelectOptionViewModel;
import com.zennetec.snowchat.ui.views.SelectionConfiguration;

public interface ListConfigProvider {
    SelectionConfiguration getViewConfig(SelectOptionViewModel viewModel);
}
