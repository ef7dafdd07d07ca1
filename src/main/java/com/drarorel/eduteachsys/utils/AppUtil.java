/*
 * Device and string helpers that read the Wi-Fi MAC address, hash text with SHA-1 or MD5 into
 * lowercase hex, and scramble a password with a byte-wise XOR whose key changes after each byte.
 * Both hash methods and the scrambler share toHexString or Base64Utils for the final text form. C1
 * and C2 are the multiplier and addend of the key update in SimpleEncrypt.
 */
package com.drarorel.eduteachsys.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.drarorel.eduteachsys.common.base.MyApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * APP相关工具
 */
public class AppUtil {

    /**
     * 密钥 c1
     */
    private static  int C1=52845;
    /** 密钥 c2 */
    private static  int C2 =22719;

    /**
     * 获取手机的MAC地址
     *
     * @return 返回手机mac地址
     */
    public static String getMacAddress() {
        WifiManager wifi = (WifiManager) MyApplication.mAppContext.getSystemService(Context.WIFI_SERVICE);
        // Connection info is read before any Wi-Fi toggling below.
        WifiInfo info = (wifi == null) ? null : wifi.getConnectionInfo();
        // 判断wifi是否开启
        if (wifi != null && !wifi.isWifiEnabled()) {
            // When Wi-Fi is off it is switched on and straight back off, so it ends in the state
            // it started in.
            wifi.setWifiEnabled(true);
            wifi.setWifiEnabled(false);
        }
        // Null when the Wi-Fi service or its connection info is unavailable.
        String macAddress = (info != null) ? info.getMacAddress() : null;
        return macAddress;
    }

    /**
     * 使用SHA1加密
     * @param str 要加密的字符串
     * @return     返回加密后的字符串
     */
    public static String SHA1(String str) {
        String signature;
        // getBytes uses the platform default charset. A null str raises an exception that the
        // catch turns into "". Otherwise the result is 40 hex characters.
        try {
            // SHA-1加密实例
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            // 更新摘要
            sha.update(str.getBytes());
            //返回摘要
            signature = toHexString(sha.digest());
        } catch (Exception e) {
            e.printStackTrace();
            signature = "";
        }
        return signature;
    }

    /**
     * 用MD5加密
     * @param str 要加密的字符串
     * @return     返回加密后的字符串
     */
    public static String MD5(String str){
        // Same flow as SHA1, but the result is 32 hex characters. A null str is caught and returns
        // "".
        byte[] digesta = null;
        try {
            // 得到一个md5的消息摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 添加要进行计算摘要的信息
            md.update(str.getBytes());
            // 得到该摘要
            digesta = md.digest();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return new String(toHexString(digesta));
    }

    /**
     * 将字节流转换成字符串形式
     * @param hash 字节数组
     * @return 十六进制字符串，数组为空时返回null
     */
    public static String toHexString(byte[] hash) {
        StringBuilder hexString = new StringBuilder();
        if (hash != null && hash.length > 0) {
            for (int i = 0; i < hash.length; i++) {
                // Masking with 0xFF gives the unsigned value, so byte -1 becomes "ff". Byte 10
                // becomes "a", which the next step pads to "0a".
                String hex = Integer.toHexString(0xFF & hash[i]);
                if (hex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(hex);
            }
        } else {
            // A null or empty array yields null, not "".
            return null;
        }
        return hexString.toString();
    }

    /**
     * 使用简单的加密方法
     * @param password 要加密的字符串
     * @param appPKey 加密密码
     * @return Base64编码后的密文
     */
    public static String SimpleEncrypt(String password, int appPKey) {
        byte[] postData = password.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[postData.length];
        // x is the running key, and its bits from position 8 upward are XORed into each byte.
        int x= appPKey;
        for (int i = 0; i < postData.length; i++) {
            byte b = postData[i];
            // Only the low 8 bits of the XOR survive the cast. For example, "A" (65) with key 256
            // gives 65 ^ 1 = 64.
            byte b1 = (byte) (b ^ (x >> 8));
            // The stored byte equals b1. The 0–255 form matters only for the key update on the
            // next line.
            int unsignedByte = byteToPositive(b1);
            bytes[i]= (byte) unsignedByte;
            // The next key depends on the output byte. Continuing the example, (byte)(64 + 256) is
            // 64, so x becomes 64*52845+22719 = 3404799. The largest value is 255*52845+22719, so
            // x never overflows an int.
            x=byteToPositive((byte) (unsignedByte+x))*C1+C2;
        }
        // Base64.DEFAULT inserts line breaks, so the result ends with a newline.
        return Base64Utils.getBase64(bytes);
    }

    /**
     * 将byte转换为0~255之间的无符号值
     */
    private static int byteToPositive(byte b) {
        if (b < 0) {
            return b + 256;
        }
        return b;
    }
}
