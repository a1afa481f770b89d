/*
 * Copies each activity stream item's offline-modified flag onto its activity model, changing the
 * given groups in place and returning the same list; an empty list passes through unchanged.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamItem;

import java.util.List;

class ActivityStreamUtil {
    static List<ActivityStreamGroup> markModifiedOffline(List<ActivityStreamGroup> groups) {
        for (ActivityStreamGroup g: groups) {
            for (ActivityStreamItem i: g.getItems()) {
                i.getActivityModel().setModifiedOffline(i.isModifiedOffline());
            }
        }
        return groups;
    }
}
