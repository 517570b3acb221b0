/*
 * Draws one scheme row as nine colour swatches read from the scheme's colour table. A tap on the
 * row reports the scheme's id.
 */
package com.torvabex.wbcapsule.presentation.ui.schemes.adapteritems.holders

import com.torvabex.wbcapsule.databinding.ItemRvSchemeBinding
import com.torvabex.wbcapsule.model.domain.SchemeItemEntity

class TypeSchemeViewHolder(private val binding: ItemRvSchemeBinding, private val onClick: (Int) -> Unit) : SchemeItemViewHolder<SchemeItemEntity>(binding.root) {
    override fun bind(data: SchemeItemEntity) {
        if (data is SchemeItemEntity.Scheme) {
            val scheme = data.scheme
            // setBackgroundColor takes a packed ARGB int, so each table entry is used directly as
            // a colour.
            binding.ivBasic1.setBackgroundColor(scheme.colorTable.basic1)
            binding.ivBasic2.setBackgroundColor(scheme.colorTable.basic2)
            binding.ivMain1.setBackgroundColor(scheme.colorTable.main1)
            binding.ivMain2.setBackgroundColor(scheme.colorTable.main2)
            binding.ivMain3.setBackgroundColor(scheme.colorTable.main3)
            binding.ivAccent1.setBackgroundColor(scheme.colorTable.accent1)
            binding.ivAccent2.setBackgroundColor(scheme.colorTable.accent2)
            binding.ivAccent3.setBackgroundColor(scheme.colorTable.accent3)
            binding.ivAccent4.setBackgroundColor(scheme.colorTable.accent4)
            // The listener is replaced on every bind, so a recycled row reports the id of the
            // scheme it currently shows.
            binding.root.setOnClickListener { onClick.invoke(scheme.id) }
        }
    }
}
