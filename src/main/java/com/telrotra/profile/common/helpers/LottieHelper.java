package com.telrotra.profile.common.helpers;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieTask;
import com.telrotra.profile.common.di.qualifiers.ApplicationContext;
import com.telrotra.profile.data.repository.local.PreferencesHelper;

import javax.inject.Inject;

/**
 * Loads the Lottie animations of the profile screens. The one member they use is static, so the
 * component's arguments are not kept.
 */
public class LottieHelper {

    @Inject
    public LottieHelper(@ApplicationContext Context context, PreferencesHelper preferencesHelper) {
    }

    /**
     * The login SDK's loader: callers pass the asset path without ".json".
     */
    public static LottieTask<LottieComposition> fromAsset(Context context, String fileName) {
        return com.telrotra.login.LottieHelper.fromAsset(context, fileName);
    }
}
