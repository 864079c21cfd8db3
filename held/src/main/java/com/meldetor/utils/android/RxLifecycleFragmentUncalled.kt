/*
 * Declares a fragment contract with create and resume methods, each returning a_2<Unit>, and a
 * lifecycle observer that runs one supplied action on each create callback and the other on each
 * resume callback.
 */
package com.meldetor.utils.android

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import jr.a_2

interface RxLifecycleFragment {

  fun createEvents(): a_2<Unit>
  fun resumeEvents(): a_2<Unit>

  /**
   * Observer that forwards create and resume events to the given actions
   */
  class FragmentLifecycle(
      @JvmField val onCreateAction: () -> Unit,
      @JvmField val onResumeAction: () -> Unit
  ) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) = onCreateAction()
    override fun onResume(owner: LifecycleOwner) = onResumeAction()
    override fun onPause(owner: LifecycleOwner) { /* no-op */ }
    override fun onStop(owner: LifecycleOwner) { /* no-op */ }
    // Unlike the activity observer, onStart is ignored here.
    override fun onStart(owner: LifecycleOwner) { /* no-op */ }
    override fun onDestroy(owner: LifecycleOwner) { /* no-op */ }

  }
}
