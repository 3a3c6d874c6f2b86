/*
 * Sets the span's typeface on the paint both when text is measured and when it is drawn, so line
 * widths and drawn glyphs use the same font.
 */
package com.telrotra.live.android.core.common.helpers.spannable

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Custom span to apply a given typeface to text
 */
class FontFamilySpan constructor(private val typeface: Typeface) : MetricAffectingSpan() {

    /**
     * A null paint is skipped and left unchanged.
     */
    override fun updateDrawState(tp: TextPaint?) {
        tp?.let { applyCustomTypeFace(it, typeface) }
    }

    override fun updateMeasureState(textPaint: TextPaint) =
            applyCustomTypeFace(textPaint, typeface)

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) { paint.typeface = tf }
}
