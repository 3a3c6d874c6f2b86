/*
 * Defines the messages that pass between the My Club screen and its view model: events the UI
 * sends in, states it renders and one-off actions it carries out. Each loaded state pairs the club
 * with the content of a single tab, and its tab index comes from the subtype rather than from the
 * caller.
 */
package com.telrotra.live.android.core.presentation.viewmodel.myclub

import com.telrotra.live.android.core.domain.entity.feed.Stream
import com.telrotra.live.android.core.domain.entity.myclub.Club
import com.telrotra.live.android.core.domain.entity.myclub.MyClubTab
import com.telrotra.live.android.core.domain.entity.myclub.PlayerSection
import com.telrotra.live.android.core.domain.entity.myclub.SessionSection
import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class MyClubContract {
    /**
     * Input from the UI into the view model.
     */
    sealed class Event: UIEvent {
        data class OnTabSelect(val index: Int): Event()
        data class OnAddReminder(val match: ScheduleMatch, val reminder: Reminder): Event()
        data class OnStreamClick(val stream: Stream): Event()
    }

    sealed class State: UIState {
        /**
         * State before any club data is available.
         */
        object Init: State()

        /**
         * Each subtype passes a fixed MyClubTab index, so a Roster state always reports
         * MyClubTab.Roster.index and the selected tab cannot disagree with the content shown.
         */
        open class MyClub(open val club: Club, open val tabIndex: Int) : State() {
            /**
             * Redeclaring club as a data-class property puts it into equals, hashCode and copy.
             */
            data class Session(override val club: Club, val sessionSections: List<SessionSection>) :
                MyClub(club, MyClubTab.Session.index)


            data class Scheduled(override val club: Club, val scheduleSections: List<ScheduleSection>) :
                MyClub(club, MyClubTab.Scheduled.index)


            data class Roster(override val club: Club, val playerSections: List<PlayerSection>) :
                MyClub(club, MyClubTab.Roster.index)
        }
    }

    /**
     * Output from the view model that the UI carries out once, unlike State, which describes what
     * is on screen.
     */
    sealed class Action: UIAction {
        object NavigateToFavoriteClub: Action()
        object NavigateToSubscriptionScreen: Action()

        /**
         * Scheduling and cancelling both identify the notification by its Reminder.
         */
        data class ScheduleNotification(val reminder: Reminder): Action()
        data class CancelScheduledNotification(val reminder: Reminder): Action()


        data class PlayStream(val stream: Stream) : Action()
    }
}
