/*
 * Wraps a Retrofit service interface in static helpers that each send one request, unwrap the
 * server's response envelope and pass the result to an RxJava 1 Subscriber. Every helper follows
 * the same path. It calls an IService method on the lazily created singleton, usually adding the
 * logged-in user's uid read from PurchaseUserUtils. It maps the reply through HttpNoDataResultFun,
 * which keeps the whole ResponseBean, or HttpResultFun, which returns only its data. It then hands
 * the Observable to bindSubscriber, which does the work on the io scheduler and delivers results
 * on the Android main thread. A failed server status becomes an ApiException in onError, and
 * checkLoadError turns any such Throwable into a message the user can read.
 */
package com.galnovik.urban.environmental.purchase.http;

import android.text.TextUtils;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.http.HttpGetData;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.purchase.bean.BindSupplierResp;
import com.galnovik.urban.environmental.purchase.bean.CheckInBean;
import com.galnovik.urban.environmental.purchase.bean.CommonBean;
import com.galnovik.urban.environmental.purchase.bean.ContactBean;
import com.galnovik.urban.environmental.purchase.bean.ContractBean;
import com.galnovik.urban.environmental.purchase.bean.EquipmentImgListBean;
import com.galnovik.urban.environmental.purchase.bean.ItemAssitDetail;
import com.galnovik.urban.environmental.purchase.bean.ItemAssitPartDetail;
import com.galnovik.urban.environmental.purchase.bean.ItemBean;
import com.galnovik.urban.environmental.purchase.bean.ItemCoordinateBean;
import com.galnovik.urban.environmental.purchase.bean.ItemHostDetail;
import com.galnovik.urban.environmental.purchase.bean.ItemHostPartDetail;
import com.galnovik.urban.environmental.purchase.bean.ItemNotificationTypeBean;
import com.galnovik.urban.environmental.purchase.bean.ItemTypeBean;
import com.galnovik.urban.environmental.purchase.bean.LoginBean;
import com.galnovik.urban.environmental.purchase.bean.MessageDetailsBean;
import com.galnovik.urban.environmental.purchase.bean.MessageNotificationBean;
import com.galnovik.urban.environmental.purchase.bean.MessageNumberBean;
import com.galnovik.urban.environmental.purchase.bean.PNListBean;
import com.galnovik.urban.environmental.purchase.bean.ProvideEquipmentBean;
import com.galnovik.urban.environmental.purchase.bean.RewardListBean;
import com.galnovik.urban.environmental.purchase.bean.SecurityBean;
import com.galnovik.urban.environmental.purchase.bean.SupplierBean;
import com.galnovik.urban.environmental.purchase.bean.SupplierItemAssitDetail;
import com.galnovik.urban.environmental.purchase.bean.SupplierItemAssitPartDetail;
import com.galnovik.urban.environmental.purchase.bean.SupplierItemBean;
import com.galnovik.urban.environmental.purchase.bean.SupplierItemHostDetail;
import com.galnovik.urban.environmental.purchase.bean.TableVacationBean;
import com.galnovik.urban.environmental.purchase.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.purchase.bean.TeachDataBean;
import com.galnovik.urban.environmental.purchase.bean.TeachStatusBean;
import com.galnovik.urban.environmental.purchase.bean.TechBean;
import com.galnovik.urban.environmental.purchase.bean.TraveRecordsbean;
import com.galnovik.urban.environmental.purchase.bean.TravelMapBean;
import com.galnovik.urban.environmental.purchase.bean.TravelSendImgBean;
import com.galnovik.urban.environmental.purchase.bean.UploadImgResp;
import com.galnovik.urban.environmental.purchase.http.exception.ApiException;
import com.galnovik.urban.environmental.purchase.http.service.IService;
import com.galnovik.urban.environmental.purchase.ui.attendance.bean.ProjectNameListBean;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.List;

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
 * Holds one shared IService proxy. Every static helper reaches it through getInstance(), so the
 * first request of any kind builds the proxy.
 */
public class HttpManager {

    /**
     * Built once in the constructor from the Retrofit instance that HttpGetData supplies. Code
     * that calls it directly gets neither the envelope mapping nor the thread switching the
     * helpers below add.
     */
    public IService mService;

    /**
     * Private, so getInstance() is the only place an instance is created.
     */
    private HttpManager() {
        mService = HttpGetData.getRetrofit().create(IService.class);
    }

    /**
     * volatile is what makes the double-checked locking in getInstance() work: without it, another
     * thread could see a non-null reference before the constructor's write to mService becomes
     * visible.
     */
    private static volatile HttpManager mManager;
    /**
     * The first unsynchronized null check skips the lock once the instance exists. The second
     * check, inside the lock, stops two threads that both saw null from each building their own
     * instance and proxy.
     */
    public static HttpManager getInstance(){
        if (mManager == null){
            synchronized (HttpManager.class) {
                if (mManager == null) {
                    mManager = new HttpManager();
                }
            }
        }
            return mManager;
    }

