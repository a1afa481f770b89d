/*
 * Keeps AlpFeeds per ALP id, holding the primary and secondary responses side by side in an
 * AlpFeedsWrapper. Lookups go first to an in-memory map and then to the persistent
 * AsyncParcelCache, whose entries are wrapped and unwrapped with Parceler. An update replaces only
 * the slot named by its UpdateTarget, and only when the new feeds differ from the stored ones. A
 * change is written to memory and to the persistent store before listeners receive the merged
 * result, and reads return the same merged view.
 */
package com.zennetec.mobilesky.ui.homepage

import com.zennetec.mobilesky.ui.homepage.UpdateTarget.PrimaryTarget
import com.zennetec.mobilesky.ui.homepage.UpdateTarget.SecondaryTarget
import com.zennetec.mobilesky.utils.AsyncParcelCache
import com.zennetec.sdk.rest.responces.AlpFeeds
import org.parceler.Parcels

/**
 * Manages interaction between ALP feed models and a persistence layer. Contains logic to
 * handle merging of primary and secondary ALP response models.
 */
class AlpFeedsCache(
    private val parcelBox: AsyncParcelCache
) {

    interface Listener {
        fun onFeedsChanged(alpId: String, feeds: AlpFeeds)
    }

    /**
     * Holds each wrapper after it is loaded or stored; storeWrapper mutates these instances in
     * place.
     */
    private val wrapperCache = HashMap<String, AlpFeedsWrapper>()
    private val listeners = mutableListOf<Listener>()

    private fun createWrapper(alpFeeds: AlpFeeds, type: UpdateTarget, alpId: String) {
        val feedsWrapper = AlpFeedsWrapper()
        storeWrapper(feedsWrapper, alpId, alpFeeds, type)
    }

    private fun applyUpdate(alpId: String, alpFeeds: AlpFeeds, type: UpdateTarget) {
        val existingWrapper = loadWrapper(alpId)
        if (existingWrapper == null) {
            createWrapper(alpFeeds, type, alpId)
        } else {
            updateIfChanged(existingWrapper, alpFeeds, type, alpId)
        }
    }

    /**
     * A blob that fails to unwrap is logged and deleted from the persistent store, so it is not
     * read again; the id is then treated as absent, and an update creates a fresh wrapper.
     */
    private fun loadWrapper(alpId: String): AlpFeedsWrapper? {
        val cachedWrapper = wrapperCache[alpId]
        if (cachedWrapper != null) return cachedWrapper
        try {
            val wrapperString = parcelBox.get(alpId)
            val wrapper: AlpFeedsWrapper? = Parcels.unwrap(wrapperString)
            if (wrapper != null) wrapperCache[alpId] = wrapper
            return wrapper
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            parcelBox.remove(alpId)
            return null
        }
    }

    private fun storeWrapper(feedsWrapper: AlpFeedsWrapper, alpId: String, alpFeeds: AlpFeeds, type: UpdateTarget) {
        when (type) {
            PrimaryTarget -> {
                feedsWrapper.primaryFeeds = alpFeeds
            }
            SecondaryTarget -> {
                feedsWrapper.secondaryFeeds = alpFeeds
            }
        }

        // Update the wrapper cache.
        wrapperCache[alpId] = feedsWrapper

        // Update the persisted wrapper associated with the current ALP ID.
        val feedsBlob = Parcels.wrap(feedsWrapper)
        parcelBox.put(alpId, feedsBlob)

        // Notify listeners of the change.
        for (listener in listeners) {
            // Each listener gets a newly merged AlpFeeds built from both slots, not the stored
            // wrapper.
            listener.onFeedsChanged(alpId, feedsWrapper.getMergedFeeds())
        }
    }

    /**
     * Uses AlpFeeds equality, so a repeated identical response causes no write and no listener
     * call.
     */
    private fun updateIfChanged(wrapper: AlpFeedsWrapper, alpFeeds: AlpFeeds, type: UpdateTarget, alpId: String) {
        val feedChanged = when (type) {
            PrimaryTarget -> {
                wrapper.primaryFeeds != alpFeeds
            }
            SecondaryTarget -> {
                wrapper.secondaryFeeds != alpFeeds
            }
        }
        if (feedChanged) {
            storeWrapper(wrapper, alpId, alpFeeds, type)
        }
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    /**
     * Listeners stay registered; only the in-memory and persisted feeds are dropped.
     */
    fun clear() {
        wrapperCache.clear()
        parcelBox.clear()
    }

    fun getFeeds(alpId: String): AlpFeeds? {
        return loadWrapper(alpId)?.getMergedFeeds()
    }

    fun updateFeeds(alpId: String, alpFeeds: AlpFeeds, type: UpdateTarget) {
        applyUpdate(alpId, alpFeeds, type)
    }
}
