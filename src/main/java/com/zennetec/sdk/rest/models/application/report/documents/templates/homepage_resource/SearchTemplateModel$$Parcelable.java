/*
 * Flattens a SearchTemplateModel into an Android Parcel and rebuilds it, following the Parceler
 * runtime's wrapper contract. writeToParcel and CREATOR each start a fresh IdentityCollection and
 * hand it to the static write and read. These pass it on to nested writers such as
 * Redirection$$Parcelable, so an instance already seen in the same parcel is stored as just its
 * identity number. write and read must walk the fields in exactly the same order, because the
 * parcel holds no field names. Lists carry a count prefix where -1 means null, and the base
 * template fields are got and set through BaseTemplateModel$$PackageHelper.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.clp.AlpIconModel;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;
import com.zennetec.sdk.utils.StringJsonParcelConverter;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchTemplateModel$$Parcelable
    implements Parcelable, ParcelWrapper<SearchTemplateModel>
{

    /**
     * The model being wrapped: writeToParcel serializes it and getParcel returns it.
     */
    private SearchTemplateModel searchTemplateModel;
    /**
     * Android calls this to rebuild a wrapper from a parcel. Each call reads with its own empty
     * identity map, so back references never span separate parcels.
     */
    public final static Parcelable.Creator<SearchTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<SearchTemplateModel$$Parcelable>() {


        @Override
        public SearchTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            return new SearchTemplateModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchTemplateModel$$Parcelable[] newArray(int size) {
            return new SearchTemplateModel$$Parcelable[size] ;
        }

    } ;

    public SearchTemplateModel$$Parcelable(SearchTemplateModel model) {
        searchTemplateModel = model;
    }

    @Override
    public int describeContents() {
        // Zero because nothing written here is a file descriptor.
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(searchTemplateModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the model, sharing identityMap with nested writes. getKey returns -1 for an unseen
     * instance; put then assigns it a new identity, which is written first and followed by every
     * field. A repeat instance writes only its earlier identity, and read turns that back into the
     * same object.
     */
    public static void write(SearchTemplateModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(model);
        if (identity!= (-1)) {
                    parcel .writeInt(identity);
                } else {
            parcel .writeInt(identityMap .put(model));
            parcel .writeString(model.footer);
            Redirection$$Parcelable.write(model.searchRedirection, parcel, flags, identityMap);
            parcel .writeString(model.subtitle);
            // A null list is written as -1 and an empty one as 0, so read can tell them apart. For
            // example, three icons write 3 followed by three parcelables.
            if (model.icons == null) {
                        parcel .writeInt(-1);
                    } else {
                        parcel .writeInt(model.icons.size());
                        Iterator<AlpIconModel> iconIterator = model.icons.iterator();
                        while (iconIterator .hasNext()) {
                            parcel .writeParcelable(iconIterator .next(), flags);
                        }
                    }
            parcel .writeString(model.searchFieldId);
            if (BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model) == null) {
                        parcel .writeInt(-1);
                    } else {
                        parcel .writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model).size());
                        Iterator<ActionButtonModel> buttonIterator = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model).iterator();
                        while (buttonIterator .hasNext()) {
                            parcel .writeParcelable(buttonIterator .next(), flags);
                        }
                    }
            // Booleans become 1 or 0, and read treats only 1 as true.
            parcel .writeInt(((BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$showFavorites(model))? 1 : 0));
            // parameterTemplates are handled by StringJsonParcelConverter, which takes no identity
            // map, so they are never written as back references.
            new StringJsonParcelConverter().toParcel(model .parameterTemplates, parcel);
            parcel .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$name(model));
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
            // The enum is stored by its constant name, or null, so read can restore it with
            // Enum.valueOf.
            TemplateType type = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$type(model);
            parcel .writeString(((type == null)? null : type .name()));
            parcel .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$title(model));
        }
    }

    /**
     * Reads the fields in the same order write wrote them. The first int is either a new identity
     * or one already seen in this parcel.
     */
    public static SearchTemplateModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known identity that is still reserved means that instance is still being read higher
        // up this call chain and cannot be returned yet, so reading stops with an exception. Any
        // other known identity returns the instance already built.
        if (identityMap .containsKey(identity)) {
                    if (identityMap .isReserved(identity)) {
                        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                    }
                    return ((SearchTemplateModel) identityMap .get(identity));
                }
        // The fresh instance is put in the map under a reserved key before its fields are read, so
        // it is registered while nested reads run.
        int reservedIdentity = identityMap .reserve();
        SearchTemplateModel model = new SearchTemplateModel();
        identityMap .put(reservedIdentity, model);
        model.footer = parcel .readString();
        model.searchRedirection = Redirection$$Parcelable.read(parcel, identityMap);
        model.subtitle = parcel .readString();
        int iconCount = parcel .readInt();
        java.util.ArrayList<AlpIconModel> icons;
        // A negative count marks a null list. Otherwise the list is sized to the count; for
        // example, 2 reads exactly two elements.
        if (iconCount < 0) {
                    icons = null;
                } else {
                    icons = new ArrayList<AlpIconModel>(iconCount);
                    for (int i = 0; (i < iconCount); i ++) {
                        // Element types are resolved with this class's class loader.
                        icons .add(((AlpIconModel) parcel .readParcelable(SearchTemplateModel$$Parcelable.class.getClassLoader())));
                    }
                }
        model.icons = icons;
        model.searchFieldId = parcel .readString();
        int buttonCount = parcel .readInt();
        java.util.ArrayList<ActionButtonModel> buttons;
        if (buttonCount < 0) {
                    buttons = null;
                } else {
                    buttons = new ArrayList<ActionButtonModel>(buttonCount);
                    for (int i = 0; (i < buttonCount); i ++) {
                        buttons .add(((ActionButtonModel) parcel .readParcelable(SearchTemplateModel$$Parcelable.class.getClassLoader())));
                    }
                }
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$buttons(model, buttons);
        // Any value other than 1 reads as false.
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$showFavorites(model, ((parcel .readInt() == 1)));
        model .parameterTemplates = new StringJsonParcelConverter().fromParcel(parcel);
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$name(model, parcel .readString());
        int metadataCount = parcel .readInt();
        java.util.ArrayList<DocumentMetadata> metadataList;
        if (metadataCount < 0) {
                    metadataList = null;
                } else {
                    metadataList = new ArrayList<DocumentMetadata>(metadataCount);
                    for (int i = 0; (i < metadataCount); i ++) {
                        metadataList .add(((DocumentMetadata) parcel .readParcelable(SearchTemplateModel$$Parcelable.class.getClassLoader())));
                    }
                }
        model.embeddedTemplateDocumentMetadata = metadataList;
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$hideFilters(model, ((parcel .readInt() == 1)));
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$id(model, parcel .readString());
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$shouldRequestServerFilters(model, ((parcel .readInt() == 1)));
        String typeName = parcel .readString();
        // Enum.valueOf throws IllegalArgumentException if the name matches no TemplateType
        // constant.
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$type(model, ((typeName == null)? null : Enum.valueOf(TemplateType.class, typeName)));
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$title(model, parcel .readString());
        SearchTemplateModel result = model;
        // Stored under the identity read from the parcel, so later back references with that
        // number return this object.
        identityMap .put(identity, result);
        return result;
    }

    @Override
    public SearchTemplateModel getParcel() {
        return searchTemplateModel;
    }

}
