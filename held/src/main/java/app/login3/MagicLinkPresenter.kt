package app.login3

import login2.LoginUseCase

class MagicLinkPresenter(
        val magicLinkToken: String,
        val interactor: LoginUseCase
) {
    /**
     * Set in LoginFragment.onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: LoginFragment
}
