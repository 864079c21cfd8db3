/*
 * Maps a numeric kind and its first captured argument to a result, with one when branch per kind.
 * Each branch casts the argument to the type it expects, so a wrong type throws
 * ClassCastException. Some branches return plain values, some build reactive streams from a media
 * session, and some attach listeners or padding to insets builders and return Unit. Branches 3, 6
 * and 26 build SwitchFunction instances of kinds 5, 7, 8 and 29, so one branch can feed another.
 */
package app.ui.player

import app.either.foldSession
import app.functions.FallbackFunction
import app.main.PlayerEventSource
import app.player.support.VideoPlayerMapper
import com.qualarel.zumba.session.MediaSession
import okhttp3.ResponseBody
import z2.Q_2
import z2.j0_2
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.internal.util.ScalarSynchronousObservable

// Branches of SwitchFunction that no caller builds (kinds created: 9,10,11,12,13,14,15,16,17,18,19,20,21,22,23), moved verbatim.
private fun SwitchFunctionUncalledBranches(kind: Int, vararg captured: Any?): Any? {
  val o = captured.getOrNull(0)
  when (kind) {
			0 -> { val t : Int = o as Int
				return t
			}
			// A blank string shorter than four characters becomes exactly four spaces, and a blank
			// string of four or more is left as is. Any other string gets four leading spaces, so
			// "ab" becomes four spaces followed by ab.
			1 -> { var s = (o as String)
				if (s.isBlank()) {
					if (s.length < 4) {
						s = "    "
					}
				} else {
					s = "    " + s
				}

				return s
			}
			2 -> { o as ResponseBody
				return Any()
			}
			3 -> { val mediaSession = o as MediaSession?
				return if (mediaSession != null) {
					// A non-null session's current-item stream is mapped through kind 5, which
					// yields true for each non-null item; a null session yields Gk.f_2.instance()
					// instead.
					mediaSession.observeCurrentItem().g(FunctionAdapter(SwitchFunction(5), 20))
				} else {
					Gk.f_2.instance()
				}
			}
			4 -> { val mediaSession = o as MediaSession?
				val function = mediaSession?.observeActive()
				// A null session, or a null observeActive result, falls back to a one-value
				// observable of false.
				return function
					?: ScalarSynchronousObservable.create(
						false
					)
			}
			5 -> return (o as AudioItem?) != null
			6 -> { val ms = o as MediaSession
				val function = SwitchFunction(7)
				val function2 = SwitchFunction(8)
				val function3 = FallbackFunction(25)
				// foldSession receives the kind 7 and kind 8 branches below as handlers, plus
				// FallbackFunction(25).
				return ms.foldSession(
					function,
					function2,
					function3
				)
			}
			7 -> { val t = o as AudioMediaSession; return t.controller().stateStream }
			8 -> { val t = o as VideoSession; return t.videoPlayer.stateHolder.stream }
			24 -> { val player = o as Q_2
				val source = PlayerEventSource(player, 23)
				val observable = Ni.f_2(source, 1)
				// The source is wrapped by Ni.f_2 and converted to an RxJava 1 observable with
				// BUFFER backpressure, so emissions are queued rather than dropped when the
				// subscriber is slower.
				return interop.toV1Observable(observable, BackpressureStrategy.BUFFER)
			}
			// True only when both a and b are positive; a zero or negative value in either gives
			// false.
			25 -> { val getter = o as j0_2; return getter.a > 0 && getter.b > 0 }
			26 -> { val appComponent = o as app.ui.insets.InsetsBuilder
				ViewHelpers.setListener(
					appComponent,
					SwitchFunction(29)
				)

				return Unit
			}
			27 -> { val appComponent = o as app.ui.insets.InsetsBuilder
				ViewHelpers.setListener(
					appComponent,
					VideoPlayerMapper(2)
				)

				return Unit
			}
			28 -> { val appComponent = o as app.ui.insets.InsetsBuilder
				ViewHelpers.setListener(
					appComponent,
					VideoPlayerMapper(0)
				)

				return Unit
			}
			else -> { val typeBuilder = o as app.ui.insets.InsetsTypeBuilder
				app.ui.insets.InsetsTypeBuilder.padding(typeBuilder, 111)
				return Unit
			}
  }
    return null
}
