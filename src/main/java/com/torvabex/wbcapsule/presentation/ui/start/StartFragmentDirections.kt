/*
 * Gives the start screen one navigation action, to the schemes screen, with no arguments.
 */
package com.torvabex.wbcapsule.presentation.ui.start

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torvabex.wbcapsule.R

class StartFragmentDirections private constructor() {
  companion object {
    public fun toSchemesFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_schemesFragment)
  }
}
