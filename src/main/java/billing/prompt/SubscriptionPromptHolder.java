/*
 * An immutable holder for one DispatchHolder, fixed at construction and exposed as a public final
 * field.
 */
package billing.prompt;

import app.dispatch5.DispatchHolder;

public final class SubscriptionPromptHolder {
    public final DispatchHolder promptHandle;

    public SubscriptionPromptHolder(DispatchHolder dispatchHolder) {
        this.promptHandle = dispatchHolder;
    }
}
