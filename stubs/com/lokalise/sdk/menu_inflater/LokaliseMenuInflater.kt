// Stand-in for the Lokalise SDK's LokaliseMenuInflater (no registry serves the SDK): a plain
// MenuInflater, so menus show the bundled strings.
package com.lokalise.sdk.menu_inflater

import android.content.Context
import android.view.MenuInflater

class LokaliseMenuInflater(context: Context) : MenuInflater(context)
