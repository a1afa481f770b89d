/*
 * Writes a BaseTemplateModel into an Android Parcel and rebuilds it field by field, in a fixed
 * order that write and read must share exactly: buttons, favorites flag, parameter map, name,
 * embedded metadata, hide-filters flag, id, server-filters flag, type, title. Both directions go
 * through an IdentityCollection, so an instance met again in one pass is written as just its
 * identity number and read back as the same object. CREATOR is the entry Android uses to rebuild
 * the wrapper, and getParcel hands back the wrapped model.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.utils.StringJsonParcelConverter;

import java.util.ArrayList;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseTemplateModel$$Parcelable
        implements Parcelable, ParcelWrapper<BaseTemplateModel>
{

    private BaseTemplateModel baseTemplateModel;

    public BaseTemplateModel$$Parcelable(BaseTemplateModel baseTemplateModel)
    {
        this.baseTemplateModel = baseTemplateModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh identity map per top-level write means identity numbers only refer back within
        // this one parcel write.
        write(baseTemplateModel, parcel, flags, new IdentityCollection());
    }

    public static void write(BaseTemplateModel model, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(model);
        // getKey returns -1 for an unseen model; otherwise only its number is written and the
        // fields are skipped, since the reader already holds that instance.
        if (identity != -1)
        {
            parcel.writeInt(identity);
        }
        else
        {
            parcel.writeInt(identityMap.put(model));
            if (model.buttons == null)
            {
                // -1 marks a null list, distinct from 0 for an empty one, so read can restore null
                // and empty as they were.
                parcel.writeInt(-1);
            }
            else
            {
                parcel.writeInt(model.buttons.size());
                for (ActionButtonModel button : model.buttons) {
                    parcel.writeParcelable(button, flags);
                }
            }
            // Booleans go out as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(model.showFavorites ? 1 : 0);
            new StringJsonParcelConverter().toParcel(model.parameterTemplates, parcel);
            parcel.writeString(model.name);
            if (model.embeddedTemplateDocumentMetadata == null)
            {
                parcel.writeInt(-1);
            }
            else
            {
                parcel.writeInt(model.embeddedTemplateDocumentMetadata.size());
                for (DocumentMetadata docm: model.embeddedTemplateDocumentMetadata) {
                    parcel.writeParcelable(docm, flags);
                }
            }
            parcel.writeInt(model.hideFilters ? 1 : 0);
            parcel.writeString(model.id);
            parcel.writeInt(model.shouldRequestServerFilters ? 1 : 0);
            // The enum travels by constant name, with null kept as a null string; read passes the
            // name to Enum.valueOf, which throws IllegalArgumentException for a name that is not a
            // TemplateType constant.
            parcel.writeString(model.type == null ? null : model.type.name());
            parcel.writeString(model.title);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override public BaseTemplateModel getParcel()
    {
        return baseTemplateModel;
    }

    public static final Creator<BaseTemplateModel$$Parcelable> CREATOR = new Creator<BaseTemplateModel$$Parcelable>()
    {


        @Override
        public BaseTemplateModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new BaseTemplateModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseTemplateModel$$Parcelable[] newArray(int size)
        {
            return new BaseTemplateModel$$Parcelable[size];
        }
    };

    public static BaseTemplateModel read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // An identity seen before returns the instance already built; if its slot is still only
        // reserved, the object is being asked for while its own fields are being read, so
        // deserialization stops with an exception.
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BaseTemplateModel) identityMap.get(identity);
        }

        int reservation = identityMap.reserve();
        BaseTemplateModel model = new BaseTemplateModel();

        // The new model is registered under the reserved slot before any field is read, so the
        // slot exists while nested values are read.
        identityMap.put(reservation, model);

        int size = parcel.readInt();
        ArrayList<ActionButtonModel> buttons;
        // A negative count is the null marker from write, and a count of 0 gives an empty list;
        // for example, counts -1, 0 and 2 give null, an empty list and two buttons read one by
        // one.
        if (size < 0)
        {
            buttons = null;
        }
        else
        {
            buttons = new ArrayList<>(size);
            for (int i = 0; i < size; i++)
            {
                // Elements are read with this class's class loader so Android can resolve the
                // concrete Parcelable type that writeParcelable recorded.
                ActionButtonModel value = ((ActionButtonModel) parcel.readParcelable(BaseTemplateModel$$Parcelable.class.getClassLoader()));
                buttons.add(value);
            }
        }
        model.buttons = buttons;
        boolean booleanVal = parcel.readInt() == 1;
        model.showFavorites = booleanVal;
        StringJsonParcelConverter converter = new StringJsonParcelConverter();
        Map<String, JsonElement> params = converter.fromParcel(parcel);
        model.parameterTemplates = params;
        model.name = parcel.readString();
        int size2 = parcel.readInt();
        ArrayList<DocumentMetadata> output2;
        if (size2 < 0)
        {
            output2 = null;
        }
        else
        {
            output2 = new ArrayList<>(size2);
            for (int i = 0; i < size2; i++)
            {
                DocumentMetadata value2 = (DocumentMetadata) parcel.readParcelable(BaseTemplateModel$$Parcelable.class.getClassLoader());
                output2.add(value2);
            }
        }
        model.embeddedTemplateDocumentMetadata = output2;
        model.hideFilters = parcel.readInt() == 1;
        model.id = parcel.readString();
        model.shouldRequestServerFilters = parcel.readInt() == 1;
        String enumName = parcel.readString();
        model.type = (enumName == null ? null : Enum.valueOf(TemplateType.class, enumName));
        model.title = parcel.readString();
        // Storing the model under the identity read from the parcel lets later references to that
        // number return this model.
        identityMap.put(identity, model);
        return model;
    }

}
