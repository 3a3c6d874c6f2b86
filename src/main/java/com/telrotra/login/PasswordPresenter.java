/*
 * Validates the password and confirm fields of the sign-up view. On attach it combines the two
 * text streams into one validity flag, which enables the next button and toggles field errors. The
 * last per-field results are kept in two flags, which checkPassword reads to show errors and
 * return the overall result.
 */
package com.telrotra.login;

import android.text.TextUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

@PerActivity
public class PasswordPresenter extends BasePresenter<SignUpContract.View> implements SignUpContract.PassPresenter {

   /**
    * Both start true so no errors show before any input. The combiner in isValidPassword
    * overwrites them.
    */
   private boolean passValid = true;
   private boolean confirmValid = true;
   private DefaultObserver<Boolean> validityObserver;

   @Inject
   PasswordPresenter() {

   }

   @Override
   public void attachView(SignUpContract.View mvpView) {
      super.attachView(mvpView);
      // Disposing the previous subscription stops a re-attached presenter from keeping two
      // observers on the view streams.
      if (validityObserver != null) {
         validityObserver.dispose();
      }
      isValidPassword().subscribe(validityObserver = new DefaultObserver<Boolean>() {
         @Override
         public void onSuccess(Boolean valid) {
            view().enableNextButton(valid);
            view().handlePasswordError(!passValid);
            view().handleConfirmError(!confirmValid);
         }
      });
   }

   @Override
   public Observable<Boolean> isValidPassword() {
      checkViewAttached();

      // combineLatest emits only after both fields have emitted at least once.
      // distinctUntilChanged then passes only changes of the overall flag, though the per-field
      // flags are still updated on every keystroke.
      return Observable.combineLatest(
              view().passwordChanges(),
              view().confirmChanges(),
              (password, confirm) -> {
                boolean passwordValid = !TextUtils.isEmpty(password) && VerificationUtils.isPasswordValid(password.toString());
                // An empty confirm matches an empty password. That case still fails overall
                // because an empty password is invalid.
                boolean confirmValidTemp = confirm.toString().equals(password.toString());
                passValid = passwordValid;
                confirmValid = confirmValidTemp;
                return passValid && confirmValid;
              }).distinctUntilChanged();
   }

   @Override
   public boolean checkPassword() {
      checkViewAttached();

      // Turns error display on before pushing the current flags, so errors appear even if the user
      // never edited a field.
      view().enablePasswordError(true);
      view().handlePasswordError(!passValid);
      view().handleConfirmError(!confirmValid);

      return passValid && confirmValid;
   }
}
