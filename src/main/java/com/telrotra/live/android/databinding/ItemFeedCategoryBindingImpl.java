/*
 * Concrete binding for a feed category row that writes the category name into the title and passes
 * its streams, with the handler, to the recycler view. With no id map, mapBindings fills three
 * slots, which the constructor reads as root, title and recycler view. Setters and invalidateAll
 * set bits in mDirtyFlags under the instance lock and request a rebind: 0x1 for handler, 0x2 for
 * item and 0x4 for everything. executeBindings snapshots and clears the bits, recomputes only the
 * values whose inputs changed, and updates the matching views.
 */
package com.telrotra.live.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotra.live.android.domain.entity.feed.Category;
import com.telrotra.live.android.ui.presentation.main.FeedStreamItemHandler;

public class ItemFeedCategoryBindingImpl extends ItemFeedCategoryBinding  {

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
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemFeedCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFeedCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telrotra.live.android.ui.recyclerview.BaseRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks tested in executeBindings (0x7 and 0x6), so a full
                // invalidation refreshes the title and the stream list together.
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
            // Returns false for ids other than 1 (handler) and 2 (item), so the caller learns that
            // the variable does not belong to this layout.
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
        java.util.List<com.telrotra.live.android.domain.entity.feed.Stream> androidxDatabindingViewDataBindingSafeUnboxStreams = null;
        com.telrotra.live.android.domain.entity.feed.Category Item = mItem;
        com.telrotra.live.android.ui.presentation.main.FeedStreamItemHandler Handler = mHandler;
        java.lang.String ItemName = null;

        // The stream list depends on both item and handler, so any bit triggers it; the name
        // depends only on item or a full pass. For example, setHandler alone gives flags 0x1: 0x1
        // & 0x7 is nonzero, so the list refreshes, while 0x1 & 0x6 is 0, so the title is left
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxStreams = Item!=null?Item.getStreams():null;
            if ((dirtyFlags & 0x6L) != 0) {
                        ItemName = Item!=null?Item.getName():null;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the item is null, showStreamItems receives null streams along with the current
            // handler.
            com.telrotra.live.android.ui.bindingAdapter.FeedBindingAdapterKt.showStreamItems(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxStreams, Handler);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item yields a null ItemName, which is still passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemName);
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
