/*
 * Collects a new person's details in a form, builds a nested map payload from them and submits it
 * through PeopleAddOperate, which answers through the PeopleAddCallback methods implemented here.
 * Fixed-choice fields are SettingBars whose right-hand text is filled by option or month pickers.
 * Free text is typed into EditTexts. Work-history rows are PeopleAddViewBean items held by
 * AddPeopleWorkHistoryAdapter. The province and city lists arrive asynchronously after initData
 * starts loading them, so the native-place picker does nothing until then. Submitting shows a
 * loading dialog, the result callback marks it as success or error, and a successful dismissal
 * closes the screen with RESULT_OK.
 */
package com.galnovik.urban.environmental.debugging.ui.people.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PeopleAddViewBean;
import com.galnovik.urban.environmental.debugging.bean.ProvinceBean;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.CustomLinearLayoutManager;
import com.ts.widget.SettingBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for the form bars, the callback for PeopleAddOperate, the
 * child-click listener for work-history rows and the dismiss listener of the loading dialog.
 */
public class PeopleAddActivity extends BaseActivity implements View.OnClickListener, PeopleAddCallback, BaseQuickAdapter.OnItemChildClickListener, LoadingDialog.DismissListener {

    private NestedScrollView mNsvAddPeople;
    private SettingBar mSbAddPeopleType;
    private EditText mEtAddPeopleName;
    private SettingBar mSbAddPeopleSex;
    private EditText mEtAddPeoplePhone;
    private SettingBar mSbAddPeopleDob;
    private SettingBar mSbAddPeopleNativeplace;
    private SettingBar mSbAddPeopleEducation;
    private EditText mEtAddPeopleElevel;
    private SettingBar mSbAddPeopleCondition;
    private EditText mEtAddPeopleZc;
    private EditText mEtAddPeopleAtitle;
    private EditText mEtAddPeopleIncome;
    private SettingBar mSbAddPeopleWorkyear;
    private EditText mEtAddPeopleCsyxjxnx;
    private EditText mEtAddPeopleTsjzsl;
    private RecyclerView mRcvAddPeopleWorkHistory;
    private TextView mTvAddPeopleAddWordhistory;

    /**
     * Both month pickers are built on the first tap of their bar and reused on later taps.
     */
    private TimePickerView workYearTimePv;
    private TimePickerView dobpvTime;
    /**
     * Null until resultProvinceSelectItem delivers the parsed provinces; onClick checks it before
     * opening the native-place picker.
     */
    private List<ProvinceBean> options1Items;
    /**
     * City names per province, index-aligned with options1Items: options2Items.get(i) lists the
     * cities of options1Items.get(i).
     */
    private ArrayList<ArrayList<String>> options2Items;

