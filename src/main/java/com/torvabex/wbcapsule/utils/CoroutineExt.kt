/*
 * Launches a coroutine that collects a Flow and hands each value to a suspending action;
 * cancelling the returned Job stops the collection.
 */
package com.torvabex.wbcapsule.utils

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectWhenStarted(
    scope: LifecycleCoroutineScope,
    action: suspend (T) -> Unit
): Job = scope.launchWhenStarted {
    collect { action(it) }
}

fun <T> Flow<T>.collectInCoroutineScope(
    scope: CoroutineScope,
    action: suspend (T) -> Unit
): Job = scope.launch {
    collect { action(it) }
}
