/*
 * Concrete binding for the subscription-products layout that routes subscribe-button clicks to the
 * handler. Construction maps the view tree into a ten-slot array and hands the slots to the
 * superclass. It then creates a click callback with id 1 and invalidates everything, so the first
 * rebind attaches that callback. setHandler and invalidateAll set bits in mDirtyFlags under the
 * instance lock and request a rebind; executeBindings takes and clears those bits before acting on
 * them. The handler is read when the click arrives rather than captured, so replacing it affects
 * the next click without a rebind.
 */
package com.telrotra.live.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotra.live.android.R;
import com.telrotra.live.android.mobile.generated.callback.OnClickListener;

public class FragmentSubscriptionProductsBindingImpl extends FragmentSubscriptionProductsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by resource id go to slots 2 to 9. The constructor reads slot 0 as the root
        // layout and slot 1 as the subscribe button, and neither has an entry here.
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.first_feature, 6);
        sViewsWithIds.put(R.id.second_feature, 7);
        sViewsWithIds.put(R.id.third_feature, 8);
        sViewsWithIds.put(R.id.subscription_products_view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback2;

    public FragmentSubscriptionProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.telrotra.live.android.ui.custom.SubscriptionProductsView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.btnSubscribe.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and it is the only bit executeBindings tests, so a full
                // invalidation is what attaches the click listener.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the handler; any other id returns false and changes nothing.
        if (1 == variableId) {
            setHandler((com.telrotra.live.android.ui.presentation.subscription.Handler.ProductsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.telrotra.live.android.ui.presentation.subscription.Handler.ProductsFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // executeBindings ignores bit 0x1, so this rebind only clears the flag and never touches
        // the button.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // binding leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        com.telrotra.live.android.ui.presentation.subscription.Handler.ProductsFragment Handler = mHandler;
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSubscribe.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.telrotra.live.android.ui.presentation.subscription.Handler.ProductsFragment Handler = mHandler;
        // Handler.ProductsFragment != null
        boolean Handler_javaLangObjectNull = false;



        // With no handler set, the click is dropped without any callback.
        Handler_javaLangObjectNull = (Handler) != (null);
        if (Handler_javaLangObjectNull) {


            Handler.onSubscribe();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
