/*
 * Writes and reads an OutboxItem.Id through an Android Parcel for the Parceler library. Each
 * instance is written as an identity key, and only on its first appearance is that key followed by
 * the int id and then the type Class as a Serializable. IdentityCollection maps keys to instances,
 * so an object referenced more than once in a parcel is written once and read back as the same
 * object. The field order in write and read must stay the same.
 */
package com.zennetec.sdk.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.offline.OutboxItem.Id;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OutboxItem$Id$$Parcelable implements Parcelable, ParcelWrapper<Id> {
    private Id Id$$0;

    public OutboxItem$Id$$Parcelable(Id Id$$1) {
        Id$$0 = Id$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        OutboxItem$Id$$Parcelable.write(Id$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Id instance$$0, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey gives -1 for an instance not yet written. If the same Id is written twice, the
        // parcel holds key, id and type, and then the key alone.
        int nextId = identityMap$$1.getKey(instance$$0);
        if (nextId != -1) {
            parcel$$1.writeInt(nextId);
            return;
        }
        // put assigns the new key for this instance, and that key is written before the fields.
        parcel$$1.writeInt(identityMap$$1.put(instance$$0));
        parcel$$1.writeInt(instance$$0.id);
        parcel$$1.writeSerializable(instance$$0.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Id getParcel() {
        return Id$$0;
    }

    public static final Creator<OutboxItem$Id$$Parcelable> CREATOR = new Creator<OutboxItem$Id$$Parcelable>() {
        @Override
        public OutboxItem$Id$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new OutboxItem$Id$$Parcelable(OutboxItem$Id$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public OutboxItem$Id$$Parcelable[] newArray(int size) {
            return new OutboxItem$Id$$Parcelable[size];
        }
    };

    public static OutboxItem.Id read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int id$$3 = parcel$$3.readInt();
        // A key seen before returns the instance already read. If its slot is only reserved, that
        // object is still being built, so meeting it again means a reference loop.
        if (identityMap$$2.containsKey(id$$3)) {
            if (identityMap$$2.isReserved(id$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OutboxItem.Id) identityMap$$2.get(id$$3);
        }
        // The slot is reserved and filled before the fields are read. The finished Id is then also
        // stored under the key read from the parcel, so later references to that key return it.
        int nextId = identityMap$$2.reserve();
        Id Id$$2;
        Id$$2 = new Id();
        identityMap$$2.put(nextId, Id$$2);
        Id$$2.id = parcel$$3.readInt();
        // The cast expects the Serializable written at this position to be a Class.
        Id$$2.type = (Class<?>) parcel$$3.readSerializable();
        identityMap$$2.put(id$$3, Id$$2);
        return Id$$2;
    }
}
