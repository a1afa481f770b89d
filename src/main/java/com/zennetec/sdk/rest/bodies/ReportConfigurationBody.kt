/*
 * Sends a list of ChartDataConfiguration entries under the data_configurations JSON key.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration

data class ReportConfigurationBody (
    @SerializedName("data_configurations")
    var dataConfigurations: List<ChartDataConfiguration>
)
