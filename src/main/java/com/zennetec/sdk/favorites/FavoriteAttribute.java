/*
 * Maps each favorite attribute to the string key stored for it, read back through
 * getAttributeName. The keys mix styles, some with spaces and some snake_case, and a key can
 * belong to more than one constant.
 */
package com.zennetec.sdk.favorites;

public enum FavoriteAttribute {
    ChartReportId("ChartReportId"),
    ChartReportIds("ChartReportIds"),
    ReportName("ReportName"),
    ReportId("ReportId"),
    Type("Type"),
    AlpId("AlpId"),
    AlpName("alp_name"),
    SectionId("SectionId"),
    Name("Name"),
    DocumentId("DocumentId"),
    Title("Title"),
    ListTemplateItemId("listTemplateItemId"),
    Query("Query"),
    SearchTerm("SearchTerm"),
    FilterType("Filter type"),
    FilterId("Filter id"),
    DocumentIdForFilterRequest("DocumentIdForFilterRequest"),
    FormScreenName("Form screen name"),
    /**
     * Shares the key "listTemplateItemId" with ListTemplateItemId, so that key alone can't tell
     * the two constants apart.
     */
    DynamicSegmentItemId("listTemplateItemId"),
    ActionName("ActionName"),
    ActionId("ActionId"),

    ApiDocumentId("document_id"),
    ApiSysparm("sysparm_pref_name"),
    ApiActionId("action_id"),
    ApiBatchId("batch_id"),
    ApiReportType("report_type"),
    ApiReportId("report_id"),
    ApiAlpId("alp_id"),
    ApiFavoriteId("favorite_id"),
    ApiType("type"),
    ApiHttpMethod("http_method"),
    /**
     * Same key "favorite_id" as ApiFavoriteId, so the string alone doesn't show which of the two
     * constants produced it.
     */
    FavoriteId("favorite_id"),

    UserInput("UserInput"),
    ConsumerAccountId("ConsumerAccountId")
    ;

    private final String attributeName;

    FavoriteAttribute(final String attributeName) {
        this.attributeName = attributeName;
    }

    public final String getAttributeName() {
        return this.attributeName;
    }
}
