/*
 * Holds a lookup table from DataType ordinal to a case number for seven DataType constants. The
 * table is filled once, when the class is first loaded. The array has one slot per DataType
 * constant.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType;

public final class IntegralDataTypeMap {

  // maps each DataType ordinal to its switch case index
  public static final int[] $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$filters$DataType = new int[DataType.values().length];

  static {
    // Slots for DataType constants not listed here stay 0, Java's array default, so a switch
    // through this table reaches none of the cases 1 to 7 for them.
    $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$filters$DataType[DataType.INTEGER.ordinal()] = 1;
    $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$filters$DataType[DataType.CURRENCY.ordinal()] = 2;
    $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$filters$DataType[DataType.PRICE.ordinal()] = 3;
    $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$filters$DataType[DataType.DECIMAL.ordinal()] = 4;
    $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$filters$DataType[DataType.FLOATING_POINT.ordinal()] = 5;
    $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$filters$DataType[DataType.DOUBLE.ordinal()] = 6;
    $SwitchMap$com$servicenow$sdk$rest$models$application$report$documents$filters$DataType[DataType.LONG.ordinal()] = 7;
  }
}
