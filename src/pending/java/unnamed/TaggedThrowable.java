/*
 * Record of a message, tag, fatal flag and optional cause, with value equality over those fields
 * plus whatever TypedRecord compares.
 */
package unnamed;

public final class TaggedThrowable extends TypedRecord
{
	public final String message;
	public final String tag;
	public final boolean fatal;
	public final Throwable cause;
	
	@Override
	public final boolean canEqual(final TypedRecord other) {
		return other instanceof TaggedThrowable;
	}
	
	@Override
	public final boolean equals(final Object o) {
		if (super.equals(o)) {
			// The cast comes only after super.equals returns true; the fields then compare with
			// equals, and the cause through CollectionUtils.areEqual because it may be null.
			final TaggedThrowable other = (TaggedThrowable) o;
			return other.message.equals(this.message) && other.tag.equals(this.tag) && other.fatal == this.fatal && CollectionUtils.areEqual(other.cause, this.cause);
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		final int base = (MiscUtils.hashOf(this.category) + 41) * 41;
		final int h2 = Utils.hashWith(this.message, base, 41);
		final int h3 = Utils.hashWith(this.tag, h2, 41);
		final int hashCode = Boolean.valueOf(this.fatal).hashCode();
		int n = (hashCode + h3) * 41;
		final Throwable cause = this.cause;
		// A null cause skips the final multiply round, so the hash then ends after the fatal flag.
		if (cause != null) {
			n = (cause.hashCode() + n) * 41;
		}
		return n;
	}
	
	@Override
	public final String toString() {
		// Message "disk full" with tag "io" prints as 'disk full' (io).
		return "'" + this.message + "' (" + this.tag + ")";
	}
	
	public TaggedThrowable(final Scope2 scope2, final String message, final String tag, final boolean fatal, final Throwable cause) {
		super(15, scope2, null, null);
		this.message = message;
		this.tag = tag;
		this.fatal = fatal;
		this.cause = cause;
	}
}
