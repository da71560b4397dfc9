/*
 * Shows a success or error icon with a title and a message. These are set either from XML
 * attributes at inflation or later through show(). Both paths pick the icon through
 * setStatusImage, and a later show() call replaces whatever the attributes set.
 */
package com.gartero.breezevip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gartero.breezevip.R
import com.gartero.breezevip.databinding.ViewStatusInfoBinding

/**
 * 此view將成功或失敗狀態顯示於畫面中央
 * 使用方法:
 * 模式1: xml屬性設定 --> status_info_success, status_info_title, status_info_tip
 * 模式2: 代碼設定 --> show(是否為成功, 標題文字, 提示文字)
 */
class StatusInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {

    /**
     * Inflated and attached to this view before init runs, so init can already write to it.
     */
    private val binding = ViewStatusInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            val typedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.StatusInfoView, 0, 0)
            try {
                // Only 0 counts as error. An unset attribute defaults to 0, so the error icon
                // shows unless the attribute holds another value such as 1.
                val status = typedArray.getInt(R.styleable.StatusInfoView_status_info_success, 0)
                setStatusImage(status != STATUS_ERROR)
                binding.tvStatusTitle.text =
                    typedArray.getString(R.styleable.StatusInfoView_status_info_title)
                binding.tvStatusMsg.text =
                    typedArray.getString(R.styleable.StatusInfoView_status_info_tip)
            } finally {
                typedArray.recycle()
            }
        }
    }

    fun show(isSuccess: Boolean, title: String, tip: String) {
        binding.run {
            setStatusImage(isSuccess)
            tvStatusTitle.text = title
            tvStatusMsg.text = tip
        }
    }

    private fun setStatusImage(isSuccess: Boolean) =
        binding.run {
            ivStatus.setImageResource(
                if (isSuccess) R.drawable.all_status_success_54dp
                else R.drawable.all_status_error_54dp
            )
        }

    companion object {
        private const val STATUS_ERROR = 0
        private const val STATUS_SUCCESS = 1
    }
}
