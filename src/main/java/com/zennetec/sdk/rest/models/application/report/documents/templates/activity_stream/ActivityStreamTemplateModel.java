package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;

/**
 * A template that shows a record's activity stream, in groups of items.
 */
public class ActivityStreamTemplateModel extends SGVTemplateModel<ActivityStreamGroup, ActivityStreamItem> {
}
