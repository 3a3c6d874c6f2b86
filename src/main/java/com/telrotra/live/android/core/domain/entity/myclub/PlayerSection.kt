/*
 * Joins BaseItem and Parcelable so player list entries can be shown and parcelled.
 */
package com.telrotra.live.android.core.domain.entity.myclub

import android.os.Parcelable
import com.telrotra.live.android.core.presentation.recyclerview.BaseItem

interface PlayerSection : BaseItem, Parcelable
