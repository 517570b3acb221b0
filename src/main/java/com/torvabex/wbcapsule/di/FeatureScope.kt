/*
 * Scope annotation for bindings kept once per FeatureComponent instance.
 */
package com.torvabex.wbcapsule.di

import javax.inject.Scope
import kotlin.annotation.Retention

@Scope
@Retention
annotation class FeatureScope
