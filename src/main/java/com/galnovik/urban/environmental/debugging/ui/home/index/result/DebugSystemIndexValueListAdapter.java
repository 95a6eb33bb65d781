/*
 * Renders each project as a vertical column, building a new inner DebugSystemIndexValueAdapter for
 * every bound column. It marks the cells against the per-row extremes passed in through setArr.
 */
package com.galnovik.urban.environmental.debugging.ui.home.index.result;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexResultItemsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.view.CustomLinearLayoutManager;

import java.util.List;

public class DebugSystemIndexValueListAdapter extends BaseQuickAdapter<List<DebugSystemIndexResultItemsBean>, BaseViewHolder> {

    private final Context context;
    private String[] maxScores;
    private String[] minScores;


    public DebugSystemIndexValueListAdapter(Context context) {
        super(R.layout.ad_debug_system_index_value_list_items);
        this.context = context;
    }

    /**
     * Both arrays are indexed by row; the activity fills them from resultItemAdd, with "-1" in
     * both for a tied row.
     */
    public void setArr(String[] maxScores, String[] minScores) {
        this.maxScores = maxScores;
        this.minScores = minScores;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<DebugSystemIndexResultItemsBean> item) {
        RecyclerView rcv_debug_system_index_value = helper.getView(R.id.rcv_debug_system_index_value);
        // Uses the same parity as the name strip: column 0 gets "#F3F7FD" and column 1 gets
        // "#FFFFFF".
        rcv_debug_system_index_value.setBackgroundColor(Color.parseColor((helper.getBindingAdapterPosition() + 1) % 2 == 1 ? "#F3F7FD" : "#FFFFFF"));
        rcv_debug_system_index_value.setLayoutManager(new CustomLinearLayoutManager(context));
        DebugSystemIndexValueAdapter debugSystemIndexValueAdapter = new DebugSystemIndexValueAdapter();

        // Flags compare score strings exactly, so with scores "90", "90" and "70", both "90" cells
        // are marked max. Cell i reads maxScores[i] and minScores[i], so both arrays need at least
        // item.size() entries.
        for (int i = 0; i < item.size(); i++) {
            if (maxScores[i].equals("-1")) {
                item.get(i).setEqulas(true);
            }

            if (item.get(i).getScore().equals(maxScores[i])) {
                item.get(i).setMax(true);
            }

            if (item.get(i).getScore().equals(minScores[i])) {
                item.get(i).setMin(true);
            }
        }

        debugSystemIndexValueAdapter.bindToRecyclerView(rcv_debug_system_index_value);
        debugSystemIndexValueAdapter.setNewData(item);
    }
}
