/*
 * Writer over grouped slots: it starts, skips and ends groups, inserts, sets, moves and removes by
 * index, writes values, and records side effects with a block.
 */
package compose.runtime;

import kotlin.jvm.functions.Function2;

public interface SlotWriter {
    Object getCurrent();

    void insertSlot(int index, Object value);

    void moveGroup(int from, int to, int count);

    void recordSideEffect(Object value, Function2 block);

    void removeGroup(int index, int count);

    void setGroup(int index, Object value);

    void skipGroup();

    void startGroup();

    void endGroup();

    void writeValue(Object value);
}
