/*
 * Maps one remote browse entry to a reference for either a cover image or an archive, with the
 * path built under rootUri and tagged with folderId, or to null when nothing fits. toEntry builds
 * DavImage or DavArchiveKey results, and toPageEntry builds ImageEntry or SmbArchive results. All
 * paths are assembled by joinPath, which trims slashes from each segment and rejoins them with a
 * single slash.
 */
package unnamed;

import com.sydedex.elroro.library.BrowseEntryRemote;
import com.sydedex.elroro.library.MediaTypesKt;
import com.sydedex.elroro.library.ZipAsDirListing;

import kotlin.text.StringsKt;

public abstract class BrowseEntryMapper {
   /**
    * Entry kinds are tested in this order: Directory, FolderGallery, ArchiveGallery, RegularFile.
    * Any other kind, and any Directory, FolderGallery or RegularFile branch that finds no usable
    * cover, zip root or image name, ends at the final null.
    */
   public static ImageFolderRef toEntry(long folderId, String rootUri, BrowseEntryRemote entry) {
      if (entry instanceof BrowseEntryRemote.Directory) {
         ZipAsDirListing listing = ZipAsDirListing.INSTANCE;
         BrowseEntryRemote.Directory directory = (BrowseEntryRemote.Directory)entry;
         // When zipFileRootName returns a name for the directory's relative name, paths start from
         // that zip root instead of the directory name. An image cover becomes
         // rootUri/zipRoot/cover, and anything else becomes the archive itself. For example,
         // rootUri "share/", zipRoot "a.zip" and cover "01.jpg" give "share/a.zip" and then
         // "share/a.zip/01.jpg".
         if (listing.zipFileRootName(directory.getRelativeName()) != null) {
            String zipRoot = listing.zipFileRootName(directory.getRelativeName());
            String coverName = directory.getCoverFileName();
            if (coverName != null && MediaTypesKt.isImageFileName(coverName)) {
               String path = joinPath(joinPath(rootUri, zipRoot), coverName);
               return new DavImage(folderId, path);
            }
            String path = joinPath(rootUri, zipRoot);
            return new DavArchiveKey(folderId, path);
         }
         // A plain directory counts only when its cover has an image file name. Otherwise control
         // falls through to null.
         if (directory.getCoverFileName() != null && MediaTypesKt.isImageFileName(directory.getCoverFileName())) {
            String folderPath = joinPath(rootUri, directory.getRelativeName());
            String coverName = directory.getCoverFileName();
            String path = joinPath(folderPath, coverName);
            return new DavImage(folderId, path);
         }
      } else if (entry instanceof BrowseEntryRemote.FolderGallery) {
         BrowseEntryRemote.FolderGallery gallery = (BrowseEntryRemote.FolderGallery)entry;
         // A FolderGallery checks its cover before the zip root, which is the reverse of the
         // Directory branch. A gallery with an image cover therefore becomes an image even when it
         // lies inside a zip.
         if (gallery.getCoverFileName() != null && MediaTypesKt.isImageFileName(gallery.getCoverFileName())) {
            String folderPath = joinPath(rootUri, gallery.getRelativeName());
            String coverName = gallery.getCoverFileName();
            String path = joinPath(folderPath, coverName);
            return new DavImage(folderId, path);
         }
         ZipAsDirListing listing = ZipAsDirListing.INSTANCE;
         if (listing.zipFileRootName(gallery.getRelativeName()) != null) {
            String zipRoot = listing.zipFileRootName(gallery.getRelativeName());
            String path = joinPath(rootUri, zipRoot);
            return new DavArchiveKey(folderId, path);
         }
      } else {
         // An ArchiveGallery always maps to an archive at rootUri/fileName. A RegularFile maps to
         // an image only when its name is an image file name.
         if (entry instanceof BrowseEntryRemote.ArchiveGallery) {
            String path = joinPath(rootUri, ((BrowseEntryRemote.ArchiveGallery)entry).getFileName());
            return new DavArchiveKey(folderId, path);
         }
         if (entry instanceof BrowseEntryRemote.RegularFile) {
            BrowseEntryRemote.RegularFile file = (BrowseEntryRemote.RegularFile)entry;
            if (MediaTypesKt.isImageFileName(file.getFileName())) {
               String path = joinPath(rootUri, file.getFileName());
               return new DavImage(folderId, path);
            }
         }
      }
      return null;
   }

