package app.auth3;

import app.sollaro.SollaRoCallback;
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity;
import kotlin.jvm.functions.Function1;

/**
 * ConsumerDispatcher variants 3 to 6: the choreo steps screen's callbacks (SollaRoCallback, now SollaRoCallbackUncalled.kt).
 * The live SollaRoActivity (rewritten by part browse) builds no ConsumerDispatcher; nothing builds these variants. Moved verbatim.
 */
final class ConsumerDispatcherUncalled {
    public Function1 callback;
    public int switch_field;

    public final void accept(Object value) {
        switch (this.switch_field) {
            // Variants 3 to 6 all expect a SollaRoCallback.
            case 3: {
                int state = SollaRoActivity.DEFAULT_STATE;
                ((SollaRoCallback) this.callback).invoke(value);
                return;
            }
            case 4: {
                int state = SollaRoActivity.DEFAULT_STATE;
                ((SollaRoCallback) this.callback).invoke(value);
                return;
            }
            case 5: {
                int state = SollaRoActivity.DEFAULT_STATE;
                ((SollaRoCallback) this.callback).invoke(value);
                return;
            }
            case 6: {
                int state = SollaRoActivity.DEFAULT_STATE;
                ((SollaRoCallback) this.callback).invoke(value);
                return;
            }
        }
    }
}
