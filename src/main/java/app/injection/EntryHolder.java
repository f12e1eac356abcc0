/*
 * Holds an entry set that only type 1 creates, as an empty HashSet; any other type leaves entries
 * null.
 */
package app.injection;

import java.util.HashSet;
import java.util.Set;

public final class EntryHolder {
   public Set entries;

   public EntryHolder(int type) {
      switch (type) {
         case 1: {
            Set providers2 = new HashSet();
            this.entries = providers2;
            break;
         }
         default:
            break;
      }
   }
}
