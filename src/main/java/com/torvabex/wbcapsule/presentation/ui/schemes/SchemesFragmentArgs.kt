/*
 * Carries one navigation argument for the schemes screen, showAppBar, which defaults to false. An
 * instance is written to a Bundle or a SavedStateHandle under the key "showAppBar". The companion
 * builds an instance back from either one, and a missing key yields false in both cases.
 */
package com.torvabex.wbcapsule.presentation.ui.schemes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SchemesFragmentArgs(
  val showAppBar: Boolean = false,
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName")
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putBoolean("showAppBar", this.showAppBar)
    return __result
  }

  @Suppress("CanBeVal", "LocalVariableName")
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("showAppBar", this.showAppBar)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SchemesFragmentArgs {
      bundle.setClassLoader(SchemesFragmentArgs::class.java.classLoader)
      val _showAppBar : Boolean
      if (bundle.containsKey("showAppBar")) {
        _showAppBar = bundle.getBoolean("showAppBar")
      } else {
        _showAppBar = false
      }
      return SchemesFragmentArgs(_showAppBar)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SchemesFragmentArgs {
      // A key that is present but holds null is rejected, because the argument is a non-null
      // Boolean. Only an absent key falls back to false.
      val _showAppBar : Boolean?
      if (savedStateHandle.contains("showAppBar")) {
        _showAppBar = savedStateHandle["showAppBar"]
        if (_showAppBar == null) {
          throw IllegalArgumentException("Argument \"showAppBar\" of type boolean does not support null values")
        }
      } else {
        _showAppBar = false
      }
      return SchemesFragmentArgs(_showAppBar)
    }
  }
}
