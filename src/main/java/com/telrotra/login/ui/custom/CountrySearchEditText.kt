/*
 * Wraps an inflated country search layout in a FrameLayout and restyles its inner EditText for a
 * login mode. setProperMode picks icon, hint and background colours for the LoginType, tints a
 * search icon with them, places the icon at the start and applies even padding.
 */
package com.telrotra.login.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.telrotra.login.LoginType
import com.telrotra.login.R

class CountrySearchEditText(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

  init {
    LayoutInflater.from(context).inflate(R.layout.view_country_search, this)
  }

  fun setProperMode(mode: LoginType){
    var iconTint = 0
    val searchIcon = AppCompatResources.getDrawable(context, R.drawable.ic_search)
    // Wrapping lets DrawableCompat apply a tint across API levels; the !! throws if the search
    // drawable cannot be loaded.
    val searchWrapped = DrawableCompat.wrap(searchIcon!!)
    when(mode){
      LoginType.RIDE -> {
        iconTint = ContextCompat.getColor(context, R.color.colorNeutralDark)
        editText.backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorNeutralGrey)
      }
      LoginType.LIVE -> {
        iconTint = ContextCompat.getColor(context, R.color.colorInfoText)
        editText.backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorNeutralDark)
      }
    }
    DrawableCompat.setTint(searchWrapped, iconTint)
    editText.setCompoundDrawablesRelativeWithIntrinsicBounds(searchWrapped, null, null, null)
    editText.setHintTextColor(iconTint)
    val padding12 = context.resources.getDimensionPixelSize(R.dimen.padding_12)
    // Set last, so the layout's own padding is replaced by padding_12 on all four sides.
    editText.setPadding(padding12, padding12, padding12, padding12)
  }

  /**
   * Looked up by id on each access; the !! throws if the inflated layout has no edit_text view.
   */
  val editText: EditText
    get() = findViewById<EditText>(R.id.edit_text)!!
}
