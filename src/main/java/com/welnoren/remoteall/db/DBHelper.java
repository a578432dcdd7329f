package com.welnoren.remoteall.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prepackaged IR code database. The file ships in assets and is copied into the app's
 * database folder on first use; each brand is one table with the columns button and code.
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "ir_codes.db";
    public static final int DB_VERSION = 1;

    private final Context context;
    private final File dbFile;
    private SQLiteDatabase database;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        this.dbFile = context.getDatabasePath(DB_NAME);
    }

    /**
     * Copies the database from assets when the app has no copy yet.
     */
    public void createDataBase() throws IOException {
        if (dbFile.exists()) {
            return;
        }
        File dir = dbFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File tmp = new File(dbFile.getPath() + ".tmp");
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        if (!tmp.renameTo(dbFile)) {
            tmp.delete();
            throw new IOException("Cannot write " + dbFile);
        }
    }

    public void openDataBase() throws SQLException {
        if (database == null || !database.isOpen()) {
            database = SQLiteDatabase.openDatabase(dbFile.getPath(), null,
                    SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        }
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        openDataBase();
        return database;
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the asset file.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The asset file is replaced as a whole, never migrated.
    }
}
