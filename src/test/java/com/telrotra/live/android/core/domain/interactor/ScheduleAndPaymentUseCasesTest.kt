/*
 * Checks saving a match reminder and filtering products against the billing store. The run helper
 * starts a use case on the Unconfined dispatcher and unwraps the Right from its callback; a Left
 * fails the cast. Reminders are kept in a PreferenceHelper over the test application, so anything
 * stored earlier in a test is seen by later saves in that test.
 */
package com.telrotra.live.android.core.domain.interactor

import arrow.core.Either
import com.telrotra.live.android.core.common.helpers.payment.BillingClientHelper
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.payment.Period
import com.telrotra.live.android.core.domain.entity.payment.Product
import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.PaymentEvent
import com.telrotra.live.android.core.domain.event.ScheduleEvent
import com.telrotra.live.android.core.domain.interactor.base.BaseUseCase
import com.telrotra.live.android.core.domain.interactor.payment.FilterProductsUseCase
import com.telrotra.live.android.core.domain.interactor.schedule.SaveReminderUseCase
import com.telrotra.live.android.core.domain.params.base.BaseParams
import com.telrotra.live.android.core.domain.params.payment.PaymentParams
import com.telrotra.live.android.core.domain.params.schedule.ScheduleParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.billing.StoreBillingClient

@RunWith(RobolectricTestRunner::class)
class ScheduleAndPaymentUseCasesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceHelper(app)
    /**
     * A match that allows reminders, with id m1, which is the key its reminder is stored under.
     */
    private val match = ScheduleMatch.test(isReminderAvailable = true).copy(id = "m1")

    private fun <E : ApiEvent, P : BaseParams> BaseUseCase<E, P>.run(params: P): E {
        var result: Either<*, E>? = null
        // Unconfined starts the work on this thread. A use case that does not suspend has
        // therefore set result before the next line.
        this(Dispatchers.Unconfined, params) { result = it }
        return (result as Either.Right<E>).value
    }

    private fun save(reminder: Reminder, sections: List<ScheduleSection>): ScheduleEvent.SaveReminderSuccess =
        SaveReminderUseCase(prefs).run(ScheduleParams.SaveReminder(match, reminder, sections))

    @Test
    fun newReminderIsStoredAndSetOnTheMatch() {
        val reminder = Reminder("15 min", 15)
        // With nothing stored, the save stores the reminder under m1 and sets it on the match in
        // the returned sections. It schedules the reminder and has nothing to cancel.
        val event = save(reminder, listOf(match))
        assertEquals(reminder, prefs.reminders["m1"])
        assertEquals(reminder, (event.scheduleSections.single() as ScheduleMatch).reminder)
        assertEquals(null to reminder, event.reminderToCancel to event.reminderToSchedule)
    }

    @Test
    fun sameValueChangesNothing() {
        prefs.reminders = mapOf("m1" to Reminder("15 min", 15))
        val sections = listOf<ScheduleSection>(match)
        // Only the checked flag differs from the stored reminder, and the save still counts as the
        // same value.
        val event = save(Reminder("15 min", 15, isChecked = true), sections)
        // When nothing changes, the very same list instance comes back, and nothing is scheduled
        // or cancelled.
        assertSame(sections, event.scheduleSections)
        assertNull(event.reminderToCancel ?: event.reminderToSchedule)
    }

    @Test
    fun offDropsTheStoredReminderAndCancelsTheOldOne() {
        val old = Reminder("15 min", 15)
        prefs.reminders = mapOf("m1" to old)
        // Choosing Off, which has no minutes, removes m1 from storage and returns the match's
        // previous reminder for cancelling.
        val event = save(Reminder("Off"), listOf(match.copy(reminder = old)))
        assertEquals(emptyMap<String, Reminder>(), prefs.reminders)
        assertEquals(old, event.reminderToCancel)
    }

    @Test
    fun filterProductsKeepsTheStoresProductsWithTheStoresPrice() {
        // The helper gets its client from this lambda, called with a context and a listener.
        val billing = BillingClientHelper(app) { context, listener -> StoreBillingClient.newClient(context, listener) }
        // The connection flow is collected for the whole test and cancelled at its end.
        val connection = CoroutineScope(Dispatchers.Unconfined).launch { billing.connect().collect() }
        // The products differ only in id, and each is given a price of 1.
        fun product(id: String?) = Product(id, "Plan", "1", null, null, Period.MONTH, null, false)

        val event: PaymentEvent.FilterProductsSuccess = FilterProductsUseCase().run(
            PaymentParams.FilterProducts(billing, listOf(product("telrotra.live.monthly"), product("not.in.store"), product(null)))
        )
        // Only the id the store knows survives; the unknown id and the null id are dropped. Its
        // price of 1 is replaced by the store's €9.99.
        assertEquals(listOf("telrotra.live.monthly" to "€9.99"), event.products.map { it.id to it.price })
        connection.cancel()
    }
}
