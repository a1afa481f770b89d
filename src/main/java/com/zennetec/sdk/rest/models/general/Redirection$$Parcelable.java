/*
 * Writes a Redirection to an Android Parcel and reads it back field by field: strings, an enum by
 * name, a nested Destination, wrapped sign and acknowledgement models, JSON params, a boolean and
 * a map of overrides. The order runs from title through fieldPropertyOverrides, the same on both
 * sides. One IdentityCollection per top-level call is shared with
 * Redirection$Destination$$Parcelable, so repeated objects are written once.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.utils.JsonParcelConverter;
import com.zennetec.sdk.rest.models.general.signature.Acknowledgement;
import com.zennetec.sdk.rest.models.general.signature.Sign;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.Parcels;

/**
 * Parcel form of Redirection. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Redirection$$Parcelable
    implements Parcelable, ParcelWrapper<Redirection>
{

    private Redirection redirection$$0;

    public static final Parcelable.Creator<Redirection$$Parcelable> CREATOR = new Parcelable.Creator<Redirection$$Parcelable>() {


        @Override
        public Redirection$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Redirection$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Redirection$$Parcelable[] newArray(int size) {
            return new Redirection$$Parcelable[size] ;
        }

    } ;

    public Redirection$$Parcelable(Redirection redirection$$2) {
        redirection$$0 = redirection$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(redirection$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Redirection redirection$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(redirection$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(redirection$$1));
            parcel$$2 .writeString(redirection$$1.title);
            // The enum goes in as its constant name, so RedirectionType survives as a string. On
            // read, a null name gives a null type, while a name with no matching constant makes
            // Enum.valueOf throw IllegalArgumentException.
            parcel$$2 .writeString((redirection$$1.type != null?redirection$$1.type.name() : null));
            Redirection$Destination$$Parcelable.write(redirection$$1.destination, parcel$$2, flags, identityMap$$0);
            parcel$$2 .writeString(redirection$$1.requestContext);
            parcel$$2 .writeString(redirection$$1.redirectedDocumentId);
            parcel$$2 .writeString(redirection$$1.conformationText);
            parcel$$2 .writeString(redirection$$1.confirmLabel);
            parcel$$2 .writeString(redirection$$1.cancelLabel);
            // sign and acknowledgement go through Parcels.wrap, which chooses their registered
            // Parcelable wrapper. Each wrapper writes with its own fresh IdentityCollection, so
            // objects they share with this Redirection are not collapsed.
            parcel$$2 .writeParcelable(Parcels.wrap(redirection$$1.sign), flags);
            parcel$$2 .writeParcelable(Parcels.wrap(redirection$$1.acknowledgement), flags);
            (new JsonParcelConverter()).toParcel(redirection$$1.params, parcel$$2);
            // The boolean is stored as an int, 1 for true and 0 for false, and read treats only 1
            // as true.
            parcel$$2 .writeInt((redirection$$1.isDirect?1 : 0));
            parcel$$2 .writeString(redirection$$1.autoRedirectDestinationId);
            // The map is written as a count and then key and value pairs, with -1 marking null. A
            // map of two entries writes 2, key1, value1, key2, value2, and an empty map writes 0
            // and reads back as an empty map, not null.
            if (redirection$$1.fieldPropertyOverrides == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(redirection$$1.fieldPropertyOverrides.size());
                for (java.util.Map.Entry<String, EncryptionContext> entry$$0 : redirection$$1.fieldPropertyOverrides.entrySet()) {
                    parcel$$2 .writeString(entry$$0 .getKey());
                    parcel$$2 .writeParcelable(entry$$0 .getValue(), flags);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Redirection getParcel() {
        return redirection$$0;
    }

    public static Redirection read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Redirection redirection$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            redirection$$3 = ((Redirection) identityMap$$1 .get(identity));
        } else {
            // The Redirection is registered before any nested model is read, so the keys that
            // Destination and the other nested models take come after this one, as they did on
            // write.
            int i = identityMap$$1 .reserve();
            redirection$$3 = new Redirection();
            identityMap$$1 .put(i, redirection$$3);
            redirection$$3.title = parcel$$3 .readString();
            Redirection.RedirectionType _heap$$1 = null;
            String _name$$1 = parcel$$3 .readString();
            if (_name$$1 != null) {
                _heap$$1 = Enum.valueOf(Redirection.RedirectionType.class, _name$$1);
            }
            redirection$$3.type = _heap$$1;
            redirection$$3.destination = Redirection$Destination$$Parcelable.read(parcel$$3, identityMap$$1);
            redirection$$3.requestContext = parcel$$3 .readString();
            redirection$$3.redirectedDocumentId = parcel$$3 .readString();
            redirection$$3.conformationText = parcel$$3 .readString();
            redirection$$3.confirmLabel = parcel$$3 .readString();
            redirection$$3.cancelLabel = parcel$$3 .readString();
            // readParcelable returns the wrapper that Parcels.wrap produced, and Parcels.unwrap
            // extracts the model inside it, with its type taken from the field it is assigned to.
            redirection$$3.sign = Parcels.unwrap(parcel$$3 .readParcelable(Redirection$$Parcelable.class.getClassLoader()));
            redirection$$3.acknowledgement = Parcels.unwrap(parcel$$3 .readParcelable(Redirection$$Parcelable.class.getClassLoader()));
            // params are read at exactly the point where write placed them, between
            // acknowledgement and isDirect, so JsonParcelConverter must consume what its toParcel
            // produced and nothing more.
            redirection$$3.params = (new JsonParcelConverter()).fromParcel(parcel$$3);
            redirection$$3.isDirect = (parcel$$3 .readInt() == 1);
            redirection$$3.autoRedirectDestinationId = parcel$$3 .readString();
            int int$$0 = parcel$$3 .readInt();
            java.util.HashMap<String, EncryptionContext> map$$0;
            // Any negative count, not only -1, gives a null map, and a count of n makes the loop
            // read n key and value pairs. The map always comes back as a HashMap, whatever Map
            // type was written.
            if (int$$0 < 0) {
                map$$0 = null;
            } else {
                map$$0 = new java.util.HashMap<String, EncryptionContext>();
                for (int int$$1 = 0; (int$$1 <int$$0); int$$1 ++) {
                    String key$$0 = parcel$$3 .readString();
                    EncryptionContext value$$0 = ((EncryptionContext) parcel$$3 .readParcelable(Redirection$$Parcelable.class.getClassLoader()));
                    map$$0 .put(key$$0, value$$0);
                }
            }
            redirection$$3.fieldPropertyOverrides = map$$0;
            identityMap$$1 .put(identity, redirection$$3);
        }
        return redirection$$3;
    }

}
