/*
 * Gson adapter factory that wraps the usual IconModel adapter so that a bare string can stand for
 * an icon.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.io.IOException;

/**
 * Lets an icon be given by its name alone: a JSON string reads as an icon with that name; an object
 * reads as usual.
 */
public class IconModelAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson this factory does not handle the type, so every other type
        // keeps its usual adapter.
        if (type.getRawType() != IconModel.class) {
            return null;
        }
        // The delegate is the adapter Gson would pick without this factory, so reading an object
        // does not come back into it.
        final TypeAdapter<IconModel> delegate = gson.getDelegateAdapter(this, TypeToken.get(IconModel.class));
        return (TypeAdapter<T>) new TypeAdapter<IconModel>() {
            @Override
            public void write(JsonWriter out, IconModel value) throws IOException {
                // Writing always uses the object form, so an icon read from a string is written
                // back as an object.
                delegate.write(out, value);
            }

            @Override
            public IconModel read(JsonReader in) throws IOException {
                // A string such as "star" gives a newly constructed IconModel named star. Objects
                // and nulls go to the delegate.
                if (in.peek() == JsonToken.STRING) {
                    IconModel icon = new IconModel();
                    icon.setName(in.nextString());
                    return icon;
                }
                return delegate.read(in);
            }
        };
    }
}
