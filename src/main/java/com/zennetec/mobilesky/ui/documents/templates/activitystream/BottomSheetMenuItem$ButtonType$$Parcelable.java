/*
 * Lets a bare ButtonType travel through an Android Parcel as its constant name, behind a key taken
 * from an IdentityCollection. write sends only the key when the same value was already written in
 * this pass. read returns the mapped value for a known key. Otherwise it reads the name and maps
 * it under the key. Unlike the menu item wrapper there is no object to build before its fields, so
 * read skips the reservation step.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem.ButtonType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BottomSheetMenuItem$ButtonType$$Parcelable implements Parcelable, ParcelWrapper<ButtonType> {
    private ButtonType wrapped;
    public static final Parcelable.Creator<BottomSheetMenuItem$ButtonType$$Parcelable> CREATOR = new Creator<BottomSheetMenuItem$ButtonType$$Parcelable>() {
        public BottomSheetMenuItem$ButtonType$$Parcelable createFromParcel(Parcel parcel) {
            return new BottomSheetMenuItem$ButtonType$$Parcelable(BottomSheetMenuItem$ButtonType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BottomSheetMenuItem$ButtonType$$Parcelable[] newArray(int size) {
            return new BottomSheetMenuItem$ButtonType$$Parcelable[size];
        }
    };

    public BottomSheetMenuItem$ButtonType$$Parcelable(ButtonType wrapped) {
        this.wrapped = wrapped;
    }

    public ButtonType getParcel() {
        return this.wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.wrapped, parcel, flags, new IdentityCollection());
    }

    public static void write(ButtonType wrapped, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means not yet written in this pass; anything else is a back-reference and nothing
        // more is written.
        int identity = identityMap.getKey(wrapped);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(wrapped));
        // A null value is written as a null string, so it survives the round trip as null.
        parcel.writeString(wrapped == null ? null : wrapped.name());
    }

    public static ButtonType read(Parcel parcel, IdentityCollection identityMap) {
        ButtonType buttonType;
        int identity = parcel.readInt();
        // A known, fully stored key returns the earlier value; a key still marked reserved ends
        // reading with an exception.
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return (ButtonType) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        String readString = parcel.readString();
        if (readString == null) {
            buttonType = null;
        } else {
            // An unknown constant name makes valueOf throw IllegalArgumentException.
            buttonType = Enum.valueOf(ButtonType.class, readString);
        }
        // The value is mapped under the parcel's key so later back-references in the same read
        // resolve to it.
        identityMap.put(identity, buttonType);
        return buttonType;
    }

    public int describeContents() {
        return 0;
    }
}
