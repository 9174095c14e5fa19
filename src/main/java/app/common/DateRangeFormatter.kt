/*
 * Formats a date as its date text and time text joined by a comma.
 */
package app.common

import android.content.Context
import app.display2.DateFormatter
import java.util.Date
import java.util.Locale

class DateRangeFormatter(context: Context): DateFormatter {

	private val helper = DateFormatHelper(context)

	/**
	 * The output looks like "date, time"; both parts come from the helper.
	 */
	override fun format2(date: Date): String = with(helper) {
		String.format(Locale.ENGLISH, "%s, %s", formatDate(date), formatTime(date))
	}
}
