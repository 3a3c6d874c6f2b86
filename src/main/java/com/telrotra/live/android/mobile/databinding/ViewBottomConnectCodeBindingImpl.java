/*
 * Wires the connect-code bottom view's clicks to a Handler.ConnectCodeBottomView. The constructor
 * locates the views, creates five click listeners that each carry a source id, and requests a
 * first pass. That pass attaches the listeners to the submit button, both digit-code texts, the
 * close image and the enter-code text. A tap lands in _internalCallbackOnClick, which reads the
 * current handler at that moment and calls the method for the source id. Because of this, swapping
 * the handler never requires the views to be rebound.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotra.live.android.mobile.BR;
import com.telrotra.live.android.mobile.R;

public class ViewBottomConnectCodeBindingImpl extends ViewBottomConnectCodeBinding implements com.telrotra.live.android.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have only an id are found by it and stored at the slot given here (6 to 13).
        // Slots 1 to 5 are tagged views that take part in bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.digit_code_edit, 6);
        sViewsWithIds.put(R.id.mark_text, 7);
        sViewsWithIds.put(R.id.desc_text, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.code_group, 10);
        sViewsWithIds.put(R.id.message_title_text, 11);
        sViewsWithIds.put(R.id.message_desc_text, 12);
        sViewsWithIds.put(R.id.message_group, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Field numbers differ from the source ids the listeners carry: mCallback6 has id 1, 7 has 2,
     * 8 has 3, 9 has 4 and 10 has 5.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;

    public ViewBottomConnectCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills fourteen slots: index 0 is the root ConstraintLayout, 1 to 5 are the
        // clickable views and 6 to 13 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewBottomConnectCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields because the handler is a plain variable and is not
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Only the tagged views and the root have their lookup tag cleared; the id-only views were
        // found without one.
        this.closeImage.setTag(null);
        this.digitCodeText1.setTag(null);
        this.digitCodeText2.setTag(null);
        this.enterCodeText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only bit that executeBindings tests.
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
        // Only BR.handler is accepted, and other ids return false. A value of another type throws
        // ClassCastException.
        if (BR.handler == variableId) {
            setHandler((com.telrotra.live.android.mobile.ui.connect.Handler.ConnectCodeBottomView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.telrotra.live.android.mobile.ui.connect.Handler.ConnectCodeBottomView Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 0x1 schedules a pass, but that pass attaches nothing, since 0x1 & 0x2 is 0. The
            // listeners already read mHandler on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags for zero under the lock, so bits set while this pass runs cause another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telrotra.live.android.mobile.ui.connect.Handler.ConnectCodeBottomView handler = mHandler;

                // Listeners are attached only on full refreshes, such as the first pass after
                // construction. For example, tapping closeImage fires mCallback9 with source id 4,
                // which reaches onHideCode.
                if ((dirtyFlags & 0x2L) != 0) {
                        this.closeImage.setOnClickListener(mCallback9);
                        this.digitCodeText1.setOnClickListener(mCallback7);
                        this.digitCodeText2.setOnClickListener(mCallback8);
                        this.enterCodeText.setOnClickListener(mCallback10);
                        this.submitButton.setOnClickListener(mCallback6);
                }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // receiver.onSubmit
        boolean receiverReceiverOnSubmit = false;
        // receiver.onHideCode
        boolean receiverReceiverOnHideCode = false;
        // receiver.onShowCode
        boolean receiverReceiverOnShowCode = false;
        // receiver.onEdit
        boolean receiverReceiverOnEdit = false;
        // receiver
        com.telrotra.live.android.mobile.ui.connect.Handler.ConnectCodeBottomView receiver = mHandler;

        // Source id 1 (submit button) calls onSubmit, and ids 2 and 3 (the two digit-code texts)
        // both call onEdit. Id 4 (close image) calls onHideCode, and id 5 (enter-code text) calls
        // onShowCode. Any other id does nothing, and every branch skips the call when the handler
        // read into the local above is null.
        switch(sourceId) {
            case 1: {

                receiverReceiverOnSubmit = (receiver) != (null);
                if (receiverReceiverOnSubmit) {

                        receiver.onSubmit();
                }
                break;
            }
            case 5: {

                receiverReceiverOnShowCode = (receiver) != (null);
                if (receiverReceiverOnShowCode) {

                        receiver.onShowCode();
                }
                break;
            }
            case 4: {

                receiverReceiverOnHideCode = (receiver) != (null);
                if (receiverReceiverOnHideCode) {

                        receiver.onHideCode();
                }
                break;
            }
            case 2: {

                receiverReceiverOnEdit = (receiver) != (null);
                if (receiverReceiverOnEdit) {

                        receiver.onEdit();
                }
                break;
            }
            case 3: {

                receiverReceiverOnEdit = (receiver) != (null);
                if (receiverReceiverOnEdit) {

                        receiver.onEdit();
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
