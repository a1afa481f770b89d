/*
 * Copies a TextCell's value, icon, theme and inherited cell fields into a Parcel, and rebuilds a
 * new TextCell from one. write and read mirror each other field for field. The shared
 * IdentityCollection numbers every object met in one pass, so a repeat becomes a single int and
 * read returns the same instance for it. clickCount is not written, so a rebuilt cell keeps
 * whatever new TextCell() leaves in it.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.SGVTheme;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.Parcels;

/**
 * Parcel form of TextCell. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class TextCell$$Parcelable
    implements Parcelable, ParcelWrapper<TextCell>
{

    /**
     * The cell this wrapper carries. The constructor sets it and getParcel returns it.
     */
    private TextCell textCell$$0;

    public static final Parcelable.Creator<TextCell$$Parcelable> CREATOR = new Parcelable.Creator<TextCell$$Parcelable>() {


        @Override
        public TextCell$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new TextCell$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public TextCell$$Parcelable[] newArray(int size) {
            return new TextCell$$Parcelable[size] ;
        }

    } ;

    public TextCell$$Parcelable(TextCell textCell$$2) {
        textCell$$0 = textCell$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(textCell$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(TextCell textCell$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 from getKey means this cell has not yet been written in this pass, so its full record
        // follows.
        int identity = identityMap$$0 .getKey(textCell$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(textCell$$1));
            parcel$$2 .writeString(textCell$$1.value);
            // icon and theme travel as separate Parcelables made by Parcels.wrap. writeParcelable
            // takes no identityMap, so these two objects are not numbered as part of this pass.
            parcel$$2 .writeParcelable(Parcels.wrap(textCell$$1.icon), flags);
            parcel$$2 .writeParcelable(Parcels.wrap(textCell$$1.theme), flags);
            // The boolean is written as 1 or 0, and read treats only 1 as true.
            parcel$$2 .writeInt((textCell$$1.isModifiedOffline?1 : 0));
            // From here on, the inherited fields come in the same order that
            // RatingCell$$Parcelable writes them.
            ActionModel$$Parcelable.write(textCell$$1.action, parcel$$2, flags, identityMap$$0);
            Cell$Style$$Parcelable.write(textCell$$1.style, parcel$$2, flags, identityMap$$0);
            parcel$$2 .writeString(textCell$$1.id);
            parcel$$2 .writeString(textCell$$1.type);
            parcel$$2 .writeString(textCell$$1.title);
            parcel$$2 .writeInt((textCell$$1.isHidden?1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TextCell getParcel() {
        return textCell$$0;
    }

    public static TextCell read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        TextCell textCell$$3;
        int identity = parcel$$3 .readInt();
        // A number already in the map is a back-reference to a cell read earlier in this pass.
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            textCell$$3 = ((TextCell) identityMap$$1 .get(identity));
        } else {
            // The new cell is registered under a reserved number before its fields are read, so
            // nested reads that point back to it resolve to this object.
            int i = identityMap$$1 .reserve();
            textCell$$3 = new TextCell();
            identityMap$$1 .put(i, textCell$$3);
            textCell$$3.value = parcel$$3 .readString();
            // Parcels.unwrap takes the object back out of the wrapper that writeParcelable stored.
            // The class loader lets readParcelable find that wrapper's CREATOR.
            textCell$$3.icon = Parcels.unwrap(parcel$$3 .readParcelable(TextCell$$Parcelable.class.getClassLoader()));
            textCell$$3.theme = Parcels.unwrap(parcel$$3 .readParcelable(TextCell$$Parcelable.class.getClassLoader()));
            textCell$$3.isModifiedOffline = (parcel$$3 .readInt() == 1);
            textCell$$3.action = ActionModel$$Parcelable.read(parcel$$3, identityMap$$1);
            textCell$$3.style = Cell$Style$$Parcelable.read(parcel$$3, identityMap$$1);
            textCell$$3.id = parcel$$3 .readString();
            textCell$$3.type = parcel$$3 .readString();
            textCell$$3.title = parcel$$3 .readString();
            textCell$$3.isHidden = (parcel$$3 .readInt() == 1);
            // Binds the cell under the number read from the parcel, so later back-references in
            // this pass return it.
            identityMap$$1 .put(identity, textCell$$3);
        }
        return textCell$$3;
    }

}
