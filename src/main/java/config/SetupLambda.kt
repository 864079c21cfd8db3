package config

import app.music.common.ViewSetupFunctions

/**
 * The video category header's setup lambdas: the same ones its music twin (app.music.category.CategoryDetailsFragment)
 * uses at the same places. 5 = root insets (ViewSetupFunctions 14), 8 = toolbar insets (15), 9 = header texts insets
 * (16), 10 = toolbar builder init (13).
 */
class SetupLambda(kind: Int) : (Any?) -> Any? {
    private val function = ViewSetupFunctions(
        when (kind) {
            5 -> 14
            8 -> 15
            9 -> 16
            else -> 13
        }
    )

    override fun invoke(p: Any?): Any? = function(p)
}
