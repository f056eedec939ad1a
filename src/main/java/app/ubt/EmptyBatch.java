/*
 * A LogBatch with nothing in it: hasNext is false and next returns null, so a flush loop stops at
 * once. One instance is shared.
 */
package app.ubt;

public class EmptyBatch implements LogBatch {
    private static EmptyBatch EMPTY = new EmptyBatch();

    private EmptyBatch(){
        //do nothing
    }

    public static LogBatch getEmpty() {
        return EMPTY;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public String next() {
        return null;
    }
}
