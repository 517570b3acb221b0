package com.torvabex.wbcapsule.presentation.ui.settings.adapteritems.holders

import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.databinding.ItemRvSettingBinding
import com.torvabex.wbcapsule.model.domain.SettingEntity
import com.torvabex.wbcapsule.model.domain.SettingType

class TypeSettingViewHolder(private val binding: ItemRvSettingBinding,
                            private val onClick: (SettingEntity) -> Unit) :
    SettingViewHolder<SettingEntity>(binding.root) {

    override fun bind(data: SettingEntity) {
        // Only SettingEntity.Setting items are bound here; any other subtype returns without
        // touching the view.
        if (data !is SettingEntity.Setting) return

        binding.title.text = binding.root.context.getString(data.settingType.titleRes)
        // The listener is replaced on every bind, so a recycled view reports the item it currently
        // shows.
        binding.root.setOnClickListener {
            onClick(data)
        }

        // Only SHARE and RATE get a trailing icon, set at the end of the title; a recycled row
        // drops the icon of the setting it showed before.
        binding.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        if (data.settingType == SettingType.SHARE) {
            binding.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_share_24, 0)
        }
        if (data.settingType == SettingType.RATE) {
            binding.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_star_rate_24, 0)
        }
    }
}
