/*
 * Lets an ActionModel travel inside a Parcel as a nested Parcelable. The CREATOR and writeToParcel
 * go through the static read and write. Those two hand all the work to Parcels, so the concrete
 * action's own wrapper decides the layout.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.Parcels;

/**
 * Parcel form of ActionModel. ActionModel is an interface, so the action is written through the
 * wrapper of its own class and read back with it.
 */
public class ActionModel$$Parcelable
    implements Parcelable, ParcelWrapper<ActionModel>
{

    private ActionModel actionModel$$0;

    public static final Parcelable.Creator<ActionModel$$Parcelable> CREATOR = new Parcelable.Creator<ActionModel$$Parcelable>() {


        @Override
        public ActionModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ActionModel$$Parcelable(read(parcel$$1, (IdentityCollection) new IdentityCollection()));
        }

        @Override
        public ActionModel$$Parcelable[] newArray(int size) {
            return new ActionModel$$Parcelable[size] ;
        }

    } ;

    public ActionModel$$Parcelable(ActionModel actionModel$$2) {
        actionModel$$0 = actionModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(actionModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The identity map is not used here, so an action reached twice is written twice and read back
     * as two objects; the flags pass through to the nested wrapper.
     */
    public static void write(ActionModel actionModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        parcel$$2 .writeParcelable(Parcels.wrap(actionModel$$1), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ActionModel getParcel() {
        return actionModel$$0;
    }

    public static ActionModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        // Reads with this class's class loader, which has to be able to load the nested wrapper's
        // class; unwrap returns the action that wrapper holds.
        return Parcels.unwrap(parcel$$3 .readParcelable(ActionModel$$Parcelable.class.getClassLoader()));
    }

}
