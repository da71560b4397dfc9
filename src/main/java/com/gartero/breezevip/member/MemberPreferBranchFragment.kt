/*
 * Lets a member pick preferred branches from a checklist and saves the choice through the
 * activity-scoped VIPInfoViewModel. Branch data and the user's saved preference arrive as
 * LiveData, and each update refills or re-marks the shared preferBranchList before refreshing the
 * adapter, which edits those same items when boxes are toggled. Confirm joins the checked ids and
 * calls updateUser, and a true updateUserTask then returns to the previous screen. The host
 * activity must implement OnFragmentInteractionListener, which receives the page title on each
 * resume.
 */
package com.gartero.breezevip.member

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gartero.breezevip.R
import com.gartero.breezevip.analytics.AnalyticsControl
import com.gartero.breezevip.dialog.AlertDialogFragment

/**
 * A simple [Fragment] subclass.
 * Use the [MemberPreferBranchFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MemberPreferBranchFragment : Fragment() {
    /**
     * Host activity, set in onAttach and used in onResume to pass the page title.
     */
    private lateinit var listener: OnFragmentInteractionListener

    /**
     * Shared by reference with the adapter, so any refill here must be followed by
     * notifyDataSetChanged.
     */
    private val preferBranchList = arrayListOf<PreferBranchAdapter.PreferBranchItem>()
    private lateinit var adapter: PreferBranchAdapter
    private lateinit var viewModel: VIPInfoViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // Fails at attach time if the host cannot receive the title callback, rather than
            // later in onResume.
            throw Exception(
                "$context must implement OnFragmentInteractionListener."
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_member_prefer_branch, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = PreferBranchAdapter(preferBranchList)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_prefer_branch).adapter = adapter

        // Joins checked ids in list order with commas, e.g. ids "2" and "5" checked gives "2,5";
        // with nothing checked an empty string is sent.
        requireView().findViewById<Button>(R.id.confirmBtn).setOnClickListener {
            val buffer = StringBuffer()
            for (item in preferBranchList) {
                if (item.isChecked) {
                    if (buffer.isNotEmpty()) {
                        buffer.append(",")
                    }
                    buffer.append(item.id)
                }
            }

            viewModel.updateUser(preferBranch = buffer.toString())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so this fragment shares the view model instance with anything
        // else that uses requireActivity() as the owner.
        val _viewModel = ViewModelProvider(requireActivity()).get(VIPInfoViewModel::class.java)

        // Keeps confirm disabled while spinner is true.
        _viewModel.spinner.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            requireView().findViewById<Button>(R.id.confirmBtn).isEnabled = !it
        })

        _viewModel.errorMsg.observe(viewLifecycleOwner, androidx.lifecycle.Observer { msg ->
            if (!TextUtils.isEmpty(msg)) {
                AlertDialogFragment.show(childFragmentManager, message = msg)
            }
        })

        _viewModel.userData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            updatePreferBranch()
            adapter.notifyDataSetChanged()
        })

        // Rebuilds the items from fresh branch data, which drops earlier check states, then
        // reapplies the saved preference.
        _viewModel.branches.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            preferBranchList.clear()
            preferBranchList.addAll(it.map {
                PreferBranchAdapter.PreferBranchItem(it.id, it.name)
            })
            updatePreferBranch()
            adapter.notifyDataSetChanged()
        })

        // Clearing the value before leaving keeps a later observer of this activity-scoped
        // LiveData from receiving the stale true and going back again.
        _viewModel.updateUserTask.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it == true) {
                _viewModel.updateUserTask.value = null
                requireActivity().onBackPressed()
            }
        })

        // LiveData notifies these observers only once the view lifecycle is started, which comes
        // after this assignment, so updatePreferBranch can read viewModel.
        viewModel = _viewModel
    }

    /**
     * Splits the saved comma-separated ids and checks each item whose id matches, e.g. "3,7"
     * checks the items with ids "3" and "7"; a null user or preference leaves the list unchanged.
     */
    private fun updatePreferBranch() {
        val pos = viewModel.userData.value?.preferBranch?.split(",")

        for (item in preferBranchList) {
            if (pos != null) {
                for (branch in pos) {
                    if (item.id == branch) {
                        item.isChecked = true
                    }
                }
            }
        }

    }

    /**
     * Runs on every resume, so the title and analytics screen name are set again when returning
     * from another page.
     */
    override fun onResume() {
        super.onResume()

        AnalyticsControl.setCurrentScreen(requireActivity(), getString(R.string.prefer_branch_page_title))
        listener.setup(getString(R.string.prefer_branch_page_title))
    }

    interface OnFragmentInteractionListener {
        fun setup(title: String)
    }

    companion object {

        const val TAG = "MemberPreferBranchFragment"


        @JvmStatic
        fun newInstance() =
            MemberPreferBranchFragment()
    }
}
