package com.telrotra.profile.data.entity.support;

import androidx.annotation.DrawableRes;

/**
 * A support channel of the support list: its icon, its name and its action code.
 */
public class Support {

    @DrawableRes
    private final int image;
    private final String name;
    private final int action;

    public Support(@DrawableRes int image, String name, int action) {
        this.image = image;
        this.name = name;
        this.action = action;
    }

    @DrawableRes
    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getAction() {
        return action;
    }
}
