/*
 * Presents a full-screen list of branches in a RecyclerView, checks the one whose id matches a
 * target id, and hands the tapped branch to the host before closing. show stores the branch list
 * as Parcelables and the target id in the arguments. onAttach requires the host to be the
 * listener, onCreate sets the style before the dialog exists, and onViewCreated reads the
 * arguments and installs the adapter. Each row keeps its Branch in the view tag, so a click
 * handler set once per holder reports whichever branch is currently bound.
 */
package com.gartero.breezevip.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.gartero.breezevip.R

/**
 * This fragment show a lit with:
 * - A custom layout
 * - Branch data items in a Recyclerview
 *
 * Use the show method with the some args to set the targetBranch
 */
class BranchListDialogFragment : DialogFragment() {
    /**
     * Assigned in onAttach or the attach fails, so row clicks use it without null checks.
     */
    private lateinit var listener: OnInteractionFragmentListener
    /**
     * Set in onViewCreated before the adapter is created, because bind compares every row against
     * it.
     */
    private lateinit var targetBranchId: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInteractionFragmentListener) {
            this.listener = context
        } else {
            // Fails at attach time when the host can't receive picks, rather than leaving the
            // listener uninitialised until a row is clicked.
            throw Exception("$context must implement OnInteractionFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the no-title style and the theme
        // to take effect.
        setStyle(STYLE_NO_TITLE, R.style.FullDialogThemeBranchList)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_branch_list_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.imageview_close).setOnClickListener {
            dismiss()
        }

        // Throws if the fragment was shown without arguments; only show supplies them.
        this.targetBranchId = this.arguments!!.getString(ARG_TARGET_BRANCH)!!

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerview_branch_list)
        val branchs: Array<Branch> =
            this.arguments!!.getParcelableArrayList<Branch>(ARG_BRANCH_LIST)!!.toTypedArray()
        recyclerView.adapter = MyAdapter(branchs)

    }

    inner class MyAdapter(val items: Array<Branch>) :
        RecyclerView.Adapter<MyAdapter.ViewHolder>() {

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
            LayoutInflater.from(parent.context).inflate(R.layout.item_branch_fill, parent, false)
        ) {
            /**
             * The listener is installed once per holder and reads the branch from the view tag
             * rather than capturing one, because the holder is rebound to other positions as it is
             * recycled.
             */
            init {
                itemView.findViewById<CheckedTextView>(R.id.textview_item_branch_name).apply {
                    setOnClickListener {
                        // dismiss targets the enclosing dialog fragment, reachable because both
                        // classes are inner.
                        listener.onItemClicked(it.tag as Branch)
                        dismiss()
                    }
                }
            }

            fun bind(branch: Branch) {
                itemView.findViewById<CheckedTextView>(R.id.textview_item_branch_name).apply {
                    // Setting the value on every bind also clears a mark left by a recycled row;
                    // for example, target "2" with ids "1", "2" and "3" checks only the second
                    // row.
                    this.isChecked = branch.id == targetBranchId
                }
                itemView.findViewById<CheckedTextView>(R.id.textview_item_branch_name).text =
                    branch.name
                // This tag is what the click handler in init reads back.
                itemView.findViewById<CheckedTextView>(R.id.textview_item_branch_name).tag =
                    branch
            }
        }
    }

    data class Branch(
        val id: String,
        val name: String
    ) : Parcelable {
        /**
         * Reads the fields in the same order writeToParcel writes them, id then name; !! throws if
         * either was stored as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Must be named CREATOR so the Parcelable machinery finds it when unpacking the list from
         * the arguments.
         */
        companion object CREATOR : Parcelable.Creator<Branch> {
            override fun createFromParcel(parcel: Parcel): Branch {
                return Branch(parcel)
            }

            override fun newArray(size: Int): Array<Branch?> {
                return arrayOfNulls(size)
            }
        }
    }

    interface OnInteractionFragmentListener {
        fun onItemClicked(targetBranch: Branch)
    }

    companion object {
        private const val TAG = "BranchListDialogFragment"

        private const val ARG_TARGET_BRANCH = "arg_target_branch"
        private const val ARG_BRANCH_LIST = "arg_branch_list"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            branch: ArrayList<Branch>,
            targetBranchId: String
        ) {
            // Ignored while another instance registered under TAG exists.
            val prev = fragmentManager.findFragmentByTag(TAG)
            if (prev == null) {
                /**
                 * Set arguments
                 */
                val dialogFragment = BranchListDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(ARG_BRANCH_LIST, branch)
                        putString(ARG_TARGET_BRANCH, targetBranchId)
                    }
                }

                dialogFragment.show(fragmentManager, TAG)
            }
        }
    }
}
