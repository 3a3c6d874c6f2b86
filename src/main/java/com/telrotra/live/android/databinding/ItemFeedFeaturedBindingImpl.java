/*
 * Concrete binding for the featured row. It links the tab layout to the view pager, fills the
 * pager from the category and handler, and sets tab visibility from the number of streams. The
 * three slots from mapBindings become root, view pager and tab layout. Setters and invalidateAll
 * set bits in mDirtyFlags under the instance lock and request a rebind: 0x1 for handler, 0x2 for
 * item and 0x4 for everything. executeBindings takes and clears the bits, then runs each update
 * whose mask overlaps them.
 */
package com.telrotra.live.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotra.live.android.domain.entity.feed.Category;
import com.telrotra.live.android.ui.presentation.main.FeedStreamItemHandler;

public class ItemFeedFeaturedBindingImpl extends ItemFeedFeaturedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemFeedFeaturedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFeedFeaturedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this full flag triggers bindTabLayoutWithViewPager. The tab-to-pager link
                // is therefore made on the first pass and after later invalidateAll calls, never
                // from the setters.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 sets the handler and id 2 sets the item; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((FeedStreamItemHandler) variable);
        }
        else if (2 == variableId) {
            setItem((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable FeedStreamItemHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItem(@Nullable Category Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telrotra.live.android.domain.entity.feed.Category Item = mItem;
        int androidxDatabindingViewDataBindingBindIsVisibleOrInvisibleItemStreamsSize = 0;
        com.telrotra.live.android.ui.presentation.main.FeedStreamItemHandler Handler = mHandler;
        java.util.List<com.telrotra.live.android.domain.entity.feed.Stream> androidxDatabindingViewDataBindingBindIsVisibleOrInvisibleItemStreams = null;

        // The stream count is read only when the item or full bit is set; once 0x6 matches, the
        // 0x7 test adds nothing. A null item or a null list leaves the size at 0. For example, an
        // item with 3 streams gives 3, while setHandler alone (0x1) skips both this block and the
        // visibility update.
        if ((dirtyFlags & 0x7L) != 0 && (dirtyFlags & 0x6L) != 0) {



                if (Item != null) {
                    // read Item.streams
                    androidxDatabindingViewDataBindingBindIsVisibleOrInvisibleItemStreams = Item.getStreams();
                }


                if (androidxDatabindingViewDataBindingBindIsVisibleOrInvisibleItemStreams != null) {
                    // read Item.streams.size()
                    androidxDatabindingViewDataBindingBindIsVisibleOrInvisibleItemStreamsSize = androidxDatabindingViewDataBindingBindIsVisibleOrInvisibleItemStreams.size();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives the stream count, which is 0 when the item or its streams are missing.
            com.telrotra.live.android.ui.bindingAdapter.FeedBindingAdapterKt.bindIsVisibleOrInvisible(this.tabLayout, androidxDatabindingViewDataBindingBindIsVisibleOrInvisibleItemStreamsSize);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.telrotra.live.android.ui.bindingAdapter.FeedBindingAdapterKt.bindTabLayoutWithViewPager(this.tabLayout, this.viewPager);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any dirty bit rebuilds the pager, including a handler-only change, because the pager
            // takes both the item and the handler.
            com.telrotra.live.android.ui.bindingAdapter.FeedBindingAdapterKt.bindViewPager(this.viewPager, Item, Handler);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
