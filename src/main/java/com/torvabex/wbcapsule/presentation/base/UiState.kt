/*
 * Marker interface for the screen state a BaseViewModel exposes.
 */
package com.torvabex.wbcapsule.presentation.base

interface UiState
