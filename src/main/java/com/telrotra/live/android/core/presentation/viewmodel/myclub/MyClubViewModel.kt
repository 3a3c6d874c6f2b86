/*
 * Drives a three-tab club screen (session, scheduled, roster) for the club stored on the user's
 * preferences. Each tab's result is cached in a field, so a tab can be drawn at once from the
 * cache while a fresh request runs. Requests start on resume, on tab selection and when the
 * network returns. Their results come back through handleApiEvent, which always refreshes the
 * cache but posts a state only when that tab is the one showing. The two polling use cases are
 * cancelled on pause, on every tab switch and on a club change, so at most the current tab's poll
 * stays running.
 */
package com.telrotra.live.android.core.presentation.viewmodel.myclub

import androidx.lifecycle.LifecycleOwner
import com.telrotra.live.android.core.common.helpers.network.NetworkListener
import com.telrotra.live.android.core.common.helpers.stream.StreamHelper
import com.telrotra.live.android.core.common.helpers.stream.StreamState
import com.telrotra.live.android.core.domain.entity.myclub.Club
import com.telrotra.live.android.core.domain.entity.myclub.MyClubTab
import com.telrotra.live.android.core.domain.entity.myclub.PlayerSection
import com.telrotra.live.android.core.domain.entity.myclub.SessionMatch
import com.telrotra.live.android.core.domain.entity.myclub.SessionSection
import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.MyClubEvent
import com.telrotra.live.android.core.domain.event.ScheduleEvent
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSchedulePollUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubScheduleUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSessionPollUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSessionUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSquadUseCase
import com.telrotra.live.android.core.domain.interactor.schedule.SaveReminderUseCase
import com.telrotra.live.android.core.domain.params.myclub.MyClubParams
import com.telrotra.live.android.core.domain.params.myclub.MyClubParamsPoll
import com.telrotra.live.android.core.domain.params.schedule.ScheduleParams
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import kotlinx.coroutines.launch

