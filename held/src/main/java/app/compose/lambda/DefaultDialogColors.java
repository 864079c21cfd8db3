/*
 * Static initialization builds a ComposableContent around SlotContent.EMPTY and exposes it as
 * content, once per class load.
 */
package app.compose.lambda;

import compose.runtime.internal.ComposableContent;

public abstract class DefaultDialogColors {
	public static final ComposableContent content;

	static {
		SlotContent empty = SlotContent.EMPTY;
		content = new  ComposableContent(-2139070843,empty, false);

		SlotContent placeholder = SlotContent.PLACEHOLDER;
		new ComposableContent(667648587, placeholder, false);
	}

}
