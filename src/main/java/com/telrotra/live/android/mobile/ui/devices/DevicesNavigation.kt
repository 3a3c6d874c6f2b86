/*
 * Holds the route string used to navigate to the device management screen.
 */
package com.telrotra.live.android.mobile.ui.devices

object DevicesNavigation {

    object Route {

        fun manageDevicesScreen(): String {
            return "manage-devices-screen"
        }
    }

}
