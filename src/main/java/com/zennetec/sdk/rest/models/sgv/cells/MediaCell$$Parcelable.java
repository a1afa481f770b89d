/*
 * Wraps a MediaCell so it can travel in an Android Parcel. write gives each instance an identity
 * in an IdentityCollection shared by the whole pass, and an instance met again is written as only
 * that identity, so shared references come back as one object. read reverses this field by field
 * and registers the new instance before reading nested values. The transient client fields,
 * playCount and the fulfilled flag, are not written, so an unparcelled cell has them at 0 and
 * false.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.Parcels;

/**
 * Parcel form of MediaCell. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class MediaCell$$Parcelable
    implements Parcelable, ParcelWrapper<MediaCell>
{

    private MediaCell mediaCell$$0;

    /**
     * Android finds this static field by name to rebuild the wrapper; each top-level read starts
     * with a fresh identity map.
     */
    public static final Parcelable.Creator<MediaCell$$Parcelable> CREATOR = new Parcelable.Creator<MediaCell$$Parcelable>() {


        @Override
        public MediaCell$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new MediaCell$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public MediaCell$$Parcelable[] newArray(int size) {
            return new MediaCell$$Parcelable[size] ;
        }

    } ;

    public MediaCell$$Parcelable(MediaCell mediaCell$$2) {
        mediaCell$$0 = mediaCell$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(mediaCell$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(MediaCell mediaCell$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance not yet written in this pass.
        int identity = identityMap$$0 .getKey(mediaCell$$1);
        if (identity != (-1)) {
            // Back-reference: only the identity int is written, and read resolves it from its own
            // map.
            parcel$$2 .writeInt(identity);
        } else {
            // The new identity is written before any field, because read needs it first to decide
            // between a back-reference and a full object.
            parcel$$2 .writeInt(identityMap$$0 .put(mediaCell$$1));
            // media goes through its own class's wrapper, read back at the same point with unwrap.
            parcel$$2 .writeParcelable(Parcels.wrap(mediaCell$$1.media), flags);
            // Booleans travel as ints; read treats only 1 as true.
            parcel$$2 .writeInt((mediaCell$$1.isModifiedOffline?1 : 0));
            // action and style share this pass's identity map, so an object they reference more
            // than once is written in full only once.
            ActionModel$$Parcelable.write(mediaCell$$1.action, parcel$$2, flags, identityMap$$0);
            Cell$Style$$Parcelable.write(mediaCell$$1.style, parcel$$2, flags, identityMap$$0);
            parcel$$2 .writeString(mediaCell$$1.id);
            parcel$$2 .writeString(mediaCell$$1.type);
            parcel$$2 .writeString(mediaCell$$1.title);
            parcel$$2 .writeInt((mediaCell$$1.isHidden?1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MediaCell getParcel() {
        return mediaCell$$0;
    }

    public static MediaCell read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        MediaCell mediaCell$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            mediaCell$$3 = ((MediaCell) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            // The instance is created and registered before its fields are read, so a nested value
            // that refers back to this cell resolves to this same object.
            mediaCell$$3 = new MediaCell();
            identityMap$$1 .put(i, mediaCell$$3);
            mediaCell$$3.media = Parcels.unwrap(parcel$$3 .readParcelable(MediaCell$$Parcelable.class.getClassLoader()));
            // Reads must follow the write order exactly: media, isModifiedOffline, action, style,
            // id, type, title, isHidden; any change to one side must be made on the other.
            mediaCell$$3.isModifiedOffline = (parcel$$3 .readInt() == 1);
            mediaCell$$3.action = ActionModel$$Parcelable.read(parcel$$3, identityMap$$1);
            mediaCell$$3.style = Cell$Style$$Parcelable.read(parcel$$3, identityMap$$1);
            mediaCell$$3.id = parcel$$3 .readString();
            mediaCell$$3.type = parcel$$3 .readString();
            mediaCell$$3.title = parcel$$3 .readString();
            mediaCell$$3.isHidden = (parcel$$3 .readInt() == 1);
            // Registers the cell under the identity from the parcel, so later back-references in
            // the same read return it.
            identityMap$$1 .put(identity, mediaCell$$3);
        }
        return mediaCell$$3;
    }

}
