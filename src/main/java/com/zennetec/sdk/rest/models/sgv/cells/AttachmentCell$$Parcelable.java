/*
 * Turns an AttachmentCell into Parcel values and back. After the identity int, write sends the
 * attachment list. The edit, remove and action models and the style follow, each through its own
 * wrapper's static write with the same IdentityCollection, and then the inherited flags and
 * strings. Sharing the collection means an object reached twice inside one cell, such as an
 * attachment listed twice, is written once and read back as one object.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.general.Attachment$$Parcelable;
import com.zennetec.sdk.rest.models.general.Edit$$Parcelable;
import com.zennetec.sdk.rest.models.general.Remove$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of AttachmentCell. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class AttachmentCell$$Parcelable
    implements Parcelable, ParcelWrapper<AttachmentCell>
{

    private AttachmentCell attachmentCell$$0;

    public static final Parcelable.Creator<AttachmentCell$$Parcelable> CREATOR = new Parcelable.Creator<AttachmentCell$$Parcelable>() {


        @Override
        public AttachmentCell$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new AttachmentCell$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public AttachmentCell$$Parcelable[] newArray(int size) {
            return new AttachmentCell$$Parcelable[size] ;
        }

    } ;

    public AttachmentCell$$Parcelable(AttachmentCell attachmentCell$$2) {
        attachmentCell$$0 = attachmentCell$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(attachmentCell$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(AttachmentCell attachmentCell$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(attachmentCell$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(attachmentCell$$1));
            // A null list is written as size -1 so that read can give back null rather than an
            // empty list; an empty list writes 0 and reads back as an empty ArrayList.
            if (attachmentCell$$1.attachments == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(attachmentCell$$1.attachments .size());
                for (Attachment attachments$$0 : attachmentCell$$1.attachments) {
                    // Each attachment goes through the shared collection, so the same Attachment
                    // twice in the list becomes one identity.
                    Attachment$$Parcelable.write(attachments$$0, parcel$$2, flags, identityMap$$0);
                }
            }
            Edit$$Parcelable.write(attachmentCell$$1.edit, parcel$$2, flags, identityMap$$0);
            Remove$$Parcelable.write(attachmentCell$$1.remove, parcel$$2, flags, identityMap$$0);
            // Booleans go as 1 or 0, and read takes only 1 as true.
            parcel$$2 .writeInt((attachmentCell$$1.isModifiedOffline?1 : 0));
            ActionModel$$Parcelable.write(attachmentCell$$1.action, parcel$$2, flags, identityMap$$0);
            Cell$Style$$Parcelable.write(attachmentCell$$1.style, parcel$$2, flags, identityMap$$0);
            parcel$$2 .writeString(attachmentCell$$1.id);
            parcel$$2 .writeString(attachmentCell$$1.type);
            parcel$$2 .writeString(attachmentCell$$1.title);
            parcel$$2 .writeInt((attachmentCell$$1.isHidden?1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AttachmentCell getParcel() {
        return attachmentCell$$0;
    }

    public static AttachmentCell read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        AttachmentCell attachmentCell$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            // Known but still reserved means the cell is mid-read, and there is no finished
            // instance to share.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            attachmentCell$$3 = ((AttachmentCell) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            // The cell is registered under a reserved key before any field is read.
            attachmentCell$$3 = new AttachmentCell();
            identityMap$$1 .put(i, attachmentCell$$3);
            int _size$$0 = parcel$$3 .readInt();
            // Any negative size, not only -1, restores a null list.
            if (_size$$0 < 0) {
                attachmentCell$$3.attachments = null;
            } else {
                // The capacity is the written size; for a size of 3 the loop reads three
                // attachments in the order they were written.
                java.util.ArrayList<Attachment> _collection$$0 = new java.util.ArrayList<Attachment>(_size$$0);
                for (int _i$$0 = 0; _i$$0 < _size$$0; _i$$0++) {
                    _collection$$0 .add(Attachment$$Parcelable.read(parcel$$3, identityMap$$1));
                }
                attachmentCell$$3.attachments = _collection$$0;
            }
            // Each nested read pulls its own identity int first, so these calls must stay in the
            // same order as the writes above.
            attachmentCell$$3.edit = Edit$$Parcelable.read(parcel$$3, identityMap$$1);
            attachmentCell$$3.remove = Remove$$Parcelable.read(parcel$$3, identityMap$$1);
            attachmentCell$$3.isModifiedOffline = (parcel$$3 .readInt() == 1);
            attachmentCell$$3.action = ActionModel$$Parcelable.read(parcel$$3, identityMap$$1);
            attachmentCell$$3.style = Cell$Style$$Parcelable.read(parcel$$3, identityMap$$1);
            attachmentCell$$3.id = parcel$$3 .readString();
            attachmentCell$$3.type = parcel$$3 .readString();
            attachmentCell$$3.title = parcel$$3 .readString();
            attachmentCell$$3.isHidden = (parcel$$3 .readInt() == 1);
            // The cell is also stored under the identity from the parcel, so later repeats of that
            // identity return this cell.
            identityMap$$1 .put(identity, attachmentCell$$3);
        }
        return attachmentCell$$3;
    }

}
