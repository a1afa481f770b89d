/*
 * Moves an IntegerCell across an Android Parcel by writing its fields in one fixed order and
 * reading them back in the same order. CREATOR and writeToParcel each use a new
 * IdentityCollection, while the static read and write accept one from a caller so nested objects
 * can share it. Every cell starts with an identity key, and only its first appearance in a parcel
 * carries the fields. Later appearances read back as the instance built the first time. The locale
 * codes are set by reflection against NumberCell, and the nested format, action and style go
 * through their own wrappers with the same collection.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IntegerCell$$Parcelable implements Parcelable, ParcelWrapper<IntegerCell> {
    public static final Parcelable.Creator<IntegerCell$$Parcelable> CREATOR = new Parcelable.Creator<IntegerCell$$Parcelable>() {
        public IntegerCell$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new IntegerCell$$Parcelable(IntegerCell$$Parcelable.read(parcel$$6, new IdentityCollection()));
        }

        public IntegerCell$$Parcelable[] newArray(int size) {
            return new IntegerCell$$Parcelable[size];
        }
    };
    /**
     * The cell given at construction or produced by CREATOR; getParcel returns it.
     */
    private IntegerCell integerCell$$2;

    public IntegerCell$$Parcelable(IntegerCell integerCell$$3) {
        this.integerCell$$2 = integerCell$$3;
    }

    public static IntegerCell read(Parcel parcel$$5, IdentityCollection parcelDownBinding$$8) {
        int identity$$10 = parcel$$5.readInt();
        if (parcelDownBinding$$8.containsKey(identity$$10)) {
            if (parcelDownBinding$$8.isReserved(identity$$10)) {
                // The key is known but only reserved, so the cell is still being assembled further
                // up the call stack and cannot be handed out; reading stops with an exception.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (IntegerCell) parcelDownBinding$$8.get(identity$$10);
        }

        // A slot is reserved and the blank cell stored in it before any field is read.
        int i = parcelDownBinding$$8.reserve();
        IntegerCell theCell = new IntegerCell();

        parcelDownBinding$$8.put(i, theCell);

        IntegerCell theCell2 = theCell;

        // The country code, the format and the language code must stay in this order, because
        // write emits them in the same sequence.
        InjectionUtil.setField(NumberCell.class, theCell2, "localeCountryCode", parcel$$5.readString());
        theCell2.format = NumberCell$Format$$Parcelable.read(parcel$$5, parcelDownBinding$$8);
        InjectionUtil.setField(NumberCell.class, theCell2, "localeLanguageCode", parcel$$5.readString());

        IntegerCell theCell3 = theCell;
        Integer number$$8 = null;
        // Both the marker and the value are ints: -1 alone means null, while 7 is written as 1
        // followed by 7, so only the read order tells them apart.
        if (parcel$$5.readInt() >= 0) {
            number$$8 = Integer.valueOf(parcel$$5.readInt());
        }

        theCell3.value = number$$8;
        // Booleans are stored as ints, and only 1 reads back as true.
        theCell3.isModifiedOffline = (parcel$$5.readInt() == 1);
        theCell3.action = ActionModel$$Parcelable.read(parcel$$5, parcelDownBinding$$8);
        theCell3.style = Cell$Style$$Parcelable.read(parcel$$5, parcelDownBinding$$8);
        IntegerCell theCell4 = theCell;

        theCell4.id = parcel$$5.readString();
        theCell4.type = parcel$$5.readString();
        theCell4.title = parcel$$5.readString();
        theCell4.isHidden = (parcel$$5.readInt() == 1);
        // The cell is registered again under the parcel's own key, so a later reference with that
        // key returns this cell.
        parcelDownBinding$$8.put(identity$$10, theCell);
        return theCell;
    }

    public void writeToParcel(Parcel parcel$$7, int flags$$10) {
        write(this.integerCell$$2, parcel$$7, flags$$10, new IdentityCollection());
    }

    public static void write(IntegerCell integerCell$$4, Parcel parcel$$9, int flags$$11, IdentityCollection parcelUpBinding$$12) {
        int identity$$11 = parcelUpBinding$$12.getKey(integerCell$$4);
        // The cell was already written into this parcel, so only its key follows.
        if (identity$$11 != -1) {
            parcel$$9.writeInt(identity$$11);
        } else {
            parcel$$9.writeInt(parcelUpBinding$$12.put(integerCell$$4));
            parcel$$9.writeString(InjectionUtil.getField(String.class, NumberCell.class, integerCell$$4, "localeCountryCode"));
            NumberCell$Format$$Parcelable.write(integerCell$$4.format, parcel$$9, flags$$11, parcelUpBinding$$12);
            parcel$$9.writeString(InjectionUtil.getField(String.class, NumberCell.class, integerCell$$4, "localeLanguageCode"));
            // A null value writes just the -1 marker, and no int follows it.
            if (integerCell$$4.value == null) {
                parcel$$9.writeInt(-1);
            } else {
                parcel$$9.writeInt(1);
                parcel$$9.writeInt(integerCell$$4.value.intValue());
            }

            parcel$$9.writeInt(integerCell$$4.isModifiedOffline ? 1 : 0);
            ActionModel$$Parcelable.write(integerCell$$4.action, parcel$$9, flags$$11, parcelUpBinding$$12);
            Cell$Style$$Parcelable.write(integerCell$$4.style, parcel$$9, flags$$11, parcelUpBinding$$12);
            parcel$$9.writeString(integerCell$$4.id);
            parcel$$9.writeString(integerCell$$4.type);
            parcel$$9.writeString(integerCell$$4.title);
            parcel$$9.writeInt(integerCell$$4.isHidden ? 1 : 0);
        }
    }

    /**
     * Zero, because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public IntegerCell getParcel() {
        return this.integerCell$$2;
    }
}
