/*
 * Fragment and FragmentManager shortcuts: finding the last visible BaseFragment or the first
 * fragment of a given type, and committing an add that tolerates state loss. The accessors use !!,
 * so they throw when the fragment manager, activity or arguments are null.
 */
package com.qualarel.zumba.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.qualarel.zumba.view.base.BaseFragment

@SuppressLint("RestrictedApi")
fun FragmentManager.lastVisibleBaseFragment(): BaseFragment? {
    // findLast scans from the end of the fragments list, so the last visible BaseFragment in that
    // order is returned, or null if there is none.
    return fragments
        ?.findLast {
            it != null && it.isVisible && it is BaseFragment
        } as BaseFragment?
}


inline fun <reified T : Fragment> FragmentManager.existInStack() : Fragment? =
        fragments.find { it is T }

fun Fragment.context() = context

fun Fragment.fragmentFM() = fragmentManager!!

fun Fragment.activityFM() = (activity as FragmentActivity).supportFragmentManager!!

fun Fragment.bundle() = arguments!!

fun FragmentManager.addAllowingstateLoss(fragment: Fragment, tag: String) {
    beginTransaction()
            .add(fragment, tag)
            .commitAllowingStateLoss()
}
