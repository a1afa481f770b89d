/*
 * Defines the read-only interface shared by all template models, plus a converter for parcelling a
 * TemplateModel whose concrete class is known only at run time. The converter writes the type name
 * and then the Parceler-wrapped model. On read, it uses that type's class to get a class loader
 * before unwrapping.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

import java.util.List;
import java.util.Map;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;

@SuppressWarnings("Unused")
public interface TemplateModel {

    TemplateType getType();

    TemplateModel clone();

    List<ActionButtonModel> getButtons();

    Map<String, JsonElement> getParameterDocuments();

    boolean getHideFilters();

    boolean isEmpty();

    boolean shouldShowFavorite();

    boolean shouldRequestServerFilters();

    String getId();

    String getName();

    String getTitle();

    /**
     * Used by TemplateModel$$Parcelable to write and read the body of any template model.
     */
    class TemplateModelConverter implements ParcelConverter<TemplateModel> {
        @Override
        public void toParcel(TemplateModel input, Parcel parcel) {
            if (input == null) {
                // A null model is written as an empty type name with no Parcelable after it;
                // fromParcel turns a null or empty name back into null.
                parcel.writeString("");
            } else {
                TemplateType type = input.getType();
                // getType must not return null for a non-null model, because name() is called on
                // the result.
                parcel.writeString(type.name());
                parcel.writeParcelable(Parcels.wrap(input), 0);
            }
        }

        @Override
        public TemplateModel fromParcel(Parcel parcel) {
            String templateTypeString = parcel.readString();
            if (TextUtils.isEmpty(templateTypeString)) {
                return null;
            }

            // valueOf throws IllegalArgumentException when no constant has this name.
            TemplateType templateType = TemplateType.valueOf(templateTypeString);
            Class<? extends TemplateModel> clazz = (Class<? extends TemplateModel>) templateType.getClassOf();
            // The loader of the class registered for the type is used to read the wrapped
            // Parcelable.
            return Parcels.unwrap(parcel.readParcelable(clazz.getClassLoader()));
        }
    }
}
