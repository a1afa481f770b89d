/*
 * Adds a favorite toggle to the options menu of document screens. onCreateOptionsMenu creates the
 * item hidden, subscribes to the view model's streams and asks it to reload the favorite state.
 * Those streams then drive the item's visibility, enabled state, icon and content description,
 * open the title sheet, and show error and saved snackbars. Tapping the item calls toggleFavorite,
 * and a title submitted in the sheet is passed to addToFavorites. FavoritesGate.isDisabled()
 * forces the item disabled in both the online handler and the favorite-state handler.
 */
package com.zennetec.mobilesky.ui.documents;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.ui.documents.templates.FavoriteTemplateViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.requestor.R;

public abstract class FavorableDocumentFragment extends DocumentFragment
        implements EditFavoriteTitleBottomSheetFragment.FavoriteTitleListener {

    @Override
    public abstract FavoriteTemplateViewModel getViewModel();

    /**
     * Null until onCreateOptionsMenu, so every handler checks it before touching the item.
     */
    private MenuItem favoriteMenuItem;

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        timber.log.Timber.d("Favorites Flow : onCreateOptionsMenu: was called");

        // Uses group Menu.NONE and order 20 and is always shown as an action. It starts hidden
        // until the loading-state stream reports it visible.
        favoriteMenuItem = menu.add(Menu.NONE, R.id.favorite, 20, R.string.favorite);
        favoriteMenuItem.setIcon(R.drawable.ic_favorite_empty);
        favoriteMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        favoriteMenuItem.setVisible(false);

        // getViewLifecycleOwner() requires the fragment's view to exist here, and the observers
        // stop when that view is destroyed. The reload is requested only after they are attached.
        observeViewModel();
        getViewModel().reloadFavoriteState();
    }

    private void observeViewModel() {
        FavoriteTemplateViewModel viewModel = getViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        viewModel.getOnlineState().observe(viewLifecycleOwner, this::setFavoriteMenuButtonEnabled);
        viewModel.getFavoriteLoadingState().observe(viewLifecycleOwner, this::setFavoriteMenuButtonVisible);
        viewModel.getFavoriteState().observe(viewLifecycleOwner, this::setScreenIsFavorite);
        viewModel.getFavoriteTitleState().observe(viewLifecycleOwner, this::showFavoriteTitleDialog);
        viewModel.getErrorMessageRes().observe(viewLifecycleOwner, this::showFavoriteErrorSnackbar);
        viewModel.getToastMessage().observe(viewLifecycleOwner, this::showSavedSnackbar);
    }

    private void setFavoriteMenuButtonEnabled(boolean isOnline) {
        timber.log.Timber.d("Favorites Flow: setFavoriteMenuButtonEnabled: was called. isEnabled? "
                + isOnline
                + " | (favoriteMenuItem == null) ? "
                + (favoriteMenuItem == null)
        );
        if (favoriteMenuItem != null) {
            // Enabled only when online and the gate is open; being online with the gate disabled
            // still gives a disabled item.
            favoriteMenuItem.setEnabled(isOnline && !FavoritesGate.isDisabled());
        }
    }

    private void setFavoriteMenuButtonVisible(boolean isVisible) {
        timber.log.Timber.d("Favorites Flow: setFavoriteMenuButtonVisible: was called. isVisible? "
                + isVisible
                + " | (favoriteMenuItem == null) ? "
                + (favoriteMenuItem == null)
        );
        if (favoriteMenuItem != null) {
            favoriteMenuItem.setVisible(isVisible);
        }
    }

    private void setScreenIsFavorite(boolean isFavorite) {
        timber.log.Timber.d("Favorites Flow: setScreenIsFavorite: was called. isFavorite? "
                + isFavorite
                + " | (favoriteMenuItem == null) ? " + (favoriteMenuItem == null)
        );
        if (favoriteMenuItem != null) {
            int contentDescRes;

            // With the gate disabled, the item shows the off icon and the disabled description
            // whatever isFavorite says.
            if (FavoritesGate.isDisabled()) {
                favoriteMenuItem.setIcon(R.drawable.ic_favorite_off);
                favoriteMenuItem.setEnabled(false);
                contentDescRes = R.string.bookmark_button_content_description_disabled;
            } else {
                favoriteMenuItem.setIcon(isFavorite ? R.drawable.ic_favorite_full : R.drawable.ic_favorite_empty);
                // Only an explicit false online state disables the item; a null value, before any
                // emission, leaves it enabled.
                favoriteMenuItem.setEnabled(!Boolean.FALSE.equals(getViewModel().getOnlineState().getValue()));
                contentDescRes = isFavorite ? R.string.bookmark_button_content_description_on
                                            : R.string.bookmark_button_content_description_off;
            }
            setFavoriteContentDescription(contentDescRes);
        }
    }

    private void showFavoriteTitleDialog(String suggestedValue) {
        FragmentManager manager = getChildFragmentManager();
        // Skips when a sheet with this tag is already in the child manager, so repeated emissions
        // do not stack sheets.
        if (manager.findFragmentByTag(DIALOG_TAG) != null) {
            return;
        }
        // Always opens in add mode, so the sheet reports a null favorite id.
        DialogFragment dialog = EditFavoriteTitleBottomSheetFragment.newInstanceForAdd(suggestedValue);
        dialog.show(getChildFragmentManager(), DIALOG_TAG);
    }

    private void showFavoriteErrorSnackbar(int errorRes) {
        SnackbarBuilder snackbarBuilder = SnackbarBuilder.makeLongRes(errorRes);
        snackbarBuilder.setBackgroundRes(R.drawable.shape_alert_fail_background);
        snackbarBuilder.setTextColorRes(R.color.alert_fail_text);
        snackbarBuilder.show(getView());
    }

    private void showSavedSnackbar(String message) {
        // Shown for 4000 ms, with the message inserted into the saved-to-screens text.
        SnackbarBuilder snackbarBuilder = SnackbarBuilder.makeWithText(
                getString(R.string.x_saved_to_your_saved_screens, message),
                4000);
        snackbarBuilder.setBackgroundRes(R.drawable.shape_alert_success_background);
        snackbarBuilder.setTextColorRes(R.color.alert_success_text);
        snackbarBuilder.setActionRes(R.string.show, snackbar -> {
            snackbar.dismiss();
            // On hosts other than TabsActivity, the action only dismisses the snackbar.
            if (getActivity() instanceof TabsActivity) {
                ((TabsActivity) getActivity()).selectFavoritesOrMoreTab();
            }
        });
        snackbarBuilder.show(getView());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.favorite) {
            getViewModel().toggleFavorite();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTitleSubmitted(String title, String favoriteId) {
        // The favorite id is ignored; only the title reaches the view model.
        getViewModel().addToFavorites(title);
    }

    public void setFavoriteContentDescription(@StringRes int descriptionRes) {
        String description = getString(descriptionRes);
        if (favoriteMenuItem != null) {
            MenuItemCompat.setContentDescription(favoriteMenuItem, description);
        }
    }

    private static final String DIALOG_TAG = "FavoriteTextInputModal";
}
