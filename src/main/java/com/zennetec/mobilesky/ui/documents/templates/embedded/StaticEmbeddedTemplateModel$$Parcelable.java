/*
 * Writes a StaticEmbeddedTemplateModel (its TemplateModel, item id and title) into a Parcel and
 * builds it again, tracking instances in Parceler's IdentityCollection so a model referenced more
 * than once is written once and restored as one object. The nested template goes through
 * TemplateModel$$Parcelable with the same identity map, so references shared between the template
 * and other objects in the parcel are kept too. The static write and read must keep the same field
 * order: template, itemId, title.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel$$Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class StaticEmbeddedTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<StaticEmbeddedTemplateModel> {

    private StaticEmbeddedTemplateModel staticEmbeddedTemplateModel;

    // Parcelable Creator
    public static final Creator<StaticEmbeddedTemplateModel$$Parcelable> CREATOR = new Creator<StaticEmbeddedTemplateModel$$Parcelable>() {
        @Override
        public StaticEmbeddedTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
            return new StaticEmbeddedTemplateModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StaticEmbeddedTemplateModel$$Parcelable[] newArray(int size) {
            return new StaticEmbeddedTemplateModel$$Parcelable[size];
        }
    };

    public StaticEmbeddedTemplateModel$$Parcelable(StaticEmbeddedTemplateModel model) {
        staticEmbeddedTemplateModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(staticEmbeddedTemplateModel, parcel, flags, new IdentityCollection());
    }

    public static void write(final StaticEmbeddedTemplateModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        // A known instance is written as its key alone; the reader resolves it from its own map.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            // Passing the same identityMap down keeps keys unique across the whole object graph in
            // this parcel.
            TemplateModel$$Parcelable.write(model.template, parcel, flags, identityMap);
            parcel.writeString(model.itemId);
            parcel.writeString(model.title);
        }
    }

    public static StaticEmbeddedTemplateModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // Per the exception text, a reserved key marks an instance still being built, so a
                // loop was reached that cannot be resolved and reading stops.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StaticEmbeddedTemplateModel) identityMap.get(identity);
        }
        int key;
        key = identityMap.reserve();
        // Reserved for when readParcelable is invoked for this instance, a recursive reference
        final StaticEmbeddedTemplateModel staticEmbeddedTemplateModel = new StaticEmbeddedTemplateModel();
        identityMap.put(key, staticEmbeddedTemplateModel);
        // Must come first, as in write(); reading the strings first would shift every later value.
        staticEmbeddedTemplateModel.template = TemplateModel$$Parcelable.read(parcel, identityMap);
        staticEmbeddedTemplateModel.itemId = parcel.readString();
        staticEmbeddedTemplateModel.title = parcel.readString();
        // Later uses of this key in the same parcel now return this object.
        identityMap.put(identity, staticEmbeddedTemplateModel);
        return staticEmbeddedTemplateModel;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public StaticEmbeddedTemplateModel getParcel() {
        return staticEmbeddedTemplateModel;
    }

}
