/*
 * Gives each Direction constant a case number by ordinal: None gives 1, Minimize 2, Maximize 3,
 * and any other constant 0.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart;

import com.zennetec.sdk.rest.models.clp.chart.Direction;

// Ordinal lookup table for a switch over Direction.
public final class DirectionSwitchMap {
    public static final int[] DIRECTION_SWITCH = new int[Direction.values().length];

    static {
        DIRECTION_SWITCH[Direction.None.ordinal()] = 1;
        DIRECTION_SWITCH[Direction.Minimize.ordinal()] = 2;
        DIRECTION_SWITCH[Direction.Maximize.ordinal()] = 3;
    }
}
