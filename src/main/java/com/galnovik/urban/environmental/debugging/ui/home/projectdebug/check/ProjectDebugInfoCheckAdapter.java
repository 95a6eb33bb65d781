/*
 * Binds each row of the debug check form: a title, plus either a free-text field or a tap-to-pick
 * selector, chosen by the type ProjectDebugInfoCheckUtils derives from the row's scoring item.
 * Both kinds of input write straight into the row's bean, so the activity reads the edited values
 * from getData() without a separate collect step. Selector rows share one click listener, which
 * finds its row through the view's tag and offers two fixed choices.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.check;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectAcceptBean;
import com.galnovik.urban.environmental.debugging.utils.ProjectDebugInfoCheckUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 项目调试情况填报列表Adapter
 */
public class ProjectDebugInfoCheckAdapter extends BaseQuickAdapter <ProjectAcceptBean.DataBean.ListdataBean, BaseViewHolder>{

    private Context mContext;

    public ProjectDebugInfoCheckAdapter(Context context) {
        super(R.layout.ad_project_debug_info_check_content_item);
        this.mContext = context;
    }

    /**
     * Each bind adds a fresh TextWatcher to the EditText, so holders are marked as not recyclable.
     * Otherwise a reused view would keep the watchers of earlier rows and write into their beans
     * as well.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProjectAcceptBean.DataBean.ListdataBean item) {
        // TODO 复用问题
        helper.setIsRecyclable(false);

        EditText editText = helper.getView(R.id.tv_project_debug_info_check_content_item_value);

        TextUtilsX.setText((TextView)helper.getView(R.id.tv_project_debug_info_check_content_item_title),item.getScoringItems());

        TextUtilsX.setText(editText,item.getNumVal());

        // 类型 0 为数字输入框
        editText.setVisibility(ProjectDebugInfoCheckUtils.getType(item.getScoringItems())== 0 ?View.VISIBLE :View.GONE);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A cleared field is stored as an empty string, which the activity's publish check
                // then rejects.
                if(TextUtilsX.isNotEmpty(s)) {
                    item.setNumVal(s.toString());
                }else{
                    item.setNumVal("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        TextView unit = helper.getView(R.id.tv_project_debug_info_check_content_item_unit);

        TextUtilsX.setText(unit, ProjectDebugInfoCheckUtils.getUnit(item.getScoringItems()));

        // For any type other than 0, the unit view becomes the selector. It shows the row's
        // current value in place of the unit set above, and shows a hint when there is no value.
        if(ProjectDebugInfoCheckUtils.getType(item.getScoringItems())!=0){
            editText.setVisibility(View.GONE);
            unit.setVisibility(View.VISIBLE);
            unit.setHint("请选择");
            // The tag carries the row bean, because the shared listener has no other link to the
            // row.
            unit.setTag(item);

            TextUtilsX.setText(unit, item.getNumVal());

            unit.setOnClickListener(onClickListener);
        }

    }

    /**
     * One listener serves all selector rows. It hides the soft keyboard, then opens a picker with
     * two fixed options.
     */
    View.OnClickListener onClickListener=new View.OnClickListener(){

        @Override
        public void onClick(final View view) {

            KeyboardUtils.hideSoftInput(view);

            final List<String> optionsItems = new ArrayList<>();

            optionsItems.add("投运");
            optionsItems.add("未投运");

            final OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is an index into optionsItems. The chosen text is stored in the
                    // tagged bean and shown on the tapped view.
                    String text = optionsItems.get(options1);
                    ((ProjectAcceptBean.DataBean.ListdataBean) (view.getTag())).setNumVal(text);
                    TextUtilsX.setText(view,text);
                }
            }).setCancelColor(mContext.getColor(R.color.debug_system_picker_cancel_text_color)).setSubmitColor(mContext.getColor(R.color.debug_system_picker_confirm_text_color)).setLineSpacingMultiplier(2f).build();

            optionsPickerView.setPicker(optionsItems);

            // The picker opens on the option that matches the view's current text.
            optionsPickerView.setSelectOptions(optionsItems.indexOf(TextUtilsX.getText(view)));
            optionsPickerView.show();

        }
    };

}
