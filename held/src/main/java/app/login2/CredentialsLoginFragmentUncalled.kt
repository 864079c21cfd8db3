package app.login2

import app.media2.PlaylistHelper

// Members of CredentialsLoginFragment that nothing reads, moved here verbatim.
class CredentialsLoginFragmentUncalled {

    companion object {
        val FACTORY = PlaylistHelper(4)
    }
}
