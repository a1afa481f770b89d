/*
 * Writes a LinkActionModel into an Android Parcel and reads it back, tracking each instance in
 * Parceler's IdentityCollection so a repeat within one pass is sent only as its number. The link
 * is handed to Link$$Parcelable's static write and read with the same identity map, so both
 * wrappers record instances in one shared map. After the link come the offline-script count and
 * items, the offline flag as 1 or 0, and the type's enum name. This is the same tail the
 * BaseActionModel wrapper writes.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.general.Link$$Parcelable;
import java.util.ArrayList;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of LinkActionModel. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class LinkActionModel$$Parcelable
    implements Parcelable, ParcelWrapper<LinkActionModel>
{

    /**
     * Held by reference, so the fields are read at write time rather than when the wrapper is
     * built.
     */
    private LinkActionModel linkActionModel$$0;

    public static final Parcelable.Creator<LinkActionModel$$Parcelable> CREATOR = new Parcelable.Creator<LinkActionModel$$Parcelable>() {


        @Override
        public LinkActionModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each top-level read gets a fresh identity map, so identities only resolve within one
            // parcel.
            return new LinkActionModel$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public LinkActionModel$$Parcelable[] newArray(int size) {
            return new LinkActionModel$$Parcelable[size] ;
        }

    } ;

    public LinkActionModel$$Parcelable(LinkActionModel linkActionModel$$2) {
        linkActionModel$$0 = linkActionModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(linkActionModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A known instance writes only its key. A new one gets its key from put, and that key is
     * written before any field.
     */
    public static void write(LinkActionModel linkActionModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(linkActionModel$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(linkActionModel$$1));
            // The link goes first and must be read first. Passing identityMap$$0 on keeps the
            // link's bookkeeping in the same map as this model's.
            Link$$Parcelable.write(linkActionModel$$1.link, parcel$$2, flags, identityMap$$0);
            // The -1 marks a null list, so null and empty stay distinct: an empty list writes 0,
            // and two scripts write 2 followed by both items.
            if (linkActionModel$$1.offlineScripts == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(linkActionModel$$1.offlineScripts.size());
                for (OfflineScript _item$$1 : linkActionModel$$1.offlineScripts) {
                    parcel$$2 .writeParcelable(_item$$1, flags);
                }
            }
            parcel$$2 .writeInt((linkActionModel$$1.isAvailableOffline?1 : 0));
            // A null type writes a null string, which read turns back into null without calling
            // Enum.valueOf.
            parcel$$2 .writeString((linkActionModel$$1.type != null?linkActionModel$$1.type.name() : null));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LinkActionModel getParcel() {
        return linkActionModel$$0;
    }

    public static LinkActionModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        LinkActionModel linkActionModel$$3;
        int identity = parcel$$3 .readInt();
        // A repeated identity returns the earlier instance. A still-reserved identity is the loop
        // the exception reports.
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            linkActionModel$$3 = ((LinkActionModel) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            linkActionModel$$3 = new LinkActionModel();
            // Registered under a reserved key before the link is read, and under the parcel's
            // identity once every field is set.
            identityMap$$1 .put(i, linkActionModel$$3);
            linkActionModel$$3.link = Link$$Parcelable.read(parcel$$3, identityMap$$1);
            int _size$$1 = parcel$$3 .readInt();
            ArrayList<OfflineScript> _collection$$1;
            // A negative count can only be the -1 from write, and it restores null. A count of 0
            // gives an empty list.
            if (_size$$1 < 0) {
                _collection$$1 = null;
            } else {
                _collection$$1 = new ArrayList<OfflineScript>(_size$$1);
                for (int _i$$1 = 0; _i$$1 < _size$$1; _i$$1 ++) {
                    _collection$$1 .add(((OfflineScript) parcel$$3 .readParcelable(LinkActionModel$$Parcelable.class.getClassLoader())));
                }
            }
            linkActionModel$$3.offlineScripts = _collection$$1;
            // Only 1 is true, matching write's 1 or 0.
            linkActionModel$$3.isAvailableOffline = (parcel$$3 .readInt() == 1);
            ActionType _heap$$3 = null;
            String _name$$3 = parcel$$3 .readString();
            if (_name$$3 != null) {
                _heap$$3 = Enum.valueOf(ActionType.class, _name$$3);
            }
            linkActionModel$$3.type = _heap$$3;
            identityMap$$1 .put(identity, linkActionModel$$3);
        }
        return linkActionModel$$3;
    }

}
