/*
 * Carries the product list screen's navigation arguments and converts them to and from a Bundle
 * and a SavedStateHandle under the keys showAppBar, productType, userColor and productId. Each
 * reader undoes the matching writer and throws IllegalArgumentException when a required key is
 * missing; only showAppBar falls back to false. productType is stored as Parcelable or as
 * Serializable, depending on which interface the ProductType class implements, checked by
 * reflection at runtime.
 */
package com.torvabex.wbcapsule.presentation.ui.productlist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torvabex.wbcapsule.model.domain.ProductType
import java.io.Serializable

data class ProductListFragmentArgs(
  val productType: ProductType,
  val userColor: Int,
  val productId: Long,
  val showAppBar: Boolean = false
  ) : NavArgs {
  /**
   * Parcelable is tried before Serializable, so a type that implements both is stored with
   * putParcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showAppBar", this.showAppBar)
    if (Parcelable::class.java.isAssignableFrom(ProductType::class.java)) {
      result.putParcelable("productType", this.productType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductType::class.java)) {
      result.putSerializable("productType", this.productType as Serializable)
    } else {
      // The check is on the class, not the value, so the outcome is the same for every
      // productType; an enum class passes as Serializable, since java.lang.Enum implements it.
      throw UnsupportedOperationException(ProductType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("userColor", this.userColor)
    result.putLong("productId", this.productId)
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-then-Serializable order as toBundle, so
   * fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("showAppBar", this.showAppBar)
    if (Parcelable::class.java.isAssignableFrom(ProductType::class.java)) {
      result.set("productType", this.productType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductType::class.java)) {
      result.set("productType", this.productType as Serializable)
    } else {
      throw UnsupportedOperationException(ProductType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("userColor", this.userColor)
    result.set("productId", this.productId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductListFragmentArgs {
      // The class loader is set before any read so that a Parcelable productType can be
      // unmarshalled with the app's classes.
      bundle.classLoader = ProductListFragmentArgs::class.java.classLoader
      val __showAppBar : Boolean
      // A missing showAppBar gives false, matching the constructor default.
      if (bundle.containsKey("showAppBar")) {
        __showAppBar = bundle.getBoolean("showAppBar")
      } else {
        __showAppBar = false
      }
      if (!bundle.containsKey("productType")) {
        throw IllegalArgumentException("Required argument \"productType\" is missing and does not have an android:defaultValue")
      }
      // The type is checked before the read, so an unsupported ProductType fails with
      // UnsupportedOperationException rather than a cast error.
      if (!Parcelable::class.java.isAssignableFrom(ProductType::class.java) &&
          !Serializable::class.java.isAssignableFrom(ProductType::class.java)) {
        throw UnsupportedOperationException(ProductType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The nullable cast lets a key that is present but mapped to null reach the explicit null
      // check below.
      val __productType = bundle.get("productType") as ProductType?
      if (__productType == null) {
        throw IllegalArgumentException("Argument \"productType\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("userColor")) {
        throw IllegalArgumentException("Required argument \"userColor\" is missing and does not have an android:defaultValue")
      }
      val __userColor : Int
      // getInt returns 0 for an absent key and cannot tell it from a stored 0, which is why
      // containsKey is checked first; getLong on productId works the same way.
      __userColor = bundle.getInt("userColor")
      if (!bundle.containsKey("productId")) {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __productId : Long
      __productId = bundle.getLong("productId")
      return ProductListFragmentArgs(__productType, __userColor, __productId, __showAppBar)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductListFragmentArgs {
      // A SavedStateHandle can hold an explicit null even for a primitive key, so each key that is
      // present is also checked for null.
      val __showAppBar : Boolean?
      if (savedStateHandle.contains("showAppBar")) {
        __showAppBar = savedStateHandle["showAppBar"]
        if (__showAppBar == null) {
          throw IllegalArgumentException("Argument \"showAppBar\" of type boolean does not support null values")
        }
      } else {
        __showAppBar = false
      }
      if (!savedStateHandle.contains("productType")) {
        throw IllegalArgumentException("Required argument \"productType\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(ProductType::class.java) &&
          !Serializable::class.java.isAssignableFrom(ProductType::class.java)) {
        throw UnsupportedOperationException(ProductType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      val __productType = savedStateHandle.get<ProductType>("productType")
      if (__productType == null) {
        throw IllegalArgumentException("Argument \"productType\" is marked as non-null but was passed a null value")
      }
      if (!savedStateHandle.contains("userColor")) {
        throw IllegalArgumentException("Required argument \"userColor\" is missing and does not have an android:defaultValue")
      }
      val __userColor : Int?
      __userColor = savedStateHandle["userColor"]
      if (__userColor == null) {
        throw IllegalArgumentException("Argument \"userColor\" of type integer does not support null values")
      }
      if (!savedStateHandle.contains("productId")) {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __productId : Long?
      __productId = savedStateHandle["productId"]
      if (__productId == null) {
        throw IllegalArgumentException("Argument \"productId\" of type long does not support null values")
      }
      return ProductListFragmentArgs(__productType, __userColor, __productId, __showAppBar)
    }
  }
}
