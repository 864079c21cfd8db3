/*
 * Performs one of many UI reactions on a NavigationActivity, selected by the id fixed at
 * construction. The argument is cast to whatever type that branch expects: Boolean,
 * ActivityResult, UserResponse, Message, ActionHandler, Int or Throwable. A wrong type throws
 * ClassCastException. Id 10 turns each ActionHandler from MigrationRouteResolver into a screen,
 * dialog, update check or logout. The last branch reads the advertising id. It sends Play Services
 * errors to a second instance with id 11 and other failures to ThrowableLogger.
 */
package app.main

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.analytics2.AnalyticsEvent
import app.apprate.AppRateDialog
import billing.prompt.SubscriptionPrompt
import app.inject.ActivityComponent
import app.logging.recordThrowable
import com.qualarel.zumba.shared.activitycallbacks.ActivityResult
import app.rewind.RewindScreen
import app.ui.clicks.ClickRouter
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.extensions.showLongToast
import app.urgent.UrgentInfoDialogFragment
import qualarel.com.zumbacommons.api.model.UserResponse
import com.appsflyer.AppsFlyerLib
import com.qualarel.zumba.R
import com.qualarel.zumba.firebase.model.Message
import com.qualarel.zumba.migration.MusicMigrationActivity
import com.qualarel.zumba.view.appupdate.ForceUpdateActivity
import com.qualarel.zumba.view.maintenance.MaintenanceActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.whatsnew.WhatsNewActivity
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.shared.api.model.LogoutReason
import java.net.UnknownHostException

