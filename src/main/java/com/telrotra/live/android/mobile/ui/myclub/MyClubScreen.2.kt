package com.telrotra.live.android.mobile.ui.myclub

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrotra.live.android.core.domain.entity.feed.Stream
import com.telrotra.live.android.core.domain.entity.myclub.Club
import com.telrotra.live.android.core.domain.entity.myclub.MyClubTab
import com.telrotra.live.android.core.domain.entity.myclub.Placeholder
import com.telrotra.live.android.core.domain.entity.myclub.PlayerSection
import com.telrotra.live.android.core.domain.entity.myclub.Position
import com.telrotra.live.android.core.domain.entity.myclub.SessionSection
import com.telrotra.live.android.core.domain.entity.news.Post
import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection
import com.telrotra.live.android.core.presentation.viewmodel.myclub.MyClubContract
import com.telrotra.live.android.core.presentation.viewmodel.myclub.MyClubViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.*
import com.telrotra.live.android.mobile.ui.explore.schedule.ScheduleHeader
import com.telrotra.live.android.mobile.ui.explore.schedule.ScheduleItem
import com.telrotra.live.android.mobile.ui.explore.schedule.ScheduleReminder
import com.telrotra.live.android.mobile.widget.ApiStateHandler
import com.telrotra.live.android.mobile.widget.AppText
import com.telrotra.live.android.mobile.widget.CardBackgroundDropShadow
import com.telrotra.live.android.mobile.widget.OTTEventItem
import com.telrotra.live.android.mobile.widget.ScrollableAppTabRow
import com.telrotra.live.android.mobile.widget.Toolbar
import org.koin.androidx.compose.getViewModel

/**
 * Connects the view model to the stateless content: UI callbacks become view model events, and
 * one-off actions are handled by MyClubActionCollector.
 */
@Composable
fun MyClubScreen(
    onNavigateToFavoriteClubScreen: () -> Unit,
    onNavigateToPostScreen: (post: Post) -> Unit
) {
    val context: Context = LocalContext.current
    val viewModel: MyClubViewModel = getViewModel()
    // Registers the view model as a lifecycle observer of the current owner, so it receives that
    // owner's lifecycle events.
    LocalLifecycleOwner.current.lifecycle.addObserver(viewModel)
    // Reading value here recomposes the whole screen on every state emission.
    val state = viewModel.uiState.collectAsState().value
    MyClubScreenContent(
        state,
        onTabSelect = { tabIndex ->
            viewModel.postEvent(MyClubContract.Event.OnTabSelect(tabIndex))
        },
        onNavigateToFavoriteClubScreen,
        onAddReminder = { match, reminder ->
            viewModel.postEvent(MyClubContract.Event.OnAddReminder(match, reminder))
        },
        onStreamClick = { stream ->
            viewModel.postEvent(MyClubContract.Event.OnStreamClick(stream))
        },
        onNavigateToPostScreen
    )
    // The handler receives the current API state plus a callback that clears it once the state has
    // been handled.
    ApiStateHandler(viewModel.apiState.collectAsState().value, { viewModel.clearApiState() })
    // Collection starts when the screen enters composition and is cancelled when it leaves. It
    // restarts only if viewModel.action returns a different flow instance.
    LaunchedEffect(viewModel.action) {
        viewModel.action.collect(
            MyClubActionCollector(
                onNavigateToFavoriteClubScreen,
                context
            )
        )
    }
}

/**
 * Stateless content: renders the given state and reports user input only through the callbacks.
 */
