/*
 * Sends an ImageCell through an Android Parcel and rebuilds it on the other side, with write and
 * read handling the same fields in the same order. The image bytes and the URL use the Parcel's
 * own byte-array and Parcelable calls rather than the IdentityCollection. As a result, a UrlModel
 * shared by two cells comes back as two separate objects. The cell itself, its action and its
 * style are still tracked by identity key, so a cell repeated within one parcel is written only
 * once.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.UrlModel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ImageCell$$Parcelable implements Parcelable, ParcelWrapper<ImageCell> {
    public static final Parcelable.Creator<ImageCell$$Parcelable> CREATOR = new Parcelable.Creator<ImageCell$$Parcelable>() {
        public ImageCell$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new ImageCell$$Parcelable(ImageCell$$Parcelable.read(parcel$$6, new IdentityCollection()));
        }

        public ImageCell$$Parcelable[] newArray(int size) {
            return new ImageCell$$Parcelable[size];
        }
    };
    private ImageCell imageCell$$2;

    public ImageCell$$Parcelable(ImageCell imageCell$$3) {
        this.imageCell$$2 = imageCell$$3;
    }

    public static ImageCell read(Parcel parcel$$5, IdentityCollection parcelDownBinding$$8) {
        int identity$$10 = parcel$$5.readInt();
        if (parcelDownBinding$$8.containsKey(identity$$10)) {
            if (parcelDownBinding$$8.isReserved(identity$$10)) {
                // A reserved key that is not yet filled means the cell is still being built higher
                // up the call stack, so reading fails rather than returning it.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (ImageCell) parcelDownBinding$$8.get(identity$$10);
        }

        // The cell is registered before its fields are read, so nested reads that share the
        // collection can reach it.
        int i = parcelDownBinding$$8.reserve();
        ImageCell theCell = new ImageCell();

        parcelDownBinding$$8.put(i, theCell);

        ImageCell theCell2 = theCell;

        // createByteArray matches writeByteArray: null comes back as null, and anything else comes
        // back as an array of the written length.
        theCell2.imageBase64 = parcel$$5.createByteArray();
        // This wrapper's class loader is used to resolve the URL model's class when it is
        // recreated.
        theCell2.imageUrl = (UrlModel) parcel$$5.readParcelable(ImageCell$$Parcelable.class.getClassLoader());
        theCell2.isModifiedOffline = (parcel$$5.readInt() == 1);
        theCell2.action = ActionModel$$Parcelable.read(parcel$$5, parcelDownBinding$$8);
        theCell2.style = Cell$Style$$Parcelable.read(parcel$$5, parcelDownBinding$$8);

        ImageCell theCell3 = theCell;

        theCell3.id = parcel$$5.readString();
        theCell3.type = parcel$$5.readString();
        theCell3.title = parcel$$5.readString();
        // Only the int 1 becomes true.
        theCell3.isHidden = (parcel$$5.readInt() == 1);
        // The cell is recorded under the key read from the parcel, so later occurrences of that
        // key return this instance.
        parcelDownBinding$$8.put(identity$$10, theCell);
        return theCell;
    }

    public void writeToParcel(Parcel parcel$$7, int flags$$10) {
        write(this.imageCell$$2, parcel$$7, flags$$10, new IdentityCollection());
    }

    public static void write(ImageCell imageCell$$4, Parcel parcel$$9, int flags$$11, IdentityCollection parcelUpBinding$$12) {
        int identity$$11 = parcelUpBinding$$12.getKey(imageCell$$4);
        // The cell has already been written into this parcel, so only its key is emitted.
        if (identity$$11 != -1) {
            parcel$$9.writeInt(identity$$11);
        } else {
            parcel$$9.writeInt(parcelUpBinding$$12.put(imageCell$$4));
            // The byte-array call records the length, including the null case, so read can restore
            // the array without a separate marker.
            parcel$$9.writeByteArray(imageCell$$4.imageBase64);
            parcel$$9.writeParcelable(imageCell$$4.imageUrl, flags$$11);
            parcel$$9.writeInt(imageCell$$4.isModifiedOffline ? 1 : 0);
            ActionModel$$Parcelable.write(imageCell$$4.action, parcel$$9, flags$$11, parcelUpBinding$$12);
            Cell$Style$$Parcelable.write(imageCell$$4.style, parcel$$9, flags$$11, parcelUpBinding$$12);
            parcel$$9.writeString(imageCell$$4.id);
            parcel$$9.writeString(imageCell$$4.type);
            parcel$$9.writeString(imageCell$$4.title);
            parcel$$9.writeInt(imageCell$$4.isHidden ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ImageCell getParcel() {
        return this.imageCell$$2;
    }
}
