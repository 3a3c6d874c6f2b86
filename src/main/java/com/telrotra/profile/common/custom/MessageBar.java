package com.telrotra.profile.common.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The login SDK's message bar, the one the profile screens' layouts declare.
 */
public class MessageBar extends com.telrotra.login.MessageBar {

    public MessageBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
