/*
 * Converts lists of local parameter values into server parameter values and assembles them into
 * PostWriteBackActionBody objects wrapped in RxJava Singles. Each conversion uses the SDK
 * environment release and the FileVault given at construction. The build methods convert each
 * input list separately and zip the results, so a body is built only after every list has
 * converted. Errors are logged through Timber and then passed downstream. Null entries are removed
 * from the callers' lists in place.
 */
package com.zennetec.sdk.deeplink;

import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.utils.FileVault;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WriteBackBodyBuilder {

    /**
     * Handed to every convertForServer call.
     */
    private final FileVault utils;

    public WriteBackBodyBuilder(FileVault utils) {
        this.utils = utils;
    }

    /**
     * Synchronous variant. A null input gives an empty list, and the release is read once before
     * the loop.
     */
    public List<ServerParamValue<?>> toServerParams(List<? extends ParamValue<?>> localParams) {
        List<ServerParamValue<?>> serverParams = new ArrayList<>();
        if (localParams != null) {
            // Removes every null from the caller's own list, so that list must be mutable; for
            // example [a, null, b] becomes [a, b].
            localParams.removeAll(Collections.singleton(null));

            ReleaseVersion release = ServiceNowSdk.getInstance().getEnvironmentOrDefault();

            localParams.forEach(param -> {
                serverParams.add(param.convertForServer(release, utils));
            });
        }
        return serverParams;
    }

    /**
     * Reactive variant. A null input gives a Single of an empty list, and the release is read
     * again for each element when the element is mapped.
     */
    public Single<List<ServerParamValue<?>>> toServerParamValues(List<? extends ParamValue<?>> localParams) {
        if (localParams == null) {
            return Single.just(new ArrayList<>());
        }

        // Null removal happens right away when the Single is created, not on subscription.
        localParams.removeAll(Collections.singleton(null));

        // toList keeps source order, so output item i matches the i-th non-null input.
        return io.reactivex.Observable.fromIterable(localParams)
                .<ServerParamValue<?>>map(localParam -> {
                    return localParam.convertForServer(ServiceNowSdk.getInstance().getEnvironmentOrDefault(), utils);
                })
                .toList();
    }

    public Single<PostWriteBackActionBody> buildMadridBody(String documentTableName,
                                                             List<? extends ParamValue<?>> primaryKeys,
                                                             String parameterName,
                                                             List<? extends ParamValue<?>> parameterValue,
                                                             String parameterTableName) {
        // zip waits for both conversions; if either fails, the whole Single fails.
        return Single
                .zip(toServerParamValues(primaryKeys),
                        toServerParamValues(parameterValue),
                        (primaryKeysServer, parameterValueServer) -> {
                            // Index 0 holds the primary keys and index 1 the parameter values; the
                            // map below reads them back by those positions.
                            List<List<ServerParamValue<?>>> list = new ArrayList<>();
                            list.add(primaryKeysServer);
                            list.add(parameterValueServer);
                            return list;
                        })
                .map(listAsList -> {
                    return new PostWriteBackActionBody(documentTableName, listAsList.get(0), parameterName, listAsList.get(1), parameterTableName);
                })
                .doOnError(timber.log.Timber::e);
    }

    /**
     * Like buildMadridBody, but also converts the modal primary keys and passes through how
     * many modal keys to fetch.
     */
    public Single<PostWriteBackActionBody> buildBody(String documentTableName,
                                                               List<? extends ParamValue<?>> primaryKeys,
                                                               String parameterName,
                                                               List<? extends ParamValue<?>> parameterValue,
                                                               List<? extends ParamValue<?>> modalPrimaryKeys,
                                                               int numberOfModalPkToFetch,
                                                               String parameterTableName) {
        return Single
                .zip(toServerParamValues(primaryKeys),
                        toServerParamValues(parameterValue),
                        toServerParamValues(modalPrimaryKeys),
                        (primaryKeysServer, parameterValueServer, modalPrimaryKeysServer) -> {
                            // Positions 0, 1 and 2 hold the primary keys, parameter values and
                            // modal primary keys, matching the get calls in the map.
                            List<List<ServerParamValue<?>>> list = new ArrayList<>();
                            list.add(primaryKeysServer);
                            list.add(parameterValueServer);
                            list.add(modalPrimaryKeysServer);
                            return list;
                        })
                .map(listAsList -> {
                    // numberOfModalPkToFetch is passed through unchanged.
                    return new PostWriteBackActionBody(documentTableName, listAsList.get(0), parameterName, listAsList.get(1), listAsList.get(2), numberOfModalPkToFetch, parameterTableName);
                })
                .doOnError(timber.log.Timber::e);
    }

    public Single<PostWriteBackActionBody> buildParameterDataBody(String documentTableName,
                                                                 List<? extends ParamValue<?>> primaryKeys,
                                                                 ParameterData parameterData,
                                                                 String parameterName,
                                                                 String parameterTableName) {
        // Only the primary keys are converted; parameterData goes into the body as given.
        return toServerParamValues(primaryKeys)
                .map(primaryKeysServer -> {
                    return new PostWriteBackActionBody(documentTableName, primaryKeysServer, parameterData, parameterName, parameterTableName);
                })
                .doOnError(timber.log.Timber::e);
    }
}
