package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.UserClientRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.ColorParser;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.utils.lifecycle.IntLiveData;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Pair;

/**
 * Handles the tab management logic.
 */
public class DynamicMenuManager {
    /**
     * Used only when building tabs in loadTabs; held for the whole lifetime of the manager.
     */
    private Context context;

    /**
     * Holds the analytics tracker to be used to track tab menu selection changes.
     */
    private Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Holds the theme manager, to be used to set the color of the tab bar
     */
    private Provider<ThemeColors> themeProvider;

    /**
     * Keeps track of the selected index in the menu
     */
    private IntLiveData selectedIndex = new IntLiveData(-1);

    /**
     * Holds all the live data that should be updated in order to set the menu
     */
    private MutableLiveData<TabState> tabState = new MutableLiveData<>();

    /**
     * The TabModel that should be shown once the tabs have loaded.
     */
    private TabModel selectedTab = null;

    /**
     * Holds the logic on building tabs up.
     */
    private TabManager tabLoader = new TabManager();

    /**
     * Holds data about the last tabs that were loaded.
     */
    private TabManager.TabState tabData = TabManager.Companion.getEMPTY_STATE();

    /**
     * Subscriptions made by this manager.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Both observers are registered with observeForever, so they stay active without a lifecycle
     * owner for as long as the repository and controller keep emitting.
     */
    public DynamicMenuManager(
            Context context, UserClientRepository tabRepository,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<ThemeColors> themeProvider,
            OfflineModeController app
    ) {
        this.context = context;
        this.analyticsProvider = analyticsProvider;
        this.themeProvider = themeProvider;

        // A null tab bar means there is no menu, so all tab state is dropped through reset().
        tabRepository.getTabBarLiveData().observeForever(tab -> {
            if (tab != null) {
                handleTabBarModel(tab);
            } else {
                reset();
            }
        });

        // Any non-null offline state change collapses every unselected tab to its root entry.
        app.getOfflineState().observeForever(state -> {
            if (state == null) return;
            popOtherStacks();
        });


    }

    /**
     * Replaces the selected index and tab state with new LiveData objects. The getters return the
     * new instances from now on, and the earlier ones receive no further updates.
     */
    private void reset() {
        selectedTab = null;
        tabLoader.clear();
        tabData = TabManager.Companion.getEMPTY_STATE();
        selectedIndex = new IntLiveData(-1);
        tabState = new MutableLiveData<>();
        disposables.clear();
    }

    /**
     * Falls back to the theme's primary color when the tab bar color cannot be parsed.
     */
    private TabState buildTabState(TabBarModel tabBarModel) {
        int tabColor = ColorParser.parseColorOrDefault(
                tabBarModel.getColor(),
                themeProvider.get().primaryColor()
        );
        return new TabState(tabColor);
    }

    /**
     * Builds the tabs for the given tab bar; invoked off the main thread.
     */
    private TabManager.TabState loadTabs(TabBarModel tabBarModel) {
        // The More tab sits at index 4 whenever hidden tabs exist, and its existing pair is handed
        // to the builder.
        Pair<Tab, TabBackStack> more = null;
        if (!tabData.getTabs().isEmpty() && !tabData.getMoreHiddenTabModels().isEmpty()) {
            more = tabData.getTabs().get(4);
        }

        return tabLoader.updateTabs(
            context,
            tabData.getTabModels(),
            tabBarModel.getTabs(),
            selectedTab,
            more
        );
    }

