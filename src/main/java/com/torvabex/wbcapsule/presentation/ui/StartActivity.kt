/*
 * Injects the activity from the application's appComponent before super.onCreate, so injected
 * members are set before the superclass restores any saved fragments; then it shows
 * activity_start.
 */
package com.torvabex.wbcapsule.presentation.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.WbCapsuleApp

/**
 * Launcher: hosts the start navigation graph (start, questionary, schemes).
 */
class StartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as WbCapsuleApp).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
    }
}
