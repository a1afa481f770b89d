/*
 * Turns a ButtonCell into Parcel values and back. After the identity int come the button fields,
 * the text value, the icon and theme, and the offline flag. The action and style follow, then the
 * inherited strings and the hidden flag, and read takes them back in that same order. Icon and
 * theme are wrapped by Parcels.wrap and written as separate Parcelables. Action and style go
 * through their wrappers' static write on the shared IdentityCollection.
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
 * Parcel form of ButtonCell, in the form of TextCell$$Parcelable: its own fields, then TextCell's.
 * A Parcel carries no field names, so read must consume values in exactly the order write produces them.
 */
public class ButtonCell$$Parcelable
    implements Parcelable, ParcelWrapper<ButtonCell>
{

    private ButtonCell buttonCell$$0;

    public static final Parcelable.Creator<ButtonCell$$Parcelable> CREATOR = new Parcelable.Creator<ButtonCell$$Parcelable>() {


        @Override
        public ButtonCell$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ButtonCell$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public ButtonCell$$Parcelable[] newArray(int size) {
            return new ButtonCell$$Parcelable[size] ;
        }

    } ;

    public ButtonCell$$Parcelable(ButtonCell buttonCell$$2) {
        buttonCell$$0 = buttonCell$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(buttonCell$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ButtonCell buttonCell$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(buttonCell$$1);
        if (identity != (-1)) {
            // An identity already in this pass's collection stands alone for the cell.
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(buttonCell$$1));
            parcel$$2 .writeString(buttonCell$$1.buttonId);
            // order is a plain int, so unlike the strings it has no null form and reads back
            // exactly as written.
            parcel$$2 .writeInt(buttonCell$$1.order);
            parcel$$2 .writeString(buttonCell$$1.listItemIdFieldId);
            parcel$$2 .writeString(buttonCell$$1.valueFieldId);
            parcel$$2 .writeString(buttonCell$$1.value);
            // writeParcelable records the wrapper's class before its contents, so read must supply
            // a class loader that can find that class.
            parcel$$2 .writeParcelable(Parcels.wrap(buttonCell$$1.icon), flags);
            parcel$$2 .writeParcelable(Parcels.wrap(buttonCell$$1.theme), flags);
            parcel$$2 .writeInt((buttonCell$$1.isModifiedOffline?1 : 0));
            // Action and style share the collection, so objects already written in this pass go
            // out as their identity alone.
            ActionModel$$Parcelable.write(buttonCell$$1.action, parcel$$2, flags, identityMap$$0);
            Cell$Style$$Parcelable.write(buttonCell$$1.style, parcel$$2, flags, identityMap$$0);
            parcel$$2 .writeString(buttonCell$$1.id);
            parcel$$2 .writeString(buttonCell$$1.type);
            parcel$$2 .writeString(buttonCell$$1.title);
            parcel$$2 .writeInt((buttonCell$$1.isHidden?1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ButtonCell getParcel() {
        return buttonCell$$0;
    }

    public static ButtonCell read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        ButtonCell buttonCell$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                // A reserved identity belongs to a cell still being read, with no finished
                // instance to return.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            buttonCell$$3 = ((ButtonCell) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            // The cell is put under the reserved key before any field is read.
            buttonCell$$3 = new ButtonCell();
            identityMap$$1 .put(i, buttonCell$$3);
            buttonCell$$3.buttonId = parcel$$3 .readString();
            buttonCell$$3.order = parcel$$3 .readInt();
            buttonCell$$3.listItemIdFieldId = parcel$$3 .readString();
            buttonCell$$3.valueFieldId = parcel$$3 .readString();
            buttonCell$$3.value = parcel$$3 .readString();
            // Parcels.unwrap returns the model held by the rebuilt wrapper, typed by the icon and
            // theme fields it is assigned to.
            buttonCell$$3.icon = Parcels.unwrap(parcel$$3 .readParcelable(ButtonCell$$Parcelable.class.getClassLoader()));
            buttonCell$$3.theme = Parcels.unwrap(parcel$$3 .readParcelable(ButtonCell$$Parcelable.class.getClassLoader()));
            // Only 1 is read as true.
            buttonCell$$3.isModifiedOffline = (parcel$$3 .readInt() == 1);
            buttonCell$$3.action = ActionModel$$Parcelable.read(parcel$$3, identityMap$$1);
            buttonCell$$3.style = Cell$Style$$Parcelable.read(parcel$$3, identityMap$$1);
            buttonCell$$3.id = parcel$$3 .readString();
            buttonCell$$3.type = parcel$$3 .readString();
            buttonCell$$3.title = parcel$$3 .readString();
            buttonCell$$3.isHidden = (parcel$$3 .readInt() == 1);
            // The cell is stored again under the parcel's identity, so later repeats in this read
            // resolve to this cell.
            identityMap$$1 .put(identity, buttonCell$$3);
        }
        return buttonCell$$3;
    }

}
