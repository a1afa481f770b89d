/*
 * Callback pair: one ReferenceListSelection toggled at a time, or a full List of selections handed
 * over at once.
 */
package com.zennetec.mobilesky.parameter.input.reference;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection;

import java.util.List;

public interface ReferenceListListener {

  void onSelectionToggled(ReferenceListSelection selection);

  void onSelectionsChanged(List<ReferenceListSelection> selections);

}
