/*
 * Lets a BottomSheetMenuItem travel through an Android Parcel by writing and reading only its type
 * field, stored as the enum constant name. write and read share an IdentityCollection. An instance
 * already seen in the same pass is written as just its integer key, and on reading that key
 * resolves back to the same object. writeToParcel and CREATOR each start a fresh collection, so
 * identity sharing lasts for one write or one read only.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem.ButtonType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BottomSheetMenuItem$$Parcelable implements Parcelable, ParcelWrapper<BottomSheetMenuItem> {
    private BottomSheetMenuItem wrapped;
    public static final Parcelable.Creator<BottomSheetMenuItem$$Parcelable> CREATOR = new Creator<BottomSheetMenuItem$$Parcelable>() {
        public BottomSheetMenuItem$$Parcelable createFromParcel(Parcel parcel) {
            return new BottomSheetMenuItem$$Parcelable(BottomSheetMenuItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BottomSheetMenuItem$$Parcelable[] newArray(int size) {
            return new BottomSheetMenuItem$$Parcelable[size];
        }
    };

    public BottomSheetMenuItem$$Parcelable(BottomSheetMenuItem wrapped) {
        this.wrapped = wrapped;
    }

    public BottomSheetMenuItem getParcel() {
        return this.wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.wrapped, parcel, flags, new IdentityCollection());
    }

    public static void write(BottomSheetMenuItem wrapped, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written; any other value means only that key
        // goes out, and read must already have that key mapped.
        int identity = identityMap.getKey(wrapped);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The key is written before the fields, so read always sees the identity first and can
        // tell a back-reference from a new instance.
        parcel.writeInt(identityMap.put(wrapped));
        ButtonType buttonType = wrapped.type;
        // A null type is written as a null string and read back as null.
        parcel.writeString(buttonType == null ? null : buttonType.name());
    }

    public static BottomSheetMenuItem read(Parcel parcel, IdentityCollection identityMap) {
        ButtonType buttonType;
        int identity = parcel.readInt();
        // A key seen earlier returns the mapped object; a key that is still reserved means the
        // instance is being built, so reading stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return (BottomSheetMenuItem) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            // The new instance is stored under a reserved slot before its fields are read, and
            // afterwards also under the key from the parcel, so later references to that key
            // return this same object.
            int reservedIdentity = identityMap.reserve();
            BottomSheetMenuItem bottomSheetMenuItem = new BottomSheetMenuItem();
            identityMap.put(reservedIdentity, bottomSheetMenuItem);
            String readString = parcel.readString();
            if (readString == null) {
                buttonType = null;
            } else {
                // valueOf throws IllegalArgumentException if the stored name matches no ButtonType
                // constant.
                buttonType = Enum.valueOf(ButtonType.class, readString);
            }
            bottomSheetMenuItem.type = buttonType;
            identityMap.put(identity, bottomSheetMenuItem);
            return bottomSheetMenuItem;
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
