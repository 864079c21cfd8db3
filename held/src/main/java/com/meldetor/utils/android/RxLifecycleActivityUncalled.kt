/*
 * Declares an activity contract with one method each for create, start and resume events, each
 * returning a_2<Unit>. It also holds an enum naming those three events and a lifecycle observer
 * that turns the matching androidx callbacks into calls on three supplied actions.
 */
package com.meldetor.utils.android

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import jr.a_2

/**
 * Interface to obtain specific activity lifecycle events
 */
interface RxLifecycleActivity {

  fun createEvents(): a_2<Unit>
  fun startEvents(): a_2<Unit>
  fun resumeEvents(): a_2<Unit>

  /**
   * Activity lifecycle events that can be observed
   */
  enum class LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME
  }

  class ActivityLifecycle(
      @JvmField val onCreateAction: () -> Unit,
      @JvmField val onStartAction: () -> Unit,
      @JvmField val onResumeAction: () -> Unit
  ) : DefaultLifecycleObserver {

    /**
     * The owner argument is not passed on, so each action runs with no input.
     */
    override fun onCreate(owner: LifecycleOwner) = onCreateAction()
    override fun onStart(owner: LifecycleOwner) = onStartAction()
    override fun onResume(owner: LifecycleOwner) = onResumeAction()
    /**
     * Pause, stop and destroy callbacks do nothing, so no action runs for them.
     */
    override fun onPause(owner: LifecycleOwner) { /* no-op */ }
    override fun onStop(owner: LifecycleOwner) { /* no-op */ }
    override fun onDestroy(owner: LifecycleOwner) { /* no-op */ }

  }

}
