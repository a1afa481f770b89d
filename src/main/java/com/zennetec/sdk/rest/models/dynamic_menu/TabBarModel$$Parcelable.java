/*
 * Packs a TabBarModel into an Android Parcel and rebuilds it: an identity key, the two colour
 * strings, then a tab count followed by each tab, written and read through TabModel$$Parcelable.
 * One IdentityCollection is passed to every tab, so a tab that appears twice in the list is
 * written once and read back as the same instance. write and read must keep the same field order,
 * quickActionsMenuColor before color, which differs from the order the fields are declared in
 * TabBarModel.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TabBarModel$$Parcelable implements Parcelable, ParcelWrapper<TabBarModel> {
  private TabBarModel tabBarModel;

  public static final Parcelable.Creator<TabBarModel$$Parcelable> CREATOR = new Parcelable.Creator<TabBarModel$$Parcelable>() {
    @Override
    public TabBarModel$$Parcelable createFromParcel(Parcel parcel) {
      return new TabBarModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TabBarModel$$Parcelable[] newArray(int size) {
      return new TabBarModel$$Parcelable[size];
    }
  };

  public TabBarModel$$Parcelable(TabBarModel model) {
    tabBarModel = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(tabBarModel, parcel, flags, new IdentityCollection());
  }

  public static void write(TabBarModel tabBarModel, Parcel parcel, int flags,
      org.parceler.IdentityCollection identityCollection) {
    // -1 means this bar is new in this pass; otherwise only its key is written and read returns
    // the bar it already built.
    int identity = identityCollection.getKey(tabBarModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(tabBarModel));
      parcel.writeString(tabBarModel.quickActionsMenuColor);
      parcel.writeString(tabBarModel.color);
      // A null list is marked with a count of -1 so read can tell it apart from an empty list,
      // which writes 0.
      if (tabBarModel.tabs == null) {
        parcel.writeInt(-1);
      } else {
        // For three tabs the parcel holds 3 and then three tab records; read uses the count to
        // know how many records to take.
        parcel.writeInt(tabBarModel.tabs.size());
        for (TabModel tabModel : tabBarModel.tabs) {
          TabModel$$Parcelable.write(tabModel, parcel, flags, identityCollection);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TabBarModel getParcel() {
    return tabBarModel;
  }

  public static TabBarModel read(Parcel parcel, org.parceler.IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A known key means this bar was already rebuilt in this read, so it is returned without
    // reading any fields.
    if (identityCollection.containsKey(identity)) {
      // A known key that is only reserved points to a bar still being built, and reading aborts
      // with ParcelerRuntimeException.
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TabBarModel) identityCollection.get(identity);
    }
    // The empty bar is registered before its tabs are read, so any nested reference back to it
    // gets this instance.
    int reservation = identityCollection.reserve();
    TabBarModel tabBarModel = new TabBarModel();
    identityCollection.put(reservation, tabBarModel);

    tabBarModel.quickActionsMenuColor = parcel.readString();
    tabBarModel.color = parcel.readString();
    int size = parcel.readInt();
    List<TabModel> list;
    // A negative count restores null, while 0 gives an empty ArrayList, mirroring how write
    // encoded the two cases.
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<TabModel>(size);
      for (int i = 0;i < size; i++) {
        list.add(TabModel$$Parcelable.read(parcel, identityCollection));
      }
    }
    tabBarModel.tabs = list;
    // The bar is also keyed by the identity read from the parcel, so later back-references resolve
    // to it.
    identityCollection.put(identity, tabBarModel);
    return tabBarModel;
  }
}
