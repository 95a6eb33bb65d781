package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.info;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.FileUrlBean;
import com.mcxtzhang.indexlib.bean.om.TodoAddViewBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.ImageSelectView;
import com.ts.toast.ToastUtils;
import com.ts.widget.SettingBar;

import java.util.ArrayList;

public class AddTodoAdapter extends BaseQuickAdapter<TodoAddViewBean, BaseViewHolder> {
    /**
     * Defaults to false, the editable form. It is read only inside convert, so changing it affects
     * only rows bound afterwards.
     */
    private boolean isNoEdit;

    public AddTodoAdapter() {
        super(R.layout.ad_addtodo_xzr_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodoAddViewBean item) {
        // Keeps this holder from being reused for another item. The watchers added below capture
        // this row's bean, so reusing the holder would let typing in one row be written into
        // another row's bean.
        helper.setIsRecyclable(false);

        // Shows a 1-based row number: the holder at adapter position 0 displays 1, and position 2
        // displays 3.
        TextUtilsX.setText(helper.getView(R.id.tv_add_todo_count), helper.getBindingAdapterPosition() + 1);
        SettingBar mSb_add_todo_xzr = helper.getView(R.id.sb_add_todo_xzr);
        mSb_add_todo_xzr.setRightText(item.getXzrName());
        SettingBar mSb_add_todo_jswc = helper.getView(R.id.sb_add_todo_jswc);
        mSb_add_todo_jswc.setRightText(item.getJhwcsj());
        SettingBar mSb_add_todo_jsks = helper.getView(R.id.sb_add_todo_jsks);
        mSb_add_todo_jsks.setRightText(item.getJhkssj());
        EditText mEt_add_todo_rwname = helper.getView(R.id.et_add_todo_rwname);
        EditText mEt_add_todo_ms = helper.getView(R.id.et_add_todo_ms);
        SettingBar mSb_add_todo_sjwcsj = helper.getView(R.id.sb_add_todo_sjwcsj);
        mSb_add_todo_sjwcsj.setRightText(item.getFinishTime());
        TextUtilsX.setText(helper.getView(R.id.tv_add_todo_finish_desc), item.getFinishDesc());
        ImageSelectView mIsv_add_todo_xzr_img = helper.getView(R.id.isv_add_todo_xzr_img);
        // Starts an async URL lookup only when the bean has a finish image name; the image view is
        // filled later by the reply.
        getImageUrl(mIsv_add_todo_xzr_img, item.getFinishImg());
        // The read-only branch only makes finish rows visible when their value is non-empty.
        // Nothing here hides them again, so an empty value leaves the row as it already was.
        if (isNoEdit) {
            helper.setVisible(R.id.tv_add_todo_delete, false);
            if (TextUtilsX.isNotEmpty(item.getFinishTime())) {
                helper.setVisible(R.id.sb_add_todo_sjwcsj, true);
            }
            if (TextUtilsX.isNotEmpty(item.getFinishDesc())) {
                helper.setVisible(R.id.sb_add_todo_finish_desc, true);
                helper.setVisible(R.id.tv_add_todo_finish_desc, true);
            }
            if (TextUtilsX.isNotEmpty(item.getFinishImg())) {
                helper.setVisible(R.id.sb_add_todo_xzr_img, true);
                helper.setVisible(R.id.isv_add_todo_xzr_img, true);
            }
            // Clearing the right icons and disabling both text fields removes every edit cue and
            // input path in read-only mode.
            mSb_add_todo_xzr.setRightIcon(null);
            mSb_add_todo_jswc.setRightIcon(null);
            mSb_add_todo_jsks.setRightIcon(null);
            mEt_add_todo_rwname.setEnabled(false);
            mEt_add_todo_ms.setEnabled(false);
        } else {
            // Registers these children with BaseQuickAdapter so taps on delete and the three
            // pickers reach the item-child-click listener; in read-only mode none are registered.
            helper.addOnClickListener(R.id.tv_add_todo_delete, R.id.sb_add_todo_xzr, R.id.sb_add_todo_jswc, R.id.sb_add_todo_jsks);
        }
        // The text is set before the watcher is attached, so filling the field does not fire
        // afterTextChanged and rewrite the bean.
        TextUtilsX.setText(mEt_add_todo_rwname, item.getRwmc());
        mEt_add_todo_rwname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies each edit into the bean as it happens, so the bean holds the current text
                // without reading views at save time.
                item.setRwmc(editable.toString());
            }
        });
        TextUtilsX.setText(mEt_add_todo_ms, item.getRwms());
        mEt_add_todo_ms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same write-back, for the description field.
                item.setRwms(editable.toString());
            }
        });

    }

    public void setIsNoEdit(boolean isNoEdit) {
        this.isNoEdit = isNoEdit;
    }

    // 获取图片链接
    private void getImageUrl(ImageSelectView mIsv_add_todo_xzr_img, String obsName) {
        // No request is sent for a null or empty object name; the image view keeps what it already
        // shows.
        if (TextUtilsX.isEmpty(obsName)) return;
        HttpParams params = new HttpParams();
        params.put("obsName", obsName);
        OmHttpUtils.get(params, OmHttpApi.FILE_URL, new OmHttpCallBack<FileUrlBean>(FileUrlBean.class) {
            @Override
            public void onRequestSucceed(FileUrlBean bean) {
                if (bean != null && bean.getData() != null) {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(bean.getData());
                    // Replaces the view's image list with the single returned URL.
                    mIsv_add_todo_xzr_img.setNewImageList(strings);
                }
            }

            @Override
            public void onRequestFail(String message) {
                // On failure only a toast is shown, and the image view is left unchanged.
                ToastUtils.show(message);
            }
        });
    }

}
