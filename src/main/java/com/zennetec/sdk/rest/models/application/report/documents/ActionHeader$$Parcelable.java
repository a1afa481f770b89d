/*
 * Moves an ActionHeader through an Android Parcel and keeps shared references intact with
 * Parceler's IdentityCollection. write tags each object with an integer key. An object seen before
 * is written as its key alone, and read hands back the instance it already built for that key. The
 * nested ItemView and ActionModel go through their own static write and read with the same map, so
 * identity holds across the whole object graph. The wrapper instance only carries the header to
 * writeToParcel and getParcel.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.sgv.ItemView$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import java.util.ArrayList;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.Parcels;

/**
 * Parcel form of ActionHeader. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class ActionHeader$$Parcelable
    implements Parcelable, ParcelWrapper<ActionHeader>
{

    /**
     * The header that this wrapper passes to writeToParcel and returns from getParcel.
     */
    private ActionHeader actionHeader$$0;

    public static final Parcelable.Creator<ActionHeader$$Parcelable> CREATOR = new Parcelable.Creator<ActionHeader$$Parcelable>() {


        @Override
        public ActionHeader$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each top-level read starts with an empty map, matching the fresh map that
            // writeToParcel passes to write, so keys from one parcel never resolve against
            // another.
            return new ActionHeader$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public ActionHeader$$Parcelable[] newArray(int size) {
            return new ActionHeader$$Parcelable[size] ;
        }

    } ;

    public ActionHeader$$Parcelable(ActionHeader actionHeader$$2) {
        actionHeader$$0 = actionHeader$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(actionHeader$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Fields are written in the order itemView, cells, buttons, actionModel, and read must follow
     * that order exactly. A list is written as -1 when it is null, or as its size followed by its
     * items, so an empty list (0) and a null list (-1) come back distinct.
     */
    public static void write(ActionHeader actionHeader$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object that is not yet in the map. Any other value means this
        // header was already written earlier in the same parcel.
        int identity = identityMap$$0 .getKey(actionHeader$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            // put registers the header before its fields are written, so a nested reference back
            // to it is written as a key only.
            parcel$$2 .writeInt(identityMap$$0 .put(actionHeader$$1));
            ItemView$$Parcelable.write(actionHeader$$1.itemView, parcel$$2, flags, identityMap$$0);
            if (actionHeader$$1.cells == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(actionHeader$$1.cells.size());
                for (Cell _item$$1 : actionHeader$$1.cells) {
                    // Cells go through Parcels.wrap, which picks the wrapper for each item's
                    // runtime class. read reverses this with Parcels.unwrap.
                    parcel$$2 .writeParcelable(Parcels.wrap(_item$$1), flags);
                }
            }
            if (actionHeader$$1.buttons == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(actionHeader$$1.buttons.size());
                for (ActionButtonModel _item$$2 : actionHeader$$1.buttons) {
                    // Buttons are written as Parcelables themselves, with no wrapping, and are
                    // read back with a cast.
                    parcel$$2 .writeParcelable(_item$$2, flags);
                }
            }
            ActionModel$$Parcelable.write(actionHeader$$1.actionModel, parcel$$2, flags, identityMap$$0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ActionHeader getParcel() {
        return actionHeader$$0;
    }

    /**
     * The key is read first. A known key returns the shared instance without consuming any field
     * values, since write wrote none for it.
     */
    public static ActionHeader read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        ActionHeader actionHeader$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            // A key that is known but still only reserved has no finished object to return, so
            // reading stops here.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            actionHeader$$3 = ((ActionHeader) identityMap$$1 .get(identity));
        } else {
            // The slot is reserved and then filled with the empty header before any field is read,
            // so nested reads that meet the same key get this instance.
            int i = identityMap$$1 .reserve();
            actionHeader$$3 = new ActionHeader();
            identityMap$$1 .put(i, actionHeader$$3);
            actionHeader$$3.itemView = ItemView$$Parcelable.read(parcel$$3, identityMap$$1);
            int _size$$1 = parcel$$3 .readInt();
            ArrayList<Cell> _collection$$1;
            // A negative size is the -1 null marker from write. A size of 0 yields an empty list,
            // and a size of 3 reads exactly three items.
            if (_size$$1 < 0) {
                _collection$$1 = null;
            } else {
                _collection$$1 = new ArrayList<Cell>(_size$$1);
                for (int _i$$1 = 0; _i$$1 < _size$$1; _i$$1 ++) {
                    // This class's loader is used to find each item's wrapper class.
                    _collection$$1 .add((Cell) Parcels.unwrap(parcel$$3 .readParcelable(ActionHeader$$Parcelable.class.getClassLoader())));
                }
            }
            actionHeader$$3.cells = _collection$$1;
            int _size$$2 = parcel$$3 .readInt();
            ArrayList<ActionButtonModel> _collection$$2;
            if (_size$$2 < 0) {
                _collection$$2 = null;
            } else {
                _collection$$2 = new ArrayList<ActionButtonModel>(_size$$2);
                for (int _i$$2 = 0; _i$$2 < _size$$2; _i$$2 ++) {
                    _collection$$2 .add(((ActionButtonModel) parcel$$3 .readParcelable(ActionHeader$$Parcelable.class.getClassLoader())));
                }
            }
            actionHeader$$3.buttons = _collection$$2;
            actionHeader$$3.actionModel = ActionModel$$Parcelable.read(parcel$$3, identityMap$$1);
            // Stores the finished header under the key that write gave it.
            identityMap$$1 .put(identity, actionHeader$$3);
        }
        return actionHeader$$3;
    }

}
