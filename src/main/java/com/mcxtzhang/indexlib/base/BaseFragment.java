/*
 * A fragment that inflates getLayoutId() and hands its host activity back as type A. onAttach
 * caches the host and onDetach clears it. getAttachActivity and the helpers that go through it
 * (finish, getSupportFragmentManager, startActivityForResult) therefore only work while attached.
 * Each new view runs initView, initListener and initData. onDestroyView removes HandlerAction
 * callbacks and drops the view, so findViewById returns null until the next view exists.
 */
package com.mcxtzhang.indexlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mcxtzhang.indexlib.base.action.BundleAction;
import com.mcxtzhang.indexlib.base.action.HandlerAction;
import com.mcxtzhang.indexlib.base.action.ResourcesAction;
import com.mcxtzhang.indexlib.base.action.ToastAction;

/**
 *    desc   : Fragment 基类
 *
 * A is the host activity type that getAttachActivity() returns. The view is inflated from
 * getLayoutId(); initView, initListener and initData then run in that order, once per view.
 */
public abstract class BaseFragment<A extends BaseActivity> extends Fragment
        implements BundleAction, HandlerAction, ResourcesAction, ToastAction {

    /** Activity 对象 */
    private A mActivity;
    /** 根布局 */
    private View mView;

    /**
     * The cast checks only BaseActivity, the erasure of A: a host that is not a BaseActivity
     * throws here, while a BaseActivity of another subclass fails only where it is used as A.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 获得全局的 Activity
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here getAttachActivity returns null and finish does nothing.
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept for findViewById; attachToRoot is false because the fragment manager adds the view
        // to container.
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set after the views exist and before data loads, in this order for every
        // new view.
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks are removed when the view goes, which ties them to the view's life, not the
        // fragment's.
        removeCallbacks();
        mView = null;
    }

    /**
     * 获取绑定的 Activity，防止出现 getActivity 为空
     */
    public A getAttachActivity() {
        return mActivity;
    }

    /**
     * 关闭宿主 Activity
     */
    public void finish() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    /**
     * 宿主 Activity 的 FragmentManager，用于显示对话框
     */
    public FragmentManager getSupportFragmentManager() {
        // Needs the fragment to be attached; otherwise getAttachActivity is null and this throws
        // NullPointerException.
        return getAttachActivity().getSupportFragmentManager();
    }

    /**
     * 获取布局 ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化监听，默认不做任何事
     */
    protected void initListener() {
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 根据 id 查找 View，视图创建前返回 null
     */
    public <V extends View> V findViewById(int id) {
        return mView == null ? null : mView.findViewById(id);
    }

    @Override
    public Bundle getBundle() {
        // Null when no arguments were set.
        return getArguments();
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void startActivity(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Results go through the host activity, which dispatches them to the callback.
     */
    public void startActivityForResult(Class<? extends Activity> clazz, BaseActivity.OnActivityCallback callback) {
        getAttachActivity().startActivityForResult(clazz, callback);
    }

    public void startActivityForResult(Intent intent, BaseActivity.OnActivityCallback callback) {
        getAttachActivity().startActivityForResult(intent, null, callback);
    }
}
