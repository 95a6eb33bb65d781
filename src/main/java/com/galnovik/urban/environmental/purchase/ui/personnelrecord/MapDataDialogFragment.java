/*
 * Shows one map address as a bottom dialog. newInstance packs the address into the fragment
 * arguments, and onCreateView reads it back to fill the people count, the position text and a
 * vertical list of people. onStart sizes the window to fit its content, up to a height cap.
 * Tapping a row passes that person to the listener set through setOnItemClickListener, and the
 * dialog does nothing else on a tap.
 */
package com.galnovik.urban.environmental.purchase.ui.personnelrecord;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.galnovik.urban.environmental.purchase.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MapDataDialogFragment extends DialogFragment {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The address must be Parcelable. It is stored under the key that onCreateView reads back, so
     * both key strings must stay identical.
     */
    public static MapDataDialogFragment newInstance(
            MapDataBean.DataBean.AddressBean item) {
        Bundle args = new Bundle();
        args.putParcelable("mapRecordAddressBean", item);
        MapDataDialogFragment fragment = new MapDataDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pdf_map_data_layout, container, false);
        // The dialog already exists when onCreateView runs, so its window attributes are edited in
        // place to give it bottom gravity.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
        }
        MapDataAdapter adapter = new MapDataAdapter(R.layout.pdf_map_data_item_layout);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClickListener != null) {
                    // The position indexes straight into the adapter's current data, which is the
                    // address's people list set below.
                    List data = adapter.getData();
                    MapDataBean.DataBean.AddressBean.PeopleBean peopleBean = (MapDataBean.DataBean.AddressBean.PeopleBean) data.get(position);
                    onItemClickListener.onItemClickListener(peopleBean);
                }
            }
        });
        Bundle arguments = getArguments();
        if (arguments != null) {
            MapDataBean.DataBean.AddressBean addressBean = arguments.getParcelable("mapRecordAddressBean");
            if (addressBean != null) {
                List<MapDataBean.DataBean.AddressBean.PeopleBean> people = addressBean.getPeople();
                TextView viewById = rootView.findViewById(R.id.people);
                // The count is the size of the people list, formatted into the
                // map_dialog_people_num string.
                viewById.setText(getString(R.string.map_dialog_people_num, people.size()));
                adapter.setNewData(people);
                TextView position = rootView.findViewById(R.id.position);
                position.setText(addressBean.getPosition());
            }
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.map_data_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the title bar is removed and the
        // bottom_dialog theme applies.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.bottom_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            int height = window.getAttributes().height;
            View content = getView();
            if (content != null) {
                // Measures the content at full screen width with unbounded height to find its
                // natural height. With no view, the current window height attribute is used
                // instead.
                content.measure(
                        View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                height = content.getMeasuredHeight();
            }
            // Heights above 350dp are capped, with -1 meaning MATCH_PARENT width and -2 meaning
            // WRAP_CONTENT height. For example, if 350dp converts to 700px, 900px of content gets
            // a 700px window, while 500px of content wraps.
            if (height > SizeUtils.dp2px(350)) {
                window.setLayout(-1, SizeUtils.dp2px(350));
            } else {
                window.setLayout(-1, -2);
            }
        }
    }

    /**
     * Receives the tapped person taken from the adapter data.
     */
    public interface OnItemClickListener {
        void onItemClickListener(MapDataBean.DataBean.AddressBean.PeopleBean item);
    }
}
