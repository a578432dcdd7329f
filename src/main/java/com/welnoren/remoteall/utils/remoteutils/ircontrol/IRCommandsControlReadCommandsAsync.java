/*
 * Loads one brand's table from the IR database into the owning IRCommandsControl, mapping each
 * button column to its prepared code column; the pre and post hooks add no work, so results reach
 * callers only through commands.
 */
package com.welnoren.remoteall.utils.remoteutils.ircontrol;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.HashMap;

public class IRCommandsControlReadCommandsAsync extends AsyncTask<Void, Void, Void> {
    public final IRCommandsControl outerClass;
    public Cursor cursor;

    IRCommandsControlReadCommandsAsync(IRCommandsControl outerClass) {
        this.outerClass = outerClass;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @SuppressLint("Range")
    @Override
    public Void doInBackground(Void... params) {
        try {
            outerClass.initDBIfNull();

            outerClass.mDb = outerClass.mDBHelper.getReadableDatabase();
            try {
                // A table name with spaces must be quoted, and single quotes in the brand are
                // doubled so it stays one quoted name; if the raw query throws, query() is tried
                // instead.
                if (outerClass.brand.contains(" ")) {
                    cursor = outerClass.mDb.rawQuery("SELECT * FROM '" + outerClass.brand.replace("'", "''") + "';", null);//select * from brand"
                } else {
                    cursor = outerClass.mDb.query(outerClass.brand, null, null, null, null, null, null);//select * from brand
                }
            } catch (Exception err) {
                cursor = outerClass.mDb.query(outerClass.brand, null, null, null, null, null, null);
            }
            //如果有此品牌的命令集
            if (cursor.getCount() > 0) {
                outerClass.commands = new HashMap<>();
                while (cursor.moveToNext())
                    //存入commands集合中
                    outerClass.commands.put(cursor.getString(cursor.getColumnIndex("button")),
                            outerClass.prepareCommand(cursor.getString(cursor.getColumnIndex("code"))));
                cursor.close();
            }

        } catch (Exception ignored) {

        } finally {
            if (cursor != null) cursor.close();
        }

        return null;
    }

    @Override
    public void onPostExecute(Void result) {

    }
}
