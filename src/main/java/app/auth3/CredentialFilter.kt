/*
 * A Function1 whose kind selects the behaviour: 0 tests for CredentialResolution, 1 casts to it, 2
 * tests for PasswordCredential, and any other kind casts to PasswordCredential.
 */
package app.auth3

import app.credentials.FewCredentials as CredentialResolution
import app.credentials.SingleCredential as PasswordCredential

class CredentialFilter(val kind: Int) : Function1<Any, Any> {
    override fun invoke(any: Any): Any {
        return when(kind) {
            0 -> {
        return any is CredentialResolution
            }
            1 -> {
        return any as CredentialResolution
            }
            2 -> {
        return any is PasswordCredential
            }
            else -> {
        // The casts throw ClassCastException on a mismatch; BaseLoginFragment applies kind 1 only
        // after filtering with kind 0.
        return any as PasswordCredential
            }
        }
    }

    companion object {
        val isApiException = CredentialFilter(0)
        val asApiException = CredentialFilter(1)
        val isCredential = CredentialFilter(2)
        val asCredential = CredentialFilter(3)
    }
}
