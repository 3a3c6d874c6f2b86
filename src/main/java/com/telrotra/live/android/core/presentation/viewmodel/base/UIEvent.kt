package com.telrotra.live.android.core.presentation.viewmodel.base

/**
 * Represents user actions on screen.
 */
interface UIEvent
