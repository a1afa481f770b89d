package com.zennetec.mobilesky.parameter

/**
 * A single instance, so identity comparison works.
 */
object ParameterStateSelected : InputState()
