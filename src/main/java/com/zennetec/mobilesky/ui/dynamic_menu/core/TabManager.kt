/*
 * Turns a list of tab models into the bottom-bar tabs and keeps each visible tab's back stack
 * across refreshes. updateTabs splits the new models into on-sight and hidden groups, prunes and
 * fills the shared destinations map keyed by analyticsSysId, then builds the Tab/back-stack pairs
 * from that map. When there are hidden models, a "More" hamburger tab is appended, and it is
 * reused only when the hidden set is unchanged. The destinations map is the only state between
 * calls, and clear() resets it.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.content.Context
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel
import okhttp3.internal.toImmutableList

/**
 * Keeps one TabBackStack per tab across updates, so a tab's back stack survives when the
 * tab list is refreshed.
 */
class TabManager {
    /**
     * Updates tab state when new tab models arrive.
     * @param oldItems previous tab metadata
     * @param newItems new tab metadata
     * @param selectedTab the tab model the user is currently viewing, used to preserve selection
     * @param hamburgerMenuTab current hamburger tab and its stack manager, or null if not yet created
     * @return [TabState] containing the built tabs, on-sight models, hidden models, and adjusted selectedIndex
     */
    fun updateTabs(
        context: Context,
        oldItems: List<TabModel>,
        newItems: List<TabModel>,
        selectedTab: TabModel?,
        hamburgerMenuTab: Pair<Tab, TabBackStack>?,
    ): TabState {
        val onSightTabModels = getOnSightTabModels(newItems)
        val hiddenTabModels = getHiddenTabModels(newItems)

        // Removal is matched by analyticsSysId, so a model that keeps its id but changes title or
        // order keeps its stored back stack.
        val removedTabModels = getRemovedTabModels(oldItems, newItems)

        // This must run before createTabs, which only looks stacks up in destinations and never
        // stores new ones.
        destinations = updateDestinations(destinations, onSightTabModels, hiddenTabModels, removedTabModels)

        // The selected index is looked up in newItems, the full list, not in the built tabs list.
        return TabState(
            tabModels = newItems,
            tabs = createTabs(context, oldItems, onSightTabModels, hiddenTabModels, destinations, hamburgerMenuTab),
            onSightTabModels = onSightTabModels,
            moreHiddenTabModels = hiddenTabModels,
            selectedIndex = calculateSelectedIndex(newItems, selectedTab),
        )
    }

    /**
     * After this every on-sight tab gets a new stack on the next updateTabs, losing its navigation
     * history.
     */
    fun clear() {
        destinations.clear()
    }

    private fun calculateSelectedIndex(
        tabModels: List<TabModel>,
        selectedTab: TabModel?,
    ): Int {
        // Result stays in 0..4: a missing match (-1) or a null selectedTab gives 0, and for seven
        // models a match at index 6 becomes 4, the hamburger slot.
        return selectedTab?.let { tab ->
            val index = tabModels.indexOfFirst { it.analyticsSysId == tab.analyticsSysId }
            index.coerceAtLeast(0).coerceAtMost(4)
        } ?: 0
    }

    /**
     * With more than five models only four are shown, leaving room for the hamburger tab. Seven
     * models give four on sight, and exactly five give all five.
     */
    private fun getOnSightTabModels(tabModels: List<TabModel>): List<TabModel> = tabModels.take(if (tabModels.size > 5) 4 else 5)

    /**
     * Starts at index 4 to match getOnSightTabModels. Seven models give the three at indices 4..6,
     * and a copy is returned rather than the subList view.
     */
    private fun getHiddenTabModels(tabModels: List<TabModel>): List<TabModel> = if (tabModels.size > 5) tabModels.subList(4, tabModels.size).toMutableList() else emptyList()

    private fun getRemovedTabModels(
        oldTabModels: List<TabModel>,
        newTabModels: List<TabModel>,
    ): List<TabModel> {
        val newSysIds = newTabModels.mapTo(mutableSetOf()) { it.analyticsSysId }
        return oldTabModels.filterNot { it.analyticsSysId in newSysIds }
    }

