/*
 * A box that records file type and creator codes and, when debug logging is enabled, logs them
 * after the parent box's own fields.
 */
package unnamed;

public final class FileTypeBox extends BaseBox {
  public int fileType;
  
  public int creator;
  
  public static final Logger2 LOGGER = LoggerFactory.getLogger(FileTypeBox.class);
  
  public void logFields() {
    super.logFields();
    Logger2 logger = LOGGER;
    if (logger.isDebugEnabled()) {
      logger.debug(this.fileType, "filetype: {}");
      logger.debug(this.creator, "creator: {}");
    }
  }
  
  public FileTypeBox(BaseBox parent) {
    super(parent);
  }
}
