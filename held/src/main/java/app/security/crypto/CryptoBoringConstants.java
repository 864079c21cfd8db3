/*
 * Holds one static constant set to c_2.ALGORITHM_REQUIRES_BORINGCRYPTO, readable without creating
 * an instance.
 */
package app.security.crypto;

import dd.c_2;

import app.crypto.tink.i_2;

public final class CryptoBoringConstants implements i_2 {

  public static final c_2 algorithm = c_2.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
