/*
 * Builds the favourite-club picker screen. The stateful entry point takes its view model from Koin
 * and passes its uiState into a stateless content composable. A confirmed pick goes back as an
 * OnSelectFavoriteClub event, and API errors are shown through ApiStateHandler. The content keeps
 * the highlighted club in local remembered state, overlays a bottom bar with Done and an optional
 * Skip, and fades in an overlay once the state turns into ClubSelected. Actions emitted by the
 * view model are collected in a launched effect and handed to FavoriteClubSetCollector together
 * with the listener and context.
 */
package com.telrotra.live.android.mobile.ui.myclub.favoriteclub

import android.app.Activity

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrotra.live.android.core.domain.entity.myclub.Club
import com.telrotra.live.android.core.presentation.viewmodel.myclub.FavoriteClubContract
import com.telrotra.live.android.core.presentation.viewmodel.myclub.FavoriteClubViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle
import com.telrotra.live.android.mobile.ui.myclub.ClubIcon
import com.telrotra.live.android.mobile.widget.ApiStateHandler

import org.koin.androidx.compose.getViewModel

@Composable
fun FavoriteClubScreen(
    canSkip: Boolean,
    listener: FavoriteClubListener? = null
) {
    // The context is captured once so that both the skip handler and the action collector can use
    // it.
    val context = LocalContext.current
    val myClubViewModel: FavoriteClubViewModel = getViewModel()

    FavoriteClubScreenContent(
        myClubViewModel.uiState.collectAsState().value,
        canSkip,
        onDone = { club ->
            myClubViewModel.postEvent(FavoriteClubContract.Event.OnSelectFavoriteClub(club))
        },
        onSkip = {
            if (context is Activity) {
                context.onBackPressed()
            }
        }
    )

    // Dismissing the error dialog clears the view model's API state.
    ApiStateHandler(
        state = myClubViewModel.apiState.collectAsState().value,
        onErrorDialogDismiss = {
            myClubViewModel.clearApiState()
        }
    )

    // The effect is keyed on the action stream itself, so collection restarts only if the view
    // model exposes a different flow instance, and it is cancelled when this composable leaves
    // composition.
    LaunchedEffect(myClubViewModel.action) {
        myClubViewModel.action.collect(FavoriteClubSetCollector(listener, context))
    }
}

@Composable
fun FavoriteClubScreenContent(
    state: FavoriteClubContract.State,
    canSkip: Boolean,
    onDone: (Club) -> Unit,
    onSkip: () -> Unit
) {
    Scaffold(backgroundColor = AppColor.black) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // This uses remember rather than rememberSaveable, so the highlighted club survives
            // recomposition but not recreation of the screen.
            val selectedClub = remember { mutableStateOf<Club?>(null) }
            Column(
                modifier = Modifier
            ) {
                // When skipping is not allowed, an empty full-width box sized by status bar
                // padding pushes the title below the status bar.
                if (!canSkip) {
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding())
                }

                Text(
                    stringResource(id = R.string.choose_favorite_serie_b_team),
                    style = AppTextStyle.bold(32.0f),
                    modifier = Modifier.padding(
                        start = 24.dp,
                        end = 24.dp,
                        top = 70.dp,
                    )
                )

                if (state is FavoriteClubContract.State.Clubs) {
                    // The selection is seeded only while it is still null, so later recompositions
                    // do not overwrite a club the user tapped. If myClub is null, the selection
                    // stays null and Done stays hidden.
                    if (selectedClub.value == null) {
                        selectedClub.value = state.myClub
                    }

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                top = 36.dp
                            ),
                        contentPadding = PaddingValues(
                            top = 24.dp,
                            bottom = 200.dp
                        )
                    ) {
                        // The builder receives the mutable selection itself, so the list shares
                        // the state that gates the Done button. The builder's result is applied to
                        // this LazyListScope.
                        FavoriteClubListBuilder(state, selectedClub)(this)
                    }
                }
            }

            // Done appears only while a club is selected. Its handler uses a null-safe call, so a
            // null selection sends no event.
            FavoriteClubAction(
                selectedClub.value != null,
                onDone = { selectedClub.value?.also(onDone) },
                canSkip,
                onSkip,
                Modifier.align(Alignment.BottomCenter)
            )

            // The overlay flag starts as false and is kept across recompositions of this box.
            val showClubChooseMessage = remember { mutableStateOf(false) }

            if (state is FavoriteClubContract.State.ClubSelected) {
                // Clearing the selection hides the Done button while the confirmation runs. If the
                // state later returns to Clubs, the selection is seeded from myClub again.
                selectedClub.value = null
                // The key is the remembered flag object, which stays the same across
                // recompositions, so this runs once per entry into the ClubSelected branch and is
                // cancelled when the branch leaves composition.
                LaunchedEffect(showClubChooseMessage) {
                    FavoriteClubLetsGoDelay(showClubChooseMessage)(this)
                }
                // The overlay fades in and out following the flag that the launched effect was
                // given.
                AnimatedVisibility(visible = showClubChooseMessage.value, enter = fadeIn(), exit = fadeOut()) {
                    with(FavoriteClubLetsGoContent(state)) { Content() }
                }
            }
        }
    }
}

