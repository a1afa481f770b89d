/*
 * Shows a list of ListTemplateItem entries as map cards, each card's body built by SgvViewFactory
 * from an ItemView template. onItemViewsChanged stores the templates and indexes them by id.
 * getItemViewType turns an item's view id into that index, and onCreateViewHolder uses the index
 * to pick which template to build. Binding fills the card through SgvCardViewHolder, while a
 * payload-only rebind toggles just the focus divider. The items list, selectedPosition, cardWidth
 * and listener are inherited fields shared with CardAdapter.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.databinding.SgvItemCardBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColorKey;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.SGVQuickActions;
import com.zennetec.requestor.R;
import com.zennetec.sdk.layout.RootLayout;
import com.zennetec.sdk.layout.SgvViewFactory;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class MapCardAdapter extends CardAdapter {

    /**
     * Maps an ItemView id to its index in itemViews, and that index doubles as the RecyclerView
     * view type.
     */
    private Map<String, Integer> viewTypeIds = new HashMap<>();

    ThemeColors theme;

    public MapCardAdapter(ThemeColors theme) {
        this.theme = theme;
    }

    @Override
    protected void onItemViewsChanged(List<ItemView> itemViews) {
        // A null or empty list leaves the previous templates and id map untouched.
        if (itemViews == null || itemViews.isEmpty()) {
            return;
        }
        this.itemViews.clear();
        viewTypeIds.clear();
        // List order sets the index, so views with ids "a" and "b" get types 0 and 1. A repeated
        // id keeps the later index while both entries stay in itemViews.
        for (int i = 0; i < itemViews.size(); i++) {
            ItemView view = itemViews.get(i);
            this.itemViews.add(view);
            viewTypeIds.put(view.getId(), i);
        }
    }

    /**
     * View mappings play no part in how these cards are built.
     */
    @Override
    protected void onViewMappingsChanged(MapTemplateModel.ViewMappings viewMappings) {
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        ListTemplateItem item = items.get(position);
        if (item != null) {
            holder.bindItem(item);
        }
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is read, and
        // it must be a Boolean or the cast throws.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The payload carries only the focused state, so just the divider is updated
            boolean isFocused = (boolean) payloads.get(0);
            // The cast holds because onCreateViewHolder only ever creates SgvCardViewHolder
            // instances.
            SgvCardViewHolder viewHolder = (SgvCardViewHolder) holder;
            viewHolder.binding.divider.setVisibility(isFocused ? View.VISIBLE : View.GONE);
            viewHolder.binding.cardView.invalidate();
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        SgvItemCardBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.item_map_card_sgv, parent, false);

        // viewType is an index from onItemViewsChanged, so it must be within itemViews.
        SGVModel model = itemViews.get(viewType).getRootView();
        RootLayout view = SgvViewFactory.createRootViewSized(parent.getContext(), model,
                SgvViewFactory.MatchMode.MATCH_BOTH);
        // Each holder builds its SGV view once and reuses it for every item later bound to it;
        // bindItem only re-decorates that view.
        binding.frameLayout.addView(view);

        SgvCardViewHolder holder = new SgvCardViewHolder(binding);
        // sgvView must be set before the first bindItem, which dereferences it.
        holder.setSgvView(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListTemplateItem item = items.get(position);
        String viewId = item != null ? item.getViewId() : null;
        // A null or unknown view id falls back to type 0, the first template. For example, with
        // ids {"a":0, "b":1}, an item with id "c" gets type 0.
        Integer viewType = viewTypeIds.get(viewId);
        return viewType != null ? viewType : 0;
    }

    class SgvCardViewHolder extends CardViewHolder<SgvItemCardBinding> {

        private RootLayout sgvView;

        SgvCardViewHolder(SgvItemCardBinding binding) {
            super(binding);
            // A cardWidth of zero or less keeps the width given by the card layout.
            if (cardWidth > 0) {
                binding.cardView.getLayoutParams().width = cardWidth;
            }
        }

        @Override
        protected void bindItem(ListTemplateItem item) {
            binding.setItem(item);

            // The theme's color map is rebuilt on every bind and passed along with the item to
            // decorate the SGV tree.
            sgvView.applyDecoration(item,
                    ThemeColorKey.Companion.buildHexMap(theme));

            // The divider shows only when this holder's current adapter position equals the
            // adapter's selectedPosition.
            int selectedPosition = getAdapterPosition();
            boolean isFocused = (selectedPosition == MapCardAdapter.this.selectedPosition);
            binding.divider.setVisibility(isFocused ? View.VISIBLE : View.GONE);

            // Both click listeners are replaced on every bind, so they capture the current item
            // rather than one from an earlier use of a recycled holder. The listener is checked at
            // click time, so it may be set after binding.
            sgvView.setOnSGVIewClickListener((view) -> {
                if (listener == null) {
                    return;
                }
                // The menu is built from the clicked view's model plus the item's cells and
                // buttons. A chosen action goes to onActionClick, and the other callback goes to
                // onShowActions.
                SGVQuickActions quickActions = new SGVQuickActions(view.getModel(),
                        item.getCells(), item.getButtons());
                quickActions.showItemQuickActions(item, (action, data) -> {
                    listener.onActionClick(item, action);
                    return Unit.INSTANCE;
                }, listener::onShowActions);
            });
            binding.cardView.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
        }

        void setSgvView(RootLayout view) {
            sgvView = view;
        }
    }
}
