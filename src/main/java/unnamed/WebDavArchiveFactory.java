/*
 * Defers building a WebDavArchiveByteSource until invoke is called, capturing the entity, root
 * path and credentials string given to the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import com.elroro.core.database.model.WebDavSourceEntity;
import com.sydedex.elroro.webdav.WebDavArchiveByteSource;

public final class WebDavArchiveFactory implements Function0 {
    public final byte kind;
    public final WebDavSourceEntity entity;
    public final String rootPath;
    public final String credentials;

    public WebDavArchiveFactory(WebDavSourceEntity webDavSourceEntity, String str, String str2, byte b) {
        this.kind = b;
        this.entity = webDavSourceEntity;
        this.rootPath = str;
        this.credentials = str2;
    }

    @Override
    public final Object invoke() {
        // Both branches pass identical arguments, so kind does not change the result. Each call
        // builds a new instance, with the sixth argument 8 * 1024 * 1024 = 8,388,608.
        switch (this.kind) {
            case 0:
                // Pipelining is off; every other argument takes the constructor's default.
                return new WebDavArchiveByteSource(this.entity, this.rootPath, this.credentials, false, false, 8 * 1024 * 1024, false, -1L, true);
            default:
                return new WebDavArchiveByteSource(this.entity, this.rootPath, this.credentials, false, false, 8 * 1024 * 1024, false, -1L, true);
        }
    }
}
