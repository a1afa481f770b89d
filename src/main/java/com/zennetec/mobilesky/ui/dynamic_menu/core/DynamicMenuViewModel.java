/*
 * Serves the dynamic tab menu to the UI: tab selection, closing and back-stack lookups go straight
 * to DynamicMenuManager, whose LiveData is exposed as is or mapped, while the debug title,
 * duration and in-progress flag are mapped from the TraceManager's last trace. A MediatorLiveData
 * merges the debug drawer flag and the offline state into one visibility value; each source
 * callback stores its flag in a field and then recomputes from both fields. The tab bar's own
 * visibility is separate and changes only through onLayoutChanged. Mapped getters build a new
 * LiveData on each call, so callers should keep the result rather than call again per observation.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.performance.DebugDrawerState;
import com.zennetec.mobilesky.performance.TraceManager;
import com.zennetec.mobilesky.performance.PerformanceTrace;
import com.zennetec.mobilesky.performance.PerformanceStatus;
import com.zennetec.mobilesky.ui.DynamicMenuHost;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.utils.lifecycle.IntLiveData;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

public class DynamicMenuViewModel extends ViewModel implements DynamicMenuHost {

    /**
     * Starts with no value; addSource callbacks run only while this LiveData has an active
     * observer, so nothing is computed before the UI observes it.
     */
    private MediatorLiveData<Boolean> visibility = new MediatorLiveData<>();
    /**
     * Holds View.GONE or View.VISIBLE; null until the first onLayoutChanged call.
     */
    private MutableLiveData<Integer> tabBarVisibility = new MutableLiveData<>();
    private DynamicMenuManager repository;

    private TraceManager tracer;

    /**
     * Mirrors the debug drawer flag; false until that source first emits.
     */
    private boolean menuLoading;
    private boolean menuHidden;
    private Resources resources;

    DynamicMenuViewModel(DynamicMenuManager repository,
                                DebugDrawerState debugDrawer,
                                TraceManager tracer,
                                OfflineModeController offlineController,
                                Resources resources) {
        this.repository = repository;
        this.tracer = tracer;
        // Seeded from the current offline state so a drawer emission that arrives before the
        // offline source emits still uses the right value.
        menuHidden = offlineController.isOffline();
        this.resources = resources;

        // The drawer value is unboxed into a boolean, so the source must not emit null or the
        // callback throws NullPointerException.
        visibility.addSource(debugDrawer.getDebugDrawerOnLiveData(), drawer -> {
            menuLoading = drawer;
            updateVisibility();
        });
        
        visibility.addSource(offlineController.getOfflineState(), offline -> {
            menuHidden = offline;
            updateVisibility();
        });
    }

    /**
     * True only when both hold: drawer on and online gives true, while going offline forces false
     * whatever the drawer says.
     */
    private void updateVisibility() {
        visibility.setValue(menuLoading && !menuHidden);
    }

    @Override
    public Provider<TabBackStack> getBackStackProvider(@NonNull String tabId) {
        // The lookup runs on each get(), not now, so the provider returns whatever stack the
        // repository holds for tabId at that moment.
        return () -> repository.findStackByKey(tabId);
    }

    public void addTab(@NotNull TabModel tabToSelect) {
        repository.setSelectedTab(tabToSelect);
    }

    void closeTabAt(int index){
        repository.reselectTab(index);
    }

    void selectTabAt(int index) {
        repository.selectTab(index);
    }

    @Override
    public Provider<TabBackStack> getBackStackProvider() {
        // Also resolved lazily, so it follows later tab selections instead of pinning the stack
        // selected now.
        return () -> repository.getSelectedStack();
    }

    Set<String> getOpenTabIds(){
         return repository.getAllStackKeys();
    }

    LiveData<BackStackEntry> getMenuUpdates() {
        return repository.getSelectedEntryLiveData();
    }

    String getSelectedTabTitle() {
        Tab selectedTab = repository.getSelectedTab();
        // Null when no tab is selected.
        return selectedTab != null ? selectedTab.getTitle() : null;
    }

    public LiveData<Boolean> isMenuAbsent() {
        // Emits true while the repository holds no tab state, false once any state is set.
        return Transformations.map(this.repository.getTabStateLiveData(), state -> state == null);
    }

    //debug related methods
    public LiveData<String> getDebugTitle() {
        return Transformations.map(tracer.getLastTraceLiveData(), state -> {
            if (state == null) {
                // Placeholder shown when no trace has been recorded yet.
                return "--";
            }
            return state.getDisplayName();
        });
    }

    public LiveData<String> getDebugDuration() {
        return Transformations.map(tracer.getLastTraceLiveData(), state -> {
            if (state == null) {
                return "--";
            }
            Long duration = state.getDuration();
            if (duration == null) {
                // A trace without a duration gets the same placeholder as no trace at all.
                return "--";
            }
            // The duration is formatted through a string resource, so its unit and layout come
            // from that resource.
            return resources.getString(R.string.debug_drawer_time_duration_milliseconds, duration);
        });
    }

    public PerformanceTrace getTraceStore() {
        return tracer.getLastTrace();
    }

    IntLiveData getConfig() {
        return this.repository.getSelectedIndexLiveData();
    }

    TabState getMenuStateValue() {
        return repository.getTabStateLiveData().getValue();
    }

    LiveData<TabState> getMenuStateLive() {
        return repository.getTabStateLiveData();
    }

    List<Tab> getTabs() {
        // With no state yet, returns a fresh empty list rather than null.
        return (getMenuStateLive().getValue() == null) ? new ArrayList<>() : getMenuStateLive().getValue().getTabs();
    }

    public LiveData<Boolean> getVisibility() {
        return visibility;
    }

    /**
     * The tab bar is hidden while the soft keyboard covers more than 15% of the window, e.g. a
     * visible frame ending at 1200 in a 2000-high window. Only changes are posted.
     */
    void onLayoutChanged(Rect visibleFrame, int windowHeight) {
        // Space below the visible frame is taken as keyboard height; e.g. bottom 1750 in a
        // 2000-high window gives 250, under the 300 threshold, so the bar stays visible.
        int keyboardHeight = windowHeight - visibleFrame.bottom;
        int newVisibility = keyboardHeight > windowHeight * 0.15 ? View.GONE : View.VISIBLE;
        Integer current = tabBarVisibility.getValue();
        // The null check must come first: comparing a null Integer with an int unboxes it and
        // would throw on the very first call.
        if (current == null || current != newVisibility) {
            // setValue requires the main thread, so onLayoutChanged must be called from it.
            tabBarVisibility.setValue(newVisibility);
        }
    }

    LiveData<Integer> getTabBarVisibility() {
        return tabBarVisibility;
    }

    public LiveData<Boolean> isTraceInProgress() {

        return Transformations.map(this.tracer.getLastTraceLiveData(),trace->{
              if (trace == null){
                  // No trace yet counts as not in progress.
                  return false;
              }
            return trace.getState() == PerformanceStatus.IN_PROGRESS;
        });
    }
}
