/*
 * Writes a ParamFormNetworkModel into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an object met twice in one graph is written once and read back as a
 * single instance. writeToParcel and CREATOR each start a fresh map. The static write and read
 * pass one map down into the Section and field writers, so identities are shared across the whole
 * form. Values go in the order type, sections, policies, symbols, and read takes them in that
 * order.
 */
package com.zennetec.sdk.rest.models.application.report.params;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import com.zennetec.sdk.utils.JsonParcelConverter;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of ParamFormNetworkModel. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class ParamFormNetworkModel$$Parcelable
    implements Parcelable, ParcelWrapper<ParamFormNetworkModel>
{

    private ParamFormNetworkModel paramFormNetworkModel$$0;

    public static final Parcelable.Creator<ParamFormNetworkModel$$Parcelable> CREATOR = new Parcelable.Creator<ParamFormNetworkModel$$Parcelable>() {


        @Override
        public ParamFormNetworkModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ParamFormNetworkModel$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public ParamFormNetworkModel$$Parcelable[] newArray(int size) {
            return new ParamFormNetworkModel$$Parcelable[size] ;
        }

    } ;

    public ParamFormNetworkModel$$Parcelable(ParamFormNetworkModel paramFormNetworkModel$$2) {
        paramFormNetworkModel$$0 = paramFormNetworkModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(paramFormNetworkModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ParamFormNetworkModel paramFormNetworkModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // A known object writes only its earlier key; for example, a Section listed twice is
        // written in full once and as a bare int the second time.
        int identity = identityMap$$0 .getKey(paramFormNetworkModel$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            // put assigns the next key, which is written before the fields so that read can
            // register the instance before reading them.
            parcel$$2 .writeInt(identityMap$$0 .put(paramFormNetworkModel$$1));
            // The enum goes by its constant name, and a null type stays null here rather than
            // taking the getter's FULL_SCREEN default.
            parcel$$2 .writeString((paramFormNetworkModel$$1.type != null?paramFormNetworkModel$$1.type.name() : null));
            if (paramFormNetworkModel$$1.sections == null) {
                // -1 marks a null list and keeps it apart from an empty one, which writes size 0.
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(paramFormNetworkModel$$1.sections.size());
                for (ParamFormNetworkModel.Section _item$$1 : paramFormNetworkModel$$1.sections) {
                    ParamFormNetworkModel$Section$$Parcelable.write(_item$$1, parcel$$2, flags, identityMap$$0);
                }
            }
            (new JsonParcelConverter()).toParcel(paramFormNetworkModel$$1.policies, parcel$$2);
            (new JsonParcelConverter()).toParcel(paramFormNetworkModel$$1.symbols, parcel$$2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ParamFormNetworkModel getParcel() {
        return paramFormNetworkModel$$0;
    }

    public static ParamFormNetworkModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        ParamFormNetworkModel paramFormNetworkModel$$3;
        int identity = parcel$$3 .readInt();
        // A key already in the map means this instance was read earlier from the same parcel, so
        // the shared object is returned instead of a copy.
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            paramFormNetworkModel$$3 = ((ParamFormNetworkModel) identityMap$$1 .get(identity));
        } else {
            // The new instance is registered before its fields are read, so nested reads that
            // point back to it get this object.
            int i = identityMap$$1 .reserve();
            paramFormNetworkModel$$3 = new ParamFormNetworkModel();
            identityMap$$1 .put(i, paramFormNetworkModel$$3);
            ParamFormNetworkModel.Type _heap$$0 = null;
            String _name$$0 = parcel$$3 .readString();
            if (_name$$0 != null) {
                // Enum.valueOf throws IllegalArgumentException if the name is not a Type constant,
                // for instance after a rename between writer and reader.
                _heap$$0 = Enum.valueOf(ParamFormNetworkModel.Type.class, _name$$0);
            }
            paramFormNetworkModel$$3.type = _heap$$0;
            int _size$$1 = parcel$$3 .readInt();
            ArrayList<ParamFormNetworkModel.Section> _collection$$1;
            // Any negative size, as written for a null list, restores null.
            if (_size$$1 < 0) {
                _collection$$1 = null;
            } else {
                _collection$$1 = new ArrayList<ParamFormNetworkModel.Section>(_size$$1);
                for (int _i$$1 = 0; _i$$1 < _size$$1; _i$$1 ++) {
                    _collection$$1 .add(ParamFormNetworkModel$Section$$Parcelable.read(parcel$$3, identityMap$$1));
                }
            }
            paramFormNetworkModel$$3.sections = _collection$$1;
            // Policies must be read before symbols to match write; swapping them would assign each
            // JSON tree to the other field.
            paramFormNetworkModel$$3.policies = (new JsonParcelConverter()).fromParcel(parcel$$3);
            paramFormNetworkModel$$3.symbols = (new JsonParcelConverter()).fromParcel(parcel$$3);
            identityMap$$1 .put(identity, paramFormNetworkModel$$3);
        }
        return paramFormNetworkModel$$3;
    }

}
