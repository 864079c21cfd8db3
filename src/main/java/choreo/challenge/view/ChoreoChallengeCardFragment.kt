/*
 * Shows one challenge card. onCreateView inflates the layout, and onViewCreated then fills the
 * title, body and image from integer resource ids passed in the fragment arguments.
 */
package choreo.challenge.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.args.argumentsOf
import app.common.createViewBinding
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.ChoreoChallengeCardBinding

class ChoreoChallengeCardFragment : Fragment() {
    private val binding: ChoreoChallengeCardBinding by createViewBinding(ChoreoChallengeCardBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.choreo_challenge_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)
            // The extra_title and extra_body arguments hold string resource ids, which getString
            // resolves to text. extra_image is set directly as a drawable resource id.
            title.text = getString(argumentsOf().getInt("extra_title"))
            body.text = getString(argumentsOf().getInt("extra_body"))
            image.setImageResource(argumentsOf().getInt("extra_image"))
        }
    }
}
