/*
 * Converts the single showAppBar navigation argument between a typed object and a Bundle or
 * SavedStateHandle; both readers fall back to false when the key is absent.
 */
package com.torvabex.wbcapsule.presentation.ui.feedback

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FeedbackFragmentArgs(
  val showAppBar: Boolean = false
) : NavArgs {
  /**
   * Writes under the same key the readers look up, so fromBundle(toBundle()) round-trips the
   * value.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showAppBar", this.showAppBar)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("showAppBar", this.showAppBar)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FeedbackFragmentArgs {
      bundle.setClassLoader(FeedbackFragmentArgs::class.java.classLoader)
      val __showAppBar : Boolean
      if (bundle.containsKey("showAppBar")) {
        __showAppBar = bundle.getBoolean("showAppBar")
      } else {
        __showAppBar = false
      }
      return FeedbackFragmentArgs(__showAppBar)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FeedbackFragmentArgs {
      val __showAppBar : Boolean?
      if (savedStateHandle.contains("showAppBar")) {
        __showAppBar = savedStateHandle["showAppBar"]
        // A key that is present but holds null is rejected, because a Boolean argument can't be
        // null; only an absent key falls back to false.
        if (__showAppBar == null) {
          throw IllegalArgumentException("Argument \"showAppBar\" of type boolean does not support null values")
        }
      } else {
        __showAppBar = false
      }
      return FeedbackFragmentArgs(__showAppBar)
    }
  }
}
