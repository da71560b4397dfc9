/*
 * Base class for dialogs with a title, a custom content area and one button, all inflated from one
 * shared layout. Subclasses supply the title, content view, button label and click action, and
 * onViewCreated places them into the layout. The abstract methods are therefore called only after
 * the view exists.
 */
package com.gartero.breezevip.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.gartero.breezevip.R

abstract class CustomFragmentDialog : DialogFragment() {
    /**
     * 彈窗的標題文字
     */
    abstract fun getTitle(): String

    /**
     * 放入彈窗內容區塊的 View
     */
    abstract fun getContentView(): View

    /**
     * 彈窗按鈕文字
     */
    abstract fun getButtonText(): String

    /**
     * 按鈕被按下的動作
     */
    abstract fun onButtonClick()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the platform title bar because the layout draws its own title
        // text.
        setStyle(STYLE_NO_TITLE, R.style.PageTheme_AlertDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(requireContext()).inflate(R.layout.dialog_custom_with_one_btn, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.textview_dialog_title).text = getTitle()
        requireView().findViewById<FrameLayout>(R.id.framelayout).addView(getContentView())
        requireView().findViewById<Button>(R.id.button).apply {
            text = getButtonText()
            setOnClickListener {
                onButtonClick()
            }
        }
    }

    /**
     * Works only while the view exists, since requireView throws before onCreateView and after the
     * view is destroyed.
     */
    fun enableConfirmButton(enable: Boolean) {
        requireView().findViewById<Button>(R.id.button).isEnabled = enable
    }
}
