/*
 * Writes a PhoneActionModel into an Android Parcel and reads it back, recording each instance in
 * Parceler's IdentityCollection so a repeat within one pass costs only its number. The phone is
 * delegated to Phone$$Parcelable's static write and read with the same identity map, so both
 * wrappers share one map of instances. The phone is followed by the offline-script count and
 * items, the offline flag as 1 or 0, and the type's enum name. This is the tail the
 * BaseActionModel wrapper also writes.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.general.Phone$$Parcelable;
import java.util.ArrayList;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of PhoneActionModel. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class PhoneActionModel$$Parcelable
    implements Parcelable, ParcelWrapper<PhoneActionModel>
{

    /**
     * Held by reference, so the fields are read at write time rather than when the wrapper is
     * built.
     */
    private PhoneActionModel phoneActionModel$$0;

    public static final Parcelable.Creator<PhoneActionModel$$Parcelable> CREATOR = new Parcelable.Creator<PhoneActionModel$$Parcelable>() {


        @Override
        public PhoneActionModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each top-level read starts its own identity map, so identities resolve only within
            // one parcel.
            return new PhoneActionModel$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public PhoneActionModel$$Parcelable[] newArray(int size) {
            return new PhoneActionModel$$Parcelable[size] ;
        }

    } ;

    public PhoneActionModel$$Parcelable(PhoneActionModel phoneActionModel$$2) {
        phoneActionModel$$0 = phoneActionModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(phoneActionModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An instance already in the map writes just its key. A new one gets a key from put, and that
     * key goes out before its fields.
     */
    public static void write(PhoneActionModel phoneActionModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(phoneActionModel$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(phoneActionModel$$1));
            // The phone is written first and read first. Handing identityMap$$0 on keeps the
            // phone's instances in the same map as this model's.
            Phone$$Parcelable.write(phoneActionModel$$1.phone, parcel$$2, flags, identityMap$$0);
            // A null list is written as -1 so it comes back as null. An empty list writes 0, and
            // three scripts write 3 followed by three parcelables.
            if (phoneActionModel$$1.offlineScripts == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(phoneActionModel$$1.offlineScripts.size());
                for (OfflineScript _item$$1 : phoneActionModel$$1.offlineScripts) {
                    parcel$$2 .writeParcelable(_item$$1, flags);
                }
            }
            parcel$$2 .writeInt((phoneActionModel$$1.isAvailableOffline?1 : 0));
            // A null type goes out as a null string and comes back as null. Any other name must
            // match an ActionType constant or Enum.valueOf throws.
            parcel$$2 .writeString((phoneActionModel$$1.type != null?phoneActionModel$$1.type.name() : null));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PhoneActionModel getParcel() {
        return phoneActionModel$$0;
    }

    public static PhoneActionModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        PhoneActionModel phoneActionModel$$3;
        int identity = parcel$$3 .readInt();
        // A repeated identity returns the earlier instance. A still-reserved identity is the loop
        // the exception reports.
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            phoneActionModel$$3 = ((PhoneActionModel) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            phoneActionModel$$3 = new PhoneActionModel();
            // Registered under a reserved key before the phone is read, then under the parcel's
            // identity once all fields are set.
            identityMap$$1 .put(i, phoneActionModel$$3);
            phoneActionModel$$3.phone = Phone$$Parcelable.read(parcel$$3, identityMap$$1);
            int _size$$1 = parcel$$3 .readInt();
            ArrayList<OfflineScript> _collection$$1;
            // Only write's -1 is negative, and it restores null. A count of 0 gives an empty list.
            if (_size$$1 < 0) {
                _collection$$1 = null;
            } else {
                _collection$$1 = new ArrayList<OfflineScript>(_size$$1);
                for (int _i$$1 = 0; _i$$1 < _size$$1; _i$$1 ++) {
                    _collection$$1 .add(((OfflineScript) parcel$$3 .readParcelable(PhoneActionModel$$Parcelable.class.getClassLoader())));
                }
            }
            phoneActionModel$$3.offlineScripts = _collection$$1;
            // Only 1 is true, matching write's 1 or 0.
            phoneActionModel$$3.isAvailableOffline = (parcel$$3 .readInt() == 1);
            ActionType _heap$$3 = null;
            String _name$$3 = parcel$$3 .readString();
            if (_name$$3 != null) {
                _heap$$3 = Enum.valueOf(ActionType.class, _name$$3);
            }
            phoneActionModel$$3.type = _heap$$3;
            identityMap$$1 .put(identity, phoneActionModel$$3);
        }
        return phoneActionModel$$3;
    }

}
