/*
 * A dialog that collects a required text description and optional images to finish a to-do item.
 * The builder inflates the layout, finds its views, and wires the image picker and the two
 * buttons. The image picker keeps currentImageList in step with what the image view shows. Confirm
 * hands the text and that list to the listener registered through setListener, then closes the
 * dialog.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.info.dialog;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.ui.image.select.ImageSelectActivity;
import com.mcxtzhang.indexlib.ui.image.select.ImageSelectListener;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.ImageSelectView;
import com.ts.toast.ToastUtils;

import java.util.ArrayList;

/**
 * Description: 完成待办事项提交内容
 */
public class FinishCommitTodoDialog {

    public static class Builder extends BaseDialog.Builder<Builder> {

        private TextView mTvOmTodoFinishCommitCancel;
        private TextView mTvOmTodoFinishCommitConfirm;

        private AppCompatEditText mEtOmTodoFinishCommitContent;
        private ImageSelectView mIsvOmTodoFinishCommitImage;

        private ArrayList<String> currentImageList = new ArrayList<>();

        private BaseActivity activity;

        public Builder(BaseActivity activity) {
            super(activity);
            this.activity = activity;

            // The layout must be set before initView runs, because initView looks up its views
            // from this content.
            setContentView(R.layout.dialog_todo_finish_commit);
            setAnimStyle(AnimAction.ANIM_IOS);

            initView();
        }

        private void initView() {
            mEtOmTodoFinishCommitContent = findViewById(R.id.et_om_todo_finish_commit_content);
            mIsvOmTodoFinishCommitImage = findViewById(R.id.isv_om_todo_finish_commit_image);
            mTvOmTodoFinishCommitCancel = findViewById(R.id.tv_om_todo_finish_commit_cancel);
            mTvOmTodoFinishCommitConfirm = findViewById(R.id.tv_om_todo_finish_commit_confirm);

            mIsvOmTodoFinishCommitImage.setImageSelectListener(new ImageSelectView.ImageSelectListener() {
                @Override
                public void onClickSelectImageListener(int maxImage, int currentSize) {
                    // The list is rebuilt from the view on every click, so it matches what is
                    // shown, including any images removed since the last pick, before new ones are
                    // added.
                    currentImageList.clear();
                    currentImageList.addAll(mIsvOmTodoFinishCommitImage.getCurrentList());
                    // Only the free slots are offered: with maxImage 9 and 3 images shown, the
                    // picker may return up to 6.
                    ImageSelectActivity.start(activity, maxImage - currentSize, new ImageSelectListener() {

                        @Override
                        public void onImageSelected(ArrayList<String> imageList) {
                            currentImageList.addAll(imageList);
                            // The merged list of old and new images is pushed back, so the view
                            // shows them all.
                            mIsvOmTodoFinishCommitImage.setNewImageList(currentImageList);
                        }
                    });
                }
            });

            mTvOmTodoFinishCommitCancel.setOnClickListener(view -> dismiss());
            mTvOmTodoFinishCommitConfirm.setOnClickListener(view -> {
                //点击确定按钮后的逻辑
                if (TextUtilsX.isContentEmpty(mEtOmTodoFinishCommitContent)) {
                    ToastUtils.show("请输入描述");
                    return;
                }
                // The listener stays null until setListener is called; without it, confirm only
                // closes the dialog.
                if (listener != null) {
                    listener.onFinishCommitTodo(TextUtilsX.getText(mEtOmTodoFinishCommitContent), currentImageList);
                }
                dismiss();

            });
        }

        /**
         * This is read only when confirm is clicked, so declaring it after initView has no effect
         * on the wiring.
         */
        private FinishCommitTodoListener listener;

        public Builder setListener(FinishCommitTodoListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
