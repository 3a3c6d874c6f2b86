/*
 * Concrete binding for activity_connect, with only the root frame layout mapped and one long of
 * dirty bits. setHandler and invalidateAll set bits and ask for a rebind. executeBindings reads
 * and clears them, and nothing in it depends on them.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotra.live.android.mobile.BR;
import com.telrotra.live.android.mobile.R;

/**
 * Stores the handler; no view reads it, so setting it rebinds nothing.
 */
public class ActivityConnectBindingImpl extends ActivityConnectBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds just the tagged
     * root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree into a one-slot array whose slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root, which is not needed once
        // the view is mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind or getBinding on that view finds
        // it.
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones start value with 0x2, and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the flag for bindings that depend on no variable.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after any setHandler, until executeBindings has zeroed
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.handler belongs to this layout, and any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.handler == variableId) {
            setHandler((com.telrotra.live.android.mobile.ui.connect.Handler.ConnectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.telrotra.live.android.mobile.ui.connect.Handler.ConnectActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock, so a setHandler from another thread during the batch
            // leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
