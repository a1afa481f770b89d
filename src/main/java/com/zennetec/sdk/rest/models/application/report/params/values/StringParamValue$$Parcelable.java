/*
 * Carries a StringParamValue through an Android Parcel. The static write emits an identity key
 * followed by the fields in a fixed order, and the static read consumes them in that same order,
 * so the two must always be changed together. Each top-level writeToParcel or createFromParcel
 * starts its own IdentityCollection, which maps instances to keys so an object repeated within one
 * pass is written once and restored as one object.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StringParamValue$$Parcelable
    implements Parcelable, ParcelWrapper<StringParamValue>
{
    /**
     * The wrapped value, returned as is by getParcel.
     */
    private StringParamValue stringParamValue$$0;

    public static final android.os.Parcelable.Creator<StringParamValue$$Parcelable> CREATOR = new Parcelable.Creator<StringParamValue$$Parcelable>() {
        @Override
        public StringParamValue$$Parcelable createFromParcel(Parcel parcel)
        {
            return new StringParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StringParamValue$$Parcelable[] newArray(int size) {
            return new StringParamValue$$Parcelable[size];
        }
    };
    public StringParamValue$$Parcelable(StringParamValue stringParamValue$$1)
    {
        stringParamValue$$0 = stringParamValue$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(stringParamValue$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(StringParamValue stringParamValue$$2, Parcel parcel, int i, IdentityCollection malarkey$$0)
    {
        int i$$0 = malarkey$$0.getKey(stringParamValue$$2
        );
        // A key other than -1 means this object already went out in this pass, so only its key is
        // written.
        if (i$$0 != -1) {
            parcel.writeInt(i$$0);
        } else {
            i$$0 = malarkey$$0.put(stringParamValue$$2
            );
            parcel.writeInt(i$$0);
            // Plain strings, null included, go straight to writeString; only filterCategories
            // needs a count prefix.
            parcel.writeString(stringParamValue$$2
                               . displayValue);
            parcel.writeString(stringParamValue$$2
                               . filterValue);
            parcel.writeString(stringParamValue$$2
                               . encryptionField);
            // Null categories are marked with -1, otherwise the size precedes the strings, so a
            // list holding "x" is written as 1, "x".
            if (stringParamValue$$2
                  . filterCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(stringParamValue$$2
                                . filterCategories .size());
                for (String string : stringParamValue$$2
                     . filterCategories) {
                    parcel.writeString(string);
                }
            }
            parcel.writeString(stringParamValue$$2
                               . encryptionTable);
            parcel.writeString(stringParamValue$$2
                               . id);
            parcel.writeString(stringParamValue$$2
                               . value);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static StringParamValue read(Parcel parcel, IdentityCollection malarkey$$0)
    {
        int i = parcel.readInt();
        // A key that is reserved but not yet filled belongs to an object still being built, so it
        // is treated as a loop and reading stops with an exception.
        if (malarkey$$0.containsKey(i)) {
            if (malarkey$$0.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StringParamValue) malarkey$$0.get(i);
        }
        int i$$0 = malarkey$$0.reserve();
        Object obj;
        // Uses the package-private no-argument constructor and stores the object under a reserved
        // key before reading any field.
        StringParamValue stringParamValue$$1 = new StringParamValue();
        malarkey$$0.put(i$$0, stringParamValue$$1);
        stringParamValue$$1
.displayValue = parcel.readString();
        stringParamValue$$1
.filterValue = parcel.readString();
        stringParamValue$$1
.encryptionField = parcel.readString();
        // Reuses i$$0 for the category count; the reserved key is no longer needed because the
        // object is already stored under it.
        i$$0 = parcel.readInt();
        if (i$$0 < 0) {
            obj = null;
        } else {
            obj = new ArrayList(i$$0);
            for (int i$$1 = 0; i$$1 < i$$0; i$$1++) {
                ((ArrayList)obj).add(parcel.readString());
            }
        }
        stringParamValue$$1
.filterCategories = (List)obj;
        stringParamValue$$1
.encryptionTable = parcel.readString();
        stringParamValue$$1
.id = parcel.readString();
        stringParamValue$$1
.value = parcel.readString();
        StringParamValue stringParamValue$$2 = stringParamValue$$1
;
        // Stores the result under the parcel's own key so later references in the same read return
        // this object.
        malarkey$$0.put(i, stringParamValue$$2
        );
        return stringParamValue$$2
            ;
    }

    @Override
    public StringParamValue getParcel()
    {
        return stringParamValue$$0;
    }
}
