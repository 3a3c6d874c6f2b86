/*
 * Text helpers that split a code into two groups, bold substrings in a spannable copy, and reduce
 * HTML to plain text.
 */
package com.telrotra.live.android.core.common.extensions

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.core.text.HtmlCompat

/**
 * For example, "ABCD1234" gives "ABCD - 1234". It needs more than four characters, and anything
 * after the eighth is dropped.
 */
fun String.tvCodeFormatted(): String {
	val splits = this.chunked(4)
	return "${splits[0]} - ${splits[1]}"
}

fun String.boldPart(part: String) =
	SpannableStringBuilder(this).also {
		// Only the first occurrence is bolded; if part is missing, the text is returned unstyled.
		val startIndex = indexOf(part)
		val endIndex = startIndex + part.length
		if (startIndex != -1) {
			it.setSpan(
				StyleSpan(Typeface.BOLD),
				startIndex,
				endIndex,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}
	}

/**
 * Each part is bolded at its first occurrence, independently of the others.
 */
fun String.boldParts(vararg parts: String) = SpannableStringBuilder(this).also {
	for (part in parts) {
		val startIndex = indexOf(part)
		val endIndex = startIndex + part.length
		if (startIndex != -1) {
			it.setSpan(
				StyleSpan(Typeface.BOLD),
				startIndex,
				endIndex,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}
	}
}

/**
 * Markup is dropped and entities are decoded.
 */
fun String.htmlText(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
