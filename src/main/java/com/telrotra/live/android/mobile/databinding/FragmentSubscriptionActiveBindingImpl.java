/*
 * Maps the fragment_subscription_active tree once. It keeps the LinearLayout root and passes the
 * seven TextViews to the parent in the parent's parameter order. With no variables, setVariable
 * refuses every id. The single dirty bit only records a pending pass, and executeBindings clears
 * it.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotra.live.android.mobile.R;

/**
 * The layout has no variables, so there is nothing to bind after the views are mapped.
 */
public class FragmentSubscriptionActiveBindingImpl extends FragmentSubscriptionActiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression take slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.type_label_text, 1);
        sViewsWithIds.put(R.id.subscription_type_text, 2);
        sViewsWithIds.put(R.id.member_since_text, 3);
        sViewsWithIds.put(R.id.renewal_or_expiration_text, 4);
        sViewsWithIds.put(R.id.renewal_date_text, 5);
        sViewsWithIds.put(R.id.subscribed_via_text, 6);
        // Seven id views and the root at slot 0 make the count of 8 passed to mapBindings.
        sViewsWithIds.put(R.id.subscription_via_text, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSubscriptionActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: bindings[3], member_since_text, is the first argument and becomes
        // memberSinceText; bindings[1], type_label_text, comes last as typeLabelText, because the
        // parent takes its fields in name order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapping step read, then setRootTag stores this binding on the root so
        // bind on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag replaces the all-ones start value; requestRebind schedules the
                // pass.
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
        // No variable id matches, so the method returns false whatever is passed.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets hasPendingBindings report false once the pass is done.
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
