/*
 * Common parcelable list-item type for LeagueHeader, LeagueName and LeagueStream entries.
 */
package com.telrotra.live.android.core.domain.entity.explore

import android.os.Parcelable
import com.telrotra.live.android.core.presentation.recyclerview.BaseItem

interface LeagueSection : BaseItem, Parcelable