    private fun updateDestinations(
        destinations: LinkedHashMap<String, TabBackStack>,
        onSightTabModels: List<TabModel>,
        hiddenTabModels: List<TabModel>,
        removedTabModels: List<TabModel>,
    ): LinkedHashMap<String, TabBackStack> {
        // Remove destinations of hidden and removed tabs
        hiddenTabModels.forEach { destinations.remove(it.analyticsSysId) }
        // Dropping a hidden tab's stack means a tab that moves back on sight later starts from a
        // fresh screen.
        removedTabModels.forEach { destinations.remove(it.analyticsSysId) }

        // Add destinations for on-sight tabs that have none yet
        val tabsToAdd =
            onSightTabModels.filter { tabModel ->
                !destinations.containsKey(tabModel.analyticsSysId)
            }
        // Models with a null analyticsSysId get no stored stack, so createTabs builds them a new
        // one on every call.
        tabsToAdd.forEach { tab ->
            tab.analyticsSysId?.let { sysId ->
                destinations[sysId] = TabBackStack(DestinationScreen.create(tab))
            }
        }
        return destinations
    }

    private fun createTabs(
        context: Context,
        previousTabModels: List<TabModel>,
        onSightTabModels: List<TabModel>,
        hiddenTabModels: List<TabModel>,
        destinations: Map<String, TabBackStack>,
        hamburgerMenuTab: Pair<Tab, TabBackStack>?,
    ): List<Pair<Tab, TabBackStack>> {
        // An on-sight tab without an entry in destinations gets a fresh stack.
        val tabs =
            onSightTabModels
                .map { tab ->
                    Tab(
                        title = tab.title,
                        iconResId = TabIconMapper.getIconResId(tab),
                        pageName = tab.analyticsSysId,
                        templateName = tab.type.name,
                    ) to (destinations[tab.analyticsSysId] ?: TabBackStack(DestinationScreen.create(tab)))
                }.toMutableList()

        // Check if hidden tabs changed - if so, need a fresh MoreTabFragment
        val existingHiddenTabIds = hiddenTabModels.map { it.analyticsSysId }
        // The old hidden list is recomputed with the same more-than-five rule. Ids are compared as
        // ordered lists, so a reorder within the hidden group also counts as a change.
        val hiddenTabsUnchanged =
            run {
                val oldHidden =
                    previousTabModels
                        .takeIf { it.size > 5 }
                        ?.subList(4, previousTabModels.size)
                        ?: emptyList()
                oldHidden.map { it.analyticsSysId } == existingHiddenTabIds
            }
        val reuseExistingHamburger =
            hiddenTabModels.isNotEmpty() &&
                hiddenTabsUnchanged &&
                hamburgerMenuTab != null
        if (hiddenTabModels.isNotEmpty()) {
            val hamburgerTab =
                if (reuseExistingHamburger) {
                    // The cast cannot fail here because reuseExistingHamburger already required
                    // hamburgerMenuTab to be non-null.
                    hamburgerMenuTab as Pair<Tab, TabBackStack>
                } else {
                    Tab(
                        title = context.getString(R.string.tab_title_more),
                        iconResId = R.drawable.hamburger_solid,
                        pageName = context.getString(R.string.tab_title_more),
                        templateName = context.getString(R.string.tab_title_more),
                    ) to TabBackStack(MoreTabFragment.newInstance(hiddenTabModels))
                }
            // The hamburger is always last, at index 4, which is also the upper bound used by
            // calculateSelectedIndex.
            tabs.add(hamburgerTab)
        }
        return tabs.toImmutableList()
    }

    class TabState(
        val tabModels: List<TabModel>,
        val tabs: List<Pair<Tab, TabBackStack>>,
        val onSightTabModels: List<TabModel>,
        val moreHiddenTabModels: List<TabModel>,
        val selectedIndex: Int,
    ) {
        /**
         * The cast throws if any model has a null analyticsSysId.
         */
        fun List<TabModel>.toSysIds(): List<String> = map { it.analyticsSysId as String }
    }

    companion object {
        /**
         * selectedIndex -1 is a value calculateSelectedIndex never returns, so callers can tell
         * this state from a built one.
         */
        private val emptyState =
            TabState(
                tabModels = emptyList(),
                tabs = emptyList(),
                onSightTabModels = emptyList(),
                moreHiddenTabModels = emptyList(),
                selectedIndex = -1,
            )

        val EMPTY_STATE: TabState get() = emptyState
    }

    /**
     * An insertion-ordered map from analyticsSysId to back stack, owned and mutated only by
     * updateTabs and clear.
     */
    private var destinations: LinkedHashMap<String, TabBackStack> = linkedMapOf()
}
