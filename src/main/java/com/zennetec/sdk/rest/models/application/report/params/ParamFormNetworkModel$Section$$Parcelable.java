/*
 * Writes a ParamFormNetworkModel.Section into a Parcel and rebuilds it, as a title followed by its
 * fields. Each field is handed to ParamFieldModel$$Parcelable with the same IdentityCollection.
 * The form writer calls the static write and read directly with its own map, whereas writeToParcel
 * and CREATOR start a fresh one for a Section parcelled alone. Repeated references within one map
 * are written as a key only and come back as the same object.
 */
package com.zennetec.sdk.rest.models.application.report.params;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel$$Parcelable;
import java.util.ArrayList;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of ParamFormNetworkModel.Section. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class ParamFormNetworkModel$Section$$Parcelable
    implements Parcelable, ParcelWrapper<ParamFormNetworkModel.Section>
{

    private ParamFormNetworkModel.Section section$$0;

    public static final Parcelable.Creator<ParamFormNetworkModel$Section$$Parcelable> CREATOR = new Parcelable.Creator<ParamFormNetworkModel$Section$$Parcelable>() {


        @Override
        public ParamFormNetworkModel$Section$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ParamFormNetworkModel$Section$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public ParamFormNetworkModel$Section$$Parcelable[] newArray(int size) {
            return new ParamFormNetworkModel$Section$$Parcelable[size] ;
        }

    } ;

    public ParamFormNetworkModel$Section$$Parcelable(ParamFormNetworkModel.Section section$$2) {
        section$$0 = section$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(section$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ParamFormNetworkModel.Section section$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object not yet written in this map.
        int identity = identityMap$$0 .getKey(section$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(section$$1));
            // A null title is written and read back as null.
            parcel$$2 .writeString(section$$1.title);
            // A null field list writes -1 and an empty one writes 0, so read can restore each as
            // it was.
            if (section$$1.fields == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(section$$1.fields.size());
                for (ParamFieldModel _item$$1 : section$$1.fields) {
                    // Fields share the map, so a ParamFieldModel used in two sections is written
                    // in full only once.
                    ParamFieldModel$$Parcelable.write(_item$$1, parcel$$2, flags, identityMap$$0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ParamFormNetworkModel.Section getParcel() {
        return section$$0;
    }

    public static ParamFormNetworkModel.Section read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        ParamFormNetworkModel.Section section$$3;
        int identity = parcel$$3 .readInt();
        // A key seen before returns the instance built earlier, and a key still marked reserved
        // makes read throw ParcelerRuntimeException.
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            section$$3 = ((ParamFormNetworkModel.Section) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            section$$3 = new ParamFormNetworkModel.Section();
            // The Section is registered before its title and fields are read, so back-references
            // from nested fields resolve to this object.
            identityMap$$1 .put(i, section$$3);
            section$$3.title = parcel$$3 .readString();
            int _size$$1 = parcel$$3 .readInt();
            ArrayList<ParamFieldModel> _collection$$1;
            if (_size$$1 < 0) {
                _collection$$1 = null;
            } else {
                _collection$$1 = new ArrayList<ParamFieldModel>(_size$$1);
                for (int _i$$1 = 0; _i$$1 < _size$$1; _i$$1 ++) {
                    // Each field is read through the shared map and must come in the order write
                    // produced them.
                    _collection$$1 .add(ParamFieldModel$$Parcelable.read(parcel$$3, identityMap$$1));
                }
            }
            section$$3.fields = _collection$$1;
            // The instance is stored again under the key read from the parcel, which later
            // bare-key references look up.
            identityMap$$1 .put(identity, section$$3);
        }
        return section$$3;
    }

}
