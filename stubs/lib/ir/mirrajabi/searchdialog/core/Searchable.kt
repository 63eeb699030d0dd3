/*
 * Stand-in for the search dialog's item contract (ir.mirrajabi.searchdialog.core.Searchable), from
 * a search-dialog library not served by any reachable Maven repository. Kotlin, so that Kotlin
 * items can implement it with a `title` property and Java items with getTitle().
 */
package ir.mirrajabi.searchdialog.core

/**
 * An item a search dialog can list and filter; [title] is the text shown and searched.
 */
interface Searchable {
    val title: String
}
