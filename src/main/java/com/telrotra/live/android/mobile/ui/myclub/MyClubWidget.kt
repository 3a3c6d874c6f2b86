/*
 * Draws a club logo from several kinds of source. Each public overload pulls a drawable id and a
 * logo string from its source and hands them to one private renderer. The renderer shows the
 * bundled drawable when an id exists; otherwise it loads the logo string through Coil's
 * AsyncImage. For the overloads that take a nullable team, a null team passes null for both
 * values.
 */
package com.telrotra.live.android.mobile.ui.myclub

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.telrotra.live.android.core.domain.entity.leaderboard.LeaderboardTeam
import com.telrotra.live.android.core.domain.entity.myclub.Club
import com.telrotra.live.android.core.domain.entity.myclub.Player
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleTeam

@Composable
fun ClubIcon(
    club: Club,
    modifier: Modifier = Modifier
) {
    ClubIcon(
        logoRes = club.logoRes,
        logo = club.logo,
        modifier = modifier
    )
}

@Composable
fun ClubIcon(
    team: ScheduleTeam?,
    modifier: Modifier = Modifier
) {
    ClubIcon(
        logoRes = team?.logoRes,
        logo = team?.logo,
        modifier = modifier
    )
}

@Composable
fun ClubIcon(
    team: LeaderboardTeam?,
    modifier: Modifier = Modifier
) {
    ClubIcon(
        logoRes = team?.logoRes,
        logo = team?.logo,
        modifier = modifier
    )
}

@Composable
fun ClubIcon(
    player: Player,
    modifier: Modifier = Modifier
) {
    ClubIcon(
        logoRes = player.clubLogoRes,
        logo = player.clubLogo,
        modifier = modifier
    )
}

@Composable
private fun ClubIcon(
    logoRes: Int?,
    logo: String?,
    modifier: Modifier
) {
    // A non-null resource id wins even when a logo string is also present. Both branches pass an
    // empty content description.
    if (logoRes != null) {
        Image(
            painter = painterResource(id = logoRes),
            contentDescription = "",
            modifier = modifier
        )
    } else {
        AsyncImage(
            model = logo,
            contentDescription = "",
            modifier = modifier
        )
    }
}
