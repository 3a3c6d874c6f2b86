/*
 * Draws the about screen from an AboutContract.State value. The screen keeps no state of its own,
 * so what it shows depends only on the state it is given. A ShowAppVersion state draws one row
 * with the localized about label at the start and the version text at the end. An Init state, or
 * any other state, draws nothing.
 */
package com.telrotra.profile.ui.presentation.screens.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telrotra.profile.module.R
import com.telrotra.profile.ui.viewModels.about.AboutContract

@Composable
fun AboutScreenContent(state: AboutContract.State) {
    // Any state other than ShowAppVersion and Init falls to the else branch, so the screen stays
    // blank for it.
    when (state) {
        is AboutContract.State.ShowAppVersion -> DrawAppVersion(state.version)
        is AboutContract.State.Init -> handleInitState()
        else -> {}
    }
}

// Nothing is shown until the version is known
private fun handleInitState() {
}

@Composable
private fun DrawAppVersion(appVersion: String?) {
    // The box fills the screen and pins the row to the top-start corner, so the row sits at the
    // top rather than centred.
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        // Bottom alignment lines up the bottom edges of the 14sp label and the 18sp version, which
        // differ in height.
        Row(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, top = 24.dp)
                .fillMaxWidth()
                .wrapContentHeight(), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // With weight 1f on both texts, each takes half of the row's width after padding.
            Text(
                text = stringResource(id = R.string.about_app),
                modifier = Modifier.fillMaxWidth().weight(1f),
                color = MaterialTheme.colors.primary,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body1
            )

            Text(
                text = appVersion ?: "",
                modifier = Modifier.fillMaxWidth().weight(1f),
                color = MaterialTheme.colors.primary,
                fontSize = 18.sp,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.h1
            )
        }
    }
}
