/*
 * Gathers standalone helpers: index and range checks, SQLite column lookup, rounded-rectangle
 * builders, logging, Firebase messaging setup, moving the work database files, Rx stream wiring,
 * and Compose screens and effects. Most members are independent static functions. A few form
 * chains: requireColumnIndex relies on findColumnIndex, which tries indexOfColumn before a prefix
 * match; logCallerInfo writes through logVerbose or logErrorMessage; DurationPickerDialog draws
 * DurationRow, StateScreenHost feeds ThemedContent, and RefreshableContent delegates to ErrorView.
 * The abstract class wraps a subscribe hook so that every failure it raises surfaces as a
 * NullPointerException, and it offers empty Glide configuration hooks.
 */
package app.util

import model.QualityTier
import android.content.pm.PackageManager
import android.os.Build
import android.util.TypedValue
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.a_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.sqlite.SQLiteStatement
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import delegation.DelegationRunnable
import interop.RxInterop
import java.io.File
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import logging.WorkLogger
import mapping.NetworkStatusMapper
import adapters.Rx3FunctionAdapter
import messaging.NotificationPreferences
import com.qualarel.zumba.utils.NetworkStatusManager
import Pi.MapObservable
import permission.PermissionHolder
import app.player.PlayerActionHandler
import state.TxnState
import state.TxnStateContent
import work.WorkDatabasePaths
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import errors.ErrorHooks
import buttons.PrimaryButton
import components.SelectionRadioButton
import theme.AppColors
import theme.AppTypography
import theme.LocalAppTypography

