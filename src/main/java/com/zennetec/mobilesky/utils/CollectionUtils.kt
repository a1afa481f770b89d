package com.zennetec.mobilesky.utils

object CollectionUtils {

    /**
     * A new list with the same elements, so later changes to the source do not show in it.
     */
    @JvmStatic
    fun <T> copyOf(list: List<T>): List<T> = ArrayList(list)
}
