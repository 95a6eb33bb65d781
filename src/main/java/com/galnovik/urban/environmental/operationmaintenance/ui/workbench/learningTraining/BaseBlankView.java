/*
 * Renders a fill-in-the-blank question as a grid of single characters, where each blank marker
 * becomes a one-character EditText, and writes the edits back into the question. setQuestion
 * splits the stem into BlankTextBean items. The inner TextAdapter binds these items, collects the
 * blank EditTexts in display order in editTextList, prefills them from getAnswer and wires up
 * focus and key handling. saveData and setEnable walk that same list. Focus moves forward after a
 * character is typed and backward on delete. A blank that gains focus redirects to the first empty
 * one, unless isDelete marks the move as a deliberate step back.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.utils.DensityUtils;
import com.mcxtzhang.indexlib.bean.om.BlankTextBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 填空题视图（考试、课程练习、近期考试共用）：题干逐字排成网格，"□" 处为输入格，每格一个字。
 * 子类说明从题目里取题干和已填答案，以及把填好的答案写回题目。
 */
public abstract class BaseBlankView<T> extends LinearLayout {

    public static final int EXAM_LETTER_DP = 24;
    public static final int EXAM_PADDING_DP = 12;
    public static final String BLANK_TEXT = "□";
    private TextAdapter textAdapter;
    /**
     * The current question, read by TextAdapter when it prefills blanks and by saveData when it
     * writes back.
     */
    protected T questionBean;

