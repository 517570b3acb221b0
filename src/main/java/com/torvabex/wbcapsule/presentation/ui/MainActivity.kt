/*
 * Wires the main screen: once the activity_main layout is set, it takes the nav host fragment's
 * controller and hands it to the bottom navigation view, which then drives navigation.
 */
package com.torvabex.wbcapsule.presentation.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvabex.wbcapsule.R

/**
 * Bottom navigation over the main graph: capsule, outfits, brands and settings.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Has to follow setContentView, because the host fragment comes from that layout; the cast
        // fails if that id holds a different fragment type.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        findViewById<BottomNavigationView>(R.id.nav_view)
            .setupWithNavController(navHostFragment.navController)
    }
}
