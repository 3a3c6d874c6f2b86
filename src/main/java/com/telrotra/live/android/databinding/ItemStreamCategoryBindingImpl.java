/*
 * Copies a Stream's fields into the row's views and sends the row click back through the handler.
 * setHandler and setItem store the value, set a dirty bit and request a rebind. executeBindings
 * then reads the bits, so several setter calls before one pass collapse into a single update. The
 * click listener is created once in the constructor and attached only on a full pass. It reads
 * mHandler and mItem when the click happens, so replacing either needs no new listener.
 */
package com.telrotra.live.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotra.live.android.domain.entity.feed.Stream;
import com.telrotra.live.android.mobile.generated.callback.OnClickListener;
import com.telrotra.live.android.ui.presentation.main.FeedStreamItemHandler;

/**
 * Binds one Stream row: its image, its name and its date (or the live mark); a click on the row
 * goes to the handler's onStreamClick.
 */
public class ItemStreamCategoryBindingImpl extends ItemStreamCategoryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All four slots (root, image, title, subtitle) are found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The field starts with every bit set, but the constructor's invalidateAll replaces that with
     * 0x4 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemStreamCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root and the three views the super call receives. The casts
        // below depend on slot 1 being the ImageView and slots 2 and 3 being TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStreamCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag removes the marker that was used to find it. setRootTag then
        // ties this binding to the root.
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for a full pass. It passes both checks in executeBindings, so the
                // next pass attaches the click listener and also rebinds the image and both texts.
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
        // Id 1 is handler and id 2 is item, as in the other feed rows.
        if (1 == variableId) {
            setHandler((FeedStreamItemHandler) variable);
        }
        else if (2 == variableId) {
            setItem((Stream) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable FeedStreamItemHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x6 mask, so a new handler alone changes no view. The click
            // callback simply picks up the new mHandler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItem(@Nullable Stream Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next pass read name, media URL, scheduled start and live again,
            // and rebind the image, subtitle and title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use. A setter that
            // runs during this pass therefore sets a fresh bit that the next pass will handle.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Stream Item = mItem;
        java.lang.String ItemName = null;
        java.lang.String ItemMediaUrl = null;
        long ItemScheduledStart = 0;
        boolean ItemLive = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item the defaults stay in place: null name and URL, start 0 and live
            // false. The three adapters receive exactly these values.
            if (Item != null) {
                ItemName = Item.getName();
                ItemMediaUrl = Item.getMediaUrl();
                ItemScheduledStart = Item.getScheduledStart();
                ItemLive = Item.getLive();
            }
        }
        // Only a pass that follows invalidateAll carries 0x4, so the listener is attached then and
        // not on every change of the item.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.telrotra.live.android.ui.bindingAdapter.BindingAdaptersKt.bindImageUrl(this.image, ItemMediaUrl);
            // The start time and the live flag go in together, so the adapter decides what the
            // subtitle shows. With a null item it receives 0 and false.
            com.telrotra.live.android.ui.bindingAdapter.FeedBindingAdapterKt.bindStreamDate(this.subtitle, ItemScheduledStart, ItemLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null handler or item makes the click a no-op.
        FeedStreamItemHandler Handler = mHandler;
        // Both values are read at the moment of the tap, so the click uses the current handler and
        // item even if no pass has run since they were set.
        Stream Item = mItem;
        if (Handler != null && Item != null) {
            Handler.onStreamClick(Item);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observable fields (its local field count is 0), so this always
        // reports that nothing changed.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
