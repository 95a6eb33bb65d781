/*
 * Maps a supplier level code to image resources, a label, the level below it and its point range.
 * Level codes are strings from "1" for normal to "5" for super. It also turns a point total into
 * progress toward the next level. Each lookup is a switch whose default branch falls back to the
 * normal level, or to 0 in the point methods. The percent method combines the start and max points
 * of the current level.
 */
package com.galnovik.urban.environmental.protection.utils;

import com.galnovik.bttenlibrary.util.Arithmetic;
import com.galnovik.urban.environmental.protection.R;

// 供应商等级规范：
public class SupplierLevel {

    /**
     * Point thresholds at which each level starts: 0, 1500, 2500 and 5000. Super has no threshold
     * of its own.
     */
    public static final int START_LEVEL_NORMAL = 0;

    public static final int START_LEVEL_STAR = 1500;

    public static final int START_LEVEL_DIAMON = 2500;

    public static final int START_LEVEL_CROWN = 5000;

    public static final String LEVEL_NORMAL_DES = "普通厂家";

    public static final String LEVEL_STAR_DES = "星级厂家";

    public static final String LEVEL_DIAMON_DES = "钻石厂家";

    public static final String LEVEL_CROWN_DES = "皇冠厂家";

    public static final String LEVEL_SUPER_DES = "超级厂家";

    public static final String LEVEL_NORMAL = "1";

    public static final String LEVEL_STAR = "2";

    public static final String LEVEL_DIAMON = "3";

    public static final String LEVEL_CROWN = "4";

    public static final String LEVEL_SUPER = "5";

    /**
     * A switch on a String calls hashCode on it, so a null level throws NullPointerException here
     * and in every other switch method. Any unknown non-null code gets the normal mark.
     */
    public static int getMarkMipmap(String level) {
        int resId;

        switch (level) {

            case LEVEL_STAR:
                resId = R.mipmap.ic_level_mark_star;
                break;

            case LEVEL_DIAMON:
                resId = R.mipmap.ic_level_mark_diamon;
                break;

            case LEVEL_CROWN:
                resId = R.mipmap.ic_level_mark_crown;
                break;

            case LEVEL_SUPER:
                resId = R.mipmap.ic_level_mark_super;
                break;

            case LEVEL_NORMAL:
            default:
                resId = R.mipmap.ic_level_mark_normal;
                break;
        }
        return resId;
    }

    // 根据等级设置不同的背景图片
    public static int getLevelMipmap(String level) {
        int resId;

        switch (level) {

            case LEVEL_STAR:
                resId = R.mipmap.ic_level_star;
                break;

            case LEVEL_DIAMON:
                resId = R.mipmap.ic_level_diamond;
                break;

            case LEVEL_CROWN:
                resId = R.mipmap.ic_level_crown;
                break;

            case LEVEL_SUPER:
                resId = R.mipmap.ic_level_super;
                break;

            case LEVEL_NORMAL:
            default:
                resId = R.mipmap.ic_level_normal;
                break;
        }
        return resId;
    }

    public static int getLevelMemMipmap(String level) {
        int resId;

        switch (level) {

            case LEVEL_STAR:
                resId = R.mipmap.ic_mem_level_star;
                break;

            case LEVEL_DIAMON:
                resId = R.mipmap.ic_mem_level_diamon;
                break;

            case LEVEL_CROWN:
                resId = R.mipmap.ic_mem_level_crown;
                break;

            case LEVEL_SUPER:
                resId = R.mipmap.ic_mem_level_super;
                break;

            case LEVEL_NORMAL:
            default:
                resId = R.mipmap.ic_mem_level_normal;
                break;
        }
        return resId;
    }

    /**
     * Codes outside "1" to "5" get the normal label.
     */
    public static String getDesByLevel(String level) {

        String des;
        switch (level) {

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

            case LEVEL_NORMAL:
            default:
                des = LEVEL_NORMAL_DES;
                break;
        }
        return des;
    }

    /**
     * Returns the code one step down. Normal and unknown codes return normal, so the lowest level
     * is its own predecessor.
     */
    public static String getLevelBefore(String level) {
        String before;
        switch (level) {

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

            case LEVEL_NORMAL:
            default:
                before = LEVEL_NORMAL;
                break;
        }
        return before;
    }

    // 获得当前等级最大分值
    public static int getCurrLevelMaxPoint(String currLevel) {

        // Returns the upper bound used for progress: normal ends at 1500, star at 2500, and both
        // diamond and crown at 5000. Super and unknown codes get 0, so any positive total counts
        // as past the bound.
        int maxPoint;
        switch (currLevel) {

            case SupplierLevel.LEVEL_NORMAL:
                maxPoint = SupplierLevel.START_LEVEL_STAR;
                break;

            case SupplierLevel.LEVEL_STAR:
                maxPoint = SupplierLevel.START_LEVEL_DIAMON;
                break;

            case SupplierLevel.LEVEL_DIAMON:
            case SupplierLevel.LEVEL_CROWN:
                maxPoint = SupplierLevel.START_LEVEL_CROWN;
                break;

            // 超级厂家及其他等级没有最大分数上限
            default:
                maxPoint = 0;
                break;
        }
        return maxPoint;
    }

    // 获得当前等级起始分值
    public static int getCurrLevelStartPoint(String currLevel) {

        // Returns the lower bound: 1500 for star, 2500 for diamond, 5000 for crown, and 0 for
        // normal, super and unknown codes.
        int startPoint;
        switch (currLevel) {

            case SupplierLevel.LEVEL_STAR:
                startPoint = SupplierLevel.START_LEVEL_STAR;
                break;

            case SupplierLevel.LEVEL_DIAMON:
                startPoint = SupplierLevel.START_LEVEL_DIAMON;
                break;

            case SupplierLevel.LEVEL_CROWN:
                startPoint = SupplierLevel.START_LEVEL_CROWN;
                break;

            case SupplierLevel.LEVEL_NORMAL:
            default:
                startPoint = 0;
                break;
        }
        return startPoint;
    }

    /**
     * Throws NumberFormatException if currPoint is not a decimal integer. Returns 0 when the total
     * is above the level's max, or when the level is normal and the total is 0 or below. Otherwise
     * it passes (point - start) and (max - start) to Arithmetic.div with scale 2 and multiplies
     * the result by 100. If div returns the quotient, 2000 points at star gives 500 / 1000 = 0.5,
     * so 50, and 2500 points gives 100.
     */
    public static int getCurrToNextLevelPercent(String currPoint, String currLevel) {

        int point = Integer.parseInt(currPoint);

        int maxPoint = SupplierLevel.getCurrLevelMaxPoint(currLevel);
        int startPoint = SupplierLevel.getCurrLevelStartPoint(currLevel);

        return point > maxPoint || (SupplierLevel.LEVEL_NORMAL.equals(currLevel)
                && point <= 0) ? 0 : (int) (Arithmetic.div(point -
                startPoint, maxPoint -
                startPoint, 2) * 100);
    }
}
