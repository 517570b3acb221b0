/*
 * Base RecyclerView holder that settings rows extend, typed by SettingEntity subtype.
 */
package com.torvabex.wbcapsule.presentation.ui.settings.adapteritems.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvabex.wbcapsule.model.domain.SettingEntity

abstract class SettingViewHolder<T : SettingEntity>(val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Fills the recycled row from one entity.
     */
    abstract fun bind(data: T)
}
