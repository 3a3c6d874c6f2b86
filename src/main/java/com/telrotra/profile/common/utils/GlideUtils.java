package com.telrotra.profile.common.utils;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

/**
 * Glide models of the profile screens.
 */
public class GlideUtils {

    /**
     * The avatar's URL, requested with the user's access token as the x-access-token header (the
     * header the profile web pages are sent). No avatar gives null, so Glide shows the placeholder.
     */
    public static GlideUrl getProfileUrl(String accessToken, String avatar) {
        if (avatar == null || avatar.isEmpty()) return null;
        LazyHeaders.Builder headers = new LazyHeaders.Builder();
        if (accessToken != null) headers.addHeader("x-access-token", accessToken);
        return new GlideUrl(avatar, headers.build());
    }
}
