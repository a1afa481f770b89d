/*
 * Callback pair taking either a single selected Choice or a whole List of Choice values.
 */
package com.zennetec.mobilesky.parameter.input.choice;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice;

import java.util.List;

public interface ChoiceSelectionListener {

    void onChoiceSelected(Choice choice);

    void onChoicesChanged(List<Choice> choices);

}
