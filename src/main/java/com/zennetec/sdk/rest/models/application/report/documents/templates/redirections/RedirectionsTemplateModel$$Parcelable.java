/*
 * Turns a RedirectionsTemplateModel into an Android Parcel and back. Its own contentRedirections
 * list goes first, then the fields inherited from BaseTemplateModel. The static write and read
 * share an IdentityCollection that maps each written object to an int key. Each Redirection goes
 * through Redirection$$Parcelable with that same collection, so a Redirection met twice is stored
 * once in full and then only as its key. writeToParcel and CREATOR supply a fresh collection for
 * each parcel.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;
import com.zennetec.sdk.utils.StringJsonParcelConverter;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of RedirectionsTemplateModel. write and read must handle fields in exactly the same order
 * and with the same types. Reordering, adding or dropping a field on one side only shifts every
 * later read.
 */
public class RedirectionsTemplateModel$$Parcelable
    implements Parcelable, ParcelWrapper<RedirectionsTemplateModel>
{

    /**
     * The model being carried. It is set by the constructor or by createFromParcel and returned by
     * getParcel.
     */
    private RedirectionsTemplateModel redirectionsTemplateModel;
    /**
     * Android calls createFromParcel to rebuild the wrapper. Each call reads with a new
     * IdentityCollection, so keys never carry over from one parcel to another.
     */
    public final static Parcelable.Creator<RedirectionsTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<RedirectionsTemplateModel$$Parcelable>() {


        @Override
        public RedirectionsTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            return new RedirectionsTemplateModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RedirectionsTemplateModel$$Parcelable[] newArray(int size) {
            return new RedirectionsTemplateModel$$Parcelable[size] ;
        }

    } ;

    public RedirectionsTemplateModel$$Parcelable(RedirectionsTemplateModel model) {
        redirectionsTemplateModel = model;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(redirectionsTemplateModel, parcel, flags, new IdentityCollection());
    }

    /**
     * When getKey returns -1 the model is new: put assigns it a key, the key is written, and the
     * fields follow. A model already in identityMap writes its key alone, so read can hand back
     * the same instance.
     */
    public static void write(RedirectionsTemplateModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(model);
        if (identity!= (-1)) {
                    parcel .writeInt(identity);
                } else {
            parcel .writeInt(identityMap .put(model));
            // A null list is written as -1. Otherwise the size comes first, then each Redirection
            // in list order.
            if (model.contentRedirections == null) {
                        parcel .writeInt(-1);
                    } else {
                        parcel .writeInt(model.contentRedirections.size());
                        for (Redirection redirection : model.contentRedirections) {
                            // Passing identityMap means a Redirection instance written earlier in
                            // this parcel is stored here only as its key.
                            Redirection$$Parcelable.write(redirection, parcel, flags, identityMap);
                        }
                    }
            // The same count scheme is used for buttons: -1 for null, 0 for an empty list, or for
            // example 2 followed by two parcelables.
            if (BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model) == null) {
                        parcel .writeInt(-1);
                    } else {
                        parcel .writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model).size());
                        Iterator<ActionButtonModel> buttonIterator = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model).iterator();
                        while (buttonIterator .hasNext()) {
                            // writeParcelable stores each button's class along with its contents,
                            // so readParcelable can recreate it with this class's loader.
                            parcel .writeParcelable(buttonIterator .next(), flags);
                        }
                    }
            // Flags are stored as 1 for true and 0 for false.
            parcel .writeInt(((BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$showFavorites(model))? 1 : 0));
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
            TemplateType type = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$type(model);
            // The TemplateType goes by its constant name, or null when unset.
            parcel .writeString(((type == null)? null : type .name()));
            parcel .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$title(model));
        }
    }

    /**
     * If the key read first is already mapped, the instance built for it is returned. If that key
     * is still only reserved, the read has looped back into an object it has not finished, and it
     * throws.
     */
    public static RedirectionsTemplateModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
                    if (identityMap .isReserved(identity)) {
                        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                    }
                    return ((RedirectionsTemplateModel) identityMap .get(identity));
                }
        // The blank model is registered under a reserved key before any field is read.
        int reservedIdentity = identityMap .reserve();
        RedirectionsTemplateModel model = new RedirectionsTemplateModel();
        identityMap .put(reservedIdentity, model);
        int redirectionCount = parcel .readInt();
        // A negative count leaves contentRedirections unassigned, so the field keeps the value the
        // new model's constructor gave it. The buttons and metadata lists below are set to null in
        // that case instead.
        if (redirectionCount >= 0) {
                    model.contentRedirections = new ArrayList<Redirection>(redirectionCount);
                    for (int i = 0; (i < redirectionCount); i ++) {
                        // Each Redirection is read with the shared identityMap, so a key written
                        // in place of a repeated Redirection returns the instance already built.
                        model.contentRedirections .add(Redirection$$Parcelable.read(parcel, identityMap));
                    }
                }
        int buttonCount = parcel .readInt();
        java.util.ArrayList<ActionButtonModel> buttons;
        // A negative count gives a null list. Otherwise exactly that many buttons are read.
        if (buttonCount < 0) {
                    buttons = null;
                } else {
                    buttons = new ArrayList<ActionButtonModel>(buttonCount);
                    for (int i = 0; (i < buttonCount); i ++) {
                        buttons .add(((ActionButtonModel) parcel .readParcelable(RedirectionsTemplateModel$$Parcelable.class.getClassLoader())));
                    }
                }
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$buttons(model, buttons);
        // Only 1 reads as true.
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$showFavorites(model, ((parcel .readInt() == 1)));
        model .parameterTemplates = new StringJsonParcelConverter().fromParcel(parcel);
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$name(model, parcel .readString());
        // The metadata list uses the same count scheme as the buttons.
        int metadataCount = parcel .readInt();
        java.util.ArrayList<DocumentMetadata> metadataList;
        if (metadataCount < 0) {
                    metadataList = null;
                } else {
                    metadataList = new ArrayList<DocumentMetadata>(metadataCount);
                    for (int i = 0; (i < metadataCount); i ++) {
                        metadataList .add(((DocumentMetadata) parcel .readParcelable(RedirectionsTemplateModel$$Parcelable.class.getClassLoader())));
                    }
                }
        model.embeddedTemplateDocumentMetadata = metadataList;
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$hideFilters(model, ((parcel .readInt() == 1)));
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$id(model, parcel .readString());
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$shouldRequestServerFilters(model, ((parcel .readInt() == 1)));
        String typeName = parcel .readString();
        // Enum.valueOf throws IllegalArgumentException if the name is not a TemplateType constant.
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$type(model, ((typeName == null)? null : Enum.valueOf(TemplateType.class, typeName)));
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$title(model, parcel .readString());
        RedirectionsTemplateModel result = model;
        // The model is stored under the key from the parcel, so later back-references in the same
        // parcel resolve to this instance.
        identityMap .put(identity, result);
        return result;
    }

    @Override
    public RedirectionsTemplateModel getParcel() {
        // Returns the wrapped model unchanged.
        return redirectionsTemplateModel;
    }

}
