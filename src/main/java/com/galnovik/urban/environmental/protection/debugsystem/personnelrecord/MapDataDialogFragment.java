/*
 * Bottom-aligned dialog that lists the people at one map address. newInstance stores the
 * AddressBean in the arguments, and onCreateView reads it back to fill the head count, the
 * position text and the list. A tapped row's PeopleBean is passed to the listener set through
 * setOnItemClickListener. onCreate applies the style before the dialog exists, and onStart sizes
 * the window once the content view is available.
 */
package com.galnovik.urban.environmental.protection.debugsystem.personnelrecord;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.galnovik.urban.environmental.protection.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MapDataDialogFragment extends DialogFragment {

    private OnItemClickListener onItemClickListener;

    /**
     * The listener may be set at any time before a tap; while it is null, taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClickListener(MapDataBean.DataBean.AddressBean.PeopleBean peopleBean);
    }


    public static MapDataDialogFragment newInstance(MapDataBean.DataBean.AddressBean addressBean) {
        Bundle args = new Bundle();
        // This key must match the one read back in onCreateView.
        args.putParcelable("mapRecordAddressBean", addressBean);
        MapDataDialogFragment fragment = new MapDataDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.df_map_data_layout, container, false);

        // The dialog already exists at this point, so its window can be set to sit at the bottom
        // of the screen.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getAttributes().gravity = Gravity.BOTTOM;
        }

        MapDataAdapter adapter = new MapDataAdapter(R.layout.df_map_data_item_layout);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClickListener!=null) {
                    MapDataBean.DataBean.AddressBean.PeopleBean peopleBean = (MapDataBean.DataBean.AddressBean.PeopleBean) adapter.getData().get(position);
                    onItemClickListener.onItemClickListener(peopleBean);
                }
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            MapDataBean.DataBean.AddressBean addressBean = bundle.getParcelable("mapRecordAddressBean");
            if (addressBean != null) {
                // getPeople's list is used directly: its size fills the count text and the list
                // itself becomes the adapter's data.
                List<MapDataBean.DataBean.AddressBean.PeopleBean> peopleBeans = addressBean.getPeople();

                TextView people = view.findViewById(R.id.people);
                // The number of people is passed as the format argument of the string resource.
                people.setText(getString(R.string.map_dialog_people_num, peopleBeans.size()));

                adapter.setNewData(peopleBeans);

                TextView position = view.findViewById(R.id.position);
                position.setText(addressBean.getPosition());
            }
        }

        RecyclerView recyclerView = view.findViewById(R.id.map_data_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for the no-title bottom
        // style to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.bottom_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width is always full screen. Height is fixed at 350dp only when the measured content
            // height is larger; otherwise it wraps content. For example, at density 3, 350dp is 1050px.
            int height = layoutParams.height;
            // Without a view, height stays at the window's current layout height.
            View content = getView();
            if (content != null) {
                // Measuring with the exact screen width and an unspecified height gives the height
                // the content would take if it were not limited.
                content.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                height = content.getMeasuredHeight();
            }
            if (height > SizeUtils.dp2px(350)) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(350));
            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
