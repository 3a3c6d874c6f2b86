/*
 * Turns a DeviceModel into a Device for display. The raw platform string picks a label and a
 * drawable, and DateUtils formats the creation date. isCurrent is true when the model id equals
 * the string stored in params under PARAM_FIREBASE_ID.
 */
package com.telrotra.live.android.core.data.mappers.devices

import android.os.Bundle
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.common.utils.DateUtils
import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.model.devices.DeviceModel
import com.telrotra.live.android.core.domain.entity.devices.Device

class DeviceMapper : BaseMapper<DeviceModel, Device> {

    /**
     * A null input still yields a Device, with null id and name and the mobile icon.
     */
    override fun map(input: DeviceModel?, params: Bundle): Device {
        return Device(
                id = input?.id,
                name = input?.let { parsePlatform(it) }?.first,
                platform = input?.let { parsePlatform(it) }?.second ?: R.drawable.ic_device_mobile,
                createdAt = DateUtils.deviceCreatedAt(input?.createdAt),
                isCurrent = input?.id == params.getString(PARAM_FIREBASE_ID)
        )
    }

    /**
     * Matching is exact and case-sensitive, so a null platform, an unknown one or a differently
     * cased "Android" lands in the Web branch with the laptop icon.
     */
    private fun parsePlatform(deviceModel: DeviceModel): Pair<String, Int> {
        return when (deviceModel.platform) {
            "android" -> return Pair("Android", R.drawable.ic_device_mobile)
            "tvos", "android-tv", "Samsung TV", "Webos TV" -> Pair("TV", R.drawable.ic_device_tv)
            "ios" -> {
                // An ios device counts as an iPhone only when its user agent contains "iPhone". A
                // null or any other agent gives iPad.
                if (deviceModel.userAgent?.contains("iPhone") == true) {
                    Pair("iPhone", R.drawable.ic_device_mobile)
                } else {
                    Pair("iPad", R.drawable.ic_device_ipad)
                }
            }
            else ->{
                Pair("Web", R.drawable.ic_device_laptop)
            }
        }
    }


    companion object {
        const val PARAM_FIREBASE_ID = "FirebaseId"
    }
}
