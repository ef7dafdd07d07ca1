/*
 * Converts between raw bytes and Android Base64 text, mapping null input to "" in both directions.
 */
package com.drarorel.eduteachsys.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64编码工具
 */
public class Base64Utils {

	/**
	 * byte[]转换成Base64编码字符串
	 * @param bytes 原始数据
	 * @return  编码后的字符串
	 */
	public static String getBase64(byte[] bytes) {
		if (bytes != null) {
			// DEFAULT wraps long output and adds a trailing newline.
			return new String(Base64.encode(bytes, Base64.DEFAULT), StandardCharsets.UTF_8);
		} else {
			return "";
		}
	}

	/**
	 * base64转换成String
	 * @param base64String 待解码的字符串
	 * @return 解码后的字符串
	 */
	public static String getFromBase64(String base64String) {
		if (base64String != null) {
			// The decoded bytes are read as UTF-8. Malformed Base64 makes Android's decoder throw
			// IllegalArgumentException, which is not caught.
			return new String(Base64.decode(base64String, Base64.NO_WRAP), StandardCharsets.UTF_8);
		} else {
			return "";
		}
	}

}
