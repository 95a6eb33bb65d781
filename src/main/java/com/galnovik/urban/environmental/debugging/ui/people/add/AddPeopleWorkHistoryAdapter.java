/*
 * Binds each PeopleAddViewBean to a work history row: an entry number, the number, start date and
 * end date shown in SettingBar rows, and four text fields for factory, major, description and job
 * name. Taps on delete and on the three SettingBar rows are passed on as child clicks. The text
 * fields write their contents straight back into the bound item as the user types, so the
 * adapter's items hold the entered data.
 */
package com.galnovik.urban.environmental.debugging.ui.people.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PeopleAddViewBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.widget.SettingBar;

public class AddPeopleWorkHistoryAdapter extends BaseQuickAdapter<PeopleAddViewBean, BaseViewHolder> {

    public AddPeopleWorkHistoryAdapter() {
        super(R.layout.ad_addpeople_work_history_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, PeopleAddViewBean item) {
        // The text watchers added below capture item and are never removed; turning off recycling
        // keeps a holder from being rebound to another item while the old watchers are still
        // attached and writing into the wrong item.
        helper.setIsRecyclable(false);

        // Numbers entries from 1: the item at adapter position 0 shows 1 and position 2 shows 3.
        TextUtilsX.setText(helper.getView(R.id.tv_addpeople_wor_history_count),
                helper.getBindingAdapterPosition() + 1);
        ((SettingBar) helper.getView(R.id.sb_addpeople_wor_history_number)).setRightText(item.getNumber());
        ((SettingBar) helper.getView(R.id.sb_addpeople_wor_history_startdate)).setRightText(item.getStartDate());
        ((SettingBar) helper.getView(R.id.sb_addpeople_wor_history_enddate)).setRightText(item.getEndDate());
        // Taps on delete and the three bars go to the adapter's child click listener instead of
        // being handled here.
        helper.addOnClickListener(R.id.tv_addpeople_wor_history_delete, R.id.sb_addpeople_wor_history_number,
                R.id.sb_addpeople_wor_history_startdate, R.id.sb_addpeople_wor_history_enddate);
        EditText factory = helper.getView(R.id.et_addpeople_wor_history_factory);
        // The stored text is set before the watcher is attached, so filling the field does not
        // write back into the item.
        TextUtilsX.setText(factory, item.getFactory());
        factory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit copies the field's full text into the item, so the item holds what is
                // on screen without a separate save step.
                item.setFactory(s.toString());
            }
        });

        EditText major = helper.getView(R.id.et_addpeople_wor_history_major);
        TextUtilsX.setText(major, item.getMajor());
        major.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setMajor(s.toString());
            }
        });

        EditText describe = helper.getView(R.id.et_addpeople_wor_history_describe);
        TextUtilsX.setText(describe, item.getDescribe());
        describe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setDescribe(s.toString());
            }
        });

        // Job name follows the same fill-then-watch pattern as the fields above.
        EditText jobName = helper.getView(R.id.et_addpeople_wor_history_jobname);
        TextUtilsX.setText(jobName, item.getJobName());
        jobName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setJobName(s.toString());
            }
        });

    }
}
