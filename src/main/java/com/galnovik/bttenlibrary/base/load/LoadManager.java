/*
 * Switches a page between loading, empty, failed and content states using a layout_load overlay.
 * The constructor finds that overlay in the given view tree, or inflates one and adds it on top,
 * then caches its panels and wires the reload button. show makes the overlay visible with exactly
 * one panel, and loadSuccess hides the whole overlay. loadFail stores the listener that the reload
 * button calls after switching back to loading.
 */
package com.galnovik.bttenlibrary.base.load;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.R;
import com.galnovik.bttenlibrary.view.LoadRelativeLayout;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 页面加载状态：加载中 / 空数据 / 加载失败(可重新加载) / 成功(显示内容)。
 * 状态显示在页面布局里的 layout_load(LoadRelativeLayout，盖在内容之上)，从传入的 view 起按层找最近的一个；
 * 找不到时把 layout_load 加到页面内容区上层。
 */
public class LoadManager {

    /**
     * Used when loadFail gets a null or empty message.
     */
    private static final String DEFAULT_FAIL = "网络请求失败";

    private final LoadRelativeLayout layoutLoad;
    private final View llLoading;
    private final View llEmpty;
    private final View llLoadFail;
    private final ImageView imgLoadEmpty;
    private final TextView tvLoadEmpty;
    private final TextView tvLoadFail;

    /**
     * Null until loadFail is first called; while it is null the reload button does nothing.
     */
    private OnReloadListener reloadListener;

    public LoadManager(View view) {
        // Breadth-first search from view. null means no layout_load exists anywhere under view.
        View found = findNearest(view);
        if (found == null) {
            // If view contains android.R.id.content, the overlay goes into that content frame.
            // Otherwise it is added to view itself, which must then be a ViewGroup or the cast
            // fails.
            View content = view.findViewById(android.R.id.content);
            ViewGroup parent = (ViewGroup) (content instanceof ViewGroup ? content : view);
            found = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_load, parent, false);
            // Added as the last child at MATCH_PARENT size, so it is drawn over the existing
            // content.
            parent.addView(found, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Throws ClassCastException if the view with id layout_load is not a LoadRelativeLayout.
        layoutLoad = (LoadRelativeLayout) found;
        llLoading = layoutLoad.findViewById(R.id.ll_loading);
        llEmpty = layoutLoad.findViewById(R.id.ll_empty);
        llLoadFail = layoutLoad.findViewById(R.id.ll_load_fail);
        imgLoadEmpty = layoutLoad.findViewById(R.id.img_load_empty);
        tvLoadEmpty = layoutLoad.findViewById(R.id.tv_load_empty);
        tvLoadFail = layoutLoad.findViewById(R.id.tv_load_fail);
        // 状态层拦住点击，不让下面的内容被点到
        layoutLoad.setClickable(true);
        layoutLoad.findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until loadFail has set a listener.
                if (reloadListener != null) {
                    // The loading panel is shown first, so the listener's new request starts from
                    // the loading state.
                    loadding();
                    reloadListener.onReload();
                }
            }
        });
    }

    /**
     * 离 view 层级最近的 layout_load(页面里另有内容区自己的 layout_load 时，取整页的那个)
     */
    private static View findNearest(View view) {
        // Views are checked level by level. A layout_load nearer to view wins over a deeper one:
        // for example, one at depth 2 beats one inside the content area at depth 4.
        Deque<View> queue = new ArrayDeque<>();
        queue.add(view);
        while (!queue.isEmpty()) {
            View current = queue.poll();
            // Returning here also skips searching the overlay's own children.
            if (current.getId() == R.id.layout_load) {
                return current;
            }
            if (current instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) current;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    /**
     * 状态层离开窗口(页面销毁)时通知 listener
     */
    public void setLoadDettachListener(ILoadDettachListener listener) {
        layoutLoad.setLoadDettachListener(listener);
    }

    /**
     * Shows the overlay and exactly one of the three panels. Passing any other view would hide all
     * three.
     */
    private void show(View state) {
        layoutLoad.setVisibility(View.VISIBLE);
        llLoading.setVisibility(state == llLoading ? View.VISIBLE : View.GONE);
        llEmpty.setVisibility(state == llEmpty ? View.VISIBLE : View.GONE);
        llLoadFail.setVisibility(state == llLoadFail ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载中
     */
    public void loadding() {
        show(llLoading);
    }

    /**
     * 加载成功：隐藏状态层，显示内容
     */
    public void loadSuccess() {
        // Only the overlay is hidden. Its panels keep their visibility until the next show call.
        layoutLoad.setVisibility(View.GONE);
    }

    /**
     * 空数据
     */
    public void loadEmpty(String msg) {
        tvLoadEmpty.setText(msg);
        show(llEmpty);
    }

    /**
     * 空数据，imgRes 为空数据图片
     */
    public void loadEmpty(String msg, int imgRes) {
        // The image is set first, then the one-argument overload sets the text and shows the
        // panel. The image stays for later loadEmpty(msg) calls.
        imgLoadEmpty.setImageResource(imgRes);
        loadEmpty(msg);
    }

    /**
     * 加载失败，点击"重新加载"回到加载中并回调 listener
     */
    public void loadFail(OnReloadListener listener) {
        loadFail(DEFAULT_FAIL, listener);
    }

    public void loadFail(String msg, OnReloadListener listener) {
        // Replaces any earlier listener. Passing null disables the reload button.
        reloadListener = listener;
        tvLoadFail.setText(TextUtils.isEmpty(msg) ? DEFAULT_FAIL : msg);
        show(llLoadFail);
    }
}
