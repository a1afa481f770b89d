/*
 * Pairs a ParamValue with an int id so that wrappers holding equal values can still be told apart.
 * New wrappers take ids from a static counter, while copying a wrapper keeps its id and clones the
 * value.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import java.util.Objects;

public class ParamValueWrapper {

    private int id;

    private ParamValue<?> paramValue;

    /**
     * Shared by every wrapper in the process; it starts at 0 and is only ever incremented, by
     * create(ParamValue).
     */
    private static int idCounter = 0;

    public static ParamValueWrapper create(ParamValue<?> paramValue) {
        // Post-increment: the first wrapper gets id 0, the next gets 1, and so on.
        return new ParamValueWrapper(idCounter++, paramValue);
    }

    public static ParamValueWrapper create(ParamValueWrapper valueWrapper) {
        // The copy keeps the original id, so it equals the original as long as the cloned value
        // equals the source value.
        return new ParamValueWrapper(valueWrapper.getId(), valueWrapper.paramValue.clone());
    }

    /**
     * No-argument constructor used by ParamValueWrapper$$Parcelable, which then sets id and
     * paramValue reflectively.
     */
    ParamValueWrapper() {}

    private ParamValueWrapper(int id, ParamValue<?> paramValue) {
        this.id = id;
        this.paramValue = paramValue;
    }

    public int getId() {
        return id;
    }

    public ParamValue<?> getParamValue() {
        return paramValue;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || ParamValueWrapper.class != obj.getClass())
        {
            return false;
        }
        ParamValueWrapper that = (ParamValueWrapper) obj;
        // Two wrappers are equal only when both the id and the wrapped value match, so equal
        // values with different ids differ.
        return id == that.id && paramValue.equals(that.paramValue);
    }

    @Override
    public String toString() {
        return String.valueOf(paramValue);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(id, paramValue);
    }
}
