/*
 * Per-screen handler interfaces for the connect flow, all built on BaseHandler.
 */
package com.telrotra.live.android.mobile.ui.connect

import com.telrotra.live.android.mobile.ui.base.BaseHandler

interface Handler : BaseHandler{
    interface ConnectActivity : Handler
    interface ConnectCodeFragment : Handler
    /**
     * The only handler here that adds callbacks: showing, hiding, submitting and editing the code.
     */
    interface ConnectCodeBottomView : Handler {
        fun onShowCode()
        fun onHideCode()
        fun onSubmit()
        fun onEdit()
    }
    interface ConnectSuccessFragment : Handler

}