class MyClubViewModel(
    private val getClubSquadUseCase: GetClubSquadUseCase,
    private val getClubScheduleUseCase: GetClubScheduleUseCase,
    private val getClubSchedulePollUseCase: GetClubSchedulePollUseCase,
    private val getClubSessionUseCase: GetClubSessionUseCase,
    private val getClubSessionPollUseCase: GetClubSessionPollUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val streamHelper: StreamHelper
) : BaseViewModel<MyClubContract.Event, MyClubContract.State, MyClubContract.Action>(),
    NetworkListener {

    /**
     * Set only by handleOnResume; until then every tab selection and result handler returns
     * without posting a state.
     */
    private var myClub: Club? = null
    /**
     * An empty list means "not loaded yet": the execute helpers then take the foreground execute
     * path instead of executeInBackground.
     */
    private var playerSections: List<PlayerSection> = emptyList()
    private var scheduleSections: List<ScheduleSection> = emptyList()
    private var sessionSections: List<SessionSection> = emptyList();

    override fun createInitialState(): MyClubContract.State = MyClubContract.State.Init

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Registers this view model as its own NetworkListener, so a regained connection runs the
        // same reload as onResume.
        observeInternetConnectionStatus(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        handleOnResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        // Polls stop while the screen is hidden. Resume only re-runs the session request, whose
        // success handler starts a new session poll; the schedule poll restarts only when the
        // Scheduled tab is selected.
        getClubSessionPollUseCase.cancelAll()
        getClubSchedulePollUseCase.cancelAll()
    }

    override fun handleUIEvent(event: MyClubContract.Event) {
        when (event) {
            is MyClubContract.Event.OnTabSelect -> handleEvent(event)
            is MyClubContract.Event.OnAddReminder -> handleEvent(event)
            is MyClubContract.Event.OnStreamClick -> handleEvent(event)
        }
    }

    private fun handleEvent(event: MyClubContract.Event.OnTabSelect) {
        // Cancelling both polls first leaves only the newly chosen tab's poll, if any, running.
        getClubSessionPollUseCase.cancelAll()
        getClubSchedulePollUseCase.cancelAll()

        // Selecting a tab before the first resume has loaded a club does nothing.
        val myClub = myClub ?: return

        when (event.index) {
            MyClubTab.Session.index -> {
                // With cached sections, the request goes through executeInBackground; with an
                // empty cache it goes through execute.
                executeGetClubSessionUseCase(myClub.id, sessionSections.isNotEmpty())

                // Posted straight away with the cache, which may be empty; the matching success
                // handler replaces it once data arrives.
                postState(MyClubContract.State.MyClub.Session(myClub, sessionSections))
            }

            MyClubTab.Scheduled.index -> {
                executeGetClubScheduleUseCase(myClub.id, scheduleSections.isNotEmpty())
                // Only the Scheduled tab starts a poll from here; the session poll is started by
                // the session success handler instead.
                executeGetClubSchedulePollUseCase(myClub.id)

                postState(MyClubContract.State.MyClub.Scheduled(myClub, scheduleSections))
            }

            MyClubTab.Roster.index -> {
                executeGetClubSquadUseCase(myClub.id, playerSections.isNotEmpty())

                postState(MyClubContract.State.MyClub.Roster(myClub, playerSections))
            }
        }
    }

    private fun handleEvent(event: MyClubContract.Event.OnAddReminder) {
        executeSaveReminderUseCase(event.match, event.reminder)
    }

    private fun handleEvent(event: MyClubContract.Event.OnStreamClick) {
        // Stream states other than LOCKED and PLAYABLE produce no action.
        when (streamHelper.getStreamState(event.stream)) {
            StreamState.LOCKED -> postAction(MyClubContract.Action.NavigateToSubscriptionScreen)
            StreamState.PLAYABLE -> postAction(MyClubContract.Action.PlayStream(event.stream))
            else -> {}
        }
    }

    override fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is MyClubEvent.GetClubSquadSuccess -> handleEvent(event)
            is MyClubEvent.GetClubScheduleSuccess -> handleEvent(event)
            is MyClubEvent.GetClubSessionSuccess -> handleEvent(event)
            is MyClubEvent.GetClubSessionPollSuccess -> handleEvent(event)
            is ScheduleEvent.SaveReminderSuccess -> handleEvent(event)
        }
    }

    /**
     * The cache is stored even when another tab is showing, so a later switch to Roster draws it
     * at once. The state check keeps a late answer from switching the visible tab.
     */
    private fun handleEvent(event: MyClubEvent.GetClubSquadSuccess) {
        playerSections = event.playerSections

        if (uiState.value !is MyClubContract.State.MyClub.Roster) return

        val myClub = myClub ?: return

        postState(MyClubContract.State.MyClub.Roster(myClub, event.playerSections))
    }

    private fun handleEvent(event: MyClubEvent.GetClubScheduleSuccess) {
        scheduleSections = event.scheduledSections

        if (uiState.value !is MyClubContract.State.MyClub.Scheduled) return

        val myClub = myClub ?: return

        postState(MyClubContract.State.MyClub.Scheduled(myClub, event.scheduledSections))
    }

    /**
     * A session response also carries schedule sections, and both caches are replaced. A session
     * poll is then started with the sections just received.
     */
    private fun handleEvent(event: MyClubEvent.GetClubSessionSuccess) {
        handleGetClubSessionSuccess(event.sessionSections, event.scheduledSections)

        myClub?.let {
            executeGetClubSessionPollUseCase(it.id, event.sessionSections)
        }
    }

    /**
     * Poll results update the same caches but do not start another poll here.
     */
    private fun handleEvent(event: MyClubEvent.GetClubSessionPollSuccess) {
        handleGetClubSessionSuccess(event.sessionSections, event.scheduledSections)
    }

    /**
     * The event's schedule list replaces the cache before any state is posted, so the Scheduled
     * tab shows the saved reminder.
     */
    private fun handleEvent(event: ScheduleEvent.SaveReminderSuccess) {
        scheduleSections = event.scheduleSections
        event.reminderToCancel?.let { postAction(MyClubContract.Action.CancelScheduledNotification(it)) }
        event.reminderToSchedule?.let {
            postAction(MyClubContract.Action.ScheduleNotification(it))

            // Keep the reminder of the match shown first on the session tab in sync
            val section = sessionSections.firstOrNull()
            // Only the first session entry is checked. For example, if the first entry is a
            // SessionMatch for match 7 and the reminder was saved for match 7, that entry is
            // rebuilt with the new reminder; any other match leaves the list as it is.
            if (section is SessionMatch && section.match.id == event.match.id) {
                val sessionMatch = SessionMatch(section.match.copy(reminder = it))
                // Copied into a new list, so the list that was cached before is not changed in
                // place.
                sessionSections = sessionSections.toMutableList().also {
                    it[0] = sessionMatch
                }
            }
        }

        myClub?.let {
            // A Session state is re-posted with the updated session list; from any other state,
            // the Scheduled state is posted with the event's schedule sections.
            postState(
                if (uiState.value is MyClubContract.State.MyClub.Session) {
                    MyClubContract.State.MyClub.Session(it, sessionSections)
                } else {
                    MyClubContract.State.MyClub.Scheduled(it, event.scheduleSections)
                }
            )
        }
    }

    private fun handleGetClubSessionSuccess(
        sessionSections: List<SessionSection>,
        scheduleSections: List<ScheduleSection>
    ) {
        // Both caches are replaced even when the Session tab is not showing.
        this.sessionSections = sessionSections
        this.scheduleSections = scheduleSections

        if (uiState.value !is MyClubContract.State.MyClub.Session) return

        val myClub = myClub ?: return

        postState(MyClubContract.State.MyClub.Session(myClub, sessionSections))
    }

    private fun handleOnResume() {
        // Runs on ioScope because it reads preferenceHelper.user.
        ioScope.launch {
            val myClub = preferenceHelper.user?.myClub

            // Without a saved club, the user is sent to pick one and no request is made.
            if (myClub == null) {
                postAction(MyClubContract.Action.NavigateToFavoriteClub)
            } else if (myClub != this@MyClubViewModel.myClub) {
                this@MyClubViewModel.myClub = myClub
                playerSections = emptyList()
                scheduleSections = emptyList()
                sessionSections = emptyList()

                // Polls tied to the previous club are cancelled before the new club's data is
                // requested.
                getClubSessionPollUseCase.cancelAll()
                getClubSchedulePollUseCase.cancelAll()

                // A club change always lands on the Session tab, drawn empty until the response
                // arrives.
                postState(MyClubContract.State.MyClub.Session(myClub, emptyList()))

                // False forces the foreground execute path, since the caches were just cleared.
                executeGetClubSessionUseCase(myClub.id, false)
            } else {
                // Same club: the session is refreshed, in the background when it is already
                // cached.
                executeGetClubSessionUseCase(myClub.id, sessionSections.isNotEmpty())
            }
        }
    }

    override fun onAvailableAgain() {
        handleOnResume()
    }

    /**
     * Losing the connection changes nothing; recovery is handled by onAvailableAgain.
     */
    override fun onUnavailable() {}

    private fun executeGetClubSquadUseCase(clubId: Int, inBackground: Boolean) {
        val params = MyClubParams.GetClubSquad(clubId)

        if (inBackground) {
            executeInBackground(getClubSquadUseCase, params)
        } else {
            execute(getClubSquadUseCase, params)
        }
    }

    private fun executeGetClubScheduleUseCase(clubId: Int, inBackground: Boolean) {
        val params = MyClubParams.GetClubSchedule(clubId)

        if (inBackground) {
            executeInBackground(getClubScheduleUseCase, params)
        } else {
            execute(getClubScheduleUseCase, params)
        }
    }

    /**
     * Polls always go through executeInBackground, whatever is cached.
     */
    private fun executeGetClubSchedulePollUseCase(clubId: Int) {
        val params = MyClubParamsPoll.GetClubSchedule(clubId)

        executeInBackground(getClubSchedulePollUseCase, params)
    }

    private fun executeGetClubSessionUseCase(clubId: Int, inBackground: Boolean) {
        val params = MyClubParams.GetClubSession(clubId)

        if (inBackground) {
            executeInBackground(getClubSessionUseCase, params)
        } else {
            execute(getClubSessionUseCase, params)
        }
    }

    private fun executeGetClubSessionPollUseCase(
        clubId: Int,
        sessionSections: List<SessionSection>
    ) {
        // The poll is given the session sections it starts from, taken from the response that
        // triggered it.
        val params = MyClubParamsPoll.GetClubSession(clubId, sessionSections)

        executeInBackground(getClubSessionPollUseCase, params)
    }

    private fun executeSaveReminderUseCase(match: ScheduleMatch, reminder: Reminder) {
        // The current schedule cache is passed along; the success event returns the list that
        // replaces it.
        val params = ScheduleParams.SaveReminder(match, reminder, scheduleSections)

        executeInBackground(saveReminderUseCase, params)
    }
}
