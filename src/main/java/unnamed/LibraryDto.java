package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

/** A Komga library as /api/v1/libraries lists it: its id and name, both "" when absent. */
@Serializable
public final class LibraryDto {
    public static final LibraryDtoCompanion Companion = new LibraryDtoCompanion();
    public final String id;
    public final String name;

    /** Deserialization constructor: bit 0 of mask marks id as present, bit 1 name. */
    public LibraryDto(int mask, String id, String name) {
        this.id = (mask & 1) == 0 ? "" : id;
        this.name = (mask & 2) == 0 ? "" : name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryDto)) {
            return false;
        }
        LibraryDto dto = (LibraryDto) other;
        return Intrinsics.areEqual(id, dto.id) && Intrinsics.areEqual(name, dto.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() + id.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "LibraryDto(id=" + id + ", name=" + name + ")";
    }
}
