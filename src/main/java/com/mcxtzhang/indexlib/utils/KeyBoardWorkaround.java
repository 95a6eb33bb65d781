/*
 * Keeps an activity's content view sized to the visible window area as the soft keyboard opens and
 * closes. solve captures the decor view, the status bar height and the layout params of the
 * content's first child, then registers a global layout listener. On each layout pass the listener
 * compares the window's visible height with the last one recorded. On a rotation, or on a change
 * of more than 200 pixels, it rewrites the child's height or width and requests layout. The fields
 * hold the state shared across these passes.
 */
package com.mcxtzhang.indexlib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 解决EditText嵌套在activity跟布局会被键盘挤上来的问题
 */
public class KeyBoardWorkaround {
    private final String TAG = "KeyBoardWorkaround";

    private View rootView;
    // 保存首次显示时候整个app的高度
    private int initHeight = 0;
    private int initWidth = 0;
    // 保存第一次监听到键盘弹出和隐藏的可见高度
    private int rootViewVisibleHeight;
    private FrameLayout.LayoutParams frameLayoutParams;
    private int statusBarHeight;

    private boolean hasInit = false;
    private boolean hasRotate = false;

    /**
     * Call after the content view is set, since the first child of android.R.id.content must
     * exist; each call adds another listener.
     */
    public void solve(Activity activity) {
        // get root view
        rootView = activity.getWindow().getDecorView();

        // 获取状态栏的高度
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

        // 设置view layout
        FrameLayout content = activity.findViewById(android.R.id.content);
        final View mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();

        // 监听键盘是显示还是隐藏
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {
                Rect rect = new Rect();
                // 这里的rect 和 rootView.height 都是statusBarHeight + activityHeight，所以，在后面计算咱们用的View的高度的时候，就是这个值 - statusBarHeight
                rootView.getWindowVisibleDisplayFrame(rect);
                // calculate keypad height
                // 检查键盘是不是显示状态：得到键盘的高度
                int visibleHeight = rect.height();
                Log.d(TAG, "visibleHeight =  "+visibleHeight);
                Log.d(TAG, "visibleWidth =  "+rect.width());
                // The first pass records the full visible size, which is used later both to detect
                // rotation and to restore the size after it.
                if (!hasInit) {
                    // 一开始显示的时候记录显示高度宽度，初始化一些数据
                    initHeight = rect.height();
                    initWidth = rect.width();
                    hasInit = !hasInit;
                }
                if (rootViewVisibleHeight == 0) {
                    // 一开始记录键盘的高度
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                // 如果键盘的高度没有变化， 则返回
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }

                // Check whether the device is rotated.
                if (visibleHeight == initWidth) {
                    // 如果 键盘高度 == 宽度 说明旋转了
                    rootViewVisibleHeight = visibleHeight;
                    frameLayoutParams.height = initWidth;
                    frameLayoutParams.width = initHeight;
                    mChildOfContent.requestLayout();
                    hasRotate = true;
                    return;
                }

                if (hasRotate) {
                    // 旋转回来后恢复初始宽高
                    rootViewVisibleHeight = visibleHeight;
                    frameLayoutParams.height = initHeight;
                    frameLayoutParams.width = initWidth;
                    mChildOfContent.requestLayout();
                    hasRotate = false;
                    return;
                }

                // Check whether the keyboard is shown.
                // 现在的rootViewVisibleHeight 比 之前的 键盘高度大 出 200 ，说明键盘刚刚展开， 减去statusBar
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if(Build.VERSION.SDK_INT>=19){
                        frameLayoutParams.height = visibleHeight + statusBarHeight;
                    }else{
                        frameLayoutParams.height = visibleHeight;
                    }

                    mChildOfContent.requestLayout();

                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Check whether the keyboard is hidden.
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    if(Build.VERSION.SDK_INT>=19){
                        frameLayoutParams.height = visibleHeight + statusBarHeight;
                    }else{
                        frameLayoutParams.height = visibleHeight;
                    }

                    mChildOfContent.requestLayout();

                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
            }
        });
    }


}
