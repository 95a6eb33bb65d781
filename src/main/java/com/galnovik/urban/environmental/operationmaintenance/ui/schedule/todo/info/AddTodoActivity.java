package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.info;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.info.dialog.FinishCommitTodoDialog;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.info.dialog.FinishCommitTodoListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.bean.om.AddTodoRequestBean;
import com.mcxtzhang.indexlib.bean.om.FileUrlBean;
import com.mcxtzhang.indexlib.bean.om.ToDoInfoBean;
import com.mcxtzhang.indexlib.bean.om.TodoAddViewBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.choice.MultipleChoiceBean;
import com.mcxtzhang.indexlib.ui.choice.MultipleChoiceDialog;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.ui.fileSelector.FileSelector;
import com.mcxtzhang.indexlib.ui.image.select.ImageSelectActivity;
import com.mcxtzhang.indexlib.ui.image.select.ImageSelectListener;
import com.mcxtzhang.indexlib.utils.ActivityUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.mcxtzhang.indexlib.view.CustomLinearLayoutManager;
import com.mcxtzhang.indexlib.view.ImageSelectView;
import com.ts.immersionbar.ImmersionBar;
import com.ts.toast.ToastUtils;
import com.ts.widget.SettingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity passes itself to AddTodoOperate and gets results back through the result-named
 * callbacks: the people list, the save outcome, the task details and the outcome of a control
 * action.
 */
