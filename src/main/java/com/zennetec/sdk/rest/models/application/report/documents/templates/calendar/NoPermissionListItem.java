package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

/**
 * An item the user may not see; it stands in for the record in the list.
 */
public class NoPermissionListItem extends ListTemplateItem {
    public NoPermissionListItem() {
        setRestrictedAccess(true);
    }
}
