/*
 * Distinct wrapper types let injection tell URL strings apart, plus a locale-tag helper.
 */
package net.evledex.api.core

import java.util.Locale

class BaseUrl(val url: String)

class AuthBaseUrl(val url: String)

class SpotifyBaseUrl(val url: String)

class AuthMultisportBaseUrl(val url: String)

class TimeoutsConfig

/**
 * Language en with country US gives en-US; with no country it gives just en.
 */
fun Locale.fullLanguageCode(): String = if (country.isEmpty()) language else "$language-$country"
