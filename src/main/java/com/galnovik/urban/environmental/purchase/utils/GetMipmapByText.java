/*
 * Maps a part-section stage label, one of seven fixed texts, to the id of its mark image, and
 * returns 0 when nothing matches.
 */
package com.galnovik.urban.environmental.purchase.utils;

import com.galnovik.urban.environmental.purchase.R;

public class GetMipmapByText {

    private static final String DESIGN = "设计";

    private static final String PACKAGE = "分包";

    private static final String MATERIAL = "材料";

    private static final String PRODUCE = "生产";

    private static final String ARRIVAL = "到货";

    private static final String PLAN = "排产";

    private static final String FINISH = "完工";

    public static int getMipmapRes(String text) {
        // 0 is not a valid Android resource id, so callers can test for it. Each check calls
        // equals on the constant rather than on the text, so a null text does not throw and yields
        // 0.
        int res = 0;

        if (DESIGN.equals(text))
            res = R.mipmap.ic_part_section_mark_design;

        else if (PACKAGE.equals(text))
            res = R.mipmap.ic_part_section_mark_split;

        else if (MATERIAL.equals(text))
            res = R.mipmap.ic_part_section_mark_material;

        else if (PRODUCE.equals(text))
            res = R.mipmap.ic_part_section_mark_produce;

        else if (ARRIVAL.equals(text))
            res = R.mipmap.ic_part_section_mark_receive;

        else if (PLAN.equals(text))
            res = R.mipmap.ic_part_section_mark_plan;

        else if (FINISH.equals(text))
            res = R.mipmap.ic_part_section_mark_finish;

        return res;
    }
}
