/*
 * Wraps a Header so it can travel through an Android Parcel, writing and reading its fields in one
 * fixed order: an identity number, the buttons, the cells, the UI element styles, then the nested
 * item view. The static write and read methods carry an IdentityCollection so that a Header
 * reached more than once within one parcelling pass is written once and read back as a single
 * shared instance. CREATOR and writeToParcel each start a fresh IdentityCollection, so identities
 * are shared only inside one top-level write or read. Any change to the field order in write must
 * be mirrored in read.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.ItemView$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Header$$Parcelable
implements Parcelable,
ParcelWrapper<Header> {
    private Header header;
    public static final Parcelable.Creator<Header$$Parcelable> CREATOR = new Parcelable.Creator<Header$$Parcelable>(){

        public Header$$Parcelable createFromParcel(Parcel parcel) {
            return new Header$$Parcelable(Header$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Header$$Parcelable[] newArray(int n) {
            return new Header$$Parcelable[n];
        }
    };

    public Header$$Parcelable(Header header) {
        this.header = header;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public Header getParcel() {
        return this.header;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Header$$Parcelable.write(this.header, parcel, flags, new IdentityCollection());
    }

    /**
     * The leading int is the identity written by write; an identity already in the map returns the
     * existing instance instead of reading fields again, while a reserved identity means this
     * Header is still being built further up the call chain, so reading cannot continue.
     */
    public static Header read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Header)identityMap.get(identity);
        }
        // The new Header is stored under a reserved slot before its fields are read, and under the
        // identity read from the parcel once all fields are done, so later references with that
        // identity return this same object.
        int reservation = identityMap.reserve();
        Header header = new Header();
        identityMap.put(reservation, header);
        // A size of -1 stands for a null list, matching write, so null and empty button lists stay
        // distinct after a round trip.
        int size = parcel.readInt();
        ArrayList<OverrideStyle> overrideStyles = null;
        ArrayList<ActionButtonModel> buttons = size < 0 ? null : new ArrayList<>(size);
        if (buttons != null) {
            for (int i = 0; i < size; ++i) {
                buttons.add((ActionButtonModel)parcel.readParcelable(Header$$Parcelable.class.getClassLoader()));
            }
        }
        header.buttons = buttons;
        header.cells = new Cell.CellsListConverter().fromParcel(parcel);
        size = parcel.readInt();
        if (size >= 0) {
            overrideStyles = new ArrayList<OverrideStyle>(size);
            for (int i = 0; i < size; ++i) {
                overrideStyles.add((OverrideStyle)parcel.readParcelable(Header$$Parcelable.class.getClassLoader()));
            }
        }
        header.overrideStyle = overrideStyles;
        // The nested item view shares this identity map, so objects it reaches that were already
        // read resolve to the same instances.
        header.itemView = ItemView$$Parcelable.read(parcel, identityMap);
        identityMap.put(identity, header);
        return header;
    }

    public static void write(Header header, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for a Header not yet written in this pass; a known Header is written as
        // its identity alone, and read turns that back into the earlier instance.
        int identity = identityMap.getKey(header);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the Header and returns the new identity that is written first, ahead
            // of its fields.
            parcel.writeInt(identityMap.put(header));
            if (header.buttons == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(header.buttons.size());
                for (ActionButtonModel actionButtonModel : header.buttons) {
                    parcel.writeParcelable(actionButtonModel, flags);
                }
            }
            new Cell.CellsListConverter().toParcel(header.cells, parcel);
            if (header.overrideStyle == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(header.overrideStyle.size());
                for (OverrideStyle overrideStyle : header.overrideStyle) {
                    parcel.writeParcelable(overrideStyle, flags);
                }
            }
            ItemView$$Parcelable.write(header.itemView, parcel, flags, identityMap);
        }
    }
}
