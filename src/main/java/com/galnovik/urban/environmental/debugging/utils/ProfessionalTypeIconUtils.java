/*
 * Maps a one-character specialty label to its people-list icon drawable.
 */
package com.galnovik.urban.environmental.debugging.utils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.galnovik.urban.environmental.debugging.R;

public class ProfessionalTypeIconUtils {

    /**
     * @param typeName 专业类型字：汽、电、热、化
     * @return 对应图标的资源，无匹配时为 0
     */
    public static @DrawableRes
    int getImage(@NonNull String typeName) {

        int imgId = 0;

        // A String switch compares with equals, so only an exact single character matches; a null
        // argument throws, and any other text returns 0, which is not a valid resource id.
        switch (typeName) {
            case "汽":
                imgId = R.mipmap.icon_people_list_qi;
                break;

            case "电":
                imgId = R.mipmap.icon_people_list_dian;
                break;

            case "热":
                imgId = R.mipmap.icon_people_list_re;
                break;

            case "化":
                imgId = R.mipmap.icon_people_list_hua;
                break;
        }

        return imgId;
    }
}
