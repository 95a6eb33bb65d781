package com.mcxtzhang.indexlib.ui.fileSelector;

import android.app.Activity;
import android.content.Intent;

/**
 * 文件选择：FileSelector.from(activity)...requestCode(code).start() opens FileSelectorActivity;
 * the chosen paths come back to the activity's onActivityResult with that request code, as a
 * string list under "extra_result_selection".
 */
public class FileSelector {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    static final String EXTRA_MAX_COUNT = "max_count";
    static final String EXTRA_FILE_TYPES = "file_types";
    static final String EXTRA_SORT_TYPE = "sort_type";

    /** 按名称排序 */
    public static final int SORT_BY_NAME = 0;
    /** 按修改时间排序，新的在前 */
    public static final int SORT_BY_TIME = 1;
    /** 按大小排序，小的在前 */
    public static final int SORT_BY_SIZE = 2;

    private final Activity mActivity;
    private int mMaxCount = 1;
    private String[] mFileTypes = new String[0];
    private int mSortType = SORT_BY_NAME;
    private int mRequestCode;

    private FileSelector(Activity activity) {
        mActivity = activity;
    }

    public static FileSelector from(Activity activity) {
        return new FileSelector(activity);
    }

    /**
     * 最多选择的个数
     */
    public FileSelector setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        return this;
    }

    /**
     * 只列出这些后缀(不含点)的文件，不设置时列出全部
     */
    public FileSelector setFileTypes(String... fileTypes) {
        mFileTypes = fileTypes;
        return this;
    }

    public FileSelector setSortType(int sortType) {
        mSortType = sortType;
        return this;
    }

    public FileSelector requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public void start() {
        Intent intent = new Intent(mActivity, FileSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_COUNT, mMaxCount);
        intent.putExtra(EXTRA_FILE_TYPES, mFileTypes);
        intent.putExtra(EXTRA_SORT_TYPE, mSortType);
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
