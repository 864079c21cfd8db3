/*
 * Maps an integer kind to a newly built value. The values include Yj.c_2 results for the
 * credential view models, dependency holders, a Retrofit service, r5.b_2 applied to a new
 * OkHttpClient, reflective SQLiteDatabase methods, colour styles, and a result built from an
 * iterator. Kinds 0 to 2 give Unit and kind 24 gives false. Kinds 8 and 9 always throw, while 21
 * and 22 give null instead of failing. Any kind that is not listed falls to the else branch.
 */
package app.player.support

import app.metronome.CustomizeAiRecommendedSongs
import app.metronome.EmptyTelveLio
import app.metronome.Loader
import app.metronome.TelveLio
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import app.appcomponent.AuthDependencyHolder
import com.google.gson.Gson
import credentials.CredentialsSignInViewModel
import credentials.CredentialsSignUpViewModel
import defaults.DefaultsFactory
import app.injection2.ClientModuleHolder
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Method
import java.util.Arrays
import java.util.ServiceConfigurationError
import app.login2.CredentialsLoginFragment
import app.network3.AssetLinksApi
import okhttp3.OkHttpClient
import results.ReturnValueResultStore
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ui.ColorSchemeCollector
import ui.ListItemsContainer
import ui.Tint
import ui.TintDefaults
import ui.TintedStyle
import uiinjection.UiInjection
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

// Kinds of ProviderFactory that nothing in the build constructs (callers build 3-6, 7, 19 and 23; 23 is the
// `else` now). Most are library providers inlined. Moved verbatim; this file stays out of the build.
private fun ProviderFactoryUncalledKinds(kind: Int): Any? =
		when (kind) {
			7 -> DefaultsFactory.instance.create() // built by nothing (no ProviderFactory(7) anywhere)
			0 -> Unit
			1 -> Unit
			2 -> Unit
			8 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
			9 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
			10 -> Yj.c_2(CredentialsSignInViewModel::class, arrayOf<Annotation>())
			11 -> Yj.c_2(CredentialsSignUpViewModel::class, arrayOf<Annotation>())
			12 -> ReturnValueResultStore
			// Kind 13 makes the same call as kind 10, and kinds 14 and 15 repeat kind 11, so each
			// of these pairs yields equal results.
			13 -> Yj.c_2(CredentialsSignInViewModel::class, arrayOf<Annotation>())
			14 -> Yj.c_2(CredentialsSignUpViewModel::class, arrayOf<Annotation>())
			15 -> Yj.c_2(CredentialsSignUpViewModel::class, arrayOf<Annotation>())
			16 -> ClientModuleHolder(AuthDependencyHolder.authDependencyComponent)
			17 -> AuthDependencyHolder.authDependencyComponent.uiInjection as UiInjection
			18 -> {
				// The base URL comes from the api.url system property when it is set, and from the
				// default otherwise. Retrofit's baseUrl throws IllegalArgumentException unless the
				// URL's path ends in a slash. The RxJava3 adapter subscribes calls on the io
				// scheduler.
				val builder = Retrofit.Builder()
				builder.baseUrl(System.getProperty("api.url", "https://www.studio.example/"))
				val scheduler: Scheduler? = Schedulers.io()
				if (scheduler == null) {
					throw NullPointerException("scheduler == null")
				}
				builder.addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(scheduler))
				builder.addConverterFactory(GsonConverterFactory.create(Gson()))
				builder.build().create(AssetLinksApi::class.java)
			}
			20 -> {
				val client = OkHttpClient()
				r5.b_2(client)
			}
			// Hidden SQLiteDatabase API, looked up reflectively; null when unavailable
			21 -> try {
				// getDeclaredMethod throws NoSuchMethodException when the method is absent, and
				// setting it accessible can also throw; the catch turns every such Throwable into
				// null.
				val declaredMethod: AccessibleObject = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
				declaredMethod.isAccessible = true
				declaredMethod
			} catch (e: Throwable) {
				null
			}
			22 -> try {
				// If the stored Method is null, the safe calls give null without any lookup;
				// otherwise beginTransaction is looked up by its four parameter types on that
				// method's return type.
				val threadSession = (s4.b_2.d as fj.h_2).value as Method?
				threadSession?.returnType?.getDeclaredMethod(
					"beginTransaction",
					Int::class.java,
					SQLiteTransactionListener::class.java,
					Int::class.java,
					CancellationSignal::class.java,
				)
			} catch (e: Throwable) {
				null
			}
			24 -> false
			25 -> ListItemsContainer()
			26 -> ColorSchemeCollector(10)
			27 -> {
				// For example, a factor of 0.5 from x0.u_2.d becomes 0.35 before it goes to
				// x0.u_2.b together with the colour; a colour equal to 16L passes through
				// unchanged.
				val color = x0.u_2.h
				// Lowers the alpha to 70% unless the color is the 16L sentinel value
				val tint = Tint(
					if (color != 16L) x0.u_2.b(x0.u_2.d(color) * 0.7f, color) else color,
					Tint.defaultMode,
					null,
				)
				TintedStyle(color, tint, TintDefaults.blurRadius, 0.15f, 16)
			}
			28 -> ColorSchemeCollector(3)
			else -> {
				// The service implementations are listed directly instead of being loaded
				val iterator = try {
					// A failure while building the iterator is rethrown as
					// ServiceConfigurationError, keeping the original message and cause.
					Arrays.asList(r5.c_2()).iterator()
				} catch (e: Throwable) {
					throw ServiceConfigurationError(e.message, e)
				}
				Wc.n_2.Q(zj.m_2.g(zj.k_2.b(iterator)))
			}
		}
