/*
 * Holds primary, secondary and fallback service handles as final fields, stored exactly as passed
 * without null checks.
 */
package unnamed;

public final class ServiceBundle {

    public final PrimaryHandle primaryService;
    public final SecondaryHandle secondaryService;
    public final FallbackHandle fallbackService;

    public ServiceBundle(
            PrimaryHandle primary,
            SecondaryHandle secondary,
            FallbackHandle fallback
    ) {
        this.primaryService = primary;
        this.secondaryService = secondary;
        this.fallbackService = fallback;
    }

}
