/*
 * Loader effect carrying the recommendations for the screen to open.
 */
package app.ai

data class OpenTelveLio(val recommendations: List<Any>) : SpecialVariant {
}
