/*
 * Keeps a fragment's real arguments in the app-wide bundle cache and stores only the returned key
 * in the fragment's arguments; getCachedArguments reads that key back to fetch the bundle.
 */
package com.zennetec.mobilesky.utils.fragments

import android.os.Bundle
import com.zennetec.mobilesky.SkyNowApp
import dagger.android.support.DaggerFragment

open class SafeArgsDaggerFragment : DaggerFragment() {

    companion object {
        private const val BUNDLE_CACHE_KEY = "bundle_cache_key"
    }

    private fun putCacheKey(bundle: Bundle): Bundle = Bundle().also {
        it.putString(BUNDLE_CACHE_KEY, SkyNowApp.getBundleCache().putBundle(bundle))
    }

    protected open fun getCachedArguments(): Bundle? {
        val cacheKey = arguments?.getString(BUNDLE_CACHE_KEY) ?: ""
        return SkyNowApp.getBundleCache().getBundle(cacheKey)
    }

    protected open fun setCachedArguments(args: Bundle) {
        // Setting arguments after the fragment's state is saved throws; that is logged and the old
        // arguments stay.
        try {
            arguments = putCacheKey(args)
        } catch (e: IllegalStateException) {
            timber.log.Timber.e(e)
        }
    }
}
