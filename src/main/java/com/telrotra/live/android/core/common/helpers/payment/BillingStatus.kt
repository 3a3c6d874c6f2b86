/*
 * Stages the billing connection and purchase flow can be in.
 */
package com.telrotra.live.android.core.common.helpers.payment

enum class BillingStatus{
    INIT, CONNECTED, DISCONNECTED, ERROR, PURCHASE_UPDATE
}
