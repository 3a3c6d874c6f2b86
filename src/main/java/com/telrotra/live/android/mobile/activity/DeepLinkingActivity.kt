/*
 * Forwards every intent it gets, at launch or through onNewIntent, to MainActivity in a fresh task
 * and then finishes itself, so the intent's data and extras reach MainActivity.
 */
package com.telrotra.live.android.mobile.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber

class DeepLinkingActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("DEEP_LINKING_ACTIVITY").d("DeepLinkingActivity started")
        handleIntent(intent)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        startActivity(intent?.apply {
            setClass(this@DeepLinkingActivity, MainActivity::class.java)
            // CLEAR_TASK only works together with NEW_TASK; the pair replaces any existing task.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        finish()
    }
}
