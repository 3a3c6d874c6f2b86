package com.telrotra.live.android.core.common.helpers.payment

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 *
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update can be
 * emitted if the observer is active. This LiveData only calls the observable if there's an explicit
 * call to setValue() or call().
 *
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * True from a setValue until one observer consumes it. Observers attached later, as after
     * rotation, get nothing.
     */
    private val mPending = AtomicBoolean(false)

    @MainThread
    public override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Timber.tag(TAG).w("Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner, Observer {
            // compareAndSet lets just one wrapped observer take each value: two observers and one
            // setValue give one onChanged.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    public override fun setValue(t: T?) {
        // Set before super.setValue, which dispatches synchronously to active observers. Set
        // after, that delivery would be dropped.
        mPending.set(true)
        super.setValue(t)
    }

    /** Used for cases where T is Void to make calls cleaner.  */
    fun call() {
        // Observers receive null as the value.
        value = null
    }

    companion object {

        private const val TAG = "SingleLiveEvent"
    }
}
