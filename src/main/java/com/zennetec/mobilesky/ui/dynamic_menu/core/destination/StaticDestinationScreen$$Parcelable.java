/*
 * Lets a StaticDestinationScreen travel in a Parcel via the Parceler library, writing the
 * destination type name, the static screen type name and the args Bundle in that order and reading
 * them back in the same order. An IdentityCollection kept per pass means a screen met twice is
 * written once and afterwards only by key.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core.destination;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StaticDestinationScreen$$Parcelable
implements Parcelable, ParcelWrapper<StaticDestinationScreen>
{


    public static final Parcelable.Creator<StaticDestinationScreen$$Parcelable> CREATOR = new Creator<StaticDestinationScreen$$Parcelable>() {


         @Override
        public StaticDestinationScreen$$Parcelable createFromParcel(Parcel in) {
            return new StaticDestinationScreen$$Parcelable(StaticDestinationScreen$$Parcelable.read(in, new IdentityCollection()));
        }

         @Override
        public StaticDestinationScreen$$Parcelable[] newArray(int size) {
            return new StaticDestinationScreen$$Parcelable[size];
        }
    };
    private StaticDestinationScreen staticDestinationScreen;

    public StaticDestinationScreen$$Parcelable(StaticDestinationScreen screen) {
        staticDestinationScreen = screen;
    }

     @Override
    public int describeContents() {
        return 0;
    }

     @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(staticDestinationScreen, parcel, i, new IdentityCollection());
    }

    public static void write(StaticDestinationScreen screen, Parcel parcel, int i, IdentityCollection identityCollection) {
        // -1 means not yet written in this pass; any other key is written alone and resolved by
        // read to the earlier instance.
        int identity = identityCollection.getKey(screen);
        if (identity!=-1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(screen));
            // Both enums travel by name, null allowed, so renaming a constant breaks reading older
            // parcels while reordering constants does not.
            Object obj = InjectionUtil.getField(DestinationType.class, DestinationScreen.class, screen, "destinationScreenType");
            parcel.writeString(obj == null ? null : ((DestinationType) obj).name());
            Object screenType = InjectionUtil.getField(StaticDestinationScreen.StaticScreenType.class, StaticDestinationScreen.class, screen, "staticScreenType");
            parcel.writeString(screenType != null ? ((StaticDestinationScreen.StaticScreenType) screenType).name() : null);
            // The Bundle is written whole through the platform's own Bundle support.
            parcel.writeBundle(InjectionUtil.getField(Bundle.class, StaticDestinationScreen.class, screen, "args"));
        }
    }

    public static StaticDestinationScreen read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            // A reserved but unfilled key signals a reference loop.
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StaticDestinationScreen) identityCollection.get(readInt);
        }
        // Unlike the document reader, all values are read before the screen exists, since it is
        // built through a constructor.
        int reservation = identityCollection.reserve();
        String readString = parcel.readString();
        DestinationType destinationType = readString == null ? null : (DestinationType) Enum.valueOf(DestinationType.class, readString);
        String readString2 = parcel.readString();
        StaticDestinationScreen.StaticScreenType staticScreenType = readString2 != null ? (StaticDestinationScreen.StaticScreenType) Enum.valueOf(StaticDestinationScreen.StaticScreenType.class, readString2) : null;
        Bundle readBundle = parcel.readBundle(StaticDestinationScreen$$Parcelable.class.getClassLoader());
        // The three-argument constructor keeps the saved destination type instead of forcing
        // STATIC_SCREEN.
        StaticDestinationScreen screen = new StaticDestinationScreen(destinationType, staticScreenType, readBundle);
        identityCollection.put(reservation, screen);
        // Registered under both the reservation and the parcel's key so later references resolve
        // to this instance.
        identityCollection.put(readInt, screen);
        return screen;
    }

     @Override
    public StaticDestinationScreen getParcel() {
        return staticDestinationScreen;
    }
}
