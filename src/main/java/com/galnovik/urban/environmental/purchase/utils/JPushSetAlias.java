/*
 * Runs as an Android Service that sends JPush tags for the logged-in account, or an empty tag set
 * when no account is given, and on success stops itself. onStartCommand reads the activity_str
 * extra and passes it to setAlias. An empty value takes the setTags path with no tags, and a
 * non-empty value takes the setAliasAndTags path. Each JPush call runs on an RxJava io thread, and
 * its success callback stores every confirmed tag as true through SharePreferenceUtils. setAlias
 * checks that store first, so a recorded account is skipped. On error 6002 the callback waits 60
 * seconds and calls setAlias again with the first returned tag.
 */
package com.galnovik.urban.environmental.purchase.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * description: 给推送服务设置 Alias 和 Tag
 */

public class JPushSetAlias extends Service {

    private static final String TAG = "JPushSetAlias";


    /**
     * Takes the account string, where null and "" both go to the first branch via
     * TextUtils.isEmpty. Both branches return at once and finish asynchronously, so the return
     * says nothing about whether JPush accepted the tags.
     */
    public void setAlias(String activity_str) {
        // 判断当前是登录还是登出  当前为登出
        if (TextUtils.isEmpty(activity_str)) {
            // Observable.just("") only moves the JPush call onto an io thread, and the emitted
            // value is not used.
            Observable.just("").subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(new Action1<String>() {
                @Override
                public void call(String alias) {

                    final LinkedHashSet<String> tags = new LinkedHashSet<String>();

                    LogUtil.i(TAG, "start set tags");
                    // JPushSetAlias.this is passed as the Context, because inside the anonymous
                    // Action1 a bare this would be the action object.
                    JPushInterface.setTags(JPushSetAlias.this, tags, new TagAliasCallback() {

                        @Override
                        public void gotResult(int errorCode, String tag, Set<String> s1) {
                            switch (errorCode) {
                                case 0:
                                    LogUtil.i(TAG, "tag set success");
                                    // A null or empty tag from the callback writes no preference,
                                    // but the service still stops below.
                                    if (!TextUtils.isEmpty(tag)) {
                                        // 标签设置成功后，记录下来。
                                        SharePreferenceUtils.savePreferences(tag, true);
                                    }
                                    // 标签设置成功后，关闭本service。
                                    stopSelf();
                                    break;

                                // 6002 is handled as a timeout, going by the log text. Any other
                                // non-zero code only logs and does not call stopSelf.
                                case 6002:
                                    LogUtil.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                                    // 60秒后用第一个标签重试
                                    Observable.just(s1).delay(60, TimeUnit.SECONDS).subscribe(new Subscriber<Set<String>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Set<String> stringSet) {
                                            // A null or empty returned set means no retry.
                                            // Otherwise only the first element is used, and
                                            // because it is non-empty the retry enters the login
                                            // branch of setAlias.
                                            if (stringSet != null) {
                                                Iterator<String> iterator = stringSet.iterator();
                                                if (iterator.hasNext()) {
                                                    setAlias(iterator.next());
                                                }
                                            }
                                        };
                                    });
                                    break;

                                default:
                                    LogUtil.i(TAG, "Failed with errorCode =" + errorCode);
                            }

                        }
                    });

                }
            }, new Action1<Throwable>() {
                // Without this error action, RxJava 1 would raise OnErrorNotImplementedException
                // for a failure thrown inside the JPush call.
                @Override
                public void call(Throwable throwable) {
                    if (throwable != null) {
                        LogUtil.e(TAG, throwable.toString());
                    }
                }
            });


        } else { // 当前为登录
            // 发现该登录账号已经记录了，无需设置。
            if (SharePreferenceUtils.getValueByBoolean(activity_str, false)) {
                // Returns early when the preference stored under this account string is true,
                // which the success callback below writes, so repeated logins do not register
                // again.
                return;
            }

            Set<String> tagSet = new LinkedHashSet<>();
            // An invalid string leaves tagSet empty, and the call below still runs with that empty
            // set.
            if (isValidTagAndAlias(activity_str)) {
                tagSet.add(activity_str);
            } else {
                LogUtil.e(TAG, "tags is not valid");
            }


            Observable.just(tagSet).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(new Action1<Set<String>>() {
                @Override
                public void call(Set<String> alias) {

                    LogUtil.i(TAG, "start set tags");
                    // Passes null as the alias and the checked tag set as tags. The parameter
                    // named alias is that tag set.
                    JPushInterface.setAliasAndTags(JPushSetAlias.this, null, alias, new TagAliasCallback() {

                        @Override
                        public void gotResult(int errorCode, String tag, Set<String> s1) {
                            switch (errorCode) {
                                case 0:
                                    LogUtil.i(TAG, "tag set success");
                                    // Every tag JPush reports back is stored as true, so the next
                                    // setAlias call with that account string stops at the early
                                    // check.
                                    if (s1 != null) {
                                        // 标签设置成功后，记录下来。
                                        for (String t : s1) {
                                            SharePreferenceUtils.savePreferences(t, true);
                                        }
                                    }
                                    // 标签设置成功后，关闭本service。
                                    stopSelf();
                                    break;

                                case 6002:
                                    LogUtil.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                                    // 60秒后用第一个标签重试
                                    Observable.just(s1).delay(60, TimeUnit.SECONDS).subscribe(new Subscriber<Set<String>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Set<String> stringSet) {
                                            if (stringSet != null) {
                                                Iterator<String> iterator = stringSet.iterator();
                                                if (iterator.hasNext()) {
                                                    setAlias(iterator.next());
                                                }
                                            }
                                        }
                                        ;
                                    });
                                    break;

                                default:
                                    LogUtil.i(TAG, "Failed with errorCode =" + errorCode);
                            }

                        }
                    });

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (throwable != null) {
                        LogUtil.e(TAG, throwable.toString());
                    }
                }
            });

        }
    }


    /**
     * Binding is not supported; callers start the service with an activity_str extra.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The system can restart a sticky service with a null intent. In that case there is no
        // account string to handle, so the service stops.
        if (intent != null) {
            LogUtil.e(TAG, "????");
            setAlias(intent.getStringExtra("activity_str"));
        } else {
            LogUtil.e(TAG, "....");
            stopSelf();
        }


        // The default Service result is START_STICKY on current platform levels, which is why the
        // null intent case above can occur.
        return super.onStartCommand(intent, flags, startId);
    }

    // 校验Tag Alias 只能是数字、英文字母、中文和 _!@#$&*+=.|
    public boolean isValidTagAndAlias(String s) {
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
        Matcher m = p.matcher(s);
        return m.matches();
    }
}
