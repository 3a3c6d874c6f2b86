/*
 * Supplies the observable stream of Swrve user properties to consumers.
 */
package com.telrotra.metrics.callbacks

import com.telrotra.metrics.userProperties.SwrveUserProperty
import io.reactivex.Observable

interface PropertiesStreamProvider {
    fun swrvePropertiesStream(): Observable<SwrveUserProperty>
}
