package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;

/**
 * A group (page) of activity-stream items.
 */
public class ActivityStreamGroup extends SGVGroup<ActivityStreamItem> {
}