// Members of AppUtils that nothing calls, moved verbatim.
private object AppUtilsUncalledMembers {
        // 5-bit segment of [index] at the given [shift]
        @JvmStatic
        fun indexSegment(
            index: Int,
            shift: Int,
        ): Int = (index shr shift) and 0x1f
        /**
         * Runs only while the preference flag is still false. The delegation setting comes from
         * manifest meta-data and defaults to true when the key is absent or the package lookup
         * fails.
         */
        @JvmStatic
        fun initMessagingDelegation(context: Context) {
            if (!NotificationPreferences.getPreferences(context).getBoolean(
                    "proxy_notification_initialized",
                    false,
                )
            ) {
                // Starts as true, so a missing manifest entry leaves delegation enabled.
                var enabled = true
                try {
                    val ctx = context.applicationContext
                    val info =
                        ctx.packageManager?.getApplicationInfo(
                            ctx.packageName,
                            PackageManager.GET_META_DATA,
                        )
                    val metaData = info?.metaData
                    // containsKey is checked first because getBoolean would return false for an
                    // absent key and turn delegation off.
                    if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        enabled = metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    enabled = true
                }
                // On API 29 and above, DelegationRunnable runs synchronously on the calling thread
                // with a TaskCompletionSource for its result. Older versions only get an already
                // completed task.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val source = TaskCompletionSource<Void>()
                    DelegationRunnable(context, enabled, source).run()
                    source.task
                } else {
                    Tasks.forResult(null)
                }
            }
        }
        /**
         * Requires the Application to implement HasAndroidInjector, otherwise a RuntimeException
         * names both classes. The injector must also be non-null before the activity itself is
         * injected.
         */
        @JvmStatic
        fun injectFragment(activity: FragmentActivity) {
            val application = activity.application
            if (application !is HasAndroidInjector) {
                throw RuntimeException(
                    application.javaClass.canonicalName + " does not implement " +
                        HasAndroidInjector::class.java.canonicalName,
                )
            }
            val component: HasAndroidInjector = application
            val injector = component.androidInjector()
            // A null injector fails here with the component class in the message, rather than
            // later as a plain null dereference.
            Preconditions.checkNotNull(
                injector,
                "%s.androidInjector() returned null",
                component.javaClass,
            )
            injector.inject(activity)
        }
        // Only the latest status is kept under backpressure
        @JvmStatic
        fun NetworkStatusManager.observeOnLatest(): Observable<*> {
            // Maps each statusUpdates item through the Rx3 adapter, moves delivery onto this
            // manager's scheduler, and then converts to a v1 Observable.
            val mapped =
                MapObservable(statusUpdates, Rx3FunctionAdapter(NetworkStatusMapper(16), 16), 2)
                    .observeOn(scheduler)
            // With LATEST, a slow subscriber drops intermediate statuses and only receives the
            // newest one once it asks for more.
            return RxInterop.toV1Observable(mapped, BackpressureStrategy.LATEST)
        }
        /**
         * True only when the top-left radius is circular and all four corners equal it. For
         * example, four CornerRadius(4f, 4f) corners give true, while CornerRadius(4f, 6f) fails
         * the first check.
         */
        @JvmStatic
        fun isUniformRadius(roundRect: RoundRect): Boolean {
            val radius = roundRect.topLeftCornerRadius
            // Comparing raw bits means 0f and -0f count as different, and a NaN matches only an
            // identical NaN bit pattern.
            return radius.x.toRawBits() == radius.y.toRawBits() &&
                radius == roundRect.topRightCornerRadius &&
                radius == roundRect.bottomRightCornerRadius &&
                radius == roundRect.bottomLeftCornerRadius
        }
        /**
         * Moves the work database and its companion files from the database directory into
         * noBackupFilesDir. It returns at once when the main database file is not there, so repeat
         * calls after a migration do nothing.
         */
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val oldDbFile = context.getDatabasePath("androidx.work.workdb")
            if (!oldDbFile.exists()) return
            WorkLogger.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory")
            val oldDbFile2 = context.getDatabasePath("androidx.work.workdb")
            val newDbFile = File(context.noBackupFilesDir, "androidx.work.workdb")
            // associate keeps the order of the suffix files, and the trailing plus appends the
            // main database last. The companions are therefore moved before the main file.
            val filesToMigrate =
                WorkDatabasePaths.EXTRA_FILE_SUFFIXES.associate { suffix ->
                    val oldDbFilePath = oldDbFile2.path
                    File(oldDbFilePath + suffix) to File(newDbFile.path + suffix)
                } + (oldDbFile2 to newDbFile)

            for ((oldFile, newFile) in filesToMigrate) {
                // A companion file that was never created is skipped, not treated as an error.
                if (!oldFile.exists()) continue
                // An existing destination is only logged as a warning before renameTo tries to
                // replace it.
                if (newFile.exists()) {
                    WorkLogger.get()
                        .warning(WorkDatabasePaths.TAG, "Over-writing contents of $newFile")
                }
                // A failed rename is logged and the loop moves on, so the migration can finish
                // partly done without throwing.
                val renamed = oldFile.renameTo(newFile)
                val message = if (renamed) "Migrated $oldFile to $newFile" else "Renaming $oldFile to $newFile failed"
                WorkLogger.get().debug(WorkDatabasePaths.TAG, message)
            }
        }
        /**
         * Builds "file => class => method => Line #n" from a fixed depth of the current stack
         * trace and logs it as verbose. Any exception while reading the frames, such as a stack
         * that is too shallow, is logged as an error instead.
         */
        @JvmStatic
        fun logCallerInfo() {
            var callerInfo = ""
            try {
                callerInfo =
                    Thread.currentThread().stackTrace[3].fileName + " => " +
                    Thread.currentThread().stackTrace[3].className + " => " +
                    Thread.currentThread().stackTrace[3].methodName + " => Line #" +
                    Thread.currentThread().stackTrace[3].lineNumber
                logVerbose("Iterable Call", callerInfo)
            } catch (e: Exception) {
                logErrorMessage("Iterable Call", "Couldn't print info")
            }
        }
        /**
         * Emits (0f, "") first, then the mapped session values, skipping any that equal the
         * previous emission.
         */
        @JvmStatic
        fun PlayerSessionController.observeViewState(viewSessionId: String): Observable<Pair<Float, String>> {
            val positionSub = combineSessionStreams(viewSessionId)
            return positionSub
                .map(FunctionAdapter(PlayerActionHandler(this, 5), 14))
                .distinctUntilChanged()
                .startWith(Pair(0f, ""))
        }
        /**
         * Starts function on receiver with completion as the continuation. intercepted() wraps it
         * in the context's dispatcher, and resumeCancellableWith begins the first step there.
         */
        @JvmStatic
        fun <R, T> runSuspend(
            function: suspend R.() -> T,
            receiver: R,
            completion: Continuation<T>,
        ) {
            try {
                @OptIn(InternalCoroutinesApi::class)
                function.createCoroutineUnintercepted(receiver, completion)
                    .intercepted()
                    .resumeCancellableWith(Result.success(Unit))
            } catch (th: Throwable) {
                // A throwable raised while creating or starting the coroutine is passed to
                // completion as a failed result, so the caller only ever sees the outcome through
                // completion.
                resumeWithException(completion, th)
            }
        }
        /**
         * composed gives each modified element its own remembered MutableInteractionSource.
         * indication = null means a tap shows no visual feedback.
         */
        @JvmStatic
        fun Modifier.addClickable(onClick: () -> Unit): Modifier =
            composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = onClick,
                )
            }
        @JvmStatic
        fun logVerbose(
            tag: String?,
            message: String?,
        ) {
            // isLoggable gates the call, so the message string is only built into a log line when
            // verbose output is enabled.
            if (isLoggable(Log.VERBOSE)) {
                Log.v(tag, " \uD83D\uDC9B " + message)
            }
        }
        @JvmStatic
        fun logErrorMessage(
            tag: String?,
            message: String?,
        ) {
            // Same gate as logVerbose, checked at ERROR level, with a different fixed prefix.
            if (isLoggable(Log.ERROR)) {
                Log.e(tag, " \u2764\uFE0F $message")
            }
        }
        /**
         * Returns the index from findColumnIndex or throws and lists every column. For example,
         * asking for "age" on columns id and name gives "Column 'age' does not exist. Available
         * columns: [id, name]".
         */
        @JvmStatic
        fun requireColumnIndex(
            stmt: SQLiteStatement,
            name: String,
        ): Int = stmt.findColumnIndex(name)
            .takeIf { it >= 0 }
            ?: throw IllegalArgumentException(
                "Column '$name' does not exist. Available columns: " +
                    (0 until stmt.getColumnCount())
                        .map { stmt.getColumnName(it) }
                        .joinToString(
                            prefix = "[",
                            postfix = "]",
                        ),
            )
        /**
         * Shows one DurationRow per range. A row is marked selected when it equals duration, so a
         * null duration selects none. Tapping a row calls submitAction with that range but does
         * not close the sheet; only onDismiss reacts to dismissal.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun DurationPickerDialog(
            durationRanges: List<ValdeDexDuration>,
            duration: ValdeDexDuration?,
            onDismiss: () -> Unit,
            submitAction: (ValdeDexDuration) -> Unit,
            sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ) {
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = sheetState,
                dragHandle = { BottomSheetDefaults.DragHandle() },
            ) {
                durationRanges.forEach { range ->
                    DurationRow(range, range == duration) { submitAction(range) }
                }
            }
        }
        /**
         * Renders ThemedContent with a null state until TxnState.load returns, then recomposes
         * with the loaded state.
         */
        @Composable
        @JvmStatic
        fun StateScreenHost(contentId: Int) {
            val context = LocalContext.current
            val state by produceState<TxnState?>(initialValue = null) {
                value = TxnState.load(context, contentId)
            }

            ThemedContent(state)
        }
        /**
         * The scaffold applies only horizontal and top system-bar insets, so content may extend
         * under the bottom bar. The back arrow finishes the hosting activity when there is one.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun ThemedContent(state: TxnState?) {
            val activity = LocalActivity.current

            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {},
                        navigationIcon = {
                            IconButton(onClick = { activity?.finish() }) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                    )
                },
                contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
            ) { padding ->
                TxnStateContent(state, Modifier.padding(padding))
            }
        }
        /**
         * Delegates straight to ErrorView with the same modifier and refresh callback.
         */
        @Composable
        @JvmStatic
        fun a_2.RefreshableContent(
            modifier: Modifier = Modifier,
            onRefreshClick: () -> Unit,
        ) {
            ErrorView(modifier, onRefreshClick)
        }
        /**
         * Composable function that registers lifecycle-aware permission handling
         */
        @Composable
        @JvmStatic
        fun PermissionLifecycleEffect(
            permissionState: PermissionHolder,
            lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
        ) {
            // The observer is created once per permissionState. It captures the lifecycleEvent
            // value present when it was remembered.
            val observer = remember(permissionState) {
                LifecycleEventObserver { _, event ->
                    if (event == lifecycleEvent) {
                        permissionState.refreshStatus()
                    }
                }
            }
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            // Keyed on both lifecycle and observer, so a new owner or holder removes the old
            // registration before adding the new one.
            DisposableEffect(lifecycle, observer) {
                // A newly added observer receives the events that bring it up to the current
                // state. Registering while already resumed therefore triggers refreshStatus
                // straight away for ON_RESUME.
                lifecycle.addObserver(observer)
                onDispose {
                    lifecycle.removeObserver(observer)
                }
            }
        }
        /**
         * Copies the four edges of rect unchanged and gives each corner its own radius.
         */
        @JvmStatic
        fun withCorners(
            rect: Rect,
            topLeft: CornerRadius,
            topRight: CornerRadius,
            bottomRight: CornerRadius,
            bottomLeft: CornerRadius,
        ): RoundRect =
            RoundRect(
                left = rect.left,
                top = rect.top,
                right = rect.right,
                bottom = rect.bottom,
                topLeftCornerRadius = topLeft,
                topRightCornerRadius = topRight,
                bottomRightCornerRadius = bottomRight,
                bottomLeftCornerRadius = bottomLeft,
            )
        /**
         * Builds a copy of cornerRadius and uses it on all four corners, which is the shape
         * isUniformRadius reports as uniform when x equals y.
         */
        @JvmStatic
        fun createUniformRoundRect(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            cornerRadius: CornerRadius,
        ): RoundRect {
            val value = CornerRadius(cornerRadius.x, cornerRadius.y)
            return RoundRect(left, top, right, bottom, value, value, value, value)
        }
        /**
         * Valid element indices run from 0 to size - 1. With size 3, index 3 throws, and with size
         * 0 every index throws.
         */
        @JvmStatic
        fun checkElementIndex(
            index: Int,
            size: Int,
        ) {
            if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        }
        /**
         * Unlike checkElementIndex, index may equal size, the position just past the last element.
         * With size 3, index 3 passes and 4 throws.
         */
        @JvmStatic
        fun checkPositionIndex(
            index: Int,
            size: Int,
        ) {
            if (index < 0 || index > size) throw IndexOutOfBoundsException("index: $index, size: $size")
        }
        /**
         * Bounds are checked before order. For example, from -1 to -5 throws
         * IndexOutOfBoundsException, while from 4 to 2 with size 5 throws
         * IllegalArgumentException. An empty range where fromIndex equals toIndex passes.
         */
        @JvmStatic
        fun checkRangeBounds(
            fromIndex: Int,
            toIndex: Int,
            size: Int,
        ) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
        /**
         * Tries an exact match, then the backtick-quoted name, then a table-prefixed match on
         * older platforms. It returns -1 when none of these match.
         */
        @JvmStatic
        fun SQLiteStatement.findColumnIndex(name: String): Int {
            var index = indexOfColumn(name)
            if (index >= 0) return index

            index = indexOfColumn("`$name`")
            if (index >= 0) return index

            // On API 25 and below, column names may carry a table prefix
            if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
                val columnCount = getColumnCount()
                val suffix = ".$name"
                val suffixBacktick = ".$name`"
                for (i in 0 until columnCount) {
                    val columnName = getColumnName(i)
                    // The length check requires at least one character before the dot, so a bare
                    // ".id" column does not match "id".
                    if (columnName.length >= name.length + 2 &&
                        (
                            columnName.endsWith(suffix) ||
                                (columnName[0] == '`' && columnName.endsWith(suffixBacktick))
                        )
                    ) {
                        return i
                    }
                }
            }
            return -1
        }
        /**
         * A linear, case-sensitive scan that returns the first column whose name equals name
         * exactly, or -1.
         */
        @JvmStatic
        fun SQLiteStatement.indexOfColumn(name: String): Int {
            val columnCount = getColumnCount()
            for (i in 0 until columnCount) {
                if (name == getColumnName(i)) {
                    return i
                }
            }
            return -1
        }
        /**
         * Draws layer onto the canvas of drawScope's current draw context, passing that context's
         * graphics layer as the parent.
         */
        @JvmStatic
        fun transferState(
            drawScope: DrawScope,
            layer: GraphicsLayer,
        ) {
            val drawContext = drawScope.drawContext
            layer.draw(drawContext.canvas, drawContext.graphicsLayer)
        }
        /**
         * Picks one of two dimension resources by orientation and resolves it against the display
         * metrics. A square screen counts as landscape because the width is not smaller than the
         * height.
         */
        @JvmStatic
        fun getDialogWidth(context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            val isPortrait = displayMetrics.widthPixels < displayMetrics.heightPixels
            val value = TypedValue()
            // resolveRefs = true follows resource references, so value holds the final dimension
            // or fraction.
            context.resources.getValue(if (isPortrait) 2131165713 else 2131165712, value, true)
            val dimension =
                when (value.type) {
                    TypedValue.TYPE_DIMENSION -> value.getDimension(displayMetrics)
                    // A fraction is taken of the screen width for both plain and parent-relative
                    // forms. For example, 90% on a 1080-pixel-wide screen gives 972.
                    TypedValue.TYPE_FRACTION -> {
                        val widthPixels = displayMetrics.widthPixels
                        value.getFraction(widthPixels.toFloat(), widthPixels.toFloat())
                    }
                    // WRAP_CONTENT
                    else -> return -2
                }
            // toInt truncates, so 971.6 pixels becomes 971.
            return dimension.toInt()
        }
        /**
         * Codes listed here get local messages; any other code falls back to CommonStatusCodes.
         * For example, 2005 gives "A requested application is not currently running.", while 10 is
         * looked up by the library.
         */
        @JvmStatic
        fun getStatusCodeString(statusCode: Int): String =
            when (statusCode) {
                0 -> "Success."
                2100 -> "The in-progress request failed."
                2103 -> "The request's progress is no longer being tracked because another request of the same type has been made before the first request completed."
                7 -> "Network I/O error."
                8 -> "An internal error has occurred."
                2200 -> "The Cast Remote Display service could not be created."
                2201 -> "The Cast Remote Display service was disconnected."
                13 -> "An unknown, unexpected error has occurred."
                14 -> "A blocking call was interrupted while waiting and did not run to completion."
                15 -> "An operation has timed out."
                2000 -> "Authentication failure."
                2001 -> "An invalid request was made."
                2002 -> "An in-progress request has been canceled, most likely because another action has preempted it."
                2003 -> "The request was disallowed and could not be completed."
                2004 -> "A requested application could not be found."
                2005 -> "A requested application is not currently running."
                2006 -> "A message could not be sent because it is too large."
                2007 -> "A message could not be sent because there is not enough room in the send buffer at this time."
                else -> CommonStatusCodes.getStatusCodeString(statusCode)
            }
        /**
         * Returns null both when key is absent and when it is present with a null value, so
         * callers cannot tell the two apart.
         */
        @JvmStatic
        fun <T> getOrNull(
            config: SemanticsConfiguration,
            key: SemanticsPropertyKey<T>,
        ): T? = config.getOrElseNullable(key) { null }
        /**
         * A null projectId or packageName is inserted as the text "null" rather than rejected.
         */
        @JvmStatic
        fun getConsoleUrl(
            projectId: String?,
            packageName: String?,
        ): String = "https://console.firebase.google.com/project/$projectId/performance/app/android:$packageName"
}


