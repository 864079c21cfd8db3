/*
 * Renders a stack frame as file:line then class.method, for example Foo.kt:12 a.B.run.
 */
package app.diagnostics

internal object StackFrameFormatter : (StackTraceElement) -> String {
  override fun invoke(element: StackTraceElement): String {
    return element.fileName + ":" + element.lineNumber + " " + element.className + "." + element.methodName
  }
}
