/*
 * Empty marker interface for UI state; it declares no members.
 */
package com.telrotra.profile.mvi

interface UIState
