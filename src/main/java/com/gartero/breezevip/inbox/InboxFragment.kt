/*
 * Shows one group's inbox messages in a list, with a row of type filters above it. Both are driven
 * by an InboxViewModel shared across the activity. onViewCreated wires the two adapters to the
 * view model's LiveData: the types fill the filter row and post the first query type, and the
 * query type marks which filter is chosen. The response list fills the message list or shows an
 * empty-state group, and select mode shows or hides the row checkboxes. Tapping a type posts a new
 * query. Tapping a message opens a web page or a detail dialog, or toggles its selection in select
 * mode, while selectAll and cancelAll push bulk selection changes to the view model.
 */
package com.gartero.breezevip.inbox

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartero.breezevip.R
import com.gartero.breezevip.app.EmbeddedWebPage
import com.gartero.breezevip.database.entity.InboxType
import com.gartero.breezevip.database.entity.InboxWithInboxType
import com.gartero.breezevip.inbox.diffutil.InboxDiffUtil
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.util.ImageAdapter
import java.util.Calendar
import java.util.Locale

class InboxFragment : Fragment(), InBoxAction {

    /**
     * Set only in onCreate from the arguments bundle, so the fragment must be built through
     * newInstance; otherwise the first read in onViewCreated throws.
     */
    private lateinit var inboxGroup: InboxFragmentType
    /**
     * Comes from the activity's ViewModelProvider, so its state outlives this fragment's view, and
     * its per-group LiveData is picked by inboxGroup.
     */
    private lateinit var viewModel: InboxViewModel

    interface OnFragmentInteractionListener {
        fun isRefreshing(isRefreshing: Boolean)
    }
    private var listener: OnFragmentInteractionListener? = null

