/*
 * Pairs an Input with its current value, which stays mutable.
 */
package com.zennetec.mobilesky.parameter

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

data class InputValue(val input: Input, var value: Any?)
