/*
 * Writes a bare BaseActionModel into an Android Parcel and reads it back. Parceler's
 * IdentityCollection ensures that an instance written twice in one pass is sent the second time as
 * just its number. The record is the identity, the offline-script count with its items, the
 * offline flag as 1 or 0, and the type's enum name. The Attachment, Link and Phone wrappers write
 * these same three fields in this same order after their own fields, so a field added to
 * BaseActionModel must be handled in each of them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.actions.OfflineScript;
import java.util.ArrayList;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of BaseActionModel. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class BaseActionModel$$Parcelable
    implements Parcelable, ParcelWrapper<BaseActionModel>
{

    /**
     * Held by reference, so the fields are read at write time rather than when the wrapper is
     * built.
     */
    private BaseActionModel baseActionModel$$0;

    public static final Parcelable.Creator<BaseActionModel$$Parcelable> CREATOR = new Parcelable.Creator<BaseActionModel$$Parcelable>() {


        @Override
        public BaseActionModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each top-level read gets a new identity map, so numbers in one parcel never refer
            // into another.
            return new BaseActionModel$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public BaseActionModel$$Parcelable[] newArray(int size) {
            return new BaseActionModel$$Parcelable[size] ;
        }

    } ;

    public BaseActionModel$$Parcelable(BaseActionModel baseActionModel$$2) {
        baseActionModel$$0 = baseActionModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(baseActionModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A known instance writes only its key. A new instance gets its key from put, and that key is
     * written before the fields so read can register the object first.
     */
    public static void write(BaseActionModel baseActionModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(baseActionModel$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(baseActionModel$$1));
            // A null list writes -1. Otherwise write sends the size and then each script, for
            // example 3 followed by three parcelables.
            if (baseActionModel$$1.offlineScripts == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(baseActionModel$$1.offlineScripts.size());
                for (OfflineScript _item$$0 : baseActionModel$$1.offlineScripts) {
                    parcel$$2 .writeParcelable(_item$$0, flags);
                }
            }
            parcel$$2 .writeInt((baseActionModel$$1.isAvailableOffline?1 : 0));
            // The type is sent as its enum name, or as a null string when it is null. On read,
            // Enum.valueOf throws for a name that matches no ActionType constant.
            parcel$$2 .writeString((baseActionModel$$1.type != null?baseActionModel$$1.type.name() : null));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BaseActionModel getParcel() {
        return baseActionModel$$0;
    }

    public static BaseActionModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        BaseActionModel baseActionModel$$3;
        int identity = parcel$$3 .readInt();
        // A repeated identity yields the instance already built. One still marked reserved is the
        // loop the exception reports.
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            baseActionModel$$3 = ((BaseActionModel) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            baseActionModel$$3 = new BaseActionModel();
            // The model is registered before its fields are read, then again under the parcel's
            // identity at the end.
            identityMap$$1 .put(i, baseActionModel$$3);
            int _size$$0 = parcel$$3 .readInt();
            ArrayList<OfflineScript> _collection$$0;
            // Only the -1 from write is negative here, and it restores null rather than an empty
            // list, so 0 and -1 round-trip differently.
            if (_size$$0 < 0) {
                _collection$$0 = null;
            } else {
                _collection$$0 = new ArrayList<OfflineScript>(_size$$0);
                for (int _i$$0 = 0; _i$$0 < _size$$0; _i$$0 ++) {
                    _collection$$0 .add(((OfflineScript) parcel$$3 .readParcelable(BaseActionModel$$Parcelable.class.getClassLoader())));
                }
            }
            baseActionModel$$3.offlineScripts = _collection$$0;
            // Only 1 is true, matching the 1 or 0 that write produces.
            baseActionModel$$3.isAvailableOffline = (parcel$$3 .readInt() == 1);
            ActionType _heap$$2 = null;
            String _name$$2 = parcel$$3 .readString();
            if (_name$$2 != null) {
                _heap$$2 = Enum.valueOf(ActionType.class, _name$$2);
            }
            baseActionModel$$3.type = _heap$$2;
            identityMap$$1 .put(identity, baseActionModel$$3);
        }
        return baseActionModel$$3;
    }

}
