/*
 * Maps a language code to its display name from string resources: three known codes are checked in
 * order, and any other code returns null.
 */
package com.welnoren.remoteall.utils;

import android.content.Context;

import com.welnoren.remoteall.ui.dialog.language.ObjectLanguage;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LanguageUtils {

    public static String checkLanguage(Context context,String code){
        // The list is rebuilt on each call, so names follow the context's current resources.
        List<ObjectLanguage> languages = new ArrayList<>();
        languages.add(new ObjectLanguage(context.getString(R.string.iv),""));
        languages.add(new ObjectLanguage(context.getString(R.string.j6),"pt"));
        languages.add(new ObjectLanguage(context.getString(R.string.j8),"es"));
        for (int i = 0;i<languages.size();i++){
            // equals is called on code, so a null code throws NullPointerException rather than
            // returning null.
            if(code.equals(languages.get(i).getKey())){
                return languages.get(i).getName();
            }
        }
        return null;

    }

}
