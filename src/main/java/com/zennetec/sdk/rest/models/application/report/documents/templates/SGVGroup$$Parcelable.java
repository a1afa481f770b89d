/*
 * Flattens an SGVGroup into a Parcel and rebuilds it: CREATOR passes the parcel to read, and
 * writeToParcel passes the wrapped group to write, each with a new IdentityCollection. write puts
 * an identity key first, then the group's fields if the group is new to the collection. read takes
 * the key back and either returns the group already built under it or makes a new one. loading is
 * never written, so a rebuilt group is never loading.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.utils.JsonParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Field order is windowSize, isLast, paginationContext, id, title, items. read must follow
 * exactly the same order.
 */
public class SGVGroup$$Parcelable implements Parcelable, ParcelWrapper<SGVGroup> {

    private SGVGroup sgvGroup;

    public static final Parcelable.Creator<SGVGroup$$Parcelable> CREATOR = new Creator<SGVGroup$$Parcelable>() {


        public SGVGroup$$Parcelable createFromParcel(Parcel parcel) {
            return new SGVGroup$$Parcelable(read(parcel, new IdentityCollection()));
        }


        public SGVGroup$$Parcelable[] newArray(int size) {
            return new SGVGroup$$Parcelable[size];
        }

    };

    public SGVGroup$$Parcelable(SGVGroup group) {
        sgvGroup = group;
    }


    public void writeToParcel(Parcel parcel, int flags) {
        write(sgvGroup, parcel, flags, new IdentityCollection());
    }

    public static void write(SGVGroup sgvGroup, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for a group not yet in this collection; a repeat writes only its key, so
        // shared references stay shared after read.
        int identity = identityMap.getKey(sgvGroup);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(sgvGroup));
            // windowSize is private in SGVGroup, so it goes through InjectionUtil; the other
            // fields are package-visible here and are reached directly.
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, SGVGroup.class, sgvGroup, "windowSize"));
            // Booleans travel as ints, 1 for true and 0 for false; read maps only 1 back to true.
            parcel.writeInt(sgvGroup.isLast ? 1 : 0);
            (new JsonParcelConverter()).toParcel(sgvGroup.paginationContext, parcel);
            parcel.writeString(sgvGroup.id);
            parcel.writeString(sgvGroup.title);
            (new SGVGroup.ItemListConverter()).toParcel(sgvGroup.items, parcel);
        }

    }


    public static SGVGroup read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SGVGroup) identityMap.get(identity));
        }
        int reservation = identityMap.reserve();
        SGVGroup sgvGroup = new SGVGroup();
        identityMap.put(reservation, sgvGroup);
        InjectionUtil.setField(SGVGroup.class, sgvGroup, "windowSize", parcel.readInt());
        sgvGroup.isLast = (parcel.readInt() == 1);
        sgvGroup.paginationContext = (new JsonParcelConverter()).fromParcel(parcel);
        sgvGroup.id = parcel.readString();
        sgvGroup.title = parcel.readString();
        sgvGroup.items = (new SGVGroup.ItemListConverter()).fromParcel(parcel);
        // Registers the finished group under its written key, so later references to that key in
        // the same read return this instance.
        identityMap.put(identity, sgvGroup);
        return sgvGroup;
    }


    public int describeContents() {
        return 0;
    }


    public SGVGroup getParcel() {
        return sgvGroup;
    }

}
