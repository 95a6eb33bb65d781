/*
 * Overlays a status panel on its own children, inflated on the first show() and added as the last
 * child so it draws on top. Until then every setter that reaches an inner view returns without
 * effect, so icon, hint and animation calls made before show() are dropped. The retry label's
 * visibility follows whether a listener is set, both in show() and in setOnRetryListener, and its
 * clicks go through a wrapper that reads the current listener. setIcon and setAnimResource each
 * hide the other's view.
 */
package com.mcxtzhang.indexlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mcxtzhang.indexlib.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * 提示布局，可显示图标、文字、加载动画和重试按钮
 */
public final class HintLayout extends FrameLayout {

    /**
     * Inflated panel; null until show() first runs, which isShow and the setters use to tell
     * whether the layout exists yet.
     */
    private ViewGroup mMainLayout;
    private TextView mTextView;
    private OnRetryListener mListener;

    /**
     * Shows the icon set by setIcon; hidden while the loading view is used.
     */
    private GifImageView mLottieView;



    /**
     * Holds the loading animation; hidden, with its animation cleared, once an icon is set.
     */
    private ImageView mIvLoading;
    public HintLayout(Context context) {
        this(context, null);
    }

    public HintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * {@link TextView#setVisibility(int)}
     */
    public void show() {
        // Inflation happens here, on the first show, not in the constructors.
        if (mMainLayout == null) {
            initLayout();
        }

        // Already visible: return early, so the retry visibility is not reapplied here.
        if (isShow()) {
            return;
        }

        // INVISIBLE rather than GONE keeps the retry label's space in the layout.
        mRetryView.setVisibility(mListener == null ? INVISIBLE : VISIBLE);

        mMainLayout.setVisibility(VISIBLE);
    }

    /**
     * {@link TextView#setVisibility(int)}
     */
    public void hide() {
        if (mMainLayout == null || !isShow()) {
            return;
        }
        // INVISIBLE keeps the panel in the hierarchy, so show() only flips its visibility back.
        mMainLayout.setVisibility(INVISIBLE);
    }

    /**
     * {@link TextView#getVisibility()}
     */
    public boolean isShow() {
        // False before the first show(), because the panel does not exist yet.
        return mMainLayout != null && mMainLayout.getVisibility() == VISIBLE;
    }

    /**
     * {@link ImageView#setImageResource(int)}
     */
    public void setIcon(int id) {
        // Resolves the resource through ContextCompat, then takes the Drawable path below.
        setIcon(ContextCompat.getDrawable(getContext(), id));
    }

    /**
     * {@link ImageView#setImageDrawable(Drawable)}
     */
    public void setIcon(Drawable drawable) {
        if (mLottieView == null) {
            return;
        }

        mLottieView.setImageDrawable(drawable);
        mLottieView.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(GONE);
        // Clearing detaches the animation that setAnimResource put on the loading view.
        mIvLoading.clearAnimation();
    }

    public void setAnimResource(int animResourceId) {
        if (mLottieView == null) {
            return;
        }

        mLottieView.setVisibility(View.GONE);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.image_loading_anim);
        // A linear interpolator keeps the animation's speed constant across each cycle.
        animation.setInterpolator(new LinearInterpolator());
        // setAnimation schedules rather than starts the animation; it begins when the now-visible
        // view is drawn.
        mIvLoading.setAnimation(animation);
        mIvLoading.setVisibility(View.VISIBLE);
    }

    /**
     * {@link TextView#setText(int)}
     */
    public void setHint(int id) {
        setHint(getResources().getString(id));
    }

    /**
     * {@link TextView#setText(CharSequence)}
     */
    public void setHint(CharSequence text) {
        if (mTextView == null) {
            return;
        }

        // Null is turned into an empty hint before it reaches the TextView.
        if (text == null) {
            text = "";
        }

        mTextView.setText(text);
    }

    private TextView mRetryView;

    /**
     * 初始化布局
     */
    private void initLayout() {
        // attachToRoot false returns the panel itself with layout params from this view; addView
        // at the end attaches it.
        mMainLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.widget_hint_layout, this, false);
        mLottieView = mMainLayout.findViewById(R.id.iv_status_icon);
        mTextView = mMainLayout.findViewById(R.id.iv_status_text);
        mRetryView = mMainLayout.findViewById(R.id.iv_status_retry);
        mIvLoading = mMainLayout.findViewById(R.id.hl_iv_loading_dialog);

        // Only a layout without its own background gets the theme's windowBackground, so the
        // content underneath is covered.
        if (mMainLayout.getBackground() == null) {
            // 生成一个默认背景
            int[] attr = new int[]{
                    android.R.attr.windowBackground
            };
            TypedArray typedArray = getContext().obtainStyledAttributes(attr);
            mMainLayout.setBackground(typedArray.getDrawable(0));
            // Being clickable makes the panel consume touches, so views beneath it cannot be
            // tapped while it shows.
            mMainLayout.setClickable(true);
            typedArray.recycle();
        }

        // Registered once; the wrapper looks up mListener at each click, so later
        // setOnRetryListener calls need no rebinding.
        mRetryView.setOnClickListener(mClickWrapper);

        addView(mMainLayout);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        mListener = listener;

        // isShow() being true also means initLayout has run, so mRetryView is non-null; while
        // hidden, the next show() applies the visibility.
        if (isShow()) {
            mRetryView.setVisibility(mListener == null ? INVISIBLE : VISIBLE);
        }
    }

    /**
     * View.OnClickListener
     */
    private final View.OnClickListener mClickWrapper = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mListener == null) {
                return;
            }
            mListener.onHintLayoutRetryClick(HintLayout.this);
        }
    };

    /**
     * {@link HintLayout.OnRetryListener}
     */
    public interface OnRetryListener {
        /**
         * 点击重试
         *
         * @param hintLayout  HintLayout对象
         */
        void onHintLayoutRetryClick(HintLayout hintLayout);
    }
}
