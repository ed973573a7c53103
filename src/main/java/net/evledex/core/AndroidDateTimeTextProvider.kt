/*
 * Feeds three-ten's formatting and parsing with month, weekday, AM/PM and era names from ICU's
 * DateFormatSymbols for the given locale. Both overrides go through texts, which picks an ICU
 * context and width from the TextStyle and builds a map from field value to text. getText looks up
 * one value; getTextIterator hands the parser the same map, inverted.
 */
package net.evledex.core

import android.icu.text.DateFormatSymbols

import java.util.AbstractMap.SimpleImmutableEntry
import java.util.Locale

import org.threeten.bp.format.DateTimeTextProvider
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalField

/** ICU's date texts, with the stand-alone names that three-ten lacks. */
class AndroidDateTimeTextProvider : DateTimeTextProvider() {

    /**
     * A value missing from the map, or a field the provider doesn't cover, gives null, so
     * three-ten falls back to its own handling.
     */
    override fun getText(field: TemporalField, value: Long, style: TextStyle, locale: Locale) =
        texts(field, style, locale)?.get(value)

    /**
     * Longest texts first, so a text that is a prefix of a longer one is never matched before it;
     * entries are text to value, as the parser needs.
     */
    override fun getTextIterator(field: TemporalField, style: TextStyle, locale: Locale) =
        texts(field, style, locale)?.entries?.sortedByDescending { it.value.length }
            ?.map { SimpleImmutableEntry(it.value, it.key) }?.iterator()

    /**
     * Builds the map on every call; nothing is cached.
     */
    private fun texts(field: TemporalField, style: TextStyle, locale: Locale): Map<Long, String>? {
        val symbols = DateFormatSymbols.getInstance(locale)
        // Only months and weekdays use this context; AM/PM and eras ignore it.
        val context = if (style.isStandalone) DateFormatSymbols.STANDALONE else DateFormatSymbols.FORMAT
        // Full, short and narrow, in TextStyle's order.
        val kind = style.asNormal().ordinal / 2
        // For SHORT_STANDALONE, asNormal gives SHORT with ordinal 2, so kind is 1 and the width is
        // ABBREVIATED.
        val width = intArrayOf(DateFormatSymbols.WIDE, DateFormatSymbols.ABBREVIATED, DateFormatSymbols.NARROW)[kind]
        val texts = when (field) {
            // The empty first slot makes array indices equal month numbers, so January sits at 1.
            ChronoField.MONTH_OF_YEAR -> arrayOf("") + symbols.getMonths(context, width)
            // ICU's days run from Sunday at 1, three-ten's from Monday at 1.
            ChronoField.DAY_OF_WEEK -> symbols.getWeekdays(context, width).let { arrayOf("") + it.copyOfRange(2, 8) + it[1] }
            // Index 0 is AM and 1 is PM, matching AMPM_OF_DAY's values.
            ChronoField.AMPM_OF_DAY -> symbols.amPmStrings
            ChronoField.ERA -> arrayOf(symbols.eraNames, symbols.eras, symbols.narrowEras)[kind]
            else -> return null
        }
        // Empty texts are dropped, so the padding at index 0 never becomes a key.
        return texts.withIndex().filter { it.value.isNotEmpty() }.associate { it.index.toLong() to it.value }
    }
}
