package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * [text] with every occurrence of each of [highlights] drawn in [highlightStyle]; the whole text
 * takes [paragraphStyle] when one is given.
 */
fun highlightedText(
    text: String,
    highlights: List<String>,
    highlightStyle: SpanStyle,
    paragraphStyle: ParagraphStyle?
): AnnotatedString = buildAnnotatedString {
    append(text)
    for (highlight in highlights) {
        if (highlight.isEmpty()) continue
        var start = text.indexOf(highlight)
        while (start >= 0) {
            addStyle(highlightStyle, start, start + highlight.length)
            start = text.indexOf(highlight, start + highlight.length)
        }
    }
    if (paragraphStyle != null) addStyle(paragraphStyle, 0, text.length)
}

/** The string [textResId] with the strings [highlightResIds] (resource ids, or plain values) inside it highlighted, as [highlightedText]. */
@Composable
fun annotatedStringResource(
    textResId: Int,
    highlightResIds: List<Any>,
    highlightStyle: SpanStyle,
    paragraphStyle: ParagraphStyle?
): AnnotatedString = highlightedText(
    stringResource(textResId),
    highlightResIds.map { if (it is Int) stringResource(it) else it.toString() },
    highlightStyle,
    paragraphStyle
)
