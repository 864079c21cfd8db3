/*
 * Click handler that asks an optional predicate first and, if the predicate declines, opens the
 * url of a LinkItem taken from the state's links through a UrlHandler.
 */
package ui.actions;

import platform.UrlHandler;

import androidx.fragment.app.t0_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import links.LinkItem;
import links.UrlState;

public final class UrlOpenAction implements Function0 {
    public final UrlState state;
    public final Function1 predicate;
    public final UrlHandler urlHandler;

    public UrlOpenAction(UrlState urlState, Function1 function1, UrlHandler urlHandler) {
        this.state = urlState;
        this.predicate = function1;
        this.urlHandler = urlHandler;
    }

    @Override
    public final Object invoke() {
        UrlState urlState = this.state;
        LinkItem linkItem = (LinkItem) CollectionsKt.I(urlState.links);
        Function1 function1 = this.predicate;
        // the predicate may consume the click itself
        if (function1 != null ? ((Boolean) function1.invoke(urlState)).booleanValue() : false) {
            return Unit.INSTANCE;
        }
        String str = null;
        if (linkItem != null) {
            str = linkItem.url;
        }
        // Nothing opens when the item or its url is null, or when StringsKt.D returns true for the
        // url.
        if (!(str == null || StringsKt.D(str))) {
            String str2 = linkItem.url;
            if (str2 != null) {
                UrlHandler urlHandler = this.urlHandler;
                try {
                    urlHandler.openUrl(str2);
                } catch (Throwable e) {
                    String message = t0_2.i("Failed to open url: ", str2, " // ", e.getMessage());
                    System.out.println(message);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
