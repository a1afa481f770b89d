/*
 * Carries a SearchGroup through an Android Parcel field by field, using the same identity scheme
 * as the other wrappers. An instance seen earlier in the pass becomes only its identity int; a new
 * one becomes its identity followed by all fields. write and read must keep the same order: next
 * page token, window size, last flag, pagination context, id, title, then items. windowSize is
 * declared on SGVGroup and is accessed by reflection through InjectionUtil, not by direct field
 * access.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.utils.JsonParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchGroup$$Parcelable implements Parcelable, ParcelWrapper<SearchGroup> {

    private SearchGroup searchGroup;

    public static final Parcelable.Creator<SearchGroup$$Parcelable> CREATOR = new Creator<SearchGroup$$Parcelable>() {


        public SearchGroup$$Parcelable createFromParcel(Parcel parcel) {
            return new SearchGroup$$Parcelable(read(parcel, new IdentityCollection()));
        }


        public SearchGroup$$Parcelable[] newArray(int size) {
            return new SearchGroup$$Parcelable[size];
        }

    };

    public SearchGroup$$Parcelable(SearchGroup group) {
        searchGroup = group;
    }


    public void writeToParcel(Parcel parcel, int flags) {
        write(searchGroup, parcel, flags, new IdentityCollection());
    }

    public static void write(SearchGroup searchGroup, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(searchGroup);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(searchGroup));
            parcel.writeString(searchGroup.nextPageToken);
            // Reflection reads windowSize as it is declared on SGVGroup, and the value is stored
            // as a plain int.
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, SGVGroup.class, searchGroup, "windowSize"));
            // The last flag is stored as 1 or 0; read treats only 1 as true.
            parcel.writeInt(searchGroup.isLast ? 1 : 0);
            (new JsonParcelConverter()).toParcel(searchGroup.paginationContext, parcel);
            parcel.writeString(searchGroup.id);
            parcel.writeString(searchGroup.title);
            (new SGVGroup.ItemListConverter()).toParcel(searchGroup.items, parcel);
        }

    }


    public static SearchGroup read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity returns the cached instance, and a reserved one that is still being
        // built throws, because that reference cannot be resolved.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SearchGroup) identityMap.get(identity));
        }
        // The new group is registered before its fields are read, so nested reads that point back
        // to it can detect the loop.
        int reservation = identityMap.reserve();
        SearchGroup searchGroup = new SearchGroup();
        identityMap.put(reservation, searchGroup);
        searchGroup.nextPageToken = parcel.readString();
        // windowSize is restored by reflection at the same position where write stored it.
        InjectionUtil.setField(SGVGroup.class, searchGroup, "windowSize", parcel.readInt());
        searchGroup.isLast = (parcel.readInt() == 1);
        searchGroup.paginationContext = (new JsonParcelConverter()).fromParcel(parcel);
        searchGroup.id = parcel.readString();
        searchGroup.title = parcel.readString();
        // Items are read last through SGVGroup.ItemListConverter, matching the order in write.
        searchGroup.items = (new SGVGroup.ItemListConverter()).fromParcel(parcel);
        identityMap.put(identity, searchGroup);
        return searchGroup;
    }


    public int describeContents() {
        return 0;
    }


    public SearchGroup getParcel() {
        return searchGroup;
    }

}
