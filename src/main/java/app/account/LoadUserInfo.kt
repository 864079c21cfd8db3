package app.account

import app.sync.Action

/** Loads the signed-in user's info into the settings state. */
data object LoadUserInfo : Action
