/*
 * An RxJava Consumer with three behaviors chosen by kind. Kind 0 runs a DispatchTask and ignores
 * the emitted value. Kind 1 stores the received value as a Disposable. Any other kind shows or
 * hides a view from a Boolean.
 */
package app.support2

import android.view.View
import app.dispatch2.DispatchTask
import io.reactivex.rxjava3.functions.Consumer as ValueReceiver
import io.reactivex.rxjava3.disposables.Disposable as ResourceHandle

internal class ValueConsumer(  private var  boomerangAction: Any?,  private val kind: Int,) : ValueReceiver<Any> {
  /**
   * The no-argument form starts with no stored value and uses kind 1.
   */
  constructor() : this(null, 1)

  override fun accept(it: Any) {
    when(kind)
    {
      0 ->
      (boomerangAction as DispatchTask).run()
      1 -> {
        // keeps the handle received on subscription
        boomerangAction = (it) as ResourceHandle?
      }
      else -> {
        val visible = (it) as Boolean
        val view: View = boomerangAction as View
        // 0 is View.VISIBLE and 8 is View.GONE, so hidden views take no layout space.
        val v = if (visible) 0 else 8
        view.visibility = v
      }
    }
  }
}
