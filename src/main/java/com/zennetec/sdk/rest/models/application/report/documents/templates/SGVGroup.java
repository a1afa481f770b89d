package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;

/**
 * A group of items of a template, one page at a time: the server says whether it sent the last
 * page and gives the pagination context to send back for the next one.
 */
public class SGVGroup<I extends SGVItem> {
    @SerializedName("Id")
    String id;

    @SerializedName("Title")
    String title;

    @SerializedName("Items")
    List<I> items;

    @SerializedName("IsLast")
    boolean isLast = true;

    @SerializedName("PaginationContext")
    JsonElement paginationContext;

    @SerializedName("WindowSize")
    private int windowSize;

    transient boolean loading;

    /**
     * Where a group stands in its paging: more pages may follow, one is being loaded, or the last
     * page has been received.
     */
    public enum GroupState {
        IDLE,
        LOADING,
        END
    }

    public SGVGroup() {
    }

    public SGVGroup(String id, String title, JsonElement paginationContext, boolean isLast, GroupState state, List<I> items) {
        this.id = id;
        this.title = title;
        this.paginationContext = paginationContext;
        this.isLast = isLast || state == GroupState.END;
        this.loading = state == GroupState.LOADING;
        this.items = items == null ? null : new ArrayList<>(items);
    }

    protected SGVGroup(SGVGroup<I> group) {
        this.id = group.id;
        this.title = group.title;
        this.items = group.items == null ? null : new ArrayList<>(group.items);
        this.isLast = group.isLast;
        this.paginationContext = group.paginationContext;
        this.windowSize = group.windowSize;
    }

    public SGVGroupType getGroupType() {
        return this instanceof SearchGroup ? SGVGroupType.SEARCH : SGVGroupType.DEFAULT;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<I> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public int size() {
        return getItems().size();
    }

    public I get(int index) {
        return getItems().get(index);
    }

    public boolean isLast() {
        return isLast;
    }

    public JsonElement getPaginationContext() {
        return paginationContext;
    }

    /**
     * The pagination context as JSON text, to be sent back for the next page; null when there is none.
     */
    public String getPaginationContextString() {
        return paginationContext == null || paginationContext.isJsonNull() ? null : paginationContext.toString();
    }

    public void setPaginationWindowSize(int windowSize) {
        this.windowSize = windowSize;
    }

    public boolean isEmpty() {
        return getItems().isEmpty();
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Marks the group as loading its next page. Returns false, and changes nothing, when no page
     * can be loaded now (the last page came, or one is loading).
     */
    public boolean setLoading() {
        if (!canLoad()) {
            return false;
        }
        loading = true;
        return true;
    }

    /**
     * Back to the first page: not loading, not at the end, no pagination context.
     */
    public void resetState() {
        loading = false;
        isLast = false;
        paginationContext = null;
    }

    /**
     * A further page can be asked for: the server did not send the last one and none is loading.
     */
    public boolean isLoadable() {
        return !isLast();
    }

    public boolean canLoad() {
        return isLoadable() && !loading;
    }

    /**
     * Takes a page the server sent for this group: its items are added after the ones held, and
     * its last-page flag and pagination context replace the held ones. A null page (the request
     * failed) only ends the loading. Returns true when the group changed.
     */
    public boolean updatePaginationResult(SGVGroup<I> page) {
        boolean wasLoading = loading;
        loading = false;
        if (page == null) {
            return wasLoading;
        }
        addItems(page.getItems());
        isLast = page.isLast;
        paginationContext = page.paginationContext;
        return true;
    }

    public void updateItems(List<I> newItems) {
        items = newItems == null ? null : new ArrayList<>(newItems);
    }

    public void addItems(List<I> newItems) {
        if (newItems != null) {
            getItems().addAll(newItems);
        }
    }

    public boolean hasDefault() {
        for (I item : getItems()) {
            if (item != null && item.isDefault()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the item with the same id, or adds it at the end. Returns true when the group
     * changed.
     */
    public boolean replaceOrAddItem(I item) {
        if (item == null) {
            return false;
        }
        List<I> list = getItems();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getId(), item.getId())) {
                if (Objects.equals(list.get(i), item)) {
                    return false;
                }
                list.set(i, item);
                return true;
            }
        }
        list.add(item);
        return true;
    }

    public boolean removeItem(String itemId) {
        Iterator<I> iterator = getItems().iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().getId(), itemId)) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    @Override
    public SGVGroup<I> clone() {
        return new SGVGroup<>(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SGVGroup<?> sgvGroup = (SGVGroup<?>) o;
        return isLast == sgvGroup.isLast && windowSize == sgvGroup.windowSize
                && Objects.equals(id, sgvGroup.id) && Objects.equals(title, sgvGroup.title)
                && Objects.equals(items, sgvGroup.items)
                && Objects.equals(paginationContext, sgvGroup.paginationContext);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, items, isLast, paginationContext, windowSize);
    }

    /**
     * Writes the list size (-1 for null), then each item through the wrapper of its own class.
     */
    public static class ItemListConverter implements ParcelConverter<List> {
        @Override
        public void toParcel(List input, Parcel parcel) {
            if (input == null) {
                parcel.writeInt(-1);
                return;
            }
            parcel.writeInt(input.size());
            for (Object item : input) {
                parcel.writeParcelable(Parcels.wrap(item), 0);
            }
        }

        @Override
        public List fromParcel(Parcel parcel) {
            int size = parcel.readInt();
            if (size < 0) {
                return null;
            }
            List<Object> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(Parcels.unwrap(parcel.readParcelable(SGVGroup.class.getClassLoader())));
            }
            return list;
        }
    }
}
