/*
 * Each constant holds a package-name string (urlCheck), an app link and a web link for one support
 * account.
 */
package com.telrotra.profile.ui.presentation.screens.support

enum class SocialNetwork(val urlCheck:String, val appLink: String, val webLink: String) {
    TWITTER("com.twitter.android", "https://twitter.com/intent/tweet?text=@ExampleSupport", "https://twitter.com/ExampleSupport"),
    FACEBOOK("com.facebook.orca", "http://m.me/examplecompany","https://www.facebook.com/examplecompany");
}