    private lateinit var inboxAdapter: InboxAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnFragmentInteractionListener; any other context makes
        // attaching fail with an exception.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw Exception("$context must implement InboxFragment.OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The non-null assertion throws if the bundle exists but holds no InboxFragmentType
            // under ARG_INBOX_TYPE.
            inboxGroup = it.getParcelable(ARG_INBOX_TYPE)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_inbox, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inboxRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerview_inbox)
        val diffCallback = InboxDiffUtil()
        inboxAdapter = InboxAdapter(diffCallback)
        inboxRecyclerView.adapter = inboxAdapter

        val typeRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerview_inbox_tag)
        // The touch listener decides, on each horizontal move, whether the parent may take the
        // drag away from the type row.
        typeRecyclerView.addOnItemTouchListener(itemTouchListener)
        inboxTypeAdapter = InboxTypeAdapter()
        typeRecyclerView.adapter = inboxTypeAdapter

        viewModel = ViewModelProvider(requireActivity()).get(InboxViewModel::class.java)

        viewModel.isSelectMode().observe(viewLifecycleOwner) {
            inboxAdapter.setSelectMode(it)
        }
        // The items list is changed in place with no notify call here; the redraw comes later,
        // when the posted query type reaches its observer and showTypes calls
        // notifyDataSetChanged.
        viewModel.getTypes(inboxGroup.groupId).observe(viewLifecycleOwner) { inboxTypeAdapter.items.run {
            clear()
            addAll(it)
            // The filter row is shown only for two or more types, so a group with a single type
            // shows just the message list.
            requireView().findViewById<RecyclerView>(R.id.recyclerview_inbox_tag).visibility = if (this.size > 1) View.VISIBLE else View.GONE
            // A type already chosen in the view model wins when it belongs to this group. Otherwise
            // the first type is used. With no types, an empty id is posted as the query.
            val target = viewModel.targetType?.takeIf { type -> this.any { it.id == type } } ?: this.firstOrNull()?.id
            // postValue delivers on the main thread later, so the query observer below runs after
            // this block has filled the items.
            viewModel.getQueryType(inboxGroup).postValue(listOf(target ?: ""))
        } }
        viewModel.getResponseLiveData(inboxGroup).observe(viewLifecycleOwner) {
            // Every row is rebound even when InboxDiffUtil reports it unchanged. This way the
            // selected and read state always shows. It runs from the commit callback, after the
            // adapter has taken the new list.
            inboxAdapter.submitList(it) { inboxAdapter.notifyItemRangeChanged(0, inboxAdapter.itemCount) }
            // With an empty response, the group_inbox views take the list's place until a
            // non-empty list arrives.
            if (it.isNotEmpty())  {
                requireView().findViewById<Group>(R.id.group_inbox).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerview_inbox).visibility = View.VISIBLE
            } else {
                requireView().findViewById<Group>(R.id.group_inbox).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recyclerview_inbox).visibility = View.GONE
            }
        }

        // Each new query list redraws the filter row with the ids it holds marked as chosen.
        viewModel.getQueryType(inboxGroup).observe(viewLifecycleOwner) {
            showTypes(it)
            inboxTypeAdapter.items.forEach { item ->
                item.selected = it.contains(item.id)
            }
        }

    }


    /**
     * Clears every flag, then marks the first item whose id matches each requested id. Ids with no
     * matching type are skipped, so for items a and b and query ["a", "x"], only a ends up
     * checked.
     */
    private fun showTypes(items: List<String>) {
        inboxTypeAdapter.items.forEach {
            it.selected = false
        }
        items.forEach { selected ->
            for (item in inboxTypeAdapter.items) {
                if (item.id == selected) {
                    item.selected = true
                    break
                }
            }
        }
        // A full refresh is used because any row's checked state may have changed.
        inboxTypeAdapter.notifyDataSetChanged()
    }

    /**
     * An inner class, so its holders read isSelectMode and call the fragment's viewModel directly.
     */
    private inner class InboxAdapter(callback: DiffUtil.ItemCallback<InboxWithInboxType>)
        : ListAdapter<InboxWithInboxType, InboxAdapter.InboxViewHolder>(callback)
    {
        private var isSelectMode = false

        /**
         * Listeners are set once per holder and find their current item through itemView.tag,
         * which bind refreshes on every rebind.
         */
        inner class InboxViewHolder(root : ViewGroup)
            : RecyclerView.ViewHolder (LayoutInflater.from(root.context).inflate(R.layout.item_inbox, root, false)) {
            init {
                itemView.findViewById<CheckBox>(R.id.checkbox_inbox).setOnCheckedChangeListener { buttonView, isChecked ->
                    if (!buttonView.isPressed) return@setOnCheckedChangeListener
                    val inboxWithInboxType = itemView.tag as? InboxWithInboxType ?: return@setOnCheckedChangeListener
                    // The flag is written on the shared item object, so later binds show the same
                    // checked state.
                    inboxWithInboxType.selected = isChecked
                    if (isChecked) {
                        viewModel.selectInboxItem(inboxWithInboxType)
                    } else {
                        viewModel.unselectInboxItem(inboxWithInboxType)
                    }
                }

                itemView.setOnClickListener {
                    if (isSelectMode) {
                        // Marking the box pressed before performClick lets the toggle pass the
                        // guard in the checked-change listener; the flag is cleared right after.
                        val checkBox = itemView.findViewById<CheckBox>(R.id.checkbox_inbox).apply { isPressed = true }
                        checkBox.performClick()
                        checkBox.isPressed = false
                        return@setOnClickListener
                    }
                    val inboxWithInboxType = itemView.tag as? InboxWithInboxType ?: return@setOnClickListener
                    // Items whose type has groupId 1 are marked read and opened in a web page from
                    // msgLink. All others open a dialog, where a null type throws at the non-null
                    // assertion.
                    if (inboxWithInboxType.type?.groupId == 1) {
                        viewModel.read(inboxWithInboxType)
                        startActivity(EmbeddedWebPage.getIntent(requireContext(), null, inboxWithInboxType.inbox.msgLink,null, true, true, R.style.WebViewBlack))
                    } else {
                        // invoke dialog
                        InboxDetailDialogFragment.show(childFragmentManager, inboxWithInboxType.type!!.id, inboxWithInboxType.inbox.id)
                    }
                }
            }
            fun bind(inboxWithInboxType: InboxWithInboxType) {
                itemView.findViewById<CheckBox>(R.id.checkbox_inbox).isChecked = inboxWithInboxType.selected
                itemView.findViewById<CheckBox>(R.id.checkbox_inbox).visibility = if (isSelectMode) View.VISIBLE else View.GONE
                Log.d(TAG, "bind: item.type: ${inboxWithInboxType.type?.imgUrl} ")
                itemView.findViewById<TextView>(R.id.textview_inbox_title).text = inboxWithInboxType.inbox.msgTitle
                itemView.findViewById<TextView>(R.id.textview_inbox_content).text = inboxWithInboxType.inbox.msgContent
                // Compares the message year with the current year: an older message shows year,
                // month and day, while one from this year shows only month and day.
                val calendar = Calendar.getInstance(Locale.getDefault()).apply { time = inboxWithInboxType.inbox.createdAt.date}
                val current = Calendar.getInstance(Locale.getDefault())
                itemView.findViewById<TextView>(R.id.textview_inbox_date).text = DateUtil.transTimestampToDate(inboxWithInboxType.inbox.createdAt.date.time, Locale.getDefault(), if (calendar[Calendar.YEAR] != current[Calendar.YEAR]) "yyyy/MM/dd" else "MM/dd" )
                // The dot is hidden once the message is read, so it changes only when a rebind
                // follows a change to isRead.
                itemView.findViewById<View>(R.id.view_unread_dot).visibility = if (inboxWithInboxType.inbox.isRead) View.GONE else View.VISIBLE
                Log.d(TAG, "bind: id: ${inboxWithInboxType.inbox.id}, isRead: ${inboxWithInboxType.inbox.isRead}")
                ImageAdapter.load(itemView.context,inboxWithInboxType.type?.imgUrl,itemView.findViewById<ImageView>(R.id.imageview_type_icon))
                // Set last, after all fields are shown, so the click listeners always act on the
                // item that is currently displayed.
                itemView.tag = inboxWithInboxType
            }
        }

        /**
         * Rebinds every row, because checkbox visibility is decided in bind.
         */
        fun setSelectMode(selectMode: Boolean) {
            isSelectMode = selectMode
            notifyItemRangeChanged(0, itemCount)
        }

        /**
         * Takes a snapshot of the adapter's current list, in order, dropping any null entries.
         */
        fun getAll()  = (0 until itemCount).map { getItem(it) }.filter { it != null }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): InboxViewHolder {
            return InboxViewHolder(parent)
        }

        override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
            Log.d(TAG, "onBindViewHolder: $position count: $itemCount")
            getItem(position)?.let { holder.bind(it) }
        }
    }


    /**
     * A plain adapter over a mutable list: code that changes items must notify it, as showTypes
     * does.
     */
    inner class InboxTypeAdapter : RecyclerView.Adapter<InboxTypeAdapter.InboxTypeViewHolder>() {
        var items : ArrayList<InboxType> = arrayListOf()
        inner class InboxTypeViewHolder(root: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(root.context).inflate(R.layout.item_inbox_type, root, false)) {
            init {
                itemView.setOnClickListener {
                    // The local toggle is overridden once the posted id comes back through the
                    // query observer, which marks exactly that id. Tapping an already chosen type
                    // therefore leaves it chosen, and only one type is queried at a time.
                    val type = itemView.tag as InboxType
                    type.selected = !type.selected
                    viewModel.getQueryType(inboxGroup).postValue(listOf(type.id))
                }
            }
            fun bind(inboxType: InboxType) {
                itemView.findViewById<CheckedTextView>(R.id.inbox_type_text).text = inboxType.name
                itemView.findViewById<CheckedTextView>(R.id.inbox_type_text).isChecked = inboxType.selected
                itemView.tag = inboxType
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): InboxTypeViewHolder {
            return InboxTypeViewHolder(parent)
        }
        override fun onBindViewHolder(holder: InboxTypeViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * Created in onViewCreated before any observer that uses it is registered.
     */
    private lateinit var inboxTypeAdapter : InboxTypeAdapter

    // Keeps the parent from taking horizontal drags while the type list can still scroll that way
    private val itemTouchListener = object :RecyclerView.OnItemTouchListener {

        // Holds the x position of the last down event, which each move compares against.
        private var startX = 0f
        override fun onInterceptTouchEvent(
            rv: RecyclerView,
            e: MotionEvent
        ): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> startX = e.x
                MotionEvent.ACTION_MOVE -> {
                    // True when the finger moves left, which scrolls the row toward its end. For
                    // example, down at 200 and move to 150 checks canScrollHorizontally(1), and
                    // once that edge is reached the parent may take the drag.
                    val direction = e.x < startX
                    val canScrollRight = direction && getCanScrollRight(rv)
                    val canScrollLeft = !direction && getCanScrollLeft(rv)
                    rv.parent.requestDisallowInterceptTouchEvent(
                        canScrollRight || canScrollLeft
                    )
                }
                MotionEvent.ACTION_UP -> startX = 0f
                else -> {}
            }
            // Returning false never claims the gesture, so the RecyclerView still scrolls on its
            // own.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
    }

    private fun getCanScrollRight(rv: RecyclerView) = rv.canScrollHorizontally(1)
    private fun getCanScrollLeft(rv: RecyclerView) = rv.canScrollHorizontally(-1)
    /**
     * Marks every loaded item selected, hands the view model a new list of them, then rebinds so
     * every checkbox shows as checked.
     */
    override fun selectAll() {
        val allItems = inboxAdapter.getAll()
        allItems.forEach { it?.selected = true }
        viewModel.selectAll(ArrayList(allItems.mapNotNull { it }))
        inboxAdapter.notifyItemRangeChanged(0, inboxAdapter.itemCount)
    }

    /**
     * Clears the selection in the view model first, then rebinds every row to show the result.
     */
    override fun cancelAll() {
        viewModel.cleanAll()
        inboxAdapter.notifyItemRangeChanged(0, inboxAdapter.itemCount)
    }

    companion object {
        private const val TAG = "InboxFragment"

        private const val ARG_INBOX_TYPE = "ARG_INBOX_TYPE"
        /**
         * Packs the group into the arguments bundle, which onCreate reads back.
         */
        @JvmStatic
        fun newInstance(inboxType: InboxFragmentType) =
            InboxFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_INBOX_TYPE, inboxType)
                }
            }
    }
}
