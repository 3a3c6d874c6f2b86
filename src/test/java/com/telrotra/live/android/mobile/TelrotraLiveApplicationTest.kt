/*
 * Boots the application under Robolectric with the BackendRule backend running, then reads Koin's
 * global registry to check that each ViewModel definition it holds can be built.
 */
package com.telrotra.live.android.mobile

import androidx.lifecycle.ViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.BackendRule

@RunWith(RobolectricTestRunner::class)
@Config(application = TelrotraLiveApplication::class)
class TelrotraLiveApplicationTest {

    @get:Rule
    val backend = BackendRule()

    /** The application starts Koin and the profile SDK, and every view model registered can be built. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun startsKoinWithEveryViewModelResolvable() {
        val koin = GlobalContext.get()
        val viewModelTypes = koin.instanceRegistry.instances.values
            .map { it.beanDefinition.primaryType }
            .filter { ViewModel::class.java.isAssignableFrom(it.java) }
            .distinct()

        // Thirty types from the core and eight from the profile SDK give 38; distinct() merges
        // definitions that share a primary type, so registering one twice leaves the count
        // unchanged.
        assertEquals(30 + 8, viewModelTypes.size) // the core's, and the profile SDK's
        // Each type is resolved by its class and must yield an instance of it, so a definition
        // with an unresolvable dependency fails here.
        viewModelTypes.forEach { type ->
            assertTrue(type.isInstance(koin.get<Any>(type)))
        }
    }
}
