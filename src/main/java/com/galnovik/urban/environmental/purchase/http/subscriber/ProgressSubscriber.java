/*
 * Ties one request's lifecycle to a progress dialog. onStart opens the dialog, onCompleted or
 * onError closes it, and each onNext goes to the optional listener. Failure text comes from
 * HttpManager.checkLoadError through the ISubscriberCheckError method.
 */
package com.galnovik.urban.environmental.purchase.http.subscriber;

import android.app.ProgressDialog;
import android.content.Context;

import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.urban.environmental.purchase.http.HttpManager;

import rx.Subscriber;

/**
 * Rx subscriber that shows a cancelable progress dialog while the request runs, hands each result
 * to the listener and shows a toast on failure. Cancelling the dialog unsubscribes, so the request
 * stops and no result arrives.
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener, ISubscriberCheckError {

    private final Context context;
    private final SubscriberOnNextListener<T> onNextListener;
    /**
     * Created lazily on first show and then reused, so one subscriber never stacks two dialogs.
     */
    private ProgressDialog progressDialog;

    public ProgressSubscriber(Context context, SubscriberOnNextListener<T> onNextListener) {
        this.context = context;
        this.onNextListener = onNextListener;
    }

    /**
     * onStart calls this on the subscribing thread, so subscription has to happen on a thread that
     * can show dialogs.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
            // A back press cancels the dialog, which unsubscribes through onCancelProgress.
            // dismiss() does not fire this listener.
            progressDialog.setOnCancelListener(dialog -> onCancelProgress());
        }
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        // The listener is not told of failures, so the user learns of them only through this
        // toast.
        ShowToast.showToast(context, checkFail(e));
    }

    @Override
    public void onNext(T t) {
        // A null listener is allowed, and results are then dropped.
        if (onNextListener != null) onNextListener.onNext(t);
    }

    @Override
    public String checkFail(Throwable e) {
        return HttpManager.checkLoadError(e);
    }

    @Override
    public void onCancelProgress() {
        // The guard makes a second cancel do nothing. After unsubscribing, no further callbacks
        // reach this subscriber, so the cancel itself is what closes the dialog.
        if (!isUnsubscribed()) unsubscribe();
    }
}
