/*
 * Value readable through ParserProvider that can also be written with setValue.
 */
package compose.runtime;

public interface MutableValue extends ParserProvider {
    void setValue(Object obj);
}
