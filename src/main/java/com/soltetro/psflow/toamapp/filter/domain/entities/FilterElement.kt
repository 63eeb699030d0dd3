/*
 * Pairs an integer id with a string value and makes the pair Parcelable. The parcel holds the id
 * first and then the value, and a null string read back becomes an empty value.
 */
package com.soltetro.psflow.toamapp.filter.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class FilterElement (val id: Int, val value: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FilterElement> {
        override fun createFromParcel(parcel: Parcel) = FilterElement(parcel.readInt(), parcel.readString() ?: "")
        override fun newArray(size: Int): Array<FilterElement?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(id)
        parcel.writeString(value)
    }
    override fun describeContents(): Int = 0
}
