/*
 * Relative storage path constants, with recordings under the root folder.
 */
package com.drarorel.eduteachsys.utils;

public class Constant {
    /**
     * 文件存储路径
     *
     */
    public static class FilePath{
        /**
         * 根目录
         */
        public static final String ROOT_PATH = "wxr/";
        /**
         * 录制文件路径
         */
        public static final String RECORD_PATH = ROOT_PATH + "record/";
        /**
         * A bare folder name without ROOT_PATH, unlike RECORD_PATH, which is "wxr/record/".
         */
        public static final String RECORD_DIR = "record/";
    }
}
