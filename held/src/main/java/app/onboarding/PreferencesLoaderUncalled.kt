/*
 * Acts as a no-argument function whose work depends on which constructor built it: the
 * coroutine-scope constructor sets mode 0, and the Context constructor sets mode 1. The untyped
 * fields are cast back in invoke to the types that constructor stored. Mode 0 either runs the
 * stored action inline or launches a StoreSyncCoroutine over nameOrData in the stored scope, and
 * returns Unit. Mode 1 returns a SharedPreferences. When flag is set, it first tries encrypted
 * preferences, then one clear-and-recreate retry, and falls back to plain preferences after
 * reporting the error.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import P.d_2
import android.content.Context
import android.content.SharedPreferences
import app.constraints.ConstraintTracker
import app.ui.layout.LayoutUtils
import config.DebugFlags
import logging.DebugLog
import app.text.NullSafeStrings
import text.StringUtils
import java.net.UnknownHostException
import java.security.GeneralSecurityException
import kotlinx.coroutines.launch

/**
 * Implementing () -> Any? lets an instance go wherever a plain function is expected, but the
 * caller must cast the result: Unit in mode 0, SharedPreferences otherwise.
 */
class PreferencesLoader : () -> Any? {

    /**
     * Only 0 selects the action branch; invoke treats every other value like 1.
     */
    private val mode: Int
    /**
     * In mode 0 it chooses inline action versus launching the coroutine; in mode 1 it chooses
     * encrypted versus plain preferences.
     */
    private val flag: Boolean
    private val source: Any?
    private val scopeOrContext: Any?
    private val nameOrData: Any?

    constructor(source: ConstraintTracker, scopeOrContext: Context, nameOrData: String, flag: Boolean) {
        this.mode = 1
        this.source = source
        this.scopeOrContext = scopeOrContext
        this.nameOrData = nameOrData
        this.flag = flag
    }

    constructor(flag: Boolean, source: Function0<*>, scopeOrContext: CoroutineScope, nameOrData: d_2) {
        this.mode = 0
        this.flag = flag
        this.source = source
        this.scopeOrContext = scopeOrContext
        this.nameOrData = nameOrData
    }

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // When flag is set the action runs inline; otherwise a StoreSyncCoroutine over
                // nameOrData is launched in the scope.
                if (flag) {
                    (source as Function0<*>).invoke()
                } else {
                    // This cast holds because only the mode-0 constructor stores this type in
                    // nameOrData.
                    val task = StoreSyncCoroutine(nameOrData as d_2)
                    (scopeOrContext as CoroutineScope).launch(block = task)
                }
                // launch returns without waiting, so the coroutine may still be running when Unit
                // comes back.
                return Unit
            }
            else -> {
                // Both catch blocks append to this; only one of them runs per call.
                var message = ""
                val name = nameOrData as String
                val context = scopeOrContext as Context

                val sharedPrefs: SharedPreferences = if (flag) {
                    try {
                        val encrypted = ConstraintTracker.createEncryptedPrefs(context, name)
                        // Reading inside the try means a failure on this first read reaches the
                        // handlers below rather than the caller.
                        encrypted.getAll()
                        encrypted
                    } catch (e1: GeneralSecurityException) {
                        DebugLog.log("Preferences", "Master key is corrupted, we need try to recover")
                        try {
                            // There is only one retry: clear, then create again, and any exception
                            // from either call goes to the inner handler.
                            ConstraintTracker.clearPreferences(context, name)
                            ConstraintTracker.createEncryptedPrefs(context, name)
                        } catch (e2: Exception) {
                            // Collects the messages of up to three nested causes
                            var throwable: Throwable? = e2
                            // Walks at most three levels of the cause chain, stopping early at
                            // null. For example, e2 with one cause appends two messages and then
                            // breaks on the null cause.
                            for (i in 0 until 3) {
                                if (throwable == null) break
                                message = StringUtils.concat(message, ". ", NullSafeStrings.safe(throwable.message))
                                throwable = throwable.cause
                            }
                            val finalException = Throwable(
                                "TAG: Preferences , message: Failed recovering from corrupted master key , throwable message: $message throwable class: ${e2.javaClass.name}",
                                e2
                            )
                            DebugFlags.enabled
                            // A missing host is not reported, but the fallback below still
                            // happens.
                            if (e2 !is UnknownHostException) {
                                LayoutUtils.reportException(finalException, "throwable", finalException)
                            }
                            finalException.message
                            // Mode 0 is Context.MODE_PRIVATE. The caller still gets preferences,
                            // but they are not encrypted.
                            context.getSharedPreferences(name, 0)
                        }
                    } catch (e1: Exception) {
                        var throwable: Throwable? = e1
                        for (i in 0 until 3) {
                            if (throwable == null) break
                            message = StringUtils.concat(message, ". ", NullSafeStrings.safe(throwable.message))
                            throwable = throwable.cause
                        }
                        val finalException = Throwable(
                            "TAG: Preferences , message: Encrypted preferences is not supported , throwable message: $message throwable class: ${e1.javaClass.name}",
                            e1
                        )
                        DebugFlags.enabled
                        if (e1 !is UnknownHostException) {
                            LayoutUtils.reportException(finalException, "throwable", finalException)
                        }
                        finalException.message
                        context.getSharedPreferences(name, 0)
                    }
                } else {
                    // With flag false, encryption is never attempted and no error can be reported.
                    context.getSharedPreferences(name, 0)
                }

                return sharedPrefs
            }
        }
    }
}
