/*
 * Walks a tree of iterators depth-first in pre-order. transform maps each returned element to its
 * child iterator, which becomes current while the parent waits on stack.
 */
package app.media

import java.util.ArrayList

class FlatteningIterator(
                    current: Iterator<*>,
                    val transform: (Any?) -> Any?
                                ) : Iterator<Any?>
{
    val stack = ArrayList<Iterator<*>>()

    var current: Iterator<*> = current

    override fun next() : Any?
    {
        val sublist  = this.current.next()

        // transform must return an Iterator or null, and anything else fails this cast.
        val filtered = transform.invoke(sublist) as Iterator<*>?

        // Descend into a non-empty child iterator, otherwise climb back up past exhausted parents.
        if (filtered == null  ||  !filtered.hasNext())
            // Pops exhausted parents so that current's hasNext answers for the whole tree.
            while ( !this.current.hasNext()  &&  this.stack.isNotEmpty())
            {
                this.current = stack.last()

                this.stack.removeLast()
            }
        else {
            this.stack.add(this.current)

            this.current = filtered
        }
        return sublist
    }
    override fun hasNext() = this.current.hasNext()
}
