package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.responces.ListResponse;

import java.util.List;

import javax.inject.Provider;

/**
 * Loads the choices of list parameters from the instance: a whole list, or one page of a
 * searchable list or of the values of a document's reference list filter. The client is read on each call, so a new session's client is used.
 */
public class AppRepository {
    private final Provider<RestClient> restClientProvider;

    public AppRepository(Provider<RestClient> restClientProvider) {
        this.restClientProvider = restClientProvider;
    }

    public io.reactivex.Single<ParamList> fetchParamList(String sysId, String viewName,
            List<? extends ParamValue<?>> params, String orderBy, String containsString) {
        return restClientProvider.get().postList(sysId, viewName, params, orderBy, containsString)
                .map(ListResponse::getList);
    }

    public io.reactivex.Single<ParamList> fetchPagedParamList(String sysId, String viewName,
            List<? extends ParamValue<?>> params, String orderBy, String containsString,
            String keepFilters, int pageNumber, String displayQuery) {
        return restClientProvider.get().postSearchList(sysId, viewName, params, orderBy, containsString,
                keepFilters, pageNumber, displayQuery)
                .map(ListResponse::getList);
    }

    public io.reactivex.Single<ParamList> fetchFilterSearchList(String listId, String documentId,
            List<? extends ParamValue<?>> params, String orderBy, String searchParameter,
            String searchQuery, int start, String displayQuery) {
        return restClientProvider.get().postFilterSearchList(listId, documentId, params, orderBy, searchParameter,
                searchQuery, start, displayQuery).map(ListResponse::getList);
    }
}
