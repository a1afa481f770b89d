/*
 * Turns a RatingCell into a flat run of Parcel values and back, so it can be passed as a
 * Parcelable. CREATOR and writeToParcel each start a fresh IdentityCollection and hand off to the
 * static write and read. The same map is passed on to ActionModel$$Parcelable and
 * Cell$Style$$Parcelable, so an object met twice in one pass is written once and read back as one
 * instance. Each record opens with an int identity and then either stops there, as a
 * back-reference, or carries every field.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of RatingCell, in the form of ListTemplateItem$$Parcelable: the Kotlin class's own
 * (private) fields are reached through InjectionUtil, then Cell's fields follow as in
 * TextCell$$Parcelable. Read consumes values in exactly the order write produces them.
 */
public class RatingCell$$Parcelable
    implements Parcelable, ParcelWrapper<RatingCell>
{

    /**
     * The wrapped cell: the constructor and CREATOR set it, writeToParcel writes it out, and
     * getParcel hands it back.
     */
    private RatingCell ratingCell;

    public static final Parcelable.Creator<RatingCell$$Parcelable> CREATOR = new Parcelable.Creator<RatingCell$$Parcelable>() {

        @Override
        public RatingCell$$Parcelable createFromParcel(Parcel parcel) {
            return new RatingCell$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RatingCell$$Parcelable[] newArray(int size) {
            return new RatingCell$$Parcelable[size];
        }

    };

    public RatingCell$$Parcelable(RatingCell cell) {
        ratingCell = cell;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(ratingCell, parcel, flags, new IdentityCollection());
    }

    public static void write(RatingCell cell, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for a cell not yet written in this pass. Any other value means its
        // fields are already in the parcel, so only that number is written.
        int identity = identityMap.getKey(cell);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(cell));
            // These private fields are looked up through reflection by the name strings given
            // here. Renaming one in RatingCell therefore breaks this at runtime, not at compile
            // time. writeList records each element's type, which is why read passes a class
            // loader.
            parcel.writeList(InjectionUtil.getField(List.class, RatingCell.class, cell, "highlightedIcons"));
            parcel.writeList(InjectionUtil.getField(List.class, RatingCell.class, cell, "unhighlightedIcons"));
            parcel.writeString(InjectionUtil.getField(String.class, RatingCell.class, cell, "ratingFieldId"));
            // Integer.TYPE asks for the primitive int field, and its value is unboxed for
            // writeInt.
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, RatingCell.class, cell, "lastSelectedRating"));
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, RatingCell.class, cell, "ratingSpanCount"));
            // Booleans are written as 1 or 0, and read turns only 1 back into true.
            parcel.writeInt(cell.isModifiedOffline ? 1 : 0);
            // action and style share identityMap, so either one is written as a bare number if
            // that same object was already written in this pass.
            ActionModel$$Parcelable.write(cell.action, parcel, flags, identityMap);
            Cell$Style$$Parcelable.write(cell.style, parcel, flags, identityMap);
            parcel.writeString(cell.id);
            parcel.writeString(cell.type);
            parcel.writeString(cell.title);
            parcel.writeInt(cell.isHidden ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RatingCell getParcel() {
        return ratingCell;
    }

    public static RatingCell read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RatingCell) identityMap.get(identity));
        }
        // A number is reserved and the empty cell is put under it before any field is read. A
        // nested read that refers back to this cell then gets this instance.
        int reservation = identityMap.reserve();
        RatingCell cell = new RatingCell();
        identityMap.put(reservation, cell);
        // readArrayList uses this loader to resolve the element types that writeList recorded.
        ClassLoader loader = RatingCell$$Parcelable.class.getClassLoader();
        InjectionUtil.setField(RatingCell.class, cell, "highlightedIcons", parcel.readArrayList(loader));
        InjectionUtil.setField(RatingCell.class, cell, "unhighlightedIcons", parcel.readArrayList(loader));
        InjectionUtil.setField(RatingCell.class, cell, "ratingFieldId", parcel.readString());
        InjectionUtil.setField(RatingCell.class, cell, "lastSelectedRating", parcel.readInt());
        InjectionUtil.setField(RatingCell.class, cell, "ratingSpanCount", parcel.readInt());
        cell.isModifiedOffline = (parcel.readInt() == 1);
        cell.action = ActionModel$$Parcelable.read(parcel, identityMap);
        cell.style = Cell$Style$$Parcelable.read(parcel, identityMap);
        cell.id = parcel.readString();
        cell.type = parcel.readString();
        cell.title = parcel.readString();
        cell.isHidden = (parcel.readInt() == 1);
        // Binds the finished cell under the identity read from the parcel, which is the number
        // that later back-references carry.
        identityMap.put(identity, cell);
        return cell;
    }

}
