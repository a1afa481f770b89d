package com.zennetec.snowchat.repo

import android.util.Log

abstract class SingleObjectDao<T> : BaseDao<T>{
    abstract fun get(): T?
    /**
     * Bottleneck for updates to the database. "func" should only contain in-memory operations:
     * no suspending calls and no further queries while the update is in progress.
     */
    @Synchronized
    fun applyUpdate(func: T.() -> Unit) {
        // The two separate reads mean a change is only seen if get() returns a new object each
        // time. When no object is stored, func never runs and nothing is written.
        val original = get()
        val new = get()
        if (new != null) {
            func(new)
            if (original != new) {
                Log.v("ChatDatabase", "Updating from $original to $new")
                insert(new)
            }
        }
    }
}
