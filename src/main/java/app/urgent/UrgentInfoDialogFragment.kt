/*
 * Shows an urgent message screen. The layout is inflated in onCreateView, bound through
 * UrgentInfoBinder, and filled in onViewCreated from a Message passed in the fragment arguments
 * under the "message" key.
 */
package app.urgent

import androidx.core.os.BundleCompat
import app.main2.BaseFragment
import app.ui.clicks.ClickRouter
import app.common.createViewBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.UrgentInfoDialogBinding
import com.qualarel.zumba.firebase.model.Message

class UrgentInfoDialogFragment : BaseFragment() {

    /**
     * Produced by UrgentInfoBinder, so a layout lacking any of its five required IDs fails with
     * NullPointerException when the binding is built.
     */
    private val binding: UrgentInfoDialogBinding by createViewBinding(UrgentInfoBinder.INSTANCE)

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.urgent_info_dialog, container, false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialogBinding: UrgentInfoDialogBinding = binding
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments, and !! throws if the "message"
        // entry is missing or is not a Message, so callers must set it before showing the
        // fragment.
        val message: Message = BundleCompat.getSerializable(requireArguments(), "message", Message::class.java)!!
        dialogBinding.title.setText(message.title)
        dialogBinding.message.setText(message.message)
        val cta = message.cta
        val button: TextView = dialogBinding.cta
        button.setText(cta)
        // Taps on the call-to-action are passed to a ClickRouter built with this fragment and the
        // value 1.
        button.setOnClickListener(ClickRouter(this, 1))
    }
}