@Composable
fun MyClubScreenContent(
    state: MyClubContract.State,
    onTabSelect: (tabIndex: Int) -> Unit,
    onNavigateToFavoriteClub: () -> Unit,
    onAddReminder: (match: ScheduleMatch, reminder: Reminder) -> Unit,
    onStreamClick: (stream: Stream) -> Unit,
    onPostClick: (post: Post) -> Unit
) {
    Scaffold(
        backgroundColor = AppColor.black,
    ) { innerPadding ->

        val showReminderMatchState = remember { mutableStateOf<ScheduleMatch?>(null) }
        Column(modifier = Modifier.padding(innerPadding)) {
            // The header is drawn for any MyClub state. Each tab body below is a separate type
            // check, so the header and one body render together.
            if (state is MyClubContract.State.MyClub) {
                MyClubHeader(
                    state.club,
                    state.tabIndex,
                    onTabSelect,
                    onNavigateToFavoriteClub
                )
            }

            if (state is MyClubContract.State.MyClub.Roster) {
                MyClubRoster(
                    state.playerSections
                )
            }

            if (state is MyClubContract.State.MyClub.Scheduled) {
                MyClubScheduled(
                    scheduleSections = state.scheduleSections,
                    onShowReminder = { match ->
                        showReminderMatchState.value = match
                    }
                )
            }

            // The scheduled and session tabs both open the same reminder overlay by setting the
            // shared match. The overlay is emitted after this Column and is cleared on close or
            // once a reminder is added.
            if (state is MyClubContract.State.MyClub.Session) {
                MyClubSession(state.sessionSections,
                    onShowReminder = { match ->
                        showReminderMatchState.value = match
                    },
                    onStreamClick,
                    onPostClick
                )
            }
        }

        // region: REMINDER
        showReminderMatchState.value?.let { match ->
            ScheduleReminder(
                match,
                onAddReminder = { reminderMatch: ScheduleMatch, reminder: Reminder ->
                    onAddReminder(reminderMatch, reminder)
                    showReminderMatchState.value = null
                },
                onClose = { showReminderMatchState.value = null }
            )
        }
        // endregion
    }
}

@Composable
private fun MyClubHeader(
    club: Club,
    selectedTabIndex: Int,
    onTabSelect: (tabIndex: Int) -> Unit,
    onNavigateToFavoriteClub: () -> Unit
) {
    // The club colour is read as a packed ARGB value, so an alpha byte of zero makes the header,
    // toolbar and tab row transparent.
    val color = Color(club.color)

    // The box has no content, so its height is the status bar inset alone. It paints the club
    // colour behind the status bar, above the toolbar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color)
            .statusBarsPadding()
    )
    Toolbar(
        title = club.name,
        startIcon = {
            ClubIcon(
                club = club,
                modifier = Modifier
                    .size(34.dp)
                    .padding(end = 10.dp)
            )
        },
        actionIcon = {
            Icon(
                painter = painterResource(R.drawable.ic_favorite_stroke),
                contentDescription = stringResource(id = R.string.icon_follow),
                tint = AppColor.white
            )
        },
        onActionClick = onNavigateToFavoriteClub,
        color = color
    )
    // The tab count and titles both come from MyClubTab declaration order, so the index sent
    // through onTabSelect is the enum position. Reordering the entries changes which tab an index
    // means. The wrapper lambda is only recreated when onTabSelect changes.
    ScrollableAppTabRow(
        tabCount = MyClubTab.values().size,
        tabIndex = selectedTabIndex,
        title = { tabPosition ->
            stringResource(id = MyClubTab.values()[tabPosition].title)
        },
        onTabChange = remember(onTabSelect) { { onTabSelect(it) } },
        modifier = Modifier.padding(top = 8.dp),
        background = color
    )
}

/**
 * Roster tab: position headers, starting-role labels and player cards in a single lazy list.
 */
