/*
 * Carries an SGVTemplateModel through an Android Parcel by writing and reading its fields in one
 * fixed order. writeToParcel and CREATOR.createFromParcel each start a new IdentityCollection and
 * then call the static write and read methods. Other wrappers can call those methods with a shared
 * map. Each object starts with an int identity: an instance already written in the same pass is
 * stored as that int alone, and a new one as its identity followed by all its fields. read must
 * consume fields in exactly the order write produces them, so any field that is added or moved
 * must change in both methods together.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.utils.StringJsonParcelConverter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SGVTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<SGVTemplateModel> {

    /**
     * The wrapped model, set by the constructor and returned unchanged by getParcel.
     */
    private SGVTemplateModel templateModel;

    public static final Parcelable.Creator<SGVTemplateModel$$Parcelable> CREATOR = new Creator<SGVTemplateModel$$Parcelable>() {


        public SGVTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel gets its own identity map, so identities from other parcels
            // cannot clash with this read.
            return new SGVTemplateModel$$Parcelable(read(parcel, new IdentityCollection()));
        }


        public SGVTemplateModel$$Parcelable[] newArray(int size) {
            return new SGVTemplateModel$$Parcelable[size];
        }

    };

    public SGVTemplateModel$$Parcelable(SGVTemplateModel template) {
        templateModel = template;
    }


    public void writeToParcel(Parcel parcel, int flags) {
        write(templateModel, parcel, flags, new IdentityCollection());
    }

    public static void write(SGVTemplateModel template, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when this instance has not yet been written in the current pass.
        int identity = identityMap.getKey(template);
        if (identity != -1) {
            // A repeated instance is written as its identity only, so shared references are not
            // serialized twice.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(template));
            (new com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel.ItemViewListConverter()).toParcel(template.itemViews, parcel);
            (new com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel.GroupListConverter()).toParcel(template.groups, parcel);
            List<ActionButtonModel> buttons = template.buttons;
            if (buttons == null) {
                // A null list is written as -1, while an empty list writes 0; read turns any
                // negative count back into null.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(template.buttons.size());
                for (ActionButtonModel actionButtonModel : template.buttons) {
                    parcel.writeParcelable(actionButtonModel, flags);
                }
            }
            // Booleans are stored as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel.writeInt(template.showFavorites ? 1 : 0);
            (new StringJsonParcelConverter()).toParcel(template.parameterTemplates, parcel);
            parcel.writeString(template.name);
            List<DocumentMetadata> embeddedTemplateDocumentMetadata = template.embeddedTemplateDocumentMetadata;
            if (embeddedTemplateDocumentMetadata == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(template.embeddedTemplateDocumentMetadata.size());
                for (DocumentMetadata documentMetadata : template.embeddedTemplateDocumentMetadata) {
                    parcel.writeParcelable(documentMetadata, flags);
                }
            }
            parcel.writeInt(template.hideFilters ? 1 : 0);
            parcel.writeString(template.id);
            parcel.writeInt(template.shouldRequestServerFilters ? 1 : 0);
            // The enum is stored by its constant name, or as null. read maps null back to null and
            // otherwise looks the name up with Enum.valueOf, so renaming a constant breaks reading
            // parcels written with the old name.
            parcel.writeString(template.type == null ? null : template.type.name());
            parcel.writeString(template.title);
        }

    }


    public static SGVTemplateModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity means this template was already read in the same pass, so the stored
        // instance is returned and no more bytes are consumed.
        if (identityMap.containsKey(identity)) {
            // A reserved identity that is not yet filled means the reader reached this object
            // while still building it, which cannot be resolved, so it throws.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SGVTemplateModel) identityMap.get(identity));
        }
        // The new template is registered under a reservation before its fields are read, so nested
        // reads that point back to it can detect the loop.
        int reservation = identityMap.reserve();
        SGVTemplateModel template = new SGVTemplateModel();
        identityMap.put(reservation, template);
        template.itemViews = ((List<ItemView>) (new com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel.ItemViewListConverter()).fromParcel(parcel));
        template.groups = (new com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel.GroupListConverter()).fromParcel(parcel);
        int buttonsCount = parcel.readInt();
        List<ActionButtonModel> buttons;
        if (buttonsCount < 0) {
            buttons = null;
        } else {
            buttons = new ArrayList<ActionButtonModel>(buttonsCount);
            // With a count of 2, two Parcelables are read into an ArrayList of capacity 2; a count
            // of 0 gives an empty list, not null.
            for (int i = 0; i < buttonsCount; i ++) {
                // Elements are loaded with this wrapper's class loader.
                buttons.add(((ActionButtonModel) parcel.readParcelable(SGVTemplateModel$$Parcelable.class.getClassLoader())));
            }
        }
        template.buttons = buttons;
        template.showFavorites = (parcel.readInt() == 1);
        template.parameterTemplates = (new StringJsonParcelConverter()).fromParcel(parcel);
        template.name = parcel.readString();
        int embeddedTemplateDocumentMetadataCount = parcel.readInt();
        List<DocumentMetadata> embeddedTemplateDocumentMetadata;
        if (embeddedTemplateDocumentMetadataCount < 0) {
            embeddedTemplateDocumentMetadata = null;
        } else {
            embeddedTemplateDocumentMetadata = new ArrayList<DocumentMetadata>(embeddedTemplateDocumentMetadataCount);
            for (int i = 0; i < embeddedTemplateDocumentMetadataCount; i ++) {
                embeddedTemplateDocumentMetadata.add(((DocumentMetadata) parcel.readParcelable(SGVTemplateModel$$Parcelable.class.getClassLoader())));
            }
        }
        template.embeddedTemplateDocumentMetadata = embeddedTemplateDocumentMetadata;
        template.hideFilters = (parcel.readInt() == 1);
        template.id = parcel.readString();
        template.shouldRequestServerFilters = (parcel.readInt() == 1);
        String readString = parcel.readString();
        TemplateType templateType = ((readString != null) ? Enum.valueOf(TemplateType.class, readString) : null);
        template.type = templateType;
        template.title = parcel.readString();
        // Binds the identity read at the start to the finished template, so later references with
        // that identity resolve to it.
        identityMap.put(identity, template);
        return template;
    }


    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }


    public SGVTemplateModel getParcel() {
        return templateModel;
    }

}
