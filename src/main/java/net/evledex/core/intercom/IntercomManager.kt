/*
 * An injectable wrapper that starts Intercom, passing the application and both keys through
 * unchanged.
 */
package net.evledex.core.intercom

import android.app.Application

import io.intercom.android.sdk.Intercom

import javax.inject.Inject

class IntercomManager @Inject constructor() {

    fun init(application: Application, apiKey: String, appId: String) =
        Intercom.initialize(application, apiKey, appId)
}
