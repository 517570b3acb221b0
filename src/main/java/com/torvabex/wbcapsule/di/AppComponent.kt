/*
 * Root Dagger graph built from the core, app and network modules, with AppScope singletons; it
 * injects StartActivity and hands out builders for the feature subcomponent.
 */
package com.torvabex.wbcapsule.di

import com.torvabex.wbcapsule.di.modules.AppModule
import com.torvabex.wbcapsule.di.modules.CoreModule
import com.torvabex.wbcapsule.di.modules.NetworkModule
import com.torvabex.wbcapsule.presentation.ui.StartActivity
import dagger.Component

@AppScope
@Component(modules = [CoreModule::class, AppModule::class, NetworkModule::class])
interface AppComponent {

    fun featureComponent(): FeatureComponent.Builder

    fun inject(activity: StartActivity)
}
