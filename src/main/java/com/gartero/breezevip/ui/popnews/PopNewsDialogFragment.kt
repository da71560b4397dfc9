/*
 * Shows a list of PopNews items, passed in through the arguments bundle, as a paged dialog with
 * one child page per item. The list is pushed into a view model shared with the child pages, which
 * load their own thumbnails from it. A tap on a page comes back as a fragment result carrying its
 * position. The dialog then records a count for that item, opens its post URL in an embedded web
 * page and closes. A countdown timer, which runs only between resume and pause, advances the pager
 * on its own.
 */
package com.gartero.breezevip.ui.popnews

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.gartero.breezevip.R
import com.gartero.breezevip.app.EmbeddedWebPage
import com.gartero.breezevip.network.vo.PopNews
import com.gartero.breezevip.viewmodel.popnews.PopNewsDialogViewModel

import kotlin.jvm.JvmStatic

class PopNewsDialogFragment : DialogFragment() {

    /**
     * Scoped to this dialog; each PopNewsFragment page reaches the same instance through its
     * parent fragment.
     */
    private val model: PopNewsDialogViewModel by viewModels()

    /**
     * Each of these getters looks the view up again on every access, and requireView throws if one
     * is read before onCreateView or after the view is destroyed.
     */
    private val close_button: View get() = requireView().findViewById(R.id.close_button)
    private val pager: ViewPager2 get() = requireView().findViewById(R.id.pager)
    private val label_position: TextView get() = requireView().findViewById(R.id.label_position)
    private val button_next: View get() = requireView().findViewById(R.id.button_next)
    private val button_previous: View get() = requireView().findViewById(R.id.button_previous)
    private val button_view: View get() = requireView().findViewById(R.id.button_view)

    /**
     * Read once on first access and null when nothing castable was stored under ARG_DATA; callers
     * turn that into an empty list with orEmpty.
     */
    private val list by lazy {
        arguments?.getSerializable(ARG_DATA) as? List<PopNews>
    }

    // Moves to the next page when it runs out; restarted after every forward scroll
    private val routineTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            scrollToNext()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogThemeTransparent)
        // Registered in onCreate, before any page can be tapped; the key must equal the class name
        // PopNewsFragment uses when it posts its result.
        onInitCallback()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_pop_news_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onLoadView()
        onLoadData()
    }

    override fun onResume() {
        super.onResume()
        // The timer runs only while the dialog is resumed, so pages don't advance while it is in
        // the background.
        routineTimer.start()
    }

    override fun onPause() {
        super.onPause()
        routineTimer.cancel()
    }

    private fun onInitCallback() {
        setFragmentResultListener(PopNewsFragment::class.java.name) { _, bundle ->
            val position = bundle.getInt(PopNewsFragment.ARG_POSITION)
            navigateToWeb(position)
        }
    }

    private fun onLoadView() {
        close_button.setOnClickListener { dismissAllowingStateLoss() }
        // ViewPager2 rejects a limit of zero, so an empty list still gives 1; otherwise every page
        // is kept alive, e.g. 4 items give a limit of 4.
        pager.offscreenPageLimit = list.orEmpty().size.coerceAtLeast(1)
        // Built here rather than in a field initializer because the adapter reads
        // viewLifecycleOwner, which exists only once the view has been created.
        pager.adapter = PagerAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example: with 3 items, selecting position 2 shows "3 / 3" and gives the next
                // button the light colour; position 0 does the same for the previous button.
                val count = position + 1
                val maxCount = list.orEmpty().size
                label_position.text = "%s / %s".format(count, maxCount)
                button_next.background = ContextCompat.getDrawable(requireContext(),
                        if (count == maxCount) R.color.Light_Btn_Press_Shadow_Color
                        else R.color.Gold_Btn_Normal_Shadow_Color
                )
                button_previous.background = ContextCompat.getDrawable(requireContext(),
                        if (position == 0) R.color.Light_Btn_Press_Shadow_Color
                        else R.color.Gold_Btn_Normal_Shadow_Color
                )
            }
        })
        // With zero or one item there is nothing to page through, so this view is hidden.
        button_view.visibility = if (list.orEmpty().size in 0..1) View.GONE else View.VISIBLE
        button_previous.setOnClickListener { scrollToPrevious() }
        button_next.setOnClickListener { scrollToNext() }
    }

    private fun onLoadData() {
        // Publishing the list triggers the observer in every page, and each page then loads the
        // thumbnail for its own index.
        model.newsList.value = list.orEmpty()
    }

    private fun navigateToWeb(position: Int) {
        // The count for the item's id is recorded even when the post has no URL, and the dialog
        // closes in either case.
        val url = list?.get(position)?.post?.url
        list?.get(position)?.id?.let { model.addPopNewsCount(it) }
        url?.let {
            startActivity(EmbeddedWebPage.getIntent(requireContext(),
                    null,
                    it,
                    null,
                    true,
                    true,
                    R.style.WebViewBlack))
        }
        dismissAllowingStateLoss()
    }

    private fun scrollToNext() {
        val currentPosition = pager.currentItem
        // The next index is applied only when it exists, so on the last page only the timer is
        // restarted.
        if (currentPosition >= 0 && currentPosition <= list.orEmpty().size) {
            val nextPosition = currentPosition + 1
            if (nextPosition < list.orEmpty().size) {
                pager.currentItem = nextPosition
            }
        }
        // Cancelling and then starting resets the five-second countdown from now, so a manual tap
        // on next also delays the next automatic advance.
        routineTimer.cancel()
        routineTimer.start()
    }

    private fun scrollToPrevious() {
        val currentPosition = pager.currentItem
        if (currentPosition >= 0 && currentPosition <= list.orEmpty().size) {
            val previousPosition = currentPosition - 1
            // On the first page nothing moves, and the timer keeps its current countdown.
            if (previousPosition >= 0) {
                pager.currentItem = previousPosition
            }
        }
    }

    /**
     * Creates one page per list item; each page is given only its index and reads the item from
     * the shared view model.
     */
    inner class PagerAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        override fun getItemCount(): Int = list.orEmpty().size

        override fun createFragment(position: Int): Fragment {
            return PopNewsFragment.newInstance(position)
        }
    }

    companion object {
        const val ARG_DATA = "ARG_DATA"

        /**
         * The list goes into the arguments bundle as a Serializable, so it outlives recreation and
         * is read back by the lazy list field.
         */
        @JvmStatic
        fun newInstance(list: List<PopNews>) =
                PopNewsDialogFragment().apply {
                    arguments = bundleOf(ARG_DATA to list)
                }
    }
}
