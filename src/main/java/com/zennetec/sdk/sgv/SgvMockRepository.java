/*
 * Serves mock SGV screens from assets: the constructor starts a background load that parses each
 * file under mocks/sgv/ into an SgvScreen, keeps those with a root view, and publishes the list
 * through the field and the LiveData.
 */
package com.zennetec.sdk.sgv;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.sdk.utils.JsonFileLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SgvMockRepository {

    private volatile List<SgvScreen> screens = new ArrayList<>();
    /**
     * Starts with the empty list, so observers see an empty value until loading finishes.
     */
    private MutableLiveData<List<SgvScreen>> screensLiveData = new MutableLiveData<>(screens);

    private JsonFileLoader assetLoader;

    public SgvMockRepository(Context context, JsonFileLoader assetLoader) {
        this.assetLoader = assetLoader;
        // Fire-and-forget: the constructor returns before loading ends, and getScreens returns the
        // empty list until then.
        io.reactivex.Completable.fromAction(() -> loadScreens(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }

    /**
     * A fresh list is built on each load so a second load does not duplicate screens.
     */
    private void loadScreens(Context context) {
        List<SgvScreen> loaded = new ArrayList<>();
        String[] sgvFiles = null;
        try {
            sgvFiles = context.getAssets().list("mocks/sgv/");
        } catch (IOException e) {
            timber.log.Timber.e(e);
        }

        // A failed or null listing still publishes an empty list, so observers get a value.
        if (sgvFiles == null) {
            screens = loaded;
            screensLiveData.postValue(screens);
            return;
        }
        for (String file : sgvFiles) {
            SgvScreen screen = assetLoader.loadObject("mocks/sgv/", file, SgvScreen.class);
            screen.setName(file);
            if (screen.getRootView() != null) {
                loaded.add(screen);
            }
        }
        screens = loaded;
        // postValue, not setValue, because this runs off the main thread.
        screensLiveData.postValue(screens);
    }

    public SgvScreen loadScreen(String folder) {
        // Loads one file on the calling thread each time, without consulting the cached list.
        SgvScreen sgvScreen = assetLoader.loadObject("mocks/sgv/", folder, SgvScreen.class);
        sgvScreen.setName(folder);
        return sgvScreen;
    }

    /**
     * Returns the list field itself, which loadScreens replaces with a newly built list.
     */
    public List<SgvScreen> getScreens() {
        return screens;
    }

    public LiveData<List<SgvScreen>> getScreensLiveData() {
        return screensLiveData;
    }
}
