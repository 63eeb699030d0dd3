/*
 * Application states, each with an integer code and a display title, plus lookup from code to
 * state.
 */
package com.soltetro.psflow.toamapp.leave.domain.entities

enum class LeaveApplicationStatus (val statusValue: Int, val title: String) {
    APPLIED(0, "অ্যাপ্লায়েড"), PROCESSING(1, "প্রসেসিং"), APPROVED(2, "অ্যাপ্রুভড"), CANCELED(3, "ক্যানসেলড"), PENDING(4, "পেন্ডিং");
    companion object {
        private val map = LeaveApplicationStatus.values().associateBy(LeaveApplicationStatus::statusValue)
        /**
         * Returns null for any code outside 0 to 4, for example 5.
         */
        fun getStatusByValue(value: Int) = map[value]
    }

}
