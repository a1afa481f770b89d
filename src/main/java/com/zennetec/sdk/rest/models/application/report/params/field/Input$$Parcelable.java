/*
 * Writes an Input into a Parcel and rebuilds it as two enum names, input type then input source,
 * either of which may be null. The static write and read take an IdentityCollection from the
 * caller, so an Input shared by several fields in one form is written once and read back as one
 * object. writeToParcel and CREATOR start a fresh map for an Input parcelled alone.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Input. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Input$$Parcelable
    implements Parcelable, ParcelWrapper<Input>
{

    private Input input$$0;

    public static final Parcelable.Creator<Input$$Parcelable> CREATOR = new Parcelable.Creator<Input$$Parcelable>() {


        @Override
        public Input$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Input$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Input$$Parcelable[] newArray(int size) {
            return new Input$$Parcelable[size] ;
        }

    } ;

    public Input$$Parcelable(Input input$$2) {
        input$$0 = input$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(input$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Input input$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(input$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(input$$1));
            // Names, not ordinals, are written, so reordering the enum constants does not change
            // what read produces.
            parcel$$2 .writeString((input$$1.inputType != null?input$$1.inputType.name() : null));
            // The raw fields are written, so a null type stays null instead of becoming
            // UNSUPPORTED and a null source stays null instead of USER.
            parcel$$2 .writeString((input$$1.inputSource != null?input$$1.inputSource.name() : null));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Input getParcel() {
        return input$$0;
    }

    public static Input read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Input input$$3;
        int identity = parcel$$3 .readInt();
        // A known key returns the Input rebuilt earlier from the same parcel.
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            input$$3 = ((Input) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            input$$3 = new Input();
            identityMap$$1 .put(i, input$$3);
            Input.InputType _heap$$0 = null;
            String _name$$0 = parcel$$3 .readString();
            if (_name$$0 != null) {
                // Enum.valueOf throws IllegalArgumentException for a name that is not an InputType
                // constant.
                _heap$$0 = Enum.valueOf(Input.InputType.class, _name$$0);
            }
            input$$3.inputType = _heap$$0;
            Input.InputSource _heap$$1 = null;
            // The source is read second to match write; swapping the two reads would try to parse
            // a type name as a source.
            String _name$$1 = parcel$$3 .readString();
            if (_name$$1 != null) {
                _heap$$1 = Enum.valueOf(Input.InputSource.class, _name$$1);
            }
            input$$3.inputSource = _heap$$1;
            identityMap$$1 .put(identity, input$$3);
        }
        return input$$3;
    }

}
