package com.telrotra.live.android.core.presentation.viewmodel.base

/**
 * State of screen that could be used to reflect current UI at any given moment
 */
interface UIState
