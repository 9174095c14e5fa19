/*
 * Builds time filters as ranges of Unix seconds. Custom ranges convert the given milliseconds,
 * DaysBack runs from local midnight a number of days ago up to now, and ThisYear runs from local
 * January 1 up to now. SincePreviousYear covers last year up to the second before this year
 * starts, and AllTime has no bounds.
 */
package search.filter

import java.util.Calendar
import java.util.concurrent.TimeUnit

sealed interface TimeRange {
  fun range(): LongRange

  class CustomTime(val customTimeRangeMilliseconds: LongRange) : TimeRange {
    override fun range(): LongRange {
      val unit = TimeUnit.MILLISECONDS
      // Converting to seconds truncates, so 1999 ms becomes 1 s, and both ends are inclusive.
      return unit.toSeconds(customTimeRangeMilliseconds.first)..unit.toSeconds(customTimeRangeMilliseconds.last)
    }
  }

  sealed class DaysBack(private val days: Long) : TimeRange {
    override fun range(): LongRange {
      val unit = TimeUnit.MILLISECONDS
      val now = unit.toSeconds(System.currentTimeMillis())
      val millis = TimeUnit.DAYS.toMillis(days)
      // Today (0 days) starts at local midnight today, and Last7Days starts at midnight seven days
      // before now.
      return Calendar.getInstance()
        .apply { timeInMillis -= millis }
        .apply { set(Calendar.HOUR_OF_DAY, 0) }
        .apply { set(Calendar.MINUTE, 0) }
        .apply { set(Calendar.SECOND, 0) }
        .let { unit.toSeconds(it.timeInMillis) }
        .rangeTo(now)
    }
  }

  object AllTime : TimeRange {
    override fun range(): LongRange = 0..Long.MAX_VALUE
  }

  object SincePreviousYear : TimeRange {
    override fun range(): LongRange {
      val start =
        Calendar.getInstance()
          .apply { set(Calendar.YEAR, maxOf(get(Calendar.YEAR) - 1, 0)) }
          .apply { set(Calendar.DAY_OF_YEAR, 1) }
          .apply { set(Calendar.HOUR_OF_DAY, 0) }
          .apply { set(Calendar.MINUTE, 0) }
          .apply { set(Calendar.SECOND, 0) }
          .let { TimeUnit.MILLISECONDS.toSeconds(it.timeInMillis) }

      // The end comes from a fresh ThisYear call, so it is this year's start, which until leaves
      // out.
      return start until ThisYear.range().first
    }
  }

  object ThisYear : TimeRange {
    override fun range(): LongRange {
      return Calendar.getInstance()
        .let {
          val unit = TimeUnit.MILLISECONDS
          // currentTime must be read before the apply calls move the same Calendar back to January
          // 1, or the range would end at the year start.
          val currentTime = unit.toSeconds(it.timeInMillis)

          it.apply { set(Calendar.DAY_OF_YEAR, 1) }
            .apply { set(Calendar.HOUR_OF_DAY, 0) }
            .apply { set(Calendar.MINUTE, 0) }
            .apply { set(Calendar.SECOND, 0) }
            .let { unit.toSeconds(it.timeInMillis) }
            .rangeTo(currentTime)
        }
    }
  }

  object Today : DaysBack(0)

  object Last30Days : DaysBack(30)

  object Last90Days : DaysBack(90)

  object Last7Days : DaysBack(7)
}
