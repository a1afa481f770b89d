/*
 * Models a filter-type report parameter whose selection is a list of filter conditions. Each
 * condition holds an Id, an optional JSON encryption context and a list of operations, and each
 * operation pairs an operator name with a list of JSON values. Conditions and operations compare
 * by value, field by field, relying on Gson's structural equality for JsonElement. The
 * package-private no-argument constructors serve the same-package Parcelable readers, which fill
 * the fields directly.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListParamFilterValue extends ParamValue<ArrayList<ListParamFilterValue.FilterConditions>> {

    ListParamFilterValue() {

    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.FILTER;
    }

    @Override
    public boolean isEmpty() {
        // Only a null filterValue counts as empty here; an empty list does not.
        return filterValue == null;
    }

    public static class Operations {
        String OperatorName;
        List<JsonElement> Value;

        Operations() {
        }

        /**
         * Copies the given primitives into a new list, so later changes to the caller's list do
         * not reach Value; a null list throws NullPointerException.
         */
        public Operations(String operatorName, List<JsonPrimitive> value) {
            OperatorName=operatorName;
            Value=new ArrayList<>(value);
        }

        public List<JsonElement> getValue() {
            return Value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Operations)) return false;
            Operations that = (Operations) o;
            // Objects.equals treats two null fields as equal, and Value is compared element by
            // element in order.
            return Objects.equals(OperatorName, that.OperatorName) && Objects
                    .equals(Value, that.Value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(OperatorName, Value);
        }
    }

    public static class FilterConditions {
        JsonElement EncryptionContext;
        String Id;
        ArrayList<Operations> Operations;

        FilterConditions() {

        }

        public String getId() {
            return Id;
        }

        public ArrayList<Operations> getOperations() {
            return Operations;
        }

        public FilterConditions(String id, String encryptionContext, ArrayList<Operations> operations) {
            JsonParser jsonParser=new JsonParser();
            // A null string leaves the context null; otherwise the text is parsed with Gson, so an
            // object literal becomes a JsonObject.
            this.EncryptionContext = encryptionContext==null?null:jsonParser.parse(encryptionContext);
            // a JSON null literal is kept as no context at all
            if (EncryptionContext instanceof JsonNull) {
                EncryptionContext=null;
            }
            // The operations list is stored as given, not copied.
            Operations=operations;
            Id=id;

        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FilterConditions)) return false;
            FilterConditions that = (FilterConditions) o;
            return Objects.equals(Id, that.Id)
                    && Objects
                    .equals(EncryptionContext, that.EncryptionContext) && Objects
                    .equals(Operations, that.Operations);
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, keeping the two consistent.
            return Objects.hash(Id, EncryptionContext, Operations);
        }
    }

    @Override
    public ParamValue<ArrayList<FilterConditions>> clone() {
        // Only id, filterValue and filterCategories go into the copy, and the constructor below
        // stores filterValue by reference, so both instances share that list.
        return new ListParamFilterValue(id, filterValue, filterCategories);
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // Joins each condition's toString with ", "; two conditions printing as a and b give "a,
        // b".
        for (Object param : filterValue) {
            if (sb.length() != 0) {
                sb.append(", ");
            }

            sb.append(param.toString());

        }

        return sb.toString();
    }

    public ListParamFilterValue(String id, ArrayList<FilterConditions> filterValue, List<String> filterCategories) {
        super(id, filterCategories);
        this.filterValue = filterValue;
    }
}