/**
 * Draws the bottom controls over the list. Passing true for skipVisible adds the Skip text, makes
 * the tap-catching strip taller, and tightens the spacing under Done.
 */
@Composable
private fun FavoriteClubAction(
    doneVisible: Boolean,
    onDone: () -> Unit,
    skipVisible: Boolean,
    onSkip: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        // Catches taps on the bottom area so they don't reach the list underneath
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(if (skipVisible) 150.dp else 120.dp)
            .align(Alignment.BottomCenter)
            .composed {
                // Wrapping the modifier in composed lets remember be called for the interaction
                // source. A null indication means the empty click shows no ripple. The strip is
                // 150dp tall with Skip and 120dp without it.
                clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null,
                    onClick = {}
                )
            }
        )

        // The 250dp column runs a gradient from transparent to black so the list fades out behind
        // the buttons. Bottom arrangement stacks Done above Skip.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, AppColor.black))),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            if (doneVisible) {
                // The gap below Done is 22dp when Skip sits under it and 30dp when Done is the
                // last item. Clipping before clickable keeps the click area to the circle.
                Box(modifier = Modifier
                    .padding(bottom = if (skipVisible) 22.dp else 30.dp)
                    .background(AppColor.accentLive, CircleShape)
                    .clip(CircleShape)
                    .clickable { onDone() }
                ) {
                    Text(
                        text = stringResource(R.string.done),
                        style = AppTextStyle.bold(18.0f),
                        modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 16.dp)
                    )
                }
            }

            if (skipVisible) {
                Text(
                    text = stringResource(R.string.skip),
                    modifier = Modifier
                        .padding(bottom = 35.dp)
                        .clickable { onSkip() },
                    style = AppTextStyle.bold(16.0f)
                )
            }
        }
    }
}

/**
 * Full-screen black confirmation view showing the club's icon at 60dp, with the message centred
 * beneath it.
 */
@Composable
internal fun FavoriteClubLetsGo(club: Club) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColor.black)
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ClubIcon(club, modifier = Modifier.size(60.dp))
            Text(
                stringResource(R.string.lets_go_my_club),
                style = AppTextStyle.bold(20.0f),
                modifier = Modifier.padding(top = 26.dp)
            )
        }
    }
}

/**
 * With the Init state, no list is built and no club is selected, so the preview shows the title
 * and the Skip text only.
 */
@Preview
@Composable
fun FavoriteClubScreenPreview() {
    FavoriteClubScreenContent(state = FavoriteClubContract.State.Init, canSkip = true, onDone = {}, onSkip = {})
}
