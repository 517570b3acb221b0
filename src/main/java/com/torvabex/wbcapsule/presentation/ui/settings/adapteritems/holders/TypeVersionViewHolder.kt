/*
 * Binds a version row. The holder writes the version text only when the item is a
 * SettingEntity.Version and leaves the title as it was for any other entity.
 */
package com.torvabex.wbcapsule.presentation.ui.settings.adapteritems.holders

import com.torvabex.wbcapsule.databinding.ItemRvVersionBinding
import com.torvabex.wbcapsule.model.domain.SettingEntity

class TypeVersionViewHolder(private val binding: ItemRvVersionBinding) :
    SettingViewHolder<SettingEntity>(binding.root) {

    override fun bind(data: SettingEntity) {
        if (data is SettingEntity.Version) {
            binding.title.text = data.version
        }
    }
}
