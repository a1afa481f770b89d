/*
 * Shows homepage cards in a RecyclerView, building every row from the single layout model of the
 * current ItemView and then decorating it with its own AlpCardModel. updateItems is the entry
 * point and picks between clearing the list, a full rebuild, or a DiffUtil update, depending on
 * whether the layout model changed. An observer on the offline state rebinds all rows. Each bind
 * hides content that cannot be used while offline and shows an indicator in its place. Taps are
 * forwarded to an optional HomepageActionListener with the card's action model.
 */
package com.zennetec.mobilesky.ui.homepage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.databinding.IconCardBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColorKey;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.clp.AlpCardModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.layout.RootLayout;
import com.zennetec.sdk.layout.SgvViewFactory;
import com.zennetec.sdk.utils.diff.ItemDiffCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomepageCardAdapter extends RecyclerView.Adapter<HomepageCardAdapter.CardViewHolder> {

    /**
     * This layout model is shared by all rows. It is null only while cards is empty, so
     * onCreateViewHolder never runs without it.
     */
    @SuppressWarnings("NotNullFieldNotInitialized")
    private ItemView currentItem;
    private List<AlpCardModel> cards = new ArrayList<>();
    @SuppressWarnings("NotNullFieldNotInitialized")
    private OfflineModeController viewModel;
    @Nullable
    private HomepageActionListener actionListener;
    private ThemeColors theme;

    public HomepageCardAdapter(OfflineModeController viewModel, LifecycleOwner lifecycleOwner, ThemeColors theme) {
        this.viewModel = viewModel;
        // Any change of offline state rebinds every row, so each card's availability is recomputed
        // against the new state.
        viewModel.getOfflineState().observe(lifecycleOwner, state -> {
            notifyDataSetChanged();
        });
        this.theme = theme;
    }

    private void updateCards(List<AlpCardModel> newList) {
        // The diff is computed against the old contents before cards is replaced, and the updates
        // are dispatched only afterwards, so the item count the RecyclerView sees matches the
        // list.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ItemDiffCallback(cards, newList));
        cards.clear();
        cards.addAll(newList);
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        holder.bind(cards.get(position), actionListener, theme);
    }

    @Override
    public CardViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Every holder is built from the same root model, which is why a new ItemView forces a
        // full rebuild in updateItems instead of a diff.
        SGVModel sgvModel = currentItem.getRootView();
        IconCardBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                        R.layout.row_homepage_card, parent, false);
        RootLayout rootView = SgvViewFactory.createRootViewSized(parent.getContext(), sgvModel, SgvViewFactory.MatchMode.MATCH_BOTH);

        binding.card.addView(rootView);
        return new CardViewHolder(binding, rootView, viewModel, theme);
    }

    public void setActionListener(HomepageActionListener listener) {
        actionListener = listener;
    }

    /**
     * Example: an ItemView equal to currentItem with one more card goes to updateCards and
     * animates an insert. A different ItemView replaces everything, because the existing holders
     * were inflated from the old model. A null or empty ItemView clears the list.
     */
    public void updateItems(ItemView itemView, List<AlpCardModel> newList) {
        if (itemView == null || itemView.isEmpty()) {
            currentItem = null;
            cards.clear();
            notifyDataSetChanged();
        } else if (!Objects.equals(currentItem, itemView)) {
            currentItem = itemView;
            cards.clear();
            cards.addAll(newList);
            notifyDataSetChanged();
        } else {
            updateCards(newList);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        @SuppressWarnings("NotNullFieldNotInitialized")
        private IconCardBinding binding;
        @SuppressWarnings("NotNullFieldNotInitialized")
        private RootLayout sgView;
        @SuppressWarnings("NotNullFieldNotInitialized")
        private OfflineModeController viewModel;

        CardViewHolder(IconCardBinding binding, RootLayout rootView, OfflineModeController viewModel, ThemeColors theme) {
            super(binding.getRoot());
            this.binding = binding;
            this.sgView = rootView;
            this.viewModel = viewModel;
        }

        public void bind(AlpCardModel card, @Nullable HomepageActionListener listener, ThemeColors theme) {
            boolean isOffline = viewModel.isOffline();
            boolean isAvailableOffline = card.getActionModel() != null &&
                    card.getActionModel().isAvailableOffline();
            // A card is usable when the app is online, when its action is marked available
            // offline, or when its action type is TEMPLATE. For example, offline with a null
            // action model gives false.
            boolean isAvailable = !isOffline || isAvailableOffline ||
                    (card.getActionModel() != null && card.getActionModel().getType() == ActionType.TEMPLATE);
            // An unavailable card shows the offline indicator in place of its content
            binding.iconView.setVisibility(isAvailable ? View.INVISIBLE : View.VISIBLE);
            // INVISIBLE rather than GONE keeps the card's size the same in both states.
            sgView.getRootSGView().getView()
                    .setVisibility(isAvailable ? View.VISIBLE : View.INVISIBLE);
            if (isAvailable) {
                // Decoration is applied only to usable cards, so an unavailable card keeps
                // whatever decoration its holder last received.
                sgView.applyDecoration(card, ThemeColorKey.Companion.buildHexMap(theme));
            }

            // The listener is captured at bind time, so a listener set later reaches a row only
            // after that row is rebound. The action model passed on may be null.
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAction(card.getActionModel());
                }
            });
        }
    }
}
