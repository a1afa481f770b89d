/*
 * Carries a DecimalCell across an Android Parcel by writing its fields in a fixed order and
 * reading them back in that same order. CREATOR and writeToParcel each open a new
 * IdentityCollection and delegate to the static read and write. Those static methods also accept a
 * caller's collection, so an enclosing object can share one collection across nested values. The
 * first time a cell is written, its identity key precedes the fields; later occurrences write only
 * the key, and read resolves that key to the instance it already built. Locale codes, the nested
 * format, the nullable value and the inherited fields share one stream, so any change to either
 * sequence must be mirrored in the other.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DecimalCell$$Parcelable implements Parcelable, ParcelWrapper<DecimalCell> {
    public static final Parcelable.Creator<DecimalCell$$Parcelable> CREATOR = new Parcelable.Creator<DecimalCell$$Parcelable>() {
        public DecimalCell$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new DecimalCell$$Parcelable(DecimalCell$$Parcelable.read(parcel$$6, new IdentityCollection()));
        }

        public DecimalCell$$Parcelable[] newArray(int size) {
            return new DecimalCell$$Parcelable[size];
        }
    };
    /**
     * The wrapped cell; getParcel returns it unchanged.
     */
    private DecimalCell decimalCell$$2;

    public DecimalCell$$Parcelable(DecimalCell decimalCell$$3) {
        this.decimalCell$$2 = decimalCell$$3;
    }

    public static DecimalCell read(Parcel parcel$$5, IdentityCollection parcelDownBinding$$8) {
        int identity$$10 = parcel$$5.readInt();
        if (parcelDownBinding$$8.containsKey(identity$$10)) {
            if (parcelDownBinding$$8.isReserved(identity$$10)) {
                // A reserved but unfinished key means the cell is still being built further up the
                // call stack, so reading cannot continue and throws instead of returning a
                // half-built object.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (DecimalCell) parcelDownBinding$$8.get(identity$$10);
        }

        // The blank cell is registered before its fields are read, so nested reads that use the
        // same collection can find it.
        int i = parcelDownBinding$$8.reserve();
        DecimalCell theCell = new DecimalCell();

        parcelDownBinding$$8.put(i, theCell);

        DecimalCell theCell2 = theCell;

        // localeCountryCode and localeLanguageCode are set by reflection against NumberCell rather
        // than by direct assignment. They sit on either side of the nested format, and write must
        // keep exactly that position.
        InjectionUtil.setField(NumberCell.class, theCell2, "localeCountryCode", parcel$$5.readString());
        // The nested format is read through the same collection, so a format object shared with
        // another cell is rebuilt only once.
        theCell2.format = NumberCell$Format$$Parcelable.read(parcel$$5, parcelDownBinding$$8);
        InjectionUtil.setField(NumberCell.class, theCell2, "localeLanguageCode", parcel$$5.readString());

        DecimalCell theCell3 = theCell;
        // Marker then value: -1 alone means null, while 2.5 is written as 1 followed by the double
        // 2.5.
        Double number$$8 = null;
        if (parcel$$5.readInt() >= 0) {
            number$$8 = Double.valueOf(parcel$$5.readDouble());
        }

        theCell3.value = number$$8;
        // A boolean is stored as an int, and only 1 reads back as true.
        theCell3.isModifiedOffline = (parcel$$5.readInt() == 1);
        theCell3.action = ActionModel$$Parcelable.read(parcel$$5, parcelDownBinding$$8);
        theCell3.style = Cell$Style$$Parcelable.read(parcel$$5, parcelDownBinding$$8);
        DecimalCell theCell4 = theCell;

        theCell4.id = parcel$$5.readString();
        theCell4.type = parcel$$5.readString();
        theCell4.title = parcel$$5.readString();
        theCell4.isHidden = (parcel$$5.readInt() == 1);
        // The cell is registered again under the key taken from the parcel, so later references
        // carrying that key return this same cell.
        parcelDownBinding$$8.put(identity$$10, theCell);
        return theCell;
    }

    public void writeToParcel(Parcel parcel$$7, int flags$$10) {
        write(this.decimalCell$$2, parcel$$7, flags$$10, new IdentityCollection());
    }

    public static void write(DecimalCell decimalCell$$4, Parcel parcel$$9, int flags$$11, IdentityCollection parcelUpBinding$$12) {
        int identity$$11 = parcelUpBinding$$12.getKey(decimalCell$$4);
        // A cell met earlier in this parcel is written as its key alone.
        if (identity$$11 != -1) {
            parcel$$9.writeInt(identity$$11);
        } else {
            parcel$$9.writeInt(parcelUpBinding$$12.put(decimalCell$$4));
            parcel$$9.writeString(InjectionUtil.getField(String.class, NumberCell.class, decimalCell$$4, "localeCountryCode"));
            NumberCell$Format$$Parcelable.write(decimalCell$$4.format, parcel$$9, flags$$11, parcelUpBinding$$12);
            parcel$$9.writeString(InjectionUtil.getField(String.class, NumberCell.class, decimalCell$$4, "localeLanguageCode"));
            // A null value writes only the marker, and no double follows it.
            if (decimalCell$$4.value == null) {
                parcel$$9.writeInt(-1);
            } else {
                parcel$$9.writeInt(1);
                parcel$$9.writeDouble(decimalCell$$4.value.doubleValue());
            }

            parcel$$9.writeInt(decimalCell$$4.isModifiedOffline ? 1 : 0);
            ActionModel$$Parcelable.write(decimalCell$$4.action, parcel$$9, flags$$11, parcelUpBinding$$12);
            Cell$Style$$Parcelable.write(decimalCell$$4.style, parcel$$9, flags$$11, parcelUpBinding$$12);
            parcel$$9.writeString(decimalCell$$4.id);
            parcel$$9.writeString(decimalCell$$4.type);
            parcel$$9.writeString(decimalCell$$4.title);
            parcel$$9.writeInt(decimalCell$$4.isHidden ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public DecimalCell getParcel() {
        return this.decimalCell$$2;
    }
}
