/*
 * Shows a group heading by resolving the string resource attached to the group's scheme type.
 */
package com.torvabex.wbcapsule.presentation.ui.schemes.adapteritems.holders

import com.torvabex.wbcapsule.databinding.ItemRvSchemeTitleGroupBinding
import com.torvabex.wbcapsule.model.domain.SchemeItemEntity

class TypeGroupTitleViewHolder(private val binding: ItemRvSchemeTitleGroupBinding) : SchemeItemViewHolder<SchemeItemEntity>(binding.root) {
    override fun bind(data: SchemeItemEntity) {
        // Other subtypes are ignored, which leaves the recycled view showing its previous text.
        if (data is SchemeItemEntity.GroupTitle) {
            binding.title.text = binding.root.context.getString(data.schemeType.titleRes)
        }
    }
}
