/*
 * Loads or deletes devices through apiCallback and maps each successful body into Device entities,
 * passing the stored Firebase installation id to the mapper under the key FirebaseId. Failures
 * pass through untouched.
 */
package com.telrotra.live.android.core.data.repository.remote

import androidx.core.os.bundleOf
import arrow.core.Either
import arrow.core.right
import com.telrotra.live.android.core.data.mappers.devices.DeviceMapper
import com.telrotra.live.android.core.data.repository.ApiService
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.devices.Device
import com.telrotra.live.android.core.domain.repository.DevicesRepository

class DevicesDataRepository(private val mapper: DeviceMapper, private val preferenceHelper: PreferenceHelper, private val service: ApiService): BaseRepository, DevicesRepository {

    override suspend fun getDevices(): Either<ApiFailure, List<Device>> {
        return when (val result = apiCallback { service.getDevices() }) {
            is Either.Right -> {
                // Sorting on the negated flag puts current devices first, because false orders
                // before true. The sort is stable, so for example flags [false, true, false]
                // become [true, false, false].
                mapper.map(result.value, bundleOf("FirebaseId" to preferenceHelper.firebaseInstallationId))
                    .sortedBy { !it.isCurrent }.right()
            }

            is Either.Left -> result
        }
    }

    override suspend fun deleteDevice(id: String): Either<ApiFailure, List<Device>> {
        // The body of the delete response is mapped and ordered the same way as in getDevices.
        return when (val result = apiCallback { service.deleteDevice(id) }) {
            is Either.Right -> {
                mapper.map(result.value, bundleOf("FirebaseId" to preferenceHelper.firebaseInstallationId))
                    .sortedBy { !it.isCurrent }.right()
            }

            is Either.Left -> result
        }
    }
}
