/*
 * Parcelize Parceler for List<Pair>, plus helpers for the same format read into a TreeSet. Every
 * collection is stored as a count followed by one Parcels-wrapped Pair per element. The helpers
 * are member extensions, so callers can use them only inside this object's scope, for example
 * through with(PairListConverter).
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parceler
import org.parceler.Parcels
import java.util.TreeSet

internal object PairListConverter : Parceler<List<Pair>> {
    override fun create(parcel: Parcel): List<Pair> = parcel.readPairList()

    override fun List<Pair>.write(parcel: Parcel, flags: Int) = this.writePairList(parcel, flags)

    /**
     * Returns null when the stored Parcelable unwraps to null.
     */
    fun Parcel.readPairModel(): Pair? {
        return Parcels.unwrap<Pair>(readParcelable<Parcelable>(Pair::class.java.classLoader))
    }

    fun Parcel.readPairList(): MutableList<Pair> {
        return mutableListOf<Pair>().apply {
            // Zero or a negative count gives an empty list.
            val modelCount = this@readPairList.readInt()
            for (i in 0 until modelCount) {
                val model = this@readPairList.readPairModel()
                // Null entries are dropped, so the list can be shorter than the stored count.
                if (model != null) {
                    add(model)
                }
            }
        }
    }

    fun Pair?.writePair(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Parcels.wrap(this), flags)
    }

    fun List<Pair>.writePairList(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.size)
        this.forEach {
            it.writePair(parcel, flags)
        }
    }

    /**
     * Reads the same layout as readPairList. Pairs are ordered by first only, so entries that
     * share a first value collapse into one and the set can hold fewer items than the count.
     */
    fun Parcel.readPairSet(): TreeSet<Pair> {
        return TreeSet<Pair>().apply {
            val modelCount = this@readPairSet.readInt()
            for (i in 0 until modelCount) {
                val model = this@readPairSet.readPairModel()
                if (model != null) {
                    add(model)
                }
            }
        }
    }

    /**
     * Iteration is in ascending first order, so the elements are written sorted.
     */
    fun TreeSet<Pair>.writePairSet(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.size)
        this.forEach { item ->
            item.writePair(parcel, flags)
        }
    }
}