    private PeopleAddOperate peopleAddOperate;
    private AddPeopleWorkHistoryAdapter addPeopleWorkHistoryAdapter;
    /**
     * Kept as a field so the same dialog shown on submit can later be switched to success or error
     * by the result callback.
     */
    private LoadingDialog.Builder loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_add;
    }

    @Override
    protected void initView() {
        mNsvAddPeople = findViewById(R.id.nsv_add_people);
        mSbAddPeopleType = findViewById(R.id.sb_add_people_type);
        mEtAddPeopleName = findViewById(R.id.et_add_people_name);
        mSbAddPeopleSex = findViewById(R.id.sb_add_people_sex);
        mEtAddPeoplePhone = findViewById(R.id.et_add_people_phone);
        mSbAddPeopleDob = findViewById(R.id.sb_add_people_dob);
        mSbAddPeopleNativeplace = findViewById(R.id.sb_add_people_nativeplace);
        mSbAddPeopleEducation = findViewById(R.id.sb_add_people_education);
        mEtAddPeopleElevel = findViewById(R.id.et_add_people_elevel);
        mSbAddPeopleCondition = findViewById(R.id.sb_add_people_condition);
        mEtAddPeopleZc = findViewById(R.id.et_add_people_zc);
        mEtAddPeopleAtitle = findViewById(R.id.et_add_people_atitle);
        mEtAddPeopleIncome = findViewById(R.id.et_add_people_income);
        mSbAddPeopleWorkyear = findViewById(R.id.sb_add_people_workyear);
        mEtAddPeopleCsyxjxnx = findViewById(R.id.et_add_people_csyxjxnx);
        mEtAddPeopleTsjzsl = findViewById(R.id.et_add_people_tsjzsl);
        mRcvAddPeopleWorkHistory = findViewById(R.id.rcv_add_people_work_history);
        mTvAddPeopleAddWordhistory = findViewById(R.id.tv_add_people_add_wordhistory);

        mRcvAddPeopleWorkHistory.setLayoutManager(new CustomLinearLayoutManager(this));

        // Only the picker bars and the add-row text get this listener; the EditTexts are typed
        // into directly.
        mSbAddPeopleType.setOnClickListener(this);
        mSbAddPeopleSex.setOnClickListener(this);
        mSbAddPeopleDob.setOnClickListener(this);
        mSbAddPeopleNativeplace.setOnClickListener(this);
        mSbAddPeopleEducation.setOnClickListener(this);
        mSbAddPeopleCondition.setOnClickListener(this);
        mSbAddPeopleWorkyear.setOnClickListener(this);
        mTvAddPeopleAddWordhistory.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The dismiss listener is registered here, before any submission, so onDismiss can close
        // the screen after a successful request.
        loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.setListener(this);
        peopleAddOperate = new PeopleAddOperate(this);
        // Loading runs on a background thread and returns later through resultProvinceSelectItem,
        // so options1Items stays null for a moment after this call.
        peopleAddOperate.getProvinceList();

        addPeopleWorkHistoryAdapter = new AddPeopleWorkHistoryAdapter();
        addPeopleWorkHistoryAdapter.bindToRecyclerView(mRcvAddPeopleWorkHistory);
        addPeopleWorkHistoryAdapter.setOnItemChildClickListener(this);

        // Starts from an empty list and adds one blank row, so the form opens with a single
        // work-history entry to fill in.
        addPeopleWorkHistoryAdapter.setNewData(new ArrayList<>());
        addPeopleWorkHistoryAdapter.addData(new PeopleAddViewBean());
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; each picker branch writes its result into the tapped
        // SettingBar's right text, which onRightClick later reads and validates.
        int i = v.getId();
        // Hides the soft keyboard before any picker appears, since an EditText may still hold
        // focus.
        KeyboardUtils.hideSoftInput(v);
        if (i == R.id.sb_add_people_type) {
            List<String> optionsItems = new ArrayList<>();
            optionsItems.add("运行");
            optionsItems.add("调试");
            optionsItems.add("检修");
            showStrSelect(optionsItems, (SettingBar) v);
        } else if (i == R.id.sb_add_people_sex) {
            List<String> optionsItems = new ArrayList<>();
            optionsItems.add("男");
            optionsItems.add("女");
            showStrSelect(optionsItems, (SettingBar) v);
        } else if (i == R.id.sb_add_people_dob) {
            if (dobpvTime == null) {
                // The type array enables only the year and month columns; the listener writes the
                // pick to the tapped bar as year and month, so March 1990 becomes 1990年03月.
                dobpvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        ((SettingBar) v).setRightText(DateUtils.DateToStr(date, "yyyy年MM月"));
                    }
                }).setType(new boolean[]{true, true, false, false, false, false}).build();
            }
            dobpvTime.show();
        } else if (i == R.id.sb_add_people_nativeplace) {
            // Ignored until the province data has arrived.
            if (options1Items != null) {
                showNativePlacePickerView();
            }
        } else if (i == R.id.sb_add_people_education) {
            List<String> optionsItems = new ArrayList<>();
            optionsItems.add("大专");
            optionsItems.add("本科");
            optionsItems.add("研究生");
            showStrSelect(optionsItems, (SettingBar) v);
        } else if (i == R.id.sb_add_people_condition) {
            List<String> optionsItems = new ArrayList<>();
            optionsItems.add("差");
            optionsItems.add("良好");
            optionsItems.add("超级健康");
            showStrSelect(optionsItems, (SettingBar) v);
        } else if (i == R.id.sb_add_people_workyear) {
            if (workYearTimePv == null) {
                workYearTimePv = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        ((SettingBar) v).setRightText(DateUtils.DateToStr(date, "yyyy年MM月"));
                    }
                }).setType(new boolean[]{true, true, false, false, false, false}).build();
            }
            workYearTimePv.show();
        } else if (i == R.id.tv_add_people_add_wordhistory) {
            // Appends a blank row, then scrolls to the bottom in a posted runnable so the scroll
            // runs after the new row is laid out and the content height includes it.
            addPeopleWorkHistoryAdapter.addData(new PeopleAddViewBean());
            mNsvAddPeople.post(new Runnable() {
                @Override
                public void run() {
                    mNsvAddPeople.fullScroll(NestedScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * 显示String类型的Select
     *
     * @param optionsItems 可选项
     * @param settingBar   显示选中结果的控件
     */
    public void showStrSelect(final List<String> optionsItems, final SettingBar settingBar) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // options1 is the index of the picked entry, so it maps straight back into
            // optionsItems.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = optionsItems.get(options1);
                settingBar.setRightText(tx);
            }
        })
                .setCancelColor(getColor(R.color.debug_system_picker_cancel_text_color))
                .setSubmitColor(getColor(R.color.debug_system_picker_confirm_text_color))
                .setLineSpacingMultiplier(2.0F)
                .build();
        pvOptions.setPicker(optionsItems);//一级选择器
        // indexOf gives the position of the bar's current text, so reopening shows the previous
        // choice; when nothing has been chosen yet it passes -1.
        pvOptions.setSelectOptions(optionsItems.indexOf(settingBar.getRightText()));
        pvOptions.show();

    }

    //省市级联
    private void showNativePlacePickerView() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Joins province name and city name with no separator, so province X with city Y gives
            // XY; an empty province list, or a province with no cities, contributes an empty
            // string for that part.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "")
                        + (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "");
                mSbAddPeopleNativeplace.setRightText(tx);
            }
        })
                .setTitleText("城市选择")
                .build();
        // Only two levels are passed, so the area lists built by PeopleAddOperate are not shown.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();

    }


    //=========================回调 start..==================================

    @Override
    public void resultProvinceSelectItem(List<ProvinceBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        // The third-level area lists are not kept; only provinces and cities feed the native-place
        // picker.
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    @Override
    public void onAddExternalPersonnelResult(boolean succ, String msg) {
        // Switches the loading dialog, already shown by onRightClick, to success or error;
        // onDismiss later acts on that outcome.
        if (succ) {
            loadingDialog.showSuccess(msg);
        } else {
            loadingDialog.showError(msg);
        }
    }
    //=========================回调 end..==================================

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        int i = view.getId();
        if (i == R.id.tv_addpeople_wor_history_delete) {
            // Removing from the adapter's own list and then refreshing keeps getData, which
            // onRightClick reads, in step with the rows on screen.
            addPeopleWorkHistoryAdapter.getData().remove(position);
            addPeopleWorkHistoryAdapter.notifyDataSetChanged();
        } else if (i == R.id.sb_addpeople_wor_history_number) {
            List<String> optionsItems = new ArrayList<>();
            optionsItems.add("10-20");
            optionsItems.add("20-50");
            optionsItems.add("1000");
            //条件选择器
            OptionsPickerView pvOptions = new OptionsPickerBuilder(PeopleAddActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = optionsItems.get(options1);
                    ((SettingBar) view).setRightText(tx);
                    // The value also goes into the row's bean because onRightClick builds the
                    // payload from the beans, not from the row views.
                    addPeopleWorkHistoryAdapter.getData().get(position).setNumber(tx);
                }
            })
                    .setCancelColor(getColor(R.color.debug_system_picker_cancel_text_color))
                    .setSubmitColor(getColor(R.color.debug_system_picker_confirm_text_color))
                    .setLineSpacingMultiplier(2.0F)
                    .build();
            pvOptions.setPicker(optionsItems);//一级选择器
            pvOptions.setSelectOptions(optionsItems.indexOf(((SettingBar) view).getRightText()));
            pvOptions.show();
        } else if (i == R.id.sb_addpeople_wor_history_startdate) {
            // A new month picker is built on each tap, and the picked month goes to both the row's
            // bar and the bean's start date.
            TimePickerView timePv = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String dateStr = DateUtils.DateToStr(date, "yyyy年MM月");
                    ((SettingBar) view).setRightText(dateStr);
                    addPeopleWorkHistoryAdapter.getData().get(position).setStartDate(dateStr);
                }
            })
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .build();
            timePv.show();
        } else if (i == R.id.sb_addpeople_wor_history_enddate) {
            // Same as the start date, but it sets the bean's end date.
            TimePickerView timePv = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String dateStr = DateUtils.DateToStr(date, "yyyy年MM月");
                    ((SettingBar) view).setRightText(dateStr);
                    ((addPeopleWorkHistoryAdapter).getData().get(position)).setEndDate(dateStr);
                }
            })
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .build();
            timePv.show();
        }
    }

    @Override
    public void onRightClick(View view) {
        // Checks each required personal field: bars by their right text, EditTexts by their
        // content. The work-situation fields and work-history rows are not checked and may be sent
        // empty.
        if (TextUtilsX.isEmpty(mSbAddPeopleType.getRightText())
                || TextUtilsX.isContentEmpty(mEtAddPeopleName)
                || TextUtilsX.isEmpty(mSbAddPeopleSex.getRightText())
                || TextUtilsX.isContentEmpty(mEtAddPeoplePhone)
                || TextUtilsX.isEmpty(mSbAddPeopleDob.getRightText())
                || TextUtilsX.isEmpty(mSbAddPeopleNativeplace.getRightText())
                || TextUtilsX.isEmpty(mSbAddPeopleEducation.getRightText())
                || TextUtilsX.isContentEmpty(mEtAddPeopleElevel)
                || TextUtilsX.isEmpty(mSbAddPeopleCondition.getRightText())
        ) {
            toast("请填写完整个人信息");
            return;
        }

        // Payload shape is {data: [details], code: 1, msg: ""}. details holds the personal fields
        // plus listdataqk, a list with one work-situation map, and listdatajl, a list with one map
        // per work-history row.
        Map<String, Object> result = new HashMap<>();
        List<Object> data = new ArrayList<>();
        Map<String, Object> dataDetails = new HashMap<>();

        dataDetails.put("HumanType", mSbAddPeopleType.getRightText());
        dataDetails.put("Name", TextUtilsX.getText(mEtAddPeopleName));
        // Taken from UserUtils.getUserName() rather than from any form field.
        dataDetails.put("MajorName", UserUtils.getUserName());
        dataDetails.put("Sex", mSbAddPeopleSex.getRightText());
        dataDetails.put("Mobile", TextUtilsX.getText(mEtAddPeoplePhone));
        dataDetails.put("BirthYears", mSbAddPeopleDob.getRightText());
        dataDetails.put("NativePlace", mSbAddPeopleNativeplace.getRightText());
        dataDetails.put("Education", mSbAddPeopleEducation.getRightText());
        dataDetails.put("EnglishLevel", TextUtilsX.getText(mEtAddPeopleElevel));
        dataDetails.put("PhysicalState", mSbAddPeopleCondition.getRightText());
        dataDetails.put("RegHumName", "");
        //工作情况
        Map<String, Object> workSituation = new HashMap<>();
        workSituation.put("Title", TextUtilsX.getText(mEtAddPeopleZc));
        workSituation.put("NowPost", TextUtilsX.getText(mEtAddPeopleAtitle));
        workSituation.put("AfterTaxIncome", TextUtilsX.getText(mEtAddPeopleIncome));
        workSituation.put("DateOfWork", mSbAddPeopleWorkyear.getRightText());
        workSituation.put("OpandMaint", TextUtilsX.getText(mEtAddPeopleCsyxjxnx));
        workSituation.put("CommUnitCout", TextUtilsX.getText(mEtAddPeopleTsjzsl));
        // The work situation is wrapped in a one-element list under listdataqk.
        List<Object> listDataqk = new ArrayList<>();
        listDataqk.add(workSituation);
        dataDetails.put("listdataqk", listDataqk);
        //工作经历
        List<PeopleAddViewBean> workHistories = addPeopleWorkHistoryAdapter.getData();
        List<Object> listdatajl = new ArrayList<>();
        // Every adapter row is sent, blank ones included, in the order the rows appear.
        for (PeopleAddViewBean wh : workHistories) {
            Map<String, Object> item = new HashMap<>();
            item.put("Enterprise", wh.getFactory());
            item.put("MajorName", wh.getMajor());
            item.put("PostName", wh.getJobName());
            item.put("EnterpriseSize", wh.getNumber());
            item.put("StarDate", wh.getStartDate());
            item.put("EndDate", wh.getEndDate());
            item.put("WorkText", wh.getDescribe());
            listdatajl.add(item);
        }

        dataDetails.put("listdatajl", listdatajl);

        data.add(dataDetails);

        result.put("data", data);
        result.put("code", 1);
        result.put("msg", "");

        // Shown before the request so onAddExternalPersonnelResult can switch it to success or
        // error.
        loadingDialog.show();
        peopleAddOperate.addExternalPersonnel(result);
    }

    @Override
    public void onDismiss(boolean isSucc) {
        // Only a successful outcome returns RESULT_OK and closes; after an error the form stays
        // open with its input intact for another try.
        if (isSucc) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
