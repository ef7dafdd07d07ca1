/*
 * Wraps the system clipboard through the application instance, writing plain text and reading back
 * the first clip item as text.
 */
package com.drarorel.eduteachsys.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.drarorel.eduteachsys.common.base.MyApplication;

/**
 * 系统剪切板 帮助类
 */

public class ClipboardUtil {
    // 复制
    public static boolean copyText(String str){
        try {
            // Any failure, including a missing clipboard service, is reported as false, not
            // thrown.
            ClipboardManager clipboard = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is the clip's description, not part of the copied text.
            ClipData clipData = ClipData.newPlainText("Label",str);
            clipboard.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            return false;
        }


    }
    // 从系统的ClipboardManager 中获取复制的内容
    public static String getCopyStr(){
        ClipboardManager cmb = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cmb.getPrimaryClip();
        // Returns "" when the clipboard is empty or its first item has no text. This method has no
        // try block, so service errors propagate.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }
}
