/*
 * Sends search analytics signals to the RestClient: autocomplete picks, search refinements and
 * result clicks. Each method subscribes right away on the io scheduler, logs success or failure
 * through Timber and drops the Disposable, so calls return at once and are neither awaited nor
 * retried.
 */
package com.zennetec.sdk.analytics;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.bodies.AutoCompleteSignal;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;

import timber.log.Timber;

public class SearchAnalytics {

    private RestClient repository;

    public SearchAnalytics(RestClient repository) {
        this.repository = repository;
    }

    public void trackAutoComplete(String queryTerm, String suggestion, String type, String searchConfigId, int clickRank) {
        // The last two AutoCompleteSignal constructor arguments are always null here, and
        // searchConfigId goes first, ahead of queryTerm.
        repository.publishAutocompleteSignal(new AutoCompleteSignal(searchConfigId, queryTerm, suggestion, type, clickRank, null, null))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> Timber.d("AutoComplete: query term '%s', suggestion '%s', type `%s`, searchConfigId '%s', clickRank '%s'",
                        queryTerm, suggestion, type, searchConfigId, clickRank),
                        e1 -> Timber.e(e1, "Unable to send search analytics track"));
    }

    /**
     * There is no observeOn, so the log callbacks run on an io thread rather than the caller's.
     */
    public void trackSearchRefined(String applicationId, String searchConfigId, String queryTerm) {
        repository.publishSearchRefinement(applicationId, searchConfigId, queryTerm)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> Timber.d("Search term '%s' refined, applicationID %s",
                        queryTerm, applicationId),
                        e1 -> Timber.e(e1, "Unable to send search analytics refined"));
    }

    /**
     * clickRank is boxed and may be null; the %s placeholder then logs it as null.
     */
    public void trackResultClicked(String applicationId, String searchConfigId, String queryTerm, Integer clickRank, ClickedSignal clickedSignal){
        repository.publishResultClicked(applicationId, searchConfigId, queryTerm, clickRank, clickedSignal)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> Timber.d("Search term '%s' result clicked, applicationID %s, clickRank %s",
                        queryTerm, applicationId, clickRank),
                        e1 -> Timber.e(e1, "Unable to send search analytics track"));
    }

}
