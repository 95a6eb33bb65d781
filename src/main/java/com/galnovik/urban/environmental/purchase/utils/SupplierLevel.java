/*
 * Maps supplier level codes "1" to "5" to icon resources, display names, the previous level and
 * point thresholds, and turns a point total into progress toward the next level. Each lookup is a
 * switch on the code string. Its preset default covers any code outside the five, while a null
 * code makes the switch throw NullPointerException. getCurrToNextLevelPercent combines the
 * start-point and upper-bound lookups, so the threshold constants must rise in level order for its
 * ratio to make sense.
 */
package com.galnovik.urban.environmental.purchase.utils;

import com.galnovik.bttenlibrary.util.Arithmetic;
import com.galnovik.urban.environmental.purchase.R;

public class SupplierLevel {

    public static final String LEVEL_NORMAL = "1";
    public static final String LEVEL_STAR = "2";
    public static final String LEVEL_DIAMON = "3";
    public static final String LEVEL_CROWN = "4";
    public static final String LEVEL_SUPER = "5";

    public static final String LEVEL_NORMAL_DES = "普通厂家";
    public static final String LEVEL_STAR_DES = "星级厂家";
    public static final String LEVEL_DIAMON_DES = "钻石厂家";
    public static final String LEVEL_CROWN_DES = "皇冠厂家";
    public static final String LEVEL_SUPER_DES = "超级厂家";

    /**
     * Point total at which each level begins; the super level has no threshold of its own here.
     */
    public static final int START_LEVEL_NORMAL = 0;
    public static final int START_LEVEL_STAR = 1500;
    public static final int START_LEVEL_DIAMON = 2500;
    public static final int START_LEVEL_CROWN = 5000;

    /**
     * Returns the mark icon resource for a level code; an unknown code keeps the normal mark.
     */
    public static int getMarkMipmap(String level){
        int mipId = R.mipmap.ic_level_mark_normal;
        switch (level){
            case LEVEL_NORMAL:
                mipId = R.mipmap.ic_level_mark_normal;
                break;
            case LEVEL_STAR:
                mipId = R.mipmap.ic_level_mark_star;
                break;
            case LEVEL_DIAMON:
                mipId = R.mipmap.ic_level_mark_diamon;
                break;
            case LEVEL_CROWN:
                mipId = R.mipmap.ic_level_mark_crown;
                break;
            case LEVEL_SUPER:
                mipId = R.mipmap.ic_level_mark_super;
                break;
        }
        return mipId;
    }

    /**
     * Same lookup pattern as getMarkMipmap for the level badge, though the diamond code maps to a
     * resource spelled ic_level_diamond, unlike the mark and member icons.
     */
    public static int getLevelMipmap(String level){
        int mipId = R.mipmap.ic_level_normal;
        switch (level){
            case LEVEL_NORMAL:
                mipId = R.mipmap.ic_level_normal;
                break;
            case LEVEL_STAR:
                mipId = R.mipmap.ic_level_star;
                break;
            case LEVEL_DIAMON:
                mipId = R.mipmap.ic_level_diamond;
                break;
            case LEVEL_CROWN:
                mipId = R.mipmap.ic_level_crown;
                break;
            case LEVEL_SUPER:
                mipId = R.mipmap.ic_level_super;
                break;
        }
        return mipId;
    }

    public static int getLevelMemMipmap(String level){
        int mipId = R.mipmap.ic_mem_level_normal;
        switch (level){
            case LEVEL_NORMAL:
                mipId = R.mipmap.ic_mem_level_normal;
                break;
            case LEVEL_STAR:
                mipId = R.mipmap.ic_mem_level_star;
                break;
            case LEVEL_DIAMON:
                mipId = R.mipmap.ic_mem_level_diamon;
                break;
            case LEVEL_CROWN:
                mipId = R.mipmap.ic_mem_level_crown;
                break;
            case LEVEL_SUPER:
                mipId = R.mipmap.ic_mem_level_super;
                break;
        }
        return mipId;
    }

