/*
 * Holds one global search suggestion, a name and a type, read from JSON by Gson and compared by
 * value, so equal suggestions match in sets and maps.
 */
package com.zennetec.sdk.rest.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * This model describe a suggestion for global search.
 * It is found into a GlobalSearchSuggestionResultModel response.
 */
public class GlobalSearchSuggestionModel {

    /**
     * When Gson meets a type string it does not know, it leaves the field null, and getType then
     * reports UNKNOWN.
     */
    public enum Type {
        @SerializedName("GLOBAL") GLOBAL,
        UNKNOWN
    }

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private Type type;

    public GlobalSearchSuggestionModel(String name, Type type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;
        if (o == null || GlobalSearchSuggestionModel.class != o.getClass())
            return false;
        GlobalSearchSuggestionModel that = (GlobalSearchSuggestionModel) o;
        // Compares the raw type field, so a null type and UNKNOWN are not equal even though
        // getType returns UNKNOWN for both.
        return Objects.equals(name, that.name) &&
                type == that.type;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type == null ? Type.UNKNOWN : type;
    }


    @Override
    public int hashCode() {
        return Objects.hash(name, type);
    }
}
