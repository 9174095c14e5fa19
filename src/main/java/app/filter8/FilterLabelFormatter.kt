/*
 * Turns search filter choices (time range, size range, file categories) into display labels from
 * Android string resources. Each public method takes one filter value: preset values map straight
 * to a fixed string resource, while custom ranges and category lists are built into text from
 * their own fields. The only state is the Resources reference, so calls can come in any order.
 */
package app.filter8

import com.belnonex.evmelix.R

import android.content.res.Resources
import app.units.BinaryUnit
import search.filter.SizeRange
import search.filter.TimeRange
import search.model.FileCategory
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale

class FilterLabelFormatter(
    private val resources: Resources
) {
    fun formatTimeRange(timeRange: TimeRange): String {
        return when (timeRange) {
            is TimeRange.CustomTime -> formatDateRange(timeRange)
            is TimeRange.Today -> resources.getString(R.string.today)
            is TimeRange.Last7Days -> resources.getString(R.string.search_filter_last_week)
            is TimeRange.Last30Days -> resources.getString(R.string.search_filter_last_month)
            is TimeRange.Last90Days -> resources.getString(R.string.search_filter_last_quarter)
            is TimeRange.ThisYear -> resources.getString(R.string.this_year)
            is TimeRange.SincePreviousYear -> resources.getString(R.string.since_previous_year)
            is TimeRange.AllTime -> resources.getString(R.string.all_time)
        }
    }

    /**
     * A new SimpleDateFormat is built on each call, using the pattern day.month.year in the
     * default locale; the first and last milliseconds of the custom range are joined with " - ".
     */
    private fun formatDateRange(timeRange: TimeRange.CustomTime): String {
        val format: Format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return "${format.format(timeRange.customTimeRangeMilliseconds.first)} - ${format.format(timeRange.customTimeRangeMilliseconds.last)}"
    }

    fun formatSizeRange(sizeRange: SizeRange): String {
        val string: String

        if (sizeRange is SizeRange.CustomSize) {
            // Units other than these four get an empty suffix, which leaves a trailing space in
            // the label.
            val unitSuffix = when (sizeRange.sizeUnit) {
                BinaryUnit.iB -> resources.getString(R.string.unit_suffix_byte)
                BinaryUnit.KiB -> resources.getString(R.string.unit_suffix_kb)
                BinaryUnit.MiB -> resources.getString(R.string.unit_suffix_mb)
                BinaryUnit.GiB -> resources.getString(R.string.unit_suffix_gb)
                else -> ""
            }

            when {
                // An empty lower bound is shown as "≤ to"; because this check runs first, a range
                // with both bounds empty also ends up here.
                sizeRange.from.isEmpty() -> {
                    string = "\u2264 ${sizeRange.to} $unitSuffix"
                }
                // An empty upper bound is shown as an open range, for example from "5" with MiB
                // giving "≥ 5" followed by the MB suffix.
                sizeRange.to.isEmpty() -> {
                    string = "\u2265 ${sizeRange.from} $unitSuffix"
                }
                // When range() yields equal ends, only the lower value is shown, so from "5" and
                // to "5" gives "5" and the suffix rather than "5 - 5".
                sizeRange.range().first == sizeRange.range().last -> string = "${sizeRange.from} $unitSuffix"
                else -> string = "${sizeRange.from} - ${sizeRange.to} $unitSuffix"
            }

        } else {
            // Preset sizes map to fixed strings, and any preset not listed falls back to the
            // any-size label.
            string = resources.getString(
                when (sizeRange) {
                    SizeRange.UpTo1Mb -> R.string.search_filter_up_to_1mb
                    SizeRange.UpTo10Mb -> R.string.search_filter_up_to_10mb
                    SizeRange.UpTo100Mb -> R.string.search_filter_up_to_100mb
                    SizeRange.UpTo1Gb -> R.string.search_filter_up_to_1gb
                    SizeRange.AtLeastOneGb -> R.string.search_filter_at_least_1gb
                    SizeRange.AnySize -> R.string.any_size
                    else -> R.string.any_size
                }
            )
        }
        return string
    }
    /**
     * Zero categories gives the generic label, one gives that category's name, and more fills the
     * count into a format string, for example 3 categories fills in 3.
     */
    fun formatCategories(bottomSheetCategories: List<FileCategory>): String {
        val categoriesCount = bottomSheetCategories.count()

        return when {
            categoriesCount <= 0 -> resources.getString(R.string.search_filter_categories)
            categoriesCount == 1 -> resources.getString(getCategoryLabelResId(bottomSheetCategories.first()))
            else -> String.format(
                resources.getString(R.string.search_filter_categories_number),
                categoriesCount,
            )
        }
    }

    fun getAnyLabel(any: Boolean): String {
        return resources.getString(R.string.any_category)
    }

    /**
     * The when over FileCategory has no else branch, so each new enum value needs its own label
     * here to compile.
     */
    private fun getCategoryLabelResId(category: FileCategory) = when (category) {
        FileCategory.ARCHIVE -> R.string.category_archive
        FileCategory.AUDIO -> R.string.category_audio
        FileCategory.CODE -> R.string.category_code
        FileCategory.IMAGE -> R.string.category_image
        FileCategory.OFFICE -> R.string.category_office
        FileCategory.SOFTWARE -> R.string.category_software
        FileCategory.VIDEO -> R.string.category_video
    }
}
