/*
 * Loads the user's details, either once or by polling the live source until an expected change
 * shows up. Fields set by the execute variants decide, at build time, whether to fetch plain
 * details, fetch live details, or poll with a wallet, debt or subscription check. The fields
 * persist across runs on the same instance, so most execute variants reset the ones a run should
 * not see.
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.data.entity.user.UserQuery;
import com.telrotra.profile.domain.interactor.UseCase;
import com.telrotra.profile.domain.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDetails extends UseCase {

    private final UserRepository userRepository;

    /**
     * Chooses live over plain details. Only the two-argument execute sets it, so its value carries
     * over into later calls.
     */
    private boolean isLive = false;
    /**
     * -1 marks that no wallet or debt poll is pending. The -1 is stored exactly, so the != -1
     * tests in buildUseCaseObservable are reliable for these doubles.
     */
    private double oldWalletValue = -1;
    private boolean isSubscriptionBought = false;
    private double currentDebt = -1;

    @Inject
    public UserDetails(UserRepository userRepository,
                       ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public void execute(DisposableObserver userDisposableObserver, boolean isLive) {
        this.oldWalletValue = -1;
        this.isSubscriptionBought = false;
        this.currentDebt = -1;
        this.isLive = isLive;
        super.execute(userDisposableObserver);
    }

    @Override
    public void execute(DisposableObserver userDisposableObserver) {
        this.oldWalletValue = -1;
        this.isSubscriptionBought = false;
        this.currentDebt = -1;
        super.execute(userDisposableObserver);
    }

    /**
     * Starts a wallet poll for the given previous balance in cents; clearing the subscription flag
     * and the debt keeps the wallet branch selected.
     */
    public void executeAndWaitForWalletUpdate(double oldWalletValueInCents, DisposableObserver userDisposableObserver) {
        this.oldWalletValue = oldWalletValueInCents;
        this.isSubscriptionBought = false;
        this.currentDebt = -1;
        super.execute(userDisposableObserver);
    }

    /**
     * Subscription polling is checked first in buildUseCaseObservable, so while this flag is true
     * any leftover wallet or debt values are ignored.
     */
    public void executeAndWaitForSubscriptionsUpdate(boolean isSubscriptionBought, DisposableObserver userDisposableObserver) {
        this.isSubscriptionBought = isSubscriptionBought;
        super.execute(userDisposableObserver);
    }

    /**
     * Debt beats wallet in the choice below, so a debt poll runs even if a wallet value is still
     * set.
     */
    public void executeAndWaitForDebtUpdate(double currentDebt, DisposableObserver disposableObserver) {
        this.currentDebt = currentDebt;
        this.isSubscriptionBought = false;
        super.execute(disposableObserver);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Checks run in this order: subscription, then wallet or debt, then a single plain or live
        // fetch. Example: after executeAndWaitForWalletUpdate(1500, o), oldWalletValue is 1500 and
        // currentDebt is -1, so UpdateWalletFunction(1500) is polled with 5 attempts 2000 ms
        // apart.
        if (this.isSubscriptionBought) {
            return refreshUser(new UpdateSubscriptionFunction(), 10, 2000);
        } else if (oldWalletValue != -1 || this.currentDebt != -1) {
            return refreshUser(this.currentDebt == -1 ? new UpdateWalletFunction(oldWalletValue) : new UpdateDebtFunction(),
                    5, 2000);
        }
        if (!isLive) {
            return userRepository.getUserDetails();
        } else {
            return userRepository.getLiveUserDetails();
        }
    }

    // Reloads the live user until the function accepts it, retrying after a delay and failing on the last attempt
    private Observable<UserQuery> refreshUser(UpdateUserFunction function, final int retries, final int delayMillis) {
        // Trace for retries 5 and delay 2000: each error is zipped with an attempt number from 1
        // to 5. Attempts 1 to 4 each emit a 2000 ms timer whose tick resubscribes, and attempt 5
        // re-emits the error, which ends the stream. That is 5 subscriptions and at most 8 s of
        // waiting; with retries 10 it is 10 subscriptions and 18 s. merge flattens the per-error
        // observables into the signal stream that retryWhen expects.
        return userRepository.getLiveUserDetails()
                .flatMap(function)
                .retryWhen(observable -> Observable.merge(observable.zipWith(Observable.range(1, retries), (Throwable throwable, Integer attempt) ->
                        attempt < retries ? Observable.timer(delayMillis, TimeUnit.MILLISECONDS) : Observable.error(throwable))));
    }

    /**
     * Wallet check built from the previous balance in cents; its error object carries the
     * walletNotUpdated key.
     */
    class UpdateWalletFunction extends UpdateUserFunction {

        private double oldWalletValueInCents;

        public UpdateWalletFunction(double oldWalletValueInCents) {
            this.oldWalletValueInCents = oldWalletValueInCents;
        }

        @Override
        JSONObject errorObject() throws JSONException {
            // The object is serialized into the body of UserNotUpdatedException, so error handlers
            // can read the key and the message from it.
            JSONObject object = new JSONObject();
            object.put("key", "walletNotUpdated");
            object.put("message", "Something went wrong.");

            return object;
        }

        @Override
        public ObservableSource<UserQuery> apply(UserQuery userQuery) throws Exception {
            return Observable.error(new UserNotUpdatedException(errorObject().toString()));
        }
    }

}
