/*
 * Tells ListAdapter which settings rows are the same item and whether their content changed, so
 * only altered rows are rebound.
 */
package com.torvabex.wbcapsule.presentation.ui.settings.adapteritems

import androidx.recyclerview.widget.DiffUtil
import com.torvabex.wbcapsule.model.domain.SettingEntity

object SettingListDiffUtil
    : DiffUtil.ItemCallback<SettingEntity>()
{
    // Setting rows match by settingType and version rows by version string; any other pair matches
    // only with the same runtime class, so a Setting never matches a Version.
    override fun areItemsTheSame(oldItem: SettingEntity, newItem: SettingEntity): Boolean =
        if(oldItem is SettingEntity.Setting && newItem is SettingEntity.Setting)
            oldItem.settingType == newItem.settingType
        else if(oldItem is SettingEntity.Version && newItem is SettingEntity.Version)
            oldItem.version == newItem.version
        else
            oldItem::class.java == newItem::class.java

    override fun areContentsTheSame(oldItem: SettingEntity, newItem: SettingEntity): Boolean =
        oldItem == newItem
}
