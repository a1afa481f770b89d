/*
 * Turns an ActivityStreamItem into a flat run of parcel values and back again. The Creator and
 * writeToParcel each start a fresh IdentityCollection and then hand over to the static write and
 * read. Outer wrappers can call those same methods with a shared map, so an instance met twice in
 * one parcel goes out once and comes back as one object. write emits an identity int and, for a
 * first sighting only, the inherited fields, the nested models and lists, and two strings for the
 * activity. read takes the same values in the same order, so a field added to one side must go in
 * at the same point on the other.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityType;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.serializers.UTCDateTypeAdapter;

import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.Parcels;

/**
 * Parcel form of ActivityStreamItem, in the form of ActivityStreamGroup$$Parcelable: CellsItem's and
 * SGVItem's fields are reached through InjectionUtil from this package, then the activity, which
 * has no parcel form of its own, goes as its ActivityType name and its JSON (dates as the instance
 * sends them). read must follow exactly the same order.
 */
public class ActivityStreamItem$$Parcelable implements Parcelable, ParcelWrapper<ActivityStreamItem> {

    /**
     * Both directions use this one instance, so dates inside the activity pass through
     * UTCDateTypeAdapter when the JSON is made and again when it is parsed back.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(Date.class, new UTCDateTypeAdapter()).create();

    /**
     * The item this wrapper carries: the one passed in before writing, or the one rebuilt by
     * createFromParcel, which getParcel returns.
     */
    private ActivityStreamItem activityStreamItem;

    public static final Parcelable.Creator<ActivityStreamItem$$Parcelable> CREATOR = new Creator<ActivityStreamItem$$Parcelable>() {

        public ActivityStreamItem$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel builds its own identity map, so identity keys resolve only
            // against earlier values in this same parcel.
            return new ActivityStreamItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ActivityStreamItem$$Parcelable[] newArray(int size) {
            return new ActivityStreamItem$$Parcelable[size];
        }
    };

    public ActivityStreamItem$$Parcelable(ActivityStreamItem item) {
        activityStreamItem = item;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(activityStreamItem, parcel, flags, new IdentityCollection());
    }

