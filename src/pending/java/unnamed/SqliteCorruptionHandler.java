/*
 * Handles SQLite corruption reports by deleting the files of the affected database. It first makes
 * sure dbRef holds a wrapper for the reported database, then logs that database's path. For a
 * closed database only the main file is deleted. An open database has its attached-database list
 * read, is closed, and then each attached file is deleted, or the main file when no list was
 * obtained.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;

public final class SqliteCorruptionHandler implements DatabaseErrorHandler {
   public final FileDeleter fileDeleter;
   public final DatabaseHolder dbRef;

   public SqliteCorruptionHandler(FileDeleter fileDeleter, DatabaseHolder dbRef) {
      this.fileDeleter = fileDeleter;
      this.dbRef = dbRef;
   }

   @Override
   public final void onCorruption(SQLiteDatabase database) {
      int helperState = SqliteOpenHelper.state;
      database.getClass();
      DatabaseHolder holder = this.dbRef;
      SqliteDatabaseWrapper wrapper = (SqliteDatabaseWrapper)holder.value;
      // The cached wrapper is replaced when there is none or when it wraps a different
      // SQLiteDatabase, so dbRef ends up pointing at the corrupted instance.
      if(wrapper == null || !wrapper.delegate.equals(database)) {
         wrapper = new SqliteDatabaseWrapper(database);
         holder.value = wrapper;
      }

      SQLiteDatabase db = wrapper.delegate;
      Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.getPath());
      if(!db.isOpen()) {
         String path = db.getPath();
         // A closed database with a null path has no file deleted.
         if(path != null) {
            FileDeleter.deleteDatabaseFile(path);
            return;
         }
      } else {
         Iterable<Pair<String, String>> attached = null;

         try {
            try {
               // The attached list is read while the database is still open, before close runs
               // below.
               attached = db.getAttachedDbs();
            } catch (SQLiteException e) {
               // the attached list is optional; fall back to the main path
            }

            try {
               // keeps the IOException handler valid when close() declares no checked exception
               if(false) {
                  throw (IOException)null;
               }

               wrapper.close();
            } catch (IOException e) {
               // closing is best effort before the files are deleted
            }
         } finally {
            // Deletion sits in finally, so it still runs when close or the list lookup throws an
            // unchecked exception.
            if(attached != null) {
               for(Pair<String, String> pair : attached) {
                  Object second = pair.second;
                  // pair.second is the file path of each attached database, and a null path throws
                  // NullPointerException here.
                  second.getClass();
                  FileDeleter.deleteDatabaseFile((String)second);
               }
            } else {
               String path = db.getPath();
               if(path != null) {
                  FileDeleter.deleteDatabaseFile(path);
               }
            }
         }
      }
   }
}