    /**
     * Loading runs in the background, and the result is applied on the main thread, where tabData
     * is replaced.
     */
    private void handleTabBarModel(TabBarModel tabBarModel) {
        Disposable s = Single
                .fromCallable(() -> loadTabs(tabBarModel)) // Load new tabs off main thread
                .subscribeOn(Schedulers.computation()) // Run on background thread
                .observeOn(AndroidSchedulers.mainThread()) // Continue on UI thread after load is complete
                .subscribe(tabDataPostLoad -> {
                    // Must be read before tabData is replaced below. Otherwise it would always
                    // reflect the new tabs.
                    boolean hasBeenInit = !tabData.getTabs().isEmpty();

                    tabData = tabDataPostLoad;
                    // Folds the tab pairs, in order, into one TabState seeded with the tab bar
                    // color.
                    TabState tabStateFinal = Observable
                        // Transform list to a finalized state
                        .fromIterable(tabData.getTabs())
                        .reduce(buildTabState(tabBarModel), (state, entry) -> {
                            state.getTabs().add(entry.getFirst());
                            return state;
                        })
                        .blockingGet();

                    // Posts only when the built state differs by color or tab list, so an
                    // unchanged tab bar does not re-select a tab or reopen a destination.
                    if (tabState.getValue() == null || !tabStateFinal.equals(tabState.getValue())) {
                            tabState.postValue(tabStateFinal);
                        selectedIndex.postValue(tabData.getSelectedIndex());
                        // On the first load selectedTab is still null, so nothing is pushed here.
                        // It is assigned only after this check.
                        openDestinationIfNeeded(selectedTab, tabData);
                    }

                    // After load has been completed, check if there is a selected tab already:
                    // If the tabs were not loaded and we now contain tabs.
                    if (!hasBeenInit && !tabData.getTabs().isEmpty()) {
                        // We have tabs and have not yet fetched one
                        selectedTab = tabData.getOnSightTabModels().get(tabData.getSelectedIndex());
                    }
                });
        disposables.add(s);
    }

    /**
     * After tabs are loaded, this method is called to navigate to the requested tab.
     *
     * If the tab is one of the hidden tabs and the More tab is selected, its destination is pushed
     * onto the More tab's stack.
     *
     * @param tab Tab model that is to be navigated to
     */
    private void openDestinationIfNeeded(TabModel tab, TabManager.TabState tabData) {
        if (tab == null) {
            return;
        }
        boolean selectedIsHidden = tabData
                .toSysIds(tabData.getMoreHiddenTabModels())
                .contains(
                        tab.getAnalyticsSysId()
                );
        // The destination is pushed only while the More tab at index 4 is selected. A hidden tab
        // is ignored when any other index is selected.
        if (selectedIsHidden && tabData.getSelectedIndex() == 4) {
            TabBackStack more = tabData.getTabs().get(tabData.getSelectedIndex()).getSecond();
            more.pushDestination(DestinationScreen.create(tab));
        }
    }


    /**
     * Tracks the tab at the given position of the last posted menu. Does nothing until tabs are
     * loaded, or when no tracker is provided.
     */
    private void trackTabAt(int position) {
        TabState tabs = tabState.getValue();
        AnalyticsTracker tracker = analyticsProvider.get();
        if (tabs == null || tracker == null || position < 0 || position >= tabs.getTabs().size()) {
            return;
        }
        Tab tab = tabs.getTabs().get(position);
        tracker.trackTabSelected(tab.getPageName(), tab.getTitle());
    }

    /**
     * Union of the entry ids across all tab stacks. FragmentNavigator uses these ids as fragment
     * tags.
     */
    public Set<String> getAllStackKeys() {
        Set<String> stackKeys = new HashSet<>();
        for (Pair<Tab, TabBackStack> tab : tabData.getTabs()) {
            stackKeys.addAll(
                tab.getSecond().getAllKeys()
            );
        }
        return stackKeys;
    }

    /**
     * Returns null while tabs are not loaded, or when the index is out of range, for example the
     * initial -1.
     */
    public TabBackStack getSelectedStack() {
        int selectedIndexDereferenced = selectedIndex.getValueOrZero();
        if (selectedIndexDereferenced < 0
            || selectedIndexDereferenced >= tabData.getTabs().size()) {
            // Selected index is not available right now as tabs are not yet fetched.
            return null;
        }

        return tabData.getTabs().get(selectedIndexDereferenced).getSecond();
    }

