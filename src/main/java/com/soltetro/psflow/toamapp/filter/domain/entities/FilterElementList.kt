/*
 * Wraps a mutable list of FilterElement so the whole list can travel as one Parcelable. It writes
 * a count followed by each element in order, and reading mirrors that same layout.
 */
package com.soltetro.psflow.toamapp.filter.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class FilterElementList (val filterElements : MutableList<FilterElement>) : Parcelable {
    constructor() : this(mutableListOf())

    companion object CREATOR : Parcelable.Creator<FilterElementList> {
        override fun createFromParcel(parcel: Parcel): FilterElementList {
            val filterElements = mutableListOf<FilterElement>()
            // The leading count says how many elements follow. A parcel written as [2, e1, e2]
            // yields a two-element list, and a count of 0 yields an empty list.
            val size = parcel.readInt()

            for (i in 0 until size) {
                filterElements.add(FilterElement.createFromParcel(parcel))
            }
            return FilterElementList(filterElements)
        }
        override fun newArray(size: Int): Array<FilterElementList?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(filterElements.size)
        filterElements.forEach { filterElement ->
            filterElement.writeToParcel(parcel, p1)
        }
    }
    override fun describeContents(): Int = 0
}
