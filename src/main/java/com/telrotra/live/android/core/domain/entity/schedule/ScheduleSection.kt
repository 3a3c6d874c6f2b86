/*
 * Common type for match and month rows, combining list-item identity with Parcelable.
 */
package com.telrotra.live.android.core.domain.entity.schedule

import android.os.Parcelable
import com.telrotra.live.android.core.presentation.recyclerview.BaseItem

interface ScheduleSection : BaseItem, Parcelable
