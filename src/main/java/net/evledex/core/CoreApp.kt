/*
 * Sets up the app at startup: it builds the Dagger graph, then exposes its subcomponent to the
 * rest of the app. onCreate first sets up date-time support, Rx error handling and crash logging.
 * It then builds CoreComponent with fixed base URLs and timeouts, derives the subcomponent and
 * starts Intercom. Only after that does it inject this class's fields, which the locale and
 * analytics steps read.
 */
package net.evledex.core

import android.app.Application
import android.content.Context

import com.jakewharton.threetenabp.AndroidThreeTen
import com.yariksoffice.lingver.Lingver

import java.util.Locale

import javax.inject.Inject
import javax.inject.Provider

import net.evledex.api.core.AuthBaseUrl
import net.evledex.api.core.AuthMultisportBaseUrl
import net.evledex.api.core.BaseUrl
import net.evledex.api.core.SpotifyBaseUrl
import net.evledex.api.core.TimeoutsConfig
import net.evledex.api.core.fullLanguageCode
import net.evledex.core.analytics.Analytics
import net.evledex.core.analytics.properties.LanguageAnalyticsProperty
import net.evledex.core.config.Languages
import net.evledex.core.di.CoreComponent
import net.evledex.core.di.CoreSubComponent
import net.evledex.core.di.DaggerCoreComponent

import org.threeten.bp.format.DateTimeTextProvider

import timber.log.Timber

/**
 * Base [Application] that initializes the core components.
 *
 * **This class should not be used directly.** It is meant to be extended by the app.
 */
abstract class CoreApp : Application() {

    /**
     * These fields are filled by coreComponent.inject(this) in onCreate, and reading them before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var languages: Languages
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var localeProvider: Provider<Locale>

    /**
     * Assigned once in onCreate; other code reaches the subcomponent through the companion lookup.
     */
    private lateinit var coreComponent: CoreComponent
    private lateinit var coreSubComponent: CoreSubComponent

    override fun onCreate() {
        super.onCreate()

        // Loads the ThreeTen time-zone data before any date or time code runs.
        AndroidThreeTen.init(this)
        DateTimeTextProvider.setInitializer(AndroidDateTimeTextProvider())
        setupRxErrorHandling()

        Timber.plant(ReleaseCrashReportTree())

        // The base URLs and timeouts are fixed here, so every tenant build uses the same
        // endpoints.
        coreComponent = DaggerCoreComponent.builder()
            .resources(resources)
            .context(applicationContext)
            .baseUrl(BaseUrl("https://multitenant.api.example"))
            .authBaseUrl(AuthBaseUrl("https://dummy"))
            .spotifyBaseUrl(SpotifyBaseUrl("https://api.spotify.com/v1/"))
            .authMultisportBaseUrl(AuthMultisportBaseUrl("https://dummy"))
            .timeoutsConfig(TimeoutsConfig())
            .build()

        // Built before the Intercom step, because intercomManager is obtained from this
        // subcomponent.
        coreSubComponent = coreComponent.baseSubComponentBuilder().build()

        coreSubComponent.intercomManager().init(this, "INTERCOM_API_KEY", "INTERCOM_APP_ID")

        // The injected fields can be used only from this line on.
        coreComponent.inject(this)

        val locale = Locale.getDefault()

        // Lingver takes the default locale that Languages resolves from the device's language code
        // and its full language code.
        Lingver.init(
            this,
            languages.resolveDefaultLocale(locale.language, locale.fullLanguageCode())
        )

        // Runs after Lingver.init, so the language property is taken from the locale in effect
        // after that setup.
        analytics.setProperty(LanguageAnalyticsProperty.withLocale(localeProvider.get()))
    }

    companion object {
        /**
         * Works only after onCreate has assigned coreSubComponent; it throws ClassCastException if
         * the application context is not a CoreApp.
         */
        fun coreSubComponent(context: Context): CoreSubComponent =
            (context.applicationContext as CoreApp).coreSubComponent
    }
}
