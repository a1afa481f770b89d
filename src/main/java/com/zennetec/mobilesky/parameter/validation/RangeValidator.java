/*
 * Checks an optional number against optional inclusive bounds through one shared instance.
 */
package com.zennetec.mobilesky.parameter.validation;

public final class RangeValidator {

    public static final RangeValidator INSTANCE = new RangeValidator();

    private RangeValidator() {

    }

    /**
     * A null value or a null bound means no limit, and bounds are inclusive: 4 with min 1 and max
     * 3 returns false, while 3 returns true; NaN passes because every comparison with it is false.
     */
    public final boolean isInRange(final Double value, final Double minValue, final Double maxValue) {
        if (value == null) {
            return true;
        }

        double numberValue = value;

        if (minValue != null && maxValue != null && (numberValue < minValue || numberValue > maxValue)) {
            return false;
        } else if (minValue != null && numberValue < minValue) {
            return false;
        } else if (maxValue != null && numberValue > maxValue) {
            return false;
        }

        return true;
    }
}
