/*
 * Converts log events, singly or as lists, to and from JSON with one shared Gson instance.
 */
package com.soltetro.psflow.toamapp.leave.data.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltetro.psflow.toamapp.leave.domain.entities.LogEvent

private val gson = Gson()

fun LogEvent.toJson(): String {
    return gson.toJson(this, object : TypeToken<LogEvent>() {}.type)
}

fun List<LogEvent>.toJson(): String {
    return gson.toJson(this, object : TypeToken<List<LogEvent>>() {}.type)
}

fun String.toLogEvent(): LogEvent {
    return gson.fromJson(this, object : TypeToken<LogEvent>() {}.type)
}

/**
 * The TypeToken keeps the List's element type, so Gson builds LogEvent objects rather than generic
 * maps.
 */
fun String.toLogEventList(): List<LogEvent> {
    return gson.fromJson(this, object : TypeToken<List<LogEvent>>() {}.type)
}
