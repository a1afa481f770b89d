package com.zennetec.sdk.rest.models.clp.chart

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.score.LatestStyleConfiguration
import com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.score.SingleScoreStyleConfiguration

/**
 * This has a score visualization type option in the case where the report is of a score type
 *
 * @param classOfSingleScoreReportModel the backend model for the score type
 * @param classOfChartStyleConfiguration the style configuration model for the score type
 */
enum class ScoreType(
        val classOfSingleScoreReportModel: Class<out ChartReportModel>? = null,
        val classOfChartStyleConfiguration: Class<out ChartStyleConfiguration>? = null
) {
    /**
     * Each score type pairs a report model class with its own style configuration class.
     */
    @SerializedName("single_score") SingleScore(ScoreReportModel::class.java, SingleScoreStyleConfiguration::class.java),
    @SerializedName("latest") PALatestScore(LatestScoreModel::class.java, LatestStyleConfiguration::class.java),
    /**
     * Both classes are null for Unknown, so callers must handle null before building a model.
     */
    Unknown;
}
