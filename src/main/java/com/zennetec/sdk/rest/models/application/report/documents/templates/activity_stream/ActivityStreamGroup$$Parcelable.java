/*
 * Writes an ActivityStreamGroup to a Parcel and rebuilds it, with CREATOR and writeToParcel each
 * starting a new IdentityCollection. Every field is declared in SGVGroup and is not visible from
 * this package. So write and read go through InjectionUtil, naming SGVGroup.class as the declaring
 * class rather than ActivityStreamGroup.class. The values go out in the same order as in
 * SGVGroup$$Parcelable: identity key, windowSize, isLast, pagination context, id, title, item
 * list.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.utils.JsonParcelConverter;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of ActivityStreamGroup, in the form of SGVGroup$$Parcelable; SGVGroup's fields are
 * reached through InjectionUtil from this package. Field order is windowSize, isLast,
 * paginationContext, id, title, items. read must follow exactly the same order.
 */
public class ActivityStreamGroup$$Parcelable implements Parcelable, ParcelWrapper<ActivityStreamGroup> {

    private ActivityStreamGroup sgvGroup;

    public static final Parcelable.Creator<ActivityStreamGroup$$Parcelable> CREATOR = new Creator<ActivityStreamGroup$$Parcelable>() {


        public ActivityStreamGroup$$Parcelable createFromParcel(Parcel parcel) {
            return new ActivityStreamGroup$$Parcelable(read(parcel, new IdentityCollection()));
        }


        public ActivityStreamGroup$$Parcelable[] newArray(int size) {
            return new ActivityStreamGroup$$Parcelable[size];
        }

    };

    public ActivityStreamGroup$$Parcelable(ActivityStreamGroup group) {
        sgvGroup = group;
    }


    public void writeToParcel(Parcel parcel, int flags) {
        write(sgvGroup, parcel, flags, new IdentityCollection());
    }

    public static void write(ActivityStreamGroup sgvGroup, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the group is not yet in this write's collection; otherwise only its key goes
        // out, and read returns the instance it already built.
        int identity = identityMap.getKey(sgvGroup);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(sgvGroup));
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, SGVGroup.class, sgvGroup, "windowSize"));
            // isLast goes out as 1 or 0; read sets true only for 1.
            parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, SGVGroup.class, sgvGroup, "isLast") ? 1 : 0);
            (new JsonParcelConverter()).toParcel(InjectionUtil.getField(JsonElement.class, SGVGroup.class, sgvGroup, "paginationContext"), parcel);
            parcel.writeString(InjectionUtil.getField(String.class, SGVGroup.class, sgvGroup, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, SGVGroup.class, sgvGroup, "title"));
            (new SGVGroup.ItemListConverter()).toParcel(InjectionUtil.getField(List.class, SGVGroup.class, sgvGroup, "items"), parcel);
        }

    }


    public static ActivityStreamGroup read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ActivityStreamGroup) identityMap.get(identity));
        }
        // The group is registered under a reserved key before its fields are read; a lookup that
        // hits a key still reserved throws at the check above instead of returning a half-built
        // group.
        int reservation = identityMap.reserve();
        ActivityStreamGroup sgvGroup = new ActivityStreamGroup();
        identityMap.put(reservation, sgvGroup);
        // Each readInt or readString consumes the next value, so a swapped pair would shift every
        // later field.
        InjectionUtil.setField(SGVGroup.class, sgvGroup, "windowSize", parcel.readInt());
        InjectionUtil.setField(SGVGroup.class, sgvGroup, "isLast", parcel.readInt() == 1);
        InjectionUtil.setField(SGVGroup.class, sgvGroup, "paginationContext", (new JsonParcelConverter()).fromParcel(parcel));
        InjectionUtil.setField(SGVGroup.class, sgvGroup, "id", parcel.readString());
        InjectionUtil.setField(SGVGroup.class, sgvGroup, "title", parcel.readString());
        InjectionUtil.setField(SGVGroup.class, sgvGroup, "items", (new SGVGroup.ItemListConverter()).fromParcel(parcel));
        // Once all fields are set, the group is stored under its written identity, so later
        // references in the same read resolve to it.
        identityMap.put(identity, sgvGroup);
        return sgvGroup;
    }


    public int describeContents() {
        return 0;
    }


    public ActivityStreamGroup getParcel() {
        return sgvGroup;
    }

}