// Members of the abstract class AppUtils (nothing extends it), moved verbatim.
private abstract class AppUtilsUncalledClassMembers {
    /**
     * Subclasses supply the actual subscription work; subscribeSafely is the entry point that
     * wraps it.
     */
    abstract fun doSubscribe(event: SearchEvent)
    /**
     * A NullPointerException passes through unchanged. Any other throwable, Errors included, is
     * reported to ErrorHooks and rethrown as a NullPointerException with the original as its
     * cause.
     */
    fun subscribeSafely(event: SearchEvent) {
        try {
            doSubscribe(event)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            ErrorHooks.report(e)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(e)
            throw npe
        }
    }
    /**
     * Empty by default, so Glide keeps its registry as it is unless a subclass overrides this.
     */
    open fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
    }
    /**
     * Empty by default, leaving the GlideBuilder options unchanged.
     */
    open fun applyOptions(
        context: Context,
        builder: GlideBuilder,
    ) {
    }
}

// A member of AppUtils' companion that nothing calls, moved verbatim.
private object AppUtilsUncalledCompanionMembers {
        /** Converts a [QualityTier] to its string value */
        @JvmStatic
        fun QualityTier.qualityToString(): String =
            when (this) {
                // The when has no else branch, so adding a QualityTier value stops this compiling
                // until the value is mapped here.
                QualityTier.LOW -> "low"
                QualityTier.MEDIUM -> "medium"
                QualityTier.HIGH -> "high"
            }
}

