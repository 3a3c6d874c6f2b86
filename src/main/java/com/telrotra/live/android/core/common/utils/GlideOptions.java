package com.telrotra.live.android.core.common.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options GlideRequests stores for every request. Glide's annotation processor
 * generates this class for TelrotraGlideModule; as the module adds no options, it adds nothing to
 * RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
