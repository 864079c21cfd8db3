package app.player3

import a1.Y
import a1.u_2
import m1.m_2

/**
 * Members of CollapsingTitleHelper that nothing in the tree calls (the compose text layout's
 * min-lines measuring, inlined), moved here verbatim; this file stays out of the build.
 */
class CollapsingTitleHelperUncalled {

	companion object {
		@JvmStatic
		var instance: CollapsingTitleHelper? = null
	}

	private lateinit var titleView: m_2
	private lateinit var toolbarTitle: Y
	private lateinit var descriptionView: m1.d_2
	private lateinit var toolbar: e1.d_2
	private lateinit var appBarLayout: Any
	private var pageStep: Float = Float.NaN
	private var pageStart: Float = Float.NaN

	constructor(titleView: m_2, toolbarTitle: Y, descriptionView: m1.d_2, toolbar: e1.d_2) {
		this.titleView = titleView
		this.toolbarTitle = toolbarTitle
		this.descriptionView = descriptionView
		this.toolbar = toolbar
		// The app bar is built from the title views here instead of being passed in.
		this.appBarLayout = u_2.h(toolbarTitle, titleView)
		// NaN marks unmeasured values; computePageBounds fills both on its first call.
		this.pageStep = Float.NaN
		this.pageStart = Float.NaN
	}

	fun computePageBounds(n: Int, bounds: Long): Long {
		var start = pageStart
		var step = pageStep

		// Measure the one-line height and the extra height of a second line once, then cache them
		if (start.isNaN() || step.isNaN()) {
			val layout = appBarLayout as Y
			val oneLineText = W.b_2.a
			val alignment = 0
			start = u_2.a(oneLineText, layout, m1.b_2.b(alignment, alignment, 15), descriptionView as m1.d_2, toolbar as e1.d_2, null, 1, 96).b()
			val twoLineHeight = u_2.a(W.b_2.b, (appBarLayout as Y), m1.b_2.b(0, 0, 15), (descriptionView as m1.d_2), (toolbar as e1.d_2), null, 2, 96).b()

			// The extra height a second line adds, used as the step per line after the first.
			step = twoLineHeight - start

			this.pageStart = start
			this.pageStep = step
		}

		// For n != 1 this is start plus (n - 1) steps, rounded and clamped to between 0 and
		// h(bounds). For example, start 20, step 18 and n 3 give 56.
		val _start: Int = if (n != 1) Math.round(step * (n - 1) + start).let { if (it >= 0) it else 0 }.let { if (it > m1.a_2.h(bounds)) m1.a_2.h(bounds) else it } else m1.a_2.j(bounds)
		return m1.b_2.a(m1.a_2.k(bounds), m1.a_2.i(bounds), _start, m1.a_2.h(bounds))
	}
}