    /**
     * Sends only the given credentials, device id and app type, with no stored uid.
     * HttpNoDataResultFun keeps the whole LoginBean, so a failed status reaches the subscriber's
     * onError as an ApiException.
     */
    public static void login(String uname, String pwd, String imeil, int app_type, Subscriber<LoginBean> subscriber){
        Observable<LoginBean> observable = getInstance().mService.login(uname, pwd, imeil, app_type).map(new HttpNoDataResultFun<LoginBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    public static void modifyPwd(String old_pwd, String pwd, Subscriber<ResponseBean> subscriber){
        // The uid is read from the login bean at once on the caller's thread while the call is
        // built, before any subscription. A login bean must therefore already be stored. The same
        // holds for every helper below that calls getLoginBean().
        Observable<ResponseBean> observable = getInstance().mService.modifyPwd(PurchaseUserUtils.getInstance().getLoginBean().getUid(), old_pwd, pwd).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    public static void modifyOut(Subscriber<ResponseBean> subscriber){
        // Sends only the stored uid. The caller gets the whole ResponseBean on success.
        Observable<ResponseBean> observable = getInstance().mService.modifyOut(PurchaseUserUtils.getInstance().getLoginBean().getUid()).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    public static void getItemType(Subscriber<List<ItemTypeBean>> subscriber){
        // Sends no user parameters. HttpResultFun returns just the data list, and a null list
        // arrives as an error, not as an empty list.
        Observable<List<ItemTypeBean>> observable = getInstance().mService.getItemType().map(new HttpResultFun<List<ItemTypeBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * Base of the four getItemList overloads, and the only one that calls the service.
     */
    public static void getItemList(String type, String city_code, String keyword, String status, Subscriber<List<ItemBean>> subscriber){
        // TextUtils.isEmpty treats null and "" alike. Either one routes to the three-filter
        // overload, which calls back here with status "1". The second pass takes the else branch,
        // so the recursion stops after one round trip.
        if (TextUtils.isEmpty(status)){
        getItemList(type, city_code,keyword,subscriber);
    }else{
        // Sends the uid, then type, city code, keyword and status in that order. The status is
        // never empty here.
        Observable<List<ItemBean>> observable = getInstance().mService.getItemList(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), type, city_code, keyword,status).map(new HttpResultFun<List<ItemBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    }

    /**
     * Supplies the default status "1". Because that value is non-empty, the base overload sends
     * the request at once and does not call back.
     */
    public static void getItemList(String type, String city_code, String keyword, Subscriber<List<ItemBean>> subscriber){
       getItemList(type,city_code,keyword,"1",subscriber);
    }

    /**
     * Leaves the type filter empty and defers to the three-filter overload for the status default.
     */
    public static void getItemList( String city_code, String keyword, Subscriber<List<ItemBean>> subscriber){
        getItemList("",city_code,keyword,subscriber);
    }

    /**
     * Example trace: getItemList("abc", s) calls ("", "", "abc", s), which calls ("", "", "abc",
     * "1", s). That last call sends uid, "", "", "abc", "1".
     */
    public static void getItemList( String keyword, Subscriber<List<ItemBean>> subscriber){
        getItemList("","",keyword,subscriber);
    }


    public static void getItemHostDetail(String itemId, String supplierId, String group_id, String hostId, Subscriber<ItemHostDetail> subscriber){
        // All four ids are passed through as given after the stored uid. The result is unwrapped
        // to the ItemHostDetail data and must be non-null.
        Observable<ItemHostDetail> observable = getInstance().mService.getItemHostDetail(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), itemId,supplierId,group_id,hostId).map(new HttpResultFun<ItemHostDetail>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    public static void checkIn(Subscriber<CheckInBean> subscriber){
        // Keeps the whole CheckInBean so the caller can read status fields beside the payload.
        Observable<CheckInBean> observable = getInstance().mService.checkIn(PurchaseUserUtils.getInstance().getLoginBean().getUid()).map(new HttpNoDataResultFun<CheckInBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    /**
     * Builds the multipart form by hand instead of sending separate fields, so the image part can
     * sit beside the text parts.
     */
    public static void uploadImghead(File file, String imei, Subscriber<UploadImgResp> subscriber) {
        // The ostype and version parts are fixed at "1". Unlike submitRecord, the uid and imei are
        // added as they are, without VerificationUtil.verifyDefault.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uid", PurchaseUserUtils.getInstance().getLoginBean().getUid())
                .addFormDataPart("ostype", "1")
                .addFormDataPart("version", "1")
                .addFormDataPart("imei", imei);
        // With a null file the form still goes out, carrying only the four text parts.
        if (file != null) {
            builder.addFormDataPart("image", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
        }

        MultipartBody body = builder.build();
        // Sent through the service's uploadImg method. The UploadImgResp envelope is kept whole.
        Observable<UploadImgResp> observable = getInstance().mService.uploadImg(body).map(new HttpNoDataResultFun<UploadImgResp>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    public static void getUsuallyCommon(Subscriber<List<CommonBean>> subscriber){
        // Unwraps the list of CommonBean. A null list is reported as an error.
        Observable<List<CommonBean>> observable = getInstance().mService.getUsuallyCommon(
                PurchaseUserUtils.getInstance().getLoginBean().getUid()).map(new HttpResultFun<List<CommonBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    public static void getItemAssitDetail(String id, Subscriber<ItemAssitDetail> subscriber){
        // Shortcut that sends empty strings for supplierId and group_id.
        getItemAssitDetail(id,"","",subscriber);
    }
    public static void getItemAssitDetail(String id, String supplierId, String group_id, Subscriber<ItemAssitDetail> subscriber){
        // Sends uid, id, supplierId and group_id in that order and returns only the data.
        Observable<ItemAssitDetail> observable = getInstance().mService.getItemAssitDetail(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), id,supplierId,group_id).map(new HttpResultFun<ItemAssitDetail>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    public static void getHostPartDetail(String partId, String hostId, Subscriber<ItemHostPartDetail> subscriber){
        // Sends partId before hostId, after the stored uid.
        Observable<ItemHostPartDetail> observable = getInstance().mService.getHostPartDetail(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), partId,  hostId).map(new HttpResultFun<ItemHostPartDetail>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    /**
     * Sends one record together with any number of images in a single multipart request.
     */
    public static void submitRecord(String bujian_id, String run_status,String address,String remarks ,String type,String ytime,String imei,String btype, List<File> file_repair,String finishtime, Subscriber<ResponseBean> subscriber) {
        // Every text value goes through VerificationUtil.verifyDefault with "" as its second
        // argument. The run_status argument is sent under the name node_id, and the login bean's
        // group id is sent under the name rule.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("ostype", "1")
                .addFormDataPart("version", "1")
                .addFormDataPart("imei", VerificationUtil.verifyDefault(imei, ""))
                .addFormDataPart("bujian_id", VerificationUtil.verifyDefault(bujian_id, ""))
                .addFormDataPart("node_id", VerificationUtil.verifyDefault(run_status, ""))
                .addFormDataPart("uid", VerificationUtil.verifyDefault(PurchaseUserUtils.getInstance().getLoginBean().getUid(), ""))
                .addFormDataPart("address", VerificationUtil.verifyDefault(address, ""))
                .addFormDataPart("remarks", VerificationUtil.verifyDefault(remarks, ""))
                .addFormDataPart("type", VerificationUtil.verifyDefault(type, ""))
                .addFormDataPart("btype", VerificationUtil.verifyDefault(btype, ""))
                .addFormDataPart("rule", VerificationUtil.verifyDefault(PurchaseUserUtils.getInstance().getLoginBean().getGroup_id(), ""))
                .addFormDataPart("ytime", VerificationUtil.verifyDefault(ytime, ""))
                .addFormDataPart("finishtime", VerificationUtil.verifyDefault(finishtime, ""));


        // A null list adds no image parts. Parts are named by list index, so three files become
        // image0, image1 and image2, each carrying its file's own name.
        if (file_repair != null) {
            for (int i = 0; i < file_repair.size(); i++) {
                builder.addFormDataPart("image"+i, file_repair.get(i).getName(),
                        RequestBody.create(MediaType.parse("image/*"), file_repair.get(i)));
            }
        }

        MultipartBody body = builder.build();
        // The multipart body goes to submitRecord, and the reply is kept as the whole
        // ResponseBean.
        Observable<ResponseBean> observable = getInstance().mService.submitRecord(body).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }



    public static void modifyPhone(String phone, Subscriber<ResponseBean> subscriber) {
        // Sends the stored uid and the new phone number. Success returns the whole ResponseBean.
        Observable<ResponseBean> observable = getInstance().mService.modifyPhone(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(),phone).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    public static void getSupplierContact(String item_id, String group_id, Subscriber<ContactBean> subscriber){
        // One of the few helpers that sends no uid, only the item and group ids. The ContactBean
        // data must be non-null.
        Observable<ContactBean> observable = getInstance().mService.getSupplierContact(
                item_id,group_id).map(new HttpResultFun<ContactBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }



    public static void getSupplierItemList(String group_id, Subscriber<List<SupplierItemBean>> subscriber){
        // Shortcut that sends empty keyword and city_code filters.
        getSupplierItemList(group_id,"","",subscriber);
    }

    public static void getSupplierItemList(String group_id, String keyword, String city_code, Subscriber<List<SupplierItemBean>> subscriber){
        // The service receives uid, group_id, keyword, city_code and then a fixed "1". The
        // parameter order here differs from the helper's own order of keyword then city_code.
        Observable<List<SupplierItemBean>> observable = getInstance().mService.getSupplierItemList(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(),group_id ,keyword ,city_code, "1").map(new HttpResultFun<List<SupplierItemBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    public static void getItemPartAssitDetail(String id, Subscriber<ItemAssitPartDetail> subscriber){
        // Sends only the given id, with no uid.
        Observable<ItemAssitPartDetail> observable = getInstance().mService.getItemPartAssitDetail(id).map(new HttpResultFun<ItemAssitPartDetail>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    public static void setItemPartAssitStatus(String id, String run_status, String remarks, String imei, Subscriber<ResponseBean> subscriber){
        // Sends uid, id, run_status, remarks and imei in that order. The whole ResponseBean comes
        // back.
        Observable<ResponseBean> observable = getInstance().mService.setItemPartAssitStatus(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(),id, run_status, remarks, imei).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }



    public static void getContractList(String group_id, Subscriber<ContractBean> subscriber) {
        // Returns a single ContractBean taken from the envelope's data. A null payload goes to
        // onError.
        Observable<ContractBean> observable = getInstance().mService.getContractList(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), group_id).map(new HttpResultFun<ContractBean>());
        getInstance().bindSubscriber(observable, subscriber);

    }

    public static void getSupplierItemHostDetail(String item_id, String group_id, Subscriber<SupplierItemHostDetail> subscriber){
        // Shortcut that sends empty pagesize and hostId.
        getSupplierItemHostDetail(item_id,group_id,"","",subscriber);
    }
    public static void getSupplierItemHostDetail(String item_id, String group_id, String pagesize, String hostId, Subscriber<SupplierItemHostDetail> subscriber){
        // pagesize is a String here and is passed through unchanged with the other ids.
        Observable<SupplierItemHostDetail> observable = getInstance().mService.getSupplierItemHostDetail(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), item_id, group_id,pagesize,hostId).map(new HttpResultFun<SupplierItemHostDetail>());
        getInstance().bindSubscriber(observable, subscriber);

    }


    /**
     * Unlike most helpers, the service receives the id first and the stored uid second.
     */
    @Deprecated
    public static void getSupplierItemAssitDetail(String id, Subscriber<SupplierItemAssitDetail> subscriber){
        Observable<SupplierItemAssitDetail> observable = getInstance().mService.getSupplierItemAssitDetail(
                id,PurchaseUserUtils.getInstance().getLoginBean().getUid()).map(new HttpResultFun<SupplierItemAssitDetail>());
        getInstance().bindSubscriber(observable, subscriber);

    }

    public static void addSupplier(String group_id, String contact, String phone, String address, String remarks,String imei, Subscriber<ResponseBean> subscriber){
        // Sends uid, then group_id, contact, phone, address, remarks and imei in the order the
        // helper receives them.
        Observable<ResponseBean> observable = getInstance().mService.addSupplier(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(),  group_id,  contact,  phone,  address,remarks, imei).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    public static void bindSecSupplier(String beSupplier_id, String bind_code, Subscriber<BindSupplierResp> subscriber){
        // The helper's name differs from the service method it calls, bindSupplier. The
        // BindSupplierResp envelope is kept whole.
        Observable<BindSupplierResp> observable = getInstance().mService.bindSupplier(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(),  beSupplier_id,  bind_code).map(new HttpNoDataResultFun<BindSupplierResp>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    public static void supplierAddContact(String item_id, String contactPerson, String contactPhone, String description,Subscriber<ResponseBean> subscriber){
        // Sends the stored uid first, then the item and contact fields.
        Observable<ResponseBean> observable = getInstance().mService.supplierAddContact(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(),  item_id,  contactPerson, contactPhone,description).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    public static void supplierEditContact(String contact_id, String item_id, String contactPerson, String contactPhone, String description,Subscriber<ResponseBean> subscriber){
        // Sends no uid. The contact is picked out by contact_id alone, with the item id and new
        // values after it.
        Observable<ResponseBean> observable = getInstance().mService.supplierEditContact(
                  contact_id,  item_id, contactPerson, contactPhone,description).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);

    }
    public static void supplierDelContact(String contact_id,Subscriber<ResponseBean> subscriber){
        // Sends only contact_id, with no uid.
        Observable<ResponseBean> observable = getInstance().mService.supplierDelContact(
                contact_id).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);

    }

     public static void getSupplierList(String keyword,Subscriber<List<SupplierBean>> subscriber){
         // Sends the stored uid and the search keyword. The supplier list must be non-null.
         Observable<List<SupplierBean>> observable = getInstance().mService.getSupplierList(
                 PurchaseUserUtils.getInstance().getLoginBean().getUid(),  keyword).map(new HttpResultFun<List<SupplierBean>>());
         getInstance().bindSubscriber(observable, subscriber);


     }

    public static void getItemPartCoordinate(String item_id, String group_id, String partId,Subscriber<ItemCoordinateBean> subscriber){
        // Sends uid, item_id, group_id and partId. The coordinate bean is unwrapped from the
        // envelope.
        Observable<ItemCoordinateBean> observable = getInstance().mService.getItemPartCoordinate(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(),  item_id, group_id, partId).map(new HttpResultFun<ItemCoordinateBean>());
        getInstance().bindSubscriber(observable, subscriber);

    }

    public static void getSupplierAssitDevice(String id,Subscriber<SupplierItemAssitPartDetail> subscriber){

        // Sends only the id, and returns the SupplierItemAssitPartDetail data.
        Observable<SupplierItemAssitPartDetail> observable = getInstance().mService.getSupplierAssitDevice(
                id).map(new HttpResultFun<SupplierItemAssitPartDetail>());
        getInstance().bindSubscriber(observable, subscriber);

    }

    public static void getUrginSecurity(String id,Subscriber<SecurityBean> subscriber){
        // Sends two values from the login bean: the uid first and its group id last, with the
        // given id between them.
        Observable<SecurityBean> observable = getInstance().mService.getUrginSecurity(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), id,
                PurchaseUserUtils.getInstance().getLoginBean().getGroup_id()).map(new HttpNoDataResultFun<SecurityBean>());
        getInstance().bindSubscriber(observable, subscriber);

    }

    // 假期管理
    public static void getTableVacation(String searchyear,String searchmouth,String searchstatus,String searchtype,String page,String pagesize,
                                               Subscriber<TableVacationBean> subscriber){
        // All filters and paging values are Strings passed straight through after the uid. The
        // whole TableVacationBean comes back, so status fields stay readable.
        Observable<TableVacationBean> observable = getInstance().mService.getTableVacation(

                PurchaseUserUtils.getInstance().getLoginBean().getUid(),
                searchyear,searchmouth,searchstatus,searchtype,page,pagesize).map(new HttpNoDataResultFun<TableVacationBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }
//  假期管理详情
public static void getTableVacationDetails(String searchyear,String searchmouth,String searchstatus,String searchtype,String page,String pagesize,
                                        Subscriber<TableVacationDetailsBean> subscriber){
    // Takes the same seven-value argument list as getTableVacation but calls the details endpoint.
    Observable<TableVacationDetailsBean> observable = getInstance().mService.getTableVacationDetails(
            PurchaseUserUtils.getInstance().getLoginBean().getUid(),
            searchyear,searchmouth,searchstatus,searchtype,page,pagesize).map(new HttpNoDataResultFun<TableVacationDetailsBean>());
    getInstance().bindSubscriber(observable, subscriber);
}
//  出差管理详情
public static void getTravelRecordsDetails(String searchyear,String searchmouth,String searchstatus,String searchtype,String page,String pagesize,
                                           Subscriber<TableVacationDetailsBean> subscriber){
    // Declared with the same TableVacationDetailsBean result type as the vacation details, though
    // it calls the travel-records endpoint.
    Observable<TableVacationDetailsBean> observable = getInstance().mService.getTravelRecordsDetails(
            PurchaseUserUtils.getInstance().getLoginBean().getUid(),
            searchyear,searchmouth,searchstatus,searchtype,page,pagesize).map(new HttpNoDataResultFun<TableVacationDetailsBean>());
    getInstance().bindSubscriber(observable, subscriber);
}
//   出差获取人员地址列表
public static void getPeoPleMap( Subscriber<List<TravelMapBean>> subscriber){
        // The helper's name differs from the service method it calls, getTravelMap. The list of
        // TravelMapBean must be non-null.
        Observable<List<TravelMapBean>> observable = getInstance().mService.getTravelMap(
            PurchaseUserUtils.getInstance().getLoginBean().getUid()).map(new HttpResultFun<List<TravelMapBean>>());
    getInstance().bindSubscriber(observable, subscriber);
}
//   出差修改某条记录
     public static void getRecordUpdata(String alterid,String type,String akindof, String fuxicontent,String fuxibumen, String fuxiconming,String addressmap,String remarks,
                                        String starttime,String endtime,String sickuid, String grocpy,String distanceTime,String model,String locationlist,String addUid, String xuanifese, Subscriber<ResponseBean> subscriber){
                // Seventeen String arguments follow the stored uid, matched by position. Because
                // they are all Strings, the compiler will not catch two swapped values, so this
                // order must stay in step with the IService declaration.
                Observable<ResponseBean> observable = getInstance().mService.getrecordupdata(
                        PurchaseUserUtils.getInstance().getLoginBean().getUid(),alterid,type,akindof,fuxicontent,fuxibumen,fuxiconming,addressmap,remarks,
                        starttime,endtime,sickuid,grocpy,distanceTime,model,locationlist,addUid,xuanifese).map(new HttpNoDataResultFun<ResponseBean>());
                getInstance().bindSubscriber(observable, subscriber);
     }
     //   出差修改某条记录中获取人员部门
     public static void getProjectsList( Subscriber<List<ProjectNameListBean>> subscriber){
         // A no-argument overload. Its namesake below takes item and group ids and returns
         // ProvideEquipmentBean, so which endpoint is called depends only on the number of
         // arguments.
         Observable<List<ProjectNameListBean>> observable = getInstance().mService.getProjectlist(
                 PurchaseUserUtils.getInstance().getLoginBean().getUid()).map(new HttpResultFun<List<ProjectNameListBean>>());
         getInstance().bindSubscriber(observable, subscriber);
     }
//  出差详情删除项目
public static void delDetails(String uid, Subscriber<ResponseBean> subscriber){
    // The parameter named uid is sent as the second value. The caller's own uid is read from the
    // login bean and goes first.
    Observable<ResponseBean> observable = getInstance().mService.getdeldetailst(
            PurchaseUserUtils.getInstance().getLoginBean().getUid(), uid).map(new HttpNoDataResultFun<ResponseBean>());
    getInstance().bindSubscriber(observable, subscriber);
}
//  检查固定资产共享、加入三个地方获取数据
public static void getProjectsList(String item_id,String group_id, Subscriber<List<ProvideEquipmentBean>> subscriber){
    // Calls geProviedthree, not getProjectlist, and unwraps a list of ProvideEquipmentBean.
    Observable<List<ProvideEquipmentBean>> observable = getInstance().mService.geProviedthree(
            PurchaseUserUtils.getInstance().getLoginBean().getUid(),item_id,group_id).map(new HttpResultFun<List<ProvideEquipmentBean>>());
    getInstance().bindSubscriber(observable, subscriber);
}
//   考勤出差记录获取
public static void getTravelRecordsList(String searchyear,String searchmouth,String searchstatus, Subscriber<List<TraveRecordsbean>> subscriber){
    // Sends uid, year, month and status filters. The record list must be non-null.
    Observable<List<TraveRecordsbean>> observable = getInstance().mService.geTravelRecordlist(
            PurchaseUserUtils.getInstance().getLoginBean().getUid(),searchyear,searchmouth,searchstatus).map(new HttpResultFun<List<TraveRecordsbean>>());
    getInstance().bindSubscriber(observable, subscriber);
}
//   考勤出差图片、文件获取
public static void getTripFileorImg(String alterid,String akindof, String page, String pagesize, Subscriber<List<AttendanceRecordFileBean>> subscriber){
    // Paging values go as Strings after uid, alterid and akindof.
    Observable<List<AttendanceRecordFileBean>> observable = getInstance().mService.getFileOrImg(
            PurchaseUserUtils.getInstance().getLoginBean().getUid(), alterid, akindof, page, pagesize).map(new HttpResultFun<List<AttendanceRecordFileBean>>());
    getInstance().bindSubscriber(observable, subscriber);
}
    //   考勤管理图片多图上传
    public static void submitTravelImg(String file_TYPE, List<File> file_show, Subscriber<TravelSendImgBean> subscriber) {
        // Same multipart pattern as submitRecord, with only uid and type as text fields beside the
        // fixed ostype and version.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("ostype", "1")
                .addFormDataPart("version", "1")
                .addFormDataPart("uid", VerificationUtil.verifyDefault(PurchaseUserUtils.getInstance().getLoginBean().getUid(), ""))
                .addFormDataPart("type", VerificationUtil.verifyDefault(file_TYPE, ""));

        // Uses the same index naming as submitRecord: image0, image1 and so on. A null list sends
        // the text parts only.
        if (file_show != null) {
            for (int i = 0; i < file_show.size(); i++) {
                builder.addFormDataPart("image"+i, file_show.get(i).getName(),
                        RequestBody.create(MediaType.parse("image/*"), file_show.get(i)));
            }
        }
        MultipartBody body = builder.build();
        // The TravelSendImgBean envelope is kept whole.
        Observable<TravelSendImgBean> observable = getInstance().mService.submitTravelImg(body).map(new HttpNoDataResultFun<TravelSendImgBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }
    //   出差上传多张图片
    public static void travelAddAllImg(String alterid, String videoimg,String apicture, Subscriber<ResponseBean> subscriber){
        // Sends videoimg and apicture unchanged as single String fields, not as file parts.
        Observable<ResponseBean> observable = getInstance().mService.travelSendAddAllImg(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), alterid, videoimg, apicture).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }
     //    提交图片备注给服务器
    public static void travelUpdaFileImg(String alterid, String pic_id, String remarks, String fremarks, Subscriber<ResponseBean> subscriber){
          // Sends uid, alterid, pic_id and both remark Strings in that order.
          Observable<ResponseBean> observable = getInstance().mService.travelupDataImg(
                  PurchaseUserUtils.getInstance().getLoginBean().getUid(), alterid, pic_id, remarks, fremarks).map(new HttpNoDataResultFun<ResponseBean>());
          getInstance().bindSubscriber(observable, subscriber);
    }
    //  考勤管理中的删除图片或者文件
    public static void traveldelFileImg(String alterid, Subscriber<ResponseBean> subscriber){
        // Sends the stored uid and alterid only.
        Observable<ResponseBean> observable = getInstance().mService.traveldelImg(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), alterid).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);

    }

//   获取所有的照片
    public static void getEquipmentImgList(String item_id, String group_id, String pagesize, Subscriber<List<EquipmentImgListBean>> subscriber){
        // The equipment image list is unwrapped from the envelope. A null list arrives as an
        // ApiException.
        Observable<List<EquipmentImgListBean>> observable = getInstance().mService.getEquipmentImg(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(),item_id,group_id,pagesize).map(new HttpResultFun<List<EquipmentImgListBean>>());
        getInstance().bindSubscriber(observable, subscriber);

    }
//   固定资产多图上传
    public static void submitEquipmentImg(List<File> file_show, Subscriber<TravelSendImgBean> subscriber) {
        // Same as submitTravelImg but with no type part: only ostype, version and uid go with the
        // images.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("ostype", "1")
                .addFormDataPart("version", "1")
                .addFormDataPart("uid", VerificationUtil.verifyDefault(PurchaseUserUtils.getInstance().getLoginBean().getUid(), ""));

        // Images are numbered by index from image0. No images are added when the list is null.
        if (file_show != null) {
            for (int i = 0; i < file_show.size(); i++) {
                builder.addFormDataPart("image"+i, file_show.get(i).getName(),
                        RequestBody.create(MediaType.parse("image/*"), file_show.get(i)));
            }
        }
        MultipartBody body = builder.build();
        // Goes to the service's submitEquipmentImg method, and the reply is kept as a whole
        // TravelSendImgBean.
        Observable<TravelSendImgBean> observable = getInstance().mService.submitEquipmentImg(body).map(new HttpNoDataResultFun<TravelSendImgBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }
    //   固定资产上传多张图片
    public static void quipmentAddAllImg(String item_id, String group_id,String images, Subscriber<ResponseBean> subscriber){
        // Sends the images argument as one String, after uid, item_id and group_id.
        Observable<ResponseBean> observable = getInstance().mService.equipmentSendAddAllImg(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), item_id, group_id, images).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }
    //    固定资产提交图片备注给服务器
    public static void equipmentUpdaFileImg(String item_id, String group_id, String remarks, Subscriber<ResponseBean> subscriber){
        // Sends the remarks with the item and group ids after the stored uid.
        Observable<ResponseBean> observable = getInstance().mService.equipmentupDataImg(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), item_id, group_id, remarks).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }
    //  固定资产中的删除图片或者文件
    public static void equipmentdelFileImg(String itemImgId, Subscriber<ResponseBean> subscriber){
        // Sends uid and itemImgId, and returns the whole ResponseBean.
        Observable<ResponseBean> observable = getInstance().mService.equipmentdelImg(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), itemImgId).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }
    //    根据itemId获取悬赏列表
    public static void getRewardList(String item_id, String Ntype, Subscriber<List<RewardListBean>> subscriber){
        // Ntype is a String in this helper, while setTeach and the methods near it take it as an
        // int.
        Observable<List<RewardListBean>> observable = getInstance().mService.getRewardlist(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), item_id, Ntype).map(new HttpResultFun<List<RewardListBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    //   提交该图片是否是首页图给后台
    public static void isUpdataimg(String mirauto, Subscriber<ResponseBean> subscriber){
        // Sends the single mirauto value after the stored uid.
        Observable<ResponseBean> observable = getInstance().mService.isupdataImg(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), mirauto).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    public static void equRead(String item_id, String group_id, String type, Subscriber<ResponseBean> subscriber){
        // Sends uid, item_id, group_id and type, and returns the whole ResponseBean.
        Observable<ResponseBean> observable = getInstance().mService.equRead(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), item_id, group_id, type).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }
    // 获取指控中心  总监数据
    public static void getTechIndex(String item_id, String group_id, int pagesize, Subscriber<TechBean> subscriber){
        // pagesize is an int for this group of helpers, unlike the String pagesize used by the
        // vacation and file helpers.
        Observable<TechBean> observable = getInstance().mService.getTechIndex(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), item_id, group_id, pagesize).map(new HttpNoDataResultFun<TechBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }
    // 总监发布信息
    public static void setTeach(String item_id, String group_id,int pagesize, String whidIn, String wherIn, String wonyaoIn, String whenIn, int Ntype, Subscriber<ResponseBean> subscriber){
        // Two int values, pagesize and Ntype, sit among the Strings. The call passes them in the
        // order uid, item_id, group_id, pagesize, the four text fields, then Ntype.
        Observable<ResponseBean> observable = getInstance().mService.setTeach(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), item_id, group_id, pagesize, whidIn, wherIn, wonyaoIn, whenIn, Ntype).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    // 总监修改状态
    public static void setTeachStatus(String item_id, String group_id, int pagesize, int Ntype, Subscriber<ResponseBean> subscriber){
        // Sends uid, ids, int pagesize and int Ntype. Success returns the whole ResponseBean.
        Observable<ResponseBean> observable = getInstance().mService.setTeachStatus(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), item_id, group_id, pagesize, Ntype).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    // 总监踩人项目下数据获取
    public static void getTeachPro(String item_id, String group_id, int Ntype, Subscriber<List<PNListBean>> subscriber){
        // Ntype is an int here. The PNListBean list is unwrapped and must be non-null.
        Observable<List<PNListBean>> observable = getInstance().mService.getTeachPro(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(),item_id, group_id, Ntype).map(new HttpResultFun<List<PNListBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    // 获取踩人信息
    public static void getTeachUser(String item_id, String group_id,int pagesize, String keyword, Subscriber<List<PNListBean>> subscriber){
        // keyword is sent last, after the int pagesize.
        Observable<List<PNListBean>> observable = getInstance().mService.getTeachUser(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), item_id, group_id, pagesize,keyword).map(new HttpResultFun<List<PNListBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }



    //  ，总监发布指令，或者获取该项目或者该节点的最后一条数据,判断总监是否可以发布记录
    public static void getTeachData(String item_id, String group_id,int pagesize, String searchyear, String searchmonth, Subscriber<List<TeachDataBean>> subscriber){
        // Sends two group ids: the group_id argument before pagesize, and the login bean's group
        // id after it, followed by the year and month filters.
        Observable<List<TeachDataBean>> observable = getInstance().mService.getTeachData(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), item_id,group_id,pagesize ,PurchaseUserUtils.getInstance().getLoginBean().getGroup_id(),searchyear,searchmonth).map(new HttpResultFun<List<TeachDataBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    //   总监发布指令，又添水滴点
    public static void setTeachAddLog(String item_id,String group_id,int pagesize,String whwerIn,Subscriber<ResponseBean> subscriber){
        // Sends the whwerIn text after uid, item_id, group_id and pagesize.
        Observable<ResponseBean> observable = getInstance().mService.setTeachAddLog(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(),item_id,group_id,pagesize,whwerIn).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    //   总监查看接收信息
    public static void getTeachLook(String item_id,String group_id,int pagesize,Subscriber<TechBean> subscriber){
        // Returns the whole TechBean, the same result type as getTechIndex.
        Observable<TechBean> observable = getInstance().mService.getTeachLook(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(),item_id,group_id,pagesize).map(new HttpNoDataResultFun<TechBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    //   总工获取指挥中心的状态
    public static void getTeachStatus(String item_id,String group_id,int pagesize,Subscriber<TeachStatusBean> subscriber){
        // The TeachStatusBean envelope is kept whole, so its status fields stay readable.
        Observable<TeachStatusBean> observable = getInstance().mService.getTeachStatus(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(),item_id,group_id,pagesize).map(new HttpNoDataResultFun<TeachStatusBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    //  学校下面的准备配合退场
    public static void protocolTeachPush(String item_id,String group_id,int pagesize,Subscriber<ResponseBean> subscriber){
        // Sends uid, item_id, group_id and pagesize, and returns the whole ResponseBean.
        Observable<ResponseBean> observable = getInstance().mService.protocolTeachPush(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(),item_id,group_id,pagesize).map(new HttpNoDataResultFun<ResponseBean>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    //   消息列表<财务>系统消息
    public static void getListFinancialInformation(String nyear, String nmonth,String Ntype, Subscriber<List<MessageNotificationBean>> subscriber) {
        // Year, month and Ntype go as Strings after the uid. The message list must be non-null.
        Observable<List<MessageNotificationBean>> observable = getInstance().mService.getListFinancialInformation(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), nyear,nmonth,Ntype).map(new HttpResultFun<List<MessageNotificationBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    //  消息列表<财务>系统消息详情
    public static void getDetailsFinancialInformation(String uid, Subscriber<List<MessageDetailsBean>> subscriber) {
        // As in delDetails, the parameter named uid is sent second and is not the caller's uid.
        Observable<List<MessageDetailsBean>> observable = getInstance().mService.getDetailsFinancialInformation(
                PurchaseUserUtils.getInstance().getLoginBean().getUid(), uid).map(new HttpResultFun<List<MessageDetailsBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    //  消息列表<通知>项目类型列表
    public static void getListMessagePro(Subscriber<List<ItemNotificationTypeBean>> subscriber) {
        // Sends only the stored uid, and unwraps the list of ItemNotificationTypeBean.
        Observable<List<ItemNotificationTypeBean>> observable = getInstance().mService.getListMessagePro(
                PurchaseUserUtils.getInstance().getLoginBean().getUid()).map(new HttpResultFun<List<ItemNotificationTypeBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }

    //  消息列表<通知>消息数量的获取
    public static void getMessageNumber(Subscriber<List<MessageNumberBean>> subscriber) {
        // Sends only the stored uid. A null count list arrives in onError.
        Observable<List<MessageNumberBean>> observable = getInstance().mService.getMessageNumber(
                PurchaseUserUtils.getInstance().getLoginBean().getUid()).map(new HttpResultFun<List<MessageNumberBean>>());
        getInstance().bindSubscriber(observable, subscriber);
    }


    /**
     * Raw types let every helper share this method. The element type the subscriber expects is not
     * checked here.
     */
    public void bindSubscriber(Observable observable, Subscriber subscriber) {
        // A null Observable or Subscriber returns without subscribing. The request never starts
        // and no callback fires.
        if (observable == null) {
            return;
        }
        if (subscriber == null) {
            return;
        }
        // subscribeOn runs the request and the mapping function on the io scheduler. unsubscribeOn
        // moves unsubscription off the main thread. observeOn delivers onNext, onError and
        // onCompleted on the Android main thread, so subscribers can touch views directly. The
        // returned Subscription is not kept, so callers cancel by unsubscribing their own
        // Subscriber.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Public pass-through mapper for replies whose whole envelope the caller keeps. T must itself
     * be a ResponseBean, so the same object serves as both input and output.
     */
    public static class HttpNoDataResultFun<T extends ResponseBean> implements Func1<T, T> {
        @Override
        public T call(T bean) {
            // RxJava's map catches the thrown ApiException and sends it to the subscriber's
            // onError, carrying the server's status and info, so onNext never sees a failed reply.
            if (!bean.checkSuccess()) {
                throw new ApiException(bean.getStatus(), bean.getInfo());
            }
            // On success the very same bean is handed on unchanged.
            return bean;
        }
    }

    /**
     * Unwraps the payload from a ResponseBean. Helpers that want only the data use it, and the
     * data must be present.
     */
    private static class HttpResultFun<T> implements Func1<ResponseBean<T>, T> {
        @Override
        public T call(ResponseBean<T> tBaseResponse) {
            // A failed status is thrown exactly as in HttpNoDataResultFun.
            if (!tBaseResponse.checkSuccess()) {
                throw new ApiException(tBaseResponse.getStatus(), tBaseResponse.getInfo());
            } else if (tBaseResponse.getData() == null) {
                //如果不允许空数据，可以抛出异常
                throw new ApiException(tBaseResponse.getStatus(), "(⊙o⊙)…数据出现异常啦...");
            }
            // Reached only when the status succeeded and the data is non-null. An empty list still
            // passes, because only null is rejected.
            return tBaseResponse.getData();
        }
    }


    /**
     * Maps a failure to a message for the user. The checks run in order: network errors first,
     * then parse errors, then ApiException, then a generic fallback.
     */
    private String checkFail(Throwable e) {
        // A timeout or a Retrofit HttpException from a non-2xx reply both give the poor-network
        // message.
        if (e instanceof SocketTimeoutException || e instanceof HttpException) {
            return "o(╯□╰)o您的网络状况不佳，请稍后再试...";

        } else if (e instanceof IllegalStateException || e instanceof JsonSyntaxException || e instanceof MalformedJsonException) {
            // IllegalStateException and the two Gson parse errors give the same text that
            // HttpResultFun throws for null data. The user sees one message for both a bad body
            // and an empty one.
            return "(⊙o⊙)…数据出现异常啦...";

        } else if (e instanceof ApiException) {
            // Checked after the other types, so an ApiException gets its own server message only
            // when it is none of them.
            return ((ApiException) e).getErrorMsg();
        }

        // Anything else falls through to this generic text. For example, an UnknownHostException
        // matches none of the branches above.
        return "网络请求失败";
    }

    /**
     * Static entry point, so an onError handler can turn its Throwable into text without holding
     * an instance. It creates the singleton if no request has done so yet.
     */
    public static String checkLoadError(Throwable e) {

        return getInstance().checkFail(e);
    }
}
