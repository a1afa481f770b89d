/*
 * Lets a SearchListArrayParamValue travel through a Parcel by writing each field in a fixed order:
 * displayValue, filterValue, encryptionField, filterCategories, encryptionTable, id, value. Both
 * SearchListValue fields go through SearchListValue$$Parcelable with the same IdentityCollection,
 * so an instance shared between them is encoded once. read creates an empty object, registers it,
 * and then fills the fields in exactly the order they were written. Any change to one sequence
 * must be mirrored in the other.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class SearchListArrayParamValue$$Parcelable
        implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.values.SearchListArrayParamValue>
{

    private com.zennetec.sdk.rest.models.application.report.params.values.SearchListArrayParamValue searchListArrayParamValue$$0;

    @SuppressWarnings("unchecked")
    public static final Creator<SearchListArrayParamValue$$Parcelable> CREATOR = new Creator<SearchListArrayParamValue$$Parcelable>()
    {

        @Override
        public SearchListArrayParamValue$$Parcelable createFromParcel(Parcel parcel$$4)
        {
            // Every top-level unparcel starts a fresh IdentityCollection.
            return new SearchListArrayParamValue$$Parcelable(SearchListArrayParamValue$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public SearchListArrayParamValue$$Parcelable[] newArray(int size)
        {
            return new SearchListArrayParamValue$$Parcelable[size];
        }
    };

    public SearchListArrayParamValue$$Parcelable(com.zennetec.sdk.rest.models.application.report.params.values.SearchListArrayParamValue searchListArrayParamValue$$2)
    {
        searchListArrayParamValue$$0 = searchListArrayParamValue$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // A fresh collection per top-level write keeps identity numbers local to this parcel.
        write(searchListArrayParamValue$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.application.report.params.values.SearchListArrayParamValue searchListArrayParamValue$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0)
    {
        // -1 means this object has not been written into the parcel yet.
        int identity$$0 = identityMap$$0.getKey(searchListArrayParamValue$$1);
        if (identity$$0 != -1)
        {
            parcel$$1.writeInt(identity$$0);
        } else
        {
            parcel$$1.writeInt(identityMap$$0.put(searchListArrayParamValue$$1));
            parcel$$1.writeString(searchListArrayParamValue$$1.displayValue);
            // Uses the shared identityMap, so if filterValue and value are the same instance, the
            // later write stores only a back-reference.
            SearchListValue$$Parcelable.write(searchListArrayParamValue$$1.filterValue, parcel$$1, flags, identityMap$$0);
            parcel$$1.writeString(searchListArrayParamValue$$1.encryptionField);
            // A count of -1 marks a null list, distinct from an empty list, which writes 0; for
            // example ["a","b"] is written as 2, "a", "b".
            if (searchListArrayParamValue$$1.filterCategories == null)
            {
                parcel$$1.writeInt(-1);
            } else
            {
                parcel$$1.writeInt(searchListArrayParamValue$$1.filterCategories.size());
                java.util.Iterator iter$$1 = searchListArrayParamValue$$1.filterCategories.iterator();
                while(iter$$1.hasNext())
                {
                    parcel$$1.writeString(((String)iter$$1.next()));
                }
            }
            parcel$$1.writeString(searchListArrayParamValue$$1.encryptionTable);
            parcel$$1.writeString(searchListArrayParamValue$$1.id);
            SearchListValue$$Parcelable.write(searchListArrayParamValue$$1.value, parcel$$1, flags, identityMap$$0);
        }
    }

    public com.zennetec.sdk.rest.models.application.report.params.values.SearchListArrayParamValue getParcel()
    {
        return searchListArrayParamValue$$0;
    }

    public static com.zennetec.sdk.rest.models.application.report.params.values.SearchListArrayParamValue read(Parcel parcel$$2, IdentityCollection identityMap$$1)
    {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1))
        {
            // A reserved identity means this object is still being decoded, so meeting it again is
            // a loop and reading stops.
            if (identityMap$$1.isReserved(identity$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.rest.models.application.report.params.values.SearchListArrayParamValue) identityMap$$1.get(identity$$1);
        }
        // The empty object is put under a reserved index before its fields are read, so nested
        // references met while decoding can be recognised.
        int index$$1 = identityMap$$1.reserve();
        com.zennetec.sdk.rest.models.application.report.params.values.SearchListArrayParamValue searchListArrayParamValue$$3 = new com.zennetec.sdk.rest.models.application.report.params.values.SearchListArrayParamValue();
        identityMap$$1.put(index$$1, searchListArrayParamValue$$3);
        // Fields are read in exactly the order write produced them; reordering either side
        // corrupts every later field.
        searchListArrayParamValue$$3.displayValue = parcel$$2.readString();
        searchListArrayParamValue$$3.filterValue = SearchListValue$$Parcelable.read(parcel$$2, identityMap$$1);
        searchListArrayParamValue$$3.encryptionField = parcel$$2.readString();
        java.util.ArrayList list$$0;
        int count$$0 = parcel$$2.readInt();
        // Any negative count restores null, so null and empty category lists stay distinct after
        // the round trip.
        if (count$$0 < 0)
        {
            list$$0 = null;
        } else
        {
            list$$0 = new java.util.ArrayList(count$$0);
            for (int i$$0 = 0; i$$0 < count$$0; i$$0++)
            {
                list$$0.add(parcel$$2.readString());
            }
        }
        searchListArrayParamValue$$3.filterCategories = list$$0;
        searchListArrayParamValue$$3.encryptionTable = parcel$$2.readString();
        searchListArrayParamValue$$3.id = parcel$$2.readString();
        // value is read last, matching its position as the final field written.
        searchListArrayParamValue$$3.value = SearchListValue$$Parcelable.read(parcel$$2, identityMap$$1);
        // Recording the object under the identity read from the parcel makes later back-references
        // return this same instance.
        identityMap$$1.put(identity$$1, searchListArrayParamValue$$3);
        return searchListArrayParamValue$$3;
    }
}
