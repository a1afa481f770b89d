/*
 * Sealed root of input states; ErrorState extends it.
 */
package com.zennetec.mobilesky.parameter

sealed class InputState
