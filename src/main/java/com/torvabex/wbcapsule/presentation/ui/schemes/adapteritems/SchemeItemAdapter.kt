/*
 * Feeds a RecyclerView a mixed list of SchemeItemEntity rows and picks one of three layouts per
 * row from the item's type field. ListAdapter compares each submitted list with the previous one
 * through SchemeListDiffUtil. getItemViewType reports an item's type, and onCreateViewHolder maps
 * that type to a matching holder. onBindViewHolder then hands the item to that holder's bind. Only
 * scheme rows receive the onClick callback, which they call with a scheme id.
 */
package com.torvabex.wbcapsule.presentation.ui.schemes.adapteritems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torvabex.wbcapsule.databinding.ItemRvSchemeBinding
import com.torvabex.wbcapsule.databinding.ItemRvSchemeTitleBinding
import com.torvabex.wbcapsule.databinding.ItemRvSchemeTitleGroupBinding
import com.torvabex.wbcapsule.model.domain.SchemeItemEntity
import com.torvabex.wbcapsule.model.domain.TYPE_GROUP_TITLE
import com.torvabex.wbcapsule.model.domain.TYPE_SCHEME
import com.torvabex.wbcapsule.model.domain.TYPE_TITLE
import com.torvabex.wbcapsule.presentation.ui.schemes.adapteritems.holders.SchemeItemViewHolder
import com.torvabex.wbcapsule.presentation.ui.schemes.adapteritems.holders.TypeGroupTitleViewHolder
import com.torvabex.wbcapsule.presentation.ui.schemes.adapteritems.holders.TypeSchemeViewHolder
import com.torvabex.wbcapsule.presentation.ui.schemes.adapteritems.holders.TypeTitleViewHolder

/**
 * The default onClick does nothing, so the adapter can be built without a tap handler.
 */
class SchemeItemAdapter(private val onClick: (Int) -> Unit = {}) : ListAdapter<SchemeItemEntity, SchemeItemViewHolder<SchemeItemEntity>>(SchemeListDiffUtil) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchemeItemViewHolder<SchemeItemEntity> {
        // View types come from SchemeItemEntity.type: 0 title, 1 scheme, 3 group title
        return when (viewType) {
            TYPE_TITLE -> {
                val binding = ItemRvSchemeTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TypeTitleViewHolder(binding)
            }
            TYPE_SCHEME -> {
                val binding = ItemRvSchemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TypeSchemeViewHolder(binding, onClick)
            }
            TYPE_GROUP_TITLE -> {
                val binding = ItemRvSchemeTitleGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TypeGroupTitleViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: SchemeItemViewHolder<SchemeItemEntity>, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }

    // The value returned here must be one of the three constants handled in onCreateViewHolder, or
    // creating the row throws IllegalArgumentException.
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        return data.type
    }
}
