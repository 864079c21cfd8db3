/*
 * Thin e_2 subclass that only passes its integer code to the superclass constructor.
 */
package app.auth2;

import U7.e_2;

public final class ResultCode extends e_2 {
    public ResultCode(int i) {
        super(i);
    }
}
