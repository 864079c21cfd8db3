package com.meldetor.auth.ipcservice

// Members of AuthIpcService that nothing reads, moved here verbatim.
class AuthIpcServiceUncalled {
    private val sessionHandler: SessionHandler by lazy {
        SessionHandler()
    }
    private val callbackHandler: AuthCallbackHandler by lazy {
        AuthCallbackHandler()
    }
}
