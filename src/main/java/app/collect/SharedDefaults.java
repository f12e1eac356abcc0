/*
 * Holds one shared CollectionSelector whose wrapped flag starts false.
 */
package app.collect;

public abstract class SharedDefaults {
    public static final CollectionSelector collectionSelector = new CollectionSelector();
}
