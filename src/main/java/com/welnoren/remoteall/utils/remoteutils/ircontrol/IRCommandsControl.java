/*
 * Turns a brand's stored IR codes into comma-separated strings. getInstance keeps one shared
 * object but overwrites the static context on each call. readCommands stores the brand and starts
 * a background task. That task opens the database through initDBIfNull and refills commands by
 * button with prepareCommand output, so commands is filled only after the task ends.
 */
package com.welnoren.remoteall.utils.remoteutils.ircontrol;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.welnoren.remoteall.db.DBHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class IRCommandsControl {
	public SQLiteDatabase mDb;
	public DBHelper mDBHelper;
	public String brand;
	public static IRCommandsControl instance;
	public static Context ctx;
	public HashMap<String, String> commands = new HashMap<>();

	public static IRCommandsControl getInstance(Context ctx) {
		IRCommandsControl.ctx = ctx;
		if (instance == null)
			instance = new IRCommandsControl();
		return instance;
	}

	public void readCommands(String brand) {
		this.brand = brand;
		new IRCommandsControlReadCommandsAsync(this).execute();
	}

	public void initDBIfNull() {
		// Create and open failures are swallowed, so mDBHelper is set even when the database is
		// not usable.
		if (mDBHelper == null) {
			mDBHelper = new DBHelper(ctx);

			try {
				mDBHelper.createDataBase();
			} catch (IOException ignored) {
			}

			try {
				mDBHelper.openDataBase();
			} catch (SQLException ignored) {
			}
		}
	}

	/**
	 * 对读取到的命令进行格式化
	 * @param dbCommand 数据库中的红外命令
	 * @return
	 */
	public String prepareCommand(String dbCommand) {
		// Expects single-space hex tokens: the first is dropped, the second is the frequency, the
		// next two are dropped and the rest are converted in place; fewer than four tokens throws.
		ArrayList<String> atom = new ArrayList<>(Arrays.asList(dbCommand.split(" ")));
		atom.remove(0);
		int frequency = Integer.parseInt(atom.remove(0), 16);//红外传输频率
		atom.remove(0);
		atom.remove(0);
		// 在其他系统版本上沿用上一次的值（初始为0）
		int value = 0;
		for (int i = 0; i < atom.size(); i++) {
			String s = atom.get(i);

			//KITKAT上直接使用十六进制值，LOLLIPOP及以上或HTC设备乘以26
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
					|| Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH)
				value = Integer.parseInt(s, 16);
			else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
				value = Integer.parseInt(s, 16) * 26;

			atom.set(i, Integer.toString(value));
		}

		//在开头加入由频率换算的值
		atom.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
		StringBuilder command = new StringBuilder();
		for (String integer : atom) {
			command.append(integer).append(",");
		}

		return command.toString();
	}
}
