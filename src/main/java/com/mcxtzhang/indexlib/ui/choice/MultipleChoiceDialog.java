/*
 * Shows a bottom-anchored dialog in which the user picks one or several entries from a list, with
 * a search box that filters it. Callers pass the title, the full list and the single or multiple
 * mode through setters before showing, and onShow copies the title and list into the views. Row
 * taps flip the checked flag on the shared bean objects. Searching swaps the adapter to a filtered
 * sublist of the same beans. Confirm reports the tag and name of every checked bean in the
 * adapter's current list, then dismisses.
 */
package com.mcxtzhang.indexlib.ui.choice;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.widget.SearchEditText;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceDialog extends DialogFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, DialogInterface.OnShowListener, TextView.OnEditorActionListener {

    private TextView tvSeleectMultichoiceCancle;
    private TextView tvSeleectMultichoiceTitle;
    private TextView tvSeleectMultichoiceConfim;
    private SearchEditText serachSeleectMultichoice;

    private MultipleChoiceAdapter multipleChoiceAdapter;

    /**
     * Full unfiltered list. Search always filters from this list, not from the adapter's current
     * contents, so each search starts again from every item.
     */
    private List<MultipleChoiceBean> data;
    //区分(单选还是多选)
    private boolean isMultiple = true;

    private OnChoiceConfirmListener onChoiceConfirmListener;

    public void setListener(OnChoiceConfirmListener onChoiceConfirmListener) {
        this.onChoiceConfirmListener = onChoiceConfirmListener;
    }

    public interface OnChoiceConfirmListener {
        /**
         * tag and name are parallel lists: index i of each comes from the same checked bean, in
         * list order.
         */
        void onChoiced(List<Object> tag, List<String> name);
    }


    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomFragmentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_select_multichoice, null);
        // Views and listeners are wired before setContentView because both only need the inflated
        // view; data is not bound until onShow.
        initView(contentView);
        initListener();

        dialog.setContentView(contentView);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is a fixed 1000 pixels rather than a dp value, so the sheet's share of the
        // screen varies with density.
        params.height = 1000;
        window.setAttributes(params);
        dialog.setOnShowListener(this);
        return dialog;
    }

    private void initView(View contentView) {
        tvSeleectMultichoiceCancle = contentView.findViewById(R.id.tv_seleect_multichoice_cancle);
        tvSeleectMultichoiceTitle = contentView.findViewById(R.id.tv_seleect_multichoice_title);
        tvSeleectMultichoiceConfim = contentView.findViewById(R.id.tv_seleect_multichoice_confim);
        serachSeleectMultichoice = contentView.findViewById(R.id.serach_seleect_multichoice);

        RecyclerView rcvSeleectMultichoiceList = contentView.findViewById(R.id.rcv_seleect_multichoice_list);
        multipleChoiceAdapter = new MultipleChoiceAdapter();
        rcvSeleectMultichoiceList.setLayoutManager(new LinearLayoutManager(getContext()));
        multipleChoiceAdapter.setEmptyView(View.inflate(getContext(), R.layout.view_recy_empty_view, null));
        // The adapter shows the empty view when it holds no rows, for example after a search with
        // no match.
        multipleChoiceAdapter.bindToRecyclerView(rcvSeleectMultichoiceList);

    }

    private void initListener() {
        tvSeleectMultichoiceCancle.setOnClickListener(this);
        tvSeleectMultichoiceConfim.setOnClickListener(this);
        serachSeleectMultichoice.setOnEditorActionListener(this);
        multipleChoiceAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_seleect_multichoice_cancle) {
            dismiss();
        } else if (id == R.id.tv_seleect_multichoice_confim) {
            if (onChoiceConfirmListener != null) {
                List<Object> tag = new ArrayList<>();
                List<String> name = new ArrayList<>();
                // Walks the adapter's current list, so after a search only checked beans that
                // match the search are reported, and checked beans that were filtered out are left
                // out.
                for (int i = 0; i < multipleChoiceAdapter.getData().size(); i++) {
                    MultipleChoiceBean multipleChoiceBean = multipleChoiceAdapter.getData().get(i);
                    if (multipleChoiceBean.isChecked()) {
                        tag.add(multipleChoiceBean.getTag());
                        name.add(multipleChoiceBean.getName());
                    }
                }
                onChoiceConfirmListener.onChoiced(tag, name);
            }
            dismiss();
        }
    }

    public void setTitle(String title) {
        this.title = title;

    }

    public void setData(List<MultipleChoiceBean> data) {
        this.data = data;
    }

    //设置单选还是多选（true多选，false单选）
    public void setChoiceType(boolean isMultiple) {
        this.isMultiple = isMultiple;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Multiple mode flips only the tapped bean and redraws that one row.
        if (isMultiple) {
            MultipleChoiceBean multipleChoiceBean = multipleChoiceAdapter.getData().get(position);
            multipleChoiceBean.setChecked(!multipleChoiceBean.isChecked());
            multipleChoiceAdapter.notifyItemChanged(position);
        } else {
            // Single mode first clears every bean in the current list, so the tapped bean always
            // ends up checked and the whole list must be redrawn; beans hidden by a search keep
            // their flag.
            for (MultipleChoiceBean checkedMultipleChoiceBean : multipleChoiceAdapter.getData()) {
                checkedMultipleChoiceBean.setChecked(false);
            }
            MultipleChoiceBean multipleChoiceBean = multipleChoiceAdapter.getData().get(position);
            multipleChoiceBean.setChecked(!multipleChoiceBean.isChecked());
            multipleChoiceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        TextUtilsX.setText(tvSeleectMultichoiceTitle, title);
        // The title and data are applied here, so setTitle and setData must be called before the
        // dialog is shown.
        multipleChoiceAdapter.setNewData(data);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //action searchbtn  ,在serachEditText上设置为action_search才会回调
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (data != null) {
                String key = TextUtilsX.getText(serachSeleectMultichoice);
                List<MultipleChoiceBean> multipleChoiceBeen = new ArrayList<>();
                for (MultipleChoiceBean multipleChoice : data) {
                    // A bean matches when its name contains the key as typed or ignoring case; for
                    // example, key "ab" matches "ABC" through the lower-cased check. An empty key
                    // matches every non-empty name, and beans with empty names never match.
                    if (!TextUtils.isEmpty(multipleChoice.getName()) && (multipleChoice.getName().contains(key) || multipleChoice.getName().toLowerCase().contains(key.toLowerCase()))) {
                        multipleChoiceBeen.add(multipleChoice);
                    }
                }
                multipleChoiceAdapter.setNewData(multipleChoiceBeen);
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
