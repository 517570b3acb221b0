/*
 * Marker interface for one-off effects a BaseViewModel delivers to views.
 */
package com.torvabex.wbcapsule.presentation.base

interface UiEffect
