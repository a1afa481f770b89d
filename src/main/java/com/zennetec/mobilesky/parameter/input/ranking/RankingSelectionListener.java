/*
 * Callback receiving a List of Choice values that describes the current ranking.
 */
package com.zennetec.mobilesky.parameter.input.ranking;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice;

import java.util.List;

public interface RankingSelectionListener {

  void onRankingChanged(List<Choice> choices);

}
