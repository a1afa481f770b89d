/*
 * Writes an ActionManager.WriteBackAction into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an object met twice in one pass is written once and comes back as a
 * single instance. write first emits an identity int, then stops if the object was already
 * written, or else writes every field in a fixed order. read takes the same int and reads the
 * fields back in exactly that order. The two sequences must change together, because adding,
 * dropping or reordering a field on one side shifts every later read. CREATOR and writeToParcel
 * each start a top-level pass with a fresh IdentityCollection.
 */
package com.zennetec.mobilesky.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue$ParamValueListWrapper$$Parcelable;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActionManager$WriteBackAction$$Parcelable
    implements Parcelable, ParcelWrapper<ActionManager.WriteBackAction>
{
    /**
     * The wrapped action, set by the constructor or by CREATOR after a read, and returned
     * unchanged by getParcel.
     */
    private ActionManager.WriteBackAction writeBackAction;
    public static final Parcelable.Creator<ActionManager$WriteBackAction$$Parcelable> CREATOR
        = new Creator<ActionManager$WriteBackAction$$Parcelable>() {
            public ActionManager$WriteBackAction$$Parcelable createFromParcel(Parcel parcel) {
                // Each parcel read starts with an empty identity map, so identities are only
                // shared within one read.
                return new ActionManager$WriteBackAction$$Parcelable(read(parcel, new IdentityCollection()));
            }

            public ActionManager$WriteBackAction$$Parcelable[] newArray(int size) {
                return new ActionManager$WriteBackAction$$Parcelable[size];
            }
        };

    public ActionManager$WriteBackAction$$Parcelable(ActionManager.WriteBackAction action) {
        writeBackAction = action;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(writeBackAction, parcel, flags, new IdentityCollection());
    }
    
    public static void write(ActionManager.WriteBackAction action, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 when this instance has not yet been written in the current pass. Any
        // other value is its earlier key, and writing only that key lets read hand back the
        // instance it already built.
        int identity = identityCollection.getKey(action);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new key. The key goes out ahead of the
            // fields so read can tell a fresh object from a back-reference.
            parcel.writeInt(identityCollection.put(action));
            ParamValue$ParamValueListWrapper$$Parcelable.write(action.destinationDocParams, parcel, flags, identityCollection);
            parcel.writeString(action.previousDocumentId);
            parcel.writeParcelable(action.parameterData, flags);
            // Booleans travel as ints, and read treats only 1 as true.
            parcel.writeInt(action.isFavoriteFormScreen ? 1 : 0);
            parcel.writeInt(action.isEmbedded ? 1 : 0);
            ParamValue$ParamValueListWrapper$$Parcelable.write(action.params, parcel, flags, identityCollection);
            parcel.writeString(action.masterItemId);
            parcel.writeParcelable(action.actionMetadata, flags);
            // Nested wrapped objects share the same identity collection, so repeats inside them
            // are also written once.
            Redirection$$Parcelable.write(action.redirection, parcel, flags, identityCollection);
            parcel.writeString(action.previousAlpId);
            parcel.writeString(action.completeActionId);
        }
    }

    public static ActionManager.WriteBackAction read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key means the instance is still being built further up this same read,
            // which is a loop that cannot be resolved.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ActionManager.WriteBackAction) identityCollection.get(identity);
        } else {
            int key = identityCollection.reserve();
            ActionManager.WriteBackAction writeBackAction = new ActionManager.WriteBackAction();
            // The empty instance is stored under the reserved key before its fields are read. Once
            // every field is filled, it is stored again under the identity taken from the parcel.
            identityCollection.put(key, writeBackAction);
            writeBackAction.destinationDocParams = ParamValue$ParamValueListWrapper$$Parcelable.read(parcel, identityCollection);
            writeBackAction.previousDocumentId = parcel.readString();
            // Parcelable fields are loaded with this class's class loader.
            writeBackAction.parameterData = ((ParameterData) parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader()));
            writeBackAction.isFavoriteFormScreen = parcel.readInt() == 1;
            writeBackAction.isEmbedded = parcel.readInt() == 1;
            writeBackAction.params = ParamValue$ParamValueListWrapper$$Parcelable.read(parcel, identityCollection);
            writeBackAction.masterItemId = parcel.readString();
            writeBackAction.actionMetadata = ((ActionMetadataModel) parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader()));
            writeBackAction.redirection = Redirection$$Parcelable.read(parcel, identityCollection);
            writeBackAction.previousAlpId = parcel.readString();
            writeBackAction.completeActionId = parcel.readString();
            identityCollection.put(identity, writeBackAction);
            return writeBackAction;
        }
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public ActionManager.WriteBackAction getParcel() {
        return writeBackAction;
    }
}
