/*
 * Shows a full-screen dialog that pages sideways through the inbox messages of one type, opened on
 * a chosen message. The activity-scoped InboxViewModel supplies the message list, the type's group
 * and the loading and error state. Each list update goes to the pager adapter, and once it is
 * applied checkInboxDetail either moves to the target message or shows the empty state. Paging to
 * a message marks it read and makes it the new target, so a later list refresh keeps the same
 * message in view. For the event group the toolbar gains a delete action that removes the shown
 * message and closes the dialog.
 */
package com.gartero.breezevip.inbox

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.gartero.breezevip.R
import com.gartero.breezevip.database.entity.InboxWithInboxType
import com.gartero.breezevip.dialog.AlertDialogFragment
import com.gartero.breezevip.dynamiclinks.DynamicLinksManager
import com.gartero.breezevip.inbox.diffutil.InboxDiffUtil
import com.gartero.breezevip.news.adapter.BranchTagAdapter
import com.gartero.breezevip.news.diffutil.BranchTagDiffUtilCallback
import com.gartero.breezevip.util.CustomTabsUtil
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.util.ImageAdapter
import com.gartero.breezevip.util.NetworkUtil
import java.util.Locale
import org.json.JSONObject

class InboxDetailDialogFragment : DialogFragment() {

    private lateinit var viewModel: InboxViewModel
    /**
     * Required argument set by show; the !! in onCreate throws if it is missing.
     */
    private lateinit var inboxType: String
    private lateinit var inboxDetailAdapter: InboxDetailAdapter
    /**
     * Id of the message to keep in view. It starts from the argument, follows page selections, and
     * is set back to null when the id is not in the list so checkInboxDetail falls back to the
     * argument.
     */
    private var targetInboxId: String? = null
    /**
     * Guards the menu inflation, because the type observer can fire many times and inflating again
     * would add the items twice.
     */
    private var isAddedMenu = false
    /**
     * Stays false until checkInboxDetail has found the target. Page selections before that are
     * ignored, so they neither mark a message read nor replace the target.
     */
    private var isCurrentId = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inboxType = requireArguments().getString(ARG_INBOX_TYPES)!!
        // Bundle.getString with a default returns "" when the key is absent.
        targetInboxId = requireArguments().getString(ARG_INBOX_ID, "")
        setStyle(STYLE_NO_TITLE, R.style.PageTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_inbox_detail_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pull gesture is turned off; the layout only shows progress driven by the spinner
        // LiveData.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeResources(R.color.light_Gold)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }

        val viewPager = requireView().findViewById<ViewPager2>(R.id.viewpager_inbox_detail)
        inboxDetailAdapter = InboxDetailAdapter(InboxDiffUtil())
        viewPager.adapter = inboxDetailAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val inbox = inboxDetailAdapter.getInbox(position)
                // Only acts after the target has been located, so any page reported before that is
                // skipped.
                if (inbox != null && isCurrentId) {
                    // Skips the read call for messages already read.
                    if (!inbox.inbox.isRead) viewModel.read(inbox)
                    targetInboxId = inbox.inbox.id
                }
            }
        })

        // Keeps one page laid out on each side, so the neighbours that peek in are already
        // rendered.
        viewPager.offscreenPageLimit = 1

        // Pad the inner RecyclerView so the neighbouring pages peek in at the sides
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        // Pads each side by three times the margin dimension; a 16px margin gives 48px on the left
        // and right.
        viewPager.resources.getDimension(R.dimen.margin_8dp).toInt().run {
            recyclerView.setPadding(this * 3, 0, this * 3, 0)
        }
        // Lets pages draw into the padding, which is what makes the neighbouring pages visible.
        recyclerView.clipToPadding = false

        val nextItemVisibleWidth =
            viewPager.resources.getDimension(R.dimen.margin_8dp).toInt()
        // MarginPageTransformer leaves a gap of one margin between adjacent pages.
        CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(nextItemVisibleWidth))
            viewPager.setPageTransformer(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The ViewModel is scoped to the activity, so it is shared with the activity's other
        // screens. The viewModel@ label lets this@viewModel refer to it rather than to the
        // fragment.
        ViewModelProvider(requireActivity())[InboxViewModel::class.java].run viewModel@{
            spinner.observe(viewLifecycleOwner, {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =
                    it

                // When loading ends, the view_mask overlay fades to transparent.
                if (!it) {
                    requireView().findViewById<View>(R.id.view_mask).animate().alpha(0f)
                }
            })

            // Errors may arrive as JSON with an error_msg field or as plain text.
            errorMsg.observe(viewLifecycleOwner, { errMsg ->
                if (!TextUtils.isEmpty(errMsg)) {
                    // Starts as the raw text, so a message that is not JSON is shown as-is when
                    // the network is up.
                    var errorMsg: String ? = errMsg
                    try {
                        val errorJSONObject = JSONObject(errMsg!!)
                        errorMsg = errorJSONObject.getString("error_msg")
                    } catch (exception: Exception) {
                        if (!NetworkUtil.checkNetworkStatus(requireContext())) {
                            errorMsg = getString(R.string.error_msg_network_disconnect)
                        }
                    }

                    if (errorMsg != null) {
                        AlertDialogFragment.show(
                            childFragmentManager,
                            message = errorMsg
                        )
                    }
                }
            })

            getInboxListByType(arrayListOf(inboxType)).observe(viewLifecycleOwner, {
                // checkInboxDetail runs in the commit callback, so currentList already matches the
                // list when positions are looked up.
                inboxDetailAdapter.submitList(it) {
                    checkInboxDetail(it)
                }
            })

            getType(inboxType).observe(viewLifecycleOwner, {
                // No row while the types are being replaced by a sync.
                it ?: return@observe
                requireView().findViewById<TextView>(R.id.title).text =
                    getString(initTitle(it.groupId))
                // Posts only on a change, so targetGroup observers are not notified again with the
                // same group.
                if (it.groupId != targetGroup.value) {
                    targetGroup.postValue(it.groupId)
                }

                // Only the event group offers the delete menu
                if (it.groupId != 2) {
                    return@observe
                }

                // The menu is inflated once; checkInboxDetail later shows or hides its delete
                // item.
                if (!isAddedMenu) {
                    isAddedMenu = true
                    requireView().findViewById<Toolbar>(R.id.toolbar)
                        .inflateMenu(R.menu.menu_inbox_detail)
                    requireView().findViewById<Toolbar>(R.id.toolbar)
                        .setOnMenuItemClickListener { item ->
                            if (item.itemId == R.id.menu_delete) {
                                // Deletes the message on the page now shown, which may differ from
                                // the one the dialog opened on.
                                val currentInbox =
                                    inboxDetailAdapter.getInbox(
                                        requireView().findViewById<ViewPager2>(
                                            R.id.viewpager_inbox_detail
                                        ).currentItem
                                    )
                                if (currentInbox != null) {
                                    viewModel.delete(currentInbox.inbox)
                                }
                                // Dismisses even when no message was found at the current
                                // position.
                                dismiss()
                            }
                            // Consumes every menu click, not only delete.
                            return@setOnMenuItemClickListener true
                        }
                }
            })

            // Stored for the page callback and the delete action, which call read and delete on
            // it.
            viewModel = this@viewModel
            setTargetType(inboxType)
        }
    }

    /**
     * Maps groups 1 to 3 to title strings; any other group id throws inside the type observer.
     */
    private fun initTitle(groupId: Int): Int {
        return when (groupId) {
            1 -> R.string.inbox_tab_title_announcement
            2 -> R.string.inbox_tab_title_event
            3 -> R.string.inbox_tab_title_transaction
            else -> throw IllegalArgumentException("group text not found")
        }
    }

    /**
     * Puts the pager on the target message or shows the empty state. For ids [a, b, c] with target
     * b, b is at position 1 and the pager jumps there without animation; for target d the position
     * is -1, so the empty group shows and the pager and delete item are hidden.
     */
    private fun checkInboxDetail(list: List<InboxWithInboxType>) {
        // After a miss has cleared targetInboxId, the id passed in the arguments is tried again.
        val targetId = targetInboxId ?: requireArguments().getString(ARG_INBOX_ID)
        val currentInbox = list.find { it.inbox.id == targetId }
        // find returns null when there is no match, and indexOf of null then gives -1.
        val currentPosition = list.indexOf(currentInbox)

        if (currentPosition > -1) {
            requireView().findViewById<Group>(R.id.group_empty).isVisible = false

            // findItem returns null while the menu is not inflated, which is the case for
            // non-event groups.
            val item = requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_delete)
            item?.let {
                item.isVisible = true
            }

            requireView().findViewById<ViewPager2>(R.id.viewpager_inbox_detail).run {
                isVisible = true
                // Set before setCurrentItem so the page selection it causes marks the message read
                // and records its id.
                isCurrentId = true
                setCurrentItem(currentPosition, false)
            }
        } else {
            requireView().findViewById<Group>(R.id.group_empty).isVisible = true
            requireView().findViewById<ViewPager2>(R.id.viewpager_inbox_detail).run {
                isVisible = false
            }

            val item = requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_delete)
            item?.let {
                item.isVisible = false
            }

            // Clears the target so the next list update looks for the argument id again.
            targetInboxId = null
        }
    }

    /**
     * Each page shows one full message. getInbox returns null for a position outside the current
     * list instead of throwing.
     */
    private inner class InboxDetailAdapter(diffCallback: DiffUtil.ItemCallback<InboxWithInboxType>) :
        ListAdapter<InboxWithInboxType, InboxDetailAdapter.InboxDetailViewHolder>(diffCallback) {

        fun getInbox(index: Int): InboxWithInboxType? {
            return currentList.getOrNull(index)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxDetailViewHolder {
            return InboxDetailViewHolder(parent)
        }

        override fun onBindViewHolder(holder: InboxDetailViewHolder, position: Int) {
            val item = getItem(position)
            item?.let {
                holder.bind(it)
            }
        }

        inner class InboxDetailViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_inbox_detail, parent, false)
        ) {
            private val branchTagAdapter: BranchTagAdapter
            /**
             * Read from the layout before any bind overwrites it, so a recycled holder can still
             * restore the original text.
             */
            private val defaultGoText: CharSequence =
                itemView.findViewById<Button>(R.id.button_go).text

            init {
                itemView.run {
                    branchTagAdapter = BranchTagAdapter()
                    findViewById<RecyclerView>(R.id.recyclerview_branch_tag).adapter =
                        branchTagAdapter
                    (findViewById<RecyclerView>(R.id.recyclerview_branch_tag).layoutManager as FlexboxLayoutManager).run {
                        flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                        alignItems = AlignItems.STRETCH
                    }

                    findViewById<Button>(R.id.button_go).setOnClickListener {
                        // The link is stored in the tag by bind; the button is visible only when
                        // that link is non-empty.
                        val urlString: String? = it.tag as? String
                        val uri: Uri = Uri.parse(urlString)
                        // Links on the app's deep-link domain navigate inside the app; any other
                        // link opens in a Custom Tab.
                        if (DynamicLinksManager.isDeeplinkDomain(
                                requireContext(),
                                uri.authority
                            )
                        ) {
                            DynamicLinksManager.getInstance()
                                .intentPage(requireContext(), uri, false)
                        } else {
                            CustomTabsUtil.showCustomTabs(requireContext(), uri.toString())
                        }
                    }
                }
            }

            fun bind(item: InboxWithInboxType) {
                itemView.run {
                    with(item.inbox) {
                        // Each field's view is hidden when its value is empty, so blank sections
                        // take no space.
                        findViewById<ImageView>(R.id.imageview_news_wallpaper).isVisible =
                            !TextUtils.isEmpty(msgImage)
                        ImageAdapter.load(
                            itemView.context,
                            msgImage,
                            findViewById(R.id.imageview_news_wallpaper)
                        )

                        findViewById<TextView>(R.id.textview_title).isVisible =
                            !TextUtils.isEmpty(msgTitle)
                        findViewById<TextView>(R.id.textview_title).text = msgTitle

                        // A timestamp of 0 counts as no date, so the date view is hidden.
                        findViewById<TextView>(R.id.textview_date).isVisible =
                            createdAt.date.time != 0L
                        findViewById<TextView>(R.id.textview_date).text =
                            DateUtil.transTimestampToDate(
                                createdAt.date.time,
                                Locale.TAIWAN,
                                "yyyy-MM-dd HH:mm:ss"
                            )

                        findViewById<TextView>(R.id.textview_content).isVisible =
                            !TextUtils.isEmpty(msgContent)
                        findViewById<TextView>(R.id.textview_content).text = msgContent

                        findViewById<Button>(R.id.button_go).isVisible =
                            !TextUtils.isEmpty(msgLink)
                        findViewById<Button>(R.id.button_go).tag = msgLink

                        // A null btnTitle shows the button's text from the layout.
                        findViewById<Button>(R.id.button_go).text = btnTitle ?: defaultGoText

                        findViewById<TextView>(R.id.textview_expire_tip).isVisible = isExpired
                    }

                    // Diffs the tags the adapter holds against this message's tags and animates
                    // only the changes. The new list is stored right after the updates are
                    // dispatched.
                    DiffUtil.calculateDiff(
                        BranchTagDiffUtilCallback(
                            branchTagAdapter.items,
                            item.branchTags
                        )
                    )
                        .run {
                            this.dispatchUpdatesTo(branchTagAdapter)
                            branchTagAdapter.items = item.branchTags
                        }
                }
            }
        }
    }

    companion object {
        /**
         * Used to find an open instance, so at most one of these dialogs is shown.
         */
        private const val TAG = "InboxDetailFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, type: String, targetId: String) {
            // A call made while the dialog is already added is ignored, even if it has a different
            // type or target.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                InboxDetailDialogFragment().also { fragment ->
                    fragment.arguments = Bundle().apply {
                        putString(ARG_INBOX_TYPES, type)
                        putString(ARG_INBOX_ID, targetId)
                    }
                    fragment.show(fragmentManager, TAG)
                }
            }
        }
    }
}
