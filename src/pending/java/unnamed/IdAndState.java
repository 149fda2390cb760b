/*
 * Mutable pair of an id and an int state with value equality: two instances are equal when their
 * ids match, nulls included, and their states are equal. toString prints the state's name from
 * StateNames rather than the number.
 */
package unnamed;

public final class IdAndState {
   public String id;
   public int state;

   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof IdAndState)) {
            return false;
         }

         IdAndState that = (IdAndState)other;
         if(!ObjectsUtil.equal(this.id, that.id) || this.state != that.state) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return this.id.hashCode() * 31 + HttpRequests.hash(this.state);
   }

   public String toString() {
      String id = this.id;
      String stateName = StateNames.stateName(this.state);
      return "IdAndState(id=" + id + ", state=" + stateName + ")";
   }
}
