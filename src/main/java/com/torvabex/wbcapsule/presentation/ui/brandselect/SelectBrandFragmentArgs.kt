/*
 * Reads the one required navigation argument, categoryName, from a Bundle. fromBundle sets the
 * class loader first, then rejects a missing key and a null value separately, both with an
 * IllegalArgumentException.
 */
package com.torvabex.wbcapsule.presentation.ui.brandselect

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectBrandFragmentArgs(
  val categoryName: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectBrandFragmentArgs {
      bundle.setClassLoader(SelectBrandFragmentArgs::class.java.classLoader)
      // categoryName is required and non-null.
      if (!bundle.containsKey("categoryName")) {
        throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
      }
      // getString gives null both for an absent key and for a stored null, which is why the key
      // check above comes first: the two cases get different messages.
      val __categoryName : String? = bundle.getString("categoryName")
      if (__categoryName == null) {
        throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
      }
      return SelectBrandFragmentArgs(__categoryName)
    }
  }
}
