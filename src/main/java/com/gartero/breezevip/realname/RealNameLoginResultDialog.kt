/*
 * Shows a full-screen dialog with the result of a registration, read from the
 * RealNameLoginViewModel shared at activity scope. The companion show adds at most one copy under
 * a fixed tag. Once the view exists, the task LiveData fills seven text fields. The toolbar back
 * button closes the whole activity, not just the dialog.
 */
package com.gartero.breezevip.realname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.gartero.breezevip.R

class RealNameLoginResultDialog : DialogFragment() {

    companion object {

        private const val TAG = "RealNameLoginResultDialog"

        fun show(fragmentManager: FragmentManager) {
            // Checks the tag first, so repeated calls while a copy is already added under TAG do
            // not stack a second dialog.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                RealNameLoginResultDialog().show(fragmentManager, TAG)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the page theme with no title bar; it is called in onCreate so the style is in place
        // before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.PageTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_realname_login_result_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // Finishes the host activity instead of only dismissing this dialog.
            requireActivity().finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Keyed to the activity, so this gets the same ViewModel instance the activity and its
        // other fragments use. Observing with viewLifecycleOwner stops updates once this view is
        // destroyed.
        ViewModelProvider(requireActivity())
            .get(RealNameLoginViewModel::class.java).task.observe(viewLifecycleOwner, {
                // The ViewModel posts null at the start of every request to clear the old result.
                // Skipping it here leaves the last shown values on screen.
                if (it == null) return@observe
                this.requireView().findViewById<TextView>(R.id.textview_seq).text = it.seqNo
                this.requireView().findViewById<TextView>(R.id.textview_date).text = it.time
                this.requireView().findViewById<TextView>(R.id.textview_branch).text = it.branchName
                this.requireView().findViewById<TextView>(R.id.textview_card).text = it.cardId
                this.requireView().findViewById<TextView>(R.id.textview_name).text = it.name
                this.requireView().findViewById<TextView>(R.id.textview_phone).text = it.phone
                this.requireView().findViewById<TextView>(R.id.textview_people_count).text =
                    it.peopleCount
            })
    }
}
