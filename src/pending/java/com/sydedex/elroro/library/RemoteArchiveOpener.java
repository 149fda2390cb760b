/*
 * Function1 that takes a Long and opens an archive through the SMB or WebDAV openArchive helper.
 * It passes along the function and Long captured at construction together with the per-call
 * argument.
 */
package com.sydedex.elroro.library;

import unnamed.Function1;

public final class RemoteArchiveOpener implements Function1 {
    // Selects which lambda body this instance runs.
    public final byte kind;
    public final Function1 function;
    public final Long value;

    public RemoteArchiveOpener(Function1 function1, Long l, byte b) {
        this.kind = b;
        this.function = function1;
        this.value = l;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The argument is unboxed to a primitive long, so a null or non-Long argument
                // throws before openArchive runs.
                long longValue = (Long) obj;
                return RemoteArchiveOpen$ensureSmbArchive$2$1.openArchive(this.function, this.value, longValue);
            }
            // Any kind other than 0 takes the WebDAV path.
            default: {
                long longValue = (Long) obj;
                return RemoteArchiveOpen$ensureWebDavArchive$2$1.openArchive(this.function, this.value, longValue);
            }
        }
    }
}
