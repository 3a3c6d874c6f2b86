/*
 * Extends the state-saving fragment pager adapter with a record of instantiated pages keyed by
 * position. Pages are added in instantiateItem and removed in destroyItem, so
 * getRegisteredFragment returns the live page for a position, or null. Every page must be a
 * ViewPagerFragment, and subclasses supply the page count.
 */
package com.telrotra.login;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    // Sparse array to keep track of registered fragments in memory
    private SparseArray<ViewPagerFragment> registeredFragments = new SparseArray<>();

    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() { return getFragmentsSize(); }

    public abstract int getFragmentsSize();

    @Override
    public int getItemPosition(Object object) {
        // A data-set change makes the pager call this for each page, so each page runs update,
        // clearing its fields and errors, before the base class's position result is returned.
        if(object instanceof ViewPagerFragment) ((ViewPagerFragment) object).update();
        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The cast requires every page at every position to be a ViewPagerFragment.
        ViewPagerFragment fragment = (ViewPagerFragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed before the base class destroys the page, so the record never holds a destroyed
        // page.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    // Returns the fragment for the position (if instantiated)
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }
}
