/*
 * Checks two mappers under Robolectric, which provides the resources and Bundle they use. The
 * first test maps a device's platform and user agent to a display name and icon. The second marks
 * the device whose id equals the Firebase id in the bundle as current. The third checks the
 * savings, cashback and period text built for a store product.
 */
package com.telrotra.live.android.core.data.mappers

import androidx.core.os.bundleOf
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.data.mappers.devices.DeviceMapper
import com.telrotra.live.android.core.data.mappers.subscription.ProductMapper
import com.telrotra.live.android.core.data.model.devices.DeviceModel
import com.telrotra.live.android.core.data.model.payment.ProductDataModel
import com.telrotra.live.android.core.data.model.payment.ProductModel
import com.telrotra.live.android.core.domain.entity.payment.Period
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceAndProductMappersTest {

    @Test
    fun devicePlatformGivesNameAndIcon() {
        // Maps one device with id d1 and keeps only its name and icon resource. The remaining
        // model fields are null.
        fun device(platform: String?, userAgent: String? = null) =
            DeviceMapper().map(DeviceModel(platform, userAgent, "d1", null, null), bundleOf()).let { it.name to it.platform }
        assertEquals("Android" to R.drawable.ic_device_mobile, device("android"))
        // The platform value does not have to be exactly tv: this longer value containing TV still
        // maps to TV.
        assertEquals("TV" to R.drawable.ic_device_tv, device("Samsung TV"))
        // For ios, the user agent decides the result. A user agent naming iPhone gives iPhone with
        // the mobile icon, while no user agent (next line) gives iPad.
        assertEquals("iPhone" to R.drawable.ic_device_mobile, device("ios", "Mozilla (iPhone; CPU)"))
        assertEquals("iPad" to R.drawable.ic_device_ipad, device("ios"))
        // A null platform falls back to Web with the laptop icon.
        assertEquals("Web" to R.drawable.ic_device_laptop, device(null))
    }

    @Test
    fun currentDeviceIsTheOneWithThisFirebaseId() {
        val models = listOf("d1", "d2").map { DeviceModel("android", null, it, null, "2024-01-01T10:00:00.000Z") }
        // Each id is compared with PARAM_FIREBASE_ID: d2 matches and d1 does not. The list keeps
        // its input order.
        val devices = DeviceMapper().map(models, bundleOf(DeviceMapper.PARAM_FIREBASE_ID to "d2"))
        assertEquals(listOf(false, true), devices.map { it.isCurrent })
        assertEquals(listOf("d1", "d2"), devices.map { it.id })
    }

    @Test
    fun productSavingsCashbackAndPeriod() {
        val mapper = ProductMapper(RuntimeEnvironment.getApplication())
        // The product's own id is p1, but its data carries telrotra.live.plan. The mapped id comes
        // from the data.
        fun product(currency: String?, savings: String?, cashback: String?, duration: String?) = mapper.map(
            ProductModel("p1", currency, 999, ProductDataModel(savings, duration, "telrotra.live.plan", cashback, "helbizlive2"), "Plan"),
            bundleOf()
        )
        val yearly = product("eur", "20", "5", "year")
        // Savings of 20 becomes 20%, and cashback of 5 with eur becomes €5. The name is copied
        // unchanged.
        assertEquals(listOf("telrotra.live.plan", "Plan", "20%", "€5"), listOf(yearly.id, yearly.name, yearly.savings, yearly.cashback))
        assertEquals(Period.YEAR, yearly.period)
        val monthly = product(null, null, "3", "month")
        // With no currency, cashback stays the bare number 3. No savings gives null.
        assertEquals(listOf(null, "3"), listOf(monthly.savings, monthly.cashback))
        assertEquals(Period.MONTH, monthly.period)
        // Only year and month have periods of their own. week falls through to ONE_TIME.
        assertEquals(Period.ONE_TIME, product("usd", null, null, "week").period)
        // With no cashback amount, only the currency symbol remains: usd gives $.
        assertEquals("$", product("usd", null, null, null).cashback)
    }
}
