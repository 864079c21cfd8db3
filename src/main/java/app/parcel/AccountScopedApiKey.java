/*
 * An options value keyed by an account name. Two instances are equal when both names are null or
 * the names are equal by String.equals. The hash combines the class with the name, so equal
 * instances hash alike.
 */
package app.parcel;

import java.util.Arrays;

public final class AccountScopedApiKey implements com.google.android.gms.common.api.Api.ApiOptions {
    public final String accountName;

    public AccountScopedApiKey(String str) {
        this.accountName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AccountScopedApiKey)) {
            return false;
        }
        String other = ((AccountScopedApiKey) obj).accountName;
        return accountName == null ? other == null : accountName.equals(other);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{AccountScopedApiKey.class, accountName});
    }
}
