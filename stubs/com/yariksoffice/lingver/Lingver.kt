// Stand-in for Lingver (not served): init makes the locale the app's.
package com.yariksoffice.lingver

import android.app.Application
import android.content.res.Configuration

import java.util.Locale

object Lingver {

    /**
     * Only sets the locale; real Lingver also saves and reapplies it.
     */
    fun init(application: Application, defaultLocale: Locale): Lingver = apply {
        Locale.setDefault(defaultLocale)
        application.resources.run {
            updateConfiguration(Configuration(configuration).apply { setLocale(defaultLocale) }, displayMetrics)
        }
    }
}
