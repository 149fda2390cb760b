/*
 * Value type pairing a work spec id with a generation number. equals and hashCode both use exactly
 * these two fields, so equal pairs hash alike and can serve as map keys.
 */
package unnamed;

import java.util.Objects;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        // A null id throws NullPointerException here, so no instance ever holds a null id.
        workSpecId.getClass();
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final int hashCode() {
        // Example: id "a" (hash 97) with generation 2 gives 97 * 31 + 2 = 3009.
        return Integer.hashCode(this.generation) + (this.workSpecId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("WorkGenerationalId(workSpecId=").append(this.workSpecId).append(", generation=").append(this.generation).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId other2 = (WorkGenerationalId) other;
        return Objects.equals(this.workSpecId, other2.workSpecId) && this.generation == other2.generation;
    }
}
