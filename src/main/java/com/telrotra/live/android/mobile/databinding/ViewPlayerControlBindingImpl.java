/*
 * Binds the player control layout to a PlayerControlHandler. The constructor finds the layout's
 * views and makes eight click listeners, each holding a source number. Every click comes back to
 * _internalCallbackOnClick, which turns that number into a handler call. The handler sits in
 * mHandler and is read only when a click happens, so setHandler can swap it without rewiring any
 * listener. Pending work is kept as bits in mDirtyFlags under a lock on this object, and
 * executeBindings consumes them: 0x2 means a full rebind and 0x1 means the handler changed.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotra.live.android.mobile.BR;
import com.telrotra.live.android.mobile.R;
import com.telrotra.live.android.mobile.custom.player.PlayerControlHandler;

public class ViewPlayerControlBindingImpl extends ViewPlayerControlBinding implements com.telrotra.live.android.mobile.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other binding layouts, so there are no included bindings to set up.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that needs only a field reference to its slot in the bindings array,
        // covering slots 9 to 29. Slots 0 to 8 hold the root and the eight views given click
        // listeners, which makes the 30 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_out_view, 9);
        sViewsWithIds.put(R.id.right_out_view, 10);
        sViewsWithIds.put(R.id.content_layout, 11);
        sViewsWithIds.put(R.id.cast_background_view, 12);
        sViewsWithIds.put(R.id.cast_status_text, 13);
        sViewsWithIds.put(R.id.left_in_view, 14);
        sViewsWithIds.put(R.id.right_in_view, 15);
        sViewsWithIds.put(R.id.seek_bar, 16);
        sViewsWithIds.put(R.id.disable_seek_bar_view, 17);
        sViewsWithIds.put(R.id.duration_text, 18);
        sViewsWithIds.put(R.id.time_text, 19);
        sViewsWithIds.put(R.id.live_image, 20);
        sViewsWithIds.put(R.id.live_text, 21);
        sViewsWithIds.put(R.id.live_group, 22);
        sViewsWithIds.put(R.id.progress_bar, 23);
        sViewsWithIds.put(R.id.seek_forward_layout, 24);
        sViewsWithIds.put(R.id.seek_forward_image, 25);
        sViewsWithIds.put(R.id.seek_forward_text, 26);
        sViewsWithIds.put(R.id.seek_backward_layout, 27);
        sViewsWithIds.put(R.id.seek_backward_image, 28);
        sViewsWithIds.put(R.id.seek_backward_text, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root view once and returns a 30-slot array, filled by tag for slots 0
     * to 8 and through sViewsWithIds for the rest.
     */
    public ViewPlayerControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the ViewPlayerControlBinding constructor expects, in that
     * constructor's argument order. The 0 is the count of observable local fields, which is why
     * onFieldChange has nothing to handle.
     */
    private ViewPlayerControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[23]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the binding tags on the tagged views only after mapBindings has used them to find
        // those views, so the layout's tag strings stay off the live views.
        this.backgroundView.setTag(null);
        this.castImage.setTag(null);
        this.fullscreenImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pauseImage.setTag(null);
        this.pipImage.setTag(null);
        this.playImage.setTag(null);
        this.settingsImage.setTag(null);
        this.volumeMuteImage.setTag(null);
        // Ties the root view to this binding object so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        mCallback17 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 7);
        // As with mCallback17 above, each listener's field number minus ten is its source id, so
        // mCallback15 reports 5. The ids 1 to 8 are the cases _internalCallbackOnClick switches
        // on.
        mCallback15 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 6);
        mCallback14 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.telrotra.live.android.mobile.generated.callback.OnClickListener(this, 8);
        // Must run after the listeners exist: it marks a full rebind, and the executeBindings that
        // follows hands these listener objects to the views.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing, which drops a pending 0x1 because a full
     * rebind covers it. requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, for example after setHandler and until executeBindings
     * has cleared the flags.
     */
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
     * Returns true only for BR.handler so the caller can tell the variable was accepted. Any other
     * id returns false and leaves state untouched, while a non-PlayerControlHandler value under
     * BR.handler fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((PlayerControlHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, tells observers BR.handler changed and asks for a rebind. executeBindings
     * does nothing for 0x1 alone, because clicks already read the new mHandler at the moment they
     * fire.
     */
    public void setHandler(@Nullable PlayerControlHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no change can match and the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock before doing any work, so a change made while
     * this runs sets fresh bits and gets its own later pass. For example, the first run sees 0x2
     * and attaches all eight listeners, while a run after only setHandler sees 0x1 and touches no
     * view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerControlHandler handler = mHandler;
        // Listeners are attached only on a full rebind, since the same eight listener objects
        // serve for the binding's whole life.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backgroundView.setOnClickListener(mCallback11);
            this.castImage.setOnClickListener(mCallback15);
            this.fullscreenImage.setOnClickListener(mCallback12);
            this.pauseImage.setOnClickListener(mCallback18);
            this.pipImage.setOnClickListener(mCallback16);
            this.playImage.setOnClickListener(mCallback17);
            this.settingsImage.setOnClickListener(mCallback14);
            this.volumeMuteImage.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        PlayerControlHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // mHandler is copied once into a local above, so a concurrent setHandler(null) cannot land
        // between the null check and the call; with no handler the click is ignored. Source ids
        // match views as follows: 1 background, 2 fullscreen, 3 volume mute, 4 settings, 5 cast, 6
        // picture-in-picture, 7 play and 8 pause. Ids outside 1 to 8 do nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onHide();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onFullscreen();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onVolumeMute();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onSettings();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onCast();
                }
                break;
            }
            case 6: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onPictureInPicture();
                }
                break;
            }
            case 7: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onPlay();
                }
                break;
            }
            case 8: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onPlay();
                }
                break;
            }
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
