/*
 * Wraps a CredentialsModel so Android can pass it in a Parcel, writing and reading its two strings
 * through Parceler's IdentityCollection. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and delegate to the static write and read. EnvironmentModel$$Parcelable calls
 * write and read directly with its own collection, so a nested login joins the enclosing identity
 * table. read must consume values in exactly the order write emits them: an identity int, then
 * password, then username.
 */
package com.zennetec.sdk.auth.environments;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation for instances of CredentialsModel
 */
public class CredentialsModel$$Parcelable implements Parcelable, ParcelWrapper<CredentialsModel> {

    /**
     * Android finds this public static field by reflection to rebuild wrappers, and each rebuild
     * uses its own identity table.
     */
    public static final Creator<CredentialsModel$$Parcelable> CREATOR = new Creator<CredentialsModel$$Parcelable>() {
        @Override
        public CredentialsModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CredentialsModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CredentialsModel$$Parcelable[] newArray(int i) {
            return new CredentialsModel$$Parcelable[i];
        }
    };

    private CredentialsModel credentialsModel$$0;

    public CredentialsModel$$Parcelable(CredentialsModel credentialsModel) {
        this.credentialsModel$$0 = credentialsModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(credentialsModel$$0, parcel, flags, new IdentityCollection());
    }

    @SuppressLint("UseSparseArrays")
    public static void write(CredentialsModel credentialsModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance has not been written yet into this collection. A
        // repeat reference writes only its id, so the same object is never serialized twice.
        int id = identityMap.getKey(credentialsModel);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(credentialsModel));
            parcel.writeString(credentialsModel.password);
            parcel.writeString(credentialsModel.username);
        }
    }

    @SuppressWarnings("unchecked")
    public static CredentialsModel read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (CredentialsModel) identityMap.get(id);
            }
        } else {
            // The new object is registered under a reserved key before any field is read, and
            // under the parcel's id only once its fields are filled. An id that is found while
            // still reserved raises the loop exception above.
            int reservedId = identityMap.reserve();
            CredentialsModel credentialsModel = new CredentialsModel();
            identityMap.put(reservedId, credentialsModel);
            credentialsModel.password = parcel.readString();
            credentialsModel.username = parcel.readString();
            identityMap.put(id, credentialsModel);
            return credentialsModel;
        }
    }

    @Override
    public CredentialsModel getParcel() {
        return this.credentialsModel$$0;
    }
}
