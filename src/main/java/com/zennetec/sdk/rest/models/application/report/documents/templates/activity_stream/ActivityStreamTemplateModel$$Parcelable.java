/*
 * Writes an ActivityStreamTemplateModel to a Parcel and rebuilds it. CREATOR and writeToParcel
 * each start a fresh IdentityCollection and hand it to the static read and write, which take the
 * collection as a parameter. After an identity key, write emits item views and groups through
 * SGVTemplateModel's converters. It then writes buttons, showFavorites, parameterTemplates, name,
 * embedded document metadata, the two filter flags, id, type, title and atMentionRedirectUrl.
 * Fields declared in BaseTemplateModel are got and set through BaseTemplateModel$$PackageHelper;
 * the rest are reached directly.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.utils.StringJsonParcelConverter;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of ActivityStreamTemplateModel, in the form of ActivityStreamTemplateModel$$Parcelable: the SGV
 * lists, then the inherited BaseTemplateModel fields. read must mirror write step for step.
 */
public class ActivityStreamTemplateModel$$Parcelable
    implements Parcelable, ParcelWrapper<ActivityStreamTemplateModel>
{

    private ActivityStreamTemplateModel activityStreamTemplateModel;
    public final static Parcelable.Creator<ActivityStreamTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<ActivityStreamTemplateModel$$Parcelable>() {


        @Override
        public ActivityStreamTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ActivityStreamTemplateModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ActivityStreamTemplateModel$$Parcelable[] newArray(int size) {
            return new ActivityStreamTemplateModel$$Parcelable[size] ;
        }

    } ;

    public ActivityStreamTemplateModel$$Parcelable(ActivityStreamTemplateModel model) {
        activityStreamTemplateModel = model;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(activityStreamTemplateModel, parcel, flags, new IdentityCollection());
    }

    public static void write(ActivityStreamTemplateModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 marks a model not yet written through this collection; a repeat writes only its key.
        int identity = identityMap .getKey(model);
        if (identity!= (-1)) {
                    parcel .writeInt(identity);
                } else {
            parcel .writeInt(identityMap .put(model));
            new SGVTemplateModel.ItemViewListConverter().toParcel(model .itemViews, parcel);
            // groups is passed as a raw List to fit GroupListConverter; read casts the result back
            // the same way.
            new SGVTemplateModel.GroupListConverter().toParcel((java.util.List) model .groups, parcel);
            // A null button list is written as -1 and an empty one as 0, so read can tell them
            // apart: null stays null, and empty becomes an empty ArrayList.
            if (BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model) == null) {
                        parcel .writeInt(-1);
                    } else {
                        parcel .writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model).size());
                        Iterator<ActionButtonModel> buttonIterator = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model).iterator();
                        while (buttonIterator .hasNext()) {
                            // Each button is written as a Parcelable with the caller's flags; with
                            // three buttons the parcel holds 3 and then three button entries.
                            parcel .writeParcelable(buttonIterator .next(), flags);
                        }
                    }
            parcel .writeInt(((BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$showFavorites(model))? 1 : 0));
            // parameterTemplates sits between showFavorites and name, and read takes it from
            // StringJsonParcelConverter at that same point.
            new StringJsonParcelConverter().toParcel(model .parameterTemplates, parcel);
            parcel .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$name(model));
            // embeddedTemplateDocumentMetadata uses the same count-or-minus-one scheme as buttons.
            if (model.embeddedTemplateDocumentMetadata == null) {
                        parcel .writeInt(-1);
                    } else {
                        parcel .writeInt(model.embeddedTemplateDocumentMetadata.size());
                        Iterator<DocumentMetadata> metadataIterator = model.embeddedTemplateDocumentMetadata.iterator();
                        while (metadataIterator .hasNext()) {
                            parcel .writeParcelable(metadataIterator .next(), flags);
                        }
                    }
            parcel .writeInt(((BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$hideFilters(model))? 1 : 0));
            parcel .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$id(model));
            parcel .writeInt(((BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$shouldRequestServerFilters(model))? 1 : 0));
            TemplateType type = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$type(model);
            // The type travels as its constant name, or null; read turns it back with
            // Enum.valueOf, which throws IllegalArgumentException for a name TemplateType lacks.
            parcel .writeString(((type == null)? null : type .name()));
            parcel .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$title(model));
            parcel .writeString(model .atMentionRedirectUrl);
        }
    }

    public static ActivityStreamTemplateModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
                    if (identityMap .isReserved(identity)) {
                        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                    }
                    return ((ActivityStreamTemplateModel) identityMap .get(identity));
                }
        // Reserving a key and storing the empty model before reading fields lets the check above
        // throw on a key still reserved, instead of handing out a model whose fields are not yet
        // read.
        int reservedIdentity = identityMap .reserve();
        ActivityStreamTemplateModel model = new ActivityStreamTemplateModel();
        identityMap .put(reservedIdentity, model);
        // itemViews and groups come back as raw Lists from SGVTemplateModel's converters and are
        // assigned unchecked.
        model .itemViews = ((java.util.List) new SGVTemplateModel.ItemViewListConverter().fromParcel(parcel));
        model .groups = (java.util.List) new SGVTemplateModel.GroupListConverter().fromParcel(parcel);
        int buttonCount = parcel .readInt();
        java.util.ArrayList<ActionButtonModel> buttons;
        // A negative count is the null marker from write; any other count builds a list of that
        // size, so a count of 0 gives an empty list.
        if (buttonCount < 0) {
                    buttons = null;
                } else {
                    buttons = new ArrayList<ActionButtonModel>(buttonCount);
                    for (int i = 0; (i < buttonCount); i ++) {
                        // Buttons are read with this wrapper's class loader; each entry must be an
                        // ActionButtonModel, or the cast throws ClassCastException.
                        buttons .add(((ActionButtonModel) parcel .readParcelable(ActivityStreamTemplateModel$$Parcelable.class.getClassLoader())));
                    }
                }
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$buttons(model, buttons);
        // Only 1 reads as true; write emits 1 or 0.
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$showFavorites(model, ((parcel .readInt() == 1)));
        model .parameterTemplates = new StringJsonParcelConverter().fromParcel(parcel);
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$name(model, parcel .readString());
        int metadataCount = parcel .readInt();
        java.util.ArrayList<DocumentMetadata> metadataList;
        // The same null-or-count rule as for buttons applies here, for DocumentMetadata entries.
        if (metadataCount < 0) {
                    metadataList = null;
                } else {
                    metadataList = new ArrayList<DocumentMetadata>(metadataCount);
                    for (int i = 0; (i < metadataCount); i ++) {
                        metadataList .add(((DocumentMetadata) parcel .readParcelable(ActivityStreamTemplateModel$$Parcelable.class.getClassLoader())));
                    }
                }
        model.embeddedTemplateDocumentMetadata = metadataList;
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$hideFilters(model, ((parcel .readInt() == 1)));
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$id(model, parcel .readString());
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$shouldRequestServerFilters(model, ((parcel .readInt() == 1)));
        String typeName = parcel .readString();
        // A null name leaves the type null rather than falling back to a default.
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$type(model, ((typeName == null)? null : Enum.valueOf(TemplateType.class, typeName)));
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$title(model, parcel .readString());
        model .atMentionRedirectUrl = parcel .readString();
        ActivityStreamTemplateModel result = model;
        // The finished model is stored under its written identity, so later references in this
        // read resolve to the same instance.
        identityMap .put(identity, result);
        return result;
    }

    @Override
    public ActivityStreamTemplateModel getParcel() {
        // Returns the wrapped model, either as passed in or as rebuilt by CREATOR.
        return activityStreamTemplateModel;
    }

}
