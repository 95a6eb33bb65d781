/*
 * Lazily created singleton holding fixed option lists and the voice-file directory path. The
 * holder class delays construction until getInstance is first called, and JVM class initialisation
 * makes that creation happen once.
 */
package com.galnovik.urban.environmental.debugging.utils;

import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.FileUtils;

import java.util.Arrays;
import java.util.List;

public class ConstantUtils {

    private final List<String> specializedItems;
    private final List<String> knowledgeDotItems;
    private final String voiceFilePath;

    private ConstantUtils() {
        // Arrays.asList lists are fixed-size, so callers can replace elements but add or remove
        // throws UnsupportedOperationException.
        specializedItems = Arrays.asList("锅炉", "汽机", "电气", "热控", "化学", "灰硫");
        knowledgeDotItems = Arrays.asList("设计", "安装", "调试", "运行", "维护");
        voiceFilePath = FileUtils.getAppDirPath(ContextHelper.getAppContext()) + ".voice_file/";
    }

    public static ConstantUtils getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        public static final ConstantUtils INSTANCE = new ConstantUtils();
    }

    public List<String> getSpecializedItems() {
        return specializedItems;
    }

    public List<String> getKnowledgeDotItems() {
        return knowledgeDotItems;
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }
}
