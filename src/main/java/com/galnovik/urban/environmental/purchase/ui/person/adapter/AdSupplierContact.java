/*
 * List adapter for supplier contacts that shows job, name and phone in each row. It forwards taps
 * on each row's edit and delete views to one OnOptionClickListener as a type constant plus a
 * position. Until setOnOptionClickListener is called, those taps are ignored. Side marks cycle
 * through four colors by position.
 */
package com.galnovik.urban.environmental.purchase.ui.person.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ContactBean;

public class AdSupplierContact extends BtAdapter<ContactBean.LinkBean> {

    /**
     * Values passed as the type argument of OnOptionClickListener.onClick.
     */
    public static final int TYPE_EDIT = 1;
    public static final int TYPE_DELETE = 2;

    private OnOptionClickListener onOptionClickListener;
    private int [] res = {R.color.ac_supplier_contact_item_mark_first,
            R.color.ac_supplier_contact_item_mark_second,
            R.color.ac_supplier_contact_item_mark_third,
            R.color.ac_supplier_contact_item_mark_fourth};

    public AdSupplierContact(Context context) {
        super(context);
    }

    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View rootView;
        if (view == null) {
            rootView = mInflater.inflate(R.layout.ad_supplier_contact, null);
            view = rootView;
        } else {
            rootView = view;
        }

        final View markView = ViewHolder.get(rootView, R.id.v_mark);
        TextView positionTextView = ViewHolder.get(rootView, R.id.tv_position);
        TextView nameTextView = ViewHolder.get(rootView, R.id.tv_name);
        TextView phoneTextView = ViewHolder.get(rootView, R.id.tv_phone);
        TextView editTextView = ViewHolder.get(rootView, R.id.tv_edit);
        TextView deleteTextView = ViewHolder.get(rootView, R.id.tv_delete);

        VerificationUtil.setViewValue(positionTextView, getItem(position).getJob_name());
        VerificationUtil.setViewValue(nameTextView, getItem(position).getUsername());

        // When phone and number are both present they are shown together through a format string.
        // If either is empty, both raw values go to VerificationUtil.setViewValue.
        if (TextUtils.isEmpty(getItem(position).getPhone())
                || TextUtils.isEmpty(getItem(position).getNumber())) {
            VerificationUtil.setViewValue(phoneTextView, getItem(position).getPhone(), getItem(position).getNumber());
        } else {
            phoneTextView.setText(String.format(context.getString(R.string.ac_contact_item_phone_value),
                    getItem(position).getPhone(), getItem(position).getNumber()));
        }

        // For example, position 5 gives 5 % 4 = 1, the second color, and position 8 wraps back to
        // the first.
        markView.setBackgroundResource(res[position % res.length]);

        // The tag holds the position from this bind, so a recycled row reports its current
        // position, not the one it was first built for.
        deleteTextView.setTag(position);
        editTextView.setTag(position);

        // A new listener is set on every bind and replaces the one left from the row's earlier
        // use.
        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOptionClickListener != null) {
                    try {
                        // Unboxing the tag sits inside the try, so any failure is printed and the
                        // tap is dropped instead of crashing.
                        int position = (int) view.getTag();
                        onOptionClickListener.onClick(TYPE_DELETE, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        editTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOptionClickListener != null) {
                    try {
                        int position = (int) view.getTag();
                        onOptionClickListener.onClick(TYPE_EDIT, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return view;
    }

    /**
     * type is TYPE_EDIT or TYPE_DELETE, and position indexes the adapter's items as tagged at bind
     * time.
     */
    public interface OnOptionClickListener {
        void onClick(int type, int position);
    }
}
