package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;

/**
 * A template that shows a record's activity stream, in groups of items.
 */
public class ActivityStreamTemplateModel extends SGVTemplateModel<ActivityStreamGroup, ActivityStreamItem> {

    /** Where a work note on this stream searches the users it can mention (MentionInputViewModel). */
    @SerializedName("AtMentionRedirectUrl")
    String atMentionRedirectUrl;

    public String getAtMentionRedirectUrl() {
        return atMentionRedirectUrl;
    }
}
