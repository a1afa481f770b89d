/*
 * A group of items that also carries the token for the next page of search results. A group counts
 * as the last page exactly when it has no token. equals, hashCode and clone extend the parent
 * group's versions with the token.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@SuppressWarnings("unused")
public class SearchGroup<I extends SGVItem> extends SGVGroup<I> {

    /**
     * The Search Group is a group of items that are associated a search next page token for the group
     */

    @SerializedName("NextPageToken")
    String nextPageToken;

    /**
     * Package-private no-argument constructor; the parcel wrapper's read creates instances through
     * it.
     */
    SearchGroup() {
    }

    public SearchGroup(SGVGroup<I> group, String nextPageToken) {
        super(group);
        this.nextPageToken = nextPageToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is compared against SearchGroup.class itself, so an instance of any subclass
        // passed in as o returns false.
        if (o == null || SearchGroup.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SearchGroup<?> that = (SearchGroup<?>) o;
        return Objects.equals(nextPageToken, that.nextPageToken);
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), nextPageToken);
    }

    /**
     * Replaces the parent's check: a null token means the last page, and any non-null token means
     * more pages remain.
     */
    @Override
    public boolean isLast() {
        return nextPageToken == null;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    /**
     * The copy is built from the parent's clone and carries the same token.
     */
    @Override public SearchGroup<I> clone() {
        return new SearchGroup<>(super.clone(), nextPageToken);
    }
}
