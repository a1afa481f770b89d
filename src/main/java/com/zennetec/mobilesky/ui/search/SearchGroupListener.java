/*
 * Callback that receives one loaded SGVGroup of ListTemplateItem entries.
 */
package com.zennetec.mobilesky.ui.search;

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

public interface SearchGroupListener {
  void onGroupLoaded(SGVGroup<ListTemplateItem> groupDescription);
}
