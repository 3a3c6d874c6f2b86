/*
 * Adapts View.OnClickListener to one shared callback: each instance forwards every click, together
 * with its fixed source id, to a Listener, so one Listener can serve many views and tell them
 * apart by number.
 */
package com.telrotra.live.android.mobile.generated.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(@NonNull Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }


    @Override
    public void onClick(@Nullable android.view.View view) {
        mListener._internalCallbackOnClick(

        mSourceId , view);
    }

    public interface Listener {
        void _internalCallbackOnClick(
        int sourceId , android.view.View view);
    }
}
