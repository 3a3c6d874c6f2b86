/*
 * Binds the subscription products layout: it maps the six views once, then wires the subscribe
 * button and the restore text to one click callback. Each listener carries a source id, 1 or 2,
 * and _internalCallbackOnClick turns that id into a call on whatever handler is set at that
 * moment. Dirty flags guarded by this object's lock decide what executeBindings does. Only the
 * full-invalidate bit 0x2 does any work, so setting the handler schedules a rebind that attaches
 * nothing new.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotra.live.android.mobile.BR;
import com.telrotra.live.android.mobile.R;

/**
 * Routes clicks to the handler by source id; the handler is read when the click happens.
 */
public class FragmentSubscriptionProductsBindingImpl extends FragmentSubscriptionProductsBinding implements com.telrotra.live.android.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression take slots 3 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.txt_billing_annually, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSubscriptionProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 and 2 are the views with binding expressions, and 3 to 5
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (com.telrotra.live.android.core.presentation.recyclerview.BaseRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags that data binding used to find these views leaves the tags free for
        // other use.
        this.btnSubscribe.setTag(null);
        this.txtRestore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 2);
        // Marks the binding fully dirty so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the full-invalidate
                // bit alone.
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
        if (BR.handler == variableId) {
            setHandler((com.telrotra.live.android.mobile.ui.subscription.Handler.ProductsFragment) variable);
        }
        else {
            // An unknown id returns false and changes no state.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.telrotra.live.android.mobile.ui.subscription.Handler.ProductsFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings never reads bit 0x1, so a new handler takes effect only because
            // clicks read mHandler when they happen.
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
            // Copying and clearing under the lock means a setter that runs during binding marks
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached once per full invalidate. They stay valid across handler changes.
        if ((dirtyFlags & 0x2L) != 0) {
                this.btnSubscribe.setOnClickListener(mCallback1);
                this.txtRestore.setOnClickListener(mCallback2);
        }
        // batch finished
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // receiver
        com.telrotra.live.android.mobile.ui.subscription.Handler.ProductsFragment receiver = mHandler;

        // A null handler makes the click a no-op; a source id matching no case is ignored.
        switch(sourceId) {
            case 1: {
                // Checks the local copy, so a handler set to null between the check and the call
                // cannot cause a NullPointerException.
                if ((receiver) != (null)) {
                        receiver.onProductPayment();
                }
                break;
            }
            case 2: {
                if ((receiver) != (null)) {
                        receiver.onRestoreSubscriptions();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
