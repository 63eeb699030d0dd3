/*
 * Makes a list of QueryTail Parcelable as a count followed by each tail in order, and it defaults
 * to an empty list.
 */
package com.soltetro.psflow.toamapp.filter.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class QueryTailList (val queryTails: List<QueryTail> = listOf()) : Parcelable {
    companion object CREATOR : Parcelable.Creator<QueryTailList> {
        override fun createFromParcel(parcel: Parcel): QueryTailList {
            val queryTailList = mutableListOf<QueryTail>()
            // The count tells how many tails to read. A count of 3 reads three QueryTail records
            // in sequence from the same parcel.
            val size = parcel.readInt()

            for (i in 0 until size) {
                queryTailList.add(QueryTail.createFromParcel(parcel))
            }
            return QueryTailList(queryTailList)
        }
        override fun newArray(size: Int): Array<QueryTailList?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(queryTails.size)
        queryTails.forEach { queryTail ->
            queryTail.writeToParcel(parcel, p1)
        }
    }

    override fun describeContents(): Int = 0
}
