/*
 * Callback that gives an Input together with its new value, which may be any object.
 */
package com.zennetec.mobilesky.parameter;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public interface ParameterValueListener {
  void onValueChanged(Input input, Object newInput);
}
