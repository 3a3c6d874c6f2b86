/*
 * Contract for a host object that supplies a LoginSDK instance.
 */
package com.telrotra.login.sdk

interface LoginSDKProvider {
    fun provideLoginSDK(): LoginSDK
}
