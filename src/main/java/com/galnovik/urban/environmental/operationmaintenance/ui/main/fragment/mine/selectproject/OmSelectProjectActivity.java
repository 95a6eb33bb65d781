package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.mine.selectproject;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.bean.om.ProjectListBean;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.widget.SearchEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the current project from the stored list, with a name filter. The pick is
 * saved only when the right-hand button is pressed.
 */
public class OmSelectProjectActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private SearchEditText mSetOmProjectSearch;
    private RecyclerView mRcvOmItemProject;
    private List<ProjectListBean.DataBean> projectList;
    private int currentProjectPosition = 0;
    private OmSelectProjectAdapter omSelectProjectAdapter;
    private ProjectListBean.DataBean currentProject;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_select_project;
    }

    @Override
    protected void initView() {
        mSetOmProjectSearch = findViewById(R.id.set_om_project_search);
        mRcvOmItemProject = findViewById(R.id.rcv_om_item_project);
        mSetOmProjectSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query shows the full list again. Otherwise a project matches if the
                // query is a case-insensitive substring of its name, and projects with an empty
                // name never match.
                if (TextUtilsX.isEmpty(s)) {
                    omSelectProjectAdapter.setNewData(projectList);
                } else {
                    List<ProjectListBean.DataBean> data = new ArrayList<>();
                    String string = s.toString();
                    for (ProjectListBean.DataBean projectDataBean : projectList) {
                        if (TextUtilsX.isNotEmpty(projectDataBean.getName())) {
                            if (projectDataBean.getName().toLowerCase().contains(string.toLowerCase())) {
                                data.add(projectDataBean);
                            }
                        }
                    }
                    // The filtered list holds the same bean objects, so the selected flag still
                    // shows on them.
                    omSelectProjectAdapter.setNewData(data);
                }
            }
        });
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRcvOmItemProject.setLayoutManager(linearLayoutManager);
        projectList = OmUserUtils.getProjectList();
        currentProject = OmUserUtils.getUserCurrentProject();
        // Only the first id match is marked. If none matches, no row is highlighted.
        for (int i = 0; i < projectList.size(); i++) {
            if (projectList.get(i).getId().equals(currentProject.getId())) {
                projectList.get(i).setCurrentProject(true);
                break;
            }
        }
        omSelectProjectAdapter = new OmSelectProjectAdapter();
        omSelectProjectAdapter.bindToRecyclerView(mRcvOmItemProject);
        omSelectProjectAdapter.setNewData(projectList);
        omSelectProjectAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // If no row was clicked, this saves the project that was loaded at start.
        OmUserUtils.saveUserCurrentProject(currentProject);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current, possibly filtered, data rather than projectList.
        currentProject = (ProjectListBean.DataBean) adapter.getData().get(position);
        ProjectListBean.DataBean item = (ProjectListBean.DataBean) adapter.getItem(position);
        // Flags are cleared across the full list, not just the visible rows, so exactly one
        // project stays marked.
        for (ProjectListBean.DataBean projectDataBean : projectList) {
            projectDataBean.setCurrentProject(false);
        }
        item.setCurrentProject(true);
        // A full refresh is needed because the previously marked row may be anywhere in the list.
        adapter.notifyDataSetChanged();
    }
}
