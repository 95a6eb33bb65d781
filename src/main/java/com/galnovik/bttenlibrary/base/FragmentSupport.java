/*
 * Base fragment that runs initView, initListener and initData in that order once its view exists.
 * It also offers helpers for finding views, reading trimmed text and starting activities with the
 * library's transition animations. The fragment implements click and item-click callbacks with
 * empty bodies, so subclasses override only the ones they use. The three jump overloads differ in
 * how extras are passed and in whether a result is awaited.
 */
package com.galnovik.bttenlibrary.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnovik.bttenlibrary.R;

/**
 * Fragment 基类：子类在 onCreateView 中给出布局，视图创建后依次 initView → initListener → initData
 */
public abstract class FragmentSupport extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so getView is non-null and findView works in all
        // three steps. Listeners are attached before initData loads anything.
        initView();
        initListener();
        initData();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // The unchecked cast takes the caller's expected type, so a mismatch fails with
        // ClassCastException where the result is assigned. getView is null before the view is
        // created or after it is destroyed.
        return (T) getView().findViewById(id);
    }

    /**
     * 控件文字(去掉首尾空白)
     */
    public String getTextView(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 打开页面，value 放在 extra "activity_str" 中，isFinish 为 true 时关闭所在的 Activity
     */
    public void jump(Class<?> cls, String value, boolean isFinish) {
        Intent intent = new Intent(getActivity(), cls);
        // The opened activity reads the string under the key activity_str. A null value is stored
        // as is.
        intent.putExtra("activity_str", value);
        startActivity(intent);
        // Replaces the default transition with right_in_anim and left_out_anim. It must come right
        // after startActivity to apply to that start.
        getActivity().overridePendingTransition(R.anim.right_in_anim, R.anim.left_out_anim);
        // Finishing after the start keeps the new page and removes the hosting activity behind it.
        if (isFinish) {
            getActivity().finish();
        }
    }

    /**
     * 打开页面，bundle 作为 extras，isFinish 为 true 时关闭所在的 Activity
     */
    public void jump(Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(getActivity(), cls);
        // A null bundle simply sends no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.right_in_anim, R.anim.left_out_anim);
        if (isFinish) {
            getActivity().finish();
        }
    }

    /**
     * 打开页面并等待结果(本 Fragment 的 onActivityResult 收到 requestCode)
     */
    public void jump(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        // There is no finish option here, because the host must stay alive to receive the result.
        getActivity().overridePendingTransition(R.anim.right_in_anim, R.anim.left_out_anim);
    }

    /**
     * Empty default, so subclasses need not implement clicks. A subclass still has to register
     * this fragment as a listener on its views.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