    public BaseBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_exam_blank_view, this);
        RecyclerView rvList = findViewById(R.id.rv_list);
        textAdapter = new TextAdapter();
        // Columns are (screen width − 12dp) / 24dp, using integer division. For example, a 1080px
        // screen at density 3 gives (1080 − 36) / 72 = 14 columns.
        int columnCount = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, EXAM_PADDING_DP))
                / DensityUtils.dp2px(context, EXAM_LETTER_DP);
        rvList.setLayoutManager(new GridLayoutManager(context, columnCount));
        rvList.setAdapter(textAdapter);
    }

    /**
     * 题干，"□" 为一个空格
     */
    protected abstract String getSubTitle(T question);

    /**
     * 已填写的答案（各空依次连接，空着的格为一个空格），用于重新显示时回填
     */
    protected abstract String getAnswer(T question);

    /**
     * 保存填写的答案
     */
    protected abstract void saveAnswer(T question, String value);

    public void setQuestion(T questionBean) {
        this.questionBean = questionBean;
        // A null question is stored, but the old grid and editTextList are left as they were.
        if (questionBean != null) {
            List<BlankTextBean> list = new ArrayList<>();
            String text = getSubTitle(questionBean);
            if (text != null) {
                // Produces one item per character, and a marker becomes a blank with empty text.
                // For example, the stem A□B yields A, a blank and B.
                for (int i = 0; i < text.length(); i++) {
                    String value = String.valueOf(text.charAt(i));
                    BlankTextBean blankTextBean = new BlankTextBean();
                    blankTextBean.setBlank(BLANK_TEXT.equals(value));
                    blankTextBean.setText(BLANK_TEXT.equals(value) ? "" : value);
                    list.add(blankTextBean);
                }
            }
            // Clearing before setNewData lets convert rebuild editTextList in order, so the
            // prefill index, taken from the list size, starts again at the first answer character.
            textAdapter.editTextList.clear();
            textAdapter.setNewData(list);
        }
    }

    /**
     * 把各空的内容依次连接后写回题目；空着的格记一个空格占位，末尾的空格不记
     */
    public void saveData() {
        StringBuilder value = new StringBuilder();
        for (EditText et : textAdapter.editTextList) {
            String text = et.getText().toString().trim();
            // Trims each cell and stores an empty cell as one space, so positions stay aligned.
            // For example, cells a, empty, c, empty build "a c " and save "a c". With all cells
            // empty, the saved value is "".
            value.append(text.isEmpty() ? " " : text);
        }
        if (questionBean != null) {
            saveAnswer(questionBean, value.toString().replaceAll(" +$", ""));
        }
    }

    public void setEnable(boolean isEnable) {
        for (EditText et : textAdapter.editTextList) {
            et.setEnabled(isEnable);
        }
    }

    private class TextAdapter extends BaseQuickAdapter<BlankTextBean, BaseViewHolder> {

        /**
         * Holds the EditTexts of blank cells in bind order, which is also the answer order. A
         * recycled view rebound to a non-blank item is removed from the list.
         */
        private final List<EditText> editTextList = new ArrayList<>();
        /**
         * While true, the focus listener skips its redirect to the first empty blank, so
         * programmatic backward moves land where they were aimed.
         */
        private boolean isDelete = false;

        TextAdapter() {
            super(R.layout.item_blank_text, new ArrayList<>());
        }

        /**
         * 第一个未填的空，全部填满时为最后一个
         */
        private int getFirstFocusPosition() {
            for (int i = 0; i < editTextList.size(); i++) {
                if (editTextList.get(i).getText().toString().isEmpty()) return i;
            }
            // For example, cells a, empty, c give 1, and when every cell is filled the result is
            // the last index.
            return Math.max(0, editTextList.size() - 1);
        }

        private void moveFocus(int position) {
            isDelete = true;
            // Clamps −1 to 0, so a step back from the first blank keeps focus there.
            editTextList.get(Math.max(0, position)).requestFocus();
            isDelete = false;
        }

        @Override
        protected void convert(BaseViewHolder helper, BlankTextBean item) {
            TextView tvText = helper.getView(R.id.tv_text);
            EditText etText = helper.getView(R.id.et_text);
            tvText.setText(item.getText());
            // The previous bind of this recycled view left its watcher under the R.id.et_text tag.
            // Removing it stops old and new watchers from both firing.
            Object oldWatcher = etText.getTag(R.id.et_text);
            if (oldWatcher instanceof TextWatcher) {
                etText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (item.isBlank()) {
                // Only the first bind of a given EditText adds and prefills it, so rebinding an
                // already listed view keeps what the user typed.
                if (!editTextList.contains(etText)) {
                    editTextList.add(etText);
                    String answer = questionBean == null ? null : getAnswer(questionBean);
                    // The n-th blank takes answer character n−1, trimmed so that a space
                    // placeholder becomes empty. For example, answer "a c" fills a, empty, c, and
                    // a fourth blank gets "".
                    if (answer != null && editTextList.size() <= answer.length()) {
                        etText.setText(String.valueOf(answer.charAt(editTextList.size() - 1)).trim());
                    } else {
                        etText.setText("");
                    }
                }
                tvText.setVisibility(GONE);
                etText.setVisibility(VISIBLE);
            } else {
                editTextList.remove(etText);
                tvText.setVisibility(VISIBLE);
                etText.setVisibility(GONE);
            }
            // 获得焦点时跳到第一个空白格
            etText.setOnFocusChangeListener((view, hasFocus) -> {
                // Focusing any blank jumps to the first empty one, so answers are entered in
                // order.
                if (hasFocus && !isDelete) editTextList.get(getFirstFocusPosition()).requestFocus();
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
                    int position = editTextList.indexOf(etText);
                    // Typing a character moves to the next blank. Clearing a cell steps back
                    // through moveFocus, so the first-empty redirect does not pull focus forward
                    // again.
                    if (s.length() >= 1 && position + 1 < editTextList.size()) {
                        editTextList.get(position + 1).requestFocus();
                    } else if (s.length() < 1 && position - 1 >= 0) {
                        moveFocus(position - 1);
                    }
                }
            };
            etText.addTextChangedListener(watcher);
            etText.setTag(R.id.et_text, watcher);
            // 删除键：当前格为空时退到上一格，否则清空当前格再退
            etText.setOnKeyListener((view, keyCode, keyEvent) -> {
                // Consumes the delete key, so the EditText's own deletion does not run. The cell
                // is cleared with isDelete set, then focus steps back one cell, clamped at the
                // first blank.
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    int position = editTextList.indexOf(etText);
                    if (!etText.getText().toString().isEmpty()) {
                        isDelete = true;
                        etText.setText("");
                        isDelete = false;
                    }
                    moveFocus(position - 1);
                    return true;
                }
                return false;
            });
        }
    }
}
