package com.zennetec.mobilesky.ui.singletab;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack;

/**
 * The state of a SingleTabActivity that outlives configuration changes: the back stack of its one
 * tab, and whether the screen is ready to act on its intent extras.
 */
public class SingleTabViewModel extends ViewModel {
    private final TabBackStack navigationController = new TabBackStack();

    private final MutableLiveData<Boolean> actionReady = new MutableLiveData<>(true);

    /**
     * The screen's back stack. Destinations opened in the activity are pushed here and shown
     * from its top entry.
     */
    public TabBackStack getNavigationController() {
        return navigationController;
    }

    /**
     * True once the view model exists, which is when the activity may act on its extras.
     */
    public LiveData<Boolean> getActionReady() {
        return actionReady;
    }
}
