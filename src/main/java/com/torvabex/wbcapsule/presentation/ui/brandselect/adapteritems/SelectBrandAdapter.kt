/*
 * Shows brands as rows with the name, the count and a checkbox icon, and lets the list be narrowed
 * by a case-insensitive search on the name. A tap does not change the row by itself: it passes the
 * brand to onSelect or onUnselect according to its current isSelected, so the checkbox changes
 * only when a new list is submitted. The filter searches mListRef, the full list kept by
 * submitList, and publishes its result back through submitList.
 */
package com.torvabex.wbcapsule.presentation.ui.brandselect.adapteritems

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.databinding.ItemRvSelectBrandBinding
import com.torvabex.wbcapsule.model.domain.BrandEntity

class SelectBrandAdapter(
    private val onSelect: (BrandEntity) -> Unit,
    private val onUnselect: (BrandEntity) -> Unit
) : ListAdapter<BrandEntity, SelectBrandAdapter.BrandHolder>(Differ), Filterable {

    /**
     * Full list that the filter searches; submitList sets it under the rule given there.
     */
    var mListRef: List<BrandEntity>? = null
    /**
     * Latest filter result, shared by performFiltering and publishResults.
     */
    var mFilteredList: List<BrandEntity>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemRvSelectBrandBinding = ItemRvSelectBrandBinding.inflate(layoutInflater, parent, false)
        return BrandHolder(binding)
    }

    override fun onBindViewHolder(holder: BrandHolder, position: Int) {
        val item: BrandEntity = getItem(position)
        holder.binding.apply {
            // A brand named "Nike" with count 12 shows as "Nike (12)".
            title.text = "" + item.name + " (" + item.count +")"

            val checkboxIcon = if (item.isSelected) {
                R.drawable.ic_checkbox
            } else {
                R.drawable.ic_checkbox_outline
            }
            // The icon goes at the end of the title; the zeros leave the other three sides without
            // a drawable.
            title.setCompoundDrawablesWithIntrinsicBounds(0,0, checkboxIcon,0)

            // The listener keeps the item bound at this moment, so its isSelected decides which
            // callback runs until the row is bound again.
            root.setOnClickListener {
                if (item.isSelected) {
                    onUnselect.invoke(item)
                } else {
                    onSelect.invoke(item)
                }
            }
        }
    }

    /**
     * Filter results also pass through here. For example, if mListRef holds 20 brands and a search
     * returns 3, the sizes differ and the full list is kept. A null or empty list never replaces
     * it.
     */
    override fun submitList(list: List<BrandEntity>?) {
        super.submitList(list)

        // The reference list is only replaced when it is unset or the new list has the same size
        if (!list.isNullOrEmpty()
            && ((mListRef == null) || (mListRef?.size == list.size))) {
            mListRef = list
        }
    }

    class BrandHolder(val binding: ItemRvSelectBrandBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows match by id, and only a change in isSelected counts as changed content, so a new name
     * or count alone does not rebind a row.
     */
    object Differ : DiffUtil.ItemCallback<BrandEntity>() {
        override fun areItemsTheSame(oldItem: BrandEntity, newItem: BrandEntity): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BrandEntity, newItem: BrandEntity): Boolean {
            return oldItem.isSelected == newItem.isSelected
        }
    }

    /**
     * Each call returns a new Filter. An empty query restores the full list. If mListRef is null,
     * a non-empty query leaves mFilteredList as it was.
     */
    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val charString = charSequence.toString()

            if (charString.isEmpty()) {
                mFilteredList = mListRef
            } else {
                mListRef?.let { listRef ->
                    mFilteredList = listRef.filter {
                        (it.name.lowercase().contains(charString.lowercase()))
                    }
                }
            }
            // publishResults ignores these values and submits the mFilteredList field.
            return FilterResults().also {
                it.values = mFilteredList
            }
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            submitList(mFilteredList)
        }

    }

}
