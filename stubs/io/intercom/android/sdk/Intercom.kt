// Stand-in for Intercom's SDK (can't run here): keeps what it is given.
package io.intercom.android.sdk

import android.app.Application

object Intercom {

    var given: List<Any>? = null

    /**
     * Only records arguments; real Intercom starts its SDK.
     */
    fun initialize(application: Application, apiKey: String, appId: String) {
        given = listOf(application, apiKey, appId)
    }
}
