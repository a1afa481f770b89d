/*
 * Holds environments split into a predefined list and a custom list, with emptiness checks that
 * the list adapter uses for section headers and the edit ViewModel uses for canSave.
 */
package com.zennetec.mobilesky.ui.environments;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentList {
    private List<EnvironmentModel> predefined = new ArrayList<>();
    private List<EnvironmentModel> custom = new ArrayList<>();

    /**
     * Both lists start empty, so a fresh instance reports no entries in either section.
     */
    EnvironmentList() {
    }

    /**
     * Stores the given lists as they are; a null list would make the has and isEmpty checks throw.
     */
    public EnvironmentList(List<EnvironmentModel> predefined, List<EnvironmentModel> custom) {
        this.predefined = predefined;
        this.custom = custom;
    }

    public List<EnvironmentModel> getCustom() {
        return custom;
    }

    public List<EnvironmentModel> getPredefined() {
        return predefined;
    }

    public boolean hasCustom() {
        return !custom.isEmpty();
    }

    public boolean hasPredefined() {
        return !predefined.isEmpty();
    }

    public boolean isEmpty() {
        return predefined.isEmpty() && custom.isEmpty();
    }
}
