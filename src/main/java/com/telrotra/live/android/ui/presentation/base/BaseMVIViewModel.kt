package com.telrotra.live.android.ui.presentation.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrotra.live.android.core.common.helpers.analytics.AnalyticsHelper
import com.telrotra.live.android.core.common.helpers.network.NetworkListener
import com.telrotra.live.android.core.common.helpers.network.NetworkStatus
import com.telrotra.live.android.core.common.helpers.network.NetworkStatusTracker
import com.telrotra.live.android.data.repository.local.PreferenceHelper
import com.telrotra.live.android.domain.entity.api.ApiFailure
import com.telrotra.live.android.domain.entity.api.ApiState
import com.telrotra.live.android.domain.event.ApiEvent
import com.telrotra.live.android.domain.interactor.base.BaseUseCase
import com.telrotra.live.android.domain.interactor.base.UseCase
import com.telrotra.live.android.domain.params.base.BaseParams

import kotlin.coroutines.CoroutineContext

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
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base view model supporting MVI approach[State, Action, Event] and interactor (use case) execution.
 *
 * State - represents the state of UI. E.g. Loading screen, success screen, failure screen. For different dynamic of
 * UI state it may be some inheritance or combination of multiple states.
 *
 * UIAction - represents a single, typically lifecycle event that needs to be handled by the parent owner of ViewModel
 * e.g. navigation to some other screen. The point is that it does not repeat itself. Navigation triggered once should
 * not be triggered again unless called explicitly again.
 *
 * UIEvent - represents user action done on the screen that has not caused any changes yet. So this has to be handled
 * by ViewModel before it can have further effect on UI state of some other implications.
 *
 * ApiEvent represents any data (success or failure) coming from interactor (use case) execution.
 */
abstract class BaseMVIViewModel<Event: UIEvent, State: UIState, Action: UIAction>() : ViewModel(), KoinComponent,
    LifecycleObserver {

    protected val analyticsHelper: AnalyticsHelper by inject()
    protected val preferenceHelper: PreferenceHelper by inject()

    internal val networkStatusTracker: NetworkStatusTracker by inject()
    internal var networkAvailable = true

    /**
     * Adds only the IO dispatcher to viewModelScope's context, so work keeps the same Job and is
     * cancelled when the ViewModel is cleared.
     */
    private val ioContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.IO
    private val mainContext: CoroutineContext = viewModelScope.coroutineContext

    /**
     * Both scopes share viewModelScope's Job, so cancelling either one or clearing the ViewModel
     * stops all three.
     */
    protected val ioScope = CoroutineScope(ioContext)
    protected val mainScope = CoroutineScope(mainContext)

    // State
    private val initialState: State by lazy {
        // Runs when _uiState is built during base-class construction, so overrides run before
        // subclass properties are initialized.
        createInitialState()
    }

    /**
     * No replay and no buffer: emit suspends until every current collector takes the value, and a
     * value emitted while nothing collects is lost.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow<Event>()
    protected val event: SharedFlow<Event> = _event.asSharedFlow()
    private val _apiEvent: MutableSharedFlow<ApiEvent> = MutableSharedFlow<ApiEvent>()
    protected val apiEvent: SharedFlow<ApiEvent> = _apiEvent.asSharedFlow()

    private val _uiState: MutableStateFlow<State> = MutableStateFlow(initialState)
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    private val _apiState: MutableStateFlow<ApiState> = MutableStateFlow(ApiState.Idle)
    val apiState: StateFlow<ApiState> = _apiState.asStateFlow()

    /**
     * Rendezvous channel: send suspends until a collector receives, so actions wait for the owner
     * instead of being dropped. Each action goes to exactly one collector.
     */
    private val _action: Channel<Action> = Channel()
    val action: Flow<Action> = _action.receiveAsFlow()

    init {
        configureEventSubscribers()
    }

    private fun configureEventSubscribers() {
        viewModelScope.launch {
            event.collect { handleUIEvent(it) }
        }
        viewModelScope.launch {
            apiEvent.collect { handleApiEvent(it) }
        }
    }

    // region handling external calls
    /**
     * Post UI event to be handled by ViewModel again (e.g. some logic triggered by user action on screen).
     *
     */
    fun postEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    private fun postEvent(event: ApiEvent) {
        viewModelScope.launch {
            _apiEvent.emit(event)
        }
    }

    /**
     * Use this method if you want to update the state of the view.
     *
     */
    protected fun postState(state: State){
        // StateFlow skips values equal to the current one, so posting an equal state notifies no
        // one.
        _uiState.value = state
    }

    private fun postState(state: ApiState){
        _apiState.value = state
    }

    protected fun postAction(action: Action) {
        viewModelScope.launch {
            _action.send(action)
        }
    }
    // endregion

    protected fun observeInternetConnectionStatus(networkListener: NetworkListener?) {
        viewModelScope.launch {
            networkStatusTracker.networkStatus.collect { value ->
                if (value == NetworkStatus.Available) {
                    // Starts true, so the first Available is silent. onAvailableAgain fires only
                    // after an Unavailable has been seen.
                    if (!networkAvailable) {
                        networkListener?.onAvailableAgain()
                    }
                    networkAvailable = true
                } else if(value == NetworkStatus.Unavailable) {
                    networkAvailable = false
                    // Fires on every Unavailable, including repeated ones. Other statuses change
                    // nothing.
                    networkListener?.onUnavailable()
                }
            }
        }
    }

    /**
     * Use this method if you want to execute any repository method. Repository get executed on
     * background thread and result is propagated back to the view.
     *
     * @param useCase to be executed.
     * @param params to be provided to the repository method.
     */
    protected fun<Event: ApiEvent, Params: BaseParams> execute(useCase: UseCase<Event, Params>, params: Params){
        // Loading is posted before the call. Success returns to Idle, and failure replaces it with
        // a Failure that shows the error.
        postState(ApiState.Loading)
        useCase.invoke(ioContext, params){ response ->
            response.fold(
                {
                    failure ->
                    handleFailure(failure, showError = true)
                },
                {
                        result ->
                    handleSuccess(result, showProgress = true)
                }
            )
        }
    }

    /**
     * Posts no Loading, so a success leaves apiState unchanged. A failure still overwrites
     * apiState, visible only if showError is true.
     */
    protected fun<Event: ApiEvent, Params: BaseParams> executeInBackground(useCase: BaseUseCase<Event, Params>, params: Params, showError: Boolean = false){
        useCase.invoke(ioContext, params){ response ->
            response.fold({
                    failure ->
                handleFailure(failure, showError)
            },
                {
                        result ->
                    handleSuccess(result, showProgress = false)
                })
        }
    }

    private fun handleFailure(response: ApiFailure, showError: Boolean){
        postState(ApiState.Failure(response, showError))
    }

    private fun<Event: ApiEvent> handleSuccess(event: Event, showProgress: Boolean){
        // Only foreground calls reset to Idle, clearing the Loading posted by execute.
        if(showProgress){
            postState(ApiState.Idle)
        }
        // Resolves to the private ApiEvent overload, so the result reaches handleApiEvent, not
        // handleUIEvent.
        postEvent(event)
    }

    /**
     * Handles any view event (e.g. user interactions).
     *
     * @param event that needs to be handled.
     */
    protected abstract fun handleUIEvent(event: Event)

    /**
     * Handles any repository response.
     *
     * @param event that needs to be handled.
     */
    protected abstract fun handleApiEvent(event: ApiEvent)

    /**
     * Override this method to provide initial data holder state.
     *
     * @return initial state.
     */
    protected abstract fun createInitialState(): State

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected open fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected open fun onResume() {
    }
}
