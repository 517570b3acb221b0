/*
 * Creates ViewModels from a Dagger-built map of class to provider.
 */
package com.torvabex.wbcapsule.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val viewModelProviders: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Tries the exact class first, then the first registered subclass of the requested type;
        // with no match, first throws NoSuchElementException.
        val viewModelProvider = viewModelProviders[modelClass] ?: viewModelProviders.asIterable()
            .first { modelClass.isAssignableFrom(it.key) }.value
        return viewModelProvider.get() as T
    }
}
