/*
 * Renders each figure as a card with its number and a flexbox of product tiles, rebuilt on every
 * bind. Products with id 0 become placeholder tiles naming the missing category, and the others
 * get an image pager with a dots indicator. Every tile is sized by getSizedLinearLayoutParams from
 * the hosting activity. The share button snapshots the flexbox to a bitmap for the onClick
 * callback, and Differ lets ListAdapter match figures by number.
 */
package com.torvabex.wbcapsule.presentation.ui.figures.adapteritems

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torvabex.wbcapsule.databinding.ItemRvFigureBinding
import com.torvabex.wbcapsule.databinding.LayoutProductBinding
import com.torvabex.wbcapsule.databinding.LayoutProductEmptyBinding
import com.torvabex.wbcapsule.model.domain.FigureEntity
import com.torvabex.wbcapsule.model.domain.ProductType
import com.torvabex.wbcapsule.presentation.ui.capsule.CapsuleFragment
import com.torvabex.wbcapsule.utils.getSizedLinearLayoutParams
import com.torvabex.wbcapsule.utils.toBitmap

class FiguresAdapter(
    private val activity: Activity,
    private val onClick: (Bitmap) -> Unit
) : ListAdapter<FigureEntity, FiguresAdapter.FigureHolder>(Differ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FigureHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemRvFigureBinding.inflate(layoutInflater, parent, false)
        return FigureHolder(binding)
    }

    override fun onBindViewHolder(holder: FigureHolder, position: Int) {
        val figure = getItem(position)
        with(holder.binding) {
            title.text = figure.figureNumber

            // Holders are recycled, so the previous figure's tiles must be removed before this
            // figure's products are added. Without this, a reused card would show both sets.
            flexbox.removeAllViews()
            figure.products.forEach { product ->
                when (product.id) {
                    // An id of 0 is treated as an empty slot for a product type rather than a real
                    // product.
                    0L -> {
                        LayoutProductEmptyBinding
                            .inflate(LayoutInflater.from(holder.binding.root.context))
                            .apply {
                                tv.text = "Здесь могло быть что-то из категории ${ProductType.get(product.productType).rusTitle}"
                                ivMore.isGone = true
                                root.layoutParams = activity.getSizedLinearLayoutParams()
                            }
                            .also {
                                flexbox.addView(it.root)
                            }
                    }
                    else -> {
                        LayoutProductBinding
                            .inflate(LayoutInflater.from(holder.binding.root.context))
                            .apply {
                                // Each real product gets its own pager adapter over its image
                                // URLs, and the dots indicator is attached only after the pager
                                // has that adapter.
                                val adapter = CapsuleFragment.ViewPagerAdapter(
                                    context = holder.binding.root.context,
                                    imageList = product.imageUrls
                                )

                                pager.adapter = adapter
                                dotsIndicator.attachTo(pager)

                                ivMore.isGone = true
                                root.layoutParams = activity.getSizedLinearLayoutParams()
                            }
                            .also {
                                flexbox.addView(it.root)
                            }
                    }
                }
            }

            share.setOnClickListener {
                // The bitmap is taken at click time, so it shows the tiles currently in the
                // flexbox, placeholders included.
                onClick(flexbox.toBitmap())
            }

        }
    }

    class FigureHolder(val binding: ItemRvFigureBinding) : RecyclerView.ViewHolder(binding.root)

    object Differ : DiffUtil.ItemCallback<FigureEntity>() {

        /**
         * Figure numbers act as identity, so two figures with the same number are treated as the
         * same item.
         */
        override fun areItemsTheSame(oldItem: FigureEntity, newItem: FigureEntity): Boolean {
            return oldItem.figureNumber == newItem.figureNumber
        }

        override fun areContentsTheSame(oldItem: FigureEntity, newItem: FigureEntity): Boolean {
            // Only the products are compared, so a figure whose products differ is rebound, while
            // changes to other fields alone are not.
            return oldItem.products == newItem.products
        }

    }



}
