/*
 * Activity helpers that commit fragment transactions into the fragment container. They also reach
 * the navigation host's controller and the fragment it currently shows.
 */
package com.telrotra.live.android.mobile.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.telrotra.live.android.mobile.R

/**
 * Stacks the fragment over any fragment already in the container. The default tag is the simple
 * name of Fragment itself, so every default-tagged fragment shares that one tag.
 */
fun AppCompatActivity.addFragment(
    fragment: Fragment,
    tag: String? = Fragment::class.simpleName
) {
    supportFragmentManager.beginTransaction().apply {
        setReorderingAllowed(true)
        add(R.id.fragment_container, fragment, tag)
        commit()
    }
}

fun AppCompatActivity.replaceFragment(
    fragment: Fragment,
    tag: String? = Fragment::class.simpleName
) {
    supportFragmentManager.beginTransaction().apply {
        setReorderingAllowed(true)
        replace(R.id.fragment_container, fragment, tag)
        commit()
    }
}

/**
 * The cast throws if the nav host fragment is missing or of another type. Call this only after the
 * layout holding it is inflated.
 */
fun AppCompatActivity.navController(): NavController =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

fun AppCompatActivity.primaryNavigationFragment() =
    ((supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment)
