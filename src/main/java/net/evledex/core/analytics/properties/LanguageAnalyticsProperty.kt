/*
 * Turns a locale into the language property pair, for example language to pl.
 */
package net.evledex.core.analytics.properties

import java.util.Locale

object LanguageAnalyticsProperty {

    fun withLocale(locale: Locale) = "language" to locale.language
}
