package app.account

import app.sync.Action

/** Opens the user's profile page. */
data object OpenProfile : Action
