/*
 * Copies an Edit into an Android Parcel and back, writing an identity key before the fields so
 * that an object reached twice in one pass is stored once. CREATOR and writeToParcel each start a
 * fresh IdentityCollection. The static write and read pass that collection into
 * ActionModel$$Parcelable, so nested models share one identity space.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Edit. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Edit$$Parcelable
    implements Parcelable, ParcelWrapper<Edit>
{

    private Edit edit$$0;

    public static final Parcelable.Creator<Edit$$Parcelable> CREATOR = new Parcelable.Creator<Edit$$Parcelable>() {


        @Override
        public Edit$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Edit$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Edit$$Parcelable[] newArray(int size) {
            return new Edit$$Parcelable[size] ;
        }

    } ;

    public Edit$$Parcelable(Edit edit$$2) {
        edit$$0 = edit$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(edit$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Edit edit$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // An identity other than -1 means this Edit was already written in the current pass, so
        // only its key goes out. Otherwise put assigns a new key, which comes before the nested
        // action and the two field ids.
        int identity = identityMap$$0 .getKey(edit$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(edit$$1));
            ActionModel$$Parcelable.write(edit$$1.action, parcel$$2, flags, identityMap$$0);
            parcel$$2 .writeString(edit$$1.fileNameFieldId);
            parcel$$2 .writeString(edit$$1.attachmentIdFieldId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Edit getParcel() {
        return edit$$0;
    }

    public static Edit read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Edit edit$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            edit$$3 = ((Edit) identityMap$$1 .get(identity));
        } else {
            // The new Edit is registered under a reserved slot before its action is read, so a
            // nested reference back to it resolves to this instance. It is then stored under the
            // key read from the parcel, which later occurrences of that key return.
            int i = identityMap$$1 .reserve();
            edit$$3 = new Edit();
            identityMap$$1 .put(i, edit$$3);
            edit$$3.action = ActionModel$$Parcelable.read(parcel$$3, identityMap$$1);
            edit$$3.fileNameFieldId = parcel$$3 .readString();
            edit$$3.attachmentIdFieldId = parcel$$3 .readString();
            identityMap$$1 .put(identity, edit$$3);
        }
        return edit$$3;
    }

}
