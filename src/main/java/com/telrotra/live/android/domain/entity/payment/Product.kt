/*
 * Holds one purchasable product; every field except pricePerRes may be null.
 */
package com.telrotra.live.android.domain.entity.payment

data class Product(
  val id: String?,
  val name: String?,
  val price: String?,
  val pricePerRes: Int,
  val savings: String?
)
