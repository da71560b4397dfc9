/*
 * Hosts the inbox pages in a ViewPager2 built from the fixed inboxGroups list. Its tabs are
 * created by TabLayoutMediator, and their unread dots follow counts from InboxViewModel. The view
 * model holds select mode, refresh state, errors and read or delete tasks. The activity observes
 * these to switch the toolbar menu, enable or disable swipe refresh and show snackbars. Menu items
 * either change state in the view model or reach the visible page through InBoxAction, found by
 * its fragment tag. Pages report refresh state back through isRefreshing.
 */
package com.gartero.breezevip.inbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gartero.breezevip.R
import com.gartero.breezevip.database.entity.InboxType
import com.gartero.breezevip.network.vo.Resource
import com.gartero.breezevip.view.TabWithDotButton

/**
 * The inbox: one page per message group (announcements, events, transactions), a select mode to
 * mark messages read or delete them (with undo), and pull to refresh. Launched with a type it opens
 * that type's page; with a type and a message id it also opens the message.
 */
class InboxActivity : AppCompatActivity(), InboxFragment.OnFragmentInteractionListener {

    companion object {
        /**
         * These keys are shared by getIntent and onCreate, so an intent built with a different key
         * opens the inbox on its default page.
         */
        private const val EXTRA_TYPE = "extra_inbox_type"
        private const val EXTRA_MSG_ID = "extra_inbox_msg_id"

        @JvmStatic
        fun launch(context: Context, type: String?, msgId: String?) {
            context.startActivity(getIntent(context, type, msgId))
        }

        @JvmStatic
        fun getIntent(context: Context, type: String?, msgId: String?): Intent =
            Intent(context, InboxActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_MSG_ID, msgId)
            }
    }

    // page order
    private val inboxGroups = listOf(
        InboxFragmentType.Announcement(R.string.inbox_tab_title_announcement, GROUP_ANNOUNCEMENT),
        InboxFragmentType.Event(R.string.inbox_tab_title_event, GROUP_EVENT),
        InboxFragmentType.Transaction(R.string.inbox_tab_title_transaction, GROUP_TRANSACTION)
    )

    private lateinit var viewModel: InboxViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbox)

        // Scoped to this activity, so select mode and task state survive recreation.
        viewModel = ViewModelProvider(this).get(InboxViewModel::class.java)

        findViewById<Toolbar>(R.id.toolbar).run {
            setNavigationOnClickListener { finish() }
            inflateMenu(R.menu.menu_inbox)
            // Returns false for unknown ids, so the toolbar can pass those items on.
            setOnMenuItemClickListener { onMenuItemClicked(it.itemId) }
        }

        val viewPager = findViewById<ViewPager2>(R.id.viewpager_inbox)
        viewPager.adapter = InboxPageAdapter()
        val tabLayout = findViewById<TabLayout>(R.id.tablayout_inbox)
        // Each tab gets a custom view so a dot can be shown. The title comes from inboxGroups by
        // position, the same list the page adapter uses, so tab i always labels page i.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.customView = TabWithDotButton(this).apply {
                setTitle(getString(inboxGroups[position].titleResourceId))
            }
        }.attach()
        // The dot of a tab shows while its group has unread messages.
        inboxGroups.forEachIndexed { index, group ->
            viewModel.getUnreadCount(group.groupId).observe(this) { count ->
                (tabLayout.getTabAt(index)?.customView as? TabWithDotButton)?.showDot((count ?: 0) > 0)
            }
        }

        findViewById<SwipeRefreshLayout>(R.id.swip_refresh_layout).run {
            setColorSchemeResources(R.color.light_Gold)
            setOnRefreshListener { viewModel.refresh() }
        }

        // A null value counts as not refreshing.
        viewModel.spinner.observe(this) { isRefreshing(it == true) }
        // In select mode only select all, read, delete and cancel are shown; outside it only edit
        // is shown. The ?. calls skip any id the menu does not contain.
        viewModel.isSelectMode().observe(this) { selectMode ->
            findViewById<Toolbar>(R.id.toolbar).menu.run {
                findItem(R.id.menu_edit)?.isVisible = !selectMode
                findItem(R.id.menu_select_all)?.isVisible = selectMode
                findItem(R.id.menu_read)?.isVisible = selectMode
                findItem(R.id.menu_delete)?.isVisible = selectMode
                findItem(R.id.menu_cancel)?.isVisible = selectMode
            }
            // No refresh while messages are being picked.
            findViewById<SwipeRefreshLayout>(R.id.swip_refresh_layout).isEnabled = !selectMode
        }
        // Each task result passes to showTaskResult, which decides whether an undo bar appears.
        viewModel.task.observe(this) { showTaskResult(it) }
        viewModel.errorMsg.observe(this) {
            // Null or empty messages are dropped, so no empty snackbar appears.
            if (!TextUtils.isEmpty(it)) {
                Snackbar.make(findViewById<View>(R.id.layout_snackbar), it, Snackbar.LENGTH_SHORT).show()
            }
        }

        // A deep link names the message type, and maybe one message of it.
        val type = intent.getStringExtra(EXTRA_TYPE)
        // Runs only on first creation. After recreation the pager keeps its own page and the
        // fragment manager restores the detail dialog, so repeating this would move the page or
        // open the dialog twice.
        if (savedInstanceState == null && !TextUtils.isEmpty(type)) {
            viewModel.setTargetType(type!!)
            showTypePage(type)
            // The dialog opens over whichever page is showing at that moment, because showTypePage
            // switches pages only once the type has loaded.
            intent.getStringExtra(EXTRA_MSG_ID)?.let { msgId ->
                InboxDetailDialogFragment.show(supportFragmentManager, type, msgId)
            }
        }
    }

    override fun isRefreshing(isRefreshing: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.swip_refresh_layout).isRefreshing = isRefreshing
    }

    override fun onBackPressed() {
        // Back leaves select mode first.
        if (viewModel.isSelectMode().value == true) {
            viewModel.setSelectMode(false)
            return
        }
        super.onBackPressed()
    }

    private fun onMenuItemClicked(itemId: Int): Boolean {
        when (itemId) {
            R.id.menu_edit -> viewModel.setSelectMode(true)
            // Select all is sent only to the visible page.
            R.id.menu_select_all -> currentPage()?.selectAll()
            R.id.menu_read -> {
                // Read and delete act on the selection held in the view model before select mode
                // is turned off. Their result comes back through task and showTaskResult.
                viewModel.readSelected()
                viewModel.setSelectMode(false)
            }
            R.id.menu_delete -> {
                viewModel.deleteSelected()
                viewModel.setSelectMode(false)
            }
            R.id.menu_cancel -> {
                // The page's picks are cleared before select mode ends.
                currentPage()?.cancelAll()
                viewModel.setSelectMode(false)
            }
            else -> return false
        }
        return true
    }

    /**
     * Offers to undo a finished read or delete.
     */
    private fun showTaskResult(resource: Resource<String>?) {
        // Nothing is shown for a null, loading or failed result.
        if (resource?.status != Resource.Status.SUCCESS) return
        // The task's data says which action finished. Any other value returns without a snackbar,
        // so only read and delete can be undone from here.
        val message = when (resource.data) {
            TASK_INBOX_READ -> R.string.inbox_snackbar_read
            TASK_INBOX_DELETE -> R.string.inbox_snackbar_delete
            else -> return
        }
        Snackbar.make(findViewById<View>(R.id.layout_snackbar), message, Snackbar.LENGTH_LONG)
            .setAction(R.string.inbox_snackbar_undo) { viewModel.undo(resource.data!!) }
            .show()
    }

    /**
     * Shows the page of the type's group once the type is known in the database.
     */
    private fun showTypePage(type: String) {
        // The LiveData is kept in a local so the observer can remove itself from it.
        val typeLiveData = viewModel.getType(type)
        typeLiveData.observe(this, object : Observer<InboxType?> {
            override fun onChanged(inboxType: InboxType?) {
                inboxType ?: return
                // The observer removes itself after the first non-null type, so later database
                // updates do not pull the pager away from a page the user has chosen since.
                typeLiveData.removeObserver(this)
                val index = inboxGroups.indexOfFirst { it.groupId == inboxType.groupId }
                // A type whose group is not one of the three pages leaves the pager where it is.
                // Passing false skips the scroll animation.
                if (index > -1) findViewById<ViewPager2>(R.id.viewpager_inbox).setCurrentItem(index, false)
            }
        })
    }

    /**
     * FragmentStateAdapter tags each page "f" + its item id, which is its position here.
     */
    private fun currentPage(): InBoxAction? {
        val position = findViewById<ViewPager2>(R.id.viewpager_inbox).currentItem
        // Returns null if the page fragment has not been created yet or does not implement
        // InBoxAction. In that case select all and cancel only change select mode.
        return supportFragmentManager.findFragmentByTag("f$position") as? InBoxAction
    }

    private inner class InboxPageAdapter : FragmentStateAdapter(this@InboxActivity) {
        override fun getItemCount(): Int = inboxGroups.size

        /**
         * Each page is built from the group at the same position as its tab, and getItemCount uses
         * that list's size, so pages and tabs always match in number and order.
         */
        override fun createFragment(position: Int): Fragment = InboxFragment.newInstance(inboxGroups[position])
    }
}