@Composable
private fun MyClubRoster(playerSections: List<PlayerSection>) {
    LazyColumn(
        contentPadding = PaddingValues(24.dp, 13.dp, 24.dp, 18.dp),
    ) {
        // The key is the item's hashCode, so two equal sections in the list, or a hash collision,
        // produce a duplicate key, which LazyColumn rejects at runtime.
        itemsIndexed(
            items = playerSections,
            key = { _, item -> item.hashCode() }
        ) { _, item ->
            val isFirst = remember { playerSections.indexOf(item) == 0 }
            // Roster and Group items share the same role-to-colour table. Header and any other
            // section type get transparent here, because a header's text colour is chosen
            // separately below.
            val tintColor = remember(item) {
                when (item) {
                    is PlayerSection.Roster -> {
                        // This when has no else branch, so it must cover every Position value.
                        // Adding a Position entry will not compile until it gets a colour here and
                        // in the Group branch. Substitute and Unknown get a transparent tint,
                        // which makes their border and shadow invisible.
                        when (item.role) {
                            Position.Forward -> AppColor.blueViolet
                            Position.Midfielder -> AppColor.darkOrange
                            Position.Defender -> AppColor.radicalRed
                            Position.Goalkeeper -> AppColor.malachite
                            Position.Substitute, Position.Unknown -> AppColor.transparent
                        }
                    }
                    is PlayerSection.Group -> {
                        when (item.role) {
                            Position.Forward -> AppColor.blueViolet
                            Position.Midfielder -> AppColor.darkOrange
                            Position.Defender -> AppColor.radicalRed
                            Position.Goalkeeper -> AppColor.malachite
                            Position.Substitute, Position.Unknown -> AppColor.transparent
                        }
                    }
                    else -> {
                        AppColor.transparent
                    }
                }
            }

            // Section types without a branch here compose nothing but still occupy a keyed slot.
            when (item) {
                is PlayerSection.Header -> {
                    // Unlike the tint table, Substitute and Unknown headers fall to mountainMist
                    // rather than transparent, so their title stays visible.
                    AppText(
                        text = item.position.title.uppercase(),
                        style = overline1,
                        color = when (item.position) {
                            Position.Goalkeeper -> AppColor.malachite
                            Position.Defender -> AppColor.radicalRed
                            Position.Midfielder -> AppColor.darkOrange
                            Position.Forward -> AppColor.blueViolet
                            else -> AppColor.mountainMist
                        },
                        modifier = Modifier.padding(
                            top = if (!isFirst) 18.dp else 0.dp
                        )
                    )
                }
                is PlayerSection.Group -> {
                    AppText(
                        text = stringResource(R.string.myclub_starting_label),
                        style = caption1,
                        color = when (item.role) {
                            Position.Goalkeeper -> AppColor.malachite
                            Position.Defender -> AppColor.radicalRed
                            Position.Midfielder -> AppColor.darkOrange
                            Position.Forward -> AppColor.blueViolet
                            else -> AppColor.mountainMist
                        },
                        modifier = Modifier
                            .padding(
                                top = if (!isFirst) 18.dp else 0.dp
                            )
                            .border(
                                BorderStroke(1.dp, tintColor),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(vertical = 2.dp, horizontal = 11.dp)
                    )
                }
                is PlayerSection.Roster -> {
                    // The bottom padding is applied first, so the 18dp gap lies outside the
                    // shadow, background and border. The fixed 92dp height applies only to the
                    // card itself. The shadow uses the role tint at 5% alpha.
                    item.PlayerDetailItem(
                        modifier = Modifier
                            .padding(bottom = 18.dp)
                            .CardBackgroundDropShadow(
                                RoundedCornerShape(4.dp),
                                color = tintColor.copy(alpha = 0.05f),
                                alpha = 1f,
                                onLeft = false
                            ).background(color = AppColor.zodiacBlue2, RoundedCornerShape(4.dp))
                            .border(
                                BorderStroke(1.dp, tintColor),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .height(92.dp)
                    )
                }
                else -> {}
            }
        }
    }
}

@Composable
private fun MyClubScheduled(
    scheduleSections: List<ScheduleSection>,
    onShowReminder: (match: ScheduleMatch) -> Unit
) {
    LazyColumn(
        contentPadding = PaddingValues(24.dp, 13.dp, 24.dp, 20.dp),
    ) {
        // Every branch resolves to hashCode, so the same duplicate-key rule applies: equal
        // sections cannot appear twice in scheduleSections.
        itemsIndexed(
            items = scheduleSections,
            key = { _, item ->
                when (item) {
                    is ScheduleSection.Header -> item.hashCode()
                    is ScheduleSection.Event -> item.hashCode()
                    else -> item.hashCode()
                }
            }
        ) { _, item ->
            when (item) {
                is ScheduleSection.Header -> {
                    ScheduleHeader(item)
                }
                is ScheduleSection.Event -> {
                    // The shadow uses all four rounded corners, but the background rounds only the
                    // bottom two.
                    ScheduleItem(
                        item.match,
                        onAlerts = { onShowReminder(item.match) },
                        modifier = Modifier
                            .padding(bottom = 5.dp)
                            .CardBackgroundDropShadow(
                                RoundedCornerShape(4.dp),
                                alpha = 1f,
                                onLeft = false
                            )
                            .background(
                                color = AppColor.zodiacBlue2,
                                RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp)
                            )
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Session tab: a mixed feed of headers, streams, posts, rosters and placeholders, keyed and typed
 * per section kind.
 */
@Composable
private fun MyClubSession(
    sessionSections: List<SessionSection>,
    onShowReminder: (match: ScheduleMatch) -> Unit,
    onStreamClick: (stream: Stream) -> Unit,
    onPostClick: (post: Post) -> Unit
) {
    // The available width feeds the width / 5 paddings below. On a 360dp screen that is 72dp, so a
    // stream card with that inset on both sides ends up 216dp wide.
    BoxWithConstraints {
        val width = maxWidth
        LazyColumn(
            contentPadding = PaddingValues(top = 14.dp, bottom = 20.dp)
        ) {
            // The id-based keys get a type prefix, so a post and a stream sharing an id still get
            // different keys. The remaining types fall back to hashCode, so two equal sections of
            // one such type, such as two identical placeholders, would produce the same key, which
            // LazyColumn rejects. Both this when and the contentType one have no else branch, so
            // every new SessionSection subtype must be added to both.
            itemsIndexed(
                items = sessionSections,
                key = { _, item ->
                    when (item) {
                        is SessionSection.Post -> "post_${item.id}"
                        is SessionSection.Stream -> "stream_${item.id}"
                        is SessionSection.Live -> "live_${item.id}"
                        is SessionSection.LiveDraft -> "live_draft_${item.id}"
                        is SessionSection.Header -> "header_${item.hashCode()}"
                        is SessionSection.Session -> "session_${item.id}"
                        is SessionSection.Roster -> item.hashCode()
                        is SessionSection.Scheduled -> item.hashCode()
                        is SessionSection.Title -> item.hashCode()
                        is SessionSection.BottomSpace -> item.hashCode()
                        is SessionSection.Placeholder -> item.hashCode()
                        is SessionSection.EventEmpty -> item.hashCode()
                        is SessionSection.MediaEmpty -> item.hashCode()
                        is SessionSection.PlayerSection -> item.hashCode()
                    }
                },
                contentType = { _, item ->
                    when (item) {
                        is SessionSection.Post -> "post"
                        is SessionSection.Stream -> "stream"
                        is SessionSection.Live -> "live"
                        is SessionSection.LiveDraft -> "live_draft"
                        is SessionSection.Header -> "header"
                        is SessionSection.Session -> "session"
                        is SessionSection.EventEmpty -> "event_empty"
                        is SessionSection.MediaEmpty -> "media_empty"
                        is SessionSection.Roster -> "roster_match"
                        is SessionSection.Scheduled -> "scheduled"
                        is SessionSection.Title -> "match_title"
                        is SessionSection.BottomSpace -> "bottom_space"
                        is SessionSection.Placeholder -> "session_placeholder"
                        is SessionSection.PlayerSection -> "player_section"
                    }
                }
            ) { _, item ->
                val isFirst = remember { sessionSections.indexOf(item) == 0 }

                // isFirst is true only for the section at index 0, which drops the top gap so the
                // list starts flush with its content padding.
                when (item) {
                    is SessionSection.BottomSpace -> {
                        Spacer(
                            modifier = Modifier
                                .height(64.dp)
                                .fillMaxWidth()
                        )
                    }
                    is SessionSection.EventEmpty -> {
                        AppText(
                            stringResource(R.string.myclub_no_upcoming_events),
                            modifier = Modifier
                                .padding(horizontal = 24.dp)
                                .padding(top = if (!isFirst) 18.dp else 0.dp),
                            style = body2,
                            color = AppColor.mountainMist
                        )
                    }
                    is SessionSection.MediaEmpty -> {
                        AppText(
                            stringResource(R.string.myclub_no_media_yet),
                            modifier = Modifier
                                .padding(horizontal = 24.dp)
                                .padding(top = if (!isFirst) 18.dp else 0.dp),
                            style = body2,
                            color = AppColor.mountainMist
                        )
                    }
                    is SessionSection.Header -> {
                        // Copying auxLogo into a local val allows the null check below to
                        // smart-cast it for painterResource.
                        val logo = item.auxLogo
                        // The end padding reserves the right fifth of the width, and the logo is
                        // aligned to the end of what remains, with a further 24dp inset.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = width / 5)
                        ) {
                            AppText(
                                text = item.text,
                                modifier = Modifier.padding(
                                    start = 24.dp,
                                    top = (if (!isFirst) 18.dp else 0.dp)
                                ),
                                style = overline1,
                                uppercase = true,
                                color = AppColor.mountainMist
                            )
                            if (logo != null) {
                                // Unspecified tint keeps the drawable's own colours instead of
                                // recolouring it.
                                Icon(
                                    painterResource(logo),
                                    contentDescription = stringResource(
                                        id = R.string.icon_microphone
                                    ),
                                    modifier = Modifier
                                        .align(Alignment.CenterEnd)
                                        .padding(end = 24.dp),
                                    tint = Color.Unspecified
                                )
                            }
                        }
                    }
                    is SessionSection.Live -> {
                        // Live rows use a 6dp top gap rather than the 18dp used by section
                        // headers.
                        AppText(
                            text = "LIVE",
                            modifier = Modifier
                                .padding(
                                    start = 24.dp,
                                    top = (if (!isFirst) 6.dp else 0.dp)
                                ),
                            style = overline1,
                            uppercase = true,
                            color = AppColor.white
                        )
                    }
                    is SessionSection.Placeholder -> {
                        // Each placeholder kind maps to a fixed width fraction. PLAYERS uses the
                        // composable's default width.
                        when (item.placeholder) {
                            Placeholder.LIVE ->
                                MyClubItemPlaceholder(widthFraction = 0.35f)
                            Placeholder.OVERLINE ->
                                MyClubItemPlaceholder(widthFraction = 0.12f)
                            Placeholder.PARAGRAPH ->
                                MyClubItemPlaceholder(widthFraction = 0.25f)
                            Placeholder.PLAYERS ->
                                MyClubItemPlaceholder()
                            // The first shimmer block sits in a row padded by a fifth of the width
                            // at its end, which separates it from the second block.
                            Placeholder.SHIMMERING_EFFECT ->
                                Row() {
                                    Row(
                                        modifier = Modifier
                                            .padding(end = width / 5)
                                    ) {
                                        MyClubItemPlaceholder(widthFraction = 0.12f)
                                    }
                                    MyClubItemPlaceholder(widthFraction = 0.19f)
                                }
                        }
                    }
                    is SessionSection.Title -> {
                        AppText(
                            item.text,
                            modifier = Modifier
                                .padding(start = 24.dp, top = 6.dp),
                            style = body2,
                            color = AppColor.white
                        )
                    }
                    is SessionSection.Scheduled -> {
                        ScheduleItem(
                            item.match,
                            onAlerts = {
                                onShowReminder(item.match)
                            },
                            modifier = Modifier
                                .CardBackgroundDropShadow(
                                    RoundedCornerShape(4.dp),
                                    alpha = 1f,
                                    onLeft = false
                                )
                                .background(
                                    color = AppColor.zodiacBlue2,
                                    RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp)
                                )
                        )
                    }
                    is SessionSection.Session -> {
                        // Session cards use a 20dp corner radius for the shadow, unlike the 4dp
                        // cards elsewhere.
                        MyClubItem(
                            item,
                            modifier = Modifier
                                .padding(top = if (!isFirst) 18.dp else 0.dp)
                                .CardBackgroundDropShadow(RoundedCornerShape(20.dp), alpha = 1f)
                        )
                    }
                    is SessionSection.Roster -> {
                        // Modifier order matters here: the 12dp bottom padding is applied outside
                        // the shadow, border and background, so it is a gap between cards. The
                        // 10dp/18dp padding is applied last, so it sits inside the card. The
                        // border has square top corners to match the bottom-only rounded
                        // background.
                        Column(
                            modifier = Modifier
                                .padding(bottom = 12.dp)
                                .CardBackgroundDropShadow(RectangleShape, alpha = 1f, onLeft = false)
                                .border(
                                    BorderStroke(1.dp, AppColor.transparentWhite2),
                                    shape = RoundedCornerShape(4.dp).copy(
                                        topStart = ZeroCornerSize,
                                        topEnd = ZeroCornerSize
                                    ),
                                ).background(
                                    color = AppColor.zodiacBlue2,
                                    RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp)
                                )
                                .padding(top = 10.dp, bottom = 18.dp)
                        ) {
                            AppText(
                                text = item.roster.team.name,
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                                style = body1,
                                color = AppColor.white
                            )
                            Row(
                                modifier = Modifier
                                    .background(AppColor.white_mask_02)
                                    .padding(horizontal = 16.dp, vertical = 10.dp)
                            ) {
                                // The weighted label fills the first half of the row. The
                                // unweighted substitutes label therefore begins at the midpoint,
                                // lining up with the substitutes column below.
                                AppText(
                                    text = stringResource(R.string.sports_starting),
                                    modifier = Modifier
                                        .weight(0.5f),
                                    style = caption2,
                                    color = AppColor.white
                                )
                                AppText(
                                    text = stringResource(R.string.sports_substitutes).uppercase(),
                                    style = caption2,
                                    color = AppColor.grey3
                                )
                            }
                            Row(
                                verticalAlignment = Alignment.Top,
                                modifier = Modifier.padding(16.dp, top = 16.dp)
                            ) {
                                // Both player columns take weight 0.5 and split the row evenly. An
                                // empty starting or substitutes list leaves its half blank.
                                Column(
                                    modifier = Modifier
                                        .weight(0.5f)
                                ) {
                                    // Only players after the first get the 10dp top gap, so the
                                    // list starts flush with the top of the row.
                                    item.roster.startings.forEachIndexed { index, player ->
                                        AppText(
                                            text = "${player.shortName} ${player.jerseyNumber}",
                                            style = body4,
                                            color = AppColor.white,
                                            modifier = Modifier
                                                .padding(top = if (index > 0) 10.dp else 0.dp)
                                        )
                                    }
                                }
                                Column(
                                    modifier = Modifier
                                        .weight(0.5f)
                                ) {
                                    item.roster.substitutes.forEachIndexed { index, player ->
                                        AppText(
                                            text = "${player.shortName} ${player.jerseyNumber}",
                                            style = body4,
                                            color = AppColor.white,
                                            modifier = Modifier
                                                .padding(top = if (index > 0) 10.dp else 0.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    is SessionSection.Stream -> {
                        // The cast requires item.event.stream to be a non-null Stream when the
                        // item is tapped; any other value makes the cast throw inside the click
                        // handler.
                        OTTEventItem(
                            item = item.event,
                            onClick = { onStreamClick(item.event.stream as Stream) },
                            modifier = Modifier
                                .padding(
                                    top = if (!isFirst) 18.dp else 0.dp,
                                    start = (width / 5),
                                    end = (width / 5)
                                )
                        )
                    }
                    is SessionSection.LiveDraft -> {
                        AppText(
                            item.text,
                            modifier = Modifier
                                .padding(start = 24.dp, top = 6.dp),
                            style = body2,
                            color = AppColor.mountainMist
                        )
                    }
                    is SessionSection.Post -> {
                        // clickable comes after the padding, so only the text itself, not the 24dp
                        // start or 6dp top inset, responds to taps.
                        AppText(
                            item.text,
                            modifier = Modifier
                                .padding(start = 24.dp, top = 6.dp)
                                .clickable { onPostClick(item.post) },
                            style = body2,
                            color = AppColor.white
                        )
                    }
                    is SessionSection.PlayerSection -> {
                        // Same position colours as the roster tab. Substitute and Unknown fall
                        // back to mountainMist.
                        val color = when (item.position) {
                            Position.Goalkeeper -> AppColor.malachite
                            Position.Defender -> AppColor.radicalRed
                            Position.Midfielder -> AppColor.darkOrange
                            Position.Forward -> AppColor.blueViolet
                            else -> AppColor.mountainMist
                        }
                        AppText(
                            text = item.position.title.uppercase(),
                            style = overline1,
                            color = color,
                            modifier = Modifier.padding(
                                start = 24.dp,
                                top = (if (!isFirst) 18.dp else 0.dp)
                            )
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun MyClubScreenPreview() {
    // Init is not a MyClub state, so none of the branches render and the preview shows only the
    // empty black scaffold.
    MyClubScreenContent(
        MyClubContract.State.Init,
        onTabSelect = {},
        onNavigateToFavoriteClub = {},
        onAddReminder = { _, _ -> },
        onStreamClick = {},
        onPostClick = {}
    )
}
