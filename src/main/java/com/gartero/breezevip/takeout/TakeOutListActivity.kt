/*
 * Shows a pull-to-refresh list of takeout shops for one branch, driven by LiveData from
 * TakeoutListViewModel. onCreate registers observers for the loading spinner, the error message,
 * the selected branch and the shop list, then asks the view model to refresh. Each new shop list
 * is diffed against what the adapter holds, after which the list scrolls to the top and any error
 * fragment is removed. Tapping a shop opens StoreInfoActivity. Tapping its phone button runs a
 * CALL_PHONE permission check that keeps the number in targetCallPhone, so a later grant can still
 * dial it. Picking a branch in BranchListDialogFragment updates the view model and reloads that
 * branch's shops.
 */
package com.gartero.breezevip.takeout

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.dialog.BranchListDialogFragment
import com.gartero.breezevip.fragment.ErrorFragment
import com.gartero.breezevip.network.breeze.DiningShop
import com.gartero.breezevip.store.StoreInfoActivity
import com.gartero.breezevip.store.vo.BookingData
import com.gartero.breezevip.util.ImageAdapter
import com.gartero.breezevip.util.NetworkUtil
import java.util.ArrayList
import java.util.Date

class TakeOutListActivity : AppCompatActivity(), BranchListDialogFragment.OnInteractionFragmentListener {

    companion object {
        private const val EXTRA_BRANCH_ID = "extra_branch_id"
        const val TAG = "TakeOutListActivity"

        /**
         * branchId may be null; launch passes none, so the view model then receives a null
         * targetBranchId.
         */
        @JvmStatic
        fun getIntent(context: Context, branchId: String? = null): Intent{
            return Intent(context, TakeOutListActivity::class.java).apply {
                putExtra(EXTRA_BRANCH_ID, branchId)
            }
        }

        @JvmStatic
        fun launch(context: Context){
            context.startActivity(getIntent(context))
        }
    }

