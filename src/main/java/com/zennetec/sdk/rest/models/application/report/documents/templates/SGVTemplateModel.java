/*
 * Holds a template's item views and its groups of items, and offers lookups, counts and in-place
 * updates over them. Most readers go through getGroups, which replaces a null group list with an
 * empty one, or getItems, which copies the items of all groups into one new list. Refreshed data
 * comes in through two paths. mergeItems attaches whole groups, and the updateItem overloads send
 * one RefreshedItem to its matching group, where it is removed, replaced or added. The nested
 * converters write groups with a type tag and item views as a list, and the parcel wrapper for
 * this class uses both.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.utils.LoggerRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;
import org.parceler.converter.ArrayListParcelConverter;

@SuppressWarnings("WeakerAccess")
public class SGVTemplateModel<G extends SGVGroup<I>, I extends SGVItem> extends BaseTemplateModel {

    @SerializedName("ItemViews")
    public List<ItemView> itemViews;

    @SerializedName("Groups")
    public List<G> groups;

    public SGVTemplateModel() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Both objects must have the same runtime class, so a subclass instance never equals a
        // plain instance even when its lists are equal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SGVTemplateModel<?, ?> templateModel = (SGVTemplateModel<?, ?>) o;
        return Objects.equals(itemViews, templateModel.itemViews) &&
                Objects.equals(groups, templateModel.groups);
    }

    @Override
    public int hashCode() {
        // The hash covers the same fields as equals, so equal models get equal hashes.
        return Objects.hash(super.hashCode(), itemViews, groups);
    }

    @Override
    public boolean isEmpty() {
        // The template counts as empty when there is no group list, when the list has no groups,
        // or when the groups hold no items in total. For example, two groups with no items give a
        // size of 0, so the result is true.
        return groups == null || groups.isEmpty() || getItemsSize() == 0;
    }

    protected SGVTemplateModel(BaseTemplateModel parent) {
        super(parent);
    }

    /**
     * Looks only at the items of the group whose id equals itemViewId, or at all items when
     * itemViewId is null. It returns null when no item id matches; otherwise it returns the item's
     * embedded form, built from this template's title and embedded document metadata.
     */
    public FormScreenTemplateModel findFormScreenTemplateModel(String itemViewId, String itemId) {
        List<I> items = getItems(itemViewId);
        for (I item : items) {
            if (TextUtils.equals(item.getId(), itemId)) {
                return item.getEmbeddedFormScreen(title, embeddedTemplateDocumentMetadata);
            }
        }
        return null;
    }

    public G findGroup(String termIndexedGroupId) {
        // A null or empty id returns null at once, so a group whose id is empty can never be found
        // here.
        if (TextUtils.isEmpty(termIndexedGroupId)) {
            return null;
        }
        List<G> groups = getGroups();

        for (G group : groups) {
            // Null entries in the group list are skipped instead of being dereferenced.
            if (group == null) {
                continue;
            }
            if (TextUtils.equals(group.getId(), termIndexedGroupId)) {
                return group;
            }
        }
        return null;
    }

    public I findItem(String itemId) {
        if (TextUtils.isEmpty(itemId)) {
            return null;
        }
        List<I> items = getItems();

        for (I item : items) {
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(item.getId(), itemId)) {
                return item;
            }
        }
        return null;
    }

    public List<G> getGroups() {
        // When groups is null, a new empty list is returned, so adding to the result does not
        // change the model.
        return groups == null ? new ArrayList<>() : groups;
    }

    public List<ItemView> getItemViews() {
        return itemViews;
    }

    public List<I> getItems() {
        // Items are gathered into a new list, so adding to or removing from the result leaves the
        // groups' own lists unchanged.
        List<I> items = new ArrayList<>();
        List<G> groups = getGroups();
        for (G group : groups) {
            items.addAll(group.getItems());
        }
        return items;
    }

    /**
     * Counts items without building a list; groups with 3 and 2 items give 5.
     */
    public int getItemsSize() {
        int sizeOfItems = 0;
        List<G> groups = getGroups();
        for (G group : groups) {
            sizeOfItems += group.getItems().size();
        }
        return sizeOfItems;
    }

    /**
     * A null itemViewId returns every item. Otherwise the id is matched against group ids through
     * findGroup, and an unknown id gives an empty list.
     */
    public List<I> getItems(String itemViewId) {
        if (itemViewId == null) {
            return getItems();
        }
        List<I> items = new ArrayList<>();
        G group = findGroup(itemViewId);
        if (group != null) {
            items.addAll(group.getItems());
        }
        return items;
    }

    /**
     * Returns true as soon as any group reports a default; no groups gives false.
     */
    public boolean hasDefault() {
        List<G> groups = getGroups();
        for (G group : groups) {
            if (group.hasDefault()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Merges each refreshed group by id. If a group with that id exists, the refreshed items go
     * into it. If the id is empty and there is exactly one existing group, the items go into that
     * group. Otherwise the refreshed group is appended. For example, with existing groups A and B
     * and refreshed groups A and C, group A gains items and C is added.
     */
    public void mergeItems(List<G> refreshedGroups) {
        refreshedGroups.forEach(childGroup -> {
            SGVGroup parentGroup = findGroup(childGroup.id);
            if (parentGroup != null) {
                parentGroup.addItems(childGroup.items);
            } else if (childGroup.id.isEmpty() && groups.size() == 1) {
                groups.get(0).addItems(childGroup.items);
            } else {
                groups.add(childGroup);
            }
        });
    }

    /**
     * A ClassCastException thrown by the group's replaceOrAddItem is logged and reported as no
     * change, so it does not reach the caller.
     */
    public boolean replaceOrAddItem(G group, I refreshedItem) {
        boolean modified;
        try {
            modified = group.replaceOrAddItem(refreshedItem);
        } catch (ClassCastException ex) {
            LoggerRegistry.logThrowable(ex, "Failed to update refreshed item. Wrong type.");
            modified = false;
        }
        return modified;
    }

    /**
     * Visits only the groups whose id equals the refreshed group id. In a FORM template the item
     * goes to updateItemInForm and the loop stops. Otherwise a removed item is deleted by id and
     * the loop stops. Any other item is replaced or added, and the loop goes on, so a later group
     * with the same id receives it too.
     */
    public boolean updateItem(RefreshedItem refreshedItem) {
        boolean modified = false;
        // A null refresh or an empty group id changes nothing and returns false.
        if (refreshedItem == null || TextUtils.isEmpty(refreshedItem.getGroupId())) {
            return modified;
        }
        List<G> groups = getGroups();
        for (G group : groups) {
            boolean isItemInGroup = TextUtils.equals(group.getId(), refreshedItem.getGroupId());
            if (isItemInGroup) {
                SGVItem item = refreshedItem.getItem();
                if (type == TemplateType.FORM) {
                    modified = updateItemInForm(refreshedItem, group, (I) item);
                    break;
                }
                if (refreshedItem.isRemoved()) {
                    modified = group.removeItem(refreshedItem.getItemId());
                    break;
                }
                modified |= replaceOrAddItem(group, (I) item);
            }
        }
        return modified;
    }

    /**
     * Routes items the same way as the single-argument overload, except that the form path is
     * chosen by shouldUpdateAllItems instead of by the template type.
     */
    public boolean updateItem(RefreshedItem refreshedItem, boolean shouldUpdateAllItems) {
        boolean modified = false;
        if (refreshedItem == null || TextUtils.isEmpty(refreshedItem.getGroupId())) {
            return modified;
        }
        List<G> groups = getGroups();
        for (G group : groups) {
            boolean isItemInGroup = TextUtils.equals(group.getId(), refreshedItem.getGroupId());
            if (isItemInGroup) {
                SGVItem item = refreshedItem.getItem();
                if (shouldUpdateAllItems) {
                    modified = updateItemInForm(refreshedItem, group, (I) item);
                    break;
                }
                if (refreshedItem.isRemoved()) {
                    modified = group.removeItem(refreshedItem.getItemId());
                    break;
                }
                modified |= replaceOrAddItem(group, (I) item);
            }
        }
        return modified;
    }

    /**
     * Removes by id only when the item is null and the refresh is marked as removed. Every other
     * case, including a removed flag with a non-null item, is handled as replace or add.
     */
    public boolean updateItemInForm(RefreshedItem refreshedItem, G group, I item) {
        boolean modified;
        if (item == null && refreshedItem.isRemoved()) {
            modified = group.removeItem(refreshedItem.getItemId());
        } else {
            modified = replaceOrAddItem(group, item);
        }
        return modified;
    }

    /**
     * Sorts the list each group returns from getItems into ascending ordinal order; items with
     * ordinals 3, 1 and 2 end up as 1, 2, 3.
     */
    public void sort() {
        for (G group : getGroups()) {
            Collections.sort(group.getItems(), (o1, o2) -> o1.getOrdinal() - o2.getOrdinal());
        }
    }

    // Each group is written with its group type name so the right class loader can be used on read.
    public static class GroupListConverter implements ParcelConverter<List<SGVGroup>> {

        @Override
        public List<SGVGroup> fromParcel(Parcel parcel) {
            // -1 is the marker toParcel writes for a null list.
            int size = parcel.readInt();
            if (size == -1) {
                return null;
            }
            List<SGVGroup> groups = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // The group type name is read first, and the class it maps to supplies the loader
                // for the Parcelable that follows. A name that matches no SGVGroupType makes
                // valueOf throw IllegalArgumentException.
                groups.add(Parcels.unwrap(parcel.readParcelable(SGVGroupType.valueOf(parcel.readString()).getClassOf()
                        .getClassLoader())));
            }
            return groups;
        }

        @Override
        public void toParcel(List<SGVGroup> groups, Parcel parcel) {
            // Null is written as -1 so that fromParcel can tell it apart from an empty list of
            // size 0.
            if (groups == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(groups.size());
                for (SGVGroup group : groups) {
                    // The type name must come before each wrapped group, because fromParcel reads
                    // it first to choose the class loader.
                    parcel.writeString(group.getGroupType().name());
                    parcel.writeParcelable(Parcels.wrap(group), 0);
                }
            }
        }
    }

    /**
     * Converts each item view through Parceler's wrap and unwrap, using the ItemView class loader;
     * the list size and the per-element loop come from ArrayListParcelConverter.
     */
    public static class ItemViewListConverter extends ArrayListParcelConverter<ItemView> {

        @Override
        public ItemView itemFromParcel(Parcel parcel) {
            return Parcels.unwrap(parcel.readParcelable(ItemView.class.getClassLoader()));
        }

        @Override
        public void itemToParcel(ItemView itemView, Parcel parcel) {
            parcel.writeParcelable(Parcels.wrap(itemView), 0);
        }
    }
}
