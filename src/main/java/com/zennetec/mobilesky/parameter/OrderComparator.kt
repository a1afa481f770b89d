/*
 * Sorts input values by their input's order; compareValues puts null before any value.
 */
package com.zennetec.mobilesky.parameter

import java.util.Comparator

internal object OrderComparator : Comparator<InputValue> {
  override fun compare(inputA: InputValue, inputB: InputValue): Int {
    return compareValues(inputA.input.order, inputB.input.order)
  }
}
