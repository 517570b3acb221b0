/*
 * Builds navigation directions from the settings screen to the schemes and feedback screens. Each
 * companion factory wraps a private data class, so callers see only NavDirections, whose actionId
 * and arguments carry one boolean under "showAppBar".
 */
package com.torvabex.wbcapsule.presentation.ui.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvabex.wbcapsule.R

class SettingsFragmentDirections private constructor() {
  private data class ToSchemesFragment2(
    public val showAppBar: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_schemesFragment2

    /**
     * A fresh Bundle is built on every read, so changes to one returned Bundle do not carry into
     * the next read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showAppBar", this.showAppBar)
        return result
      }
  }

  private data class ToFeedbackFragment(
    public val showAppBar: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_feedbackFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showAppBar", this.showAppBar)
        return result
      }
  }

  public companion object {
    public fun toSchemesFragment2(showAppBar: Boolean = false): NavDirections =
        ToSchemesFragment2(showAppBar)

    public fun toFeedbackFragment(showAppBar: Boolean = false): NavDirections =
        ToFeedbackFragment(showAppBar)
  }
}
