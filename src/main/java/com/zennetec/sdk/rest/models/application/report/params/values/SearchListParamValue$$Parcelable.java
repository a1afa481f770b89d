/*
 * Wraps a SearchListParamValue so it can travel in an Android Parcel, writing and reading its
 * fields in one fixed order. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and hand it to the static write or read. Those methods record every instance
 * against an integer key, so an object met twice in one pass is sent once and afterwards only
 * referenced by its key. The field order in write and read must match exactly: a field added to
 * one side must be added to the other at the same position, or every later read picks up the wrong
 * values.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchListParamValue$$Parcelable
    implements Parcelable, ParcelWrapper<SearchListParamValue>
{
    /**
     * The wrapped instance, set by the constructor and handed back unchanged by getParcel.
     */
    private SearchListParamValue searchListParamValue$$0;

    public static final android.os.Parcelable.Creator<SearchListParamValue$$Parcelable> CREATOR = new Parcelable.Creator<SearchListParamValue$$Parcelable>() {
        @Override
        public SearchListParamValue$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new identity collection per top-level read means keys from one parcel never
            // resolve against objects built from another.
            return new SearchListParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchListParamValue$$Parcelable[] newArray(int size) {
            return new SearchListParamValue$$Parcelable[size];
        }
    };
    public SearchListParamValue$$Parcelable(SearchListParamValue searchListParamValue$$1)
    {
        searchListParamValue$$0 = searchListParamValue$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(searchListParamValue$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The flags argument i is passed on to writeParcelable for each list item, and the identity
     * collection must be the one shared with any enclosing write so repeated references stay
     * linked.
     */
    public static void write(SearchListParamValue searchListParamValue$$2, Parcel parcel, int i, IdentityCollection malarkey$$0)
    {
        int i$$0 = malarkey$$0.getKey(searchListParamValue$$2
        );
        // A key other than -1 means this instance was already written in this pass, so only its
        // key goes out and read will return the same object.
        if (i$$0 != -1) {
            parcel.writeInt(i$$0);
        } else {
            i$$0 = malarkey$$0.put(searchListParamValue$$2
            );
            // The fresh key precedes the fields so read can register the instance before decoding
            // them.
            parcel.writeInt(i$$0);
            parcel.writeString(searchListParamValue$$2
                               . displayValue);
            // Lists carry a count prefix: null is written as -1, otherwise the size and then each
            // element, so a two-item list becomes 2, item, item and an empty list becomes just 0.
            if (searchListParamValue$$2
                  . filterValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(searchListParamValue$$2
                                . filterValue .size());
                for (ParamListItem paramListItem : searchListParamValue$$2
                     . filterValue) {
                    parcel.writeParcelable(paramListItem
                                           , i);
                }
            }
            parcel.writeString(searchListParamValue$$2
                               . encryptionField);
            if (searchListParamValue$$2
                  . filterCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(searchListParamValue$$2
                                . filterCategories .size());
                for (String string : searchListParamValue$$2
                     . filterCategories) {
                    parcel.writeString(string);
                }
            }
            parcel.writeString(searchListParamValue$$2
                               . encryptionTable);
            parcel.writeString(searchListParamValue$$2
                               . id);
            if (searchListParamValue$$2
                  . value == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(searchListParamValue$$2
                                . value .size());
                for (ParamListItem paramListItem : searchListParamValue$$2
                     . value) {
                    parcel.writeParcelable(paramListItem
                                           , i);
                }
            }
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Mirrors write: reads the key, then each field in the same order, turning a -1 count back
     * into null and any other count into an ArrayList of that size.
     */
    public static SearchListParamValue read(Parcel parcel, IdentityCollection malarkey$$0)
    {
        int i = parcel.readInt();
        // A known key returns the object already built for it; a key that is only reserved belongs
        // to an object still being built higher up the stack, which is treated as a loop and
        // aborts.
        if (malarkey$$0.containsKey(i)) {
            if (malarkey$$0.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SearchListParamValue) malarkey$$0.get(i);
        }
        // The empty instance is stored under a reserved key before its fields are read, so the
        // identity collection already holds it while nested reads run.
        int i$$0 = malarkey$$0.reserve();
        ArrayList arrayList = null;
        Object obj;
        SearchListParamValue searchListParamValue$$1 = new SearchListParamValue();
        malarkey$$0.put(i$$0, searchListParamValue$$1);
        searchListParamValue$$1
.displayValue = parcel.readString();
        int i$$1 = parcel.readInt();
        if (i$$1 < 0) {
            obj = null;
        } else {
            obj = new ArrayList(i$$1);
            // Items are loaded with this class's class loader, which has to be able to load the
            // concrete classes of the ParamListItem entries.
            for (int i$$2 = 0; i$$2 < i$$1; i$$2++) {
                ((Collection) obj).add((ParamListItem) parcel.readParcelable(SearchListParamValue$$Parcelable.class.getClassLoader()));
            }
        }
        searchListParamValue$$1
.filterValue = (ArrayList)obj;
        searchListParamValue$$1
.encryptionField = parcel.readString();
        i$$1 = parcel.readInt();
        if (i$$1 < 0) {
            obj = null;
        } else {
            obj = new ArrayList(i$$1);
            for (int i$$2 = 0; i$$2 < i$$1; i$$2++) {
                ((ArrayList)obj).add(parcel.readString());
            }
        }
        searchListParamValue$$1
.filterCategories = (List)obj;
        searchListParamValue$$1
.encryptionTable = parcel.readString();
        searchListParamValue$$1
.id = parcel.readString();
        i$$1 = parcel.readInt();
        if (i$$1 < 0) {
            obj = arrayList;
        } else {
            obj = new ArrayList(i$$1);
            for (int i$$2 = 0; i$$2 < i$$1; i$$2++) {
                ((Collection) obj).add((ParamListItem) parcel.readParcelable(SearchListParamValue$$Parcelable.class.getClassLoader()));
            }
        }
        searchListParamValue$$1
.value = (ArrayList)obj;
        SearchListParamValue searchListParamValue$$2 = searchListParamValue$$1
;
        // Registers the finished instance under the key taken from the parcel, so later references
        // to that key within the same read return this same object.
        malarkey$$0.put(i, searchListParamValue$$2
        );
        return searchListParamValue$$2
            ;
    }

    @Override
    public SearchListParamValue getParcel()
    {
        return searchListParamValue$$0;
    }
}
