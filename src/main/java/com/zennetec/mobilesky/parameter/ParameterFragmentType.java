/*
 * Lists six parameter fragment kinds: one template fragment and five modal fragments.
 */
package com.zennetec.mobilesky.parameter;

public enum ParameterFragmentType {
  PARAMETER_TEMPLATE_FRAGMENT,
  PARAMETER_STRING_MODAL_FRAGMENT,
  PARAMETER_ATTACHMENT_MODAL_FRAGMENT,
  PARAMETER_CHOICE_MODAL_FRAGMENT,
  PARAMETER_REFERENCE_LIST_MODAL_FRAGMENT,
  PARAMETER_RANKING_MODAL_FRAGMENT
}
