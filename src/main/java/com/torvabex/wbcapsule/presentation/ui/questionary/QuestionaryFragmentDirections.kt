/*
 * Wraps the action to the schemes screen as argument-free NavDirections. The private constructor
 * leaves the companion factory as the only entry point.
 */
package com.torvabex.wbcapsule.presentation.ui.questionary

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torvabex.wbcapsule.R

class QuestionaryFragmentDirections private constructor() {
  companion object {
    fun toSchemesFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_schemesFragment)
  }
}
