/*
 * Names the screens of the parameter entry flow: the main form, multi-entry views and per-input
 * editors.
 */
package com.zennetec.mobilesky.ui.params;

public enum ParamsScreen {
    PARAMS_FRAGMENT,
    PARAMS_MULTI_ENTRY_FRAGMENT,
    PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT,
    PARAM_INPUT_LIST_FRAGMENT,
    PARAM_INPUT_SEARCH_LIST_FRAGMENT,
    PARAM_INPUT_EDIT_TEXT_FRAGMENT,
    PARAM_INPUT_SIGNATURE_FRAGMENT
}
