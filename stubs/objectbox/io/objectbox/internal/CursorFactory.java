/*
 * Stand-in for ObjectBox 2.9.1 on Arm, where no native library is served (x86-64 uses the real
 * io.objectbox:objectbox-java and objectbox-linux). Makes the cursor of an entity for a transaction.
 */
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursor, BoxStore boxStore);
}
