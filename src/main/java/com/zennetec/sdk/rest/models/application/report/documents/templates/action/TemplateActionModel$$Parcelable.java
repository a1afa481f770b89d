/*
 * Converts a TemplateActionModel to and from an Android Parcel, using Parceler's
 * IdentityCollection so each model in a pass is written in full once and then by number. write and
 * read share this order: identity, FullDocumentNetworkModel as a standard Parcelable, nested
 * TemplateModel, masterItemId string, offline script count and scripts, offline flag, action type
 * name. The TemplateModel receives the same identity map, while the network model and scripts are
 * handled by Android's Parcelable mechanism. Each top-level write and CREATOR read starts a new
 * map.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TemplateActionModel$$Parcelable
    implements Parcelable, ParcelWrapper<TemplateActionModel>
{

    private TemplateActionModel templateActionModel$$0;

    public static final Parcelable.Creator<TemplateActionModel$$Parcelable> CREATOR = new Parcelable.Creator<TemplateActionModel$$Parcelable>() {


        @Override
        public TemplateActionModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Starts a fresh identity map so this parcel's keys stand alone.
            return new TemplateActionModel$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public TemplateActionModel$$Parcelable[] newArray(int size) {
            return new TemplateActionModel$$Parcelable[size] ;
        }

    } ;

    public TemplateActionModel$$Parcelable(TemplateActionModel templateActionModel$$2) {
        templateActionModel$$0 = templateActionModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(templateActionModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(TemplateActionModel templateActionModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // When getKey returns a real key the model was already written, so only that key is
        // written.
        int identity = identityMap$$0 .getKey(templateActionModel$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(templateActionModel$$1));
            // May be null; writeParcelable records the class name so readParcelable can rebuild
            // the right type or null.
            parcel$$2 .writeParcelable(templateActionModel$$1.fullDocumentNetworkModel, flags);
            // The template shares this pass's identity map, so a template met twice is written
            // once.
            TemplateModel$$Parcelable.write(templateActionModel$$1.templateModel, parcel$$2, flags, identityMap$$0);
            // A null masterItemId survives, since writeString and readString both carry null.
            parcel$$2 .writeString(templateActionModel$$1.masterItemId);
            // -1 stands for a null list and 0 for an empty one; read tells the two apart.
            if (templateActionModel$$1.offlineScripts == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(templateActionModel$$1 .offlineScripts.size());
                for (OfflineScript offlineScript$$0 : templateActionModel$$1 .offlineScripts) {
                    parcel$$2 .writeParcelable(offlineScript$$0, flags);
                }
            }
            // Written as 1 or 0; read gives true only for 1.
            parcel$$2 .writeInt((templateActionModel$$1.isAvailableOffline?1 : 0));
            // The type goes in by constant name, e.g. TEMPLATE, or as null when unset.
            parcel$$2 .writeString((templateActionModel$$1.type != null?templateActionModel$$1.type.name() : null));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TemplateActionModel getParcel() {
        return templateActionModel$$0;
    }

    public static TemplateActionModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        TemplateActionModel templateActionModel$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                // A reserved key means this object's read has not finished, so the loop cannot be
                // resolved and ParcelerRuntimeException is thrown.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            templateActionModel$$3 = ((TemplateActionModel) identityMap$$1 .get(identity));
        } else {
            // The no-arg constructor sets type to TEMPLATE, but the type read further down
            // replaces it, even with null.
            int i = identityMap$$1 .reserve();
            templateActionModel$$3 = new TemplateActionModel();
            // Registered before its fields are read so nested values that refer back to it get
            // this instance.
            identityMap$$1 .put(i, templateActionModel$$3);
            templateActionModel$$3.fullDocumentNetworkModel = ((FullDocumentNetworkModel) parcel$$3 .readParcelable((TemplateActionModel$$Parcelable.class.getClassLoader())));
            templateActionModel$$3.templateModel = TemplateModel$$Parcelable.read(parcel$$3, identityMap$$1);
            templateActionModel$$3.masterItemId = parcel$$3 .readString();
            int _size$$0 = parcel$$3 .readInt();
            ArrayList<OfflineScript> _collection$$0;
            if (_size$$0 < 0) {
                _collection$$0 = null;
            } else {
                _collection$$0 = new ArrayList<OfflineScript>(_size$$0);
                for (int _i$$0 = 0; _i$$0 < _size$$0; _i$$0 ++) {
                    _collection$$0 .add(((OfflineScript) parcel$$3 .readParcelable((TemplateActionModel$$Parcelable.class.getClassLoader()))));
                }
            }
            templateActionModel$$3.offlineScripts = _collection$$0;
            templateActionModel$$3.isAvailableOffline = (parcel$$3 .readInt() == 1);
            ActionType _heap = null;
            String heap_type_name = parcel$$3 .readString();
            if (heap_type_name != null) {
                _heap = Enum.valueOf(ActionType.class, heap_type_name);
            }
            templateActionModel$$3.type = _heap;
            // Records the finished model under the parcel's identity for later back-references.
            identityMap$$1 .put(identity, templateActionModel$$3);
        }
        return templateActionModel$$3;
    }

}
