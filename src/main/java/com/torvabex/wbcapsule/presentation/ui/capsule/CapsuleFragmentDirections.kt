/*
 * Builds the navigation step from the capsule screen to the product list screen. The companion
 * factory wraps product type, user colour, product id and the app-bar flag into a NavDirections.
 * The navigation library reads its bundle when action to_productListFragment is taken.
 */
package com.torvabex.wbcapsule.presentation.ui.capsule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.model.domain.ProductType
import java.io.Serializable

/**
 * The constructor is private, so directions are only made through the companion factory.
 */
class CapsuleFragmentDirections private constructor() {
    private data class ToProductListFragment(
        val productType: ProductType,
        val userColor: Int,
        val productId: Long,
        val showAppBar: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.to_productListFragment

        /**
         * A new Bundle is built on every read. productType is stored as Parcelable or
         * Serializable, depending on which interface ProductType implements, checked by reflection
         * at run time. If it implements neither, reading arguments throws
         * UnsupportedOperationException.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("showAppBar", this.showAppBar)
            if (Parcelable::class.java.isAssignableFrom(ProductType::class.java)) {
                result.putParcelable("productType", this.productType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductType::class.java)) {
                result.putSerializable("productType", this.productType as Serializable)
            } else {
                throw UnsupportedOperationException(ProductType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("userColor", this.userColor)
            result.putLong("productId", this.productId)
            return result
        }
    }

    companion object {
        fun toProductListFragment(
            productType: ProductType,
            userColor: Int,
            productId: Long,
            showAppBar: Boolean = false
        ): NavDirections = ToProductListFragment(productType, userColor, productId, showAppBar)
    }
}
