/*
 * Shows a pull-to-refresh list of online DM items loaded by OnlineDMViewModel, and opens a tapped
 * item's link after a confirmation dialog. onCreate observes three LiveData values: the spinner
 * drives the refresh indicator, a non-empty error message shows an ErrorFragment overlay, and each
 * new item list replaces the adapter contents and removes that overlay. The dialog's confirm
 * callback returns through onConfirmClicked.
 */
package com.gartero.breezevip.onlinedm

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import android.widget.Toolbar

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.dialog.ConfirmDialogFragment
import com.gartero.breezevip.fragment.ErrorFragment
import com.gartero.breezevip.network.vo.EDM
import com.gartero.breezevip.util.ImageAdapter
import com.gartero.breezevip.util.NetworkUtil

import kotlin.Pair

class OnlineDMActivity : AppCompatActivity(), ConfirmDialogFragment.OnInteractionFragmentListener {
    private val adapter = EDMAdapter()
    private lateinit var viewModel: OnlineDMViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_dm)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            viewModel.refresh()
        }

        findViewById<RecyclerView>(R.id.recyclerview).apply {
            // The qualifier is needed because a plain adapter here would name the RecyclerView's
            // own property and assign it to itself.
            adapter = this@OnlineDMActivity.adapter
        }

        viewModel = ViewModelProvider(this).get(OnlineDMViewModel::class.java).apply {
            // Runs on every onCreate, including recreation, so a retained ViewModel fetches again;
            // the observers attached after this still receive the latest posted values.
            refresh()
            spinner.observe(this@OnlineDMActivity, {
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = it
            })

            errorMsg.observe(this@OnlineDMActivity, {
                // TextUtils.isEmpty is true for null too, so an exception without a message shows
                // no error screen.
                if (!TextUtils.isEmpty(it))
                    showErrorFragment()
            })
            edmList.observe(this@OnlineDMActivity, {
                // The whole list is replaced and redrawn, and a successful load also clears any
                // earlier error overlay.
                adapter.items.clear()
                adapter.items.addAll(it)
                adapter.notifyDataSetChanged()
                closeErrorFragment()
            })
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_online_dm))
    }

    override fun onConfirmClicked(tag: String, ext: Parcelable?) {
        // The tag is treated as a URL; resolveActivity returns null when no installed app can view
        // it, which leads to the toast instead of a failing startActivity.
        val i = Intent("android.intent.action.VIEW", Uri.parse(tag))
        if (i.resolveActivity(packageManager) != null) {
            startActivity(i)
        } else {
            Toast.makeText(this,"Please install browser.", Toast.LENGTH_LONG).show()
        }
    }

    private fun showErrorFragment() {
        // Connectivity at the time of the error picks the pair: disconnected gives the network
        // icon and message, anything else the generic failure pair.
        val errorIconTitlePair = if (!NetworkUtil.checkNetworkStatus(this)) {
            Pair(R.drawable.all_network_error_100dp, getString(R.string.error_msg_network_disconnect))
        } else {
            Pair(R.drawable.all_common_fail_100dp, getString(R.string.error_msg_common_fail))
        }

        // Reusing the fragment found under the tag means repeated errors update one overlay
        // instead of stacking new ones.
        val errorFragment =
                (supportFragmentManager.findFragmentByTag("ErrorFragment") as? ErrorFragment)
                        ?: ErrorFragment.newInstance(errorIconTitlePair.first, errorIconTitlePair.second)

        if (errorFragment.isAdded) {
            errorFragment.setIcon(errorIconTitlePair.first)
            errorFragment.setTitle(errorIconTitlePair.second)
        } else {
            supportFragmentManager.beginTransaction()
                    .add(R.id.layout_content, errorFragment, "ErrorFragment")
                    .commit()
        }
    }

    private fun closeErrorFragment() {
        // Does nothing when no error fragment is present, so each successful load can call it
        // unconditionally.
        supportFragmentManager.findFragmentByTag("ErrorFragment")?.let {
            supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
        }
    }

    /**
     * Inner so the click handler can reach the activity's supportFragmentManager and getString.
     */
    private inner class EDMAdapter : RecyclerView.Adapter<EDMAdapter.ViewHolder>() {
        val items = arrayListOf<EDM.Item>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent)

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val edm = items[position]
            holder.bind(edm)
        }

        inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_online_dm, parent, false)) {
            fun bind(edm: EDM.Item) {
                itemView.findViewById<TextView>(R.id.textview_title).text = edm.title
                ImageAdapter.load(itemView.context, edm.imagePath, itemView.findViewById(R.id.imageview_dm))
                // Keeping the item on the view lets the one listener set in init read whichever
                // item is bound now, since holders are reused for other positions.
                itemView.tag = edm
            }

            init {
                itemView.setOnClickListener {
                    val edm = it.tag as EDM.Item
                    AnalyticsControl.logEvent(getString(R.string.ga_online_dm),getString(R.string.ga_click_event),getString(R.string.ga_click_event_dm))
                    ConfirmDialogFragment.show(supportFragmentManager, edm.link,
                            getString(R.string.prompt_open_link), edm.title)
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, OnlineDMActivity::class.java))
        }
    }
}
