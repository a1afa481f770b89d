/*
 * Extends FiltersModel with one Operator, carried through JSON, cloning, equality and parcelling
 * after all base fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.parceler.Parcels

/**
 * List filter model
 */
class ListFilter : FiltersModel {

    /**
     * operator of filter
     */
    @SerializedName("Operator")
    var operator: Operator? = Operator()

    constructor()

    /**
     * The copy shares the same Operator instance as the source, so changing the operator through
     * one filter changes it for both.
     */
    constructor(listFilter: ListFilter) : super(listFilter) {
        operator = listFilter.operator
    }

    /**
     * Reads the operator after all FiltersModel fields, matching writeToParcel, and unwraps the
     * Parceler wrapper back to the Operator.
     */
    constructor(source: Parcel) : super(source) {
        operator = Parcels.unwrap<Operator>(source.readParcelable<Parcelable>(Operator::class.java.classLoader))
    }

    override fun clone(): ListFilter {
        return ListFilter(this)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(Parcels.wrap(this.operator), flags)
    }

    /**
     * Adds the operator comparison to the base equality; a null operator equals only another null
     * operator.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListFilter) return false
        if (!super.equals(other)) return false

        other as ListFilter

        if (operator != other.operator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (operator?.hashCode() ?: 0)
        return result
    }


    /**
     * A separate CREATOR makes unparcelling build a ListFilter with its operator rather than a
     * plain FiltersModel.
     */
    companion object CREATOR : Parcelable.Creator<ListFilter> {
        override fun createFromParcel(parcel: Parcel): ListFilter {
            return ListFilter(parcel)
        }

        override fun newArray(size: Int): Array<ListFilter?> {
            return arrayOfNulls(size)
        }
    }

}
