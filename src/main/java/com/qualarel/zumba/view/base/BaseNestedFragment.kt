/*
 * Base for nested fragments that injects after super.onCreate, resolving its injector from an
 * enclosing fragment or activity.
 */
package com.qualarel.zumba.view.base

import android.os.Bundle

import androidx.fragment.app.Fragment

import dagger.android.support.AndroidSupportInjection

abstract class BaseNestedFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

}
