/*
 * Declares an unchecked exception that carries no message, cause or extra state.
 */
package com.qualarel.zumba.id3

class NotFoundException : RuntimeException()
