package com.qualarel.zumba.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton
import logging.DebugLog
import app.reference.RadioGroupListener

/**
 * Accepts only MaterialButton children and keeps at most one of them checked, then publishes the
 * checked id to its observers. addView attaches a shared check listener and gives the child an id,
 * and a user check goes through checkButton, which unchecks the previous button, checks the new
 * one and notifies.
 */
class RadioButtonGroup(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs) {

    /**
     * Unchecks are ignored, so checkedButtonId keeps its value; the uncheck that checkButton
     * causes on the old button therefore does nothing here.
     */
    private val childStateListener = MaterialButton.OnCheckedChangeListener { button, isChecked -> if (isChecked && !ignoreCheckChanges) checkButton(button.id) }

    private var checkedButtonId : Int = View.NO_ID
    val observers : MutableSet<RadioGroupListener> = mutableSetOf()

    private var ignoreCheckChanges: Boolean = false

    fun getCheckedButtonId(): Int {
        return checkedButtonId
    }

    /**
     * An observer whose onNext throws gets onError and is disposed while the others are still
     * notified; disposed observers stay in the set but are skipped.
     */
    private fun setCheckedId(@IdRes id: Int) {
        this.checkedButtonId = id
        observers.forEach {
            if (!it.isDisposed) {
                try {
                    it.observer.onNext(checkedButtonId)
                } catch (e: Exception) {
                    it.observer.onError(e)
                    it.dispose()
                }
            }
        }
    }

    /**
     * Every child needs an id so that checkButton and findViewById can address it.
     */
    private fun setGeneratedIdIfNeeded(child: View) {
        if (child.id == View.NO_ID) {
            child.id = ViewCompat.generateViewId()
        }
    }

    /**
     * Ids with no matching Checkable view are still recorded and published, and passing the
     * current id unchecks and rechecks that button, then publishes again.
     */
    public fun checkButton(@IdRes id: Int) {
        if (checkedButtonId != View.NO_ID) {
            findViewById<View>(checkedButtonId)?.let {
                if (it is Checkable) {
                    it.isChecked = false
                }
            }
        }
        findViewById<View>(id)?.let {
            if (it is Checkable) {
                it.isChecked = true
            }
        }
        setCheckedId(id)
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (child is MaterialButton) {
            child.removeOnCheckedChangeListener(childStateListener)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (index in 0 until childCount) {
            getChildAt(index).isEnabled = isEnabled
        }
    }

    /**
     * Other view types are logged and dropped, including ones inflated from XML.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child !is MaterialButton) {
            DebugLog.log("RadioButtonGroup", "Child views must be of type MaterialButton")
            return
        }
        super.addView(child, index, params)
        child.addOnCheckedChangeListener(childStateListener)
        setGeneratedIdIfNeeded(child)
        if (child.isChecked) {
            // Blocks the listener while the previous button is unchecked, so the last checked
            // child added becomes the selection.
            ignoreCheckChanges = true
            if (checkedButtonId != View.NO_ID) {
                findViewById<View>(checkedButtonId)?.let {
                    if (it is Checkable) {
                        it.isChecked = false
                    }
                }
            }
            ignoreCheckChanges = false
            setCheckedId(child.id)
        }
        child.isEnabled = isEnabled
    }
}
