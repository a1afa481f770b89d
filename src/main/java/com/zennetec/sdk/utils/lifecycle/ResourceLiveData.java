/*
 * Wraps a Source so that only one load runs at a time. Each state (loading, success or error) is
 * published through a LiveData and mirrored in currentResource, which the load guard reads.
 */
package com.zennetec.sdk.utils.lifecycle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.sdk.deeplink.RequestResult;
import com.zennetec.sdk.deeplink.ResultCallback;

import io.reactivex.Single;

/**
 * Convenience class for managing requested data live data object.
 */
public class ResourceLiveData<T> {
    private MutableLiveData<RequestResult<T>> liveData = new MutableLiveData<>();

    private RequestResult<T> currentResource;

    private Source<T> source;

    public ResourceLiveData(Source<T> source) {
        this.source = source;
    }

    private void setResource(RequestResult<T> result) {
        currentResource = result;
        liveData.setValue(result);
    }

    public LiveData<RequestResult<T>> getLiveData() {
        return liveData;
    }

    /**
     * Load from source, unless a load is already running.
     */
    public void load(ResultCallback<RequestResult<T>> callback) {
        // A call made while a load is running returns here, and its callback is never invoked.
        if (currentResource != null && currentResource.isLoading()) {
            return;
        }
        // This uses setValue, so load must be called on the main thread; the handlers below also
        // run there because of observeOn.
        setResource(RequestResult.loading(null));
         source.fetch().doOnError(timber.log.Timber::e)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    setResource(RequestResult.success(results));
                    if (callback != null) callback.onResult(currentResource);
                }, err -> {
                    // After an error the resource is no longer loading, so the next load call
                    // fetches again.
                    setResource(RequestResult.error(null, err));
                    if (callback != null) callback.onResult(currentResource);
                });
    }

    /**
     * Source of the data.
     */
    public interface Source<T> {
        Single<T> fetch();
    }
}