// The composables of AppUtils' companion whose only callers are the lowered restart lambdas that nothing references
// (app/filters/PlaylistComposableRenderer.java, app/compose/lambda/IconLambda.java), moved verbatim.
private object AppUtilsUncalledComposables {
        /**
         * Shows one bordered, clickable row with a minutes label and a radio button. The row and
         * the radio button both call onClick.
         */
        @Composable
        @JvmStatic
        fun DurationRow(
            duration: ValdeDexDuration,
            selected: Boolean,
            onClick: () -> Unit,
        ) {
            val shape = RoundedCornerShape(5)
            // Vertical padding sits outside the border and spaces the rows apart. clickable comes
            // after clip, so the touch area follows the rounded shape, and the start padding only
            // indents the content.
            Row(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .border(1.dp, AppColors.border, shape)
                    .fillMaxWidth()
                    .clip(shape)
                    .clickable(onClick = onClick)
                    .heightIn(min = 56.dp)
                    .padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Equal min and max give a plural "x minutes" string. Otherwise a range string is
                // formatted with both bounds.
                val displayText =
                    if (duration.min == duration.max) {
                        pluralStringResource(R.plurals.x_minutes, duration.min, duration.min)
                    } else {
                        stringResource(R.string.y_minutes_range, duration.min, duration.max)
                    }
                Text(
                    text = displayText,
                    modifier = Modifier.weight(1f),
                    style = AppTypography.labelStyle,
                )
                SelectionRadioButton(selected, onClick, null, false, null)
            }
        }

        /**
         * Shows the general load-error text centered, with a retry button below it that calls
         * onRefreshClick.
         */
        @Composable
        @JvmStatic
        fun ErrorView(
            modifier: Modifier = Modifier,
            onRefreshClick: () -> Unit,
        ) {
            // The caller's modifier is chained after the internal padding and fillMaxSize, so it
            // cannot remove them.
            Column(
                modifier = Modifier.padding(24.dp).fillMaxSize().then(modifier),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(verticalArrangement = Arrangement.Center) {
                    Text(
                        text = stringResource(R.string.error_load_screen_general),
                        style = LocalAppTypography.current.messageStyle,
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                    )
                }
                // Fixed 6.dp gap between the message and the retry button.
                VerticalSpacer(6.dp)
                PrimaryButton(
                    text = stringResource(R.string.stateview_retry_button),
                    onClick = onRefreshClick,
                )
            }
        }

}
