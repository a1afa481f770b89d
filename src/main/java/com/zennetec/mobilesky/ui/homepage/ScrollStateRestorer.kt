/*
 * Remembers the horizontal scroll position of each homepage section, keyed by section title.
 * attachScrollListener marks a section once it scrolls with a positive dx. From then on it saves
 * the layout manager state each time scrolling goes idle. saveState and restoreState copy the
 * saved states to and from a nested Bundle so they survive recreation. restoreScrollPosition
 * applies a section's saved state, so restoreState must run first for restored values to be used.
 */
package com.zennetec.mobilesky.ui.homepage

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll could be performed on any home page nested recyclerview.
 * For any scrolled section we maintain its key and state in a map so that it can be restored.
 */
class ScrollStateRestorer {
    companion object {
        private const val SCROLL_STATE_BUNDLE_EXTRA = "ScrollStateBundle"
    }

    /**
     * Entries are added but never removed. The set is not written to the Bundle, so after
     * recreation a section must scroll with positive dx again before new states are captured.
     */
    val scrolledSectionIds = mutableSetOf<String>()
    val scrollStates = mutableMapOf<String, Parcelable?>()

    fun attachScrollListener(recyclerViewSection: HomepageView) {

        recyclerViewSection.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val sectionTitle = recyclerViewSection.title
                if (sectionTitle != null && scrolledSectionIds.contains(sectionTitle) &&
                    newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // State is captured only once scrolling has stopped, so it reflects the final
                    // resting position.
                    scrollStates[sectionTitle] = recyclerViewSection.recyclerView.layoutManager?.onSaveInstanceState()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a positive horizontal delta marks the section. A section that only scrolls
                // with dx <= 0 never gets its state saved.
                if (dx > 0) {
                    recyclerViewSection.title?.let { scrolledSectionIds.add(it) }
                }
            }
        })
    }

    fun restoreState(bundle: Bundle?) {
        bundle?.getBundle(SCROLL_STATE_BUNDLE_EXTRA)?.run {
            // Each key of the nested bundle is a section title written by saveState.
            keySet()?.forEach { sectionId ->
                scrollStates[sectionId] = getParcelable(sectionId)
            }
        }
    }

    fun saveState(outState: Bundle) {
        val scrollState = Bundle()
        scrollStates.entries.forEach {
            // Null states are written as well, so the key still exists after restore.
            scrollState.putParcelable(it.key, it.value)
        }

        outState.putBundle(SCROLL_STATE_BUNDLE_EXTRA, scrollState)
    }

    fun restoreScrollPosition(recyclerViewSection: HomepageView){
        val sectionTitle = recyclerViewSection.title
        // A section with no entry keeps its current position and is not refreshed.
        if (scrollStates.containsKey(sectionTitle)) {
            recyclerViewSection.recyclerView.layoutManager?.onRestoreInstanceState(scrollStates[sectionTitle])
            recyclerViewSection.refresh()
        }
    }

}
