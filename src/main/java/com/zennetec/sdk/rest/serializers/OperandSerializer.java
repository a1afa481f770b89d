/*
 * Picks the concrete class for an Operand from its operand type and lets the calling Gson context
 * write it as that class.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.ElementOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.SymbolOperand;

import java.lang.reflect.Type;

public class OperandSerializer implements JsonSerializer<Operand> {

    @Override
    public JsonElement serialize(Operand src, Type typeOfSrc, JsonSerializationContext context) {
        switch (src.getOperandType()) {
            case SYMBOL:
                return context.serialize(src, SymbolOperand.class);
            case ELEMENT:
                return context.serialize(src, ElementOperand.class);
            // Data operands have a second level of typing: the operand is cast to DataOperand and
            // written as the class its data operand type reports.
            case DATA:
                return context.serialize(src, ((DataOperand)src).getDataOperandType().getClassOf());
            // Any other operand type returns null, and no element is produced for it.
            default:
                return null;
        }
    }
}
