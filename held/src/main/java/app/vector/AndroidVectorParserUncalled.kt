/*
 * Wraps an XML resource parser and gathers into config the changing-configuration bits of every
 * TypedArray read through it. Equality and hashing use the parser and config but not parserState.
 */
package app.vector

import V.r_2
import android.content.res.TypedArray
import android.content.res.XmlResourceParser

/**
 * VectorParser with preloaded [XmlResourceParser] and [config].
 */
internal class AndroidVectorParser(
    val xmlParser: XmlResourceParser,
) {
    var config: Int = 0

    val parserState: r_2 = r_2(0.toByte(), 3)
    
    
    fun getNamedFloat(
        array: TypedArray,
        name: String,
        index: Int,
        default: Float
    ): Float {
        // The array is read only when D1.b_2.e reports the attribute name for this parser;
        // otherwise the default is returned. In both cases the array's configuration bits are
        // merged.
        val hasValue = D1.b_2.e(xmlParser, name)
        val value = if (hasValue) array.getFloat(index, default) else default
        addChangingConfigurations(array.changingConfigurations)
        return value
    }
    
    fun addChangingConfigurations(newConfigurations: Int) {
        // Bits are OR-ed in and never cleared, so 0x1 followed by 0x4 leaves 0x5.
        config = config or newConfigurations
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        return xmlParser == other.xmlParser && config == other.config
    }

    override fun hashCode(): Int {
        return xmlParser.hashCode() * 31 + config
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
    
}
