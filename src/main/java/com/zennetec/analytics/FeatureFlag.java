package com.zennetec.analytics;

import java.util.EnumSet;

enum FeatureFlag {
    TRACE_VIEWS, TRACE_VIEW_DETAILS, ENCODER_OPTION;

    /** The flags whose bit (1 shifted by the ordinal) is set in the mask. */
    static EnumSet<FeatureFlag> fromMask(long mask) {
        EnumSet<FeatureFlag> flags = EnumSet.noneOf(FeatureFlag.class);
        for (FeatureFlag flag : values()) {
            if ((mask & (1L << flag.ordinal())) != 0) {
                flags.add(flag);
            }
        }
        return flags;
    }
}
