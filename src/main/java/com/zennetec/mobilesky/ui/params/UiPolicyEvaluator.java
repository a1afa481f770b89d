/*
 * Evaluates UI policies over a form's parameters to decide which fields are visible and mandatory,
 * then reports validity. applyPolicies is the entry point: it stores the params and listener,
 * rebuilds the per-field state map from each policy's statement tree and matching assignments,
 * then runs the mandatory-field checks and notifies the listener. Atomic conditions read a field's
 * current value, turn it into a typed data operand and compare it with a constant, a named symbol
 * or another field. The helpers read params and listener, so they work only after applyPolicies
 * has set them.
 */
package com.zennetec.mobilesky.ui.params;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.Assignment;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyAction;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.ElementOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.SymbolOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.BooleanDataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.NumberDataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.StringDataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.AtomicStatement;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.CompoundStatement;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class UiPolicyEvaluator {

    /**
     * Receives the results of applyPolicies: the field state map when it changes or a refresh is
     * forced, mandatory-field validity on every run, and a pass signal only when the second check
     * in validateMandatoryFields succeeds.
     */
    public interface PolicyListener {
        void onFieldStatesChanged(Map<String, PolicyFieldState> fields);

        void onValidationPassed();

        void onValidityChanged(boolean mandatoryFieldsSet);
    }

    /**
     * Policy-driven overrides for one field; a field with no entry falls back to its declared
     * visibility and mandatory flag. Visible defaults to true when a policy first creates the
     * entry.
     */
    public class PolicyFieldState {
        boolean visible = true, mandatory;

        PolicyFieldState(boolean mandatory) {
            this.mandatory = mandatory;
        }

        /**
         * Value equality on both flags lets applyPolicies detect an unchanged state map by
         * comparing the old and new maps.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || PolicyFieldState.class != o.getClass())
                return false;

            PolicyFieldState that = (PolicyFieldState) o;

            if (visible != that.visible)
                return false;
            return mandatory == that.mandatory;
        }

        @Override
        public int hashCode() {
            return Objects.hash(visible, mandatory);
        }
    }

    /**
     * Field id to state; cleared and rebuilt on each applyPolicies run, so it also changes the map
     * handed to the constructor.
     */
    private Map<String, PolicyFieldState> fieldStates;
    private List<PolicyModel> policies;
    /**
     * Named operands that a symbol operand in a policy resolves to.
     */
    private Map<String, Operand> symbols;
    private PolicyListener listener;
    /**
     * Field id to parameter, set by applyPolicies and read by every evaluation helper.
     */
    private Map<String, Param> params;

    public UiPolicyEvaluator(Map<String, PolicyFieldState> fieldStates, List<PolicyModel> policies, Map<String, Operand> symbols) {
        this.fieldStates = fieldStates;
        this.policies = policies;
        this.symbols = symbols;
    }

    /**
     * Reports two results: validity through onValidityChanged on every call, and
     * onValidationPassed only when the second loop finds no blocking field.
     */
    private void validateMandatoryFields() {
        boolean validationPassed = true;
        for (Param param: this.params.values()) {
            // System-sourced fields are never counted as missing input.
            if (param.getParamField().getInput().getInputSource() == Input.InputSource.SYSTEM)
                continue;
            String paramId = param.getId();
            ParamFieldModel paramField = param.getParamField();
            PolicyFieldState state = fieldStates.get(paramId);
            // A policy state, when one exists, overrides the field's declared visibility and
            // mandatory flag.
            boolean isVisible = paramField.getInput().getInputSource() != Input.InputSource.SYSTEM &&
                    ((state == null && paramField.isVisible()) || (state != null && state.visible));
            boolean isMandatory = state != null ? state.mandatory : param.getParamField().isMandatory();
            ParamValue paramValue = param.getParamValue();
            // The first visible, mandatory field that is null or empty fails validation and ends
            // the loop; a field a policy has hidden never fails, even when declared mandatory.
            if (isVisible && isMandatory && (paramValue == null || paramValue.isEmpty())) {
                validationPassed = false;
                break;
            }
        }
        listener.onValidityChanged(validationPassed);
        // Passes only when every non-system or auto-filled param is not user-sourced and already has a value
        boolean enableAvailable = true;
        for (Param param: params.values()) {
            Input input = param.getParamField().getInput();
            boolean isSystem = input.getInputSource() == Input.InputSource.SYSTEM;
            boolean isAutoFillInput =
                    input.getInputType() == Input.InputType.CURRENT_LOCATION ||
                     input.getInputType() == Input.InputType.CURRENT_DATE;
            // A system field is examined only when it fills itself from the current location or
            // date; other system fields are skipped.
            if (!isSystem || isAutoFillInput) {
                if (input.getInputSource() == Input.InputSource.USER ||
                        (param.getParamValue() == null || param.getParamValue().isEmpty())) {
                    {
                        enableAvailable = false;
                        break;
                    }
                }
            }
        }
        if (enableAvailable)
            listener.onValidationPassed();
    }

    /**
     * Evaluates a statement tree recursively: atomic statements compare a field value with an
     * operand, compound ones combine their children. Empty compounds and unhandled types yield
     * false.
     */
    private boolean evaluateStatement(Statement statement) {
        switch (statement.getStatementType()) {
            case ATOMIC: {
                AtomicStatement atomicStatement = (AtomicStatement)statement;
                AtomicStatement.Operation operation = atomicStatement.getOperation();
                ElementOperand src = atomicStatement.getSourceOperand();
                Operand dst = atomicStatement.getDestinationOperand();
                // The source operand is a field, so its current value is looked up by id before
                // comparing.
                return evaluateCondition(getElementValue(src), dst, operation);
            }
            case COMPOUND: {
                CompoundStatement compoundStatement = (CompoundStatement)statement;
                List<Statement> subStatements = compoundStatement.getSubStatements();
                if (subStatements == null || subStatements.isEmpty())
                    return false;
                // Not negates only the first child; any further children are ignored.
                if (compoundStatement.getLogicalType() == CompoundStatement.LogicalType.Not)
                    return !evaluateStatement(compoundStatement.getSubStatements().get(0));
                // Children are folded left to right; And and Or short-circuit, so a later child is
                // not evaluated once the result is settled. For Or over false then true, the
                // result goes false then true.
                boolean compoundResult = evaluateStatement(compoundStatement.getSubStatements().get(0));
                for (int i = 1; i < subStatements.size(); i++) {
                    // Any other logical type leaves the first child's result unchanged.
                    switch (compoundStatement.getLogicalType()) {
                        case And:
                            if (compoundResult && evaluateStatement(subStatements.get(i)))
                                compoundResult = true;
                            else
                                compoundResult = false;
                            break;
                        case Or:

                            if (compoundResult || evaluateStatement(subStatements.get(i)))
                                compoundResult = true;
                            else
                                compoundResult = false;
                            break;
                    }
                }
                return compoundResult;
            }
        }
        return false;
    }

    /**
     * The first argument carries the field's value and the second the policy operand, so
     * GreaterThan with a field of 5 and an operand of 3 yields 5 > 3, true. Mismatched operand
     * types are logged and compare false, as do operations a type does not support.
     */
    private boolean compareDataOperands(DataOperand dst, DataOperand src, AtomicStatement.Operation op) {
        if (dst.getDataOperandType() != src.getDataOperandType()) {
            Timber.e("UI policies: We can't compare two different types (%s, %s)", dst.getDataOperandType().name(), src.getDataOperandType().name());
            return false;
        }
        switch (src.getDataOperandType()) {
            case BOOLEAN:
                boolean b1 = ((BooleanDataOperand)src).isTrue();
                boolean b2 = ((BooleanDataOperand)dst).isTrue();
                // Booleans support only Equals.
                switch (op) {
                    case Equals:
                        return b1 == b2;
                    default:
                        break;
                }
                break;
            case NUMBER:
                // Numbers cover integers, decimals and date times, all compared as doubles.
                double n1 = ((NumberDataOperand)dst).getNumber();
                double n2 = ((NumberDataOperand)src).getNumber();
                switch (op) {
                    case Equals:
                        return n1 == n2;
                    case GreaterThan:
                        return n1 > n2;
                    case LessThan:
                        return n1 < n2;
                    case EqualsGreaterThan:
                        return n1 >= n2;
                    case EqualsLessThan:
                        return n1 <= n2;
                    default:
                        break;
                }
                break;
            // A string list operand is read as one string, the same as a plain string.
            case STRING_LIST:
            case STRING:
                String s1 = ((StringDataOperand)dst).getString();
                String s2 = ((StringDataOperand)src).getString();
                switch (op) {
                    case Equals:
                        // TextUtils.equals treats two nulls as equal.
                        return TextUtils.equals(s1, s2);
                    case Contains:
                        return (s1 != null && s2 != null) && s1.contains(s2);
                    // OneOf splits the operand on commas and needs the field value to equal one
                    // token exactly: field a against operand a,b matches, field c does not.
                    case OneOf:
                         if (s1 != null && s2 != null) {
                            String[] splitString = s2.split(",");
                            for (String token: splitString) {
                                if (s1.equals(token))
                                    return true;
                            }
                        }
                        return false;
                    default:
                        break;
                }
                break;
        }
        return false;
    }

    /**
     * Dispatches on the operation: Empty checks the raw value, RegEx yields false, and every other
     * operation converts the field value and compares it against the operand. A null or empty
     * field value therefore fails every comparison except Empty.
     */
    private boolean evaluateCondition(ParamValue src, Operand dst, AtomicStatement.Operation op) {
        switch (op) {
            default:
                DataOperand srcOperand = toDataOperand(src);
                if (srcOperand == null || dst == null)
                    break;
                switch (dst.getOperandType()) {
                    case DATA:
                        return compareDataOperands(srcOperand, (DataOperand)dst, op);
                    case SYMBOL:
                        // A symbol is replaced by its named operand and the condition evaluated
                        // again; an unknown symbol resolves to null and yields false.
                        return evaluateCondition(src, resolveSymbol((SymbolOperand)dst), op);
                    case ELEMENT: {
                        ElementOperand elementOperand = (ElementOperand)dst;
                        // Field-to-field comparison: the other field's value is converted too, and
                        // a missing or empty one yields false.
                        DataOperand val = toDataOperand(getElementValue(elementOperand));
                        if (val == null)
                            return false;
                        return compareDataOperands(srcOperand, val, op);
                    }
                    default:
                        return false;
                }
            case Empty:
                return (src == null || src.isEmpty());
            case RegEx:
                break;
        }
        return false;
    }

    /**
     * Null when the id is not among the current params.
     */
    private ParamValue getElementValue(ElementOperand elementOperand) {
        String paramId = elementOperand.id;
        Param param = this.params.get(paramId);
        if (param != null)
            return param.getParamValue();
        return null;
    }

    private Operand resolveSymbol(SymbolOperand elementOperand) {
        // Without a symbol table no symbol resolves.
        if (this.symbols == null)
            return null;
        String symbol = elementOperand.name;
        return this.symbols.get(symbol);
    }

    /**
     * Maps a parameter value to the matching data operand type, or null for null, empty or
     * unhandled values.
     */
    private DataOperand toDataOperand(ParamValue paramValue) {
        if (paramValue == null || paramValue.isEmpty())
            return null;
        switch (paramValue.getType()) {
            case BOOLEAN:
                boolean b = ((BooleanParamValue)paramValue).isTrue();
                return new BooleanDataOperand(b);
            case INTEGER:
                long n = ((IntegerParamValue)paramValue).getValue();

                return new NumberDataOperand(n);
            case FLOAT:
                double d = ((DecimalParamValue)paramValue).getValue();
                return new NumberDataOperand(d);
            case STRING:
                String str = ((StringParamValue)paramValue).getString();
                return new StringDataOperand(str);
            case SEARCH_LIST:
            case LIST:

                // A list becomes its item ids joined with a comma and a space, so items a and b
                // yield the string a, b.
                List<ParamListItem> values = (ArrayList<ParamListItem>) ((ListParamValue)paramValue).getValue();
                List<String> ids = new ArrayList<>();
                StringBuilder idList = new StringBuilder();
                for (ParamListItem value: values) {
                    ids.add(value.getId());
                    if (idList.length() > 0) {
                        idList.append(", ");
                    }
                    idList.append(value.getId());
                }
                str = idList.toString();
                return new StringDataOperand(str);
            case DATE:
                // Dates compare as their numeric time value.
                long time = ((DateParamValue)paramValue).getTime();
                return new NumberDataOperand(time);
            default:
                return null;
        }
    }

    /**
     * Applies each action's assignments whose trigger value matches the statement result, so one
     * policy can set a property one way when true and another when false. Later policies overwrite
     * earlier ones on the same field because they share fieldStates.
     */
    private void applyPolicyActions(boolean report, List<PolicyAction> actions) {
        for (PolicyAction action : actions) {
            String id = action.getFieldId();
            for (Assignment assignment : action.getAssignments()) {
                if (assignment.isTriggerValue() == report) {
                    PolicyFieldState policyFieldState = fieldStates.get(id);
                    // A field's first entry starts from its declared mandatory flag with visible
                    // true; every action field id is expected to be a key in params.
                    if (policyFieldState == null) {
                        boolean mandatory = params.get(id).getParamField().isMandatory();
                        policyFieldState = new PolicyFieldState(mandatory);
                        this.fieldStates.put(id, policyFieldState);
                    }
                    switch (assignment.getPropertyType()) {
                        case Visible:
                            policyFieldState.visible = assignment.isPropertyValue();
                            break;
                        case Mandatory:
                            boolean mandatory = assignment.isPropertyValue();
                            policyFieldState.mandatory = mandatory;
                            break;
                    }
                }
            }
        }
    }

    /**
     * Field states are rebuilt from scratch on every call, so a field this run leaves untouched
     * loses its old override; the snapshot taken first lets the listener hear of states only when
     * they differ or a refresh is forced.
     */
    public void applyPolicies(Map<String, Param> params, boolean forceRefresh, PolicyListener policyListener) {
        this.params = params;
        this.listener = policyListener;
        // Copied before clearing, since fieldStates is cleared and refilled in place.
        Map<String, PolicyFieldState> prevState = new HashMap<>(fieldStates);
        this.fieldStates.clear();
        if (policies != null) {
            for (PolicyModel policy : policies) {
                applyPolicyActions(evaluateStatement(policy.getStatement()), policy.getPolicyActions());
            }
        }
        boolean changed = !Objects.equals(prevState, fieldStates);
        // Validation runs on every call, after the new states are in place, because it reads them.
        validateMandatoryFields();
        // The listener receives the live map, which the next call clears and refills.
        if (forceRefresh || changed)
            listener.onFieldStatesChanged(fieldStates);
    }

}
