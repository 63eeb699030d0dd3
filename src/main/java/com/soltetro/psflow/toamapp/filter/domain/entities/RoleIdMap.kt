/*
 * Links each role to the id of its filter text view and the id of its radio button, and resolves
 * either id back to a role. Unknown ids resolve to null.
 */
package com.soltetro.psflow.toamapp.filter.domain.entities

import com.soltetro.psflow.toamapp.R

@Suppress("unused")
enum class RoleIdMap(val textId: Int, val radioId: Int) {
    CH(R.id.textFilterCH, R.id.radioCH),
    RSM(R.id.textFilterRSM, R.id.radioRSM),
    AM(R.id.textFilterAM, R.id.radioAM),
    TO(R.id.textFilterTO, R.id.radioTOTM),
    TM(R.id.textFilterTM, R.id.radioTOTM),
    PRO(R.id.textFilterPRO, R.id.radioTOTM),
    DH(R.id.textFilterDH, R.id.radioDH),
    DSO(R.id.textFilterDSO, R.id.radioDSO);

    companion object {
        private val textMap = values().map { it.textId to it }.toMap()
        /**
         * TO, TM and PRO share radioTOTM, and toMap keeps the last pair for a repeated key. So
         * getByRadioId(R.id.radioTOTM) returns PRO.
         */
        private val radioMap = values().map { it.radioId to it }.toMap()
        fun getByTextId(textId: Int) = textMap[textId]
        fun getByRadioId(radioId: Int) = radioMap[radioId]
    }
}
