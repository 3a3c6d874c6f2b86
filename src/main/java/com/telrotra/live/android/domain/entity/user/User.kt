/*
 * Holds a user's profile and subscription details as nullable strings, with agreedToTerms and
 * hasSubscription as non-null flags.
 */
package com.telrotra.live.android.domain.entity.user

data class User(
  val id: String?,
  val email: String?,
  val firstName: String?,
  val lastName: String?,
  val avatar: String?,
  val phone: String?,
  val agreedToTerms: Boolean,
  val language: String?,
  val memberSince: String?,
  val hasSubscription: Boolean,
  val subscriptionType: String?,
  val subscriptionRenewalDate: String?,
  val subscriptionVia: String?
)
