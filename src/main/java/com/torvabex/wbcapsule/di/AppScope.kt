/*
 * Scope annotation for bindings kept once per AppComponent instance.
 */
package com.torvabex.wbcapsule.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
