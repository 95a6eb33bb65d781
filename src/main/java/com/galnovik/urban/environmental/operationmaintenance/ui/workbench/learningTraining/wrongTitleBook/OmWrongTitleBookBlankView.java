package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.wrongTitleBook;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.BlankTextBean;
import com.mcxtzhang.indexlib.bean.om.OmWrongTitleBookBean;

import java.util.ArrayList;
import java.util.List;

public class OmWrongTitleBookBlankView extends LinearLayout {

    public static final int EXAM_LETTER_DP = 24;
    public static final int EXAM_PADDING_DP = 12;
    public static final String BALNK_TEXT = "□";
    private TextAdapter textAdapter;
    private OmWrongTitleBookBean.DataBean.RowsBean questionBean;
    private RecyclerView rv_list;

    public int getRealFakeType() {
        return realFakeType;
    }

    public void setRealFakeType(int realFakeType) {
        this.realFakeType = realFakeType;
    }

    private int realFakeType = -1;

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    private int examType = -1;
    private Context context;

    public OmWrongTitleBookBlankView(Context context) {
        this(context, null);
    }

    public OmWrongTitleBookBlankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OmWrongTitleBookBlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OmWrongTitleBookBlankView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_exam_blank_view, this);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        rv_list = findViewById(R.id.rv_list);
        textAdapter = new TextAdapter(new ArrayList<>());
        int columnCount = (getScreenWidth() - DensityUtils.dp2px(context, EXAM_PADDING_DP)) / DensityUtils.dp2px(context, EXAM_LETTER_DP);
        rv_list.setLayoutManager(new GridLayoutManager(context, columnCount));
        rv_list.setAdapter(textAdapter);
    }

    public void setQuestion(OmWrongTitleBookBean.DataBean.RowsBean questionBean) {
        this.questionBean = questionBean;
        if (questionBean != null) {
            List<BlankTextBean> data = getAdapterData(questionBean.getSubTitle());
            if (textAdapter != null) {
                textAdapter.clearList();
                textAdapter.setNewData(data);
            }
        }
    }

    private List<BlankTextBean> getAdapterData(String text) {
        List<BlankTextBean> list = new ArrayList<>();
        if (text != null && !text.isEmpty()) {
            for (int i = 0; i < text.length(); i++) {
                String value = String.valueOf(text.charAt(i));//获取
                BlankTextBean blankTextBean = new BlankTextBean();
                if (BALNK_TEXT.equals(value)) {
                    blankTextBean.setText("");
                    blankTextBean.setBlank(true);
                } else {
                    blankTextBean.setText(value);
                    blankTextBean.setBlank(false);
                }
                list.add(blankTextBean);
            }
        }
        return list;
    }

    public void saveData() {
        if (textAdapter != null) {
            textAdapter.saveData();
        }
    }

    public void setEnable(boolean isEnable) {
        if (textAdapter != null) {
            textAdapter.setEnable(isEnable);
        }
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    class TextAdapter extends BaseQuickAdapter<BlankTextBean, BaseViewHolder> {

        private List<EditText> editTextList = new ArrayList<>();
        private boolean isDelete = false;

        public TextAdapter(List<BlankTextBean> data) {
            super(R.layout.item_blank_text, data);
        }

        public void clearList() {
            editTextList.clear();
        }

        private void saveData() {
            String value = "";
            for (int i = 0; i < editTextList.size(); i++) {
                value = value + editTextList.get(i).getText().toString().trim();
            }
            if (questionBean != null) {
                questionBean.setAnswer(value);
            }
        }

        private void setEnable(boolean isEnable) {
            for (EditText tv : editTextList) {
                tv.setEnabled(isEnable);
            }
        }

        private int getFirstFocusPosition() {
            for (int i = 0; i < editTextList.size(); i++) {
                if (editTextList.get(i).getText().toString().isEmpty()) {
                    return i;
                } else {
                    if (i == editTextList.size() - 1) {
                        return i;
                    }
                }
            }
            return 0;
        }

        private int getEdittextPosition(EditText et) {
            for (int i = 0; i < editTextList.size(); i++) {
                if (et.hashCode() == editTextList.get(i).hashCode()) {
                    return i;
                }
            }
            return 0;
        }

        @Override
        protected void convert(BaseViewHolder helper, BlankTextBean item) {
            TextView tv_text = helper.getView(R.id.tv_text);
            EditText et_text = helper.getView(R.id.et_text);
            tv_text.setText(item.getText());
            Object oldWatcher = et_text.getTag(R.id.et_text);
            if (oldWatcher instanceof TextWatcher) {
                et_text.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (item.isBlank()) {
                if (!editTextList.contains(et_text)) {
                    editTextList.add(et_text);
                    if (questionBean != null && questionBean.getSubbody() != null && editTextList.size() <= questionBean.getSubbody().length()) {
                        editTextList.get(editTextList.size() - 1).setText(String.valueOf(questionBean.getSubbody().charAt(editTextList.size() - 1)));
                    }
                }
                tv_text.setVisibility(GONE);
                et_text.setVisibility(VISIBLE);
            } else {
                editTextList.remove(et_text);
                tv_text.setVisibility(VISIBLE);
                et_text.setVisibility(GONE);
            }
            et_text.setOnFocusChangeListener((view, hasFocus) -> {
                // 获得焦点时跳到第一个空白格
                if (hasFocus) {
                    if (!isDelete) {
                        int position = getFirstFocusPosition();
                        editTextList.get(position).requestFocus();
                    }
                }
            });

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = getEdittextPosition(et_text);
                    if (s.toString().length() >= 1 && position + 1 < editTextList.size()) {
                        position = position + 1;
                        editTextList.get(position).requestFocus();
                    }
                    if (s.toString().length() < 1 && position - 1 >= 0) {
                        isDelete = true;
                        position = position - 1;
                        editTextList.get(position).requestFocus();
                        isDelete = false;
                    }
                }
            };
            et_text.addTextChangedListener(watcher);
            et_text.setTag(R.id.et_text, watcher);

            et_text.setOnKeyListener((view, keyCode, keyEvent) -> {
                int position = getEdittextPosition(et_text);
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) { // 删除
                    if (et_text.getText().toString().isEmpty()) {
                        isDelete = true;
                        position = position - 1;
                        if (position >= 0) {
                            editTextList.get(position).requestFocus();
                        } else {
                            position = position + 1;
                            editTextList.get(position).requestFocus();
                        }
                        isDelete = false;
                        return true;
                    } else if (!et_text.getText().toString().isEmpty()) {
                        isDelete = true;
                        et_text.setText("");
                        position = position - 1;
                        if (position >= 0) {
                            editTextList.get(position).requestFocus();
                        } else {
                            position = position + 1;
                            editTextList.get(position).requestFocus();
                        }
                        isDelete = false;
                        return true;
                    }
                }
                return false;
            });
        }
    }

}
