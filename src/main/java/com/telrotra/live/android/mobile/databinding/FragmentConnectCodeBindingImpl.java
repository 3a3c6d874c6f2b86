/*
 * Maps the fragment_connect_code tree once, keeping the ConstraintLayout root and passing its five
 * id-bearing views to the parent in the parent's parameter order. No variable or observable field
 * exists, so setVariable refuses every id and onFieldChange reports no change. A binding pass
 * reads and clears the single dirty bit and does nothing else.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotra.live.android.mobile.R;

/**
 * The layout has no variables, so there is nothing to bind after the views are mapped.
 */
public class FragmentConnectCodeBindingImpl extends FragmentConnectCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.qr_frame_layout, 2);
        sViewsWithIds.put(R.id.qr_frame_group, 3);
        sViewsWithIds.put(R.id.no_camera_permission_image, 4);
        // Five id views plus the root at slot 0 give the count of 6 passed to mapBindings.
        sViewsWithIds.put(R.id.code_bottom_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentConnectCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentConnectCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: bindings[5], code_bottom_view, becomes codeBottomView and bindings[2],
        // qr_frame_layout, becomes qrFrameLayout; the parent's field order is why the indices are
        // not ascending.
        super(bindingComponent, root, 0
            , (com.telrotra.live.android.mobile.ui.connect.ConnectCodeBottomView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then stores this binding there so bind on
        // that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with a pending pass, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; requestRebind defers the pass rather than running it now.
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
        // No variable ids exist here, so the result is false for any input.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 observable fields were registered, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock makes hasPendingBindings report false after this pass.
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
