/*
 * Reads a text file from the app's assets line by line and returns its contents as a single
 * string.
 */
package com.selvanor.doctor.ui.personal;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 获取assets本地json文件的工具类
 */
public class GetJsonDataUtil {

    /**
     * readLine strips line breaks and append adds none back, so a file with the lines "{" and "}"
     * yields "{}".
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // No charset is given, so the bytes are decoded with the platform default.
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
