/*
 * Moves an EmbeddedTemplate through an Android Parcel and keeps shared references with Parceler's
 * IdentityCollection. Each object is written once under an integer key, and later occurrences are
 * written as the key alone. write and read walk the eight fields in one fixed order, each with its
 * own encoding. Strings go directly, the enum goes by name, the template is wrapped by Parcels,
 * and the request context goes through JsonParcelConverter. The redirection uses its own static
 * write and read with the same map, and the document and form segment go as plain Parcelables.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormSegmentItem;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;
import com.zennetec.sdk.utils.JsonParcelConverter;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.Parcels;

/**
 * Parcel form of EmbeddedTemplate. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class EmbeddedTemplate$$Parcelable
    implements Parcelable, ParcelWrapper<EmbeddedTemplate>
{

    private EmbeddedTemplate embeddedTemplate$$0;

    public static final Parcelable.Creator<EmbeddedTemplate$$Parcelable> CREATOR = new Parcelable.Creator<EmbeddedTemplate$$Parcelable>() {


        @Override
        public EmbeddedTemplate$$Parcelable createFromParcel(Parcel parcel$$1) {
            // A new map for each top-level read matches the new map that writeToParcel gives
            // write.
            return new EmbeddedTemplate$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public EmbeddedTemplate$$Parcelable[] newArray(int size) {
            return new EmbeddedTemplate$$Parcelable[size] ;
        }

    } ;

    public EmbeddedTemplate$$Parcelable(EmbeddedTemplate embeddedTemplate$$2) {
        embeddedTemplate$$0 = embeddedTemplate$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(embeddedTemplate$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(EmbeddedTemplate embeddedTemplate$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means this template is seen for the first time. Any other key means it is already in
        // the parcel, and only its key is written.
        int identity = identityMap$$0 .getKey(embeddedTemplate$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            // The template is registered before its fields, so a nested reference back to it
            // writes only its key.
            parcel$$2 .writeInt(identityMap$$0 .put(embeddedTemplate$$1));
            parcel$$2 .writeString(embeddedTemplate$$1.documentId);
            // The enum is written as its constant name, or null when there is no fetch type. read
            // turns the name back into a constant with Enum.valueOf.
            parcel$$2 .writeString((embeddedTemplate$$1.fetchType != null?embeddedTemplate$$1.fetchType.name() : null));
            // Parcels.wrap picks a wrapper by the template's runtime class, so any TemplateModel
            // subtype is carried. The JSON request context is written in the next slot.
            parcel$$2 .writeParcelable(Parcels.wrap(embeddedTemplate$$1.template), flags);
            (new JsonParcelConverter()).toParcel(embeddedTemplate$$1.requestContext, parcel$$2);
            parcel$$2 .writeParcelable(embeddedTemplate$$1.document, flags);
            Redirection$$Parcelable.write(embeddedTemplate$$1.redirection, parcel$$2, flags, identityMap$$0);
            // ordinal is a primitive, so an unset value is written as 0 and never as a null
            // marker.
            parcel$$2 .writeInt(embeddedTemplate$$1.ordinal);
            parcel$$2 .writeParcelable(embeddedTemplate$$1.formSegment, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EmbeddedTemplate getParcel() {
        return embeddedTemplate$$0;
    }

    /**
     * A known key returns the shared instance and reads nothing more, matching write's key-only
     * output.
     */
    public static EmbeddedTemplate read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        EmbeddedTemplate embeddedTemplate$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            // A reserved key has no built object yet, so reading stops here.
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            embeddedTemplate$$3 = ((EmbeddedTemplate) identityMap$$1 .get(identity));
        } else {
            // The empty template fills the reserved slot before any field is read, so nested reads
            // of the same key resolve to it.
            int i = identityMap$$1 .reserve();
            embeddedTemplate$$3 = new EmbeddedTemplate();
            identityMap$$1 .put(i, embeddedTemplate$$3);
            embeddedTemplate$$3.documentId = parcel$$3 .readString();
            EmbeddedTemplate.FetchType _heap$$1 = null;
            String _name$$1 = parcel$$3 .readString();
            if (_name$$1 != null) {
                // Enum.valueOf throws IllegalArgumentException for a name with no matching
                // constant. Renaming a FetchType constant therefore breaks reading names written
                // under the old name.
                _heap$$1 = Enum.valueOf(EmbeddedTemplate.FetchType.class, _name$$1);
            }
            embeddedTemplate$$3.fetchType = _heap$$1;
            embeddedTemplate$$3.template = Parcels.unwrap(parcel$$3 .readParcelable(EmbeddedTemplate$$Parcelable.class.getClassLoader()));
            // This read must stay between the template and the document, in the slot that toParcel
            // wrote.
            embeddedTemplate$$3.requestContext = (new JsonParcelConverter()).fromParcel(parcel$$3);
            // The cast requires the Parcelable read here to be a FullDocumentNetworkModel. A null
            // document is written and read back as null.
            embeddedTemplate$$3.document = ((FullDocumentNetworkModel) parcel$$3 .readParcelable(EmbeddedTemplate$$Parcelable.class.getClassLoader()));
            embeddedTemplate$$3.redirection = Redirection$$Parcelable.read(parcel$$3, identityMap$$1);
            embeddedTemplate$$3.ordinal = parcel$$3 .readInt();
            embeddedTemplate$$3.formSegment = ((FormSegmentItem) parcel$$3 .readParcelable(EmbeddedTemplate$$Parcelable.class.getClassLoader()));
            // Stores the finished template under the key that write gave it.
            identityMap$$1 .put(identity, embeddedTemplate$$3);
        }
        return embeddedTemplate$$3;
    }

}
