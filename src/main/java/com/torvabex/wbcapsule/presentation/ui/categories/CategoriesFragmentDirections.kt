/*
 * Builds the navigation directions to the brand-selection destination, carrying the chosen
 * category name as its only argument.
 */
package com.torvabex.wbcapsule.presentation.ui.categories

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvabex.wbcapsule.R

class CategoriesFragmentDirections private constructor() {
  private data class ToSelectBrandFragment(
    val categoryName: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_selectBrandFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        return result
      }
  }

  companion object {
    fun toSelectBrandFragment(categoryName: String): NavDirections =
        ToSelectBrandFragment(categoryName)
  }
}
