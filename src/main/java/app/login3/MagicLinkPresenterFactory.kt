package app.login3

import login.LoginModule

/** Builds magic-link presenters from the login module's dependencies. */
class MagicLinkPresenterFactory(val dependencies: LoginModule)
