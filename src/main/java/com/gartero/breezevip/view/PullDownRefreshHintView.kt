/*
 * Inflates the pull-down hint layout into this FrameLayout. When XML attributes are present, it
 * copies the hintText string into the hint TextView and the arrowDrawable resource into the
 * ImageView.
 */
package com.gartero.breezevip.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gartero.breezevip.R

/**
 * 下拉重整的提示語, xml中設定好提示語及箭頭
 */
class PullDownRefreshHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttrs) {

    init {
        inflate(context, R.layout.view_pulldown_hint, this)
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            val mAttrs =
                context.obtainStyledAttributes(attrs, R.styleable.PullDownRefreshHintView)
            // An unset hintText yields null text, and an unset arrowDrawable falls back to
            // ic_arrow_down_white.
            findViewById<TextView>(R.id.textview_hint).text = mAttrs.getString(R.styleable.PullDownRefreshHintView_hintText)
            findViewById<ImageView>(R.id.imageview).setImageResource(
                mAttrs.getResourceId(
                    R.styleable.PullDownRefreshHintView_arrowDrawable,
                    R.drawable.ic_arrow_down_white
                )
            )
            mAttrs.recycle()
        }
    }
}
