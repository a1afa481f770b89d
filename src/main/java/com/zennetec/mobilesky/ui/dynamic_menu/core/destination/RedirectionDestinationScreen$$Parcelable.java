/*
 * Turns a RedirectionDestinationScreen into a Parcel and back in Parceler's wrapper form.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and call the static write or
 * read. Nested Parcelable classes also call these with their shared collection, so an object
 * reached twice is written once and restored as the same instance. Fields are reached by
 * reflection through InjectionUtil, and read must consume them in exactly the order write produces
 * them.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core.destination;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue$$Parcelable;
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes and restores a RedirectionDestinationScreen through a Parcel, in the form Parceler
 * generates: redirection, parameter values, previousDocumentId, screen tab model, destination type.
 */
public class RedirectionDestinationScreen$$Parcelable
implements Parcelable, ParcelWrapper<RedirectionDestinationScreen>
{

    public static final Parcelable.Creator<RedirectionDestinationScreen$$Parcelable> CREATOR = new Creator<RedirectionDestinationScreen$$Parcelable>() {

        @Override
        public RedirectionDestinationScreen$$Parcelable createFromParcel(Parcel in) {
            // A new IdentityCollection for each top-level parcel; identity numbers only mean
            // something within one write or read pass.
            return new RedirectionDestinationScreen$$Parcelable(RedirectionDestinationScreen$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public RedirectionDestinationScreen$$Parcelable[] newArray(int size) {
            return new RedirectionDestinationScreen$$Parcelable[size];
        }
    };
    private RedirectionDestinationScreen redirectionDestinationScreen;

    public RedirectionDestinationScreen$$Parcelable(RedirectionDestinationScreen screen) {
        redirectionDestinationScreen = screen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(redirectionDestinationScreen, parcel, i, new IdentityCollection());
    }

    public static void write(RedirectionDestinationScreen screen, Parcel parcel, int i, IdentityCollection identityCollection) {
        // getKey returns -1 for an object not yet written. Otherwise only its earlier identity
        // number goes out, and read resolves that number back to the same instance.
        int identity = identityCollection.getKey(screen);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The identity number is registered and written before the fields, so a nested
            // reference back to this screen during the field writes is written as a
            // back-reference.
            parcel.writeInt(identityCollection.put(screen));
            Redirection$$Parcelable.write(InjectionUtil.getField(Redirection.class, RedirectionDestinationScreen.class, screen, "redirection"), parcel, i, identityCollection);
            List<ParamValue<?>> values = InjectionUtil.getField(new InjectionUtil.GenericType<List<ParamValue<?>>>(), RedirectionDestinationScreen.class, screen, "paramValues");
            if (values == null) {
                // -1 marks a null list, unlike an empty list, which writes 0. read maps any
                // negative count back to null.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(values.size());
                // Each value goes through its own wrapper with the shared identity collection, so
                // repeated values stay shared.
                for (ParamValue paramValue : values) {
                    ParamValue$$Parcelable.write(paramValue, parcel, i, identityCollection);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, RedirectionDestinationScreen.class, screen, "previousDocumentId"));
            ScreenTabModel$$Parcelable.write(InjectionUtil.getField(ScreenTabModel.class, RedirectionDestinationScreen.class, screen, "screenTabModel"), parcel, i, identityCollection);
            // destinationScreenType is declared on the superclass DestinationScreen, so the field
            // lookup names that class.
            Object obj = InjectionUtil.getField(DestinationType.class, DestinationScreen.class, screen, "destinationScreenType");
            // The enum is stored by constant name and null is stored as a null string. A renamed
            // constant makes Enum.valueOf in read throw IllegalArgumentException for parcels
            // written under the old name.
            parcel.writeString(obj == null ? null : ((DestinationType) obj).name());
        }
    }

    public static RedirectionDestinationScreen read(Parcel parcel, IdentityCollection identityCollection) {
        List list;
        int readInt = parcel.readInt();
        // A known number is a back-reference. A reserved but unfinished slot means a cycle that
        // cannot be rebuilt, so it throws; a finished slot returns the shared instance.
        if (identityCollection.containsKey(readInt)) {
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RedirectionDestinationScreen) identityCollection.get(readInt);
        }
        // The slot is reserved and filled with an empty screen before any field is read, so nested
        // back-references to this screen while reading resolve to it.
        int reservation = identityCollection.reserve();
        RedirectionDestinationScreen screen = new RedirectionDestinationScreen((Redirection) null, null, null);
        identityCollection.put(reservation, screen);
        InjectionUtil.setField(RedirectionDestinationScreen.class, screen, "redirection", Redirection$$Parcelable.read(parcel, identityCollection));
        int paramCount = parcel.readInt();
        if (paramCount < 0) {
            list = null;
        } else {
            list = new ArrayList(paramCount);
            for (int i = 0; i < paramCount; i++) {
                list.add(ParamValue$$Parcelable.read(parcel, identityCollection));
            }
        }
        InjectionUtil.setField(RedirectionDestinationScreen.class, screen, "paramValues", list);
        InjectionUtil.setField(RedirectionDestinationScreen.class, screen, "previousDocumentId", parcel.readString());
        InjectionUtil.setField(RedirectionDestinationScreen.class, screen, "screenTabModel", ScreenTabModel$$Parcelable.read(parcel, identityCollection));
        String readString = parcel.readString();
        DestinationType destinationType = readString != null ? (DestinationType) Enum.valueOf(DestinationType.class, readString) : null;
        InjectionUtil.setField(DestinationScreen.class, screen, "destinationScreenType", destinationType);
        // Registers the finished screen under the number read from the parcel, which later
        // back-references in the same pass look up.
        identityCollection.put(readInt, screen);
        return screen;
    }

    @Override
    public RedirectionDestinationScreen getParcel() {
        return redirectionDestinationScreen;
    }
}
