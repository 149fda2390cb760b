/*
 * A BaseSetting that only carries the SettingOwner passed at construction.
 */
package unnamed;

public final class ScopeOwner extends BaseSetting {
    public final SettingOwner owner;

    public ScopeOwner(final SettingOwner owner) {
        this.owner = owner;
    }
}
