/*
 * A stateless options value: every instance equals every other, and all share a hash computed from
 * the class only.
 */
package app.parcel;

import java.util.Arrays;

public final class StatelessApiKey implements com.google.android.gms.common.api.Api.ApiOptions {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof StatelessApiKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{StatelessApiKey.class});
    }
}
