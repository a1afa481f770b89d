/*
 * Adds optional start and end dates to an SGV template made of CalendarGroup days holding
 * ListTemplateItem entries. Both dates are boxed Longs and stay null when the JSON lacks them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;

import java.util.Objects;

/**
 * A template that shows its items by day, between a start and an end date (epoch milliseconds).
 */
public class CalendarTemplateModel extends SGVTemplateModel<CalendarGroup, ListTemplateItem> {
    @SerializedName("StartDate")
    Long startDate;

    @SerializedName("EndDate")
    Long endDate;

    public Long getStartDate() {
        return startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    @Override
    public boolean equals(Object o) {
        // Extends SGVTemplateModel equality with the two dates, where two null dates compare
        // equal. hashCode folds in the same values.
        if (!super.equals(o)) return false;
        CalendarTemplateModel that = (CalendarTemplateModel) o;
        return Objects.equals(startDate, that.startDate) && Objects.equals(endDate, that.endDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), startDate, endDate);
    }
}
