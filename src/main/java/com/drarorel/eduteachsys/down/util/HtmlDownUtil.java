/*
 * Finds media links in HTML content and turns them into resource rows for the download queue, and
 * can also write HTML text to a file. getImgStr pulls URLs out of img, video and audio tags using
 * a shared regex and a Matcher kept in a field. handleHtmlDownRes maps each URL to a new
 * ResourceEntity aimed at the picture, video or audio folder. The singleton also keeps the
 * application context used for the storage toast in loadHtml.
 */
package com.drarorel.eduteachsys.down.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.drarorel.eduteachsys.db.DataBaseTool;
import com.drarorel.eduteachsys.db.entitys.HtmlEntity;
import com.drarorel.eduteachsys.db.entitys.ResourceEntity;
import com.drarorel.eduteachsys.utils.FileUtils;
import com.czt.mp3recorder.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlDownUtil {

    private static HtmlDownUtil instance;
    private static Context mContext;
    private HtmlDownUtil(){

    }

    public static synchronized HtmlDownUtil getInstance(Context context) {
        // The context is replaced on every call, so loadHtml's toast uses the one set by the
        // latest getInstance.
        mContext = context.getApplicationContext();
        if (instance == null) {
            instance = new HtmlDownUtil();
        }
        return instance;
    }

    public static boolean loadHtml(String Content,String fileName){
        if(FileUtils.getInstance().isAvail()){
            try {
                File file= FileUtils.getInstance().getFile("html",fileName);
                FileWriter fio=new FileWriter(file);
                BufferedWriter bw=new BufferedWriter(fio);
                try {
                    // Writes every character of Content except the last; the finally block closes
                    // the writer even if the write throws.
                    bw.write(Content, 0, Content.length()-1);
                } finally {
                    bw.close();
                }
                // Returns true only when the write completes; an IOException or unavailable
                // storage gives false.
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            Toast.makeText(mContext,"当前sd卡不可用",Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public List<ResourceEntity> handleHtmlDownRes(String content,HtmlEntity htmlEntity){
        List<ResourceEntity> entities=new ArrayList<>();
        List<String> srcs=getImgStr(content);
        for(int i=0;i<srcs.size();i++){
            String httpUrl=srcs.get(i);
            String filePath=srcs.get(i).substring(srcs.get(i).lastIndexOf('/')+1);
            if(!TextUtils.isEmpty(httpUrl)&&httpUrl.contains("/")&&httpUrl.contains("http://")){
                String resPath = FileUtils.getPicturePath();
                // The folder is chosen by extension: .mp4 goes to video, .mp3 to audio and
                // anything else to picture.
                if (srcs.get(i).endsWith(".mp4")) {
                    resPath = FileUtils.getVideoPath();
                } else if (srcs.get(i).endsWith(".mp3")) {
                    resPath = FileUtils.getAudeoPath();
                }
                // The id is the current time in ms times 1000 plus the index, so ids differ within
                // one call; for example 1700 ms with i 2 gives 1700002. The download state starts
                // at 0.
                ResourceEntity resourceEntity = new ResourceEntity(System.currentTimeMillis() * 1000 + i,httpUrl,filePath,resPath, 0, htmlEntity.getHtmlid(), htmlEntity.getClassId());
                entities.add(resourceEntity);
            }else if(!FileUtils.getInstance().isFileExist("images",filePath)){
                List<ResourceEntity> resourceEntities=DataBaseTool.SearchDownloadResource(htmlEntity);
                for(int j=0;j<resourceEntities.size();j++){
                    if(httpUrl.contains(resourceEntities.get(j).getResName())){
                        resourceEntities.get(j).setDownState(0);
                        entities.add(resourceEntities.get(j));
                        break;
                    }
                }
            }
        }
        return entities;
    }

    public List<HtmlEntity> handleHtmlstrs(String content,HtmlEntity htmlEntity){
        List<HtmlEntity> entities=new ArrayList<>();
        return null;
    }

    public List<String> getImgStr(String htmlStr){
        Log.e("tag",htmlStr);
        List<String> pics = new ArrayList<String>();

        // The matcher lives in a field and is replaced on each call, so one call must finish
        // before another starts.
        mi = pattern.matcher(htmlStr);
        while (mi.find()) {
            // Group 2 is the tag's attribute text up to its first '/>' or '>'; splitting on double
            // quotes leaves each attribute value as a separate piece.
            String[] tmpStr = mi.group(2).split("\"");//按双引号切割
            for(int i=0;i<tmpStr.length;i++){
                String pic=tmpStr[i];
                if(pic.isEmpty()||!pic.contains("http://")||pic.contains("image.cnki.net")){
                    continue;
                }
                int httpregSite=pic.indexOf("http://");
                int regSite=pic.length()-4;
                if(pic.contains(".png")){
                    regSite=pic.lastIndexOf(".png");
                }else if(pic.contains(".jpg")){
                    regSite=pic.lastIndexOf(".jpg");
                }else if(pic.contains(".gif")){
                    regSite=pic.lastIndexOf(".gif");
                }else if(pic.contains(".mp4")){
                    regSite=pic.lastIndexOf(".mp4");
                }else if(pic.contains(".mp3")){
                    regSite=pic.lastIndexOf(".mp3");
                }
                if(regSite<pic.length()) {
                    pic = pic.substring(httpregSite, regSite + 4);
                    // Turns the HTML entity "&amp;" back into "&".
                    pic=pic.replace("amp;","");
                    pics.add(pic);
                }
            }
        }
        return pics;
    }
    private Matcher mi;
    /**
     * 正则匹配图片
     *
     */
    private static Pattern pattern = Pattern.compile("<(img|IMG|video|audio )(.*?)(/>|></img>|>|></video>|></audio>)",Pattern.CASE_INSENSITIVE);;

    /**
     * Returns the text after the last dot, so a.b.mp3 gives mp3; a name with no dot gives null and
     * a trailing dot gives an empty string.
     */
    public  String getFileType(String resName){
        int regSite=resName.lastIndexOf(".");
        if(regSite==-1){
            return null;
        }
        return resName.substring(regSite+1);
    }

}
