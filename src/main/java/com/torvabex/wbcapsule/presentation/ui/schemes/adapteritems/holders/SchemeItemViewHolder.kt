/*
 * Common holder type the adapter creates and binds. Each subclass draws one kind of
 * SchemeItemEntity in bind.
 */
package com.torvabex.wbcapsule.presentation.ui.schemes.adapteritems.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvabex.wbcapsule.model.domain.SchemeItemEntity

abstract class SchemeItemViewHolder<in T: SchemeItemEntity>(val view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(data: T)
}
