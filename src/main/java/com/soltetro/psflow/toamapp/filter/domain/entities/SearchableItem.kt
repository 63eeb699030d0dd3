/*
 * Holds one search result with a role, zone, person fields and display strings, supplies title for
 * the search dialog's Searchable, and can be passed between Android components through a Parcel,
 * where writeToParcel and the Parcel constructor must use the same field order.
 */
package com.soltetro.psflow.toamapp.filter.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.soltetro.psflow.toamapp.model.Role
import ir.mirrajabi.searchdialog.core.Searchable

data class SearchableItem(
    val role: Role,
    val zone: String,
    val name: String,
    val number: String,
    val designation : String = "",
    override val title: String = "",
    val subtitle: String = "",
    val searchTitle: String = ""
) : Parcelable, Searchable {

    /**
     * Reads the eight strings in the order writeToParcel writes them and turns the first back into
     * a Role by name; a null string throws.
     */
    constructor(parcel: Parcel) : this(
        enumValueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ) {
    }

    override fun toString(): String {
        // For example, role CH with zone North gives Cluster > North, while a role other than CH
        // or RSM with name X and designation Y gives X (Y).
        return if (role == Role.CH)
            "Cluster > ${zone}"
        else if (role == Role.RSM)
            "Region > ${zone}"
        else "${name} (${designation})"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The role is written as its enum name so the Parcel constructor can rebuild it with
        // enumValueOf.
        out.writeString(role.name)
        out.writeString(zone)
        out.writeString(name)
        out.writeString(number)
        out.writeString(designation)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(searchTitle)
    }

    companion object CREATOR : Parcelable.Creator<SearchableItem> {
        override fun createFromParcel(parcel: Parcel): SearchableItem {
            return SearchableItem(parcel)
        }

        override fun newArray(size: Int): Array<SearchableItem?> {
            return arrayOfNulls(size)
        }
    }

}
