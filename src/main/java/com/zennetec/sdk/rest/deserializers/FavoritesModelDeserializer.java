package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.Date;

/**
 * Reads a favorite and fills in its creation date as text (medium date in the default locale),
 * which the list shows and sorts by.
 */
public class FavoritesModelDeserializer implements JsonDeserializer<FavoriteModel> {

    @Override
    public FavoriteModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        FavoriteModel model = new Gson().fromJson(json, FavoriteModel.class);
        if (model != null) {
            model.setCreationDateAsString(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(model.getCreationDate())));
        }
        return model;
    }
}
