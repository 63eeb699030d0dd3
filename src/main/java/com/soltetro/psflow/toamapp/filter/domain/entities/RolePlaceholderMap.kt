/*
 * Links each role to the string resource used as its search placeholder. TO, TM and PRO share one
 * resource.
 */
package com.soltetro.psflow.toamapp.filter.domain.entities

import com.soltetro.psflow.toamapp.R

@Suppress("unused")
enum class RolePlaceholderMap(val holderId: Int) {
    CH(R.string.filter_search_placeholder_ch),
    RSM(R.string.filter_search_placeholder_rsm),
    AM(R.string.filter_search_placeholder_am),
    TO(R.string.filter_search_placeholder_to_tm_pro),
    TM(R.string.filter_search_placeholder_to_tm_pro),
    PRO(R.string.filter_search_placeholder_to_tm_pro),
    DH(R.string.filter_search_placeholder_dh),
    DSO(R.string.filter_search_placeholder_dso)
}
