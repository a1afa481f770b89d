/*
 * Flattens a ParamFieldModel, with its input, list, visualization and nested grouped fields, into
 * an Android Parcel and rebuilds it. write and read share an IdentityCollection. The first time an
 * object is met, it is written as a new key followed by its fields. Later meetings write only the
 * key, so a shared or recursive field is sent once and comes back as the same instance. The
 * CREATOR and writeToParcel each start a fresh collection, so keys mean something only inside one
 * parcel.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.application.report.params.ParamList$$Parcelable;
import com.zennetec.sdk.utils.JsonParcelConverter;
import java.util.ArrayList;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of ParamFieldModel. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class ParamFieldModel$$Parcelable
    implements Parcelable, ParcelWrapper<ParamFieldModel>
{

    /**
     * The model this wrapper carries, handed out by getParcel.
     */
    private ParamFieldModel paramFieldModel$$0;

    public static final Parcelable.Creator<ParamFieldModel$$Parcelable> CREATOR = new Parcelable.Creator<ParamFieldModel$$Parcelable>() {


        @Override
        public ParamFieldModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ParamFieldModel$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public ParamFieldModel$$Parcelable[] newArray(int size) {
            return new ParamFieldModel$$Parcelable[size] ;
        }

    } ;

    public ParamFieldModel$$Parcelable(ParamFieldModel paramFieldModel$$2) {
        paramFieldModel$$0 = paramFieldModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(paramFieldModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ParamFieldModel paramFieldModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object not yet written in this parcel; any other value is the key
        // it was written under earlier.
        int identity = identityMap$$0 .getKey(paramFieldModel$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            // put registers the object and returns its new key. The key is written before the
            // fields so read can register the instance before reading them, and the field order
            // from here on must match read exactly.
            parcel$$2 .writeInt(identityMap$$0 .put(paramFieldModel$$1));
            parcel$$2 .writeString(paramFieldModel$$1.id);
            parcel$$2 .writeString(paramFieldModel$$1.name);
            parcel$$2 .writeString(paramFieldModel$$1.title);
            parcel$$2 .writeString(paramFieldModel$$1.type);
            // Nested objects go through their own wrappers with the same identity collection, so
            // keys stay unique across the whole tree.
            Input$$Parcelable.write(paramFieldModel$$1.input, parcel$$2, flags, identityMap$$0);
            // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel$$2 .writeInt((paramFieldModel$$1.mandatory?1 : 0));
            parcel$$2 .writeInt((paramFieldModel$$1.listMultiselect?1 : 0));
            parcel$$2 .writeString(paramFieldModel$$1.listId);
            ParamList$$Parcelable.write(paramFieldModel$$1.paramList, parcel$$2, flags, identityMap$$0);
            parcel$$2 .writeString(paramFieldModel$$1.encryptionTable);
            parcel$$2 .writeString(paramFieldModel$$1.encryptionField);
            // A size of -1 marks a null list so read can tell null from empty: null writes -1, an
            // empty list writes 0, and ["a","b"] writes 2 then "a" and "b".
            if (paramFieldModel$$1.dependentFields == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(paramFieldModel$$1.dependentFields.size());
                for (String _item$$11 : paramFieldModel$$1.dependentFields) {
                    parcel$$2 .writeString(_item$$11);
                }
            }
            (new JsonParcelConverter()).toParcel(paramFieldModel$$1.defaultValue, parcel$$2);
            parcel$$2 .writeInt(paramFieldModel$$1.ordinal);
            parcel$$2 .writeInt((paramFieldModel$$1.visible?1 : 0));
            parcel$$2 .writeInt((paramFieldModel$$1.multiEntry?1 : 0));
            parcel$$2 .writeInt(paramFieldModel$$1.maxEntries);
            parcel$$2 .writeString(paramFieldModel$$1.searchParamName);
            Visualization$$Parcelable.write(paramFieldModel$$1.visualization, parcel$$2, flags, identityMap$$0);
            if (paramFieldModel$$1.groupedFields == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(paramFieldModel$$1.groupedFields.size());
                for (ParamFieldModel _item$$12 : paramFieldModel$$1.groupedFields) {
                    // Each grouped field is written recursively; one already written earlier in
                    // this parcel, such as an ancestor, becomes just its key.
                    ParamFieldModel$$Parcelable.write(_item$$12, parcel$$2, flags, identityMap$$0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public ParamFieldModel getParcel() {
        return paramFieldModel$$0;
    }

    public static ParamFieldModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        ParamFieldModel paramFieldModel$$3;
        int identity = parcel$$3 .readInt();
        // A key already in the collection means the object was written earlier, so the existing
        // instance is reused instead of reading fields.
        if (identityMap$$1 .containsKey(identity)) {
            // A key that is reserved but not yet filled with an instance is treated as an instance
            // loop and stops decoding.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            paramFieldModel$$3 = ((ParamFieldModel) identityMap$$1 .get(identity));
        } else {
            // The new instance is stored under a reserved slot before any field is read, so a
            // nested read that meets this object's key gets this same instance back.
            int i = identityMap$$1 .reserve();
            paramFieldModel$$3 = new ParamFieldModel();
            identityMap$$1 .put(i, paramFieldModel$$3);
            paramFieldModel$$3.id = parcel$$3 .readString();
            paramFieldModel$$3.name = parcel$$3 .readString();
            paramFieldModel$$3.title = parcel$$3 .readString();
            paramFieldModel$$3.type = parcel$$3 .readString();
            paramFieldModel$$3.input = Input$$Parcelable.read(parcel$$3, identityMap$$1);
            // Values are consumed in write's order: four strings, the input, two flags, the list
            // id and list, the encryption names, the dependent ids, the default value, then the
            // rest.
            paramFieldModel$$3.mandatory = (parcel$$3 .readInt() == 1);
            paramFieldModel$$3.listMultiselect = (parcel$$3 .readInt() == 1);
            paramFieldModel$$3.listId = parcel$$3 .readString();
            paramFieldModel$$3.paramList = ParamList$$Parcelable.read(parcel$$3, identityMap$$1);
            paramFieldModel$$3.encryptionTable = parcel$$3 .readString();
            paramFieldModel$$3.encryptionField = parcel$$3 .readString();
            int _size$$11 = parcel$$3 .readInt();
            ArrayList<String> _collection$$11;
            // A negative size is the null marker from write, so the list comes back null rather
            // than empty.
            if (_size$$11 < 0) {
                _collection$$11 = null;
            } else {
                _collection$$11 = new ArrayList<String>(_size$$11);
                for (int _i$$11 = 0; _i$$11 < _size$$11; _i$$11 ++) {
                    _collection$$11 .add(parcel$$3 .readString());
                }
            }
            paramFieldModel$$3.dependentFields = _collection$$11;
            paramFieldModel$$3.defaultValue = (new JsonParcelConverter()).fromParcel(parcel$$3);
            paramFieldModel$$3.ordinal = parcel$$3 .readInt();
            paramFieldModel$$3.visible = (parcel$$3 .readInt() == 1);
            paramFieldModel$$3.multiEntry = (parcel$$3 .readInt() == 1);
            paramFieldModel$$3.maxEntries = parcel$$3 .readInt();
            paramFieldModel$$3.searchParamName = parcel$$3 .readString();
            paramFieldModel$$3.visualization = Visualization$$Parcelable.read(parcel$$3, identityMap$$1);
            int _size$$12 = parcel$$3 .readInt();
            ArrayList<ParamFieldModel> _collection$$12;
            if (_size$$12 < 0) {
                _collection$$12 = null;
            } else {
                _collection$$12 = new ArrayList<ParamFieldModel>(_size$$12);
                for (int _i$$12 = 0; _i$$12 < _size$$12; _i$$12 ++) {
                    // Each grouped field is read recursively with the shared collection, so
                    // back-references resolve to built instances.
                    _collection$$12 .add(ParamFieldModel$$Parcelable.read(parcel$$3, identityMap$$1));
                }
            }
            paramFieldModel$$3.groupedFields = _collection$$12;
            // The instance is also filed under the key read from the parcel, which later
            // references to it carry.
            identityMap$$1 .put(identity, paramFieldModel$$3);
        }
        return paramFieldModel$$3;
    }

}
