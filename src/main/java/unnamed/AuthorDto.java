package unnamed;

import kotlinx.serialization.Serializable;

/**
 * An author of a Komga book or series; absent fields are "".
 */
@Serializable
public final class AuthorDto {
    public final String name;
    public final String role;

    /**
     * Used by AuthorDtoSerializer; bit 1 marks a present name, bit 2 a present role.
     */
    public AuthorDto(int mask, String name, String role) {
        this.name = (mask & 1) != 0 ? name : "";
        this.role = (mask & 2) != 0 ? role : "";
    }
}
