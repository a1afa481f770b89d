/*
 * Click callback reporting the item and its position in its list.
 */
package com.zennetec.mobilesky.ui.search;

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;

public interface SearchItemListener {
  void onItemClick(SGVItem item, int positionInList);
}
