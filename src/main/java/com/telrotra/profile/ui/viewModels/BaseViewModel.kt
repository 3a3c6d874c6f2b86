/*
 * A generic MVI base view model that moves UI events, API results, screen state, API status and
 * one-shot actions through coroutine flows and a channel. Events posted by the view reach
 * handleUIEvent through a shared flow. Use cases started with execute or executeInBackground
 * report back, with successes re-emitted as ApiEvents for handleApiEvent and failures posted as
 * ApiState.Failure. Screen state is seeded lazily from createInitialState, and network changes are
 * tracked only after a subclass calls observeInternetConnectionStatus.
 */
package com.telrotra.profile.ui.viewModels

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.telrotra.profile.data.repository.local.ProfilePreferencesHelper
import com.telrotra.profile.domain.apievent.ApiEvent
import com.telrotra.profile.domain.interactor.BaseUseCase
import com.telrotra.profile.domain.interactor.UseCase
import com.telrotra.profile.domain.params.BaseParams
import com.telrotra.profile.mvi.UIAction
import com.telrotra.profile.mvi.UIEvent
import com.telrotra.profile.mvi.UIState
import com.telrotra.profile.mvi.api.ApiFailure
import com.telrotra.profile.mvi.api.ApiState
import com.telrotra.profile.network.NetworkListener
import com.telrotra.profile.network.NetworkStatus
import com.telrotra.profile.network.NetworkStatusTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseViewModel<Event : UIEvent, State : UIState, Action : UIAction> : ViewModel(), KoinComponent,
    DefaultLifecycleObserver {

    val preferenceHelper: ProfilePreferencesHelper by inject()

    private val networkStatusTracker: NetworkStatusTracker by inject()
    /**
     * Starts true, so the first Available status is silent and onAvailableAgain fires only after
     * an Unavailable has been seen.
     */
    private var networkAvailable = true

    //Scopes Contexts
    private val ioContext = viewModelScope.coroutineContext + Dispatchers.IO
    /**
     * Both contexts carry viewModelScope's Job, so ioScope and mainScope are cancelled with the
     * view model; ioContext differs only by running on Dispatchers.IO.
     */
    private val mainContext = viewModelScope.coroutineContext

    protected val ioScope = CoroutineScope(ioContext)
    protected val mainScope = CoroutineScope(mainContext)

    //UI State
    protected abstract fun createInitialState(): State
    /**
     * _uiState reads this during base construction, before subclass property initializers run, so
     * createInitialState must not rely on fields the subclass sets up itself.
     */
    private val initialState: State by lazy { createInitialState() }

    /**
     * No replay, so an event emitted while nothing is collecting is lost.
     */
    private val _event = MutableSharedFlow<Event>() // Event(Request directly from UI)
    protected val event: SharedFlow<Event> = _event.asSharedFlow()

    private val _apiEvent = MutableSharedFlow<ApiEvent>() // Receive Api result event
    protected val apiEvent: SharedFlow<ApiEvent> = _apiEvent.asSharedFlow()

    private val _uiState = MutableStateFlow(initialState) // State set to update UI
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    private val _apiState = MutableStateFlow<ApiState>(ApiState.Idle) // ApiState to update UI
    val apiState: StateFlow<ApiState> = _apiState.asStateFlow()

    private val _action =
        Channel<Action>() // Action to communicate with UI, e.g navigation etc
    val action: Flow<Action> = _action.receiveAsFlow()

    init {
        // Placed after the flow properties so event and apiEvent are already assigned when the
        // collectors start.
        configureEventSubscribers()
    }

    private fun configureEventSubscribers() {
        viewModelScope.launch {
            // Observe UI requested events to handle one
            event.collect { handleUIEvent(it) }
        }

        viewModelScope.launch {
            apiEvent.collect {
                // Observe various Api and its response
                handleApiEvent(it)
            }
        }
    }

    // Function to post events from View
    fun postEvent(event: Event) {
        // emit suspends until collectors take the value, so it runs in its own coroutine instead
        // of blocking the caller.
        viewModelScope.launch { _event.emit(event) }
    }

    // Function to post Api events from itself
    private fun postEvent(event: ApiEvent) {
        // Private overload chosen by argument type, used only to forward use case results to the
        // apiEvent collector.
        viewModelScope.launch { _apiEvent.emit(event) }
    }

    // Function to post UI States
    protected fun postState(state: State) {
        // StateFlow keeps only the latest value and skips one equal to the current value, so
        // posting an equal state does not notify collectors again.
        _uiState.value = state
    }

    // Function to post Loading, Error, Nothing so on
    protected fun postState(state: ApiState) {
        _apiState.value = state
    }

    // Function to post Actions to UI
    fun postAction(action: Action) {
        viewModelScope.launch {
            // With the default channel capacity, send suspends until a collector receives, so
            // actions wait for the UI rather than being dropped.
            _action.send(action)
        }
    }

    /**
     * Each call launches another collector, and all of them share the networkAvailable flag.
     */
    protected fun observeInternetConnectionStatus(networkListener: NetworkListener?) {
        viewModelScope.launch {
            // Observe network status changes
            networkStatusTracker.networkStatus
                .collect {
                    // Statuses other than these two leave the flag and the listener untouched.
                    if (it == NetworkStatus.Available) {
                        if (!networkAvailable) {
                            networkListener?.onAvailableAgain()
                        }
                        networkAvailable = true
                    } else if (it == NetworkStatus.Unavailable) {
                        networkAvailable = false
                        // Fires on every Unavailable emission, including repeated ones.
                        networkListener?.onUnavailable()
                    }
                }
        }
    }

    // Api calling function
    protected fun <Event : ApiEvent, Params : BaseParams> execute(
        useCase: UseCase<out Event, in Params>,
        params: Params
    ) {
        // Loading is set before the call; success resets it to Idle and failure replaces it with
        // Failure whose error is shown.
        postState(ApiState.Loading)

        // Right carries the resulting event, Left an ApiFailure.
        useCase.invoke(ioContext, params) { result ->
            when (result) {
                is Either.Right -> handleSuccess(result.value, true)
                is Either.Left -> handleFailure(result.value, true)
            }
        }
    }

    // Api calling function without Loading and Error States
    protected fun <Event : ApiEvent, Params : BaseParams> executeInBackground(
        useCase: BaseUseCase<out Event, in Params>,
        params: Params,
        showError: Boolean = false
    ) {
        // No Loading is posted and success leaves apiState as it is; a failure is still posted,
        // with showError deciding whether it is shown.
        useCase.invoke(ioContext, params) { result ->
            when (result) {
                is Either.Right -> handleSuccess(result.value, false)
                is Either.Left -> handleFailure(result.value, showError)
            }
        }
    }


    private fun handleFailure(response: ApiFailure, showError: Boolean) {
        postState(ApiState.Failure(response, showError))
    }

    private fun <Event : ApiEvent> handleSuccess(event: Event, showProgress: Boolean) {
        if (showProgress) {
            postState(ApiState.Idle)
        }
        // The event goes to the apiEvent flow and reaches handleApiEvent through the collector
        // started in init.
        postEvent(event)
    }

    // To handle Api Events and its result
    protected abstract fun handleApiEvent(event: ApiEvent)

    // To handle various UI fun calls
    protected abstract fun handleUIEvent(event: Event)

}