    /**
     * Returns the display name for a level; unknown codes get the normal supplier name.
     */
    public static String getDesByLevel(String level){
        String des = LEVEL_NORMAL_DES;
        switch (level){
            case LEVEL_NORMAL:
                des = LEVEL_NORMAL_DES;
                break;
            case LEVEL_STAR:
                des = LEVEL_STAR_DES;
                break;
            case LEVEL_DIAMON:
                des = LEVEL_DIAMON_DES;
                break;
            case LEVEL_CROWN:
                des = LEVEL_CROWN_DES;
                break;
            case LEVEL_SUPER:
                des = LEVEL_SUPER_DES;
                break;
        }
        return des;
    }

    /**
     * Steps one level down. The normal level and any unknown code both yield the normal code, so
     * the result is never null.
     */
    public static String getLevelBefore(String currLevel){
        String before = LEVEL_NORMAL;
        switch (currLevel){
            case LEVEL_NORMAL:
                before = LEVEL_NORMAL;
                break;
            case LEVEL_STAR:
                before = LEVEL_NORMAL;
                break;
            case LEVEL_DIAMON:
                before = LEVEL_STAR;
                break;
            case LEVEL_CROWN:
                before = LEVEL_DIAMON;
                break;
            case LEVEL_SUPER:
                before = LEVEL_CROWN;
                break;
        }
        return before;
    }

    /**
     * Upper bound of a level's point range, which is the start of the next level: normal 1500,
     * star 2500, diamond 5000. Crown also returns 5000, its own start, and super falls through to
     * 0 like an unknown code.
     */
    public static int getCurrLevelMaxPoint(String level){
        int maxPoint = START_LEVEL_NORMAL;
        switch (level){
            case LEVEL_NORMAL:
                maxPoint = START_LEVEL_STAR;
                break;
            case LEVEL_STAR:
                maxPoint = START_LEVEL_DIAMON;
                break;
            case LEVEL_DIAMON:
                maxPoint = START_LEVEL_CROWN;
                break;
            case LEVEL_CROWN:
                maxPoint = START_LEVEL_CROWN;
                break;
        }
        return maxPoint;
    }

    /**
     * Lower bound of a level's point range; super and unknown codes give 0.
     */
    public static int getCurrLevelStartPoint(String level){
        int startPoint = START_LEVEL_NORMAL;
        switch (level){
            case LEVEL_NORMAL:
                startPoint = START_LEVEL_NORMAL;
                break;
            case LEVEL_STAR:
                startPoint = START_LEVEL_STAR;
                break;
            case LEVEL_DIAMON:
                startPoint = START_LEVEL_DIAMON;
                break;
            case LEVEL_CROWN:
                startPoint = START_LEVEL_CROWN;
                break;
        }
        return startPoint;
    }

    /**
     * Converts a numeric point string into a whole-number percent of the way through the current
     * level's range. parseInt throws NumberFormatException for empty or non-numeric input.
     */
    public static int getCurrToNextLevelPercent(String currPoint, String currLevel){
        int cp = Integer.parseInt(currPoint);
        int percent = 0;
        int maxPoint = getCurrLevelMaxPoint(currLevel);
        int startPoint = getCurrLevelStartPoint(currLevel);
        // Points above the range's top report 0 rather than more than 100. For super the top is 0,
        // so any positive total lands here.
        if(cp > maxPoint){
            percent = 0;
        }else if(currLevel.equals(LEVEL_NORMAL) && cp <= 0){
            percent = 0;
        }else {
            // Example: the star level with 2000 points gives start 1500 and top 2500, so 500 and
            // 1000 go to Arithmetic.div with scale 2. A quotient of 0.5 becomes 50 after
            // multiplying by 100, and the int cast drops any fraction.
            percent = (int) (Arithmetic.div(cp - startPoint, maxPoint - startPoint, 2) * 100);
        }
        return percent;
    }
}
