/*
 * Shows one news item's thumbnail as a page of the pop-news pager and reports taps back to the
 * dialog. It holds only its index, takes the item itself from the view model it shares with the
 * parent dialog, and posts that index as a fragment result under its own class name when tapped.
 */
package com.gartero.breezevip.ui.popnews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels

import com.gartero.breezevip.R
import com.gartero.breezevip.util.ImageAdapter
import com.gartero.breezevip.viewmodel.popnews.PopNewsDialogViewModel

import kotlin.jvm.JvmStatic

class PopNewsFragment : Fragment() {

    /**
     * The view model is owned by the parent fragment, so every page sees the list that the dialog
     * publishes.
     */
    private val parentModel: PopNewsDialogViewModel by viewModels({ requireParentFragment() })

    private val position by lazy {
        // Defaults to 0 when no arguments are set.
        arguments?.getInt(ARG_POSITION) ?: 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_pop_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onLoadObserver()
        onLoadView()
    }

    private fun onLoadObserver() {
        // Tied to the view lifecycle, so it stops when this page's view is destroyed; each
        // published list reloads the thumbnail at this page's index.
        parentModel.newsList.observe(viewLifecycleOwner) {
            ImageAdapter.load(requireContext(),
                    it[position].thumbnail,
                    requireView().findViewById(R.id.news_image)
            )
        }
    }

    private fun onLoadView() {
        requireView().findViewById<ImageView>(R.id.news_image).setOnClickListener {
            // Posting through the parent fragment puts the result in the fragment manager where
            // the dialog registered its listener, under the key of this class name.
            parentFragment?.setFragmentResult(javaClass.name, bundleOf(ARG_POSITION to position))
        }
    }

    companion object {
        const val ARG_POSITION = "ARG_POSITION"

        @JvmStatic
        fun newInstance(position: Int) =
                PopNewsFragment().apply {
                    // The index is kept in the arguments so it survives when the state adapter
                    // recreates the page.
                    arguments = bundleOf(ARG_POSITION to position)
                }
    }
}
