/*
 * Renders one homepage section as a RecyclerView list in which each item is drawn from one of the
 * section's ItemView templates. updateSection is the entry point: it stores the section's
 * templates, orientation, size and items, then either rebuilds everything or dispatches a computed
 * diff. A template's index in itemViews doubles as the view type, so getItemViewType and
 * onCreateViewHolder agree only through positionsById. Listeners and theme given through the
 * setters are read at bind time, and any change of offline state rebinds every row.
 */
package com.zennetec.mobilesky.ui.homepage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.theming.ThemeColorKey;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.SGVQuickActions;
import com.zennetec.requestor.R;
import com.zennetec.sdk.layout.RootLayout;
import com.zennetec.sdk.layout.SgvViewFactory;
import com.zennetec.sdk.rest.models.clp.AlpItemModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.utils.diff.ItemDiffCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HomepageSectionAdapter extends RecyclerView.Adapter<HomepageSectionAdapter.HomepageItemViewHolder> {

    /**
     * Current items, replaced in place by updateSection; adapter positions index into this list.
     */
    private List<AlpItemModel> items = new ArrayList<>();
    /**
     * Layout templates of the section; a template's index here is the view type of every item that
     * references it.
     */
    private List<ItemView> itemViews = new ArrayList<>();
    /**
     * Maps an ItemView id to its index in itemViews, e.g. templates "a" and "b" give {a=0, b=1}.
     */
    private Map<String, Integer> positionsById = new HashMap<>();

    /**
     * Orientation and size are kept to detect in updateSection when a full rebuild is needed;
     * orientation also picks the row layout and the match mode.
     */
    private SectionOrientation orientation;
    private AlpItemSectionModel.ItemSectionSize itemSize;

    private HomepageActionListener actionListener;
    private QuickActionsFragment.ShowButtonsListener quickActionsListener;

    private ThemeColors theme;

    public HomepageSectionAdapter(OfflineModeController offlineModeController,
        LifecycleOwner lifecycleOwner) {
        // Any change of offline state rebinds all rows so setModifiedOffline shows each item's
        // latest flag; the observer is tied to the given owner's lifecycle.
        offlineModeController.getOfflineState().observe(lifecycleOwner, offlineState ->
            notifyDataSetChanged());
    }

    @Override
    public HomepageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an index into itemViews as produced by getItemViewType; the list is
        // non-empty here because getItemCount reports zero otherwise.
        SGVModel sgvModel = itemViews.get(viewType).getRootView();

        View rowView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent,
            false);
        boolean isVertical = orientation == SectionOrientation.VERTICAL;
        // Vertical sections stretch the template to the row width, horizontal ones use MATCH_BOTH.
        // The row layout's root must be a FrameLayout, and the template is inserted at index 0 so
        // it is drawn beneath any children the row already has.
        RootLayout rootLayout = SgvViewFactory.createRootViewSized(parent.getContext(),
            sgvModel, isVertical ? SgvViewFactory.MatchMode.MATCH_WIDTH
                : SgvViewFactory.MatchMode.MATCH_BOTH);

        ((FrameLayout) rowView).addView(rootLayout, 0);

        return new HomepageItemViewHolder(rowView, rootLayout);
    }

    private int getLayoutId() {
        return orientation == SectionOrientation.VERTICAL ? R.layout.row_homepage_item_vertical
            : R.layout.row_homepage_item_horizontal;
    }

    @Override
    public void onBindViewHolder(HomepageItemViewHolder holder, int position) {
        AlpItemModel item = items.get(position);
        holder.bind(item, actionListener, quickActionsListener, theme);
    }

    @Override
    public int getItemCount() {
        // Without templates no row could be created, so items stay hidden until a section with
        // item views arrives.
        return itemViews.isEmpty() ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An item whose viewId matches no template falls back to view type 0, e.g. viewId "z" with
        // {a=0, b=1} is drawn with template "a".
        AlpItemModel itemModel = items.get(position);
        String viewId = itemModel.getViewId();
        Integer viewPosition = positionsById.get(viewId);

        return viewPosition == null ? 0 : viewPosition;
    }

    public static class HomepageItemViewHolder extends RecyclerView.ViewHolder {

        private RootLayout sgvView;
        private CornerOfflineCloudView offlineCloudView;
        /**
         * Stroke width in pixels applied to the card outline while the item has offline
         * modifications.
         */
        private int outlineWidth;

        HomepageItemViewHolder(View view, RootLayout rootLayout) {
            super(view);
            sgvView = rootLayout;
            // Null when the inflated row layout has no corner cloud view; setModifiedOffline
            // checks for that.
            offlineCloudView = view.findViewById(R.id.cornerOfflineCloud);
            outlineWidth = itemView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.offline_modified_card_outline_size);
        }

        /**
         * Sets and also clears both the outline and the cloud, which matters because a holder is
         * reused for other items.
         */
        private void setModifiedOffline(boolean modifiedOffline) {
            if (itemView instanceof MaterialCardView) {
                int outlineSize = modifiedOffline ? outlineWidth : 0;
                ((MaterialCardView) itemView).setStrokeWidth(outlineSize);
            }

            if (offlineCloudView != null) {
                offlineCloudView.setVisibility(modifiedOffline ? View.VISIBLE : View.GONE);
            }
        }

        public void bind(AlpItemModel item, HomepageActionListener homepageActionListener,
            QuickActionsFragment.ShowButtonsListener quickActionsListener, ThemeColors theme) {
            // Decoration uses the theme held at bind time, turned into a hex color map, so
            // setTheme takes effect for rows bound afterwards.
            sgvView.applyDecoration(item, ThemeColorKey.Companion.buildHexMap(theme));
            // Tapping a cell inside the template opens quick actions built from that cell's model
            // and the item's cells and buttons.
            sgvView.setOnSGVIewClickListener(cellView -> new SGVQuickActions(cellView.getModel(),
                item.getCells(), item.getButtons())
                .showQuickActions(homepageActionListener, quickActionsListener));

            setModifiedOffline(item.isModifiedOffline());

            // Tapping elsewhere on the row reports the item's action with the value of its first
            // text cell, or null when it has none; without a listener the tap is ignored.
            itemView.setOnClickListener(v -> {
                if (homepageActionListener != null) {
                    homepageActionListener
                        .onActionClicked(item.getActionModel(), findTextValue(item.getCells()));
                }
            });
        }

        /**
         * Returns the first TextCell's value in list order, or null for an empty list or one
         * without text cells.
         */
        public String findTextValue(List<Cell> cells) {
            for (Cell cell : cells) {
                if (cell instanceof TextCell) {
                    return ((TextCell) cell).getValue();
                }
            }
            return null;
        }
    }

    public void setActionListener(HomepageActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void updateSection(AlpItemSectionModel section) {
        // These locals shadow the fields of the same names; the checks below reach the stored
        // state through this.
        List<ItemView> itemViews = section.getItemViews();
        List<AlpItemModel> items = section.getItems();
        SectionOrientation orientation = section.getOrientation();
        AlpItemSectionModel.ItemSectionSize size = section.getSize();

        // A change of templates, orientation or size invalidates existing view types and inflated
        // rows, so all state is rebuilt and notifyDataSetChanged is sent instead of a diff.
        if (!Objects.equals(this.itemViews, itemViews) || orientation != this.orientation
            || size != this.itemSize) {
            this.itemViews.clear();
            positionsById.clear();

            // Rebuilds the id-to-index map in template order; if two templates share an id, the
            // later index wins.
            for (int i = 0; i < itemViews.size(); i++) {
                ItemView itemView = itemViews.get(i);
                this.itemViews.add(itemView);
                positionsById.put(itemView.getId(), i);
            }

            this.orientation = orientation;
            this.itemSize = size;
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        } else {
            // Same templates and layout, so only item changes are dispatched; the diff is computed
            // while this.items still holds the old items, before it is cleared and refilled.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new ItemDiffCallback(this.items, items));

            this.items.clear();
            this.items.addAll(items);
            diffResult.dispatchUpdatesTo(this);
        }
    }

    /**
     * Returns the adapter's own list, which updateSection clears and refills in place.
     */
    public List<ItemView> getItemViews() {
        return itemViews;
    }

    public void setQuickActionsListener(QuickActionsFragment.ShowButtonsListener listener) {
        this.quickActionsListener = listener;
    }

    public void setTheme(ThemeColors theme) {
        this.theme = theme;
    }
}
