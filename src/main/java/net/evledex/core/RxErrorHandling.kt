package net.evledex.core

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import timber.log.Timber

/** Errors after a stream was disposed are logged; others go on as with no handler. */
fun setupRxErrorHandling() = RxJavaPlugins.setErrorHandler { error ->
    if (error is UndeliverableException) Timber.w(error.cause)
    else Thread.currentThread().let { it.uncaughtExceptionHandler.uncaughtException(it, error) }
}
