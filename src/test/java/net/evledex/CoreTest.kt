/*
 * Robolectric tests of the core: app start (analytics language, Intercom keys, Polish date texts),
 * signup text ids, opening legal pages, locale fallback, and release logging with Rx error
 * routing.
 */
package net.evledex

import android.app.Activity
import android.util.Log

import io.intercom.android.sdk.Intercom
import io.reactivex.plugins.RxJavaPlugins

import java.io.IOException
import java.util.Locale

import net.evledex.common.*
import net.evledex.core.*
import net.evledex.core.config.Languages

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.threeten.bp.*
import org.threeten.bp.format.DateTimeFormatter.ofPattern

import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class CoreTest {

    // The only test that starts the app: the date text provider is set once a JVM.
    @Test
    @Config(application = App::class, qualifiers = "pl-rPL")
    fun appStart() {
        val app = RuntimeEnvironment.getApplication() as App
        assertEquals("pl", app.analytics.properties["language"])
        // Index 2 is the app id, from the stub's argument order.
        assertEquals("INTERCOM_APP_ID", Intercom.given!![2])
        // The day is a Monday; LLLL takes the stand-alone month and MMMM the format form, both
        // supplied by the ICU provider.
        assertEquals("styczeń 5 stycznia poniedziałek", ofPattern("LLLL d MMMM EEEE").format(LocalDate.of(2026, 1, 5)))
        // Parsing a stand-alone name goes through getTextIterator.
        assertEquals(Month.JANUARY, Month.from(ofPattern("LLLL").parse("styczeń")))
    }

    @Test
    fun signupTexts() = assertEquals(
        listOf(R.string.evledex_signup_acceptProcessData, R.string.evledex_signup_acceptPush, R.string.evledex_signup_dataAdministrator),
        listOf(acceptProcessDataResId(), acceptPushResId(), dataAdministratorResId()))

    @Test
    fun pages() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        showPrivacyPolicy(activity)
        showTermsAndConditions(activity)
        activity.application.showUrl("https://a.example")
        // Each call pops the next started activity, and comparing as a set ignores their order.
        assertEquals(setOf("https://evledex.example/privacy", "https://evledex.example/terms", "https://a.example"),
            List(3) { Shadows.shadowOf(activity).nextStartedActivity.dataString }.toSet())
    }

    @Test
    fun unsupportedLanguageGivesEnglish() = assertEquals(Locale.ENGLISH, Languages().resolveDefaultLocale("de", "de-DE"))

    @Test
    fun releaseLogging() {
        Timber.uprootAll()
        // Only the release tree is planted, so the log holds just what it passes on.
        Timber.plant(ReleaseCrashReportTree())
        val caught = mutableListOf<String?>()
        // setupRxErrorHandling sends errors that aren't undeliverable to this handler.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> caught += e.message }
        setupRxErrorHandling()
        // RxJava wraps an IOException in UndeliverableException, so the handler logs its cause as
        // a warning; the IllegalStateException is passed on unwrapped.
        RxJavaPlugins.onError(IOException("late"))
        RxJavaPlugins.onError(IllegalStateException("bug"))
        // Cleared so the handler doesn't leak into later tests.
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(listOf("bug"), caught)
        // Debug is below WARN, so isLoggable drops it.
        Timber.tag("T").d("dropped")
        Timber.tag("T").e(IOException("broken"), "failed")
        // Only the first line is compared, because Timber appends the stack trace to the message.
        assertEquals(listOf(Log.WARN to "java.io.IOException: late", Log.ERROR to "failed"),
            ShadowLog.getLogs().filter { it.tag == "T" || "late" in it.msg }.map { it.type to it.msg.lines()[0] })
    }
}
