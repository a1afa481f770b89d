/*
 * Lets a UserModel travel inside an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * each begin with a fresh IdentityCollection and pass it to the static write and read. Those
 * methods accept a collection from outside so a larger object graph can share one. The first
 * occurrence of an instance writes an int identity and then five strings; later occurrences write
 * only the identity. On reading, an identity already seen returns the existing object, so one user
 * referenced from several places comes back as a single instance.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of UserModel. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class UserModel$$Parcelable
    implements Parcelable, ParcelWrapper<UserModel>
{

    /**
     * The wrapped user, set by the constructor and returned unchanged by getParcel.
     */
    private UserModel userModel$$0;

    public static final Parcelable.Creator<UserModel$$Parcelable> CREATOR = new Parcelable.Creator<UserModel$$Parcelable>() {


        @Override
        public UserModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            // A fresh identity collection per unparcel keeps ids from different parcels apart.
            return new UserModel$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public UserModel$$Parcelable[] newArray(int size) {
            return new UserModel$$Parcelable[size] ;
        }

    } ;

    public UserModel$$Parcelable(UserModel userModel$$2) {
        userModel$$0 = userModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(userModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(UserModel userModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means this user has not yet been written in the current pass.
        int identity = identityMap$$0 .getKey(userModel$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            // The identity comes first, because read uses it to decide whether field strings
            // follow.
            parcel$$2 .writeInt(identityMap$$0 .put(userModel$$1));
            // Order is id, name, displayName, avatar, initials; read assigns them in exactly this
            // order, and the order differs from the public constructor's parameter order.
            parcel$$2 .writeString(userModel$$1.id);
            parcel$$2 .writeString(userModel$$1.name);
            parcel$$2 .writeString(userModel$$1.displayName);
            parcel$$2 .writeString(userModel$$1.avatar);
            parcel$$2 .writeString(userModel$$1.initials);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserModel getParcel() {
        return userModel$$0;
    }

    public static UserModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        UserModel userModel$$3;
        int identity = parcel$$3 .readInt();
        // A known identity means this user's fields were written earlier, so none are read here.
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                // A reserved identity points at an object whose read has not finished.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            userModel$$3 = ((UserModel) identityMap$$1 .get(identity));
        } else {
            // The slot is reserved and the empty user stored before the fields are read, so the
            // instance exists under a key while it is filled.
            int i = identityMap$$1 .reserve();
            userModel$$3 = new UserModel();
            identityMap$$1 .put(i, userModel$$3);
            userModel$$3.id = parcel$$3 .readString();
            userModel$$3.name = parcel$$3 .readString();
            userModel$$3.displayName = parcel$$3 .readString();
            userModel$$3.avatar = parcel$$3 .readString();
            userModel$$3.initials = parcel$$3 .readString();
            // Later occurrences of this identity return this same object.
            identityMap$$1 .put(identity, userModel$$3);
        }
        return userModel$$3;
    }

}
