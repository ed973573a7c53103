/*
 * A single store of analytics properties per component; a key set again replaces its earlier
 * value.
 */
package net.evledex.core.analytics

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Analytics @Inject constructor() {

    val properties = mutableMapOf<String, String>()

    fun setProperty(property: Pair<String, String>) {
        properties += property
    }
}
