/*
 * Pairs a login view binding with a main-looper Handler for posting UI work.
 */
package app.login2

import android.os.Handler
import android.os.Looper
import app.ui.binding.CredentialsLoginBinding

class BindingHolder(
    val binding: CredentialsLoginBinding
) {
    val handler = Handler(Looper.getMainLooper())
}
