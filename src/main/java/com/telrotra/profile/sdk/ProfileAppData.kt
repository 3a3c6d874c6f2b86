/*
 * Holds app-level settings for init: version, terms and privacy links, languages and label.
 */
package com.telrotra.profile.sdk

import com.telrotra.profile.domain.entity.language.LanguageOption

data class ProfileAppData(
    val appVersion: String,
    val termsUrl: String,
    val privacyUrl: String,
    val languages: List<LanguageOption>,
    val zendeskLabel: String
)