    /**
     * An item already in identityMap goes out as its key alone. A new item gets a key from put,
     * written first so that read can file it under the same number, and then every field follows.
     */
    public static void write(ActivityStreamItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(item));
            // Booleans travel as ints, 1 for true and 0 for false, and read counts only 1 as true.
            parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, CellsItem.class, item, "restrictedAccess") ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, CellsItem.class, item, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, CellsItem.class, item, "type"));
            // The cells list goes through Cell.CellsListConverter, whose readFromParcel on the
            // read side must consume exactly what this writes.
            Cell.CellsListConverter.writeToParcel(InjectionUtil.getField(List.class, CellsItem.class, item, "cells"), parcel);
            parcel.writeString(InjectionUtil.getField(String.class, SGVItem.class, item, "viewId"));
            parcel.writeString(InjectionUtil.getField(String.class, SGVItem.class, item, "displayValue"));
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, SGVItem.class, item, "ordinal"));
            parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, SGVItem.class, item, "isDefault") ? 1 : 0);
            parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, SGVItem.class, item, "isZombie") ? 1 : 0);
            // The action model and embedded form are wrapped by Parceler so they can travel as
            // Parcelables, and read unwraps them with this class's loader.
            parcel.writeParcelable(Parcels.wrap(item.getActionModel()), flags);
            parcel.writeParcelable(Parcels.wrap(item.getEmbeddedForm()), flags);
            new SGVGroup.ItemListConverter().toParcel(item.getEmbeddedTemplates(), parcel);
            parcel.writeParcelable(item.getEmbeddedFullDocumentNetworkModel(), flags);
            // Parcel.writeList writes -1 for a null list, and readArrayList turns that back into
            // null, so a null list and an empty list stay distinct.
            parcel.writeList(InjectionUtil.getField(List.class, SGVItem.class, item, "overrideStyles"));
            parcel.writeParcelable(item.getClickedSignal(), flags);
            parcel.writeList(item.getButtons());
            parcel.writeList(InjectionUtil.getField(List.class, SGVItem.class, item, "leadingButtons"));
            parcel.writeList(InjectionUtil.getField(List.class, SGVItem.class, item, "trailingButtons"));
            // The activity is not a Parcelable, so it goes as two strings: the enum constant name
            // of its type, then its JSON. A null activity writes two nulls. An activity with a
            // null type writes a null name but still writes its JSON.
            ActivityModel activity = item.activity;
            parcel.writeString(activity == null || activity.getType() == null ? null : activity.getType().name());
            parcel.writeString(activity == null ? null : GSON.toJson(activity));
        }
    }

    /**
     * A known identity returns the instance already read. A reserved identity means a loop and
     * throws.
     */
    public static ActivityStreamItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ActivityStreamItem) identityMap.get(identity));
        }
        // The bare item enters the map before any of its fields are read. It is filed under the
        // identity taken from the parcel only once every field has been set.
        int reservation = identityMap.reserve();
        ActivityStreamItem item = new ActivityStreamItem();
        identityMap.put(reservation, item);
        // Nested Parcelables and list elements are loaded with this class's class loader, so their
        // classes must be visible to it.
        ClassLoader loader = ActivityStreamItem$$Parcelable.class.getClassLoader();
        // Each setField must read the value written at the matching step of write. For example, if
        // isDefault was written as 1, readInt() == 1 gives true, and any other int gives false.
        InjectionUtil.setField(CellsItem.class, item, "restrictedAccess", parcel.readInt() == 1);
        InjectionUtil.setField(CellsItem.class, item, "id", parcel.readString());
        InjectionUtil.setField(CellsItem.class, item, "type", parcel.readString());
        InjectionUtil.setField(CellsItem.class, item, "cells", Cell.CellsListConverter.readFromParcel(parcel));
        InjectionUtil.setField(SGVItem.class, item, "viewId", parcel.readString());
        InjectionUtil.setField(SGVItem.class, item, "displayValue", parcel.readString());
        InjectionUtil.setField(SGVItem.class, item, "ordinal", parcel.readInt());
        InjectionUtil.setField(SGVItem.class, item, "isDefault", parcel.readInt() == 1);
        InjectionUtil.setField(SGVItem.class, item, "isZombie", parcel.readInt() == 1);
        // Parcels.unwrap undoes the Parceler wrapping that write applied to the action model, and
        // on the next line to the embedded form.
        InjectionUtil.setField(SGVItem.class, item, "actionModel", Parcels.unwrap(parcel.readParcelable(loader)));
        InjectionUtil.setField(SGVItem.class, item, "embeddedForm", Parcels.unwrap(parcel.readParcelable(loader)));
        InjectionUtil.setField(SGVItem.class, item, "embeddedTemplates", new SGVGroup.ItemListConverter().fromParcel(parcel));
        InjectionUtil.setField(SGVItem.class, item, "embeddedFullDocumentNetworkModel", parcel.<FullDocumentNetworkModel>readParcelable(loader));
        InjectionUtil.setField(SGVItem.class, item, "overrideStyles", parcel.readArrayList(loader));
        InjectionUtil.setField(SGVItem.class, item, "clickedSignal", parcel.<ClickedSignal>readParcelable(loader));
        InjectionUtil.setField(SGVItem.class, item, "buttons", parcel.readArrayList(loader));
        InjectionUtil.setField(SGVItem.class, item, "leadingButtons", parcel.readArrayList(loader));
        InjectionUtil.setField(SGVItem.class, item, "trailingButtons", parcel.readArrayList(loader));
        // The type name comes before the JSON, matching the order in write.
        String type = parcel.readString();
        String activity = parcel.readString();
        // The name picks the concrete class. "NOTE" gives NoteActivityModel through getClassOf, so
        // fields such as text come back. A null name parses the JSON as plain ActivityModel, which
        // ignores any subclass fields. An unknown name makes valueOf throw
        // IllegalArgumentException. A null JSON string leaves activity null.
        item.activity = activity == null ? null
                : GSON.fromJson(activity, type == null ? ActivityModel.class : ActivityType.valueOf(type).getClassOf());
        // Filed under the parcel's own identity so that later references to it in this parcel
        // return this instance.
        identityMap.put(identity, item);
        return item;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public ActivityStreamItem getParcel() {
        return activityStreamItem;
    }
}
