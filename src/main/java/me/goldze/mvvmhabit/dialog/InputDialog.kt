/*
 * A centered popup that asks for one line of text. It shows a title (hidden when blank), an edit
 * field prefilled with the content and a confirm/cancel pair. The input type and maximum length
 * are stored in fields and only applied in onCreate, so they should be set before the popup is
 * created. Confirm hands the text to the listener, and cancel dismisses the popup.
 */
package me.goldze.mvvmhabit.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnInputConfirmListener

import me.goldze.mvvmhabit.R

@SuppressLint("ViewConstructor")
class InputDialog(
    context: Context,
    val title: String = "",
    val content: String? = "",
    val hint: String = "",
    val confirm: String = "确认",
    val listener: OnInputConfirmListener?
) : CenterPopupView(context) {

    /**
     * Each access looks the view up again by id in the inflated layout, rather than caching it.
     */
    private val tv_title get() = findViewById<TextView>(R.id.tv_title)
    private val et_input get() = findViewById<EditText>(R.id.et_input)
    private val tv_confirm get() = findViewById<TextView>(R.id.tv_confirm)
    private val tv_cancel get() = findViewById<TextView>(R.id.tv_cancel)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_input_layout
    }

    var defaultInputType = InputType.TYPE_CLASS_TEXT
    var defaultMaxLength: Int = Int.MAX_VALUE
    override fun onCreate() {
        super.onCreate()
        if (title == ""){
            tv_title.visibility = GONE
        }else{
            tv_title.visibility = VISIBLE
            tv_title.text = title
        }

        et_input.hint = hint
        et_input.inputType = defaultInputType
        et_input.setText(content)
        // Places the cursor after the prefilled text; null content gives position 0.
        et_input.setSelection(content?.length ?: 0)

        // This single LengthFilter replaces any filters the layout declared; the default
        // Int.MAX_VALUE leaves the length effectively unlimited.
        val filter = arrayOfNulls<InputFilter>(1)
        filter[0] = InputFilter.LengthFilter(defaultMaxLength)
        et_input.filters = filter

        tv_confirm.text = confirm
        // Confirm does not dismiss the popup, so the listener must do that if it should close.
        tv_confirm.setOnClickListener {
            listener?.onConfirm(et_input.text.toString())
        }
        tv_cancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Read only in onCreate, so calling this after the popup is created does not change the field.
     */
    fun setInputLength(length:Int){
        defaultMaxLength = length
    }

    // The view may not be inflated yet; the stored type is applied in onCreate
    fun setInputType(inputType: Int){
        this.defaultInputType = inputType
        et_input?.inputType = inputType
    }
}
