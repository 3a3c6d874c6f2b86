package com.telrotra.login;

import com.telrotra.login.ui.BaseFragment;

/**
 * A page of RegisterActivity's pager. fragmentType names the layout the page shows.
 */
public abstract class ViewPagerFragment extends BaseFragment {

    protected String fragmentType;

    public String getFragmentType() {
        return fragmentType;
    }

    /**
     * Resets the page; called by the adapter whenever the pages are refreshed.
     */
    public abstract void update();
}
