/*
 * Turns an Attachment into Android parcel data and back: an identity key, then id, file name,
 * download URL, file size, content type and the edit flag. An Attachment already written in the
 * same stream is sent as its key alone, and read returns the instance already rebuilt for it, so
 * one attachment shared by several owners stays one object.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Attachment. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Attachment$$Parcelable
    implements Parcelable, ParcelWrapper<Attachment>
{

    private Attachment attachment$$0;

    public static final Parcelable.Creator<Attachment$$Parcelable> CREATOR = new Parcelable.Creator<Attachment$$Parcelable>() {


        @Override
        public Attachment$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each top-level read starts a fresh identity map.
            return new Attachment$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Attachment$$Parcelable[] newArray(int size) {
            return new Attachment$$Parcelable[size] ;
        }

    } ;

    public Attachment$$Parcelable(Attachment attachment$$2) {
        attachment$$0 = attachment$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(attachment$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Attachment attachment$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(attachment$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(attachment$$1));
            parcel$$2 .writeString(attachment$$1.id);
            parcel$$2 .writeString(attachment$$1.fileName);
            // The URL model goes in with its class name, so read can rebuild it with this class's
            // loader; null is allowed.
            parcel$$2 .writeParcelable(attachment$$1.downloadUrl, flags);
            // fileSize is a primitive long, so it is written as it is, with no null marker.
            parcel$$2 .writeLong(attachment$$1.fileSize);
            parcel$$2 .writeString(attachment$$1.contentType);
            // The flag goes in as 1 or 0; read treats only 1 as true.
            parcel$$2 .writeInt((attachment$$1.allowEdit?1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Attachment getParcel() {
        return attachment$$0;
    }

    public static Attachment read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Attachment attachment$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            // A reserved key means that attachment is still being read, so a reference to it here
            // cannot be resolved.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            attachment$$3 = ((Attachment) identityMap$$1 .get(identity));
        } else {
            // The empty Attachment sits in a reserved slot while its fields are read in the order
            // write produced them, and it is stored under the key from the stream once complete.
            int i = identityMap$$1 .reserve();
            attachment$$3 = new Attachment();
            identityMap$$1 .put(i, attachment$$3);
            attachment$$3.id = parcel$$3 .readString();
            attachment$$3.fileName = parcel$$3 .readString();
            attachment$$3.downloadUrl = ((UrlModel) parcel$$3 .readParcelable(Attachment$$Parcelable.class.getClassLoader()));
            attachment$$3.fileSize = parcel$$3 .readLong();
            attachment$$3.contentType = parcel$$3 .readString();
            attachment$$3.allowEdit = (parcel$$3 .readInt() == 1);
            identityMap$$1 .put(identity, attachment$$3);
        }
        return attachment$$3;
    }

}
