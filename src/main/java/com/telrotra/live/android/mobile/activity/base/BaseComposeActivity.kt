package com.telrotra.live.android.mobile.activity.base

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.telrotra.live.android.mobile.theme.TelrotraLiveTheme
import com.lokalise.sdk.LokaliseContextWrapper
import org.koin.androidx.compose.KoinAndroidContext

abstract class BaseComposeActivity() : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every subclass's Content is drawn inside TelrotraLiveTheme. Its getViewModel calls are served
        // by the application's running Koin; without a Koin context, Koin Compose keeps the first one.
        setContent {
            KoinAndroidContext { TelrotraLiveTheme { Content() } }
        }
    }

    /**
     * Overridden because of real time language change by using Lokalise
     */
    override fun attachBaseContext(newBase: Context?) {
        // A null context is passed on unwrapped, as in BaseActivity.
        if (newBase != null) {
            super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    @Composable
    abstract fun Content()
}
