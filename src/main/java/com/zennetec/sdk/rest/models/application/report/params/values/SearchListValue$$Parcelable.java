/*
 * Moves a SearchListValue through an Android Parcel: write sends an identity key and then the
 * itemIds set, and read rebuilds the object in the same order. A shared IdentityCollection lets an
 * instance met again in the same pass be sent as its key alone and come back as the same object.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchListValue$$Parcelable
    implements Parcelable, ParcelWrapper<SearchListValue>
{
    /**
     * The wrapped instance, returned as is by getParcel.
     */
    private SearchListValue searchListValue$$0;

    public static final android.os.Parcelable.Creator<SearchListValue$$Parcelable> CREATOR = new Parcelable.Creator<SearchListValue$$Parcelable>() {
        @Override
        public SearchListValue$$Parcelable createFromParcel(Parcel parcel)
        {
            return new SearchListValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchListValue$$Parcelable[] newArray(int size) {
            return new SearchListValue$$Parcelable[size];
        }
    };
    public SearchListValue$$Parcelable(SearchListValue searchListValue$$1)
    {
        searchListValue$$0 = searchListValue$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(searchListValue$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SearchListValue searchListValue$$2, Parcel parcel, int i, IdentityCollection malarkey$$0)
    {
        int i$$0 = malarkey$$0.getKey(searchListValue$$2
        );
        // A key other than -1 means this object was already written in this pass, so only the key
        // is sent.
        if (i$$0 != -1) {
            parcel.writeInt(i$$0);
        } else {
            i$$0 = malarkey$$0.put(searchListValue$$2
            );
            parcel.writeInt(i$$0);
            // A null set goes out as -1; otherwise the count and then each id, so a set of "a" and
            // "b" is written as 2, "a", "b" in the set's iteration order.
            if (searchListValue$$2
                  . itemIds == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(searchListValue$$2
                                . itemIds .size());
                for (String string : searchListValue$$2
                     . itemIds) {
                    parcel.writeString(string);
                }
            }
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static SearchListValue read(Parcel parcel, IdentityCollection malarkey$$0)
    {
        int i = parcel.readInt();
        // A key that is reserved but not yet filled points back into an object still being read,
        // which aborts with an exception.
        if (malarkey$$0.containsKey(i)) {
            if (malarkey$$0.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SearchListValue) malarkey$$0.get(i);
        }
        int i$$0 = malarkey$$0.reserve();
        Object obj;
        SearchListValue searchListValue$$1 = new SearchListValue();
        // Registered under the reserved key before the set is read, so nested lookups can see it.
        malarkey$$0.put(i$$0, searchListValue$$1);
        int i$$1 = parcel.readInt();
        if (i$$1 < 0) {
            obj = null;
        } else {
            // Ids come back in a HashSet whatever Set type and order the writer had; a -1 count
            // gives null and a count of 0 gives an empty set.
            obj = new HashSet(i$$1);
            for (int i$$2 = 0; i$$2 < i$$1; i$$2++) {
                ((HashSet)obj).add(parcel.readString());
            }
        }
        searchListValue$$1
.itemIds = (Set)obj;
        SearchListValue searchListValue$$2 = searchListValue$$1
;
        // Also stored under the key from the parcel so later references to it in the same read
        // resolve to this object.
        malarkey$$0.put(i, searchListValue$$2
        );
        return searchListValue$$2
            ;
    }

    @Override
    public SearchListValue getParcel()
    {
        return searchListValue$$0;
    }
}
