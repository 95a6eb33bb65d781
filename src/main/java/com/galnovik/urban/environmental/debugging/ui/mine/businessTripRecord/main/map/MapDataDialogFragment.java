/*
 * Shows one map point as a bottom sheet: a title with the point's position, a people count, and a
 * vertical list of the people at that point. The point comes in through the arguments Bundle built
 * by newInstance, so it is restored when the fragment is recreated. Tapping a row hands that
 * person's bean to the listener registered on the fragment. The style is set in onCreate, the list
 * is built in onCreateView, and onStart sizes the window once the content view exists.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.map;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.MapDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MapDataDialogFragment extends DialogFragment {

    /**
     * Held only on the fragment instance and not in the arguments, so it has to be set again after
     * the fragment is recreated.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Use this instead of the constructor; the key written here must match the one read back in
     * onCreateView.
     */
    public static MapDataDialogFragment newInstance(MapDataBean.DataBean.AddressBean out) {
        Bundle args = new Bundle();
        args.putParcelable("mapRecordAddressBean",out);
        MapDataDialogFragment fragment = new MapDataDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the dialog attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.df_map_data_layout, container, false);
        //得到对话框的Window
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            //设置控件在底部显示
            attributes.gravity = Gravity.BOTTOM;
        }

        MapDataAdapter mapDataAdapter = new MapDataAdapter();
        //点位信息传递
        mapDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null listener makes row taps do nothing; the bean is looked up from the
                // adapter's data at tap time, so the position refers to the list as it is then.
                if (onItemClickListener != null) {
                    MapDataBean.DataBean.AddressBean.PeopleBean item = (MapDataBean.DataBean.AddressBean.PeopleBean) adapter.getData().get(position);
                    onItemClickListener.onItemClickListener(item);
                }

            }
        });
        //数据展示
        Bundle arguments = getArguments();
        // With no arguments or no stored point, the title, count and list are left as the layout
        // defines them and the list stays empty.
        if (arguments!= null){
            MapDataBean.DataBean.AddressBean datafromMap = arguments.getParcelable("mapRecordAddressBean");
            if (datafromMap!=null){
                // The same list gives both the count placed into the map_dialog_people_num string
                // and the adapter's rows, so the two always agree.
                List<MapDataBean.DataBean.AddressBean.PeopleBean> peopleBeans = datafromMap.getPeople();
                ((TextView)inflate.findViewById(R.id.people)).setText(getString(R.string.map_dialog_people_num,peopleBeans.size()));
                mapDataAdapter.setNewData(peopleBeans);
                ((TextView)inflate.findViewById(R.id.position)).setText(datafromMap.getPosition());
            }
        }
        // The layout manager must be set before the RecyclerView can lay out any rows.
        RecyclerView recyclerView = inflate.findViewById(R.id.map_data_list);
        //设置recyclerView显示方式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mapDataAdapter);
        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle has to run here, before the dialog is created, or the no-title style and the
        // bottom_dialog theme are not applied.
        super.onCreate(savedInstanceState);
        //style的第一个参数一般填写DialogFragment.STYLE_NO_TITLE
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.bottom_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        //更新界面，设置控件的宽高
        Window window = getDialog().getWindow();
        // Width is always full screen. The height is fixed at 350dp, converted to pixels, only
        // when the measured content is taller than that; otherwise it wraps content.
        if (window != null) {
            // The height from the window's attributes is used only when getView() returns null.
            int height = window.getAttributes().height;
            View content = getView();
            if (content != null) {
                // Measuring with the exact screen width and an unspecified height gives the
                // content's full natural height. For example, at a density of 3, 350dp is 1050px:
                // content measuring 1400px gets a fixed 1050px window, and 600px content wraps.
                content.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                height = content.getMeasuredHeight();
            }
            //设置布局
            if (height > SizeUtils.dp2px(350)) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(350));
            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

    }

    /**
     * Implemented by the caller to receive the person bean of the row that was tapped.
     */
    public interface OnItemClickListener {
        /**
         * 子条目点击
         *
         * @param item 被点击的数据
         */
        void onItemClickListener(MapDataBean.DataBean.AddressBean.PeopleBean item);
    }

}
