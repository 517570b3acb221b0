/*
 * Renders each category as a row with its title and a flexbox of brand chips. Tapping the row
 * reports the category name through one callback, and tapping a chip reports the category name and
 * brand id through the other. Differ lets ListAdapter match old and new rows when a new list is
 * submitted, so only the changed rows are rebound.
 */
package com.torvabex.wbcapsule.presentation.ui.categories.adapteritems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torvabex.wbcapsule.databinding.ItemRvBrandBinding
import com.torvabex.wbcapsule.databinding.LayoutCheckedBrandBinding
import com.torvabex.wbcapsule.model.domain.CategoryWithBrandsEntity

class CategoriesAdapter(
    private val onClick: (name: String) -> Unit,
    private val onBrandRemoveClick: (name: String, id: Long) -> Unit
) : ListAdapter<CategoryWithBrandsEntity, CategoriesAdapter.CategoryHolder>(Differ) {

    class CategoryHolder(val binding: ItemRvBrandBinding) : RecyclerView.ViewHolder(binding.root)

    object Differ : DiffUtil.ItemCallback<CategoryWithBrandsEntity>() {

        override fun areItemsTheSame(
            oldItem: CategoryWithBrandsEntity,
            newItem: CategoryWithBrandsEntity
        ): Boolean {
            // Rows are identified by category name.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: CategoryWithBrandsEntity,
            newItem: CategoryWithBrandsEntity
        ): Boolean {
            // Contents count as unchanged when the brand lists compare equal, so a change to the
            // title alone does not trigger a rebind.
            return oldItem.brands == newItem.brands
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        return CategoryHolder(
            binding = ItemRvBrandBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            title.text = item.title
            // A recycled holder still holds chips from the row it showed before, so they are
            // cleared before this item's brands are added.
            flexbox.removeAllViews()
            item.brands.forEach { brandItem ->
                flexbox.addView(
                    LayoutCheckedBrandBinding.inflate(LayoutInflater.from(root.context)).apply {
                        name.text = brandItem.name
                        name.setOnClickListener {
                            // The category name is passed along with the brand id so the receiver
                            // knows which stored list to edit.
                            onBrandRemoveClick(item.name, brandItem.id)
                        }
                    }.root
                )
            }

            root.setOnClickListener {
                // The row reports the category's name, not its displayed title.
                onClick(item.name)
            }
        }
    }
}
