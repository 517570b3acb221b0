/*
 * Shows the settings rows in a RecyclerView with two layouts, setting rows and a version row. Each
 * item's type is returned as its view type, onCreateViewHolder inflates the matching binding and
 * holder, and onBindViewHolder passes the item to that holder's bind. Lists go through
 * ListAdapter, which uses SettingListDiffUtil to decide which rows changed.
 */
package com.torvabex.wbcapsule.presentation.ui.settings.adapteritems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torvabex.wbcapsule.databinding.ItemRvSettingBinding
import com.torvabex.wbcapsule.databinding.ItemRvVersionBinding
import com.torvabex.wbcapsule.model.domain.SettingEntity
import com.torvabex.wbcapsule.model.domain.TYPE_SETTING
import com.torvabex.wbcapsule.model.domain.TYPE_VERSION
import com.torvabex.wbcapsule.presentation.ui.settings.adapteritems.holders.SettingViewHolder
import com.torvabex.wbcapsule.presentation.ui.settings.adapteritems.holders.TypeSettingViewHolder
import com.torvabex.wbcapsule.presentation.ui.settings.adapteritems.holders.TypeVersionViewHolder

/**
 * onClick defaults to a no-op, and only setting-row holders receive it; version holders are built
 * without it.
 */
class SettingItemAdapter(private val onClick: (SettingEntity) -> Unit = {}): ListAdapter<SettingEntity, SettingViewHolder<SettingEntity>>(SettingListDiffUtil)
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder<SettingEntity> {
        // 0: setting row, 1: version row
        val holder = when (viewType) {
            // Both branches inflate with attachToParent false, since the RecyclerView attaches
            // each row view itself.
            TYPE_SETTING -> {
                val inflate = LayoutInflater.from(parent.context)
                val binding = ItemRvSettingBinding.inflate(inflate, parent, false)
                TypeSettingViewHolder(binding, onClick = onClick)
            }

            TYPE_VERSION -> {
                val inflate = LayoutInflater.from(parent.context)
                val binding = ItemRvVersionBinding.inflate(inflate, parent, false)
                TypeVersionViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }

        return holder
    }

    override fun onBindViewHolder(holder: SettingViewHolder<SettingEntity>, position: Int) {
        holder.bind(getItem(position))
    }

    // The value returned here reaches onCreateViewHolder as viewType, so an entity whose type
    // matches neither constant makes that method throw.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }
}
