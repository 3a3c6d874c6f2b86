/*
 * Forces a given Typeface onto text both when it is measured and when it is drawn, so the spanned
 * text lays out and renders with that font's metrics.
 */
package com.telrotra.login.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontFamilySpan(private val typeface: Typeface) : MetricAffectingSpan() {
    companion object {
         private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            paint.typeface = tf
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, typeface)
    }
}
