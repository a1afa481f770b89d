/*
 * Converts an EmailActionModel to and from an Android Parcel, using Parceler's IdentityCollection
 * so that a model met twice in one pass is written once and afterwards only by its identity
 * number. The static write and read must visit fields in the same order: identity, the nested
 * Email, the offline script count and items, the offline flag, then the action type name. CREATOR
 * and writeToParcel each start a fresh identity map for one top-level operation and pass it down
 * to Email$$Parcelable, so nested objects share one numbering.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.general.Email$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EmailActionModel$$Parcelable
    implements Parcelable, ParcelWrapper<EmailActionModel>
{

    private EmailActionModel emailActionModel$$0;

    public static final Parcelable.Creator<EmailActionModel$$Parcelable> CREATOR = new Parcelable.Creator<EmailActionModel$$Parcelable>() {


        @Override
        public EmailActionModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each parcel read starts with an empty identity map, so identities only resolve
            // within this one parcel.
            return new EmailActionModel$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public EmailActionModel$$Parcelable[] newArray(int size) {
            return new EmailActionModel$$Parcelable[size] ;
        }

    } ;

    public EmailActionModel$$Parcelable(EmailActionModel emailActionModel$$2) {
        emailActionModel$$0 = emailActionModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(emailActionModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(EmailActionModel emailActionModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for a model not yet written in this pass; a model already written gets
        // only its earlier key, and none of its fields are repeated.
        int identity = identityMap$$0 .getKey(emailActionModel$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(emailActionModel$$1));
            Email$$Parcelable.write(emailActionModel$$1.email, parcel$$2, flags, identityMap$$0);
            // A null list is written as count -1 so read gives back null; an empty list writes 0
            // and comes back as an empty ArrayList.
            if (emailActionModel$$1.offlineScripts == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(emailActionModel$$1 .offlineScripts.size());
                for (OfflineScript offlineScript$$0 : emailActionModel$$1 .offlineScripts) {
                    parcel$$2 .writeParcelable(offlineScript$$0, flags);
                }
            }
            // Stored as 1 or 0; read treats only 1 as true.
            parcel$$2 .writeInt((emailActionModel$$1.isAvailableOffline?1 : 0));
            // The enum goes in by constant name, e.g. TEMPLATE, and read restores it with
            // Enum.valueOf, which throws IllegalArgumentException for a name ActionType lacks.
            parcel$$2 .writeString((emailActionModel$$1.type != null?emailActionModel$$1.type.name() : null));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EmailActionModel getParcel() {
        return emailActionModel$$0;
    }

    public static EmailActionModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        EmailActionModel emailActionModel$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            // A key that is known but still reserved belongs to an object whose fields are still
            // being read, so the loop cannot be resolved and reading stops.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            emailActionModel$$3 = ((EmailActionModel) identityMap$$1 .get(identity));
        } else {
            // The empty instance is registered before its fields are read, so nested values that
            // point back to it find it in the map.
            int i = identityMap$$1 .reserve();
            emailActionModel$$3 = new EmailActionModel();
            identityMap$$1 .put(i, emailActionModel$$3);
            emailActionModel$$3.email = Email$$Parcelable.read(parcel$$3, identityMap$$1);
            int _size$$0 = parcel$$3 .readInt();
            ArrayList<OfflineScript> _collection$$0;
            if (_size$$0 < 0) {
                _collection$$0 = null;
            } else {
                _collection$$0 = new ArrayList<OfflineScript>(_size$$0);
                for (int _i$$0 = 0; _i$$0 < _size$$0; _i$$0 ++) {
                    // Each script's Parcelable class is looked up through this wrapper's class
                    // loader.
                    _collection$$0 .add(((OfflineScript) parcel$$3 .readParcelable((EmailActionModel$$Parcelable.class.getClassLoader()))));
                }
            }
            emailActionModel$$3.offlineScripts = _collection$$0;
            emailActionModel$$3.isAvailableOffline = (parcel$$3 .readInt() == 1);
            ActionType _heap = null;
            String heap_type_name = parcel$$3 .readString();
            if (heap_type_name != null) {
                _heap = Enum.valueOf(ActionType.class, heap_type_name);
            }
            emailActionModel$$3.type = _heap;
            identityMap$$1 .put(identity, emailActionModel$$3);
        }
        return emailActionModel$$3;
    }

}
