package com.telrotra.live.android.ui.presentation.base

/**
 * Base interface to represent UI state
 */
interface UIState
