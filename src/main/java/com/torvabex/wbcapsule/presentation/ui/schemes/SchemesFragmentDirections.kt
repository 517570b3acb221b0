/*
 * Gives the schemes screen one navigation action, which goes to the capsule screen and passes no
 * arguments.
 */
package com.torvabex.wbcapsule.presentation.ui.schemes

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torvabex.wbcapsule.R

class SchemesFragmentDirections private constructor() {
  companion object {
    fun toCapsuleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_capsuleFragment)
  }
}
