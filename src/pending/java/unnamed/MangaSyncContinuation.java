/*
 * Keeps the suspended state of MangaSyncer.syncMangaItems between suspension points. The L fields
 * hold the context, DAO, lists, maps, strings and the result list being built, so the function can
 * continue where it stopped.
 */
package unnamed;

import android.content.Context;

import com.dorvatix.data.MangaDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MangaSyncContinuation extends InterceptableContinuation {
    public Context L$0;
    public MangaDao L$1;
    public List L$2;
    public Map L$3;
    public List L$4;
    public Map L$5;
    public String L$6;
    public String L$7;
    public ArrayList L$8;
    public Object result;
    public int label;
    public final MangaSyncer this$0;

    public MangaSyncContinuation(MangaSyncer mangaSyncer, InterceptableContinuation interceptableContinuation) {
        super(interceptableContinuation);
        this.this$0 = mangaSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, so syncMangaItems restores its locals from
        // this object and ignores the null arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncMangaItems(null, null, this);
    }
}
