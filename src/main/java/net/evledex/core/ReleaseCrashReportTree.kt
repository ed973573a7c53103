/*
 * A Timber tree that writes warnings and errors to Logcat and drops lower priorities; Timber has
 * already appended any stack trace to message.
 */
package net.evledex.core

import android.util.Log

import timber.log.Timber

class ReleaseCrashReportTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int) = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag, message)
    }
}
