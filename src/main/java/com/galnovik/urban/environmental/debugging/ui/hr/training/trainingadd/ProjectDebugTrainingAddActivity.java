/*
 * Form for creating a training record: start and end dates, department, participants, publisher,
 * title, duration, content and images. The department, participant and publisher pickers are
 * delegated to ProjectDebugTrainingAddActivityOperate with this activity as the callback, and the
 * callback methods fill currentDeptId, joinPeopleList and publisherId. Choosing a department
 * resets the participant and publisher choices, and both of those pickers receive the current
 * department id. Submit asks for confirmation, joins the participants with commas and hands every
 * field to the operate object. onAddSuccess closes the screen.
 */
package com.galnovik.urban.environmental.debugging.ui.hr.training.trainingadd;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.ui.image.select.ImageSelectActivity;
import com.mcxtzhang.indexlib.view.ImageSelectView;
import com.ts.immersionbar.ImmersionBar;
import com.ts.widget.SettingBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ProjectDebugTrainingAddActivity extends BaseActivity implements View.OnClickListener, ImageSelectView.ImageSelectListener, DebugSystemHomeHrTrainingAddCallback {
    private SettingBar mTrainingAddStartTime;
    private SettingBar mTrainingAddEndTime;
    private SettingBar mTrainingAddDepartment;
    private SettingBar mTrainingPubulishPeople;
    //时间选择器
    private TimePickerView dobpvTime;
    /**
     * Last accepted start day, compared by day against the end day. A rejected pick sets it back
     * to null, which turns the date check off until a new start is chosen.
     */
    private Calendar currentStartCalendar;
    private Calendar currentEndCalendar;
    private ImageSelectView mIsvAddKnowledge;
    /**
     * Scratch list for image picking: it is refilled from the view before the picker opens, then
     * extended with the picker's result.
     */
    private ArrayList<String> currentImageList = new ArrayList<>();
    /**
     * Participants from the last participant pick. onNameNodeSuccess replaces the whole list, and
     * it is cleared when the department changes.
     */
    private ArrayList<String> joinPeopleList = new ArrayList<>();
    private String currentDeptId;
    private ProjectDebugTrainingAddActivityOperate mProjectDebugTrainingAddActivityOperate;

    private TextView mTvTrainingCancer;
    private TextView mTvTrainingSubmit;
    private AppCompatEditText mDuration;
    private AppCompatEditText mCtitleText;
    private AppCompatEditText mContent;
    private AppCompatTextView mTrainingJoinPeople;
    /**
     * Null until a publisher is picked and reset to null when the department changes, so a
     * submission can carry null.
     */
    private String publisherId;
    private SettingBar mJoinBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_debug_training_add;
    }

    @Override
    protected void initView() {
        mTrainingAddStartTime = findViewById(R.id.training_add_start_time);
        mTrainingAddEndTime = findViewById(R.id.training_add_end_time);
        mIsvAddKnowledge = findViewById(R.id.isv_add_knowledge);
        mTvTrainingCancer = findViewById(R.id.tv_training_cancer);
        mTvTrainingSubmit = findViewById(R.id.training_add_submit);
        mDuration = findViewById(R.id.training_add_duration);
        mTrainingAddDepartment = findViewById(R.id.training_add_department);
        // Created in initView because initData uses it straight away.
        mProjectDebugTrainingAddActivityOperate = new ProjectDebugTrainingAddActivityOperate();
        mTrainingJoinPeople = findViewById(R.id.training_join_people);
        mCtitleText = findViewById(R.id.training_add_ctitle);
        mContent = findViewById(R.id.training_add_content);
        mTrainingPubulishPeople = findViewById(R.id.training_publish_people);
        mJoinBar = findViewById(R.id.training_join_bar);
    }


    @Override
    protected void initData() {
        mProjectDebugTrainingAddActivityOperate.getOdChart();
        //自动管理键盘
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.training_add_start_time) {
            showDobpvStartTime(view);
        } else if (view.getId() == R.id.training_add_end_time) {
            showDobpvEndTime(view);
        } else if (view.getId() == R.id.training_add_department) {
            // The tapped SettingBar is handed to the picker, and this activity receives the chosen
            // id through onResultNodeSuccess.
            mProjectDebugTrainingAddActivityOperate.showDepartmentPicker(this, (SettingBar) view, this);
        } else if (view.getId() == R.id.training_join_bar) {
            // The participant picker writes into the text view and is scoped by currentDeptId,
            // which is null until a department is picked.
            mProjectDebugTrainingAddActivityOperate.showPeoplePicker(this, mTrainingJoinPeople, currentDeptId, this);

        } else if (view.getId() == R.id.training_add_submit) {
            // Submission runs only from the dialog's confirm listener, and the fields are read at
            // that moment rather than when the button was tapped.
            new MessageDialog.Builder(this)
                    .setMessage("确定提交吗？")
                    .setListener(dialog -> {
                        addSubmit();
                    }).show();

        } else if (view.getId() == R.id.training_publish_people) {
            mProjectDebugTrainingAddActivityOperate.showPublisherPicker(this, (SettingBar) view, currentDeptId, this);
        } else if (view.getId() == R.id.tv_training_cancer) {
            finish();
        }
    }

    private void addSubmit() {
        // The participants are joined with commas and no trailing comma, so a, b, c gives "a,b,c".
        // An empty list gives the empty string.
        String joinPeople = "";
        if (joinPeopleList.size() != 0) {
            for (int i = 0; i < joinPeopleList.size(); i++) {
                if (i == (joinPeopleList.size() - 1)) {
                    joinPeople = joinPeople + joinPeopleList.get(i);
                } else {
                    joinPeople = joinPeople + joinPeopleList.get(i) + ",";
                }
            }
        }
        // The values are sent as entered: the date texts are whatever the pickers last wrote,
        // which is empty if nothing was picked or a pick was rejected, and the duration is not
        // parsed here.
        mProjectDebugTrainingAddActivityOperate.submitAddPeopleTraining(this,
                currentDeptId,//部门Id
                mCtitleText.getText().toString(),
                joinPeople,
                publisherId,
                mTrainingAddStartTime.getRightText().toString(),
                mTrainingAddEndTime.getRightText().toString(),
                mDuration.getText().toString(),
                mContent.getText().toString(),
                mIsvAddKnowledge.getCurrentList(), this);


    }

    /**
     * A new picker is built on every tap and kept in dobpvTime, with only the year, month and day
     * columns enabled.
     */
    public void showDobpvStartTime(final View v) {//弹出时间选择器，选中的日期写入传入的 SettingBar
        dobpvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {//选中事件回调
                currentStartCalendar = Calendar.getInstance();
                currentStartCalendar.setTime(date);


                // Compared by day, so a start on the same day as the end is accepted.
                if (currentEndCalendar != null && isLaterDay(currentStartCalendar, currentEndCalendar)) {
                    //选择开始日期不能晚于结束日期
                    toast("开始时间不能晚于结束时间");
                    // A rejected pick clears both the stored start and its label, so the form
                    // shows no start date.
                    currentStartCalendar = null;
                    ((SettingBar) v).setRightText("");
                    return;
                }

                ((SettingBar) v).setRightText(DateUtils.DateToStr(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();//年月日，时分秒

        dobpvTime.show();//弹出选择器
    }

    public void showDobpvEndTime(final View v) {//弹出时间选择器，选中的日期写入传入的 SettingBar
        dobpvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {//选中事件回调
                currentEndCalendar = Calendar.getInstance();
                currentEndCalendar.setTime(date);

                // Same check from the other side: the end must not fall on an earlier day than the start.
                if (currentStartCalendar != null && isLaterDay(currentStartCalendar, currentEndCalendar)) {
                    //选择开始日期不能晚于结束日期
                    toast("结束时间不能早于开始时间");
                    // A rejected end pick clears the stored end and its label in the same way.
                    currentEndCalendar = null;
                    ((SettingBar) v).setRightText("");
                    return;
                }

                ((SettingBar) v).setRightText(DateUtils.DateToStr(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();//年月日，时分秒

        dobpvTime.show();//弹出选择器
    }

    /**
     * True when a falls on a later calendar day than b, ignoring the time of day. The year decides
     * first, then the day of the year. Day 2 of a year against day 365 of the year before returns
     * true from the year check. The same day returns false.
     */
    private static boolean isLaterDay(Calendar a, Calendar b) {
        if (a.get(Calendar.YEAR) != b.get(Calendar.YEAR)) {
            return a.get(Calendar.YEAR) > b.get(Calendar.YEAR);
        }
        return a.get(Calendar.DAY_OF_YEAR) > b.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTrainingAddStartTime.setOnClickListener(this);
        mTrainingAddEndTime.setOnClickListener(this);
        mIsvAddKnowledge.setImageSelectListener(this);
        mTrainingAddDepartment.setOnClickListener(this);
        mJoinBar.setOnClickListener(this);
        mTvTrainingSubmit.setOnClickListener(this);
        mTrainingPubulishPeople.setOnClickListener(this);
        mTvTrainingCancer.setOnClickListener(this);
    }


    /**
     * {@link ImageSelectView.ImageSelectListener}
     */

    @Override
    public void onClickSelectImageListener(int maxImageCount, int imageSize) {
        // The list is rebuilt from the images the view already shows, so they are kept and the
        // picker's result is appended after them.
        currentImageList.clear();
        currentImageList.addAll(mIsvAddKnowledge.getCurrentList());
        // The picker is limited to the free slots: maxImageCount 9 with imageSize 4 starts it with
        // 5.
        ImageSelectActivity.start(this, maxImageCount - imageSize, new com.mcxtzhang.indexlib.ui.image.select.ImageSelectListener() {
            @Override
            public void onImageSelected(ArrayList<String> result) {
                //设置已经选定的列表
                currentImageList.addAll(result);
                mIsvAddKnowledge.setNewImageList(currentImageList);
            }
        });
    }

    @Override
    public void onResultNodeSuccess(String mProjectDebugTrainingAddActivityOperate) {
        //部门ID
        currentDeptId = mProjectDebugTrainingAddActivityOperate;
        //清空之前填入的参训人员
        mTrainingJoinPeople.setText("");
        // The publisher label and id are reset too, since both were chosen for the previous
        // department.
        mTrainingPubulishPeople.setRightText("");

        //清空之前填入的参训人员的List名字
        joinPeopleList.clear();
        publisherId = null;
    }

    @Override
    public void onNameNodeSuccess(ArrayList<String> mProjectDebugTrainingAddActivityOperate) {
        // The received list replaces the field itself rather than its contents, and addSubmit
        // joins whatever this list holds at submit time.
        joinPeopleList = mProjectDebugTrainingAddActivityOperate;

    }

    @Override
    public void onPublisherNodeSuccess(String mProjectDebugTrainingAddActivityOperate) {
        //发布人ID
        publisherId = mProjectDebugTrainingAddActivityOperate;
    }

    @Override
    public void onAddSuccess() {
        // Closing returns to the list screen, which reloads through the callback it registered
        // when it opened this one.
        finish();
    }
}
