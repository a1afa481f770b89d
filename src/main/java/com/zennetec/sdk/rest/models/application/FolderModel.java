/*
 * A folder of reports inside an application, built by Gson or by the constructor; the constructor
 * keeps the given list rather than copying it.
 */
package com.zennetec.sdk.rest.models.application;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.ReportModel;

import java.util.Collections;
import java.util.List;

public class FolderModel {
    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Ordinal")
    private int ordinal;

    @SerializedName("Reports")
    private List<ReportModel> reportNetworkModels;

    public FolderModel(String id, String name, int ordinal, List<ReportModel> reportNetworkModels) {
        this.id = id;
        this.name = name;
        this.ordinal = ordinal;
        this.reportNetworkModels = reportNetworkModels;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public List<ReportModel> getReportModels() {
        // Sorts the stored list in place by ascending ordinal on each call, so a list passed to
        // the constructor is reordered as well.
        Collections.sort(reportNetworkModels, (m1, m2) -> m1.getOrdinal() - m2.getOrdinal());
        return reportNetworkModels;
    }
}
