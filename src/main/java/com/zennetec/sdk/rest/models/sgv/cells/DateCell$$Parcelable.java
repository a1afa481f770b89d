/*
 * Wraps a DateCell so it can cross an Android Parcel, flattening it field by field and rebuilding
 * it the same way. CREATOR passes incoming parcels to read, and writeToParcel passes the wrapped
 * cell to write. Each of those starts a fresh IdentityCollection, so repeated references are
 * shared only within one parcel. write always emits an identity key first, and it emits the fields
 * only the first time it meets a cell. read mirrors this and returns the instance it already built
 * when a key is known. The two field sequences must stay in the same order, because the parcel
 * holds no field names.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DateCell$$Parcelable implements Parcelable, ParcelWrapper<DateCell> {
    public static final Parcelable.Creator<DateCell$$Parcelable> CREATOR = new Parcelable.Creator<DateCell$$Parcelable>() {
        public DateCell$$Parcelable createFromParcel(Parcel parcel) {
            return new DateCell$$Parcelable(DateCell$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DateCell$$Parcelable[] newArray(int size) {
            return new DateCell$$Parcelable[size];
        }
    };
    /**
     * The cell given at construction or rebuilt by CREATOR; getParcel returns this same reference.
     */
    private DateCell dateCell$$2;

    public DateCell$$Parcelable(DateCell dateCell$$3) {
        this.dateCell$$2 = dateCell$$3;
    }

    public static DateCell read(Parcel parcel$$5, IdentityCollection parcelDownBinding$$8) {
        int identity$$10 = parcel$$5.readInt();
        if (parcelDownBinding$$8.containsKey(identity$$10)) {
            // A key that is known but still only reserved means that instance is still being built
            // higher up the call stack and cannot be handed out yet, so reading stops with an
            // exception.
            if (parcelDownBinding$$8.isReserved(identity$$10)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (DateCell) parcelDownBinding$$8.get(identity$$10);
        }

        // The empty cell is registered under a reserved slot before any field is read, so nested
        // reads that share this collection can see it while it is being filled.
        int i = parcelDownBinding$$8.reserve();
        DateCell theDate = new DateCell();

        parcelDownBinding$$8.put(i, theDate);

        // A negative marker means the writer saw null and wrote no long after it; any non-negative
        // marker is followed by the value.
        Long miliseconds = null;
        if (parcel$$5.readInt() >= 0) {
            miliseconds = parcel$$5.readLong();
        }

        theDate.milliseconds = miliseconds;
        // Booleans travel as ints, and only 1 reads back as true.
        theDate.useUtcTimeZone = (parcel$$5.readInt() == 1);
        theDate.dateFormat = parcel$$5.readString();
        theDate.formattedDate = parcel$$5.readString();
        theDate.epochDate = parcel$$5.readString();
        theDate.isModifiedOffline = (parcel$$5.readInt() == 1);
        theDate.action = ActionModel$$Parcelable.read(parcel$$5, parcelDownBinding$$8);
        theDate.style = Cell$Style$$Parcelable.read(parcel$$5, parcelDownBinding$$8);

        // This is the same object under another name; the four fields that follow are not declared
        // on DateCell, so they are inherited ones.
        DateCell theDate2 = theDate;

        theDate2.id = parcel$$5.readString();
        theDate2.type = parcel$$5.readString();
        theDate2.title = parcel$$5.readString();
        theDate2.isHidden = (parcel$$5.readInt() == 1);
        // The cell is stored again under the key read from the parcel, so a later occurrence of
        // that key returns this instance.
        parcelDownBinding$$8.put(identity$$10, theDate);
        return theDate;
    }

    public void writeToParcel(Parcel parcel$$7, int flags$$10) {
        write(this.dateCell$$2, parcel$$7, flags$$10, new IdentityCollection());
    }

    public static void write(DateCell dateCell$$4, Parcel parcel$$9, int flags$$11, IdentityCollection parcelUpBinding$$12) {
        int identity$$11 = parcelUpBinding$$12.getKey(dateCell$$4);
        // The cell was already written into this parcel, so only its key goes out, and read
        // resolves that key to the shared instance.
        if (identity$$11 != -1) {
            parcel$$9.writeInt(identity$$11);
        } else {
            parcel$$9.writeInt(parcelUpBinding$$12.put(dateCell$$4));
            // For example, milliseconds 5000 is written as 1 then 5000, while null is written as
            // -1 alone.
            if (dateCell$$4.milliseconds == null) {
                parcel$$9.writeInt(-1);
            } else {
                parcel$$9.writeInt(1);
                parcel$$9.writeLong(dateCell$$4.milliseconds.longValue());
            }

            parcel$$9.writeInt(dateCell$$4.useUtcTimeZone ? 1 : 0);
            parcel$$9.writeString(dateCell$$4.dateFormat);
            parcel$$9.writeString(dateCell$$4.formattedDate);
            parcel$$9.writeString(dateCell$$4.epochDate);
            parcel$$9.writeInt(dateCell$$4.isModifiedOffline ? 1 : 0);
            ActionModel$$Parcelable.write(dateCell$$4.action, parcel$$9, flags$$11, parcelUpBinding$$12);
            Cell$Style$$Parcelable.write(dateCell$$4.style, parcel$$9, flags$$11, parcelUpBinding$$12);
            parcel$$9.writeString(dateCell$$4.id);
            parcel$$9.writeString(dateCell$$4.type);
            parcel$$9.writeString(dateCell$$4.title);
            parcel$$9.writeInt(dateCell$$4.isHidden ? 1 : 0);
        }
    }

    /**
     * Zero, because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public DateCell getParcel() {
        return this.dateCell$$2;
    }
}
