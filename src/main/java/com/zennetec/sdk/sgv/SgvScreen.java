/*
 * Gson model of one mock screen, read from the RootView and Cells keys; SgvMockRepository then
 * sets name to the asset file name.
 */
package com.zennetec.sdk.sgv;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import java.util.List;

public class SgvScreen implements SGVDecorationItem {
    String name;

    @SerializedName("RootView")
    SGVModel rootView;

    @SerializedName("Cells")
    List<Cell> cells;

    public String getName() {
        return name;
    }

    public SGVModel getRootView() {
        return rootView;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public List<Cell> getCells() {
        return cells;
    }

    @Override
    public List<OverrideStyle> getOverrideStyles() {
        // Always null: this screen supplies no override styles to SGVDecorationItem callers.
        return null;
    }
}
