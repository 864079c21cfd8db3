package app.player4

import app.wrapper.Handler2

// The companion of DevDashboardFragment: nothing reads DevDashboardFragment.handler (app.wrapper.Handler2 is
// declared nowhere); moved verbatim.
private class DevDashboardFragmentUncalled {
    companion object {
        val handler: Handler2 = Handler2(20)
    }
}
