/*
 * Gson deserializer that dispatches on "OperandType" to the element, symbol or data operand class.
 * For data operands it dispatches further on "DataType" to the class that type names, and each
 * branch reads the same JSON again through the context.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperandType;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.ElementOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.OperandType;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.SymbolOperand;

import java.lang.reflect.Type;

/**
 * Reads an operand by its "OperandType": an element, a symbol, or a literal whose "DataType" names
 * the class of its value. An operand of an unknown type reads as null.
 */
public class OperandDeserializer implements JsonDeserializer<Operand> {

    @Override
    public Operand deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        // A missing OperandType member gives a null element, which the context reads as null, so
        // the whole operand reads as null.
        OperandType operandType = context.deserialize(object.get("OperandType"), OperandType.class);
        if (operandType == null) {
            return null;
        }
        switch (operandType) {
            case ELEMENT:
                return context.deserialize(json, ElementOperand.class);
            case SYMBOL:
                return context.deserialize(json, SymbolOperand.class);
            case DATA:
                // DataType follows the same rule: if it is missing or unrecognized, the type is
                // null and so the whole operand is null.
                DataOperandType dataType = context.deserialize(object.get("DataType"), DataOperandType.class);
                return dataType == null ? null : context.deserialize(json, dataType.getClassOf());
            // Reached for any OperandType constant without a branch here; such operands read as
            // null.
            default:
                return null;
        }
    }
}
