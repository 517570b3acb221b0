/*
 * Tells ListAdapter which rows in an old and a new list are the same row, and whether that row's
 * contents changed.
 */
package com.torvabex.wbcapsule.presentation.ui.schemes.adapteritems

import androidx.recyclerview.widget.DiffUtil
import com.torvabex.wbcapsule.model.domain.SchemeItemEntity

object SchemeListDiffUtil : DiffUtil.ItemCallback<SchemeItemEntity>() {
    /**
     * Titles match by string resource, group titles by scheme type and schemes by scheme equality.
     * Any other pair falls to the class comparison, so items of different subtypes never match.
     */
    override fun areItemsTheSame(oldItem: SchemeItemEntity, newItem: SchemeItemEntity): Boolean {
        return when {
            oldItem is SchemeItemEntity.Title && newItem is SchemeItemEntity.Title ->
                oldItem.titleRes == newItem.titleRes
            oldItem is SchemeItemEntity.GroupTitle && newItem is SchemeItemEntity.GroupTitle ->
                oldItem.schemeType == newItem.schemeType
            oldItem is SchemeItemEntity.Scheme && newItem is SchemeItemEntity.Scheme ->
                oldItem.scheme == newItem.scheme
            else -> oldItem::class.java == newItem::class.java
        }
    }

    /**
     * Relies on the entity's equals, so a matched row is rebound only when equals reports a
     * difference.
     */
    override fun areContentsTheSame(oldItem: SchemeItemEntity, newItem: SchemeItemEntity): Boolean =
        oldItem == newItem
}
