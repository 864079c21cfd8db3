/*
 * Builds the account screen from one state object collected from the view model's container. Every
 * composable below reads that state and sends the user's choices back through the view model's
 * dispatch, so none of them keeps its own copy. Errors reach the user through a snackbar that an
 * effect drives. The loading spinner and the snackbar host are layered over the entry list, and
 * the dev dashboard dialog needs two state flags at once. Only the back button and the store-page
 * entry act without dispatching, and the store-page entry dispatches only when no activity can
 * open the store.
 */
package app.ui.screen

import android.content.ActivityNotFoundException
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.AccountScreenModel
import app.account.CheckAppUpdate
import app.account.DismissDashboard
import app.account.OpenDashboard
import app.account.OpenPreferences
import app.account.OpenProfile
import app.account.QuickTipsClickedEvent
import app.account.SettingsState
import app.account.SignOut
import app.sync.Action
import app.theme.AppTheme
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.IntentHelper

/**
 * The account screen: the signed-in user, the account and help entries, sign out and the app
 * version. Every entry dispatches its action to the screen's store; onBack leaves the screen.
 */
@Composable
internal fun AccountScreen(
    viewModel: AccountScreenModel,
    onBack: () -> Any?,
    modifier: Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen keeps showing the last
    // state it received until it is started again.
    val state by viewModel.container.state.collectAsStateWithLifecycle()
    // Remembered so a snackbar that is showing or queued survives recomposition; a new host on
    // each pass would drop it.
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved here because stringResource is composable and cannot be called inside the effect's
    // coroutine, so every error shows this same generic text.
    val errorMessage = stringResource(R.string.error_default)

    // Each new error is shown once, as long as its duration asks for.
    LaunchedEffect(state.error) {
        // The effect restarts whenever state.error changes, and a change while a snackbar is up
        // cancels the running showSnackbar, which dismisses it; a null error shows nothing.
        val error = state.error ?: return@LaunchedEffect
        // Suspends until the snackbar is dismissed or times out. A duration above 4000 ms picks
        // the long snackbar: 5000 gives Long, while exactly 4000 gives Short.
        snackbarHostState.showSnackbar(
            message = errorMessage,
            duration = if (error.duration > SHORT_SNACKBAR_MILLIS) SnackbarDuration.Long else SnackbarDuration.Short,
        )
    }

    AppTheme.ProvideTheme {
        Surface(modifier = modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            // The Box draws its children in order, so the spinner and the snackbar host sit over
            // the entry column.
            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.fillMaxSize()) {
                    AccountToolbar(onBack)
                    AccountEntries(state) { viewModel.dispatch(it) }
                }
                if (state.isLoadingVisible) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
                SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
            }
        }

        // The dialog needs both flags. The version label checks only showDevDashboard, so when
        // isDashboardProfile is false its click still dispatches OpenDashboard but no dialog
        // appears here.
        if (state.showDevDashboard && state.isDashboardProfile) {
            DevDashboardDialog { viewModel.dispatch(it) }
        }
    }
}

/** Short snackbars show for about four seconds; longer errors get the long one. */
private const val SHORT_SNACKBAR_MILLIS = 4000L

@Composable
private fun AccountToolbar(onBack: () -> Any?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Wrapped in a lambda because onBack returns Any? while onClick takes a Unit function; the
        // arrow icon has no content description.
        IconButton(onClick = { onBack() }) {
            Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
        }
        Text(
            text = stringResource(R.string.settings),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(start = 8.dp),
        )
    }
}

@Composable
private fun AccountEntries(state: SettingsState, dispatch: (Action) -> Unit) {
    val context = LocalContext.current
    // Scrolls when the entries are taller than the space left under the toolbar.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        // A blank name, including an empty one, leaves out the header line.
        if (state.userName.isNotBlank()) {
            Text(
                text = state.userName,
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
        // Each entry only dispatches the action in its lambda; what happens next is decided by the
        // view model's store.
        AccountEntry(stringResource(R.string.webview_account)) { dispatch(OpenProfile) }
        AccountEntry(stringResource(R.string.settings_preferences)) { dispatch(OpenPreferences) }
        AccountEntry(stringResource(R.string.settings)) { dispatch(Action.Settings.LoadSettings) }
        AccountEntry(stringResource(R.string.settings_ic_folder)) { dispatch(Action.Settings.ClearSettings) }
        HorizontalDivider()
        AccountEntry(stringResource(R.string.quick_tips)) { dispatch(QuickTipsClickedEvent.INSTANCE) }
        AccountEntry(stringResource(R.string.webview_faq)) { dispatch(Action.AddMusic.RefreshFeed) }
        AccountEntry(stringResource(R.string.settings_forum)) { dispatch(Action.AddMusic.LoadProfile) }
        AccountEntry(stringResource(R.string.webview_terms_of_use)) { dispatch(Action.AddMusic.RefreshMoments) }
        AccountEntry(stringResource(R.string.settings_licenses)) { dispatch(Action.AddMusic.LoadMoments) }
        HorizontalDivider()
        // The update entry exists only while the state reports that an update is available.
        if (state.isUpdateAvailable) {
            // Opens the store page; without a store app the entry does nothing and the next
            // check shows it again.
            AccountEntry(stringResource(R.string.settings_update_available)) {
                try {
                    context.startActivity(IntentHelper.googlePlayStore(context))
                } catch (e: ActivityNotFoundException) {
                    dispatch(CheckAppUpdate)
                }
            }
        }
        AccountEntry(stringResource(R.string.payment_sign_out)) { dispatch(SignOut) }
        // The version label always comes last, under the sign-out entry.
        VersionLabel(state, dispatch)
    }
}

@Composable
private fun AccountEntry(title: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded, full-width row is the touch target.
    Text(
        text = title,
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
    )
}

/** The version; where the dev dashboard is offered, a click on it opens the dashboard. */
@Composable
private fun VersionLabel(state: SettingsState, dispatch: (Action) -> Unit) {
    // A null versionName becomes an empty string and a null versionCode becomes "0" before both go
    // into the format string.
    val text = stringResource(R.string.settings_version_name, state.versionName ?: "", (state.versionCode ?: 0L).toString())
    val base = Modifier.fillMaxWidth()
    // Only the modifier differs between the two cases, and padding comes after clickable either
    // way, so the padded area is clickable too.
    Text(
        text = text,
        style = MaterialTheme.typography.bodySmall,
        modifier = (if (state.showDevDashboard) base.clickable { dispatch(OpenDashboard) } else base)
            .padding(horizontal = 16.dp, vertical = 14.dp),
    )
}

@Composable
private fun DevDashboardDialog(dispatch: (Action) -> Unit) {
    // A back press or a tap outside dispatches DismissDashboard, and so does the close button; the
    // dialog stays until the new state clears one of its two flags.
    AlertDialog(
        onDismissRequest = { dispatch(DismissDashboard) },
        title = { Text(text = stringResource(R.string.settings_dev_dashboard)) },
        text = {
            Text(
                text = stringResource(R.string.settings_report_logs),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { dispatch(Action.DashboardAction.RefreshDashboardFeed) }
                    .padding(vertical = 12.dp),
            )
        },
        confirmButton = {
            TextButton(onClick = { dispatch(DismissDashboard) }) {
                Text(text = stringResource(R.string.close_message))
            }
        },
    )
}
