/*
 * Maps the inflated activity_splash tree once, handing the image to the parent and keeping the
 * root FrameLayout. A single dirty bit records that a binding pass is pending. Because the layout
 * declares no variables, setVariable rejects every id and a pass only clears that bit.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotra.live.android.mobile.R;

/**
 * The layout has no variables, so there is nothing to bind after the views are mapped.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view with an id but no binding expression takes slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root, so the image takes slot 1 and two slots are needed in all.
        sViewsWithIds.put(R.id.img_splash, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a two-entry array, root at index 0 and image at index 1, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the mapping step read from the root, then setRootTag stores this binding
        // on it so a later bind on that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by marking the binding dirty, so hasPendingBindings reports true
        // until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and replaces the all-ones start value; requestRebind then
                // schedules a pass instead of running it here.
                mDirtyFlags = 0x1L;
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
        // With no variables in the layout, every id ends here and the method returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as hasPendingBindings makes it report false after a
            // pass until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
