/*
 * Shows branches as a checkbox list and writes each toggle straight back into the PreferBranchItem
 * objects it was given. The fragment holds the same list, so it reads isChecked from those items
 * on confirm and refreshes the adapter after changing them. Each row keeps its current item in
 * itemView.tag, which the checkbox listener uses to find the item to update.
 */
package com.gartero.breezevip.member

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gartero.breezevip.R

class PreferBranchAdapter(val items: List<PreferBranchItem>) :
    RecyclerView.Adapter<PreferBranchAdapter.ViewHolder>() {

    data class PreferBranchItem(
        val id: String,
        val name: String
    ) {
        /**
         * Declared in the body, so it is mutable and left out of equals, hashCode, toString and
         * copy.
         */
        var isChecked = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.list_item_prefer_branch,
                parent,
                false
            )
        ) {
        /**
         * Listeners are set once per holder; a tap anywhere on the row toggles the checkbox
         * through performClick, and the change is written to whichever item is tagged at that
         * moment.
         */
        init {
            itemView.findViewById<ConstraintLayout>(R.id.item).setOnClickListener {
                itemView.findViewById<CheckBox>(R.id.checkbox).performClick()
            }
            itemView.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
                if (itemView.tag is PreferBranchItem) {
                    (itemView.tag as PreferBranchItem).isChecked = isChecked
                }
            }
        }

        fun bind(item: PreferBranchItem) {
            itemView.findViewById<TextView>(R.id.label).text = item.name
            // Tag first so the checked-change listener updates the item now bound, not a recycled one
            itemView.tag = item
            // If this changes the box, the listener fires and writes the same value back to this
            // item, so binding does not alter the data.
            itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = item.isChecked
        }
    }
}
