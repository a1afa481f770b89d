/*
 * Base RecyclerView adapter for the cards shown with the map template. It keeps the item list, the
 * selected position, the card width and two listeners, while subclasses create the holders and
 * decide what to do with the item views and view mappings passed to submitData. submitData
 * replaces the list through a DiffUtil diff and then reports the first default item to the page
 * listener. setSelectedPosition marks cards with boolean payloads that a subclass's payload bind
 * reads.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.utils.diff.ItemDiffCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {
    protected List<ListTemplateItem> items = new ArrayList<>();
    protected List<ItemView> itemViews = new ArrayList<>();

    /**
     * -1 means no card is selected.
     */
    protected int selectedPosition = -1;
    protected MapTemplateModel.ViewMappings viewMappings;
    protected CardClickListener listener;
    /**
     * -1 means unset; a holder applies the width only when it is positive.
     */
    protected int cardWidth = -1;
    protected PageChangeListener pageListener;

    /**
     * Reports the index of the first item flagged default. With no listener or no default item,
     * nothing is reported.
     */
    protected void selectDefaultItem() {
        for(int i = 0; i < items.size(); i++) {
            if(items.get(i).isDefault()) {
                if(pageListener != null) {
                    pageListener.onPageSelected(i);
                    return;
                }
            }
        }
    }

    public List<ItemView> getItemViews() {
        return itemViews;
    }

    public MapTemplateModel.ViewMappings getViewMappings() {
        return viewMappings;
    }

    /**
     * The diff is computed before items is cleared, because items is then refilled in place from
     * newItems. The subclass hooks run before the updates are dispatched, so rebound cards see the
     * new mappings. The default item is reported last, once the list holds the new entries.
     */
    public void submitData(List<ListTemplateItem> newItems, List<ItemView> views, MapTemplateModel.ViewMappings mappings) {
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ItemDiffCallback(items, newItems));
        items.clear();
        items.addAll(newItems);
        onItemViewsChanged(views);
        onViewMappingsChanged(mappings);
        result.dispatchUpdatesTo(this);
        selectDefaultItem();
    }

    public void setPageChangeListener(PageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Here cardWidth is a dimension resource id; getDimension returns its size in pixels as a
     * float, which is truncated to int.
     */
    public void setCardWidth(Context context, int cardWidth) {
        this.cardWidth = (int) context.getResources().getDimension(cardWidth);
    }

    /**
     * Sets the card width in pixels; MATCH_PARENT or WRAP_CONTENT keep the layout width.
     */
    public void setItemWidth(int width) {
        this.cardWidth = width;
    }

    public void setSelectedPosition(int position) {
        // Example: moving from 2 to 5 sends payload false to card 2 and true to card 5, while
        // setting 5 again sends only true. An out-of-range position is stored but causes no
        // update, so -1 clears the selection.
        if (this.selectedPosition != -1 && this.selectedPosition != position) {
            notifyItemChanged(this.selectedPosition, false);
        }
        this.selectedPosition = position;
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position, true);
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made to it reach the adapter without
     * any change notification.
     */
    public List<ListTemplateItem> getItems() {
        return items;
    }

    public void setClickListener(CardClickListener listener) {
        this.listener = listener;
    }

    protected abstract void onItemViewsChanged(List<ItemView> itemViews);
    protected abstract void onViewMappingsChanged(MapTemplateModel.ViewMappings mappings);

    public interface CardClickListener {
        void onItemClick(ListTemplateItem item);
        void onShowActions(List<ActionButtonModel> buttons);
        void onNavigateClick(ListTemplateItem item);
        void onPhoneClick(ListTemplateItem item);
        void onActionClick(ListTemplateItem item, ActionModel action);
    }

    public interface PageChangeListener {
        void onPageSelected(int position);
    }
}
