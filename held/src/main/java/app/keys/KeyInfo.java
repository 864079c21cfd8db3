/*
 * Immutable value that describes a key by its status, numeric id, type and prefix, with equality,
 * hashing and text form built from all four fields.
 */
package app.keys;

import app.status.KeyStatus;

import j$.util.Objects;

public final class KeyInfo {
    public final int keyId;
    public final String keyPrefix;
    public final String keyType;
    public final KeyStatus status;

    public KeyInfo(KeyStatus keyStatus, int i, String str, String str2) {
        this.status = keyStatus;
        this.keyId = i;
        this.keyType = str;
        this.keyPrefix = str2;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyInfo)) {
            return false;
        }
        KeyInfo keyInfo = (KeyInfo) obj;
        // Status is compared with ==, so two distinct but equal KeyStatus objects make the keys
        // unequal; a null keyType or keyPrefix on this object makes equals throw.
        if (this.status == keyInfo.status && this.keyId == keyInfo.keyId && this.keyType.equals(keyInfo.keyType) && this.keyPrefix.equals(keyInfo.keyPrefix)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal keys hash alike.
        return Objects.hash(this.status, Integer.valueOf(this.keyId), this.keyType, this.keyPrefix);
    }

    public final String toString() {
        // Type and prefix are quoted so that empty or space-padded strings can be seen in the
        // text.
        return "(status=" + this.status + ", keyId=" + this.keyId + ", keyType='" + this.keyType + "', keyPrefix='" + this.keyPrefix + "')";
    }
}
