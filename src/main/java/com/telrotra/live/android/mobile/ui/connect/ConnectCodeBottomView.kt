/*
 * Collects an eight-character connect code in an edit field and mirrors it into two text views of
 * up to four characters, while swapping between a message panel and the code panel. The view binds
 * itself as the layout's handler, so onEdit, onShowCode, onHideCode and onSubmit are its entry
 * points. Every text change restyles the submit button, which is enabled only at exactly eight
 * characters. A valid code leaves through onCodeSubmit, which the owner must assign.
 */
package com.telrotra.live.android.mobile.ui.connect

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager
import com.telrotra.live.android.core.common.extensions.hideKeyboard
import com.telrotra.live.android.core.common.extensions.inflater
import com.telrotra.live.android.core.common.extensions.showKeyboard
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.databinding.ViewBottomConnectCodeBinding

class ConnectCodeBottomView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), Handler.ConnectCodeBottomView {

    /**
     * Called only after onSubmit has checked the length; until an owner replaces it, the default
     * lambda ignores the code.
     */
    var onCodeSubmit: (code: String) -> Unit = {}
    private val binding: ViewBottomConnectCodeBinding

    init {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_bottom_connect_code,
            this, true
        )
        // The handler is bound before the edit and button are configured, and the button is styled
        // once here so it starts disabled while the field is empty.
        configureBinding()
        configureDigitCodeEdit()
        configureSubmitButton()
    }

    private fun configureBinding() {
        binding.handler = this
    }

    private fun configureDigitCodeEdit() {
        binding.digitCodeEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                // Splits the code for display: "ABCDEFGH" shows "ABCD" and "EFGH", and "ABCDE"
                // shows "ABCD" and "E". A code of four characters or fewer stays whole in the
                // first view and clears the second.
                binding.digitCodeText1.text = if (code.length > 4) {
                    code.substring(0..3)
                } else code

                binding.digitCodeText2.text = if (code.length > 4) {
                    code.substring(4)
                } else ""

                // Re-run on every edit so the button's colours and enabled state follow the
                // current length.
                configureSubmitButton()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit
        })
        // The keyboard's Done action submits without going through the button, which is why
        // onSubmit repeats the length check; other actions return false and keep their default
        // handling.
        binding.digitCodeEdit.setOnEditorActionListener { _, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    onSubmit(); true
                }
                else -> false
            }
        }
    }

    private fun configureSubmitButton() {
        // Only a length of exactly eight is valid, so seven or nine characters both leave the
        // button greyed out and disabled.
        val isValidCode = binding.digitCodeEdit.text.length == 8
        val bgColor = if (isValidCode) R.color.colorLiveRed else R.color.neutral_dark_n600
        val txtColor = if (isValidCode) R.color.colorWhite else R.color.neutral_dark_n400
        binding.submitButton.setBackgroundColor(ContextCompat.getColor(context, bgColor))
        binding.submitButton.setTextColor(ContextCompat.getColor(context, txtColor))
        binding.submitButton.isEnabled = isValidCode
    }

    fun showNoCameraPermissionMessage() {
        binding.messageTitleText.setText(R.string.oops)
        binding.messageDescText.setText(R.string.connect_tv_text)
    }

    fun showScanQrCodeMessage() {
        binding.messageTitleText.setText(R.string.scan_qr)
        binding.messageDescText.setText(R.string.scan_qr_text)
    }

    //region HANDLER
    override fun onEdit() {
        binding.digitCodeEdit.showKeyboard()
    }

    override fun onShowCode() {
        // Animates the swap between the two groups; INVISIBLE rather than GONE keeps each group's
        // space in the layout.
        TransitionManager.beginDelayedTransition(this)
        binding.messageGroup.visibility = View.INVISIBLE
        binding.codeGroup.visibility = View.VISIBLE
        binding.digitCodeEdit.showKeyboard()
    }

    override fun onHideCode() {
        // The keyboard is hidden before the transition starts, the reverse of the order in
        // onShowCode.
        binding.digitCodeEdit.hideKeyboard()
        TransitionManager.beginDelayedTransition(this)
        binding.codeGroup.visibility = View.INVISIBLE
        binding.messageGroup.visibility = View.VISIBLE
    }

    override fun onSubmit() {
        val code = binding.digitCodeEdit.text.toString()
        // Codes of any other length are ignored with no feedback, so pressing Done on a short code
        // does nothing.
        if (code.length == 8) {
            binding.digitCodeEdit.hideKeyboard()
            onCodeSubmit(code)
        }
    }
    //endregion
}
