/*
 * Contract for turning any throwable, possibly null, into an ErrorModel.
 */
package com.soltetro.psflow.toamapp.common.domain.translators

import com.soltetro.psflow.toamapp.common.domain.error.ErrorModel

interface OnErrorReceive {
    fun toDomainErrorException(t: Throwable?): ErrorModel
}
