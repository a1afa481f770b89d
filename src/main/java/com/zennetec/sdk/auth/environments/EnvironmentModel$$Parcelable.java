/*
 * Lets an EnvironmentModel travel in an Android Parcel by writing each field in a fixed order and
 * reading the fields back in that same order. This includes its private URL constants and its
 * nested sample login. writeToParcel and CREATOR start a fresh Parceler IdentityCollection per
 * call and delegate to the static write and read. These pass that collection on to
 * CredentialsModel$$Parcelable, so each object gets a single id within one parcel. A field added
 * to EnvironmentModel must go into write and read at the same position, or every later value lands
 * in the wrong field.
 */
package com.zennetec.sdk.auth.environments;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation for instances of EnvironmentModel
 */
public class EnvironmentModel$$Parcelable implements Parcelable, ParcelWrapper<EnvironmentModel> {

    /**
     * Android reads this public static CREATOR when unmarshalling; newArray only allocates an
     * empty array for the platform.
     */
    public static final Creator<EnvironmentModel$$Parcelable> CREATOR = new Creator<EnvironmentModel$$Parcelable>() {
        @Override
        public EnvironmentModel$$Parcelable createFromParcel(Parcel parcel) {
            return new EnvironmentModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public EnvironmentModel$$Parcelable[] newArray(int i) {
            return new EnvironmentModel$$Parcelable[i];
        }
    };

    private EnvironmentModel environmentModel$$0;

    public EnvironmentModel$$Parcelable(EnvironmentModel environmentModel) {
        this.environmentModel$$0 = environmentModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(environmentModel$$0, parcel, flags, new IdentityCollection());
    }

    @SuppressLint("UseSparseArrays")
    public static void write(EnvironmentModel environmentModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A model already seen in this collection is written as just its id. For example, the same
        // instance placed twice in one parcel is written in full only once.
        int id = identityMap.getKey(environmentModel);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(environmentModel));
            // The three constant fields are private, so they are read through InjectionUtil
            // reflection instead of direct access.
            parcel.writeString(InjectionUtil.getField(String.class, EnvironmentModel.class, environmentModel, "HTTPS_PREFIX"));
            parcel.writeString(InjectionUtil.getField(String.class, EnvironmentModel.class, environmentModel, "NOW_URL_SUFFIX"));
            parcel.writeString(environmentModel.minVersion);
            parcel.writeString(environmentModel.name);
            // The nested login is written inline with the same identity table, so a login shared
            // by two environments in one write is stored once.
            CredentialsModel$$Parcelable.write(environmentModel.sampleLogin, parcel, flags, identityMap);
            // The boolean is written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(environmentModel.isVisible ? 1 : 0);
            parcel.writeString(environmentModel.type);
            parcel.writeString(InjectionUtil.getField(String.class, EnvironmentModel.class, environmentModel, "HTTP_PREFIX"));
            parcel.writeString(environmentModel.url);
        }
    }

    @SuppressWarnings("unchecked")
    public static EnvironmentModel read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (EnvironmentModel) identityMap.get(id);
            }
        } else {
            // The model is registered under a reserved key before any field is read. It is stored
            // under the parcel's id only after every field, including the nested login, is filled.
            int reservedId = identityMap.reserve();
            EnvironmentModel environmentModel = new EnvironmentModel();
            identityMap.put(reservedId, environmentModel);
            InjectionUtil.setField(EnvironmentModel.class, environmentModel, "HTTPS_PREFIX", parcel.readString());
            InjectionUtil.setField(EnvironmentModel.class, environmentModel, "NOW_URL_SUFFIX", parcel.readString());
            environmentModel.minVersion = parcel.readString();
            environmentModel.name = parcel.readString();
            environmentModel.sampleLogin = CredentialsModel$$Parcelable.read(parcel, identityMap);
            environmentModel.isVisible = parcel.readInt() == 1;
            environmentModel.type = parcel.readString();
            InjectionUtil.setField(EnvironmentModel.class, environmentModel, "HTTP_PREFIX", parcel.readString());
            environmentModel.url = parcel.readString();
            identityMap.put(id, environmentModel);
            return environmentModel;
        }
    }

    @Override
    public EnvironmentModel getParcel() {
        return this.environmentModel$$0;
    }
}
