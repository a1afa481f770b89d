/*
 * Lets a ParamValue travel through an Android Parcel, handing the actual encoding to
 * ParamValue.ParamValueConverter. Writing and reading both go through an IdentityCollection. On
 * write, an object already recorded gets only its existing identity integer; otherwise a new
 * identity is written, followed by the converter's output. Reading mirrors this: it reads the
 * identity first, then either returns the instance already rebuilt for it or decodes a new one and
 * records it. The static write and read are also called by ParamValueWrapper$$Parcelable with its
 * own collection, so a single collection spans the whole parcel.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class ParamValue$$Parcelable
        implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.values.ParamValue>
{

    private com.zennetec.sdk.rest.models.application.report.params.values.ParamValue paramValue$$0;

    @SuppressWarnings("unchecked")
    public static final Creator<ParamValue$$Parcelable> CREATOR = new Creator<ParamValue$$Parcelable>()
    {

        @Override
        public ParamValue$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            // Each top-level unparcel starts a fresh IdentityCollection, so identity numbers only
            // mean something inside one parcel.
            return new ParamValue$$Parcelable(ParamValue$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public ParamValue$$Parcelable[] newArray(int size)
        {
            return new ParamValue$$Parcelable[size];
        }
    };

    public ParamValue$$Parcelable(com.zennetec.sdk.rest.models.application.report.params.values.ParamValue paramValue$$2)
    {
        paramValue$$0 = paramValue$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // A top-level write likewise starts a fresh collection; nested writers pass their own
        // collection to the static write instead.
        write(paramValue$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.application.report.params.values.ParamValue paramValue$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0)
    {
        // A result of -1 means this instance has not been written yet in this parcel.
        int identity$$0 = identityMap$$0.getKey(paramValue$$1);
        if (identity$$0 != -1)
        {
            // A repeat reference writes only the identity, so the same instance is encoded once
            // however often it appears.
            parcel$$1.writeInt(identity$$0);
        } else
        {
            // put records the instance and returns its new identity, which must precede the
            // payload so read can tell a fresh object from a back-reference.
            parcel$$1.writeInt(identityMap$$0.put(paramValue$$1));
            org.parceler.ParcelConverter converter$$0;
            converter$$0 = new com.zennetec.sdk.rest.models.application.report.params.values.ParamValue.ParamValueConverter();
            converter$$0.toParcel(paramValue$$1, parcel$$1);
        }
    }

    public com.zennetec.sdk.rest.models.application.report.params.values.ParamValue getParcel()
    {
        return paramValue$$0;
    }

    public static com.zennetec.sdk.rest.models.application.report.params.values.ParamValue read(Parcel parcel$$2, IdentityCollection identityMap$$1)
    {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1))
        {
            // A reserved identity belongs to an object whose read has started but not finished, so
            // reaching it again means the object refers back to itself while being built.
            if (identityMap$$1.isReserved(identity$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.rest.models.application.report.params.values.ParamValue) identityMap$$1.get(identity$$1);
        }
        org.parceler.ParcelConverter converter$$1;
        converter$$1 = new com.zennetec.sdk.rest.models.application.report.params.values.ParamValue.ParamValueConverter();
        // No slot is reserved before decoding here; the converter builds the whole value, and it
        // is recorded under its identity only after fromParcel returns.
        com.zennetec.sdk.rest.models.application.report.params.values.ParamValue paramValue$$3 = (com.zennetec.sdk.rest.models.application.report.params.values.ParamValue) converter$$1.fromParcel(parcel$$2);
        identityMap$$1.put(identity$$1, paramValue$$3);
        return paramValue$$3;
    }
}
