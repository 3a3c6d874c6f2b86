package com.telrotra.live.android.ui.presentation.base

/**
 * Base interface for actions caused by user interaction and causing a side effect
 */
interface UIAction
