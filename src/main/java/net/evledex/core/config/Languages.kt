/*
 * Chooses the starting locale from the device language.
 */
package net.evledex.core.config

import java.util.Locale

import javax.inject.Inject

/** English, the default, and Polish. */
class Languages @Inject constructor() {

    /**
     * Language de with tag de-DE gives English; pl with pl-PL keeps the full tag, country
     * included.
     */
    fun resolveDefaultLocale(language: String, fullLanguageCode: String): Locale =
        if (language in listOf("en", "pl")) Locale.forLanguageTag(fullLanguageCode) else Locale.ENGLISH
}
