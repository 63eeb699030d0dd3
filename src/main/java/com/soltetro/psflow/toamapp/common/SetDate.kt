package com.soltetro.psflow.toamapp.common

import android.app.DatePickerDialog
import android.content.Context
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Writes today's date into the TextView as "dd MMM yyyy" and lets a tap on it pick another date,
 * written in the same pattern. Callers parse the text back with that pattern.
 */
class SetDate(private val textView: TextView, private val context: Context?) {

    private val calendar: Calendar = Calendar.getInstance()
    private val formatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    init {
        textView.text = formatter.format(calendar.time)
        textView.setOnClickListener {
            // Without a context no picker can be shown; the date stays as it is.
            context?.let { ctx ->
                DatePickerDialog(ctx, { _, year, month, day ->
                    calendar.set(year, month, day)
                    textView.text = formatter.format(calendar.time)
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
            }
        }
    }
}
