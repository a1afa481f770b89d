/*
 * Carries any TemplateModel through a Parcel and leaves the body to
 * TemplateModel.TemplateModelConverter, which writes the concrete template type before the wrapped
 * model. As in the other wrappers, each model starts with an identity int, and an instance
 * repeated within one pass is written as that int alone. On read, a known identity returns the
 * cached model; otherwise the converter rebuilds the model and it is stored under that identity.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TemplateModel$$Parcelable implements Parcelable, ParcelWrapper<TemplateModel> {

    private TemplateModel templateModel;

    public static final Parcelable.Creator<TemplateModel$$Parcelable> CREATOR = new Creator<TemplateModel$$Parcelable>() {


        public TemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            return new TemplateModel$$Parcelable(read(parcel, new IdentityCollection()));
        }


        public TemplateModel$$Parcelable[] newArray(int size) {
            return new TemplateModel$$Parcelable[size];
        }

    };

    public TemplateModel$$Parcelable(TemplateModel template) {
        templateModel = template;
    }


    public void writeToParcel(Parcel parcel, int flags) {
        write(templateModel, parcel, flags, new IdentityCollection());
    }

    public static void write(TemplateModel templateModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(templateModel);
        // getKey gives -1 for the first occurrence of this model in the pass.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(templateModel));
            (new com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel.TemplateModelConverter()).toParcel(templateModel, parcel);
        }

    }


    public static TemplateModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity returns the model already read, and a reserved one throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((TemplateModel) identityMap.get(identity));
        }
        // No reservation is made before the converter runs, so the model enters the map only after
        // the converter returns it.
        TemplateModel templateModel = (new com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel.TemplateModelConverter()).fromParcel(parcel);
        identityMap.put(identity, templateModel);
        return templateModel;
    }


    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }


    public TemplateModel getParcel() {
        return templateModel;
    }

}
