/*
 * Writes a MultiEntryParamValue into an Android Parcel and reads it back, with each entry of its
 * two wrapper lists handled by the ParamValueWrapper parcel code. write and read walk the fields
 * in one fixed order: display value, filter list, encryption field, category list, encryption
 * table, id, value list. Any change to one side must be matched on the other. One
 * IdentityCollection is threaded through the whole pass, so a wrapper present in both lists is
 * written once and restored as a single shared instance.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ALL")
public class MultiEntryParamValue$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue>
{

  private com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue multiEntryParamValue;

  public MultiEntryParamValue$$Parcelable(com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue multiEntryParamValue) {
    this.multiEntryParamValue = multiEntryParamValue;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    // Starting a new IdentityCollection here limits back-references to objects inside this one
    // parcel write.
    write(multiEntryParamValue, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue paramValue, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(paramValue);
    // A key other than -1 means this object was already written in the current pass, so only its
    // identity goes out and none of its fields.
    if ( identity != -1 ) {
      parcel .writeInt( identity );
    } else {
        parcel.writeInt(identityMap.put(paramValue));
        parcel.writeString(paramValue.displayValue);
        // Each list is written as its size followed by its items, with -1 standing for null; an
        // empty list writes 0 and nothing else.
        if (paramValue.filterValue == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(paramValue.filterValue.size());
          for (ParamValueWrapper filterWrapper : paramValue.filterValue) {
            // Nested writes share identityMap, so a wrapper seen earlier becomes a single identity
            // int.
            ParamValueWrapper$$Parcelable.write(filterWrapper, parcel, flags, identityMap);
          }
        }
        parcel.writeString(paramValue.encryptionField);
        if (paramValue.filterCategories == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(paramValue.filterCategories.size());
          for (String category : paramValue.filterCategories) {
            parcel.writeString(category);
          }
        }
        parcel.writeString(paramValue.encryptionTable);
        parcel.writeString(paramValue.id);
        if (paramValue.value == null) {
          parcel.writeInt(-1);
        } else {
          // For example, two entries write 2 and then two wrapper records in list order.
          parcel.writeInt(paramValue.value.size());
          for (ParamValueWrapper valueWrapper : paramValue.value) {
            ParamValueWrapper$$Parcelable.write(valueWrapper, parcel, flags, identityMap);
          }
        }
    }
  }

  public int describeContents() {
    return 0;
  }

  public com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue getParcel() {
    return multiEntryParamValue;
  }

  /**
   * This is the hook Android uses to rebuild the wrapper, and each parcel read starts from an
   * empty IdentityCollection.
   */
  public static final Parcelable.Creator<com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue$$Parcelable> CREATOR = new Parcelable.Creator<com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue$$Parcelable>() {
    public com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue$$Parcelable createFromParcel(Parcel parcel) {
      return new com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue$$Parcelable[] newArray(int size) {
      return new com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue$$Parcelable[size];
    }
  };

  public static com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity returns the earlier instance. If that identity is still reserved, the
    // object is still being built above this call, and reading stops with an exception.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue) identityMap.get((int) identity));
    }
    com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue paramValue;
    // Registering the blank object before its lists are read lets nested wrappers that point back
    // to it resolve to this instance.
    int key = identityMap.reserve();
    paramValue = new com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue();
    identityMap.put(key, paramValue);
    paramValue.displayValue = parcel.readString();
    ArrayList<ParamValueWrapper> filterWrappers = null;
    int filterSize = parcel.readInt();
    // Size -1 restores null and 0 restores an empty list, keeping the distinction made by write.
    if (filterSize < 0) {
      filterWrappers = null;
    } else {
      filterWrappers = new ArrayList<ParamValueWrapper>(filterSize);
      for (int i = 0; i < filterSize; i++) {
        filterWrappers.add(ParamValueWrapper$$Parcelable.read(parcel, identityMap));
      }
    }
    paramValue.filterValue = filterWrappers;
    paramValue.encryptionField = parcel.readString();
    ArrayList<String> categories = null;
    int categoriesSize = parcel.readInt();
    if (categoriesSize < 0) {
      categories = null;
    } else {
      categories = new ArrayList<String>(categoriesSize);
      for (int i = 0; i < categoriesSize; i++) {
        categories.add(((String) parcel.readString()));
      }
    }
    paramValue.filterCategories = categories;
    paramValue.encryptionTable = parcel.readString();
    paramValue.id = parcel.readString();
    ArrayList<ParamValueWrapper> valueWrappers = null;
    int valueSize = parcel.readInt();
    if (valueSize < 0) {
      valueWrappers = null;
    } else {
      valueWrappers = new ArrayList<ParamValueWrapper>(valueSize);
      for (int i = 0; i < valueSize; i++) {
        valueWrappers.add(ParamValueWrapper$$Parcelable.read(parcel, identityMap));
      }
    }
    paramValue.value = valueWrappers;
    // The completed object is also stored under the identity read at the start.
    identityMap.put(identity, paramValue);
    return paramValue;
  }

}