class NavigationCallbacks(val activity: NavigationActivity, val id: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (id) {
            0 -> activity.startActivity(Intent(activity, MaintenanceActivity::class.java))
            1 -> {
                val visible = o as Boolean
                // Passes the negation of the received flag to setVisible.
                activity.wrapperBinding.wrapperBottomNavigation.setVisible(!visible)
            }

            2 -> activity.showLongToast(R.string.error_push_notification)
            3 -> {
                val resultEvent = o as ActivityResult
                val component = activity.presenter.appUpdatePresenter
                val activityComponent = component.interactor
                // Only request code 547 is handled. Result code 0 emits on updateResultSubject, 1
                // emits on updateRequests, and any other code is only logged.
                if (resultEvent.requestCode == 547) {
                    val resultCode = resultEvent.resultCode
                    when (resultCode) {
                        // The unchecked casts assume these subjects implement Observer<Unit>;
                        // otherwise they throw at runtime.
                        0 -> (activityComponent.updateResultSubject as io.reactivex.rxjava3.core.Observer<Unit>).onNext(Unit)
                        1 -> (activityComponent.updateRequests as io.reactivex.rxjava3.core.Observer<Unit>).onNext(Unit)
                    }
                    common.LogUtils.logDebug(
                        "AppUpdateInteractor",
                        "Result code: $resultCode"
                    )
                }
            }

            4 -> {
                val b = activity.wrapperBinding
                // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or its
                // action is pressed.
                Snackbar.make(
                    b.wrapperSnackbarContainer,
                    R.string.music_migration_removed_info,
                    Snackbar.LENGTH_INDEFINITE
                )
                    .setAction(R.string.tp_prompt_ok, ClickRouter(activity, 2))
                    .show()
            }

            5 -> {
                val userResponse = o as UserResponse
                val pid = userResponse.pid
                // Attribution is keyed by pid, while crash reports are keyed by the user id.
                AppsFlyerLib.getInstance().setCustomerUserId(pid)
                val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
                firebaseCrashlytics.setUserId(userResponse.id)
            }

            6 -> {
                val intent = Intent(activity, ForceUpdateActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes every existing activity in the task,
                // leaving the force-update screen as the only one. The zero transition arguments
                // suppress the animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                activity.overridePendingTransition(0, 0)
            }

            7 -> activity.analytics.trackEvent(
                AnalyticsEvent.ACCOUNT,
                "login_firebase_failed"
            )

            8 -> activity.finishAffinity()
            9 -> {
                val message = o as Message
                val beginTransaction = activity.getSupportFragmentManager().beginTransaction()
                val newInstance = UrgentInfoDialogFragment()
                newInstance.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme)
                val arguments = Bundle()
                // The message travels as a Serializable under the "message" key.
                arguments.putSerializable("message", message)
                newInstance.setArguments(arguments)
                // Container id 0 adds the dialog without placing it in a view.
                // commitAllowingStateLoss lets this run after state is saved, at the cost of the
                // transaction possibly being lost on restore.
                beginTransaction.add(0, newInstance, "UrgentNotificationDialog")
                beginTransaction.commitAllowingStateLoss()
            }

            10 -> when (o as ActionHandler) {
                ActionHandler.APP_RATE -> {
                    val fragmentTransaction =
                        activity.getSupportFragmentManager().beginTransaction()
                    fragmentTransaction.add(0, AppRateDialog(), "AppRateDialog")
                    fragmentTransaction.commitAllowingStateLoss()
                }

                ActionHandler.CHECK_FOR_UPDATE -> {
                    val component2 = activity.presenter.appUpdatePresenter
                    val activityComponent2 = component2.interactor
                    (activityComponent2.forceUpdateChecks as io.reactivex.rxjava3.core.Observer<Unit>).onNext(Unit)
                }

                ActionHandler.START_MIGRATION -> activity.startActivity(
                    Intent(
                        activity,
                        MusicMigrationActivity::class.java
                    )
                )

                // Both this and the AI intro open the same activity. The key_ai_playlists_intro
                // extra is what tells them apart.
                ActionHandler.SHOW_WHATS_NEW -> activity.startActivity(
                    Intent(
                        activity,
                        WhatsNewActivity::class.java
                    ).putExtra(
                        "key_ai_playlists_intro",
                        false
                    )
                )

                ActionHandler.SHOW_AI_PLAYLISTS_INTRO -> activity.startActivity(
                    Intent(
                        activity,
                        WhatsNewActivity::class.java
                    ).putExtra("key_ai_playlists_intro", true)
                )

                ActionHandler.SHOW_REWIND -> {
                    val fragmentTransaction2 = activity.supportFragmentManager.beginTransaction()
                    fragmentTransaction2.add(
                        R.id.fragment_container,
                        RewindScreen(),
                        "RewindDialog"
                    )
                    // Adding RewindScreen to the back stack lets NavigationBackCallback id 0 pop
                    // it on back instead of running its exit logic.
                    fragmentTransaction2.addToBackStack(null)
                    fragmentTransaction2.commitAllowingStateLoss()
                }

                // Same logout as id 12: subscription expired, with the expired-subscription
                // prompt.
                ActionHandler.NOT_ZIN_SIGN_OUT -> NavigationActivity.navigateToLogin(
                    activity, LogoutReason.SUBSCRIPTION_EXPIRED,
                    action = SubscriptionPrompt.SHOW_SUBSCRIPTION_EXPIRED
                )
            }

            11 -> activity.playServicesHelper.updateResultCode(o as Int)
            12 -> NavigationActivity.navigateToLogin(
                activity, LogoutReason.SUBSCRIPTION_EXPIRED,
                action = SubscriptionPrompt.SHOW_SUBSCRIPTION_EXPIRED
            )
            13 -> {
                val throwable = o as Throwable
                NavigationActivity.navigateToLogin(activity, LogoutReason.MIGRATION_ERROR, throwable)
            }

            14 -> {
                val throwable = o as Throwable
                // Trace: a throwable "A" whose cause is "B" gives "...fetching user: A , throwable
                // message: . A. B throwable class: <name>". The first level is the throwable
                // itself, so its message appears twice.
                var message = "TAG: userDao , message: " +
                    "Error while fetching user: ${throwable.message}" +
                    " , throwable message: "
                // Collects the messages of up to three levels of causes.
                var causeMessages = ""
                var cause: Throwable? = throwable
                var i = 0
                while (i < 3 && cause != null) {
                    causeMessages = causeMessages + ". " + cause.message.orEmpty()
                    cause = cause.cause
                    i++
                }
                message = message + causeMessages + " throwable class: " + throwable.javaClass.name
                val th2 = Throwable(message, throwable)
                // Only the top-level type is checked. An UnknownHostException wrapped as a cause
                // is still recorded, but logout to login happens either way.
                if (throwable !is UnknownHostException) {
                    recordThrowable(th2, "throwable", th2)
                }
                NavigationActivity.navigateToLogin(activity, LogoutReason.COULD_NOT_FETCH_USER, throwable)
            }

            else -> {
                // Instance with id 11 forwards a Play Services status code to
                // playServicesHelper.updateResultCode.
                val playServiceErrorHandler = NavigationCallbacks(activity, 11)
                val errorLogger = ThrowableLogger.LOGGER
                var advertiserId: String? = null
                try {
                    // getAdvertisingIdInfo is a blocking call.
                    val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity)
                    // With limited ad tracking, advertiserId stays null and nothing is emitted.
                    if (!advertisingIdInfo.isLimitAdTrackingEnabled) {
                        advertiserId = advertisingIdInfo.id
                    }
                } catch (e: Exception) {
                    // Both Play Services exception types pass their code to the id-11 handler. Any
                    // other exception goes to ThrowableLogger tagged "AdvertiserIdHelper".
                    if (e is GooglePlayServicesRepairableException) {
                        playServiceErrorHandler.invoke(e.connectionStatusCode)
                    } else if (e is GooglePlayServicesNotAvailableException) {
                        playServiceErrorHandler.invoke(e.errorCode)
                    } else {
                        errorLogger.invoke("AdvertiserIdHelper", e.message, e)
                    }
                }
                if (advertiserId != null) {
                    activity.presenter.advertiserIdSubject.onNext(advertiserId)
                }
            }
        }
    }
}
