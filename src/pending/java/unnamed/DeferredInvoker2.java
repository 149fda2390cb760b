/*
 * Captures the arguments of one page query and runs it on demand through owner.host.provider.dao,
 * wrapping the result with CollectionsKt.wrapAsList. The byte given at construction picks the
 * query: 0 calls fetchPage, and every other value calls fetchPageCached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class DeferredInvoker2 implements Function0 {
	public final /* synthetic */ byte switching_field;
	public final /* synthetic */ PagingOwner owner;
	public final /* synthetic */ PagingKey key;
	public final /* synthetic */ BaseStateHolder request;
	public final /* synthetic */ int offset;
	public final /* synthetic */ int limit;
	public final /* synthetic */ ProfileSettings options;

	public /* synthetic */ DeferredInvoker2(PagingOwner pagingOwner, PagingKey pagingKey, BaseStateHolder baseStateHolder, int i, int i2, ProfileSettings profileSettings, byte b) {
		this.switching_field = b;
		this.owner = pagingOwner;
		this.key = pagingKey;
		this.request = baseStateHolder;
		this.offset = i;
		this.limit = i2;
		this.options = profileSettings;
	}

	@Override // unnamed.Function0
	public final Object invoke() {
		// All captured fields are final, so each invoke repeats the same query with the same key,
		// request, offset, limit and options.
		switch (this.switching_field) {
			case 0:
				return CollectionsKt.wrapAsList(this.owner.host.provider.dao.fetchPage(this.key, this.request, this.offset, this.limit, this.options));
			default:
				return CollectionsKt.wrapAsList(this.owner.host.provider.dao.fetchPageCached(this.key, this.request, this.offset, this.limit, this.options));
		}
	}
}
