/*
 * Lets a Remove travel inside an Android Parcel. writeToParcel and CREATOR.createFromParcel start
 * a fresh IdentityCollection for each top-level pass and hand off to the static write and read. A
 * Remove's first occurrence is written as its identity, then its action through ActionModel's own
 * wrapper, then attachmentIdFieldId. A repeated instance is written as the identity alone. Because
 * the action is nested, the same identity collection is passed down, so objects shared between the
 * Remove and its action are written once and rebuilt as one object.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Remove. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Remove$$Parcelable
    implements Parcelable, ParcelWrapper<Remove>
{

    private Remove remove$$0;

    public static final Parcelable.Creator<Remove$$Parcelable> CREATOR = new Parcelable.Creator<Remove$$Parcelable>() {


        @Override
        public Remove$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Remove$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Remove$$Parcelable[] newArray(int size) {
            return new Remove$$Parcelable[size] ;
        }

    } ;

    public Remove$$Parcelable(Remove remove$$2) {
        remove$$0 = remove$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(remove$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Remove remove$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means this Remove has not been written yet in the current pass.
        int identity = identityMap$$0 .getKey(remove$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(remove$$1));
            // The same identity collection is handed to the nested writer, so an action already
            // written elsewhere in this parcel is emitted only as its id.
            ActionModel$$Parcelable.write(remove$$1.action, parcel$$2, flags, identityMap$$0);
            parcel$$2 .writeString(remove$$1.attachmentIdFieldId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Remove getParcel() {
        return remove$$0;
    }

    public static Remove read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Remove remove$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            // A reserved identity marks an object still being read, so it cannot be returned yet.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            remove$$3 = ((Remove) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            remove$$3 = new Remove();
            // Registering the new object before reading the action lets a reference back to it
            // from inside the action resolve to this instance.
            identityMap$$1 .put(i, remove$$3);
            // Must come at the same point as the nested write, before the string field, or every
            // later read would be misaligned.
            remove$$3.action = ActionModel$$Parcelable.read(parcel$$3, identityMap$$1);
            remove$$3.attachmentIdFieldId = parcel$$3 .readString();
            // Later repeats of this identity in the parcel return this object.
            identityMap$$1 .put(identity, remove$$3);
        }
        return remove$$3;
    }

}
