/*
 * Shows a section heading whose text is the string resource held by a Title item.
 */
package com.torvabex.wbcapsule.presentation.ui.schemes.adapteritems.holders

import com.torvabex.wbcapsule.databinding.ItemRvSchemeTitleBinding
import com.torvabex.wbcapsule.model.domain.SchemeItemEntity

class TypeTitleViewHolder(private val binding: ItemRvSchemeTitleBinding) : SchemeItemViewHolder<SchemeItemEntity>(binding.root) {
    override fun bind(data: SchemeItemEntity) {
        // Non-Title items are skipped, leaving the view unchanged.
        if (data is SchemeItemEntity.Title) {
            binding.title.text = binding.root.context.getString(data.titleRes)
        }
    }
}
