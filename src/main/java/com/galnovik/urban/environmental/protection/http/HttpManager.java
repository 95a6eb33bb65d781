/*
 * Wraps every server call the app makes behind static methods, and sends each one down one of two
 * paths. On the first path, most methods get a cold Retrofit Observable from the shared IService
 * proxy. They then map it through HttpResultFun, which unwraps the payload, or through
 * HttpNoDataResultFun, which keeps the whole response bean. Finally bindSubscriber runs the
 * request on an IO thread and delivers the result on the Android main thread. Many of these
 * methods read the logged-in user's id, and sometimes the group id, from MyApplication's LoginBean
 * at call time. On the second path, the methods after the marked section build OkGo GET or POST
 * requests to fixed absolute URLs and report through a RequestCallBack or FileCallback.
 * checkLoadError turns any Throwable from the first path into a message a user can read.
 */
package com.galnovik.urban.environmental.protection.http;

import android.text.TextUtils;
import android.util.Log;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.http.HttpGetData;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.AnnounceWeeklyPersonalBean;
import com.galnovik.urban.environmental.protection.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.protection.bean.BindSupplierResp;
import com.galnovik.urban.environmental.protection.bean.CheckInBean;
import com.galnovik.urban.environmental.protection.bean.CommonBean;
import com.galnovik.urban.environmental.protection.bean.ContactBean;
import com.galnovik.urban.environmental.protection.bean.ContractBean;
import com.galnovik.urban.environmental.protection.bean.DatabaseListBean;
import com.galnovik.urban.environmental.protection.bean.DatabaseTitleBean;
import com.galnovik.urban.environmental.protection.bean.DebugManagementBean;
import com.galnovik.urban.environmental.protection.bean.EquipmentImgListBean;
import com.galnovik.urban.environmental.protection.bean.ItemAssitDetail;
import com.galnovik.urban.environmental.protection.bean.ItemAssitPartDetail;
import com.galnovik.urban.environmental.protection.bean.ItemBean;
import com.galnovik.urban.environmental.protection.bean.ItemCoordinateBean;
import com.galnovik.urban.environmental.protection.bean.ItemHostDetail;
import com.galnovik.urban.environmental.protection.bean.ItemHostPartDetail;
import com.galnovik.urban.environmental.protection.bean.ItemNotificationTypeBean;
import com.galnovik.urban.environmental.protection.bean.ItemTypeBean;
import com.galnovik.urban.environmental.protection.bean.LoginBean;
import com.galnovik.urban.environmental.protection.bean.MessageDetailsBean;
import com.galnovik.urban.environmental.protection.bean.MessageNotificationBean;
import com.galnovik.urban.environmental.protection.bean.MessageNumberBean;
import com.galnovik.urban.environmental.protection.bean.PNListBean;
import com.galnovik.urban.environmental.protection.bean.ProjectWeeklyListBean;
import com.galnovik.urban.environmental.protection.bean.ProjectWeeklySaveBean;
import com.galnovik.urban.environmental.protection.bean.ProjectWeeklyzationBean;
import com.galnovik.urban.environmental.protection.bean.ProvideEquipmentBean;
import com.galnovik.urban.environmental.protection.bean.PurposeByItemNameBean;
import com.galnovik.urban.environmental.protection.bean.QuestionBankListBean;
import com.galnovik.urban.environmental.protection.bean.RewardListBean;
import com.galnovik.urban.environmental.protection.bean.SecurityBean;
import com.galnovik.urban.environmental.protection.bean.SupplierBean;
import com.galnovik.urban.environmental.protection.bean.SupplierItemAssitDetail;
import com.galnovik.urban.environmental.protection.bean.SupplierItemAssitPartDetail;
import com.galnovik.urban.environmental.protection.bean.SupplierItemBean;
import com.galnovik.urban.environmental.protection.bean.SupplierItemHostDetail;
import com.galnovik.urban.environmental.protection.bean.SystemContactBean;
import com.galnovik.urban.environmental.protection.bean.TableVacationBean;
import com.galnovik.urban.environmental.protection.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.protection.bean.TeachDataBean;
import com.galnovik.urban.environmental.protection.bean.TeachStatusBean;
import com.galnovik.urban.environmental.protection.bean.TechBean;
import com.galnovik.urban.environmental.protection.bean.TraveRecordsbean;
import com.galnovik.urban.environmental.protection.bean.TravelMapBean;
import com.galnovik.urban.environmental.protection.bean.TravelSendImgBean;
import com.galnovik.urban.environmental.protection.bean.UploadImgResp;
import com.galnovik.urban.environmental.protection.bean.WeeklyDetailedBean;
import com.galnovik.urban.environmental.protection.bean.WeeklyDetailedYWBean;
import com.galnovik.urban.environmental.protection.http.exception.ApiException;
import com.galnovik.urban.environmental.protection.http.service.IService;
import com.galnovik.urban.environmental.protection.okgo.BaseRequestBean;
import com.galnovik.urban.environmental.protection.okgo.RequestCallBack;
import com.galnovik.urban.environmental.protection.ui.attendance.bean.ProjectNameListBean;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Process-wide singleton; callers normally use only the static methods, which each fetch the
 * single instance through getInstance().
 */
