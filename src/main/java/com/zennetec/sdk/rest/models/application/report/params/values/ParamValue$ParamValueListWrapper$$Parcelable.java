/*
 * Lets a ParamValue.ParamValueListWrapper travel through a Parcel by encoding only its paramValues
 * list with ParamValue.ParamValueListConverter. Each element of that list goes through
 * ParamValue.writeParcelable and readParcelable. Identity handling matches the other wrappers: a
 * back-reference writes just an identity number, and a first occurrence writes a new identity
 * followed by the list. On read, an empty wrapper is created and recorded before its list is
 * decoded, and the list is then assigned to its field.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class ParamValue$ParamValueListWrapper$$Parcelable
        implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.values.ParamValue.ParamValueListWrapper>
{

    private com.zennetec.sdk.rest.models.application.report.params.values.ParamValue.ParamValueListWrapper paramValueListWrapper$$0;

    @SuppressWarnings("unchecked")
    public static final Creator<ParamValue$ParamValueListWrapper$$Parcelable> CREATOR = new Creator<ParamValue$ParamValueListWrapper$$Parcelable>()
    {

        @Override
        public ParamValue$ParamValueListWrapper$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            // A fresh IdentityCollection per top-level unparcel keeps identity numbers local to
            // this parcel.
            return new ParamValue$ParamValueListWrapper$$Parcelable(ParamValue$ParamValueListWrapper$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public ParamValue$ParamValueListWrapper$$Parcelable[] newArray(int size)
        {
            return new ParamValue$ParamValueListWrapper$$Parcelable[size];
        }
    };

    public ParamValue$ParamValueListWrapper$$Parcelable(com.zennetec.sdk.rest.models.application.report.params.values.ParamValue.ParamValueListWrapper paramValueListWrapper$$2)
    {
        paramValueListWrapper$$0 = paramValueListWrapper$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // Writing starts its own collection; callers that nest this wrapper use the static write
        // with a shared collection.
        write(paramValueListWrapper$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.application.report.params.values.ParamValue.ParamValueListWrapper paramValueListWrapper$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0)
    {
        // -1 means the wrapper has not been seen in this parcel yet.
        int identity$$0 = identityMap$$0.getKey(paramValueListWrapper$$1);
        if (identity$$0 != -1)
        {
            parcel$$1.writeInt(identity$$0);
        } else
        {
            // The new identity is written before the list so the reader can register the wrapper
            // before decoding its contents.
            parcel$$1.writeInt(identityMap$$0.put(paramValueListWrapper$$1));
            org.parceler.TypeRangeParcelConverter converter$$0;
            converter$$0 = new com.zennetec.sdk.rest.models.application.report.params.values.ParamValue.ParamValueListConverter();
            // Only the paramValues field is encoded; the converter writes the list's entries one
            // by one, each with its own presence byte, type ordinal and parcelable.
            converter$$0.toParcel(paramValueListWrapper$$1.paramValues, parcel$$1);
        }
    }

    public com.zennetec.sdk.rest.models.application.report.params.values.ParamValue.ParamValueListWrapper getParcel()
    {
        return paramValueListWrapper$$0;
    }

    public static com.zennetec.sdk.rest.models.application.report.params.values.ParamValue.ParamValueListWrapper read(Parcel parcel$$2, IdentityCollection identityMap$$1)
    {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1))
        {
            // A reserved identity marks a wrapper still being decoded, so meeting it again means a
            // reference loop and reading stops with an exception.
            if (identityMap$$1.isReserved(identity$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.rest.models.application.report.params.values.ParamValue.ParamValueListWrapper) identityMap$$1.get(identity$$1);
        }
        // The empty wrapper is put in the collection under a reserved index before the list is
        // read, so references found while decoding can be resolved or detected as loops.
        int index$$1 = identityMap$$1.reserve();
        com.zennetec.sdk.rest.models.application.report.params.values.ParamValue.ParamValueListWrapper paramValueListWrapper$$3 = new com.zennetec.sdk.rest.models.application.report.params.values.ParamValue.ParamValueListWrapper();
        identityMap$$1.put(index$$1, paramValueListWrapper$$3);
        org.parceler.TypeRangeParcelConverter converter$$1;
        converter$$1 = new com.zennetec.sdk.rest.models.application.report.params.values.ParamValue.ParamValueListConverter();
        // The converter's list is stored through a raw cast because the field's element type is
        // the wildcard ParamValue<?>.
        paramValueListWrapper$$3.paramValues = (java.util.List) converter$$1.fromParcel(parcel$$2);
        // The finished wrapper is recorded under the identity read from the parcel, so later
        // back-references to that number return this same instance.
        identityMap$$1.put(identity$$1, paramValueListWrapper$$3);
        return paramValueListWrapper$$3;
    }
}
