/*
 * Turns a UserClientModel into Android parcel data and back by writing its fields in a fixed
 * sequence: identity key, id, tab bar, user, system properties, the action, document and theme
 * metadata lists, then the scripts library. The tab bar and user go through their own wrappers'
 * static write and read with the same IdentityCollection, so an object reached twice in one parcel
 * is written once and rebuilt as one instance. Nullable collections carry a leading int, -1 for
 * null, so null and empty come back apart.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.general.UserModel$$Parcelable;
import com.zennetec.sdk.rest.models.theme.ThemeModel;
import java.util.ArrayList;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of UserClientModel. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class UserClientModel$$Parcelable
    implements Parcelable, ParcelWrapper<UserClientModel>
{

    private UserClientModel userClientModel$$0;

    public static final Parcelable.Creator<UserClientModel$$Parcelable> CREATOR = new Parcelable.Creator<UserClientModel$$Parcelable>() {


        @Override
        public UserClientModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            // A fresh identity map per top-level read keeps keys from different parcels apart.
            return new UserClientModel$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public UserClientModel$$Parcelable[] newArray(int size) {
            return new UserClientModel$$Parcelable[size] ;
        }

    } ;

    public UserClientModel$$Parcelable(UserClientModel userClientModel$$2) {
        userClientModel$$0 = userClientModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(userClientModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(UserClientModel userClientModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // A model already written in this stream is sent as its key alone; the reader maps that
        // key back to the same instance.
        int identity = identityMap$$0 .getKey(userClientModel$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(userClientModel$$1));
            parcel$$2 .writeString(userClientModel$$1.id);
            // The order here must match read exactly; a field added to UserClientModel needs a
            // write and a read at the same position.
            TabBarModel$$Parcelable.write(userClientModel$$1.tabBarModel, parcel$$2, flags, identityMap$$0);
            UserModel$$Parcelable.write(userClientModel$$1.user, parcel$$2, flags, identityMap$$0);
            // The int only marks presence: -1 for null and 1 for a map; read treats any value of 0
            // or more as present.
            if (userClientModel$$1.systemProperties == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                // writeMap tags each key and value with its type, so the entries must be kinds a
                // Parcel can write.
                parcel$$2 .writeMap(userClientModel$$1.systemProperties);
            }
            if (userClientModel$$1.actionsMetadata == null) {
                parcel$$2 .writeInt(-1);
            } else {
                // A list is sent as its size and then each element, for example three themes as 3
                // followed by three parcelables. A null list is -1 alone, so an empty list, sent
                // as 0, is kept apart from null.
                parcel$$2 .writeInt(userClientModel$$1.actionsMetadata.size());
                for (ActionMetadataModel _item$$4 : userClientModel$$1.actionsMetadata) {
                    parcel$$2 .writeParcelable(_item$$4, flags);
                }
            }
            if (userClientModel$$1.documentsMetadata == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(userClientModel$$1.documentsMetadata.size());
                for (DocumentMetadata _item$$5 : userClientModel$$1.documentsMetadata) {
                    parcel$$2 .writeParcelable(_item$$5, flags);
                }
            }
            if (userClientModel$$1.themeModelList == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(userClientModel$$1.themeModelList.size());
                for (ThemeModel _item$$6 : userClientModel$$1.themeModelList) {
                    parcel$$2 .writeParcelable(_item$$6, flags);
                }
            }
            // writeParcelable records the class name before the contents, so a null library
            // round-trips as null.
            parcel$$2 .writeParcelable(userClientModel$$1.scriptsLibrary, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserClientModel getParcel() {
        return userClientModel$$0;
    }

    public static UserClientModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        UserClientModel userClientModel$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            userClientModel$$3 = ((UserClientModel) identityMap$$1 .get(identity));
        } else {
            // The new model is placed in a reserved slot before its fields are read, and it is
            // stored under the written key only once all fields are read.
            int i = identityMap$$1 .reserve();
            userClientModel$$3 = new UserClientModel();
            identityMap$$1 .put(i, userClientModel$$3);
            userClientModel$$3.id = parcel$$3 .readString();
            userClientModel$$3.tabBarModel = TabBarModel$$Parcelable.read(parcel$$3, identityMap$$1);
            userClientModel$$3.user = UserModel$$Parcelable.read(parcel$$3, identityMap$$1);
            ServerProperties _map$$3 = null;
            // ServerProperties is filled by readMap, so entries come back with the types writeMap
            // tagged them with; a negative marker leaves the field null.
            if (parcel$$3 .readInt() >= 0) {
                _map$$3 = new ServerProperties();
                parcel$$3 .readMap(_map$$3, UserClientModel$$Parcelable.class.getClassLoader());
            }
            userClientModel$$3.systemProperties = _map$$3;
            int _size$$4 = parcel$$3 .readInt();
            ArrayList<ActionMetadataModel> _collection$$4;
            // A negative size restores null; otherwise the list is sized up front and filled with
            // exactly that many parcelables.
            if (_size$$4 < 0) {
                _collection$$4 = null;
            } else {
                _collection$$4 = new ArrayList<ActionMetadataModel>(_size$$4);
                for (int _i$$4 = 0; _i$$4 < _size$$4; _i$$4 ++) {
                    _collection$$4 .add(((ActionMetadataModel) parcel$$3 .readParcelable(UserClientModel$$Parcelable.class.getClassLoader())));
                }
            }
            userClientModel$$3.actionsMetadata = _collection$$4;
            int _size$$5 = parcel$$3 .readInt();
            ArrayList<DocumentMetadata> _collection$$5;
            if (_size$$5 < 0) {
                _collection$$5 = null;
            } else {
                _collection$$5 = new ArrayList<DocumentMetadata>(_size$$5);
                for (int _i$$5 = 0; _i$$5 < _size$$5; _i$$5 ++) {
                    _collection$$5 .add(((DocumentMetadata) parcel$$3 .readParcelable(UserClientModel$$Parcelable.class.getClassLoader())));
                }
            }
            userClientModel$$3.documentsMetadata = _collection$$5;
            int _size$$6 = parcel$$3 .readInt();
            ArrayList<ThemeModel> _collection$$6;
            if (_size$$6 < 0) {
                _collection$$6 = null;
            } else {
                _collection$$6 = new ArrayList<ThemeModel>(_size$$6);
                for (int _i$$6 = 0; _i$$6 < _size$$6; _i$$6 ++) {
                    _collection$$6 .add(((ThemeModel) parcel$$3 .readParcelable(UserClientModel$$Parcelable.class.getClassLoader())));
                }
            }
            userClientModel$$3.themeModelList = _collection$$6;
            userClientModel$$3.scriptsLibrary = ((ScriptsLibrary) parcel$$3 .readParcelable(UserClientModel$$Parcelable.class.getClassLoader()));
            identityMap$$1 .put(identity, userClientModel$$3);
        }
        return userClientModel$$3;
    }

}
