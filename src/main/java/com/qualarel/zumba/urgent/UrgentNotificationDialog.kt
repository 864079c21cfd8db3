/*
 * Shows an untitled, translucent dialog built from a Message. newInstance packs the message into
 * the fragment arguments, and onViewCreated reads it back to fill the title, body and button label
 * of the inflated layout. Keeping the message in arguments rather than in a field lets it survive
 * the fragment being recreated.
 */
package com.qualarel.zumba.urgent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.view.base.BaseDialogFragment

class UrgentNotificationDialog : BaseDialogFragment() {

    companion object {
        private const val MESSAGE = "message"

        const val TAG = "UrgentNotificationDialog"

        fun newInstance(message: Message): UrgentNotificationDialog {
            val instance = UrgentNotificationDialog()
            instance.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
            instance.arguments = Bundle().apply {
                putSerializable(MESSAGE, message)
            }
            return instance
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater
                .inflate(R.layout.urgent_info_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the arguments came from newInstance, because a fragment built any other
        // way has no Message under this key.
        val message = bundle().getSerializable(MESSAGE) as Message
        this.view!!
                .findViewById<TextView>(R.id.urgent_title)!!.text = message.title
        this.view!!
                .findViewById<TextView>(R.id.urgent_message)!!.text = message.message
        this.view!!
                .findViewById<TextView>(R.id.urgent_button)!!.text = message.cta

        this.view!!
                .findViewById<TextView>(R.id.urgent_button)!!
                .setOnClickListener { dismissAllowingStateLoss() }
    }
}