public class AddTodoActivity extends BaseActivity implements ImageSelectView.ImageSelectListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, AddTodoCallback {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_todo;
    }

    /**
     * These views are looked up in initView; in detail mode changeViewShowByInfo disables or hides
     * the editable ones. commitTodo reads the name, start, end, specified person, reminder and
     * description from them.
     */
    EditText mEtAddTodoRwmc;//任务名称
    SettingBar mSbAddTodoKssj;//开始时间
    SettingBar mSbAddTodoJssj;//结束时间
    SettingBar mSbAddTodoZdry;//指定人员
    EditText mEtAddTodoRwms;//任务描述
    ImageSelectView mIsvAddTodoImg;//图片
    TextView mTvAddTodoAddfile;//文件
    RecyclerView mRcvAddTodoZxr;//执行人
    SwitchCompat mScAddTodoRwtx;//任务提醒
    RecyclerView mRcvAddTodoFile;//文件
    TextView mTvAddTodoAddxzr;//添加协作人

    AddTodoAdapter addTodoAdapter;
    AddTodoFilesAdapter addTodoFilesAdapter;
    //日历
    Calendar currentStartCalendar;
    Calendar currentEndCalendar;
    /**
     * Stays null until resultPeopleList runs, and both person pickers return early while it is
     * null. It is requested only in create mode.
     */
    private List<MultipleChoiceBean> multipleChoiceBeanList;
    private AddTodoOperate addTodoOperate;
    private String todoId;
    /**
     * Passed back unchanged to getTodoInfo whenever the details are loaded or reloaded.
     */
    private int todoType;
    private NestedScrollView mNsvAddTodo;
    private LinearLayout mRlAddTodoControl;
    private TextView mTvAddTodoControlTh;
    private TextView mTvAddTodoControlJs;
    private TextView mTvAddTodoControlWc;
    private TextView mTvAddTodoControlZz;
    /**
     * Set in resultTodoInfo only when the logged-in user is the creator, the specified person or
     * one of the cooperators. It is the id sent with every control action.
     */
    private String currentTaskId;
    private TextView mTvAddTodoImgTitle;
    private TextView mTvAddTodoFileTitle;
    private View mImageLine;

    @Override
    protected void initView() {
        mEtAddTodoRwmc = findViewById(R.id.et_add_todo_rwmc);
        mSbAddTodoKssj = findViewById(R.id.sb_add_todo_kssj);
        mSbAddTodoJssj = findViewById(R.id.sb_add_todo_jssj);
        mSbAddTodoZdry = findViewById(R.id.sb_add_todo_zdry);
        mEtAddTodoRwms = findViewById(R.id.et_add_todo_rwms);
        mIsvAddTodoImg = findViewById(R.id.isv_add_todo_img);
        mTvAddTodoAddfile = findViewById(R.id.tv_add_todo_addfile);
        mRcvAddTodoZxr = findViewById(R.id.rcv_add_todo_zxr);
        // Both lists use a vertical linear layout and sit inside the NestedScrollView.
        mRcvAddTodoZxr.setLayoutManager(new CustomLinearLayoutManager(this));
        addTodoAdapter = new AddTodoAdapter();
        // bindToRecyclerView attaches the adapter to the list, so later setNewData or addData
        // calls show up directly.
        addTodoAdapter.bindToRecyclerView(mRcvAddTodoZxr);
        mScAddTodoRwtx = findViewById(R.id.sc_add_todo_rwtx);
        mRcvAddTodoFile = findViewById(R.id.rcv_add_todo_file);
        mRcvAddTodoFile.setLayoutManager(new CustomLinearLayoutManager(this));
        addTodoFilesAdapter = new AddTodoFilesAdapter();
        addTodoFilesAdapter.bindToRecyclerView(mRcvAddTodoFile);
        mTvAddTodoAddxzr = findViewById(R.id.tv_add_todo_addxzr);
        mNsvAddTodo = findViewById(R.id.nsv_add_todo);
        mRlAddTodoControl = findViewById(R.id.rl_add_todo_control);
        mTvAddTodoControlTh = findViewById(R.id.tv_add_todo_control_th);
        mTvAddTodoControlJs = findViewById(R.id.tv_add_todo_control_js);
        mTvAddTodoControlWc = findViewById(R.id.tv_add_todo_control_wc);
        mTvAddTodoControlZz = findViewById(R.id.tv_add_todo_control_zz);
        mTvAddTodoImgTitle = findViewById(R.id.tv_add_todo_img_title);
        mTvAddTodoFileTitle = findViewById(R.id.tv_add_todo_file_title);
        mImageLine = findViewById(R.id.view_todo_image_line);
        // keyboardEnable(true) has the bar library adjust the layout for the soft keyboard, so the
        // lower input fields can still be reached.
        ImmersionBar
                .with(this)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void initListener() {
        addTodoAdapter.setOnItemChildClickListener(this);
        mIsvAddTodoImg.setImageSelectListener(this);
        mTvAddTodoAddxzr.setOnClickListener(this);
        mSbAddTodoKssj.setOnClickListener(this);
        mSbAddTodoJssj.setOnClickListener(this);
        mSbAddTodoZdry.setOnClickListener(this);
        mTvAddTodoAddfile.setOnClickListener(this);
        addTodoFilesAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtilsX.isEmpty(todoId)) {
                return;
            }
            List<ToDoInfoBean.DataBean.FilesBean> data = (List<ToDoInfoBean.DataBean.FilesBean>) adapter.getData();
            ToDoInfoBean.DataBean.FilesBean bean = data.get(position);
            ActivityUtils.startSystemBrowserActivity(this, bean.getUrl());
        });
        // All four control buttons share one listener, which decides the action by which view was
        // clicked.
        mTvAddTodoControlTh.setOnClickListener(onControlClick);
        mTvAddTodoControlJs.setOnClickListener(onControlClick);
        mTvAddTodoControlWc.setOnClickListener(onControlClick);
        mTvAddTodoControlZz.setOnClickListener(onControlClick);
    }

    /**
     * Rebuilt on each image pick: the view's current list is copied in, and the new selection is
     * appended to that copy.
     */
    private ArrayList<String> currentImageList = new ArrayList<>();

    @Override
    protected void initData() {
        addTodoOperate = new AddTodoOperate(this);
        // Any extras at all mean detail mode. The people list is fetched only in the else branch,
        // so in detail mode the person pickers stay inert, and their bars are disabled there
        // anyway.
        if (getIntent().getExtras() != null) {
            todoId = getString("TODO_ID");
            todoType = getInt("TODO_TYPE");

        } else {
            addTodoOperate.getPeopleByPro();
        }
        changeViewShowByInfo();
        // Starts the cooperator list empty, so addData can append rows later.
        addTodoAdapter.setNewData(new ArrayList<>());
        // By default the specified person is the logged-in user. The tag holds the user id that
        // commitTodo submits, and the right text holds the name shown on screen.
        mSbAddTodoZdry.setTag(OmUserUtils.getUserInfo().getUserId());
        mSbAddTodoZdry.setRightText(OmUserUtils.getUserInfo().getFullName());
    }

    @Override
    public void onClickSelectImageListener(int currentAllImageSize, int currentNormalImageSize) {
        currentImageList.clear();
        currentImageList.addAll(mIsvAddTodoImg.getCurrentList());
        ImageSelectActivity.start(this, currentAllImageSize - currentNormalImageSize, new ImageSelectListener() {
            @Override
            public void onImageSelected(ArrayList<String> imgUrlList) {
                currentImageList.addAll(imgUrlList);
                mIsvAddTodoImg.setNewImageList(currentImageList);
            }
        });
    }

    /**
     * Holds the id of the currently specified person. It starts as the logged-in user and is
     * replaced when another person is picked, and selectItemXzr leaves this id out of the
     * cooperator choices.
     */
    private String currentUserId = OmUserUtils.getUserInfo().getUserId();

    @Override
    public void onClick(View v) {
        // Hides the keyboard first, so the picker or dialog that opens next is not covered by it.
        KeyboardUtils.hideSoftInput(this);
        if (v == mTvAddTodoAddxzr) {
            // A cooperator row can be added only after the main name, start, end and specified
            // person are filled in, because the sub-task time checks depend on the main start and
            // end.
            if (TextUtilsX.isContentEmpty(mEtAddTodoRwmc) || TextUtilsX.isEmpty(mSbAddTodoKssj.getRightText()) ||
                    TextUtilsX.isEmpty(mSbAddTodoJssj.getRightText()) || TextUtilsX.isEmpty(mSbAddTodoZdry.getRightText())) {
                toast("请先填写完整主任务");
                return;
            }
            addTodoAdapter.addData(new TodoAddViewBean());
            // Posting the scroll lets it run after the new row has been laid out, so fullScroll
            // reaches the real bottom.
            mNsvAddTodo.post(() -> mNsvAddTodo.fullScroll(View.FOCUS_DOWN));
        } else if (v == mTvAddTodoAddfile) {
            // At most 9 files in total: with 2 already attached the selector allows 7 more. The
            // chosen paths come back in onActivityResult under request code 8848.
            FileSelector
                    .from(this)
                    //设置最大选择个数
                    .setMaxCount(9 - addTodoFilesAdapter.getData().size())
                    //设置要过滤的文件后缀，可多传
                    .setFileTypes("png", "jpg", "doc", "gif", "txt", "pdf", "xls", "xlsx", "pdf", "docx")
                    //设置排序方式
                    .setSortType(0)
                    //设置请求码，在onActivityForResult()中回调
                    .requestCode(8848)
                    .start();
        } else if (v == mSbAddTodoKssj) {
            selectTodoStartTime(mSbAddTodoKssj);
        } else if (v == mSbAddTodoJssj) {
            selectTodoEndTime(mSbAddTodoJssj);
        } else if (v == mSbAddTodoZdry) {
            if (multipleChoiceBeanList == null) {
                return;
            }
            // Collects the ids of people already picked as cooperators, so the specified-person
            // list leaves them out.
            List<String> selectTags = new ArrayList<>();
            if (addTodoAdapter.getData().size() > 0) {
                List<TodoAddViewBean> data = addTodoAdapter.getData();
                for (TodoAddViewBean bean : data) {
                    if (TextUtilsX.isNotEmpty(bean.getXzruserid())) {
                        selectTags.add(bean.getXzruserid());
                    }
                }
            }
            // Filtering clears the checked flag on each bean it keeps, so the dialog opens with
            // nothing preselected. These beans are the shared list objects, so the change is seen
            // by both pickers.
            List<MultipleChoiceBean> macthMultipleChoice = new ArrayList<>();
            if (selectTags.size() > 0) {
                for (MultipleChoiceBean bean : multipleChoiceBeanList) {
                    boolean hasAdd = false;
                    for (String select : selectTags) {
                        if (bean.getTag().equals(select)) {
                            hasAdd = true;
                            break;
                        }
                    }
                    if (!hasAdd) {
                        bean.setChecked(false);
                        macthMultipleChoice.add(bean);
                    }
                }
            } else {
                macthMultipleChoice = multipleChoiceBeanList;
            }
            MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog();
            multipleChoiceDialog.setTitle("选择指定人员");
            multipleChoiceDialog.setData(macthMultipleChoice);
            multipleChoiceDialog.setChoiceType(false);
            multipleChoiceDialog.setListener(new MultipleChoiceDialog.OnChoiceConfirmListener() {
                @Override
                public void onChoiced(List<Object> tagList, List<String> descList) {
                    // Only the first tag and description are used, so a single person is taken
                    // even if more come back. An empty result leaves the current choice unchanged.
                    if (descList == null || descList.size() == 0) {
                        return;
                    }
                    // Updating currentUserId here keeps the newly specified person out of the
                    // cooperator picker.
                    currentUserId = (String) tagList.get(0);
                    mSbAddTodoZdry.setTag(tagList.get(0));
                    mSbAddTodoZdry.setRightText(descList.get(0));
                }
            });
            multipleChoiceDialog.show(getSupportFragmentManager(), "mSbAddTodoZdry");
        }
    }

    /**
     * The picker allows times from now up to the chosen end, or, with no end yet, up to the year
     * 2060 with the other fields taken from the current date. The setType flags show year to
     * minute and leave out seconds.
     */
    private void selectTodoStartTime(final SettingBar mSbAddTodoKssj) {
        Calendar starCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.YEAR, 2060);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                currentStartCalendar = Calendar.getInstance();
                currentStartCalendar.setTime(date);
                // The start must be strictly before the end. For example, with the end at 10:00,
                // picking 10:00 fails before(), so the start is rejected and both the calendar and
                // the text are cleared.
                boolean isEffect = currentEndCalendar == null || currentStartCalendar.before(currentEndCalendar);
                if (isEffect) {
                    String selectDate = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss");
                    mSbAddTodoKssj.setRightText(selectDate);
                } else {
                    toast("开始时间不能晚于结束时间");
                    currentStartCalendar = null;
                    mSbAddTodoKssj.setRightText("");
                }
            }
        });
        TimePickerBuilder builder = timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        // 开始时间最晚只能选到已选的结束时间
        builder.setRangDate(starCalendar, currentEndCalendar == null ? endCalendar : currentEndCalendar).build().show();
    }

    /**
     * Mirrors selectTodoStartTime: the lower bound is the chosen start, or now if none, and the
     * upper bound is the year 2060.
     */
    private void selectTodoEndTime(final SettingBar mSbAddTodoJssj) {
        Calendar starCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.YEAR, 2060);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                currentEndCalendar = Calendar.getInstance();
                currentEndCalendar.setTime(date);
                // An end equal to the start is rejected as well, since before() is strict. The end
                // calendar and its text are then cleared.
                boolean isEffect = currentStartCalendar == null || currentStartCalendar.before(currentEndCalendar);
                if (isEffect) {
                    String selectDate = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss");
                    mSbAddTodoJssj.setRightText(selectDate);
                } else {
                    toast("结束时间不能早于开始时间");
                    currentEndCalendar = null;
                    mSbAddTodoJssj.setRightText("");
                }
            }
        });
        TimePickerBuilder builder = timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        builder.setRangDate(currentStartCalendar == null ? starCalendar : currentStartCalendar, endCalendar).build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the file selector's result code 8848 with RESULT_OK is handled. The paths come back
        // as a string list under "extra_result_selection".
        if (requestCode == 8848 && resultCode == RESULT_OK) {
            if (data.getStringArrayListExtra("extra_result_selection") != null) {
                ArrayList<String> fileSelectList = data.getStringArrayListExtra("extra_result_selection");
                if (fileSelectList == null || fileSelectList.size() == 0) {
                    return;
                }
                List<ToDoInfoBean.DataBean.FilesBean> dataBeans = new ArrayList<>();
                // Each path becomes a FilesBean with the file name and size read from disk. The
                // url keeps the local path, and commitTodo later wraps it in a File.
                for (String url : fileSelectList) {
                    ToDoInfoBean.DataBean.FilesBean filesBean = new ToDoInfoBean.DataBean.FilesBean();
                    filesBean.setFileName(FileUtils.getFileName(url));
                    filesBean.setSize(FileUtils.getSize(url));
                    filesBean.setUrl(url);
                    dataBeans.add(filesBean);
                }
                // addData appends, so earlier picks stay, which matches the 9-file limit computed
                // from the current count.
                addTodoFilesAdapter.addData(dataBeans);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        KeyboardUtils.hideSoftInput(AddTodoActivity.this);
        int id = view.getId();
        // Removing from the backing list and calling notifyDataSetChanged rebinds every row, so
        // the positions of the remaining rows are recomputed.
        if (id == R.id.tv_add_todo_delete) {
            addTodoAdapter.getData().remove(position);
            addTodoAdapter.notifyDataSetChanged();
        } else if (id == R.id.sb_add_todo_xzr) {
            selectItemXzr((SettingBar) view, position);
        } else if (id == R.id.sb_add_todo_jswc) {
            // Picks the row's planned completion time. It may equal the main end but not be later.
            // It must not be before the row's own start if one is set, and otherwise not before
            // the main start. Example: main 08:00–18:00 and row start 09:00, so picking 08:30 is
            // rejected by the row-start check.
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    Calendar selectCalendar = Calendar.getInstance();
                    selectCalendar.setTime(date);
                    boolean enableAfter = currentEndCalendar == null || !currentEndCalendar.before(selectCalendar);
                    if (!enableAfter) {
                        toast("子任务计划完成时间不能晚于主任务结束时间");
                    } else {
                        String jhkssj = addTodoAdapter.getData().get(position).getJhkssj();
                        if (TextUtilsX.isNotEmpty(jhkssj)) {
                            Calendar startCalendar = Calendar.getInstance();
                            startCalendar.setTime(TimeUtils.string2Date(jhkssj, "yyyy-MM-dd HH:mm:ss"));
                            if (selectCalendar.before(startCalendar)) {
                                toast("子任计划完成时间不能早于子任务计划开始时间");
                                return;
                            }
                        } else if (selectCalendar.before(currentStartCalendar)) {
                            toast("子任务计划完成时间不能早于主任务开始时间");
                            return;
                        }
                        String selectDate = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss");
                        ((SettingBar) view).setRightText(selectDate);
                        // The value is written to both the SettingBar and the bean, because
                        // commitTodo reads the bean and not the view.
                        addTodoAdapter.getData().get(position).setJhwcsj(selectDate);

                    }
                }
            });
            TimePickerBuilder builder = timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
            // The picker range is the main task's chosen start and end.
            builder.setRangDate(currentStartCalendar, currentEndCalendar).build().show();
        } else if (id == R.id.sb_add_todo_jsks) {
            // Picks the row's planned start. It must not be before the main start and must be
            // strictly before the main end. If the row already has a completion time earlier than
            // the new start, that completion time is cleared. Example: completion 10:00 and new
            // start 11:00 clears the completion.
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    Calendar selectCalendar = Calendar.getInstance();
                    selectCalendar.setTime(date);
                    boolean enableBefore = currentStartCalendar == null || !selectCalendar.before(currentStartCalendar);
                    if (!enableBefore) {
                        toast("子任务开始时间不能早于主任务开始时间");
                    } else {
                        boolean isVerify = currentEndCalendar == null || selectCalendar.before(currentEndCalendar);
                        if (!isVerify) {
                            toast("子任务开始时间不能晚于主任务结束时间");
                            return;
                        } else {
                            String jhwcsj = addTodoAdapter.getData().get(position).getJhwcsj();
                            if (TextUtilsX.isNotEmpty(jhwcsj)) {
                                Calendar endCalendar = Calendar.getInstance();
                                endCalendar.setTime(TimeUtils.string2Date(jhwcsj, "yyyy-MM-dd HH:mm:ss"));
                                boolean enbaleIsBefore=endCalendar.before(selectCalendar);
                                if (enbaleIsBefore) {
                                    addTodoAdapter.getData().get(position).setJhwcsj("");
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        String selectDate = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss");
                        ((SettingBar) view).setRightText(selectDate);
                        addTodoAdapter.getData().get(position).setJhkssj(selectDate);
                    }
                }
            });
            TimePickerBuilder builder = timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
            builder.setRangDate(currentStartCalendar, currentEndCalendar).build().show();
        }
    }

    /**
     * Opens the cooperator picker for one row, showing only people who are not already involved in
     * the task.
     */
    private void selectItemXzr(SettingBar view, int position) {
        if (multipleChoiceBeanList == null) {
            return;
        }
        List<String> selectTags = new ArrayList<>();
        // The specified person is always left out, and so is the logged-in user when that is
        // someone else. Example: logged-in A, specified B, row 0 holds C; opening row 1 leaves out
        // B, A and C.
        if (OmUserUtils.getUserInfo().getUserId().equals(currentUserId)) {
            selectTags.add(currentUserId);
        } else {
            selectTags.add(currentUserId);
            selectTags.add(OmUserUtils.getUserInfo().getUserId());
        }
        if (addTodoAdapter.getData().size() > 0) {
            List<TodoAddViewBean> data = addTodoAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                // The row's own cooperator is not left out, so its current pick can be chosen
                // again.
                if (i == position) {
                    continue;
                }
                TodoAddViewBean bean = data.get(i);
                if (TextUtilsX.isNotEmpty(bean.getXzruserid())) {
                    selectTags.add(bean.getXzruserid());
                }
            }
        }
        List<MultipleChoiceBean> macthMultipleChoice = new ArrayList<>();
        if (selectTags.size() > 0) {
            for (MultipleChoiceBean bean : multipleChoiceBeanList) {
                boolean hasAdd = false;
                for (String select : selectTags) {
                    if (bean.getTag().equals(select)) {
                        hasAdd = true;
                        break;
                    }
                }
                if (!hasAdd) {
                    bean.setChecked(false);
                    macthMultipleChoice.add(bean);
                }
            }
        } else {
            macthMultipleChoice = multipleChoiceBeanList;
        }
        MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog();
        multipleChoiceDialog.setTitle("选择协作人");
        multipleChoiceDialog.setData(macthMultipleChoice);
        multipleChoiceDialog.setChoiceType(false);
        multipleChoiceDialog.setListener(new MultipleChoiceDialog.OnChoiceConfirmListener() {
            @Override
            public void onChoiced(List<Object> tagList, List<String> descList) {
                if (descList == null || descList.size() == 0) {
                    return;
                }
                // Writes the pick to the view and to the row bean. commitTodo submits xzruserid,
                // and the name is kept for display.
                view.setRightText(descList.get(0));
                addTodoAdapter.getData().get(position).setXzruserid((String) tagList.get(0));
                addTodoAdapter.getData().get(position).setXzrName(descList.get(0));
            }
        });
        multipleChoiceDialog.show(getSupportFragmentManager(), "mSbAddTodoZdry");
    }


    @Override
    public void resultPeopleList(List<MultipleChoiceBean> peopleList) {
        this.multipleChoiceBeanList = peopleList;
    }

    @Override
    public void saveRsult(boolean isSave) {
        if (isSave) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRightClick(View v) {
        commitTodo();
    }

    private void commitTodo() {
        // Checks run in this order and stop at the first failure with a toast: name, start, end,
        // specified person, description. The reminder switch needs no check.
        String rwmc = TextUtilsX.getText(mEtAddTodoRwmc);
        if (TextUtilsX.isEmpty(rwmc)) {
            ToastUtils.show("请输入任务名称后继续");
            return;
        }
        String kssj = (String) mSbAddTodoKssj.getRightText();
        if (TextUtilsX.isEmpty(kssj)) {
            ToastUtils.show("请选择开始时间后继续");
            return;
        }
        String jssj = (String) mSbAddTodoJssj.getRightText();
        if (TextUtilsX.isEmpty(jssj)) {
            ToastUtils.show("请选择结束时间后继续");
            return;
        }
        // The id comes from the tag, not the shown name. It must be numeric text, because
        // Long.parseLong converts it below.
        String zdrqId = (String) mSbAddTodoZdry.getTag();
        if (TextUtilsX.isEmpty(zdrqId)) {
            ToastUtils.show("请指定人员后继续");
            return;
        }
        boolean rwtx = mScAddTodoRwtx.isChecked();
        String rwms = TextUtilsX.getText(mEtAddTodoRwms);
        if (TextUtilsX.isEmpty(rwms)) {
            ToastUtils.show("请指任务描述后继续");
            return;
        }
        // Images come from the image view as files. Attachments are rebuilt as File objects from
        // the local paths kept in the adapter.
        List<File> imgFile = mIsvAddTodoImg.getImageFileList();
        List<ToDoInfoBean.DataBean.FilesBean> files = addTodoFilesAdapter.getData();
        List<File> fileFiles = new ArrayList<>();
        for (ToDoInfoBean.DataBean.FilesBean fileBean : files) {
            fileFiles.add(new File(fileBean.getUrl()));
        }
        List<TodoAddViewBean> subData = addTodoAdapter.getData();
        AddTodoRequestBean request = new AddTodoRequestBean();
        request.setEndTime(jssj);
        request.setProjectId(Long.parseLong(String.valueOf(OmUserUtils.getUserCurrentProject().getId())));
        request.setSpecifyUserId(Long.parseLong(zdrqId));
        request.setStartTime(kssj);
        request.setTaskName(rwmc);
        request.setTaskReminder(rwtx ? 1 : 0);
        request.setTaskDescribe(rwms);
        // Task type 1 means no cooperator rows, and 2 means at least one.
        request.setTaskType(subData.size() == 0 ? 1 : 2);
        if (subData.size() != 0) {
            List<AddTodoRequestBean.TaskCooperationListBean> taskCooperationList = new ArrayList<>();
            request.setTaskCooperationList(taskCooperationList);
            for (TodoAddViewBean bean : subData) {
                AddTodoRequestBean.TaskCooperationListBean cooperationListBean = new AddTodoRequestBean.TaskCooperationListBean();
                String coopName = bean.getRwmc();
                String cooperationUserId = bean.getXzruserid();
                String startTime = bean.getJhkssj();
                String endTime = bean.getJhwcsj();
                String taskDescribe = bean.getRwms();
                // Every row must have a name, a cooperator, a start, an end and a description. One
                // incomplete row stops the whole submission with a toast.
                boolean enableAdd = TextUtilsX.isEmpty(coopName) || TextUtilsX.isEmpty(cooperationUserId) ||
                        TextUtilsX.isEmpty(startTime) || TextUtilsX.isEmpty(endTime) || TextUtilsX.isEmpty(taskDescribe);
                if (enableAdd) {
                    ToastUtils.show("请将协作任务信息填写完整后继续");
                    return;
                }
                cooperationListBean.setCoopName(coopName);
                cooperationListBean.setCooperationUserId(Long.parseLong(cooperationUserId));
                cooperationListBean.setStartTime(startTime);
                cooperationListBean.setEndTime(endTime);
                cooperationListBean.setTaskDescribe(taskDescribe);
                taskCooperationList.add(cooperationListBean);
            }

        }
        // Nothing is sent until the user confirms. The request and both file lists are captured as
        // they were at validation time.
        new MessageDialog.Builder(this)
                .setMessage("确定提交吗？")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        LoadingDialog.Builder loadingBuilder = new LoadingDialog.Builder(AddTodoActivity.this);
                        addTodoOperate.saveTodoBean(loadingBuilder, request, imgFile, fileFiles);
                    }

                })
                .show();

    }

    /**
     * Detail mode only: hides the submit button and the add buttons, disables the main fields,
     * removes the arrow icons, puts the rows in no-edit mode, shows the control bar and starts
     * loading the details. In create mode it does nothing.
     */
    private void changeViewShowByInfo() {
        if (TextUtilsX.isNotEmpty(todoId)) {
            getTitleBar().getRightView().setVisibility(View.GONE);
            setTitle("任务详情");
            mTvAddTodoAddfile.setVisibility(View.GONE);
            mTvAddTodoAddxzr.setVisibility(View.GONE);
            mEtAddTodoRwmc.setEnabled(false);
            mEtAddTodoRwms.setEnabled(false);
            mSbAddTodoKssj.setRightIcon(null);
            mSbAddTodoKssj.setEnabled(false);
            mSbAddTodoJssj.setRightIcon(null);
            mSbAddTodoJssj.setEnabled(false);
            mSbAddTodoZdry.setRightIcon(null);
            mSbAddTodoZdry.setEnabled(false);
            mScAddTodoRwtx.setEnabled(false);
            mIsvAddTodoImg.setShowAdd(false);
            addTodoAdapter.setIsNoEdit(true);
            mRlAddTodoControl.setVisibility(View.VISIBLE);
            LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
            addTodoOperate.getTodoInfo(builder, todoType, todoId);
        }
    }

    @Override
    public void resultTodoInfo(ToDoInfoBean.DataBean dataBean) {
        if (dataBean == null) {
            ToastUtils.show("详情获取异常");
            finish();
            return;
        }
        TextUtilsX.setText(mEtAddTodoRwmc, dataBean.getTaskName());
        mSbAddTodoKssj.setRightText(dataBean.getStartTime());
        mSbAddTodoJssj.setRightText(dataBean.getEndTime());
        mSbAddTodoZdry.setRightText(dataBean.getSpecifyUserName());
        mScAddTodoRwtx.setChecked(dataBean.getTaskReminder() == 1);
        TextUtilsX.setText(mEtAddTodoRwms, dataBean.getTaskDescribe());
        // The finish description and finish image sections stay hidden unless the task has them.
        // The finish image is a stored name that getImageUrl resolves into a URL before it is
        // shown.
        if (TextUtilsX.isNotEmpty(dataBean.getFinishDesc())) {
            TextView tvAddTodoFinishDesc = findViewById(R.id.tv_add_todo_finish_desc);
            View sbAddTodoFinishDesc = findViewById(R.id.sb_add_todo_finish_desc);
            sbAddTodoFinishDesc.setVisibility(View.VISIBLE);
            tvAddTodoFinishDesc.setVisibility(View.VISIBLE);
            TextUtilsX.setText(tvAddTodoFinishDesc, dataBean.getFinishDesc());
        }
        if (TextUtilsX.isNotEmpty(dataBean.getFinishImg())) {
            ImageSelectView mTvAddTodoXzrImg = findViewById(R.id.isv_add_todo_xzr_img);
            getImageUrl(mTvAddTodoXzrImg, dataBean.getFinishImg());
            View sbaddTodoXzrImg = findViewById(R.id.sb_add_todo_xzr_img);
            sbaddTodoXzrImg.setVisibility(View.VISIBLE);
            mTvAddTodoXzrImg.setVisibility(View.VISIBLE);
        }
        List<ToDoInfoBean.DataBean.ImagesBean> images = dataBean.getImages();
        if (CollectionUtils.isNotEmpty(images)) {
            ArrayList<String> imagesUrl = new ArrayList<>();
            for (ToDoInfoBean.DataBean.ImagesBean bean : images) {
                imagesUrl.add(bean.getUrl());
            }
            mIsvAddTodoImg.setNewImageList(imagesUrl);
        } else {
            // An empty image or file list hides its section title, and for images the divider as
            // well, instead of showing an empty block.
            mTvAddTodoImgTitle.setVisibility(View.GONE);
            mImageLine.setVisibility(View.GONE);
        }
        List<ToDoInfoBean.DataBean.FilesBean> files = dataBean.getFiles();
        if (CollectionUtils.isNotEmpty(files)) {
            addTodoFilesAdapter.setNewData(files);
        } else {
            mTvAddTodoFileTitle.setVisibility(View.GONE);
        }
        List<ToDoInfoBean.DataBean.TaskCooperationListBean> taskCooperationList = dataBean.getTaskCooperationList();
        // Maps each cooperator's user id to that person's row, so the logged-in user's own row and
        // status can be found below.
        Map<Object, ToDoInfoBean.DataBean.TaskCooperationListBean> cooperationListBeanMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(taskCooperationList)) {
            List<TodoAddViewBean> addList = new ArrayList<>();
            for (ToDoInfoBean.DataBean.TaskCooperationListBean bean : taskCooperationList) {
                TodoAddViewBean viewBean = new TodoAddViewBean();
                viewBean.setXzrName(bean.getCooperationName());
                viewBean.setRwmc(bean.getCoopName());
                viewBean.setJhkssj(bean.getStartTime());
                viewBean.setJhwcsj(bean.getEndTime());
                viewBean.setRwms(bean.getTaskDescribe());
                viewBean.setFinishDesc(bean.getFinishDesc());
                viewBean.setFinishImg(bean.getFinishImg());
                viewBean.setFinishTime(bean.getFinishTime());
                addList.add(viewBean);
                cooperationListBeanMap.put(bean.getCooperationUserId(), bean);
            }
            addTodoAdapter.setNewData(addList);
        }
        // This local currentUserId is the logged-in user's id, not the field. The creator sees the
        // stop button unless the status is 6 or 7. For other users its visibility is left as the
        // layout set it.
        String createUserId = dataBean.getCreateUserId();
        String specifyUserId = dataBean.getSpecifyUserId();
        String currentUserId = OmUserUtils.getUserInfo().getUserId();
        int currentUserStatus = -1;
        if (currentUserId.equals(createUserId)) {
            int upcomingStatus = dataBean.getUpcomingStatus();
            currentTaskId = dataBean.getTaskId();
            mTvAddTodoControlZz.setVisibility(upcomingStatus != 6 && upcomingStatus != 7 ? View.VISIBLE : View.GONE);
        }
        // The specified person acts on the main task's status. Otherwise a matching cooperator row
        // supplies that person's own status. With no role, the status stays -1.
        if (currentUserId.equals(specifyUserId)) {
            int upcomingStatus = dataBean.getUpcomingStatus();
            currentUserStatus = upcomingStatus;
            currentTaskId = dataBean.getTaskId();
        } else {
            ToDoInfoBean.DataBean.TaskCooperationListBean taskCooperationListBean = cooperationListBeanMap.get(currentUserId);
            if (taskCooperationListBean != null) {
                int upcomingStatus = taskCooperationListBean.getUpcomingStatus();
                currentUserStatus = upcomingStatus;
                currentTaskId = dataBean.getTaskId();
            }
        }
        // Status 2 shows return and accept, and status 1 shows finish. Example: a cooperator whose
        // row status is 2 sees return and accept but not finish.
        mTvAddTodoControlTh.setVisibility(currentUserStatus == 2 ? View.VISIBLE : View.GONE);
        mTvAddTodoControlJs.setVisibility(currentUserStatus == 2 ? View.VISIBLE : View.GONE);
        mTvAddTodoControlWc.setVisibility(currentUserStatus == 1 ? View.VISIBLE : View.GONE);
    }


    View.OnClickListener onControlClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One loading builder is made per click and reused by whichever request follows.
            LoadingDialog.Builder loadingBuilder = new LoadingDialog.Builder(AddTodoActivity.this);
            // Finishing goes through FinishCommitTodoDialog, which collects a description and
            // files and sends them with controlTodoInfoFinish instead of the plain confirmation.
            if (v == mTvAddTodoControlWc) {
                FinishCommitTodoDialog.Builder builder = new FinishCommitTodoDialog.Builder(AddTodoActivity.this);
                builder.setListener(new FinishCommitTodoListener() {
                    @Override
                    public void onFinishCommitTodo(String finishTodoDesc, ArrayList<String> fileUrlList) {
                        addTodoOperate.controlTodoInfoFinish(loadingBuilder, currentTaskId, fileUrlList, finishTodoDesc);
                    }
                });
                builder.show();
                return;
            }
            new MessageDialog.Builder(AddTodoActivity.this)
                    .setTitle("提示")
                    .setMessage("确定" +
                            ((v == mTvAddTodoControlTh) ? "退回" : (v == mTvAddTodoControlJs) ? "接受" : (v == mTvAddTodoControlWc) ? "完成" : "中止") +
                            "该任务吗?")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // The action codes sent are 2 for return, 1 for accept and 4 for stop,
                            // always with currentTaskId.
                            if (v == mTvAddTodoControlTh) {
                                addTodoOperate.controlTodoInfo(loadingBuilder, 2, currentTaskId);
                            } else if (v == mTvAddTodoControlJs) {
                                addTodoOperate.controlTodoInfo(loadingBuilder, 1, currentTaskId);
                            } else if (v == mTvAddTodoControlWc) {
                                addTodoOperate.controlTodoInfo(loadingBuilder, 3, currentTaskId);
                            } else if (v == mTvAddTodoControlZz) {
                                addTodoOperate.controlTodoInfo(loadingBuilder, 4, currentTaskId);
                            }
                        }
                    }).show();
        }
    };


    @Override
    public void resultControldBack(boolean result) {
        if (result) {
            LoadingDialog.Builder loadingBuilder = new LoadingDialog.Builder(AddTodoActivity.this);
            addTodoOperate.getTodoInfo(loadingBuilder, todoType, todoId);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Turns a stored file name into a URL with a GET to FILE_URL using the obsName parameter. On
     * success the view shows that single image; on failure the server message is shown as a toast.
     * An empty name sends no request.
     */
    private void getImageUrl(ImageSelectView imageView, String imgName) {
        if (TextUtilsX.isEmpty(imgName)) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("obsName", imgName);
        OmHttpUtils.get(httpParams, OmHttpApi.FILE_URL, new OmHttpCallBack<FileUrlBean>(FileUrlBean.class) {
                    @Override
                    public void onRequestSucceed(FileUrlBean result) {
                        if (result != null && result.getData() != null) {
                            ArrayList<String> imageList = new ArrayList<>();
                            imageList.add(result.getData());
                            imageView.setNewImageList(imageList);
                        }
                    }

                    @Override
                    public void onRequestFail(String errorMsg) {
                        ToastUtils.show(errorMsg);
                    }
                }
        );
    }
}
