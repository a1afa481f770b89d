/*
 * Display contract for one parameter input: title, subtitle, hint, error, current value and
 * required flag.
 */
package com.zennetec.mobilesky.parameter;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public interface ParameterView {
  void showError(String error);

  void showHint(String hint);

  void showInput(Input input);

  void setRequired(Input input, boolean required);

  void setValue(Input input, Object value);

  void showTitle(String title);

  void showSubtitle(String subtitle);
}
