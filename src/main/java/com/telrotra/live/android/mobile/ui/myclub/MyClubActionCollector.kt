/*
 * Runs a side effect for each MyClubContract.Action it receives from a flow. It calls the
 * favorite-club callback, schedules or cancels a reminder through ScheduleReminderReceiver with
 * the held context, or opens the subscription or player screen through NavigationHelper. It keeps
 * no state, so each action is handled on its own as it arrives.
 */
package com.telrotra.live.android.mobile.ui.myclub

import android.app.Activity
import android.content.Context

import com.telrotra.live.android.core.presentation.viewmodel.myclub.MyClubContract
import com.telrotra.live.android.mobile.helpers.navigation.NavigationHelper
import com.telrotra.live.android.mobile.ui.explore.schedule.ScheduleReminderReceiver

import kotlinx.coroutines.flow.FlowCollector

class MyClubActionCollector(
    private val onNavigateToFavoriteClubScreen: () -> Unit,
    private val context: Context,
) : FlowCollector<MyClubContract.Action> {
    override suspend fun emit(action: MyClubContract.Action) {
        when (action) {
            is MyClubContract.Action.NavigateToFavoriteClub -> {
                onNavigateToFavoriteClubScreen()
            }
            is MyClubContract.Action.CancelScheduledNotification -> {
                ScheduleReminderReceiver.cancel(context, action.reminder)
            }
            is MyClubContract.Action.ScheduleNotification -> {
                ScheduleReminderReceiver.schedule(context, action.reminder)
            }
            MyClubContract.Action.NavigateToSubscriptionScreen -> {
                // Subscription navigation needs an Activity, so with any other kind of context
                // this action does nothing.
                if (context is Activity) NavigationHelper.navigateToSubscriptionActivity(context, true)
            }

            is MyClubContract.Action.PlayStream -> {
                // Only the stream's id is passed on to the player screen.
                NavigationHelper.navigateToPlayerActivity(context, action.stream.id)
            }
        }
    }
}
