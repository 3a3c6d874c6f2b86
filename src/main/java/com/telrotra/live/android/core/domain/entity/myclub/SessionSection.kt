/*
 * Marks types that are both list items and Parcelable, for session lists.
 */
package com.telrotra.live.android.core.domain.entity.myclub

import android.os.Parcelable
import com.telrotra.live.android.core.presentation.recyclerview.BaseItem

interface SessionSection : BaseItem, Parcelable
