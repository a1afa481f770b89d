/*
 * Lets a ParamValueWrapper travel through a Parcel. Its private id and paramValue fields are
 * accessed through InjectionUtil. A first occurrence writes a new identity, the int id and then
 * the nested ParamValue through ParamValue$$Parcelable with the same IdentityCollection. A
 * back-reference writes only the identity. Reading restores the same order: identity, id, then
 * nested value. The wrapper is registered before its fields are filled, so repeated references
 * resolve to a single instance.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class ParamValueWrapper$$Parcelable
        implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper>
{

    private com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper paramValueWrapper$$0;

    @SuppressWarnings("unchecked")
    public static final Creator<ParamValueWrapper$$Parcelable> CREATOR = new Creator<ParamValueWrapper$$Parcelable>()
    {

        @Override
        public ParamValueWrapper$$Parcelable createFromParcel(Parcel parcel$$8)
        {
            // Each top-level unparcel uses a new IdentityCollection, so identities are scoped to
            // this parcel.
            return new ParamValueWrapper$$Parcelable(ParamValueWrapper$$Parcelable.read(parcel$$8, new IdentityCollection()));
        }

        @Override
        public ParamValueWrapper$$Parcelable[] newArray(int size)
        {
            return new ParamValueWrapper$$Parcelable[size];
        }
    };

    public ParamValueWrapper$$Parcelable(com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper paramValueWrapper$$2)
    {
        paramValueWrapper$$0 = paramValueWrapper$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // A fresh collection is used per top-level write; the nested ParamValue write shares it.
        write(paramValueWrapper$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper paramValueWrapper$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0)
    {
        // -1 means this wrapper has not yet been written into the parcel.
        int identity$$0 = identityMap$$0.getKey(paramValueWrapper$$1);
        if (identity$$0 != -1)
        {
            parcel$$1.writeInt(identity$$0);
        } else
        {
            parcel$$1.writeInt(identityMap$$0.put(paramValueWrapper$$1));
            // The id is read reflectively because the field is private, and it is written before
            // the nested value to match the read order.
            parcel$$1.writeInt(InjectionUtil.getField(Integer.TYPE, com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper.class, paramValueWrapper$$1, "id").intValue());
            // Passing the same identityMap means a ParamValue shared by several wrappers in one
            // parcel is encoded once and then referenced by identity.
            ParamValue$$Parcelable.write(InjectionUtil.getField(new InjectionUtil.GenericType<ParamValue>(), com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper.class, paramValueWrapper$$1, "paramValue"), parcel$$1, flags, identityMap$$0);
        }
    }

    public com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper getParcel()
    {
        return paramValueWrapper$$0;
    }

    public static com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper read(Parcel parcel$$2, IdentityCollection identityMap$$1)
    {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1))
        {
            // A reserved identity means this wrapper is still being decoded, so reaching it again
            // is a loop and reading stops with an exception.
            if (identityMap$$1.isReserved(identity$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper) identityMap$$1.get(identity$$1);
        }
        // The empty wrapper is put under a reserved index before its fields are read, so nested
        // references met during decoding can be recognised.
        int index$$1 = identityMap$$1.reserve();
        com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper paramValueWrapper$$3 = new com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper();
        identityMap$$1.put(index$$1, paramValueWrapper$$3);
        // The id must be read before the nested value because write put it first.
        InjectionUtil.setField(com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper.class, paramValueWrapper$$3, "id", parcel$$2.readInt());
        InjectionUtil.setField(com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper.class, paramValueWrapper$$3, "paramValue", ParamValue$$Parcelable.read(parcel$$2, identityMap$$1));
        // The finished wrapper is recorded under the identity read from the parcel, so later
        // back-references return this instance.
        identityMap$$1.put(identity$$1, paramValueWrapper$$3);
        return paramValueWrapper$$3;
    }
}
