/*
 * An exception that can only be created with a message.
 */
package com.qualarel.zumba.bpm

class DecoderException : Exception {

    constructor(message: String) : super(message)
}
