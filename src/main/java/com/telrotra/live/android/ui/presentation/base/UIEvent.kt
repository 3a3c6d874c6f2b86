package com.telrotra.live.android.ui.presentation.base

/**
 * Base interface for user interactions or system events
 */
interface UIEvent
