/*
 * A dialog listing country codes for the host to choose from. The list comes from the host's
 * getCountryList() each time the view is created. Tapping a row hands its CountryCode back through
 * targetCountry() and dismisses the dialog. The host must implement OnFragmentInteractionListener,
 * which is checked in onAttach. Each row keeps its CountryCode in the view tag, which the row's
 * click listener reads.
 */
package com.gartero.breezevip.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.gartero.breezevip.R
import com.gartero.breezevip.database.entity.CountryCode

class CountryCodeDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "CountryCodeDF"

        /**
         * Does nothing if a fragment with this tag is already attached, so a second tap cannot
         * open a second list.
         */
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                CountryCodeDialogFragment()
                    .show(fragmentManager, TAG)
            }
        }
    }

    interface OnFragmentInteractionListener {
        fun getCountryList(): List<CountryCode>?
        fun targetCountry(countryCode: CountryCode)
    }

    private lateinit var adapter: CountryCodeAdapter
    private lateinit var listener: OnFragmentInteractionListener
    /**
     * The same list instance is handed to the adapter, so filling it and calling
     * notifyDataSetChanged updates the rows.
     */
    private val items = ArrayList<CountryCode>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        context.takeIf { it is OnFragmentInteractionListener }
            ?.let {
                listener = context as OnFragmentInteractionListener
            }
            ?: throw Exception("$context must implement CountryCodeDialogFragment.OnFragmentInteractionListener.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No system title, since the layout has its own title view, filled in onViewCreated.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_Alert)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_country_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.textview_title).apply { setText(R.string.country_code_title) }
        adapter = CountryCodeAdapter(items)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).let {
            it.adapter = adapter
        }

        // The fragment can outlive its view, so the list is cleared before refilling to avoid
        // duplicate rows; a null list from the host leaves it empty.
        items.clear()
        listener.getCountryList()?.let { items.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    /**
     * Inner so holders can reach the fragment's listener and dismiss the dialog.
     */
    inner class CountryCodeAdapter(val items: ArrayList<CountryCode>) : RecyclerView.Adapter<CountryCodeAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent)

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

        inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_one_text, parent, false)) {

            init {
                // Reads the tag instead of capturing an item, because one holder is rebound to
                // different rows while its click listener is set only once.
                itemView.setOnClickListener {
                    listener.targetCountry(it.tag as CountryCode)
                    this@CountryCodeDialogFragment.dismiss()
                }
            }

            fun bind(countryCode: CountryCode) {
                itemView.findViewById<TextView>(R.id.primaryText).apply {
                    // The format string takes the country code first and the phone code second.
                    text = String.format(context.getString(R.string.text_country_code), countryCode.code, countryCode.phoneCode)
                }
                // Must be set on every bind, since the click handler casts this tag to
                // CountryCode.
                itemView.tag = countryCode
            }
        }
    }
}
