/*
 * Writes a Link to an Android Parcel as an identity key, the url as a nested Parcelable and then
 * the label, and reads them back in the same order. CREATOR and writeToParcel each open a fresh
 * IdentityCollection, so a Link repeated in one pass is written once and later referred to by key.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of Link. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class Link$$Parcelable
    implements Parcelable, ParcelWrapper<Link>
{

    private Link link$$0;

    public static final Parcelable.Creator<Link$$Parcelable> CREATOR = new Parcelable.Creator<Link$$Parcelable>() {


        @Override
        public Link$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Link$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public Link$$Parcelable[] newArray(int size) {
            return new Link$$Parcelable[size] ;
        }

    } ;

    public Link$$Parcelable(Link link$$2) {
        link$$0 = link$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(link$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Link link$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(link$$1);
        // A key other than -1 marks a Link already written in this pass, so only the int goes out
        // and its url and label are not repeated.
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(link$$1));
            // The url goes in through writeParcelable, which records its class so readParcelable
            // can find the matching CREATOR; a null url comes back as null.
            parcel$$2 .writeParcelable(link$$1.url, flags);
            parcel$$2 .writeString(link$$1.label);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Link getParcel() {
        return link$$0;
    }

    public static Link read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Link link$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            link$$3 = ((Link) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            link$$3 = new Link();
            identityMap$$1 .put(i, link$$3);
            // The class loader of this class is passed so that readParcelable can resolve
            // UrlModel's CREATOR, and the result is cast back to UrlModel.
            link$$3.url = ((UrlModel) parcel$$3 .readParcelable(Link$$Parcelable.class.getClassLoader()));
            link$$3.label = parcel$$3 .readString();
            identityMap$$1 .put(identity, link$$3);
        }
        return link$$3;
    }

}
