/*
 * Flattens an AttachmentActionModel into an Android Parcel and rebuilds it. Parceler's
 * IdentityCollection numbers each instance, so an instance already written is sent again only as
 * its number. writeToParcel and CREATOR.createFromParcel each start a fresh identity map and then
 * hand off to the static write and read, which other wrappers can also call with a shared map. The
 * record is the identity, actionId, an attachment marker with the upload URL, the offline-script
 * count with its items, the offline flag as 1 or 0, and the type's enum name. The three inherited
 * fields are written here directly, not through the BaseActionModel wrapper.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.general.UrlModel;
import java.util.ArrayList;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of AttachmentActionModel, its Attachment's upload URL written in place. A Parcel carries no field
 * names, so read must consume values in exactly the order write produces them.
 */
public class AttachmentActionModel$$Parcelable
    implements Parcelable, ParcelWrapper<AttachmentActionModel>
{

    /**
     * The wrapped model is held by reference, so write reads its fields when writeToParcel runs,
     * not when the wrapper is built.
     */
    private AttachmentActionModel attachmentActionModel$$0;

    public static final Parcelable.Creator<AttachmentActionModel$$Parcelable> CREATOR = new Parcelable.Creator<AttachmentActionModel$$Parcelable>() {


        @Override
        public AttachmentActionModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each top-level unparcel gets its own identity map, so identity numbers only match up
            // within one parcel.
            return new AttachmentActionModel$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public AttachmentActionModel$$Parcelable[] newArray(int size) {
            return new AttachmentActionModel$$Parcelable[size] ;
        }

    } ;

    public AttachmentActionModel$$Parcelable(AttachmentActionModel attachmentActionModel$$2) {
        attachmentActionModel$$0 = attachmentActionModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(attachmentActionModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An instance already in identityMap$$0 costs one int, its key. Otherwise put assigns a new
     * key, which is written before the fields so read can register the instance under it before
     * decoding anything else.
     */
    public static void write(AttachmentActionModel attachmentActionModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(attachmentActionModel$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(attachmentActionModel$$1));
            parcel$$2 .writeString(attachmentActionModel$$1.actionId);
            // Only uploadUrl is kept from Attachment, behind a marker: -1 for a null attachment, 1
            // otherwise. read treats any value but -1 as present and builds a new Attachment
            // holding just that URL.
            if (attachmentActionModel$$1.attachment == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeParcelable(attachmentActionModel$$1.attachment.uploadUrl, flags);
            }
            // The -1 stands for a null list, so read can tell it apart from an empty one. A null
            // list writes -1, an empty list writes 0 and no items, and a list of 2 writes 2
            // followed by two parcelables.
            if (attachmentActionModel$$1.offlineScripts == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(attachmentActionModel$$1.offlineScripts.size());
                for (OfflineScript _item$$1 : attachmentActionModel$$1.offlineScripts) {
                    parcel$$2 .writeParcelable(_item$$1, flags);
                }
            }
            parcel$$2 .writeInt((attachmentActionModel$$1.isAvailableOffline?1 : 0));
            // The enum travels as its constant name, or as a null string when type is null. On
            // read, Enum.valueOf throws IllegalArgumentException for a name that matches no
            // ActionType constant.
            parcel$$2 .writeString((attachmentActionModel$$1.type != null?attachmentActionModel$$1.type.name() : null));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AttachmentActionModel getParcel() {
        return attachmentActionModel$$0;
    }

    public static AttachmentActionModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        AttachmentActionModel attachmentActionModel$$3;
        int identity = parcel$$3 .readInt();
        // A repeated identity returns the same instance, so shared references stay shared. An
        // identity still marked reserved is the instance loop the exception reports, and read
        // stops there.
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            attachmentActionModel$$3 = ((AttachmentActionModel) identityMap$$1 .get(identity));
        } else {
            // The empty model is registered under a reserved key before any field is read. It is
            // registered again under the parcel's identity once all fields are set.
            int i = identityMap$$1 .reserve();
            attachmentActionModel$$3 = new AttachmentActionModel();
            identityMap$$1 .put(i, attachmentActionModel$$3);
            attachmentActionModel$$3.actionId = parcel$$3 .readString();
            if (parcel$$3 .readInt() != -1) {
                attachmentActionModel$$3.attachment = new AttachmentActionModel.Attachment();
                attachmentActionModel$$3.attachment.uploadUrl = ((UrlModel) parcel$$3 .readParcelable(AttachmentActionModel$$Parcelable.class.getClassLoader()));
            }
            int _size$$1 = parcel$$3 .readInt();
            ArrayList<OfflineScript> _collection$$1;
            // A negative count can only be the -1 from write, and it restores a null list. A count
            // of 0 gives an empty list.
            if (_size$$1 < 0) {
                _collection$$1 = null;
            } else {
                _collection$$1 = new ArrayList<OfflineScript>(_size$$1);
                for (int _i$$1 = 0; _i$$1 < _size$$1; _i$$1 ++) {
                    _collection$$1 .add(((OfflineScript) parcel$$3 .readParcelable(AttachmentActionModel$$Parcelable.class.getClassLoader())));
                }
            }
            attachmentActionModel$$3.offlineScripts = _collection$$1;
            // Only 1 reads as true, matching the 1 or 0 that write produces.
            attachmentActionModel$$3.isAvailableOffline = (parcel$$3 .readInt() == 1);
            ActionType _heap$$3 = null;
            String _name$$3 = parcel$$3 .readString();
            if (_name$$3 != null) {
                _heap$$3 = Enum.valueOf(ActionType.class, _name$$3);
            }
            attachmentActionModel$$3.type = _heap$$3;
            identityMap$$1 .put(identity, attachmentActionModel$$3);
        }
        return attachmentActionModel$$3;
    }

}
