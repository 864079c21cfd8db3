/*
 * Dispatches on an integer variant to small functions over media objects and insets builders, and
 * throws IllegalArgumentException for unknown variants. Variants 9 to 15 read or derive values
 * from sessions and playable items. Variants 16 to 18 and 22 register another SwitchFunction as a
 * listener on an insets builder. That nested variant then applies padding or defaults to the type
 * builder it receives.
 */
package app.ui.player

import app.main.FunctionAdapter
import media.Playable as AudioItem
import mediasession.AudioMediaSession
import app.ui.bind.ViewHelpers
import app.factory2.VideoSession

/**
 * Runs one of several small functions, chosen by [variant].
 */
class SwitchFunction(private val variant: Int) : (Any?) -> Any? {

	override fun invoke(o: Any?): Any? {
		when (variant)
		{
			9 -> { val t = o as VideoSession; return t.playerProgress }
			// The session's progress is mapped through variant 12, wrapped in a FunctionAdapter.
			10 -> { val t = o as AudioMediaSession
				val v = SessionProgress.of(t)
				val selectListeners = SwitchFunction(12)
				return v.map(FunctionAdapter(selectListeners, 22))
			}
			11 -> return (o as AudioItem).displaySubtitle
			// Null counts as zero; a progress of 0.456 becomes 45.6 and truncates to 45.
			12 -> { val progress = o as Float?
				return ((progress ?: 0f) * 100).toInt()
			}
			// Zero and negative values give false.
			13 -> { val v = o as Int; return v > 0 }
			14 -> return (o as AudioItem).name
			15 -> { val playItem = o as AudioItem
				val name = playItem.name
				val peek = name to false
				return peek
			}
			// The pairs are 16 to 19, 17 to 20, 18 to 21 and 22 to 23.
			16 -> { val appComponent = o as app.ui.insets.InsetsBuilder
				ViewHelpers.setListener(
					appComponent,
					SwitchFunction(19)
				)
				return Unit
			}
			17 -> { val appComponent = o as app.ui.insets.InsetsBuilder
				ViewHelpers.setListener(
					appComponent,
					SwitchFunction(20)
				)
				return Unit
			}
			18 -> { val appComponent = o as app.ui.insets.InsetsBuilder
				ViewHelpers.setListener(
					appComponent,
					SwitchFunction(21)
				)
				return Unit
			}
			19 -> { val typeBuilder = o as app.ui.insets.InsetsTypeBuilder
				app.ui.insets.InsetsTypeBuilder.padding(typeBuilder, 109)
				return Unit
			}
			20 -> { val typeBuilder = o as app.ui.insets.InsetsTypeBuilder
				app.ui.insets.InsetsTypeBuilder.padding(typeBuilder, 103)
				return Unit
			}
			21 -> { val typeBuilder = o as app.ui.insets.InsetsTypeBuilder
				app.ui.insets.InsetsTypeBuilder.applyDefaults(typeBuilder)
				return Unit
			}
			22 -> { val appComponent = o as app.ui.insets.InsetsBuilder
				ViewHelpers.setListener(
					appComponent,
					SwitchFunction(23)
				)
				return Unit
			}
			23 -> { app.ui.insets.InsetsTypeBuilder.applyDefaults(o as app.ui.insets.InsetsTypeBuilder)
				return Unit
			}
			else -> throw IllegalArgumentException("SwitchFunction variant $variant")
		}
	}

}
