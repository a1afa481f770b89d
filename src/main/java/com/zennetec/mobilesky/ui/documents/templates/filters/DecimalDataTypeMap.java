/*
 * Holds a lookup table from DataType ordinal to a case number for five DataType constants. The
 * table is filled once, when the class is first loaded.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType;

public final class DecimalDataTypeMap {

  // maps each DataType ordinal to its switch case index
  public static final int[] $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$filters$DataType = new int[DataType.values().length];

  static {
    // The array has one slot per DataType constant. Slots not assigned below keep Java's default
    // 0, which matches none of the case numbers 1 to 5.
    $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$filters$DataType[DataType.FLOATING_POINT.ordinal()] = 1;
    $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$filters$DataType[DataType.CURRENCY.ordinal()] = 2;
    $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$filters$DataType[DataType.PRICE.ordinal()] = 3;
    $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$filters$DataType[DataType.DOUBLE.ordinal()] = 4;
    $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$filters$DataType[DataType.DECIMAL.ordinal()] = 5;
  }
}
