/*
 * Shows a title, a block of text and a confirm button in a custom layout, taking the three strings
 * from arguments packed by newInstance. onCreate sets a no-title style, onCreateView inflates the
 * binding, and onViewCreated fills the views and wires the buttons. The close button only
 * dismisses. The confirm button runs onButtonClick, then dismisses. onButtonClick is a plain
 * property and is not kept in arguments, so a recreated instance has no callback.
 */
package com.gartero.breezevip.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.gartero.breezevip.R
import com.gartero.breezevip.databinding.FragmentTermsDialogBinding

class TermsDialogFragment : DialogFragment() {
    private val title by lazy { arguments?.getString("ARG_TITLE") }
    private val message by lazy { arguments?.getString("ARG_DATA") }
    private val buttonName by lazy { arguments?.getString("ARG_CONFIRM") }
    /**
     * Set in onCreateView; onLoadView runs later from onViewCreated, so the binding is ready by
     * then.
     */
    private lateinit var binding : FragmentTermsDialogBinding
    var onButtonClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style must be set before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.PageTheme_AlertDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTermsDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onLoadView()
    }

    private fun onLoadView() {
        binding.apply {
            // Missing arguments show as empty text rather than null.
            titleLabel.text = title ?: ""

            closeButton.setOnClickListener {
                dismissAllowingStateLoss()
            }

            textviewTerms.text = message ?: ""
            button.text = buttonName ?: ""
            button.setOnClickListener {
                // The qualified this is needed because inside binding.apply, the receiver is the
                // binding, not the fragment.
                this@TermsDialogFragment.onButtonClick?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, message: String, button: String): TermsDialogFragment {
            return TermsDialogFragment().apply {
                arguments = bundleOf(
                    "ARG_DATA" to message,
                    "ARG_TITLE" to title,
                    "ARG_CONFIRM" to button
                )
            }
        }
    }
}
