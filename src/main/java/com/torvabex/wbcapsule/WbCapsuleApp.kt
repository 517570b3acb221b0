/*
 * Application subclass that builds the Dagger app component and a feature subcomponent from it
 * when the process starts, enables Stetho debugging and plants a Timber tree tagged with the
 * device's Android ID.
 */
package com.torvabex.wbcapsule

import android.app.Application
import android.provider.Settings
import com.facebook.stetho.Stetho
import com.torvabex.wbcapsule.di.AppComponent
import com.torvabex.wbcapsule.di.DaggerAppComponent
import com.torvabex.wbcapsule.di.FeatureComponent
import com.torvabex.wbcapsule.di.modules.AppModule
import com.torvabex.wbcapsule.model.domain.logs.DeviceDetails
import com.torvabex.wbcapsule.utils.logs.TimberRemoteTree
import timber.log.Timber

class WbCapsuleApp : Application() {

    lateinit var appComponent: AppComponent
    lateinit var featureComponent: FeatureComponent

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent
            .builder()
            .appModule(AppModule(this))
            .build()
        // The feature component comes from appComponent, so appComponent must be assigned first,
        // and neither lateinit field may be read before onCreate.
        featureComponent = appComponent
            .featureComponent()
            .build()
        Stetho.initializeWithDefaults(this)

        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val deviceDetails = DeviceDetails(androidId)
        Timber.plant(TimberRemoteTree(deviceDetails))
    }
}
