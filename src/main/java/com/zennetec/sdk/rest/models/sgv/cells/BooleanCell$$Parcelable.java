/*
 * Turns a BooleanCell into Parcel values and back. write sends an identity int. The first time the
 * cell appears in a pass it also sends the value and offline flag as ints, the action and style
 * through their wrappers' static write with the same IdentityCollection, and then id, type, title
 * and the hidden flag. read undoes each step in that order, either rebuilding a new cell or
 * returning one already built for the same identity.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of BooleanCell, in the form of TextCell$$Parcelable: its value, then Cell's fields.
 * A Parcel carries no field names, so read must consume values in exactly the order write produces them.
 */
public class BooleanCell$$Parcelable
    implements Parcelable, ParcelWrapper<BooleanCell>
{

    private BooleanCell booleanCell$$0;

    public static final Parcelable.Creator<BooleanCell$$Parcelable> CREATOR = new Parcelable.Creator<BooleanCell$$Parcelable>() {


        @Override
        public BooleanCell$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new BooleanCell$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public BooleanCell$$Parcelable[] newArray(int size) {
            return new BooleanCell$$Parcelable[size] ;
        }

    } ;

    public BooleanCell$$Parcelable(BooleanCell booleanCell$$2) {
        booleanCell$$0 = booleanCell$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(booleanCell$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(BooleanCell booleanCell$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(booleanCell$$1);
        if (identity != (-1)) {
            // A repeat within the pass writes only the identity.
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(booleanCell$$1));
            // true is written as 1 and false as 0, and read turns only 1 back into true.
            parcel$$2 .writeInt((booleanCell$$1.value?1 : 0));
            parcel$$2 .writeInt((booleanCell$$1.isModifiedOffline?1 : 0));
            // Action and style share this pass's collection, so an ActionModel or Style object
            // already written in this pass is sent as its identity alone.
            ActionModel$$Parcelable.write(booleanCell$$1.action, parcel$$2, flags, identityMap$$0);
            Cell$Style$$Parcelable.write(booleanCell$$1.style, parcel$$2, flags, identityMap$$0);
            parcel$$2 .writeString(booleanCell$$1.id);
            parcel$$2 .writeString(booleanCell$$1.type);
            parcel$$2 .writeString(booleanCell$$1.title);
            parcel$$2 .writeInt((booleanCell$$1.isHidden?1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BooleanCell getParcel() {
        return booleanCell$$0;
    }

    public static BooleanCell read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        BooleanCell booleanCell$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                // Known but reserved means the cell is still being read, so there is no instance
                // to share yet.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            booleanCell$$3 = ((BooleanCell) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            // The new cell is registered under a reserved key before its fields are read.
            booleanCell$$3 = new BooleanCell();
            identityMap$$1 .put(i, booleanCell$$3);
            booleanCell$$3.value = (parcel$$3 .readInt() == 1);
            booleanCell$$3.isModifiedOffline = (parcel$$3 .readInt() == 1);
            // The action read consumes its own identity and fields, so the style read must follow
            // it, as it does in write.
            booleanCell$$3.action = ActionModel$$Parcelable.read(parcel$$3, identityMap$$1);
            booleanCell$$3.style = Cell$Style$$Parcelable.read(parcel$$3, identityMap$$1);
            booleanCell$$3.id = parcel$$3 .readString();
            booleanCell$$3.type = parcel$$3 .readString();
            booleanCell$$3.title = parcel$$3 .readString();
            booleanCell$$3.isHidden = (parcel$$3 .readInt() == 1);
            // The cell is also put under the parcel's identity for later repeats.
            identityMap$$1 .put(identity, booleanCell$$3);
        }
        return booleanCell$$3;
    }

}
