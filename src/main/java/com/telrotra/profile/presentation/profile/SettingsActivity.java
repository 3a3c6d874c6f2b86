package com.telrotra.profile.presentation.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telrotra.login.FragNavController;
import com.telrotra.profile.common.custom.MessageBar;
import com.telrotra.profile.R;
import com.telrotra.profile.common.custom.PickImageDialog;
import com.telrotra.profile.common.utils.ImageFetcher;
import com.telrotra.profile.data.entity.user.UserProperty;
import com.telrotra.profile.data.entity.user.UserQuery;
import com.telrotra.profile.presentation.base.NavigationActivity;
import com.telrotra.profile.sdk.ProfileSDK;

import javax.inject.Inject;

/**
 * Hosts the settings screens, SettingsListFragment at the root. Profile changes, the profile
 * picture and the account deletion go through the presenter, and their results come back here.
 */
public class SettingsActivity extends NavigationActivity implements SettingsContract.View, PickImageDialog.OnImageSourceListener {

    private static final int REQUEST_CAMERA = 2001;
    private static final int REQUEST_GALLERY = 2002;

    @Inject
    SettingsPresenter settingsPresenter;
    @Inject
    ImageFetcher imageFetcher;

    /**
     * Set by updateProfile: the edit screen is left once the update is saved.
     */
    private boolean leaveAfterUpdate = false;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUserSubcomponent().inject(this);
        settingsPresenter.attachView(this);
        setUpFragmentNavigation(savedInstanceState, R.id.content_settings, SettingsListFragment.newInstance());
        setUpToolbar(findViewById(R.id.toolbar), true, false);
    }

    @Override
    protected void onDestroy() {
        settingsPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {
        updateToolbar(false);
    }

    /**
     * Sends newValue as the user's property unless it equals oldValue. With leave, the current
     * screen is left once the value is saved (at once when nothing changed).
     */
    public void updateProfile(String oldValue, String newValue, UserProperty property, boolean leave) {
        if (newValue.equals(oldValue)) {
            if (leave) getNavController().popFragment();
            return;
        }
        leaveAfterUpdate = leave;
        settingsPresenter.updateUser(newValue, property);
    }

    @Override
    public void onCameraChosen() {
        imageFetcher.takeImageWithCamera(this, null, getString(R.string.file_package_provider));
    }

    @Override
    public void onGalleryChosen() {
        imageFetcher.fetchImageFromGallery(this, null);
    }

    /**
     * A camera result carries no Uri: the image fetcher reads the file it gave the camera.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CAMERA) {
            settingsPresenter.uploadProfileImage(null);
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            settingsPresenter.uploadProfileImage(data.getData());
        }
    }

    @Override
    public void updateUserSettings(UserQuery user, boolean isRetry) {
        getUserPreferencesHelper().saveUserInfo(user);
        if (leaveAfterUpdate) {
            leaveAfterUpdate = false;
            getNavController().popFragment();
        }
    }

    @Override
    public void updateUserImage(Bitmap profilePhoto) {
        Fragment current = getNavController().getCurrentFrag();
        if (current instanceof SettingsFragment) {
            ((SettingsFragment) current).updateImage(profilePhoto);
        } else if (current instanceof SettingsListFragment) {
            ((SettingsListFragment) current).updateImage(profilePhoto);
        }
    }

    /**
     * The deleted user is signed out and the caller gets the sign-out result.
     */
    @Override
    public void userDeleted(UserQuery user) {
        signOutUser();
        setResult(ProfileSDK.RESULT_SIGN_OUT);
        finish();
    }

    @Override
    public void showError(String message) {
        MessageBar messageBar = getMessageBar();
        if (messageBar != null) {
            messageBar.setText(message);
            messageBar.setType(MessageBar.ERROR);
            messageBar.show();
        }
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public Context context() {
        return this;
    }
}
