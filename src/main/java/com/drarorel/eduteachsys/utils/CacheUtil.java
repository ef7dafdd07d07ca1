/*
 * Stores any object in SharedPreferences by Java-serializing it and saving the bytes as an
 * uppercase hex string under a key. Reading reverses this: StringToBytes turns the hex back into
 * bytes, and ObjectInputStream rebuilds the object. The public two-argument overloads use the
 * application context held by MyApplication. deleteSP clears every key in one preferences file.
 */
package com.drarorel.eduteachsys.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.drarorel.eduteachsys.common.base.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CacheUtil {

	/**
	 * Preferences file name callers can pass as filename for user data.
	 */
	public static final String USER_FILENAME = "user_cache_data";

	// 保存对象
	public static void saveObject(String key, String filename, Object value) {
		saveObject(MyApplication.mAppContext, key, filename, value);
	}

	// 读取对象
	public static Object readObject(String key, String filename) {
		return readObject(MyApplication.mAppContext, key, filename);
	}

	/**
	 * 缓存实体类
	 * @param context
	 * @param key      key名字
	 * @param filename sharedpreferences文件名
	 * @param value    需要缓存的对象
	 */
	private static void saveObject(Context context, String key, String filename, Object value) {
		try {
			SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// value must be Serializable. Otherwise writeObject throws an IOException, which is
			// caught, and nothing is stored.
			oos.writeObject(value);
			editor.putString(key, bytesToHexString(baos.toByteArray()));
			// apply writes to disk asynchronously.
			editor.apply();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将byte数组转换为大写的16进制字符串
	 * @param src 字节数组
	 * @return 16进制字符串
	 */
	public static String bytesToHexString(byte[] src) {
		// Null input gives null, but an empty array gives "".
		if (src == null){
			return null;
		}

		if (src.length <= 0) {
			return "";
		}
		StringBuilder stringBuilder = new StringBuilder(src.length);
		String hv;
		for (byte b : src) {
			// 以十六进制（基数 16）无符号整数形式返回一个整数参数的字符串表示形式，并转换为大写
			hv = Integer.toHexString(b & 0xFF);// 这是一个十六进制数
			// Single-digit values get a leading zero, so 10 becomes "0A", and every byte takes
			// exactly two characters.
			if (hv.length() < 2)
				stringBuilder.append(0);
			stringBuilder.append(hv.toUpperCase());
		}
		return stringBuilder.toString();
	}

	/**
	 * 获取实体类
	 * @param context
	 * @param key      key名字
	 * @param filename sharedpreferences文件名
	 * @return 缓存的对象，不存在时返回null
	 */
	private static Object readObject(Context context, String key, String filename) {
		try {
			SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
			// A missing key, or an empty stored string, yields null. The caller must cast the
			// returned object.
			if (sp.contains(key)) {
				String string = sp.getString(key, "");
				if (TextUtils.isEmpty(string)){
					return null;
				}
				byte[] decode = StringToBytes(string);
				ByteArrayInputStream bais = new ByteArrayInputStream(decode);
				ObjectInputStream ois = new ObjectInputStream(bais);
				return ois.readObject();
			}
		} catch (IOException | ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 把16进制字符串转换成字节数组
	 * @param str 16进制字符串
	 * @return 字节数组，格式不正确时返回null
	 */
	public static byte[] StringToBytes(String str) {
		String hexString="0123456789ABCDEF";
		// Upper-casing lets lowercase hex decode too. An odd length or any non-hex character
		// returns null.
		str=str.toUpperCase().trim();
		if (str.length() % 2 != 0) {
			return null;
		}
		byte[] byteArray = new byte[str.length() / 2];
		for (int i = 0; i < str.length(); i++) {
			// i advances twice per pass because of ++i below, so after the pair at 2 and 3 the
			// byte goes to index 3/2 = 1.
			int high = hexString.indexOf(str.charAt(i));
			if (high == -1) {
				return null;
			}
			int low = hexString.indexOf(str.charAt(++i));
			if (low == -1) {
				return null;
			}
			// Values of 128 and above wrap negative, so "FF" becomes -1.
			byte b = (byte) (high * 16 + low);
			byteArray[i / 2] = b;
		}
		return byteArray;
	}

	/**
	 * 删除SP
	 * @param context
	 * @param filename 文件名
	 * @return true : 删除 sp 成功，false : sp 不存在，删除失败
	 */
	public static boolean deleteSP(Context context, String filename) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
		if (sharedPreferences != null) {
			// Removes every key in the file asynchronously. The file itself remains.
			sharedPreferences.edit().clear().apply();
			return true;
		} else {
			return false;
		}
	}
}
