/*
 * Fills the resource pattern with the Calendar captured at construction, so repeated calls give
 * that same moment, not the current time.
 */
package app.scan2

import android.content.Context
import com.belnonex.evmelix.R
import java.util.Calendar

class DateNameFormatter(private val calendar: Calendar, private val formattedName: String) {

    constructor(context: Context) : this(
        Calendar.getInstance(),
        context.getString(R.string.dateNamePattern)
    )

    fun format(): String {

        return String.format(formattedName, calendar)
    }

}
