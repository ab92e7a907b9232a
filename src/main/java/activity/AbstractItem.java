/*
 * Base of the named list rows; each subclass answers getType with its own view-type number, so one
 * adapter can mix row kinds.
 */
package activity;

/**
 * A named list item whose subclass tells its view type.
 */
public abstract class AbstractItem {
    protected final String name;

    public AbstractItem(String name) {
        this.name = name;
    }

    public abstract int getType();
}
