/*
 * Wraps a PdfMediaCell for Android Parcel transport; Parcels.wrap picks it by runtime class, so a
 * PdfMediaCell uses this wrapper rather than the MediaCell one. It writes the same fields in the
 * same order as the media cell form and uses the same identity scheme, so a cell met again in one
 * pass is written as its identity only. The client-only fields, the stored file key, page count,
 * page height, preview paths, play count and fulfilled flag, are not written, so
 * hasAllRequiredData is false on an unparcelled cell until they are set again.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.Parcels;

/**
 * Parcel form of PdfMediaCell. A Parcel carries no field names, so read must consume values in exactly
 * the order write produces them.
 */
public class PdfMediaCell$$Parcelable
    implements Parcelable, ParcelWrapper<PdfMediaCell>
{

    private PdfMediaCell pdfMediaCell$$0;

    /**
     * Android finds this static field by name; each top-level read starts with a fresh identity
     * map.
     */
    public static final Parcelable.Creator<PdfMediaCell$$Parcelable> CREATOR = new Parcelable.Creator<PdfMediaCell$$Parcelable>() {


        @Override
        public PdfMediaCell$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new PdfMediaCell$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public PdfMediaCell$$Parcelable[] newArray(int size) {
            return new PdfMediaCell$$Parcelable[size] ;
        }

    } ;

    public PdfMediaCell$$Parcelable(PdfMediaCell pdfMediaCell$$2) {
        pdfMediaCell$$0 = pdfMediaCell$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(pdfMediaCell$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PdfMediaCell pdfMediaCell$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for a cell not yet written in this pass.
        int identity = identityMap$$0 .getKey(pdfMediaCell$$1);
        if (identity != (-1)) {
            // Back-reference: only the identity int is written.
            parcel$$2 .writeInt(identity);
        } else {
            // The identity goes first because read uses it to choose between a back-reference and
            // a full object.
            parcel$$2 .writeInt(identityMap$$0 .put(pdfMediaCell$$1));
            // media goes through its own class's wrapper and is read back with unwrap at the same
            // point.
            parcel$$2 .writeParcelable(Parcels.wrap(pdfMediaCell$$1.media), flags);
            // Booleans travel as ints; read treats only 1 as true.
            parcel$$2 .writeInt((pdfMediaCell$$1.isModifiedOffline?1 : 0));
            // action and style share this pass's identity map, so repeated references are written
            // in full only once.
            ActionModel$$Parcelable.write(pdfMediaCell$$1.action, parcel$$2, flags, identityMap$$0);
            Cell$Style$$Parcelable.write(pdfMediaCell$$1.style, parcel$$2, flags, identityMap$$0);
            parcel$$2 .writeString(pdfMediaCell$$1.id);
            parcel$$2 .writeString(pdfMediaCell$$1.type);
            parcel$$2 .writeString(pdfMediaCell$$1.title);
            parcel$$2 .writeInt((pdfMediaCell$$1.isHidden?1 : 0));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PdfMediaCell getParcel() {
        return pdfMediaCell$$0;
    }

    public static PdfMediaCell read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        PdfMediaCell pdfMediaCell$$3;
        int identity = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            pdfMediaCell$$3 = ((PdfMediaCell) identityMap$$1 .get(identity));
        } else {
            int i = identityMap$$1 .reserve();
            // Created and registered before any field is read, so a nested back-reference to this
            // cell resolves to this same object.
            pdfMediaCell$$3 = new PdfMediaCell();
            identityMap$$1 .put(i, pdfMediaCell$$3);
            // Reads must follow the write order exactly: media, isModifiedOffline, action, style,
            // id, type, title, isHidden.
            pdfMediaCell$$3.media = Parcels.unwrap(parcel$$3 .readParcelable(PdfMediaCell$$Parcelable.class.getClassLoader()));
            pdfMediaCell$$3.isModifiedOffline = (parcel$$3 .readInt() == 1);
            pdfMediaCell$$3.action = ActionModel$$Parcelable.read(parcel$$3, identityMap$$1);
            pdfMediaCell$$3.style = Cell$Style$$Parcelable.read(parcel$$3, identityMap$$1);
            pdfMediaCell$$3.id = parcel$$3 .readString();
            pdfMediaCell$$3.type = parcel$$3 .readString();
            pdfMediaCell$$3.title = parcel$$3 .readString();
            // The last value write produces; the transient PDF fields stay at null or 0 here.
            pdfMediaCell$$3.isHidden = (parcel$$3 .readInt() == 1);
            // Registers under the parcel identity so later back-references in this read return the
            // same cell.
            identityMap$$1 .put(identity, pdfMediaCell$$3);
        }
        return pdfMediaCell$$3;
    }

}
