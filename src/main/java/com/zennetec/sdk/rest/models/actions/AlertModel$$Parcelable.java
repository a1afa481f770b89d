/*
 * Packs an AlertModel into an Android Parcel and rebuilds it. Parceler's IdentityCollection makes
 * sure an object reached twice in one pass is written once and restored as the same instance.
 * write and read must keep the same field order: an identity int, then title, body and type name,
 * then the Redirection through its own wrapper with the shared collection. CREATOR and
 * writeToParcel each start a fresh collection, so sharing only holds within one parcel.
 */
package com.zennetec.sdk.rest.models.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AlertModel$$Parcelable implements Parcelable, ParcelWrapper<AlertModel> {
    private AlertModel alertModel$$0;
    public static final Parcelable.Creator<AlertModel$$Parcelable> CREATOR = new Parcelable.Creator<AlertModel$$Parcelable>() {
        public AlertModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AlertModel$$Parcelable(AlertModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AlertModel$$Parcelable[] newArray(int size) {
            return new AlertModel$$Parcelable[size];
        }
    };

    public AlertModel$$Parcelable(AlertModel alertModel) {
        this.alertModel$$0 = alertModel;
    }

    public static AlertModel read(Parcel parcel, IdentityCollection identityCollection) {
        AlertModel.AlertType alertType;
        // The leading int is either a fresh id or the id of an object already read in this pass.
        int nextDeserializationId = parcel.readInt();
        if (identityCollection.containsKey(nextDeserializationId)) {
            // A reserved id marks an instance that is still being built, so the read stops with an
            // exception instead of returning it.
            if (!identityCollection.isReserved(nextDeserializationId)) {
                return (AlertModel) identityCollection.get(nextDeserializationId);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        AlertModel alertModel = new AlertModel();
        // Registers the new instance before its fields are read, so the collection already knows
        // it while the nested Redirection is read.
        int reserveId = identityCollection.reserve();
        identityCollection.put(reserveId, alertModel);
        alertModel.title = parcel.readString();
        alertModel.body = parcel.readString();
        String readString = parcel.readString();
        if (readString == null) {
            alertType = null;
        } else {
            // Types travel as their constant name, for example "error". An unknown name makes
            // Enum.valueOf throw IllegalArgumentException.
            alertType = Enum.valueOf(AlertModel.AlertType.class, readString);
        }
        alertModel.type = alertType;
        alertModel.redirection = Redirection$$Parcelable.read(parcel, identityCollection);
        // Also stores the instance under the id read from the parcel, which later back-references
        // in this pass resolve against.
        identityCollection.put(nextDeserializationId, alertModel);
        return alertModel;
    }

    public static void write(AlertModel alertModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(alertModel);
        // The object was already written in this pass, so only its id goes out. For example, the
        // second of two references to one alert costs a single int.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(alertModel));
        parcel.writeString(alertModel.title);
        parcel.writeString(alertModel.body);
        AlertModel.AlertType alertType = alertModel.type;
        parcel.writeString(alertType == null ? null : alertType.name());
        Redirection$$Parcelable.write(alertModel.redirection, parcel, flags, identityCollection);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        write(this.alertModel$$0, out, flags, new IdentityCollection());
    }

    public AlertModel getParcel() {
        return this.alertModel$$0;
    }
}
