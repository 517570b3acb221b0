/*
 * Marker interface for events a view sends to a BaseViewModel.
 */
package com.torvabex.wbcapsule.presentation.base

interface UiAction