    private lateinit var adapter: Adapter
    private lateinit var viewModel: TakeoutListViewModel
    /**
     * Last tapped phone number, stored before the permission check so onRequestPermissionsResult
     * can dial it after a grant.
     */
    private var targetCallPhone: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_out_list)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).apply {
            setColorSchemeResources(R.color.light_Gold)
            setOnRefreshListener {
                viewModel.refresh()
            }
        }

        viewModel = ViewModelProvider(this).get(TakeoutListViewModel::class.java).apply {
            targetBranchId = intent.getStringExtra(EXTRA_BRANCH_ID)

            spinner.observe(this@TakeOutListActivity, Observer {
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = it
            })

            errorMsg.observe(this@TakeOutListActivity, Observer {
                // A null or empty message is ignored; any other message shows or updates the error
                // fragment.
                if (TextUtils.isEmpty(it)) return@Observer

                showErrorFragment()
            })

            targetBranch.observe(this@TakeOutListActivity, Observer {
                findViewById<TextView>(R.id.textview_branch_spinner).apply {
                    // A null branch hides the branch selector, so its click handler below only
                    // runs while targetBranch holds a value.
                    visibility = if (it == null) View.GONE else View.VISIBLE
                    text = it?.name
                }
            })

            shops.observe(this@TakeOutListActivity, Observer {
                // The diff must be computed against the list the adapter still holds, so items is
                // replaced only afterwards; e.g. old [A, B] and new [B, C] dispatch a removal of A
                // and an insertion of C.
                val result = DiffUtil.calculateDiff(StoreDiffUtilCallback(adapter.items, it))
                result.dispatchUpdatesTo(adapter)
                adapter.items = it

                findViewById<RecyclerView>(R.id.recyclerview_shop_list).scrollToPosition(0)
                closeErrorFragment()
            })

            refresh()
        }

        findViewById<TextView>(R.id.textview_branch_spinner)
                .setOnClickListener {
                    // Passes a copy of the current branch list and the selected branch id; both
                    // values are force-unwrapped.
                    BranchListDialogFragment.show(supportFragmentManager,
                        ArrayList(viewModel.branchList.value!!), viewModel.targetBranch.value!!.id)
                }

        adapter = Adapter()
        findViewById<RecyclerView>(R.id.recyclerview_shop_list).apply {
            adapter = this@TakeOutListActivity.adapter
        }
    }

    /**
     * The number is stored first, so a denied or pending permission can still lead to this same
     * call later; analytics and the dialer run only when the check passes.
     */
    private fun makePhoneCall(phoneNumber: String) {
        targetCallPhone = phoneNumber

        if (!checkPermission()) return

        AnalyticsControl.logEvent(
                getString(R.string.ga_branch_info),
                getString(R.string.ga_click_event),
                getString(R.string.ga_click_event_phone_call))
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
        })
    }

    /**
     * Returns true only when CALL_PHONE is granted. Otherwise it shows the settings tip if a
     * rationale is due, or requests the permission with code 1, which onRequestPermissionsResult
     * matches, and returns false.
     */
    private fun checkPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                showPermissionCallDenyTip()

            } else {
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.CALL_PHONE), 1)
            }

            return false
        }

        return true
    }

    /**
     * Long Snackbar whose action opens this app's system settings page so the user can grant the
     * permission there.
     */
    private fun showPermissionCallDenyTip() {
        Snackbar.make(
                findViewById(R.id.layout_snack_bar),
                getString(R.string.permission_request_phone_call_msg),
                Snackbar.LENGTH_LONG)
                .setAction(R.string.common_setting) {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", packageName, null)
                    })
                }
                .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request delivers empty arrays.
        if (requestCode == 1 && grantResults.isNotEmpty()) {
            // A grant redials the stored number through makePhoneCall, whose check now passes; a
            // denial shows the settings tip instead.
            if (PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                if (!TextUtils.isEmpty(targetCallPhone)) {
                    makePhoneCall(targetCallPhone!!)
                }

            } else {
                showPermissionCallDenyTip()
            }
        }
    }

    /**
     * postValue updates targetBranch asynchronously, so the branch label changes on a later
     * main-thread pass while the shop request starts at once with the chosen id.
     */
    override fun onItemClicked(targetBranch: BranchListDialogFragment.Branch) {
        viewModel.targetBranch.postValue(targetBranch)
        viewModel.getDiningBranchShop(targetBranch.id)

    }

    /**
     * Picks the icon and message from network status. It reuses the fragment tagged
     * "ErrorFragment": an attached one is updated in place, otherwise the fragment is added into
     * layout_content.
     */
    private fun showErrorFragment(){
        val data = if(!NetworkUtil.checkNetworkStatus(this)){
            Pair(R.drawable.all_network_error_100dp, getString(R.string.error_msg_network_disconnect))
        }else{
            Pair(R.drawable.all_restaurant_not_find_100dp, getString(R.string.error_msg_common_fail))
        }

        // This tag must match the one used in closeErrorFragment, or the error screen would not be
        // found for reuse or removal.
        var errorFragment = supportFragmentManager.findFragmentByTag("ErrorFragment") as? ErrorFragment
        if(errorFragment == null){
            errorFragment = ErrorFragment.newInstance(
                data.first,
                data.second
            )
        }

        if(errorFragment.isAdded){
            errorFragment.icon = data.first
            errorFragment.title = data.second
        }else{
            supportFragmentManager.beginTransaction()
                .add(R.id.layout_content,errorFragment,"ErrorFragment").commit()
        }
    }

    /**
     * Does nothing when no error fragment is present, so it is safe to call on every shop update.
     */
    private fun closeErrorFragment(){
        supportFragmentManager.findFragmentByTag("ErrorFragment")?.also {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * items is replaced as a whole by the shops observer after the diff updates have been
     * dispatched.
     */
    private inner class Adapter: RecyclerView.Adapter<Adapter.ViewHolder>() {
        var items: List<DiningShop> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }

        inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_store_takeout, parent, false)) {
            /**
             * Listeners are set once per holder and read the shop from itemView.tag and the number
             * from the button tag, both set in bind, so they act on whichever item is currently
             * bound.
             */
            init {
                itemView.setOnClickListener {
                    val shop = it.tag as DiningShop
                    // Requires targetBranch to be non-null; the booking data carries the shop ids,
                    // the selected branch id and the current time.
                    StoreInfoActivity.launch(itemView.context, shop.shopName, "shop_tab_type_detail",
                        BookingData(shop.branchShopId, viewModel.targetBranch.value!!.id, shop.shopId, Date(), "", 2)
                    )
                }

                itemView.findViewById<TextView>(R.id.textview_phone_btn).apply {
                    setOnClickListener {
                        makePhoneCall(it.tag as String)
                    }
                }
            }

            fun bind(shop: DiningShop) {
                itemView.tag = shop

                ImageAdapter.loadWithRoundedCorners(itemView.context, shop.shopLogo,
                        itemView.findViewById(R.id.imageview_store_loogo), itemView.resources.getDimension(R.dimen.store_app_logo_corner_radius).toInt())

                itemView.findViewById<TextView>(R.id.textview_store_name).apply {
                    text = shop.shopName
                }

                setupDescription(shop)


                // With no telephone the button is disabled, so its click listener only runs with a
                // non-empty number in the tag.
                itemView.findViewById<TextView>(R.id.textview_phone_btn).run {
                    isEnabled = !TextUtils.isEmpty(shop.telephone)
                    tag = shop.telephone
                }
            }

            /**
             * Joins category names with "、" after "branch floor | "; e.g. branch "A", floor "3F"
             * and categories ["Cafe", "Dessert"] give "A 3F | Cafe、Dessert", and with no
             * categories only "A 3F" is shown.
             */
            private fun setupDescription(shop: DiningShop) {
                var desc = ""
                for (category in shop.categoryName) {
                    if (!TextUtils.isEmpty(desc)) {
                        desc += "、"
                    }
                    desc += category
                }
                var description = "${shop.branchName} ${shop.floorName}"
                if (!TextUtils.isEmpty(desc)) {
                    description += " | $desc"
                }
                itemView.findViewById<TextView>(R.id.textview_store_description).apply {
                    text = description
                }
            }
        }
    }

    /**
     * Items are matched by shopId and compared with equals, so a changed shop that keeps its id is
     * rebound in place instead of being removed and inserted.
     */
    private inner class StoreDiffUtilCallback(private val oldItems: List<DiningShop>, private val newsItems: List<DiningShop>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newsItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].shopId == newsItems[newItemPosition].shopId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newsItems[newItemPosition]
        }
    }
}
