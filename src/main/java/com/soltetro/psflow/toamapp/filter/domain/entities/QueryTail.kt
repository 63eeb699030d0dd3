/*
 * Bundles an optional parent role, a role, a banner text and a SearchQuery into a Parcelable.
 * Roles travel as their enum names and the query travels as a Java Serializable. An int flag
 * written before the parent role marks whether that role is present.
 */
package com.soltetro.psflow.toamapp.filter.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.model.Role
import java.io.Serializable

data class QueryTail (val parentRole: Role?, val role: Role, val banner : String, val query: SearchQuery) : Parcelable {
    companion object CREATOR : Parcelable.Creator<QueryTail> {
        /**
         * Reads fields in the same order that writeToParcel writes them. A null role or banner
         * string throws at the non-null assertion, and an unknown role name throws in valueOf.
         */
        override fun createFromParcel(parcel: Parcel) = QueryTail(
            if (parcel.readInt() == 0) null else Role.valueOf(parcel.readString()!!),
            Role.valueOf(parcel.readString()!!), parcel.readString()!!,
            parcel.readSerializable() as SearchQuery
        )
        override fun newArray(size: Int): Array<QueryTail?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // A flag of 0 means no parent role and no name string follows. A flag of 1 means a name
        // string follows.
        if (parentRole == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(parentRole.name)
        }
        parcel.writeString(role.name)
        parcel.writeString(banner)
        parcel.writeSerializable(query as Serializable)
    }

    override fun describeContents(): Int = 0
}
