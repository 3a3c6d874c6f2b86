package com.telrotra.live.android.core.presentation.viewmodel.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrotra.live.android.core.common.helpers.analytics.AnalyticsHelper
import com.telrotra.live.android.core.common.helpers.network.NetworkListener
import com.telrotra.live.android.core.common.helpers.network.NetworkStatus
import com.telrotra.live.android.core.common.helpers.network.NetworkStatusTracker
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.api.ApiState
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.ApiFailureEvent
import com.telrotra.live.android.core.domain.interactor.base.BaseUseCase
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.base.BaseParams
import com.telrotra.metrics.sdk.MetricsSDK

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseViewModel<Event : UIEvent, State : UIState, Action : UIAction> : ViewModel(),
    KoinComponent, DefaultLifecycleObserver {

    protected val analyticsHelper: AnalyticsHelper by inject()
    protected val preferenceHelper: PreferenceHelper by inject()
    protected val metricsSDK: MetricsSDK by inject()

    private val networkStatusTracker: NetworkStatusTracker by inject()
    /**
     * Starts true so that the first Available does not fire onAvailableAgain. Only a change from
     * Unavailable to Available does.
     */
    internal var networkAvailable = true

    /**
     * Adding Dispatchers.IO replaces the dispatcher but keeps viewModelScope's Job. Work launched
     * here and in ioScope is therefore cancelled when the ViewModel is cleared.
     */
    private val ioContext = viewModelScope.coroutineContext.plus(Dispatchers.IO)
    private val mainContext = viewModelScope.coroutineContext
    protected val ioScope = CoroutineScope(ioContext)
    protected val mainScope = CoroutineScope(mainContext)

    /**
     * Forced while the base class is still being constructed, because _uiState needs it. At that
     * point subclass properties are not yet initialized, so createInitialState must not read them.
     */
    private val initialState: State by lazy { createInitialState() }

    /* UIEvents */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    protected val event: SharedFlow<Event> = _event.asSharedFlow()

    /* ApiEvents */
    private val _apiEvent: MutableSharedFlow<ApiEvent> = MutableSharedFlow()
    protected val apiEvent: SharedFlow<ApiEvent> = _apiEvent.asSharedFlow()

    /* UIState */
    private val _uiState: MutableStateFlow<State> = MutableStateFlow(initialState)
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    /* ApiStates */
    private val _apiState: MutableStateFlow<ApiState> = MutableStateFlow(ApiState.Idle)
    val apiState: StateFlow<ApiState> = _apiState.asStateFlow()

    private val _action = Channel<Action>()
    val action: Flow<Action> = _action.receiveAsFlow()

    /* Base Methods */
    init {
        configureEventSubscribers()
    }

    protected abstract fun createInitialState(): State
    protected abstract fun handleUIEvent(event: Event)
    protected abstract fun handleApiEvent(event: ApiEvent)

    private fun configureEventSubscribers() {
        // Routes UI events and Api events to their handlers.
        viewModelScope.launch { event.collect { handleUIEvent(it) } }
        viewModelScope.launch { apiEvent.collect { handleApiEvent(it) } }
    }

    fun postEvent(event: Event) {
        // The shared flow has no replay or buffer, so emit waits until collectors take the event.
        // Events emitted while nobody is collecting are dropped.
        viewModelScope.launch { _event.emit(event) }
    }

    private fun postEvent(event: ApiEvent) {
        viewModelScope.launch { _apiEvent.emit(event) }
    }

    fun postState(state: State) {
        // StateFlow ignores a value equal to the current one, so collectors are not notified
        // again.
        _uiState.value = state
    }

    fun postState(state: ApiState) {
        _apiState.value = state
    }

    fun postAction(action: Action) {
        // The channel has no buffer and each action reaches only one collector. send waits until
        // an action is collected, or until viewModelScope is cancelled.
        viewModelScope.launch { _action.send(action) }
    }

    fun clearApiState() {
        postState(ApiState.Idle)
    }

    protected fun observeInternetConnectionStatus(networkListener: NetworkListener?) {
        viewModelScope.launch {
            networkStatusTracker.networkStatus
                .collect {
                    when (it) {
                        NetworkStatus.Available -> {
                            // The old value must be read before it is overwritten, or the change
                            // would never be noticed.
                            if (!networkAvailable) networkListener?.onAvailableAgain()
                            networkAvailable = true
                        }
                        NetworkStatus.Unavailable -> {
                            networkAvailable = false
                            // Fires on every Unavailable emission, even when the network was
                            // already down.
                            networkListener?.onUnavailable()
                        }
                    }
                }
        }
    }

    /**
     * Executes the given UseCase on the IO context, posting [ApiState.Loading] first.
     * On success the api state goes back to idle and the resulting event is posted;
     * on failure a failure state is posted together with an [ApiFailureEvent].
     *
     * @param useCase The UseCase to execute.
     * @param params The params to use when executing the UseCase.
     */
    protected fun <Event : ApiEvent, Params : BaseParams> execute(
        useCase: UseCase<out Event, Params>, params: Params
    ) {
        postState(ApiState.Loading)
        useCase.invoke(ioContext, params) { either ->
            either.fold(
                { handleFailure(it, true) },
                { handleSuccess(it, true) })
        }
    }

    /**
     * Executes the given UseCase on the IO context without posting a loading state.
     * On success the resulting event is posted; on failure a failure state is posted
     * together with an [ApiFailureEvent].
     *
     * @param useCase The UseCase to execute.
     * @param params The params to use when executing the UseCase.
     * @param showError Determines if in case of failure/error, show failure view to the user.
     */
    protected fun <Event : ApiEvent, Params : BaseParams> executeInBackground(
        useCase: BaseUseCase<out Event, Params>, params: Params, showError: Boolean = false
    ) {
        useCase.invoke(ioContext, params) { either ->
            either.fold(
                { handleFailure(it, showError) },
                { handleSuccess(it, false) })
        }
    }

    private fun handleFailure(response: ApiFailure, showError: Boolean) {
        // The state changes at once, but the event is delivered later through a coroutine.
        postState(ApiState.Failure(response, showError))
        postEvent(ApiFailureEvent(response))
    }

    private fun <Event : ApiEvent> handleSuccess(event: Event, showProgress: Boolean) {
        if (showProgress) postState(ApiState.Idle)
        postEvent(event)
    }
}