public class HttpManager {
    /**
     * Built once in the constructor. Code that calls it directly gets the raw service observables,
     * without the success check, the payload unwrapping or the thread switching applied below.
     */
    public IService mService;
    /**
     * volatile makes the double-checked locking in getInstance correct: no thread can see a
     * non-null reference before the constructor's write to mService is visible.
     */
    private static volatile HttpManager mManager;
    private HttpManager(){
        // The Retrofit instance, with its base URL and converters, comes from HttpGetData;
        // create() returns a proxy that implements every IService method.
        mService = HttpGetData.getRetrofit().create(IService.class);
    }
    public static HttpManager getInstance(){
        // The first check skips the lock once the instance exists, so the common path is
        // lock-free.
        if (null == mManager){
            synchronized (HttpManager.class){
                // The second check inside the lock stops two threads that both passed the first
                // check from each building an instance.
                if (null == mManager){
                    mManager = new HttpManager();
                }
            }
        }
        return mManager;
    }
    /**
     * Raw types let one helper serve every response type. A null observable or subscriber makes it
     * return with no callback at all, so the caller is never told.
     */
    public void bindSubscriber(Observable observable, Subscriber subscriber){
        if (observable == null || subscriber == null){
            return;
        }
        // Subscribing starts the HTTP call on an IO thread. unsubscribeOn moves cancellation of
        // that call off the caller's thread. observeOn makes onNext, onError and onCompleted run
        // on the main thread, so subscribers may touch views directly.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
    /**
     * Maps a failure to a fixed Chinese message by exception type, with the first match winning.
     * Timeouts and Retrofit HttpException (a non-2xx status) give the network message; JSON or
     * state errors give the data message; ApiException gives its own text; anything else gets the
     * generic failure text.
     */
    private String checkFail(Throwable e){
        String msg;
        if(e instanceof SocketTimeoutException || e instanceof HttpException){
            msg = "o(╯□╰)o您的网络状况不佳，请稍后再试...";
        }else if(e instanceof IllegalStateException || e instanceof JsonSyntaxException
                || e instanceof MalformedJsonException){
            msg = "(⊙o⊙)…数据出现异常啦...";
        }else if(e instanceof ApiException){
           // An ApiException thrown by HttpResultFun or HttpNoDataResultFun carries the server's
           // info string, or the fixed data message, so the user sees that text here.
           ApiException apiException = (ApiException)e;
            msg = apiException.getErrorMsg();
        }else{
            msg = "网络请求失败";
        }
        return msg;
    }

    /**
     * Static entry point for subscribers' onError. Calling it also builds the singleton and the
     * Retrofit service if nothing has yet.
     */
    public static String checkLoadError(Throwable e){
       return getInstance().checkFail(e);
    }
    /**
     * Turns a ResponseBean<T> into its data for endpoints whose payload sits in the data field.
     * Because RxJava's map routes exceptions thrown here to onError, a subscriber's onNext only
     * ever gets a non-null value.
     */
    private static class HttpResultFun<T> implements Func1<ResponseBean<T>, T>{


        @Override
        public T call(ResponseBean<T> tResponseBean) {
            // A non-success status becomes an ApiException built from the server's status and
            // info. checkFail later shows that info text.
            if (!tResponseBean.checkSuccess()){
                throw new ApiException(tResponseBean.getStatus(), tResponseBean.getInfo());
            }
            // A success with null data is still reported as an error. For example, a list endpoint
            // that returns success with a null data field reaches onError, while an empty list
            // passes through to onNext.
            if (tResponseBean.getData() == null){
                throw new ApiException(tResponseBean.getStatus(), "(⊙o⊙)…数据出现异常啦...");
            }
            return tResponseBean.getData();
        }
    }
    /**
     * Used for endpoints whose bean type itself extends ResponseBean. It checks only the status
     * and passes the whole bean on, so a successful response may carry null or empty data. It is
     * public, unlike HttpResultFun.
     */
    public static class HttpNoDataResultFun<T extends ResponseBean> implements Func1<T, T>{

        @Override
        public T call(T t) {
            // Same failure path as HttpResultFun: the ApiException reaches the subscriber's
            // onError through map.
            if (!t.checkSuccess()){
                throw new ApiException(t.getStatus(), t.getInfo());
            }
            return t;
        }
    }

    /**
     * 登录接口
     * @param uname 用户名(必填)
     * @param upwd  密码(必填)
     * @param phone_code
     * @param type
     * @param subscriber
     */
    public static void login(String uname, String upwd, String phone_code, int type, Subscriber<LoginBean> subscriber){
        // Does not read the LoginBean, since none exists before login. The whole LoginBean
        // response is delivered, because HttpNoDataResultFun does not unwrap it.
        Observable<LoginBean> observable = getInstance().mService.login(uname, upwd,phone_code,type)
                .map(new HttpNoDataResultFun<LoginBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 修改密码
     * @param oldPwd
     * @param newPwd
     * @param subscriber
     */
    public static void modifyPwd(String oldPwd, String newPwd, Subscriber<ResponseBean> subscriber){
        // The uid comes from the stored LoginBean when this method is called. If getLoginBean()
        // returned null, the NullPointerException would be thrown here in the caller, not passed
        // to the subscriber. The same holds for every method below that reads the LoginBean.
        Observable<ResponseBean> observable = getInstance().mService.modifyPwd(MyApplication.getInstance().getLoginBean().getUid(), oldPwd, newPwd).
                map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable,subscriber);
    }

    /**
     * 退出登录
     * @param subscriber
     */
    public static void modifyOut(Subscriber<ResponseBean> subscriber){
        // Sends only the current uid; clearing any local login state is left to the subscriber.
        Observable<ResponseBean> observable = getInstance().mService.modifyOut(MyApplication.getInstance().getLoginBean().getUid()).
                map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable,subscriber);
    }
    /**
     * 获取事项类型
     * @param subscriber
     */
    public static void getItemType(Subscriber<List<ItemTypeBean>> subscriber){
        // Needs no user id. The list is unwrapped from data, so a null data field on success
        // arrives as an ApiException.
        Observable<List<ItemTypeBean>> observable = getInstance().mService.getItemType().
                map(new HttpResultFun<List<ItemTypeBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 获取日常数据
     * @param keyword 查找关键词(选填)
     * @param type 事项类型ID(选填)
     * @param page 页码(判断app何时加载下一页)(选填)
     * @param warn 是否报警（选填，值为0不报警；值为1报警）
     * @param subscriber
     */
    public static void getItemList(String keyword, String type, String page,String warn, Subscriber<List<ItemBean>> subscriber){
        // TextUtils.isEmpty treats null and "" alike. Either one reroutes through the
        // four-argument overload, which calls back here with warn set to "1", so a warn value is
        // always sent.
        if (TextUtils.isEmpty(warn)){
            getItemList(keyword, type, page, subscriber);
        }else {
            Observable<List<ItemBean>> observable = getInstance().mService.getItemList(MyApplication.getInstance().getLoginBean().getUid(), keyword, type, page,warn).
                    map(new HttpResultFun<List<ItemBean>>());
            getInstance().bindSubscriber(observable, subscriber);
        }
    }
    /**
     * Chain example: getItemList("3", sub) calls getItemList("", "", "3", sub), which calls this
     * method. This method then calls the five-argument version with warn "1", which passes keyword
     * "", type "", page "3" and warn "1" to the service.
     */
    public static void getItemList(String keyword, String type, String page, Subscriber<List<ItemBean>> subscriber){
        getItemList(keyword, type, page,"1", subscriber);
    }
    public static void getItemList(String type, String page, Subscriber<List<ItemBean>> subscriber){
        getItemList("", type,page, subscriber);
    }
    /**
     * Only a page argument; the keyword and type go out as empty strings.
     */
    public static void getItemList(String page, Subscriber<List<ItemBean>> subscriber){
        getItemList("","", page, subscriber);
    }

    /**
     * 获取主设备详情
     * @param uid
     * @param hostId
     * @param rule
     * @param order
     * @param subscriber
     */
    public static void getItemHostDetail(String uid, String hostId, String rule, String order,Subscriber<ItemHostDetail> subscriber){
        // Two ids go to the service. The logged-in user's id is first, and the caller's uid
        // argument is second, so callers must not pass the login id as uid by mistake.
        Observable<ItemHostDetail> observable = getInstance().mService.getItemHostDetail(MyApplication.getInstance().getLoginBean().getUid(), uid, hostId, rule, order).
                map(new HttpResultFun<ItemHostDetail>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    /**
     * 签到
     * @param subscriber
     */
    public static void checkIn(Subscriber<CheckInBean> subscriber){
        // The response bean itself is the result; its data may be empty without raising an error.
        Observable<CheckInBean> observable = getInstance().mService.checkIn(MyApplication.getInstance().getLoginBean().getUid()).
                map(new HttpNoDataResultFun<CheckInBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 上传头像
     * @param file 头像图片
     * @param imei 手机设备号(必填)
     * @param subscriber
     */
    public static void uploadImghead(File file, String imei, Subscriber<UploadImgResp> subscriber){
        // Builds a multipart form by hand because the request carries a file. The text parts
        // ostype and version are the fixed "1", and the uid comes from the LoginBean.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("uid", MyApplication.getInstance().getLoginBean().getUid())
                .addFormDataPart("ostype", "1")
                .addFormDataPart("version", "1")
                .addFormDataPart("imei", imei);
        // With a null file the request still goes out, with only the text parts and no image part.
        if (file != null) {
            // MediaType.parse() 里面是上传的文件类型。
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            String filename = file.getName();
            // 参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("image", filename, body);
        }
        // RequestBody.create(MediaType, File) reads the file only when OkHttp writes the body on
        // the IO thread, so the file must still exist until the upload finishes.
        RequestBody requestBody = builder.build();
        Observable<UploadImgResp> observable = getInstance().mService.uploadImg(requestBody).
                map(new HttpNoDataResultFun<UploadImgResp>());

        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 常用功能
     * @param subscriber
     */
    public static void getUsuallyCommon(Subscriber<List<CommonBean>> subscriber){
        // Result is the unwrapped list, so a successful response with null data reaches onError.
        Observable<List<CommonBean>> observable = getInstance().mService.getUsuallyCommon(MyApplication.getInstance().getLoginBean().getUid()).
                map(new HttpResultFun<List<CommonBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 获取辅助设备详情
     * @param hostId
     * @param subscriber

     */
    public static void getItemAssitDetail(String hostId, Subscriber<ItemAssitDetail> subscriber){
        // Convenience overload that sends empty rule and order values.
        getItemAssitDetail(hostId, "","", subscriber);
    }
    public static void getItemAssitDetail(String hostId, String rule, String order, Subscriber<ItemAssitDetail> subscriber){
        Observable<ItemAssitDetail> observable = getInstance().mService.getItemAssitDetail(MyApplication.getInstance().getLoginBean().getUid(), hostId, rule, order)
                .map(new HttpResultFun<ItemAssitDetail>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 获取主设备分部分工详情表
     * @param bujian_id 分部分工ID
     * @param node_id   层级id(或节点ID)
     * @param subscriber
     */
    public static void getHostPartDetail(String bujian_id, String node_id, Subscriber<ItemHostPartDetail> subscriber){
        // The caller's part id and node id pass through unchanged, after the current uid.
        Observable<ItemHostPartDetail> observable = getInstance().mService.getHostPartDetail(MyApplication.getInstance().getLoginBean().getUid(), bujian_id, node_id).
                map(new HttpResultFun<ItemHostPartDetail>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 提交图片和文字留言
     * @param bujian_id
     * @param node_id
     * @param address
     * @param remarks
     * @param type
     * @param ytime
     * @param imei
     * @param btype
     * @param files
     * @param subscriber
     */
    public static void submitRecord(String bujian_id, String node_id, String address, String remarks, String type, String ytime, String imei, String btype, List<File> files, Subscriber<ResponseBean> subscriber){
        // Multipart upload of a text record plus any number of images. Each text part, including
        // the LoginBean's uid and group id (sent as "rule"), goes through
        // VerificationUtil.verifyDefault with "" as the default argument before it is added.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("ostype", "1")
                .addFormDataPart("version", "1")
                .addFormDataPart("imei", VerificationUtil.verifyDefault(imei, ""))
                .addFormDataPart("bujian_id", VerificationUtil.verifyDefault(bujian_id, ""))
                .addFormDataPart("node_id", VerificationUtil.verifyDefault(node_id, ""))
                .addFormDataPart("uid", VerificationUtil.verifyDefault(MyApplication.getInstance().getLoginBean().getUid(), ""))
                .addFormDataPart("address", VerificationUtil.verifyDefault(address, ""))
                .addFormDataPart("remarks", VerificationUtil.verifyDefault(remarks, ""))
                .addFormDataPart("type", VerificationUtil.verifyDefault(type, ""))
                .addFormDataPart("btype", VerificationUtil.verifyDefault(btype, ""))
                .addFormDataPart("rule", VerificationUtil.verifyDefault(MyApplication.getInstance().getLoginBean().getGroup_id(), ""))
                .addFormDataPart("ytime", VerificationUtil.verifyDefault(ytime, ""));
        // A null list gives a text-only submission; an empty list gives the same form.
        if (files != null){
            for (int i = 0; i < files.size(); i++){
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), files.get(i));
                String filename = files.get(i).getName();
                // 参数分别为， 请求key ，文件名称 ， RequestBody
                builder.addFormDataPart("image"+i, filename, body);
            }
        }
        RequestBody requestBody = builder.build();
        Observable<ResponseBean> observable = getInstance().mService.submitRecord(requestBody).
                map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    /**
     * 修改手机号码
     * @param tel
     * @param subscriber
     */
    public static void modifyPhone(String tel, Subscriber<ResponseBean> subscriber){
        // The new number goes to the server as given; no format check happens here.
        Observable<ResponseBean> observable = getInstance().mService.modifyPhone(MyApplication.getInstance().getLoginBean().getUid(), tel).
                map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 非系统账号中获取常用联系人
     * @param pid
     * @param subscriber
     */
    public static void getSupplierContact(String pid, String supplyId,Subscriber<ContactBean> subscriber){
        // Does not read the LoginBean; both ids come from the caller.
        Observable<ContactBean> observable = getInstance().mService.getSupplierContact(pid, supplyId).
                map(new HttpResultFun<ContactBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 供应商-环保设备-全部环保设备
     * @param rule
     * @param subscriber
     */
    public static void getSupplierItemList(String rule, Subscriber<List<SupplierItemBean>> subscriber){
        // Sends empty keyword and order values.
        getSupplierItemList( rule, "", "",subscriber);
    }
    public static void getSupplierItemList(String rule, String keyword, String order,Subscriber<List<SupplierItemBean>> subscriber){
        // The last service argument is always the literal "1", whichever overload was called.
        Observable<List<SupplierItemBean>> observable = getInstance().mService.getSupplierItemList(MyApplication.getInstance().getLoginBean().getUid(),rule, keyword, order,"1").map(new HttpResultFun<List<SupplierItemBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 供应商-日常巡查-点步骤
     * @param subscriber
     */
    public static void getItemPartAssitDetail(String bujian_id, Subscriber<ItemAssitPartDetail> subscriber){
        // Only the part id is sent; no user id is attached.
        Observable<ItemAssitPartDetail> observable = getInstance().mService.getItemPartAssitDetail(bujian_id).map(new HttpResultFun<ItemAssitPartDetail>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 供应商-日常巡查-点提交按钮
     * @param node_id
     * @param bujian_id
     * @param apply_id
     * @param subscriber
     */
    public static void setItemPartAssitStatus(String node_id, String bujian_id, String apply_id, Subscriber<ResponseBean> subscriber){
        // Status change for one part. The result is the bare ResponseBean, checked only for
        // success.
        Observable<ResponseBean> observable = getInstance().mService.setItemPartAssitStatus(MyApplication.getInstance().getLoginBean().getUid(), node_id,bujian_id,apply_id).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 供应商-市政绿化合同
     * @param page 页码(判断app何时加载下一页)(选填)
     * @param subscriber
     */
    public static void getContractList(String page,Subscriber<ContractBean> subscriber){
        // ContractBean is unwrapped from data, so the subscriber gets the contract payload rather
        // than the response envelope.
        Observable<ContractBean> observable = getInstance().mService.getContractList(MyApplication.getInstance().getLoginBean().getUid(), page).map(new HttpResultFun<ContractBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 供应商-环保设备详情
     * @param uid
     * @param sid	供应商层级id(选填)
     * @param subscriber
     */
    public static void getSupplierItemHostDetail(String uid,String sid, Subscriber<SupplierItemHostDetail> subscriber){
        // Sends empty keyword and order values.
        getSupplierItemHostDetail(uid, sid, "", "", subscriber);
    }
    public static void getSupplierItemHostDetail(String uid, String sid, String keyword, String order,Subscriber<SupplierItemHostDetail> subscriber){
        // As in getItemHostDetail, the logged-in id goes first and the caller's uid second,
        // followed by sid, keyword and order.
        Observable<SupplierItemHostDetail> observable = getInstance().mService.
                getSupplierItemHostDetail(MyApplication.getInstance().getLoginBean().getUid(), uid, sid, keyword, order).
                    map(new HttpResultFun<SupplierItemHostDetail>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 供应商-辅助设备
     * @param uid    辅助设备id
     * @param subscriber
     */
    @Deprecated
    public static void getSupplierItemAssitDetail(String uid, Subscriber<SupplierItemAssitDetail> subscriber){
        // Argument order differs from the other detail calls: the caller's uid is first and the
        // logged-in user's id second.
        Observable<SupplierItemAssitDetail> observable = getInstance().mService.getSupplierItemAssitDetail(uid,MyApplication.getInstance().getLoginBean().getUid()).
                map(new HttpResultFun<SupplierItemAssitDetail>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 环保设备绑定供应商或其他供应商
     * @param sname
     * @param sleader
     * @param sphone
     * @param bid
     * @param sid
     * @param rule
     * @param subscriber
     */
    public static void addSupplier(String sname,String sleader,String sphone,String bid,String sid,String rule, Subscriber<ResponseBean> subscriber){
        // Six caller values follow the current uid, in the positional order IService expects. All
        // are Strings, so a swap still compiles and sends wrong data.
        Observable<ResponseBean> observable = getInstance().mService.addSupplier(MyApplication.getInstance().getLoginBean().getUid(), sname,sleader,sphone,bid,sid,rule)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 供应商绑定层级或解绑
     * @param nodeid  某一层级id
     * @param pid   需要绑定或解绑的供应商id
     * @param subscriber
     */
    public static void bindSecSupplier(String nodeid,String pid, Subscriber<BindSupplierResp> subscriber){
        // Calls the service's bindSupplier. The whole BindSupplierResp is delivered after the
        // success check.
        Observable<BindSupplierResp> observable = getInstance().mService.bindSupplier(MyApplication.getInstance().getLoginBean().getUid(), nodeid,pid).
                    map(new HttpNoDataResultFun<BindSupplierResp>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 供应商新建常用联系人
     * @param lname  用户名
     * @param ltitle   称谓
     * @param lphone   联系号码
     * @param ltel  固定电话
     * @param subscriber
     */
    public static void supplierAddContact(String lname,String ltitle,String lphone,String ltel,Subscriber<ResponseBean> subscriber){
        // The new contact's four fields are sent after the current uid.
        Observable<ResponseBean> observable = getInstance().mService.supplierAddContact(MyApplication.getInstance().getLoginBean().getUid(), lname,ltitle,lphone,ltel)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 供应商修改某一个联系人
     * @param lid   联系人ID
     * @param lname  	用户名
     * @param ltitle	称谓
     * @param lphone   联系号码
     * @param ltel  固定电话
     * @param subscriber
     */
    public static void supplierEditContact(String lid,String lname,String ltitle,String lphone,String ltel,Subscriber<ResponseBean> subscriber){
        // Identifies the contact only by lid; no user id is sent.
        Observable<ResponseBean> observable = getInstance().mService.supplierEditContact(lid, lname,ltitle,lphone,ltel)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 供应商删除某一个联系人
     * @param lid	联系人ID
     * @param subscriber
     */
    public static void supplierDelContact(String lid, Subscriber<ResponseBean> subscriber){
        // Deletes by lid alone; no user id is sent.
        Observable<ResponseBean> observable = getInstance().mService.supplierDelContact(lid)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 获取供应商列表
     * @param sid	列表id 选填
     * @param subscriber
     */
    public static void getSupplierList(String sid, Subscriber<List<SupplierBean>> subscriber){
        // sid goes through as given, after the current uid.
        Observable<List<SupplierBean>> observable = getInstance().mService.getSupplierList(MyApplication.getInstance().getLoginBean().getUid(),sid)
                .map(new HttpResultFun<List<SupplierBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 陵水&巡查VR数据
     * @param node_id
     * @param supplier_id
     * @param type
     * @param subscriber
     */
    public static void getItemPartCoordinate(String node_id,String supplier_id,String type,Subscriber<ItemCoordinateBean> subscriber){
        // Coordinates come back unwrapped from data, so a null payload is an error, not an empty
        // result.
        Observable<ItemCoordinateBean> observable = getInstance().mService.getItemPartCoordinate(MyApplication.getInstance().getLoginBean().getUid(),node_id,supplier_id,type)
                .map(new HttpResultFun<ItemCoordinateBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 供应商-辅助-分布分工
     * @param bujian_id 分部分工id
     * @param subscriber
     */
    public static void getSupplierAssitDevice(String bujian_id,Subscriber<SupplierItemAssitPartDetail> subscriber){
        // Only the part id is sent; the detail is unwrapped from data.
        Observable<SupplierItemAssitPartDetail> observable = getInstance().mService.getSupplierAssitDevice(bujian_id)
                .map(new HttpResultFun<SupplierItemAssitPartDetail>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 移动端：供应商-安全详情
     * @param man_id
     * @param subscriber
     */
    public static void getUrginSecurity(String man_id, Subscriber<SecurityBean> subscriber){
        // Sends both the uid and the group id from the LoginBean, around the caller's man_id.
        Observable<SecurityBean> observable = getInstance().mService.getUrginSecurity(MyApplication.getInstance().getLoginBean().getUid(),man_id,
                MyApplication.getInstance().getLoginBean().getGroup_id())
                .map(new HttpNoDataResultFun<SecurityBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 获取休假表
     * @param appluid
     * @param absentYear
     * @param absentMonth
     * @param keywords
     * @param page
     * @param subscriber
     */
    public static void getTableVacation(String appluid, String absentYear, String absentMonth, String keywords, String page, String AdminID,Subscriber<TableVacationBean> subscriber){
        // The logged-in uid comes first, then the six caller values, with AdminID last.
        Observable<TableVacationBean> observable = getInstance().mService.getTableVacation(MyApplication.getInstance().getLoginBean().getUid(),appluid,absentYear,absentMonth,keywords,page,AdminID)
                .map(new HttpNoDataResultFun<TableVacationBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    /**
     * 其他休假记录
     * @param admin_id
     * @param type
     * @param work_type
     * @param rest_type
     * @param keyword
     * @param page
     * @param subscriber
     */
    public static void getTableVacationDetails(String admin_id, String type, String work_type, String rest_type, String keyword, String page,Subscriber<TableVacationDetailsBean> subscriber){
        // Takes the same parameter list and result type as getTravelRecordsDetails, but calls a
        // different service method.
        Observable<TableVacationDetailsBean> observable = getInstance().mService.getTableVacationDetails(MyApplication.getInstance().getLoginBean().getUid(),admin_id,type,work_type,rest_type,keyword,page)
                .map(new HttpNoDataResultFun<TableVacationDetailsBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 移动端：考勤模块-其他出差日志在前端展示
     * @param admin_id
     * @param type
     * @param work_type
     * @param rest_type
     * @param keyword
     * @param page
     * @param subscriber
     */
    public static void getTravelRecordsDetails(String admin_id, String type, String work_type, String rest_type, String keyword, String page,Subscriber<TableVacationDetailsBean> subscriber){
        // The result is parsed as TableVacationDetailsBean, the same type the vacation-details
        // call uses.
        Observable<TableVacationDetailsBean> observable = getInstance().mService.getTravelRecordsDetails(MyApplication.getInstance().getLoginBean().getUid(),admin_id,type,work_type,rest_type,keyword,page)
                .map(new HttpNoDataResultFun<TableVacationDetailsBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 考勤模块-出差考勤地图
     * @param subscriber
     */
    public static void getPeoPleMap(Subscriber<List<TravelMapBean>> subscriber){
        // Calls the service's getTravelMap; the list is unwrapped from data.
        Observable<List<TravelMapBean>> observable = getInstance().mService.getTravelMap(MyApplication.getInstance().getLoginBean().getUid())
                .map(new HttpResultFun<List<TravelMapBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    /**
     * 添加更改系统账号里的其他休假日志
     */
    public static void getRecordUpdata(String id, String type, String work_type, String province, String city,
                                String county, String longitude, String latitude, String work_place, String work_dest_type,
                                String work_dest, String rest_type, String start_time, String plan_end_time, String actual_end_time,
                                String content, String work_dest_id,Subscriber<ResponseBean> subscriber){
        // Eighteen positional String arguments: the uid, then the 17 parameters in declaration
        // order. The compiler cannot catch a swapped pair, so any change must match IService
        // exactly.
        Observable<ResponseBean> observable = getInstance().mService.getrecordupdata(MyApplication.getInstance().getLoginBean().getUid(),id,type,work_type,province,
                city,county,longitude,latitude,work_place,work_dest_type,work_dest,rest_type,start_time,plan_end_time,actual_end_time,content,work_dest_id)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);

    }


    /**
     * 获取项目列表
     * @param subscriber
     */
    public static void getProjectsList(Subscriber<List<ProjectNameListBean>> subscriber){
        // The project name list is unwrapped from data, so a success with null data reaches
        // onError.
        Observable<List<ProjectNameListBean>> observable =  getInstance().mService.getProjectlist(MyApplication.getInstance().getLoginBean().getUid())
                .map(new HttpResultFun<List<ProjectNameListBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    /**
     * 删除休假日志
     */

    public static void delDetails(String id,Subscriber<ResponseBean> subscriber){
        // Deletes by record id; the whole ResponseBean is delivered after the success check.
        Observable<ResponseBean> observable =  getInstance().mService.getdeldetailst(MyApplication.getInstance().getLoginBean().getUid(),
                id).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * Same name as the one-argument getProjectsList, but it calls geProviedthree and returns
     * ProvideEquipmentBean items. The two are told apart only by their parameter lists.
     */
    public static void getProjectsList(String type, String id, Subscriber<List<ProvideEquipmentBean>> subscriber){
        Observable<List<ProvideEquipmentBean>> observable =  getInstance().mService.
                geProviedthree(MyApplication.getInstance().getLoginBean().getUid(),type,id)
                .map(new HttpResultFun<List<ProvideEquipmentBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 出差日志
     * @param id
     * @param username
     * @param date
     * @param subscriber
     */
    public static void getTravelRecordsList(String id, String username, String date, Subscriber<List<TraveRecordsbean>> subscriber){
        // Caller's id, username and date follow the current uid; the record list is unwrapped from
        // data.
        Observable<List<TraveRecordsbean>> observable =  getInstance().mService.
                geTravelRecordlist(MyApplication.getInstance().getLoginBean().getUid(),id,username,date)
                .map(new HttpResultFun<List<TraveRecordsbean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    /**
     * 获取出差日志的附件或图片
     * @param records_id
     * @param navigaType
     * @param pageNum
     * @param num
     * @param subscriber
     */
    public static void getTripFileorImg(String records_id, String navigaType, String pageNum, String num, Subscriber<List<AttendanceRecordFileBean>> subscriber){
        // pageNum and num pass straight through, so paging is up to the caller; the file list is
        // unwrapped from data.
        Observable<List<AttendanceRecordFileBean>> observable =  getInstance().mService.
                getFileOrImg(MyApplication.getInstance().getLoginBean().getUid(),records_id,navigaType,pageNum,num)
                .map(new HttpResultFun<List<AttendanceRecordFileBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    /**
     * 提交图片
     * @param id
     * @param files
     * @param subscriber
     */
    public static void submitTravelImg(String id,  List<File> files, Subscriber<TravelSendImgBean> subscriber){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The caller's id is sent under the form key "type"; there is no part named "id".
        builder.addFormDataPart("ostype", "1")
                .addFormDataPart("version", "1")
                .addFormDataPart("uid", VerificationUtil.verifyDefault(MyApplication.getInstance().getLoginBean().getUid(), ""))
                .addFormDataPart("type", VerificationUtil.verifyDefault(id, ""));
        // Images are named image0, image1 and so on, as in submitRecord; a null list sends only
        // the text parts.
        if (files != null){
            for (int i = 0; i < files.size(); i++){
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), files.get(i));
                String filename = files.get(i).getName();
                // 参数分别为， 请求key ，文件名称 ， RequestBody
                builder.addFormDataPart("image"+i, filename, body);
            }
        }
        RequestBody requestBody = builder.build();
        // The whole TravelSendImgBean is delivered after the success check.
        Observable<TravelSendImgBean> observable = getInstance().mService.submitTravelImg(requestBody).
                map(new HttpNoDataResultFun<TravelSendImgBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * Sends id, name and url after the current uid; the whole ResponseBean is delivered.
     */
    public static void travelAddAllImg(String id, String name, String url, Subscriber<ResponseBean> subscriber){
        Observable<ResponseBean> observable = getInstance().mService.travelSendAddAllImg(MyApplication.getInstance().getLoginBean().getUid()
                ,id,name,url)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);

    }

    /**
     * Like travelAddAllImg, with an extra details_id between id and name.
     */
    public static void travelUpdaFileImg(String id,String details_id, String name, String url, Subscriber<ResponseBean> subscriber){
        Observable<ResponseBean> observable = getInstance().mService.travelupDataImg(MyApplication.getInstance().getLoginBean().getUid()
                ,id,details_id, name, url)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * Deletes by id for the current uid.
     */
    public static void traveldelFileImg(String id, Subscriber<ResponseBean> subscriber){
        Observable<ResponseBean> observable = getInstance().mService.traveldelImg(MyApplication.getInstance().getLoginBean().getUid()
                ,id)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 设备维护记录
     * @param id
     * @param pageNume
     * @param pageCount
     * @param subscriber
     */
    public static void getEquipmentImgList(String id, String pageNume, String pageCount, Subscriber<List<EquipmentImgListBean>> subscriber){
        // Paging values pass straight through; the list is unwrapped from data.
        Observable<List<EquipmentImgListBean>> observable =  getInstance().mService.
                getEquipmentImg(MyApplication.getInstance().getLoginBean().getUid(),id,pageNume,pageCount)
                .map(new HttpResultFun<List<EquipmentImgListBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    /**
     * 设备提交图片
     * @param files
     * @param subscriber
     */
    public static void submitEquipmentImg(List<File> files, Subscriber<TravelSendImgBean> subscriber){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Unlike submitTravelImg, no id or type part is sent; only the fixed fields, the uid and
        // the images are sent.
        builder.addFormDataPart("ostype", "1")
                .addFormDataPart("version", "1")
                .addFormDataPart("uid", VerificationUtil.verifyDefault(MyApplication.getInstance().getLoginBean().getUid(), ""));
        if (files != null){
            for (int i = 0; i < files.size(); i++){
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), files.get(i));
                String filename = files.get(i).getName();
                // 参数分别为， 请求key ，文件名称 ， RequestBody
                builder.addFormDataPart("image"+i, filename, body);
            }
        }
        RequestBody requestBody = builder.build();
        Observable<TravelSendImgBean> observable = getInstance().mService.submitEquipmentImg(requestBody).
                map(new HttpNoDataResultFun<TravelSendImgBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * Calls equipmentSendAddAllImg with id, name and url after the current uid.
     */
    public static void quipmentAddAllImg(String id, String name, String url, Subscriber<ResponseBean> subscriber){
        Observable<ResponseBean> observable = getInstance().mService.equipmentSendAddAllImg(MyApplication.getInstance().getLoginBean().getUid()
                ,id,name,url).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);

    }

    /**
     * Sends id, type and title after the current uid; the whole ResponseBean is the result.
     */
    public static void equipmentUpdaFileImg(String id, String type, String title, Subscriber<ResponseBean> subscriber){
        Observable<ResponseBean> observable = getInstance().mService.equipmentupDataImg(MyApplication.getInstance().getLoginBean().getUid()
                ,id, type,title)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * Deletes by id for the current uid.
     */
    public static void equipmentdelFileImg(String id, Subscriber<ResponseBean> subscriber){
        Observable<ResponseBean> observable = getInstance().mService.equipmentdelImg(MyApplication.getInstance().getLoginBean().getUid()
                ,id)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * The reward list is unwrapped from data, so a null payload reaches onError.
     */
    public static void getRewardList(String mid, String rewardpage, Subscriber<List<RewardListBean>> subscriber){
        Observable<List<RewardListBean>> observable =  getInstance().mService.
                getRewardlist(MyApplication.getInstance().getLoginBean().getUid(),mid,rewardpage)
                .map(new HttpResultFun<List<RewardListBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * Sends only the current uid and the caller's id; the subscriber checks the ResponseBean it
     * gets.
     */
    public static void isUpdataimg(String id,Subscriber<ResponseBean> subscriber){
        Observable<ResponseBean> observable = getInstance().mService.isupdataImg(MyApplication.getInstance().getLoginBean().getUid()
                ,id)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * Sends id, messageid and type after the current uid.
     */
    public static void equRead(String id,String messageid,String type,Subscriber<ResponseBean> subscriber){
        Observable<ResponseBean> observable = getInstance().mService.equRead(MyApplication.getInstance().getLoginBean().getUid()
                ,id,messageid, type)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 技术交底数据统计
     */
    public static void getTechIndex(String id,String now_pid,int role_id,Subscriber<TechBean> subscriber){
        // role_id is an int, unlike most parameters here; it goes to the service as given.
        Observable<TechBean> observable = getInstance().mService.getTechIndex(MyApplication.getInstance().getLoginBean().getUid()
                ,id,now_pid,role_id)
                .map(new HttpNoDataResultFun<TechBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * Mixes String and int parameters (type and now_role are ints), and all are passed in the
     * order IService declares them.
     */
    public static void setTeach(String id,String seek,int type,String row,String column,String pid,String con,int now_role,Subscriber<ResponseBean> subscriber){
        Observable<ResponseBean> observable = getInstance().mService.setTeach(MyApplication.getInstance().getLoginBean().getUid()
                ,id,seek,type,row,column,pid,con,now_role)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    /**
     * 修改状态
     */
    public static void setTeachStatus(String id,String seek,int type,int status,Subscriber<ResponseBean> subscriber){
        // Both type and status are ints; the result is the bare ResponseBean.
        Observable<ResponseBean> observable = getInstance().mService.setTeachStatus(MyApplication.getInstance().getLoginBean().getUid()
                ,id,seek,type,status)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 获取项目列表
     */
    public static void getTeachPro(String group_id,String id,int now_role,Subscriber<List<PNListBean>> subscriber){
        // The caller's group_id is sent; the LoginBean's group id is not used here.
        Observable<List<PNListBean>> observable = getInstance().mService.getTeachPro(MyApplication.getInstance().getLoginBean().getUid()
                ,group_id,id,now_role)
                .map(new HttpResultFun<List<PNListBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 获取人员列表
     */
    public static void getTeachUser(String group_id,String id,int now_role,String lid,Subscriber<List<PNListBean>> subscriber){
        // Adds lid after now_role compared with getTeachPro.
        Observable<List<PNListBean>> observable = getInstance().mService.getTeachUser(MyApplication.getInstance().getLoginBean().getUid()
                ,group_id,id,now_role,lid)
                .map(new HttpResultFun<List<PNListBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 获取交底列表
     */
    public static void getTeachData(String group_id,String id,int now_role,String aid,String wid,Subscriber<List<TeachDataBean>> subscriber){
        // Sends two group ids: the caller's group_id after the uid, and the LoginBean's group id
        // after now_role.
        Observable<List<TeachDataBean>> observable = getInstance().mService.getTeachData(MyApplication.getInstance().getLoginBean().getUid()
                ,group_id,id,now_role,MyApplication.getInstance().getLoginBean().getGroup_id(),aid,wid)
                .map(new HttpResultFun<List<TeachDataBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 添加交底记录
     */
    public static void setTeachAddLog(String group_id,String id,int now_role,String con,Subscriber<ResponseBean> subscriber){
        // The record text con goes last; the result is checked only for success.
        Observable<ResponseBean> observable = getInstance().mService.setTeachAddLog(MyApplication.getInstance().getLoginBean().getUid()
                ,group_id,id,now_role,con)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 获取消息查看状态
     */
    public static void getTeachLook(String group_id,String id,int now_role,Subscriber<TechBean> subscriber){
        // The whole TechBean is delivered, with data possibly empty.
        Observable<TechBean> observable = getInstance().mService.getTeachLook(MyApplication.getInstance().getLoginBean().getUid()
                ,group_id,id,now_role)
                .map(new HttpNoDataResultFun<TechBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 交底交底状态
     */
    public static void getTeachStatus(String group_id,String id,int now_role,Subscriber<TeachStatusBean> subscriber){
        // The whole TeachStatusBean is delivered after the success check.
        Observable<TeachStatusBean> observable = getInstance().mService.getTeachStatus(MyApplication.getInstance().getLoginBean().getUid()
                ,group_id,id,now_role)
                .map(new HttpNoDataResultFun<TeachStatusBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 推送交底
     */
    public static void protocolTeachPush(String group_id,String now_pid,int status,Subscriber<ResponseBean> subscriber){
        // status is an int sent after now_pid.
        Observable<ResponseBean> observable = getInstance().mService.protocolTeachPush(MyApplication.getInstance().getLoginBean().getUid()
                ,group_id,now_pid,status)
                .map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 获取财务通知信息列表接口
     */
    public static void getListFinancialInformation(String page,String pageSize,String proId,Subscriber<List<MessageNotificationBean>> subscriber){
        // page and pageSize pass straight through as Strings; the list is unwrapped from data.
        Observable<List<MessageNotificationBean>> observable = getInstance().mService.getListFinancialInformation(MyApplication.getInstance().getLoginBean().getUid()
                ,page,pageSize,proId)
                .map(new HttpResultFun<List<MessageNotificationBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 获取财务通知信息详请接口
     */
    public static void getDetailsFinancialInformation(String id,Subscriber<List<MessageDetailsBean>> subscriber){
        // The detail comes back as a list unwrapped from data.
        Observable<List<MessageDetailsBean>> observable = getInstance().mService.getDetailsFinancialInformation(MyApplication.getInstance().getLoginBean().getUid()
                ,id)
                .map(new HttpResultFun<List<MessageDetailsBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 获取消息中心（财务）项目列表接口
     */
    public static void getListMessagePro(Subscriber<List<ItemNotificationTypeBean>> subscriber){
        // Sends only the current uid; the list is unwrapped from data.
        Observable<List<ItemNotificationTypeBean>> observable = getInstance().mService.getListMessagePro(MyApplication.getInstance().getLoginBean().getUid()).
                map(new HttpResultFun<List<ItemNotificationTypeBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * 获取消息中心（角标）数量接口
     */
    public static void getMessageNumber(Subscriber<List<MessageNumberBean>> subscriber){
        // The badge counts arrive as an unwrapped list, so a null data field is an error.
        Observable<List<MessageNumberBean>> observable = getInstance().mService.getMessageNumber(MyApplication.getInstance().getLoginBean().getUid()).
                map(new HttpResultFun<List<MessageNumberBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }



    //----------------------------------------->     支持创建系-系统账号                <--------------------------------------------------------------------------//
    /**
     * 工作周报数据库列表接口权限：【所有】
     *
     */
    public static void getDatabaseTitle(final RequestCallBack<DatabaseTitleBean> callBack) {
        // From here on, requests skip mService, the result functions, bindSubscriber and
        // checkFail: OkGo runs them and RequestCallBack gets both the parsed result and any
        // failure. None of these requests attach the LoginBean uid.
        String url = "http://weekly.example:8083/GetDatabaseTitle";
        OkGo.<DatabaseTitleBean>get(url)
                .execute(callBack);
    }

    /**
     * 工作周报数据库内容接口权限：【所有】
     *
     */
    public static void getDatabaseList(int page, String Query, String FolderId, final RequestCallBack<DatabaseListBean> callBack) {
        String url = "http://weekly.example:8083/GetDatabaseList";
        final HttpParams httpParams = new HttpParams();
        // page is always sent, even at zero.
        httpParams.put("page", page);
        // Optional filters are left out when null or empty. For example, page 2 with an empty
        // Query and FolderId "7" sends only page=2 and FolderId=7.
        if (!TextUtils.isEmpty(Query))
            httpParams.put("Query", Query);
        if (!TextUtils.isEmpty(FolderId))
            httpParams.put("FolderId", FolderId);
        OkGo.<DatabaseListBean>get(url)
                .params(httpParams)
                .execute(callBack);
    }

    /**
     * 项目经营工作周报列表接口权限：【项目经营事业部】
     *
     */
    public static void getProjectWeeklyList(String Query, String OrderBy, int Page, final RequestCallBack<ProjectWeeklyListBean> callBack) {
        String url = "http://weekly.example:8083/GetProjectWeeklyList";
        final HttpParams httpParams = new HttpParams();
        // The key is "Page" with a capital P here, while getDatabaseList uses "page". Each
        // endpoint's spelling has to be kept as it is.
        httpParams.put("Page", Page);
        if (!TextUtils.isEmpty(Query))
            httpParams.put("Query", Query);
        if (!TextUtils.isEmpty(OrderBy))
            httpParams.put("OrderBy", OrderBy);
        OkGo.<ProjectWeeklyListBean>get(url)
                .params(httpParams)
                .execute(callBack);
    }

    /**
     * 专业部门周报列表接口（GetDepartmentWeeklyList）权限：【专业部门】
     *
     */
    public static void getDepartmentWeeklyList(String Query, String OrderBy, int Page, final RequestCallBack<ProjectWeeklyListBean> callBack) {
        // Same parameters and result type as getProjectWeeklyList; only the endpoint differs.
        String url = "http://weekly.example:8083/GetDepartmentWeeklyList";
        final HttpParams httpParams = new HttpParams();
        httpParams.put("Page", Page);
        if (!TextUtils.isEmpty(Query))
            httpParams.put("Query", Query);
        if (!TextUtils.isEmpty(OrderBy))
            httpParams.put("OrderBy", OrderBy);
        OkGo.<ProjectWeeklyListBean>get(url)
                .params(httpParams)
                .execute(callBack);
    }

    /**
     * 考核系统本周工作周报详情接口权限：【所有】
     * IsType : 0
     */
    public static void getDebugWeeklyDetailed(String Id, final RequestCallBack<WeeklyDetailedBean> callBack) {
        // Same endpoint as getWeeklyDetailedOfYW. IsType 0 selects this variant, and the response
        // is parsed as WeeklyDetailedBean.
        String url = "http://weekly.example:8083/GetWeeklyDetailed";
        OkGo.<WeeklyDetailedBean>get(url)
                .params("Id", Id)
                .params("IsType", 0)
                .execute(callBack);
    }

    /**
     * 项目经营工作周报详情接口权限：【所有】
     * IsType : 1
     */
    public static void getWeeklyDetailedOfYW(String Id, final RequestCallBack<WeeklyDetailedYWBean> callBack) {
        // IsType 1 on the shared endpoint, parsed into a different bean type,
        // WeeklyDetailedYWBean.
        String url = "http://weekly.example:8083/GetWeeklyDetailed";
        OkGo.<WeeklyDetailedYWBean>get(url)
                .params("Id", Id)
                .params("IsType", 1)
                .execute(callBack);
    }


    /**
     * 个人工作周报列表接口权限：【所有】
     * HumanId
     */
    public static void getWeeklyPersonalList(String Query, int page, String OrderBy, RequestCallBack<ProjectWeeklyListBean> requestCallBack) {
        // The person id comes from SharedPreferences under "debugSystemUId", not from the
        // LoginBean.
        String uName = SharePreferenceUtils.getValueByString("debugSystemUId");
        final String url = "http://weekly.example:8083/GetWeeklyPersonalList";
        final HttpParams httpParams = new HttpParams();
        // HumanId is sent whatever value the preference lookup returned; only Query and OrderBy
        // are left out when empty.
        httpParams.put("HumanId", uName);
        httpParams.put("page", page);
        if (!TextUtils.isEmpty(Query))
            httpParams.put("Query", Query);
        if (!TextUtils.isEmpty(OrderBy))
            httpParams.put("OrderBy", OrderBy);
        OkGo.<ProjectWeeklyListBean>get(url)
                .params(httpParams)
                .execute(requestCallBack);
    }
    /**
     * 项目经营工作周报题库列表接口权限：【所有】
     * IsType
     */
    public static void getQuestionBankList(int IsType, String Query, String OrderBy, int page, final RequestCallBack<QuestionBankListBean> callBack) {
        // IsType is always sent; page always goes out in lowercase.
        String url = "http://weekly.example:8083/GetQuestionBankList";
        HttpParams httpParams = new HttpParams();
        httpParams.put("IsType", IsType);  //0：项目题库；1：考核平台题库
        httpParams.put("page", page);
        if (!TextUtils.isEmpty(Query))
            httpParams.put("Query", Query);
        if (!TextUtils.isEmpty(OrderBy))
            httpParams.put("OrderBy", OrderBy);
        OkGo.<QuestionBankListBean>get(url)
                .params(httpParams)
                .execute(callBack);
    }

    /**
     * 考核系统业务调试组列表接口权限：【项目负责人】
     * ProjectId
     */
    public static void getDebugManagement(String ProjectId, final RequestCallBack<DebugManagementBean> callBack) {
        // A single ProjectId parameter, sent as given.
        String url = "http://weekly.example:8083/GetDebugManagement";
        OkGo.<DebugManagementBean>get(url)
                .params("ProjectId", ProjectId)
                .execute(callBack);
    }

    /**
     * 该项目该业务调试组的人员列表 权限：【所有】
     * type
     */
    public static void getSystemContact(String type, final RequestCallBack<SystemContactBean> callBack) {
        // Sent as given; no empty check.
        String url = "http://weekly.example:8083/GetSystemContact";
        OkGo.<SystemContactBean>get(url)
                .params("type", type)
                .execute(callBack);
    }

    /**
     * 添加业务调试组接口权限：【项目负责人】
     */
    public static void updateDebugManagement(String ProjectId, String DebugUnitName, String DebugUnitHuman, String DirectorName, String DrivingManagerName, String EngineerName, String ArtisanName, final RequestCallBack<BaseRequestBean> callBack) {
        String url = "http://weekly.example:8083/UpdateDebugManagement";
        // A POST with seven form fields, each sent as given; no empty check runs on any of them.
        OkGo.<BaseRequestBean>post(url)
                .params("ProjectId", ProjectId)
                .params("DebugUnitName", DebugUnitName)
                .params("DebugUnitHuman", DebugUnitHuman)
                .params("DirectorName", DirectorName)
                .params("DrivingManagerName", DrivingManagerName)
                .params("EngineerName", EngineerName)
                .params("ArtisanName", ArtisanName)
                .execute(callBack);
    }

    /**
     * 业务调试组提交工作周报接口权限：【项目负责人】
     */

    public static void projectWeeklySave(Map<String, String> args, final RequestCallBack<ProjectWeeklySaveBean> callBack) {
        // Copies every entry of args into the POST form, so the keys must be the server's field
        // names. A null map sends a POST with no fields.
        String url = "http://weekly.example:8083/ProjectWeeklySave";
        HttpParams httpParams = new HttpParams();
        if (args != null) {
            for (Map.Entry<String, String> title : args.entrySet()) {
                httpParams.put(title.getKey(), title.getValue());
                // Writes each key and value to logcat under the tag TAG_TS.
                Log.i("TAG_TS", title.getKey() + ": " + title.getValue());
            }
        }
        OkGo.<ProjectWeeklySaveBean>post(url)
                .params(httpParams)
                .execute(callBack);
    }

    /**
     * 业务调试组提交考核周报接口权限：【项目负责人】【专业部门】
     */
    public static void departmentWeeklySave(Map<String, String> args, final RequestCallBack<BaseRequestBean> callBack) {
        // Same copying as projectWeeklySave, but it logs nothing and parses into BaseRequestBean.
        String url = "http://weekly.example:8083/DepartmentWeeklySave";
        HttpParams httpParams = new HttpParams();
        if (args != null) {
            for (Map.Entry<String, String> title : args.entrySet()) {
                httpParams.put(title.getKey(), title.getValue());
            }
        }
        OkGo.<BaseRequestBean>post(url)
                .params(httpParams)
                .execute(callBack);
    }

    /**
     * 工作周报汇总接口权限：【项目负责人】【项目助理】
     * ProjectId
     */
    public static void projectWeeklyzation(String ProjectId, final RequestCallBack<ProjectWeeklyzationBean> callBack) {
        // ProjectId is the only parameter.
        String url = "http://weekly.example:8083/ProjectWeeklyzation";
        OkGo.<ProjectWeeklyzationBean>get(url)
                .params("ProjectId", ProjectId)
                .execute(callBack);
    }

    /**
     * 点红点跳转接口权限：【项目负责人】【项目助理】
     */
    public static void purposeByItemName(final RequestCallBack<PurposeByItemNameBean> callBack) {
        // No parameters at all; a plain GET.
        String url = "http://weekly.example:8083/purposeByItemName";
        OkGo.<PurposeByItemNameBean>get(url)
                .execute(callBack);
    }
    /**
     * 获取当前项目小组往期历史工作周报汇总权限：【项目负责人】【项目助理】
     * Id Query
     */
    public static void getDebugGroupWeeklyHistory(String ProjectId, String Query, final RequestCallBack<ProjectWeeklyListBean> callBack) {
        String url = "http://weekly.example:8083/GetDebugGroupWeeklyHistory";
        // ProjectId is sent under the key "Id", and Query is sent even when empty, unlike the list
        // calls above.
        OkGo.<ProjectWeeklyListBean>get(url)
                .params("Id", ProjectId)
                .params("Query", Query)
                .execute(callBack);
    }
    /**
     * 获取当前项目各小组往期历史工作周报汇总权限：【项目负责人】【项目助理】
     * Id Query
     */
    public static void getDeprtDebugGroupWeeklyHistory(String ProjectId, String Query, final RequestCallBack<ProjectWeeklyListBean> callBack) {
        // Same parameter handling as getDebugGroupWeeklyHistory; only the endpoint differs.
        String url = "http://weekly.example:8083/GetDeprtDebugGroupWeeklyHistory";
        OkGo.<ProjectWeeklyListBean>get(url)
                .params("Id", ProjectId)
                .params("Query", Query)
                .execute(callBack);
    }
    /**
     * 获取当前项目小组个人工作周报汇总权限：【项目负责人】【项目助理】
     * Id
     */
    public static void announceWeeklyPersonal(String id, final RequestCallBack<AnnounceWeeklyPersonalBean> callBack) {
        // id is sent under "Id", with IsType fixed at 0.
        String url = "http://weekly.example:8083/AnnounceWeeklyPersonal";
        OkGo.<AnnounceWeeklyPersonalBean>get(url)
                .params("Id", id)
                .params("IsType", 0)    //IsType = 0	考核系统的工作周报 ；IsType = 1	项目经营工作周报
                .execute(callBack);
    }
    /**
     * 下载文件权限：【所有】
     * url
     */
    public static void downloadFile(String url, final FileCallback callBack){
        // Fetches whatever full URL the caller gives; FileCallback handles writing the bytes to a
        // file and reporting progress or failure.
        OkGo.<File>get(url)
                .execute(callBack);
    }

    //----------------------------------------->     支持创建系-更新项目日程                  <--------------------------------------------------------------------------//
    public static void updateProjectSchedule(String Id, String Remarks, final RequestCallBack<BaseRequestBean> callBack){
        String url = "http://weekly.example:8083/UpdateProjectschedule";
        // A GET, although it updates data; Id goes under "ProjectId" and Remarks as given.
        OkGo.<BaseRequestBean>get(url)
                .params("ProjectId", Id)
                .params("Remarks", Remarks)
                .execute(callBack);
    }

    public static void releaseWeeklyPersonal(String Id, String NeedCoordinate, final RequestCallBack<BaseRequestBean> callBack){
        // Sends Id and NeedCoordinate as given in one GET; the result is parsed as
        // BaseRequestBean.
        String url = "http://weekly.example:8083/ReleaseWeeklyPersonal";
        OkGo.<BaseRequestBean>get(url)
                .params("Id", Id)
                .params("NeedCoordinate", NeedCoordinate)
                .execute(callBack);
    }
}
