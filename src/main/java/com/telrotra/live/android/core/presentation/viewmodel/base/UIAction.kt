package com.telrotra.live.android.core.presentation.viewmodel.base

/**
 * Represents actions performed in UI layer
 */
interface UIAction
