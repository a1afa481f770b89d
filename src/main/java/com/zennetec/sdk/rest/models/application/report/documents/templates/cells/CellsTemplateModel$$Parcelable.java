/*
 * Flattens a CellsTemplateModel into an Android Parcel and rebuilds it, tracking each model in an
 * IdentityCollection so an instance met again in the same write is stored as a back-reference key.
 * writeToParcel and CREATOR each start a fresh collection and hand it to the static write and
 * read, and the nested header and footer calls share it. A null list is written as -1, and a
 * boolean as 1 or 0.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.Footer$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.Header$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.utils.StringJsonParcelConverter;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of CellsTemplateModel, in the form of ListTemplateModel$$Parcelable: own fields
 * first, then the inherited BaseTemplateModel fields. read must mirror write step for step.
 */
public class CellsTemplateModel$$Parcelable
    implements Parcelable, ParcelWrapper<CellsTemplateModel>
{

    /**
     * The model this wrapper carries. The constructor sets it and getParcel returns it.
     */
    private CellsTemplateModel cellsTemplateModel;
    /**
     * Android rebuilds the wrapper through this object. Each rebuild starts with an empty
     * IdentityCollection, so back-reference keys resolve only within the parcel they were written
     * to.
     */
    public final static Parcelable.Creator<CellsTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<CellsTemplateModel$$Parcelable>() {


        @Override
        public CellsTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CellsTemplateModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CellsTemplateModel$$Parcelable[] newArray(int size) {
            return new CellsTemplateModel$$Parcelable[size] ;
        }

    } ;

    public CellsTemplateModel$$Parcelable(CellsTemplateModel model) {
        cellsTemplateModel = model;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(cellsTemplateModel, parcel, flags, new IdentityCollection());
    }

    /**
     * The identity key is written first. getKey returns -1 for a model not yet seen, so put
     * assigns it a key and the fields follow. A model already seen writes only its key: if put
     * gave it key 3, a second reference writes just 3.
     */
    public static void write(CellsTemplateModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(model);
        if (identity!= (-1)) {
                    parcel .writeInt(identity);
                } else {
            parcel .writeInt(identityMap .put(model));
            // The header and footer share identityMap, so an object reachable from both is
            // written once.
            Header$$Parcelable.write(model.header, parcel, flags, identityMap);
            // The cells converter does not receive identityMap, so cells are not shared by key.
            // fromParcel in read must consume exactly what toParcel writes here.
            new Cell.CellsListConverter().toParcel(model.cells, parcel);
            Footer$$Parcelable.write(model.footer, parcel, flags, identityMap);
            // The list is written as -1 when null, or as its size followed by each button, so read
            // can tell null from empty. A null list comes back null, an empty list comes back as
            // an empty ArrayList, and two buttons write 2 and then two parcelables.
            if (BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model) == null) {
                        parcel .writeInt(-1);
                    } else {
                        parcel .writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model).size());
                        Iterator<ActionButtonModel> buttonIterator = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model).iterator();
                        while (buttonIterator .hasNext()) {
                            // writeParcelable records each button's class with its contents, so
                            // read can recreate it through readParcelable and this class's loader.
                            parcel .writeParcelable(buttonIterator .next(), flags);
                        }
                    }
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
            // The enum travels as its constant name, or null when unset.
            parcel .writeString(((type == null)? null : type .name()));
            parcel .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$title(model));
        }
    }

    /**
     * A key already in identityMap returns the instance built for it. A key that is still only
     * reserved means the read has come back round to an object it has not finished, so it throws.
     */
    public static CellsTemplateModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
                    if (identityMap .isReserved(identity)) {
                        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                    }
                    return ((CellsTemplateModel) identityMap .get(identity));
                }
        // The empty model is stored under a freshly reserved key before any field is read.
        int reservedIdentity = identityMap .reserve();
        CellsTemplateModel model = new CellsTemplateModel();
        identityMap .put(reservedIdentity, model);
        // Fields are read in the exact order write wrote them.
        model.header = Header$$Parcelable.read(parcel, identityMap);
        model.cells = new Cell.CellsListConverter().fromParcel(parcel);
        model.footer = Footer$$Parcelable.read(parcel, identityMap);
        int buttonCount = parcel .readInt();
        java.util.ArrayList<ActionButtonModel> buttons;
        // A negative count gives null. Otherwise the list is sized to the count and filled with
        // exactly that many buttons.
        if (buttonCount < 0) {
                    buttons = null;
                } else {
                    buttons = new ArrayList<ActionButtonModel>(buttonCount);
                    for (int i = 0; (i < buttonCount); i ++) {
                        buttons .add(((ActionButtonModel) parcel .readParcelable(CellsTemplateModel$$Parcelable.class.getClassLoader())));
                    }
                }
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$buttons(model, buttons);
        // Only 1 reads as true, matching the 1 or 0 that write stores for each flag.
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
                        metadataList .add(((DocumentMetadata) parcel .readParcelable(CellsTemplateModel$$Parcelable.class.getClassLoader())));
                    }
                }
        model.embeddedTemplateDocumentMetadata = metadataList;
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$hideFilters(model, ((parcel .readInt() == 1)));
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$id(model, parcel .readString());
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$shouldRequestServerFilters(model, ((parcel .readInt() == 1)));
        String typeName = parcel .readString();
        // Enum.valueOf throws IllegalArgumentException for a name that is not a TemplateType
        // constant.
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$type(model, ((typeName == null)? null : Enum.valueOf(TemplateType.class, typeName)));
        BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$title(model, parcel .readString());
        CellsTemplateModel result = model;
        // The finished model is stored under the key read from the parcel, so a later
        // back-reference to that key returns this instance.
        identityMap .put(identity, result);
        return result;
    }

    @Override
    public CellsTemplateModel getParcel() {
        // Returns the wrapped model, whether it came from the constructor or from
        // createFromParcel.
        return cellsTemplateModel;
    }

}
