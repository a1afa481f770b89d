/*
 * Converts a RedirectionActionModel to and from an Android Parcel, with Parceler's
 * IdentityCollection numbering models so that a model seen again in one pass is written as its
 * number only. The field order shared by write and read is: identity, ParameterData as a standard
 * Parcelable, nested Redirection, offline script count and scripts, offline flag, action type
 * name. The ParameterData goes through Android's writeParcelable rather than the identity map,
 * while the Redirection is passed the same map so its references are numbered with the rest. Each
 * top-level write and each CREATOR read starts a new map.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RedirectionActionModel$$Parcelable
    implements Parcelable, ParcelWrapper<RedirectionActionModel>
{

    private RedirectionActionModel redirectionActionModel$$0;

    public static final Parcelable.Creator<RedirectionActionModel$$Parcelable> CREATOR = new Parcelable.Creator<RedirectionActionModel$$Parcelable>() {


        @Override
        public RedirectionActionModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Creates a fresh identity map for this read so numbering begins anew.
            return new RedirectionActionModel$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public RedirectionActionModel$$Parcelable[] newArray(int size) {
            return new RedirectionActionModel$$Parcelable[size] ;
        }

    } ;

    public RedirectionActionModel$$Parcelable(RedirectionActionModel redirectionActionModel$$2) {
        redirectionActionModel$$0 = redirectionActionModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(redirectionActionModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(RedirectionActionModel redirectionActionModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // A non -1 key means this model was already written in this pass; only the key is written
        // and read takes the instance from its map.
        int identity = identityMap$$0 .getKey(redirectionActionModel$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(redirectionActionModel$$1));
            // writeParcelable writes the value's class name ahead of its data, so read must use
            // readParcelable in the same slot.
            parcel$$2 .writeParcelable(redirectionActionModel$$1.parameterData, flags);
            Redirection$$Parcelable.write(redirectionActionModel$$1.redirection, parcel$$2, flags, identityMap$$0);
            // Null and empty lists differ: null writes -1, empty writes 0, and read reproduces
            // each.
            if (redirectionActionModel$$1.offlineScripts == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(redirectionActionModel$$1 .offlineScripts.size());
                for (OfflineScript offlineScript$$0 : redirectionActionModel$$1 .offlineScripts) {
                    parcel$$2 .writeParcelable(offlineScript$$0, flags);
                }
            }
            // Written as 1 or 0; read maps only 1 to true.
            parcel$$2 .writeInt((redirectionActionModel$$1.isAvailableOffline?1 : 0));
            // Written as the constant's name, or a null string when no type is set.
            parcel$$2 .writeString((redirectionActionModel$$1.type != null?redirectionActionModel$$1.type.name() : null));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RedirectionActionModel getParcel() {
        return redirectionActionModel$$0;
    }

    public static RedirectionActionModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        RedirectionActionModel redirectionActionModel$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                // A reserved but unfilled key points at an object still being built, so reading
                // cannot go on and throws.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            redirectionActionModel$$3 = ((RedirectionActionModel) identityMap$$1 .get(identity));
        } else {
            // Registering the empty model first lets the nested Redirection resolve a reference
            // back to it.
            int i = identityMap$$1 .reserve();
            redirectionActionModel$$3 = new RedirectionActionModel();
            identityMap$$1 .put(i, redirectionActionModel$$3);
            // The wrapper's class loader resolves the ParameterData class named in the parcel.
            redirectionActionModel$$3.parameterData = ((ParameterData) parcel$$3 .readParcelable((RedirectionActionModel$$Parcelable.class.getClassLoader())));
            redirectionActionModel$$3.redirection = Redirection$$Parcelable.read(parcel$$3, identityMap$$1);
            int _size$$0 = parcel$$3 .readInt();
            ArrayList<OfflineScript> _collection$$0;
            if (_size$$0 < 0) {
                _collection$$0 = null;
            } else {
                _collection$$0 = new ArrayList<OfflineScript>(_size$$0);
                for (int _i$$0 = 0; _i$$0 < _size$$0; _i$$0 ++) {
                    _collection$$0 .add(((OfflineScript) parcel$$3 .readParcelable((RedirectionActionModel$$Parcelable.class.getClassLoader()))));
                }
            }
            redirectionActionModel$$3.offlineScripts = _collection$$0;
            redirectionActionModel$$3.isAvailableOffline = (parcel$$3 .readInt() == 1);
            ActionType _heap = null;
            String heap_type_name = parcel$$3 .readString();
            if (heap_type_name != null) {
                _heap = Enum.valueOf(ActionType.class, heap_type_name);
            }
            redirectionActionModel$$3.type = _heap;
            // Stores the completed model under the identity read from the parcel for any later
            // back-reference.
            identityMap$$1 .put(identity, redirectionActionModel$$3);
        }
        return redirectionActionModel$$3;
    }

}
