/*
 * Holds four composable lambdas, each built once with composableLambdaInstance under a fixed key
 * and kept as a field so every use shares one instance. Three draw a single subtitle1 Text inside
 * a RowScope, and one draws nothing.
 */
package com.telrotra.profile.ui.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.telrotra.profile.module.R

internal object `ComposableSingletons$ShowSimpleDialogKt` {

    /**
     * Shows a literal "OK" rather than a string resource, in the theme's secondary colour.
     */
    internal val `lambda-1` = composableLambdaInstance(key = -96151416, tracked = false) @Composable { it: RowScope ->
        Text(
                text = "OK",
                color = MaterialTheme.colors.secondary,
                style = MaterialTheme.typography.subtitle1
        )
    }


    /**
     * Takes no parameters and emits no UI, for a slot that must be filled but should show nothing.
     */
    internal val `lambda-2` = composableLambdaInstance(key = -161429725, tracked = false) @Composable {  ->
    }


    internal val `lambda-3` = composableLambdaInstance(key = 502427114, tracked = false) @Composable { it: RowScope ->
        Text(
                text = "OK",
                color = MaterialTheme.colors.secondary,
                style = MaterialTheme.typography.subtitle1
        )
    }


    /**
     * This is the only label read from resources and the only one in the primary colour.
     */
    internal val `lambda-4` = composableLambdaInstance(key = 1012761365, tracked = false) @Composable { it: RowScope ->
        Text(
                text = stringResource(R.string.cancel),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.subtitle1
        )
    }
}
