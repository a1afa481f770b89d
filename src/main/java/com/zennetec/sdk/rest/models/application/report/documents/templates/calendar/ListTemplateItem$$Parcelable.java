/*
 * Carries a ListTemplateItem through an Android Parcel by writing its fields in a fixed order and
 * reading them back in that same order. The Creator and writeToParcel start a new
 * IdentityCollection, while the static write and read accept one from an outer wrapper so that
 * repeated references within one parcel share an instance. After the inherited CellsItem and
 * SGVItem values come the item's id, its position, its wrapped location and phone, and three
 * strings. Inserting, dropping or reordering any step on one side shifts every later value read on
 * the other.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.Parcels;

/**
 * Parcel form of ListTemplateItem, in the form of ActivityStreamItem$$Parcelable: CellsItem's and
 * SGVItem's fields are reached through InjectionUtil from this package, then the item's own fields
 * (its location and phone as their own wrappers). read must follow exactly the same order.
 */
public class ListTemplateItem$$Parcelable implements Parcelable, ParcelWrapper<ListTemplateItem> {

    /**
     * The item this wrapper carries: the one passed in before writing, or the one rebuilt by
     * createFromParcel.
     */
    private ListTemplateItem listTemplateItem;

    public static final Parcelable.Creator<ListTemplateItem$$Parcelable> CREATOR = new Creator<ListTemplateItem$$Parcelable>() {

        public ListTemplateItem$$Parcelable createFromParcel(Parcel parcel) {
            // A new identity map for each top-level read, since keys from one parcel mean nothing
            // in another.
            return new ListTemplateItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ListTemplateItem$$Parcelable[] newArray(int size) {
            return new ListTemplateItem$$Parcelable[size];
        }
    };

    public ListTemplateItem$$Parcelable(ListTemplateItem item) {
        listTemplateItem = item;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(listTemplateItem, parcel, flags, new IdentityCollection());
    }

    /**
     * The first int is either the key from an earlier write of this same instance, sent on its
     * own, or a fresh key from put that is followed by every field.
     */
    public static void write(ListTemplateItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(item));
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, CellsItem.class, item, "restrictedAccess") ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, CellsItem.class, item, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, CellsItem.class, item, "type"));
            // Cell.CellsListConverter.readFromParcel on the read side must consume exactly what
            // this writes, or every later value is misread.
            Cell.CellsListConverter.writeToParcel(InjectionUtil.getField(List.class, CellsItem.class, item, "cells"), parcel);
            parcel.writeString(InjectionUtil.getField(String.class, SGVItem.class, item, "viewId"));
            parcel.writeString(InjectionUtil.getField(String.class, SGVItem.class, item, "displayValue"));
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, SGVItem.class, item, "ordinal"));
            parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, SGVItem.class, item, "isDefault") ? 1 : 0);
            parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, SGVItem.class, item, "isZombie") ? 1 : 0);
            parcel.writeParcelable(Parcels.wrap(item.getActionModel()), flags);
            parcel.writeParcelable(Parcels.wrap(item.getEmbeddedForm()), flags);
            // The embedded templates go through SGVGroup.ItemListConverter, whose fromParcel on
            // the read side reads them back.
            new SGVGroup.ItemListConverter().toParcel(item.getEmbeddedTemplates(), parcel);
            parcel.writeParcelable(item.getEmbeddedFullDocumentNetworkModel(), flags);
            // writeList writes -1 for a null list, and readArrayList turns that back into null,
            // keeping null apart from empty.
            parcel.writeList(InjectionUtil.getField(List.class, SGVItem.class, item, "overrideStyles"));
            parcel.writeParcelable(item.getClickedSignal(), flags);
            // The buttons come through their getter, while the leading and trailing lists are read
            // directly from SGVItem's fields.
            parcel.writeList(item.getButtons());
            parcel.writeList(InjectionUtil.getField(List.class, SGVItem.class, item, "leadingButtons"));
            parcel.writeList(InjectionUtil.getField(List.class, SGVItem.class, item, "trailingButtons"));
            // The item's own fields start here, after all the inherited ones, and read takes them
            // in this same order.
            parcel.writeString(item.itemId);
            // position is written as a plain int.
            parcel.writeInt(item.position);
            // Location and phone are wrapped by Parceler so they can travel as Parcelables, and
            // read unwraps them with this class's loader.
            parcel.writeParcelable(Parcels.wrap(item.location), flags);
            parcel.writeParcelable(Parcels.wrap(item.phone), flags);
            parcel.writeString(item.description);
            parcel.writeString(item.pinColor);
            parcel.writeString(item.eventType);
        }
    }

    /**
     * A known identity returns the instance already read. A reserved identity means a loop and
     * throws.
     */
    public static ListTemplateItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ListTemplateItem) identityMap.get(identity));
        }
        // The bare item is in the map before any of its fields are read. Its entry under the
        // parcel's own identity is made only after the last field.
        int reservation = identityMap.reserve();
        ListTemplateItem item = new ListTemplateItem();
        identityMap.put(reservation, item);
        // Nested Parcelables and list elements load through this class's class loader, so their
        // classes must be visible to it.
        ClassLoader loader = ListTemplateItem$$Parcelable.class.getClassLoader();
        InjectionUtil.setField(CellsItem.class, item, "restrictedAccess", parcel.readInt() == 1);
        InjectionUtil.setField(CellsItem.class, item, "id", parcel.readString());
        InjectionUtil.setField(CellsItem.class, item, "type", parcel.readString());
        InjectionUtil.setField(CellsItem.class, item, "cells", Cell.CellsListConverter.readFromParcel(parcel));
        InjectionUtil.setField(SGVItem.class, item, "viewId", parcel.readString());
        InjectionUtil.setField(SGVItem.class, item, "displayValue", parcel.readString());
        // ordinal comes back as the plain int that write sent.
        InjectionUtil.setField(SGVItem.class, item, "ordinal", parcel.readInt());
        InjectionUtil.setField(SGVItem.class, item, "isDefault", parcel.readInt() == 1);
        InjectionUtil.setField(SGVItem.class, item, "isZombie", parcel.readInt() == 1);
        InjectionUtil.setField(SGVItem.class, item, "actionModel", Parcels.unwrap(parcel.readParcelable(loader)));
        InjectionUtil.setField(SGVItem.class, item, "embeddedForm", Parcels.unwrap(parcel.readParcelable(loader)));
        InjectionUtil.setField(SGVItem.class, item, "embeddedTemplates", new SGVGroup.ItemListConverter().fromParcel(parcel));
        InjectionUtil.setField(SGVItem.class, item, "embeddedFullDocumentNetworkModel", parcel.<FullDocumentNetworkModel>readParcelable(loader));
        InjectionUtil.setField(SGVItem.class, item, "overrideStyles", parcel.readArrayList(loader));
        InjectionUtil.setField(SGVItem.class, item, "clickedSignal", parcel.<ClickedSignal>readParcelable(loader));
        InjectionUtil.setField(SGVItem.class, item, "buttons", parcel.readArrayList(loader));
        InjectionUtil.setField(SGVItem.class, item, "leadingButtons", parcel.readArrayList(loader));
        InjectionUtil.setField(SGVItem.class, item, "trailingButtons", parcel.readArrayList(loader));
        // The item's own fields come back in write's order: itemId, position, location, phone,
        // description, pinColor, eventType.
        item.itemId = parcel.readString();
        item.position = parcel.readInt();
        // Parcels.unwrap returns the location, and on the next line the phone, that write wrapped.
        item.location = Parcels.unwrap(parcel.readParcelable(loader));
        item.phone = Parcels.unwrap(parcel.readParcelable(loader));
        item.description = parcel.readString();
        item.pinColor = parcel.readString();
        item.eventType = parcel.readString();
        // Filed under the parcel's identity so that later references to it in this parcel return
        // this instance.
        identityMap.put(identity, item);
        return item;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public ListTemplateItem getParcel() {
        return listTemplateItem;
    }
}
