/*
 * Inflates a binding with this ViewGroup's context and passes it as parent with attachToParent
 * false, so the caller adds the root itself.
 */
package com.torvabex.wbcapsule.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> ViewGroup.viewBinding(
    factory: (LayoutInflater, ViewGroup, Boolean) -> T,
): T {
    val inflater = LayoutInflater.from(this.context)
    return factory.invoke(inflater, this, false)
}
