package com.drarorel.eduteachsys.down.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the Tencent media-info call: Data is a JSON string that parses to {@link MediaInfo}.
 */
public class TencentInfoBean implements Serializable {
    @SerializedName(value = "Data", alternate = {"data"})
    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
