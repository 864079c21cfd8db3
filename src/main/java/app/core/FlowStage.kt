package app.core

/**
 * The flow collector chosen by kind, under the name its collecting coroutines use.
 */
typealias FlowStage = ErrorFlow
