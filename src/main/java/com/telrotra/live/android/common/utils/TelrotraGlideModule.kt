/*
 * Subclasses Glide's AppGlideModule without overriding anything, so it adds no custom
 * configuration.
 */
package com.telrotra.live.android.common.utils

import com.bumptech.glide.module.AppGlideModule

class TelrotraGlideModule : AppGlideModule()
