/*
 * Keeps the suspended state of WebDavBookRouter.routeBook. The fields hold its entity, strings,
 * callbacks, pending values, an int and a boolean across suspension points, and label records
 * where execution resumes.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import com.elroro.core.database.model.WebDavSourceEntity;

public final class WebDavSourceContinuation extends InterceptableContinuation {
    public WebDavSourceEntity L$0;
    public String L$1;
    public Function3 L$2;
    public String L$3;
    public Object L$4;
    public ComposeInvoker L$5;
    public String L$6;
    public String L$7;
    public PendingValue L$8;
    public PendingValue L$9;
    public PendingValue L$10;
    public int I$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final WebDavBookRouter this$0;

    public WebDavSourceContinuation(WebDavBookRouter webDavBookRouter, InterceptableContinuation interceptableContinuation) {
        super(interceptableContinuation);
        this.this$0 = webDavBookRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so routeBook reads its saved locals here. The
        // placeholder null and 0 arguments are not used on that path.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.routeBook(null, null, null, 0, null, null, this);
    }
}
