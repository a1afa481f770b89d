/*
 * Moves an IconCell through an Android Parcel. write flattens the icon resource, the offline flag,
 * the action, the style and the inherited identifying fields, and read restores them in exactly
 * that order. CREATOR and writeToParcel start a fresh IdentityCollection for one top-level cell.
 * The static methods let an enclosing wrapper pass its own collection, so shared objects are
 * written once. An identity key always comes first, and only the first occurrence of a cell
 * carries its fields.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.IconResource$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IconCell$$Parcelable implements Parcelable, ParcelWrapper<IconCell> {
    public static final Parcelable.Creator<IconCell$$Parcelable> CREATOR = new Parcelable.Creator<IconCell$$Parcelable>() {
        public IconCell$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new IconCell$$Parcelable(IconCell$$Parcelable.read(parcel$$6, new IdentityCollection()));
        }

        public IconCell$$Parcelable[] newArray(int size) {
            return new IconCell$$Parcelable[size];
        }
    };
    /**
     * The wrapped cell that getParcel hands back.
     */
    private IconCell iconCell$$2;

    public IconCell$$Parcelable(IconCell iconCell$$3) {
        this.iconCell$$2 = iconCell$$3;
    }

    public static IconCell read(Parcel parcel$$5, IdentityCollection parcelDownBinding$$8) {
        int identity$$10 = parcel$$5.readInt();
        if (parcelDownBinding$$8.containsKey(identity$$10)) {
            // The key exists but is only reserved, meaning this cell is still under construction
            // further up the call stack; returning it is not possible, so an exception ends the
            // read.
            if (parcelDownBinding$$8.isReserved(identity$$10)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (IconCell) parcelDownBinding$$8.get(identity$$10);
        }

        // The empty cell is placed in the collection before its nested objects are read.
        int i = parcelDownBinding$$8.reserve();
        IconCell theCell = new IconCell();

        parcelDownBinding$$8.put(i, theCell);

        IconCell theCell2 = theCell;

        // The icon resource is read through its own wrapper using the same collection, so one
        // resource referenced twice comes back as a single object.
        theCell2.iconResource = IconResource$$Parcelable.read(parcel$$5, parcelDownBinding$$8);
        theCell2.isModifiedOffline = (parcel$$5.readInt() == 1);
        theCell2.action = ActionModel$$Parcelable.read(parcel$$5, parcelDownBinding$$8);
        theCell2.style = Cell$Style$$Parcelable.read(parcel$$5, parcelDownBinding$$8);

        IconCell theCell3 = theCell;

        theCell3.id = parcel$$5.readString();
        theCell3.type = parcel$$5.readString();
        theCell3.title = parcel$$5.readString();
        // Only the int 1 restores true; write emits 1 or 0.
        theCell3.isHidden = (parcel$$5.readInt() == 1);
        // The cell is filed under the parcel's key, so any later read of that key reuses it.
        parcelDownBinding$$8.put(identity$$10, theCell);
        return theCell;
    }

    public void writeToParcel(Parcel parcel$$7, int flags$$10) {
        write(this.iconCell$$2, parcel$$7, flags$$10, new IdentityCollection());
    }

    public static void write(IconCell iconCell$$4, Parcel parcel$$9, int flags$$11, IdentityCollection parcelUpBinding$$12) {
        int identity$$11 = parcelUpBinding$$12.getKey(iconCell$$4);
        // The cell was already written in this parcel, so only the key is written, and read
        // resolves it to the same instance.
        if (identity$$11 != -1) {
            parcel$$9.writeInt(identity$$11);
        } else {
            parcel$$9.writeInt(parcelUpBinding$$12.put(iconCell$$4));
            IconResource$$Parcelable.write(iconCell$$4.iconResource, parcel$$9, flags$$11, parcelUpBinding$$12);
            parcel$$9.writeInt(iconCell$$4.isModifiedOffline ? 1 : 0);
            ActionModel$$Parcelable.write(iconCell$$4.action, parcel$$9, flags$$11, parcelUpBinding$$12);
            Cell$Style$$Parcelable.write(iconCell$$4.style, parcel$$9, flags$$11, parcelUpBinding$$12);
            parcel$$9.writeString(iconCell$$4.id);
            parcel$$9.writeString(iconCell$$4.type);
            parcel$$9.writeString(iconCell$$4.title);
            parcel$$9.writeInt(iconCell$$4.isHidden ? 1 : 0);
        }
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public IconCell getParcel() {
        return this.iconCell$$2;
    }
}
