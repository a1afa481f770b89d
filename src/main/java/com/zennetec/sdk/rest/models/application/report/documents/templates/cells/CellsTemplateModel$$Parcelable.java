package com.zennetec.sdk.rest.models.application.report.documents.templates.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.Footer$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.Header$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.utils.StringJsonParcelConverter;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.Parcels;

/**
 * Parcel form of CellsTemplateModel, as Parceler generates it: own fields first, then the
 * inherited BaseTemplateModel fields. read mirrors write step for step.
 */
public class CellsTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<CellsTemplateModel> {

    private CellsTemplateModel cellsTemplateModel$$0;

    public static final Parcelable.Creator<CellsTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<CellsTemplateModel$$Parcelable>() {

        @Override
        public CellsTemplateModel$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new CellsTemplateModel$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public CellsTemplateModel$$Parcelable[] newArray(int size) {
            return new CellsTemplateModel$$Parcelable[size];
        }
    };

    public CellsTemplateModel$$Parcelable(CellsTemplateModel cellsTemplateModel$$2) {
        cellsTemplateModel$$0 = cellsTemplateModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(cellsTemplateModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(CellsTemplateModel cellsTemplateModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(cellsTemplateModel$$1);
        if (identity != (-1)) {
            parcel$$2 .writeInt(identity);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(cellsTemplateModel$$1));
            Header$$Parcelable.write(cellsTemplateModel$$1.header, parcel$$2, flags, identityMap$$0);
            if (cellsTemplateModel$$1.cells == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(cellsTemplateModel$$1.cells.size());
                for (Cell _item$$0 : cellsTemplateModel$$1.cells) {
                    parcel$$2 .writeParcelable(Parcels.wrap(_item$$0), flags);
                }
            }
            Footer$$Parcelable.write(cellsTemplateModel$$1.footer, parcel$$2, flags, identityMap$$0);
            if (BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(cellsTemplateModel$$1) == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(cellsTemplateModel$$1).size());
                for (ActionButtonModel _item$$1 : BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(cellsTemplateModel$$1)) {
                    parcel$$2 .writeParcelable(_item$$1, flags);
                }
            }
            parcel$$2 .writeInt((BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$showFavorites(cellsTemplateModel$$1)? 1 : 0));
            new StringJsonParcelConverter().toParcel(cellsTemplateModel$$1.parameterTemplates, parcel$$2);
            parcel$$2 .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$name(cellsTemplateModel$$1));
            if (cellsTemplateModel$$1.embeddedTemplateDocumentMetadata == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(cellsTemplateModel$$1.embeddedTemplateDocumentMetadata.size());
                for (DocumentMetadata _item$$2 : cellsTemplateModel$$1.embeddedTemplateDocumentMetadata) {
                    parcel$$2 .writeParcelable(_item$$2, flags);
                }
            }
            parcel$$2 .writeInt((BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$hideFilters(cellsTemplateModel$$1)? 1 : 0));
            parcel$$2 .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$id(cellsTemplateModel$$1));
            parcel$$2 .writeInt((BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$shouldRequestServerFilters(cellsTemplateModel$$1)? 1 : 0));
            TemplateType type$$0 = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$type(cellsTemplateModel$$1);
            parcel$$2 .writeString(((type$$0 == null)? null : type$$0 .name()));
            parcel$$2 .writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$title(cellsTemplateModel$$1));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CellsTemplateModel getParcel() {
        return cellsTemplateModel$$0;
    }

    public static CellsTemplateModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        CellsTemplateModel cellsTemplateModel$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            cellsTemplateModel$$3 = ((CellsTemplateModel) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            cellsTemplateModel$$3 = new CellsTemplateModel();
            identityMap$$1 .put(i, cellsTemplateModel$$3);
            cellsTemplateModel$$3.header = Header$$Parcelable.read(parcel$$3, identityMap$$1);
            int _size$$0 = parcel$$3 .readInt();
            ArrayList<Cell> _collection$$0 = null;
            if (_size$$0 >= 0) {
                _collection$$0 = new ArrayList<Cell>(_size$$0);
                for (int _i$$0 = 0; _i$$0 < _size$$0; _i$$0 ++) {
                    _collection$$0 .add((Cell) Parcels.unwrap(parcel$$3 .readParcelable(CellsTemplateModel$$Parcelable.class.getClassLoader())));
                }
            }
            cellsTemplateModel$$3.cells = _collection$$0;
            cellsTemplateModel$$3.footer = Footer$$Parcelable.read(parcel$$3, identityMap$$1);
            int _size$$1 = parcel$$3 .readInt();
            ArrayList<ActionButtonModel> _collection$$1 = null;
            if (_size$$1 >= 0) {
                _collection$$1 = new ArrayList<ActionButtonModel>(_size$$1);
                for (int _i$$1 = 0; _i$$1 < _size$$1; _i$$1 ++) {
                    _collection$$1 .add(((ActionButtonModel) parcel$$3 .readParcelable(CellsTemplateModel$$Parcelable.class.getClassLoader())));
                }
            }
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$buttons(cellsTemplateModel$$3, _collection$$1);
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$showFavorites(cellsTemplateModel$$3, (parcel$$3 .readInt() == 1));
            cellsTemplateModel$$3.parameterTemplates = new StringJsonParcelConverter().fromParcel(parcel$$3);
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$name(cellsTemplateModel$$3, parcel$$3 .readString());
            int _size$$2 = parcel$$3 .readInt();
            ArrayList<DocumentMetadata> _collection$$2 = null;
            if (_size$$2 >= 0) {
                _collection$$2 = new ArrayList<DocumentMetadata>(_size$$2);
                for (int _i$$2 = 0; _i$$2 < _size$$2; _i$$2 ++) {
                    _collection$$2 .add(((DocumentMetadata) parcel$$3 .readParcelable(CellsTemplateModel$$Parcelable.class.getClassLoader())));
                }
            }
            cellsTemplateModel$$3.embeddedTemplateDocumentMetadata = _collection$$2;
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$hideFilters(cellsTemplateModel$$3, (parcel$$3 .readInt() == 1));
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$id(cellsTemplateModel$$3, parcel$$3 .readString());
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$shouldRequestServerFilters(cellsTemplateModel$$3, (parcel$$3 .readInt() == 1));
            String type$$1 = parcel$$3 .readString();
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$type(cellsTemplateModel$$3, ((type$$1 == null)? null : Enum.valueOf(TemplateType.class, type$$1)));
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$title(cellsTemplateModel$$3, parcel$$3 .readString());
            identityMap$$1 .put(identity, cellsTemplateModel$$3);
        }
        return cellsTemplateModel$$3;
    }
}
