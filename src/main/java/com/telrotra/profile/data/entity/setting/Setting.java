package com.telrotra.profile.data.entity.setting;

import androidx.annotation.StringRes;

/**
 * A row of the settings lists: its name (a string resource), its action code and how its dividers
 * are drawn. No divider is set until asked, while the border under the row shows unless turned off.
 */
public class Setting {

    @StringRes
    private final int name;
    private final int action;
    private boolean topDivider = false;
    private boolean bottomDivider = false;
    private boolean dividerVisible = true;

    public Setting(@StringRes int name, int action) {
        this.name = name;
        this.action = action;
    }

    @StringRes
    public int getName() {
        return name;
    }

    public int getAction() {
        return action;
    }

    public boolean isTopDivider() {
        return topDivider;
    }

    public void setTopDivider(boolean topDivider) {
        this.topDivider = topDivider;
    }

    public boolean isBottomDivider() {
        return bottomDivider;
    }

    public void setBottomDivider(boolean bottomDivider) {
        this.bottomDivider = bottomDivider;
    }

    public boolean isDividerVisible() {
        return dividerVisible;
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }
}
