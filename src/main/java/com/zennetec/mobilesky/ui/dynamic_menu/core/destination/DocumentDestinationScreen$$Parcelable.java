/*
 * Lets a DocumentDestinationScreen travel in a Parcel through the Parceler library: the CREATOR
 * rebuilds a wrapper from a parcel via read, and writeToParcel flattens the wrapped screen via
 * write. write and read must walk the fields in the same fixed order, reading and setting private
 * fields reflectively by name. An IdentityCollection shared across one pass gives each object an
 * integer key, so an object met twice is written once and afterwards only referenced by key, and
 * read returns the same instance for a repeated key. Nested filter and parameter values go through
 * their own wrappers with the same collection.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core.destination;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DocumentDestinationScreen$$Parcelable
implements Parcelable, ParcelWrapper<DocumentDestinationScreen>
{


    public static final Parcelable.Creator<DocumentDestinationScreen$$Parcelable> CREATOR = new Creator<DocumentDestinationScreen$$Parcelable>() {


         @Override
        public DocumentDestinationScreen$$Parcelable createFromParcel(Parcel in) {
            // Each createFromParcel starts a fresh IdentityCollection, so keys only have meaning
            // within one parcel.
            return new DocumentDestinationScreen$$Parcelable(DocumentDestinationScreen$$Parcelable.read(in, new IdentityCollection()));
        }

         @Override
        public DocumentDestinationScreen$$Parcelable[] newArray(int size) {
            return new DocumentDestinationScreen$$Parcelable[size];
        }
    };
    private DocumentDestinationScreen documentDestinationScreen;

    public DocumentDestinationScreen$$Parcelable(DocumentDestinationScreen screen) {
        documentDestinationScreen = screen;
    }

     @Override
    public int describeContents() {
        return 0;
    }

     @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(documentDestinationScreen, parcel, i, new IdentityCollection());
    }

    public static void write(DocumentDestinationScreen screen, Parcel parcel, int i, IdentityCollection identityCollection) {
        // getKey returns -1 for an object not yet written in this pass; otherwise only its key
        // goes out, and read resolves it to the instance built earlier.
        int identity = identityCollection.getKey(screen);
        if (identity!=-1) {
            parcel.writeInt(identity);
        } else {
            // put assigns and returns the new key, which is written ahead of the fields so read
            // knows which slot to fill.
            parcel.writeInt(identityCollection.put(screen));
            // Lists are written as a count followed by the items, with -1 marking null, so read
            // can tell null apart from an empty list, which writes count 0.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<ListParamFilterValue>>(),DocumentDestinationScreen.class, screen, "filterConditions") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<ListParamFilterValue>>(),DocumentDestinationScreen.class, screen, "filterConditions").size());
                for (ListParamFilterValue list : InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<ListParamFilterValue>>(),DocumentDestinationScreen.class, screen, "filterConditions")) {
                    ListParamFilterValue$$Parcelable.write(list, parcel, i, identityCollection);
                }
            }
            // Field order from here to the end must match read exactly; a mismatch shifts every
            // later value.
            parcel.writeParcelable(InjectionUtil.getField(DocumentMetadata.class, DocumentDestinationScreen.class, screen, "documentMetadata"), i);
            parcel.writeString(InjectionUtil.getField(String.class, DocumentDestinationScreen.class, screen, "itemId"));
            parcel.writeString(InjectionUtil.getField(String.class, DocumentDestinationScreen.class, screen, "favoriteId"));
            parcel.writeString(InjectionUtil.getField(String.class, DocumentDestinationScreen.class, screen, "requestContext"));
            parcel.writeString(InjectionUtil.getField(String.class, DocumentDestinationScreen.class, screen, "previousDocumentId"));
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<ParamValue<?>>>(),DocumentDestinationScreen.class, screen, "filledParamValues") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<ParamValue<?>>>(),DocumentDestinationScreen.class, screen, "filledParamValues").size());
                for (ParamValue paramValue : InjectionUtil.getField(new InjectionUtil.GenericType<List<ParamValue<?>>>(),DocumentDestinationScreen.class, screen, "filledParamValues")) {
                    ParamValue$$Parcelable.write(paramValue, parcel, i, identityCollection);
                }
            }
            // The type lives on the superclass, so it is looked up on DestinationScreen and stored
            // by enum name.
            Object obj = InjectionUtil.getField(DestinationType.class, DestinationScreen.class, screen, "destinationScreenType");
            parcel.writeString(obj == null ? null : ((DestinationType) obj).name());
        }
    }

    public static DocumentDestinationScreen read(Parcel parcel, IdentityCollection identityCollection) {
        ArrayList arrayList;
        List list;
        int readInt = parcel.readInt();
        // A key already in the collection means this screen was read earlier in the same parcel,
        // so that instance is returned.
        if (identityCollection.containsKey(readInt)) {
            // A key that is only reserved belongs to an object still being built, which marks a
            // reference loop that cannot be resolved.
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DocumentDestinationScreen) identityCollection.get(readInt);
        }
        // Reserving a slot before reading nested values lets the loop check above recognise a
        // reference back to this unfinished screen.
        int reservation = identityCollection.reserve();
        // Built with the no-argument constructor, which sets type DOCUMENT; every field, the type
        // included, is then overwritten from the parcel.
        DocumentDestinationScreen screen = new DocumentDestinationScreen();
        identityCollection.put(reservation, screen);
        int filterCount = parcel.readInt();
        // Any negative count restores null, not an empty list.
        if (filterCount<0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList(filterCount);
            for (int i = 0; i < filterCount; i++) {
                arrayList.add(ListParamFilterValue$$Parcelable.read(parcel, identityCollection));
            }
        }
        InjectionUtil.setField(DocumentDestinationScreen.class, screen, "filterConditions", arrayList);
        // This class's loader is used to find the metadata class while unparcelling it.
        InjectionUtil.setField(DocumentDestinationScreen.class, screen, "documentMetadata", (DocumentMetadata) parcel.readParcelable(DocumentDestinationScreen$$Parcelable.class.getClassLoader()));
        InjectionUtil.setField(DocumentDestinationScreen.class, screen, "itemId", parcel.readString());
        InjectionUtil.setField(DocumentDestinationScreen.class, screen, "favoriteId", parcel.readString());
        InjectionUtil.setField(DocumentDestinationScreen.class, screen, "requestContext", parcel.readString());
        InjectionUtil.setField(DocumentDestinationScreen.class, screen, "previousDocumentId", parcel.readString());
        int paramCount = parcel.readInt();
        if (paramCount<0) {
            list = null;
        } else {
            list = new ArrayList(paramCount);
            for (int i2 = 0; i2 < paramCount; i2++) {
                list.add(ParamValue$$Parcelable.read(parcel, identityCollection));
            }
        }
        InjectionUtil.setField(DocumentDestinationScreen.class, screen, "filledParamValues", list);
        String readString = parcel.readString();
        // Enum.valueOf throws if the stored name no longer matches a DestinationType constant.
        DestinationType destinationType = readString != null ? (DestinationType) Enum.valueOf(DestinationType.class, readString) : null;
        InjectionUtil.setField(DestinationScreen.class, screen, "destinationScreenType", destinationType);
        // The screen is also registered under the key read from the parcel, so later references to
        // that key return this instance.
        identityCollection.put(readInt, screen);
        return screen;
    }

     @Override
    public DocumentDestinationScreen getParcel() {
        return documentDestinationScreen;
    }
}
