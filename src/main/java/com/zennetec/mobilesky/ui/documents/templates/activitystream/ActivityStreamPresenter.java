package com.zennetec.mobilesky.ui.documents.templates.activitystream;

/**
 * Presentation models of the activity stream rows.
 */
public class ActivityStreamPresenter {

    /**
     * The entries of an activity stream, grouped under a title row (row_activity_stream_group).
     */
    public static class ActivityEntries {

        /**
         * One group title row.
         */
        public static class ActivityEntryModel {
            private final String title;

            public ActivityEntryModel(String title) {
                this.title = title;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