    /**
     * Switches to the new tab's top entry whenever the selected index changes. An out-of-range
     * index yields a LiveData that never emits.
     */
    public LiveData<BackStackEntry> getSelectedEntryLiveData() {
        return Transformations.switchMap(
            selectedIndex,
            option -> {
                if (option < 0 || option >= tabData.getTabs().size()) {
                    return new MutableLiveData<>();
                }

                return tabData.getTabs().get(option).getSecond().getTopEntryLiveData();
            }
        );
    }

    /**
     * @return returns currently selected tab
     */
    public Tab getSelectedTab() {
        // Reads from tabState rather than tabData, so it follows the last posted menu.
        int index = selectedIndex.getValueOrZero();
        TabState tabs = tabState.getValue();
        if (tabs == null || tabs.getTabs().isEmpty() || index < 0 || index >= tabs.getTabs().size()) {
            return null;
        }

        return tabs.getTabs().get(index);
    }

    public TabBackStack getRootStack() {
        if (tabData.getTabs().isEmpty()) {
            // Tabs are not yet fetched.
            return null;
        }

        return tabData.getTabs().get(0).getSecond();
    }

    /**
     * Matches only the root entry id of each stack, never ids of entries above it.
     */
    public TabBackStack findStackByKey(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }

        for (Pair<Tab, TabBackStack> tab : tabData.getTabs()) {
            if (tab.getSecond().isRootKey(key)) {
                return tab.getSecond();
            }
        }
        return null;
    }

    public IntLiveData getSelectedIndexLiveData() {
        return selectedIndex;
    }

    public LiveData<TabState> getTabStateLiveData() {
        return this.tabState;
    }

    public BackStackEntry getSelectedRootEntry() {
        TabBackStack stack = getSelectedStack();
        if (stack == null) {
            return null;
        }

        return stack.getRootEntry();
    }

    /**
     * Pops the stack of the reselected tab to its root
     */
    public void reselectTab(int position) {
        if (position == 4 && !tabData.getMoreHiddenTabModels().isEmpty()) {
            // Since the hidden more tab is the tab we reselect, we make sure to deselect the current one
            // in case some more tab option is selected.
            selectedTab = null;
        }

        // Out-of-range positions leave every stack unchanged.
        if(tabData.getTabs().size() > position){
            tabData.getTabs().get(position).getSecond().clearToRoot();
        }
        else{
            timber.log.Timber.e("Reselect tab trying to access index out of bounds");
        }
    }

    /**
     * Pop inactive stacks to root
     */
    public void popOtherStacks() {
        // The selected stack keeps its entries, and every other stack is cleared to its root.
        int selected = selectedIndex.getValueOrZero();
        for (int i = 0; i < tabData.getTabs().size(); i++) {
            if (i != selected) {
                tabData.getTabs().get(i).getSecond().clearToRoot();
            }
        }
    }

    /**
     * @param position position to select
     */
    public void selectTab(int position) {
        // The remembered TabModel is matched to the chosen tab by its analytics sys id.
        int oldSelectedIndex = selectedIndex.getValueOrZero();
        if (tabState.getValue() != null && position >= 0 && position < getTabStateLiveData().getValue().getTabs().size()) {
            Tab newTabModel = tabState.getValue().getTabs().get(position);

            final String analyticsSysId = newTabModel.getPageName();
            Disposable tabSubscription = Observable.fromIterable(tabData.getTabModels())
                .filter(t -> Objects.equals(t.getAnalyticsSysId(), analyticsSysId))
                .take(1L)
                // Find the tab model with a specific analytics ID
                .subscribe(this::setSelectedTab);
            disposables.add(tabSubscription);
        }

        // The index is posted even when position is outside the tabs, and the getters then return
        // null. Analytics is tracked only on an actual change.
        if (position != oldSelectedIndex) {
            selectedIndex.postValue(position);
            trackTabAt(position);
        }
    }

    /**
     * The selected tab must be set to this tab model. This is done when a particular navigation tab
     * is selected.
     *
     * @param tabModel Model of the selected tab.
     */
    public void setSelectedTab(TabModel tabModel) {
        this.selectedTab = tabModel;
    }
}
