/*
 * Common parcelable list-item type for SportLeague and SportName entries.
 */
package com.telrotra.live.android.core.domain.entity.explore

import android.os.Parcelable
import com.telrotra.live.android.core.presentation.recyclerview.BaseItem

interface SportSection : BaseItem, Parcelable