   /**
    * An empty left returns right with its slashes trimmed. Otherwise both sides lose leading and
    * trailing slashes and are joined with one slash: ("/a/", "/b/") gives "a/b". A left of "/" is
    * not empty but trims to "", so ("/", "b") gives "/b".
    */
   public static String joinPath(String left, String right) {
      if (left.length() == 0) {
         return StringsKt.trim(right, '/');
      } else {
         String joined = StringsKt.trim(left, '/');
         joined = joined + '/' + StringsKt.trim(right, '/');
         return joined;
      }
   }

   /**
    * Makes the same choices as toEntry but yields ImageEntry or SmbArchive. The two methods
    * must be changed together.
    */
   public static ImageFolderRef toPageEntry(long folderId, String rootUri, BrowseEntryRemote entry) {
      if (entry instanceof BrowseEntryRemote.Directory) {
         ZipAsDirListing listing = ZipAsDirListing.INSTANCE;
         BrowseEntryRemote.Directory directory = (BrowseEntryRemote.Directory)entry;
         if (listing.zipFileRootName(directory.getRelativeName()) != null) {
            String zipRoot = listing.zipFileRootName(directory.getRelativeName());
            String coverName = directory.getCoverFileName();
            if (coverName != null && MediaTypesKt.isImageFileName(coverName)) {
               String path = joinPath(joinPath(rootUri, zipRoot), coverName);
               return new ImageEntry(folderId, path);
            }
            String path = joinPath(rootUri, zipRoot);
            return new SmbArchive(folderId, path);
         }
         if (directory.getCoverFileName() != null && MediaTypesKt.isImageFileName(directory.getCoverFileName())) {
            String folderPath = joinPath(rootUri, directory.getRelativeName());
            String coverName = directory.getCoverFileName();
            String path = joinPath(folderPath, coverName);
            return new ImageEntry(folderId, path);
         }
      } else if (entry instanceof BrowseEntryRemote.FolderGallery) {
         BrowseEntryRemote.FolderGallery gallery = (BrowseEntryRemote.FolderGallery)entry;
         if (gallery.getCoverFileName() != null && MediaTypesKt.isImageFileName(gallery.getCoverFileName())) {
            String folderPath = joinPath(rootUri, gallery.getRelativeName());
            String coverName = gallery.getCoverFileName();
            String path = joinPath(folderPath, coverName);
            return new ImageEntry(folderId, path);
         }
         ZipAsDirListing listing = ZipAsDirListing.INSTANCE;
         if (listing.zipFileRootName(gallery.getRelativeName()) != null) {
            String zipRoot = listing.zipFileRootName(gallery.getRelativeName());
            String path = joinPath(rootUri, zipRoot);
            return new SmbArchive(folderId, path);
         }
      } else {
         // The branch order and path building match toEntry exactly. Only the result types differ.
         if (entry instanceof BrowseEntryRemote.ArchiveGallery) {
            String path = joinPath(rootUri, ((BrowseEntryRemote.ArchiveGallery)entry).getFileName());
            return new SmbArchive(folderId, path);
         }
         if (entry instanceof BrowseEntryRemote.RegularFile) {
            BrowseEntryRemote.RegularFile file = (BrowseEntryRemote.RegularFile)entry;
            if (MediaTypesKt.isImageFileName(file.getFileName())) {
               String path = joinPath(rootUri, file.getFileName());
               return new ImageEntry(folderId, path);
            }
         }
      }
      return null;
   }
}
