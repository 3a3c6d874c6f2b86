/*
 * Annotated app-level Glide module that overrides nothing, so Glide keeps its default
 * configuration.
 */
package com.telrotra.live.android.core.common.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class TelrotraGlideModule : AppGlideModule()
