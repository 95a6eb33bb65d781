/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit builds the implementation
 * and resolves each relative path, such as "Login/login", against the base URL set on the Retrofit
 * instance. Each method returns an RxJava 1 Observable, and the response body is turned into the
 * declared bean by the converter registered on that instance. GET methods send every argument as a
 * URL query parameter, and Retrofit leaves out any parameter whose value is null. The four POST
 * methods instead send a RequestBody that the caller builds, which is how records and image files
 * are submitted.
 */
package com.galnovik.urban.environmental.purchase.http.service;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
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
import com.galnovik.urban.environmental.purchase.ui.attendance.bean.ProjectNameListBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IService {

    // 登录
    @GET("Login/login")
    public Observable<LoginBean> login(@Query("username") String username, @Query("pwd") String pwd, @Query("group_id") String group_id,@Query("isLogin") int is );

    //签到
    @GET("Login/sign_in")
    public Observable<CheckInBean> checkIn(@Query("uid") String uid);

    //设备已读
    @GET("Equipment/read")
    public Observable<ResponseBean> equRead(@Query("uid") String uid, @Query("pid") String pid,
                                            @Query("eid") String eid, @Query("rid") String rid);

    //添加设备图片
    @GET("Picture/addAll")
    public Observable<ResponseBean> equipmentSendAddAllImg(@Query("uid") String uid,
                                                           @Query("admin_id") String admin_id,
                                                           @Query("title") String title,
                                                           @Query("picture") String picture);

    //设备图片删除
    @GET("Picture/del")
    public Observable<ResponseBean> equipmentdelImg(@Query("uid") String uid,
                                                    @Query("id") String id);

    //设备图片修改
    @GET("Picture/upd")
    public Observable<ResponseBean> equipmentupDataImg(@Query("uid") String uid,
                                                       @Query("id") String id,
                                                       @Query("admin_id") String admin_id,
                                                       @Query("title") String title);

    //设备图片列表
    @GET("Picture/index")
    public Observable<ResponseBean<List<EquipmentImgListBean>>> getEquipmentImg(@Query("uid") String uid,
                                                                                @Query("admin_id") String admin_id,
                                                                                @Query("page") String page,
                                                                                @Query("pernum") String pernum);

    //设置中心退出
    @GET("Login/outpass")
    public Observable<ResponseBean> modifyOut(@Query("uid") String uid);

    //设置中心-修改手机号
    @GET("Login/setphone")
    public Observable<ResponseBean> modifyPhone(@Query("uid") String uid, @Query("phone") String phone);

    //设置中心-修改密码
    @GET("Login/setpwd")
    public Observable<ResponseBean> modifyPwd(@Query("uid") String uid, @Query("pwd") String oldPwd, @Query("new_pwd") String newPwd);

    //添加用户到供应商
    @GET("User/add")
    public Observable<ResponseBean> addSupplier(@Query("uid") String uid, @Query("username") String username, @Query("name") String name,
                                                @Query("phone") String phone, @Query("tid") String tid, @Query("bid") String bid, @Query("sid") String cid);

    //添加用户到供应商
    @GET("User/add_jie")
    public Observable<BindSupplierResp> bindSupplier(@Query("uid") String uid, @Query("jid") String jid, @Query("rid") String rid);

    //获取供应商
    @GET("User/quan")
    public Observable<SecurityBean> getUrginSecurity(@Query("uid") String uid, @Query("pid") String pid,
                                                     @Query("role_id") String role_id);

    //项目分类
    @GET("Pro/getprotype")
    public Observable<ResponseBean<List<ItemTypeBean>>> getItemType();

    //项目总列表
    @GET("Pro/project_list")
    public Observable<ResponseBean<List<ItemBean>>> getItemList(@Query("uid") String uid, @Query("project_name") String project_name
            , @Query("project_type") String project_type, @Query("page") String page, @Query("is_alarm") String is_alarm);

    //项目供应商明细
    @GET("Equipment/project_finfo")
    public Observable<ResponseBean<ItemAssitDetail>> getItemAssitDetail(@Query("uid") String uid, @Query("project_id") String projectId,
                                                                        @Query("search_name") String searchName, @Query("order_bujian") String orderBujian);

    //部件明细
    @GET("Equipment/bujian_finfo")
    public Observable<ResponseBean<ItemAssitPartDetail>> getItemPartAssitDetail(@Query("bujian_id") String bujian_id);

    //获取部件参照
    @GET("Host/viewtable")
    public Observable<ResponseBean<ItemCoordinateBean>> getItemPartCoordinate(@Query("uid") String uid, @Query("sid") String sid,
                                                                              @Query("supplier_id") String supplier_id, @Query("statuses") String statuses);

    //供应商项目明细页
    @GET("Project/project_sfinfo")
    @Deprecated
    public Observable<ResponseBean<SupplierItemAssitDetail>> getSupplierItemAssitDetail(@Query("project_id") String projectId, @Query("uid") String uid);

    //供应商项目明细页列表
    @GET("Supplier/project_slist")
    public Observable<ResponseBean<List<SupplierItemBean>>> getSupplierItemList(@Query("uid") String uid, @Query("page") String page, @Query("search_name") String search_name
            , @Query("orderby") String orderby, @Query("is_alarm") String is_alarm);

    //供应商项目明细页部件明细
    @GET("Equipment/supplier_bujian_finfo")
    public Observable<ResponseBean<SupplierItemAssitPartDetail>> getSupplierAssitDevice(@Query("bujian_id") String bujian_id);

    //供应商项目明细页联系人列表
    @GET("Supplier/shebei_info")
    public Observable<ResponseBean<ContactBean>> getSupplierContact(@Query("supplier_id") String supplier_id, @Query("page") String page);

    //供应商联系人增加
    @GET("Supplier/add_linkmans")
    public Observable<ResponseBean> supplierAddContact(@Query("uid") String uid, @Query("link_name") String link_name, @Query("link_job") String link_job
            , @Query("link_phone") String link_phone, @Query("link_number") String link_number);

    //供应商联系人编辑
    @GET("Supplier/edit_linkmans")
    public Observable<ResponseBean> supplierEditContact(@Query("lid") String lid, @Query("link_name") String link_name, @Query("link_job") String link_job
            , @Query("link_phone") String link_phone, @Query("link_number") String link_number);

    //供应商联系人删除
    @GET("Supplier/del_linkmans")
    public Observable<ResponseBean> supplierDelContact(@Query("lid") String lid);

    //供应商明细
    @GET("Supplier/supplierlist")
    public Observable<ResponseBean<List<SupplierBean>>> getSupplierList(@Query("uid") String uid, @Query("sid") String sid);

    //部件prompt备注
    @GET("Sub/set_bujian_type")
    public Observable<ResponseBean> setItemPartAssitStatus(@Query("uid") String uid, @Query("jid") String jid, @Query("bujian_id") String bujian_id
            , @Query("status") String status, @Query("finishtime") String finishtime);


    //供应商设备明细
    @GET("Host/project_sinfo")
    public Observable<ResponseBean<SupplierItemHostDetail>> getSupplierItemHostDetail(@Query("uid") String uid, @Query("project_id") String project_id, @Query("sid") String sid
            , @Query("bujian_name") String bujian_name, @Query("order_bujian") String order_bujian);

    //项目设备明细
    @GET("Host/project_info")
    public Observable<ResponseBean<ItemHostDetail>> getItemHostDetail(@Query("uid") String uid, @Query("project_id") String projectId, @Query("sid") String sid
            , @Query("bujian_name") String bujian_name, @Query("order_bujian") String order_bujian);

    //项目设备明细（带任务剩余时间）
    @GET("Host/bujian_info")
    public Observable<ResponseBean<ItemHostPartDetail>> getHostPartDetail(@Query("uid") String uid, @Query("bujian_id") String bujian_id, @Query("node_id") String node_id);

    //提醒数量
    @GET("Message/number")
    public Observable<ResponseBean<List<MessageNumberBean>>> getMessageNumber(@Query("uid") String uid);

    //任务列表
    @GET("Message/index")
    public Observable<ResponseBean<List<MessageNotificationBean>>> getListFinancialInformation(@Query("uid") String uid, @Query("page") String page, @Query("pid") String pid, @Query("seach") String seach);

    //任务活动全部列表
    @GET("Message/pro")
    public Observable<ResponseBean<List<ItemNotificationTypeBean>>> getListMessagePro(@Query("uid") String uid);

    //任务详情
    @GET("Message/detail")
    public Observable<ResponseBean<List<MessageDetailsBean>>> getDetailsFinancialInformation(@Query("uid") String uid, @Query("id") String id);

    //常用语
    @GET("Pro/getlanguage")
    public Observable<ResponseBean<List<CommonBean>>> getUsuallyCommon(@Query("uid") String uid);

    //获取日志摘要部分员工也项目列表
    @GET("Record/getProjectsByAndroid")
    public Observable<ResponseBean<List<ProjectNameListBean>>> getProjectlist(@Query("uid") String uid);

    //提交出差记录
    @POST("Sub/set_bujian")
    public Observable<ResponseBean> submitRecord(@Body RequestBody requestBody);

    //出差记录  type 1(考勤记录)  2（出差记录）
    @GET("Record/index")
    public Observable<TableVacationBean> getTableVacation(@Query("uid") String uid, @Query("type") String type, @Query("work_type") String work_type, @Query("rest_type") String rest_type,
                                                          @Query("keyword") String keyword, @Query("page") String page, @Query("admin_id") String admin_id);

    //出差和日志 记录详情---type:1 为出差记录 2  日志记录
    @GET("Record/detail")
    public Observable<TableVacationDetailsBean> getTableVacationDetails(@Query("uid") String uid, @Query("admin_id") String admin_id, @Query("type") String type,
                                                                        @Query("work_type") String work_type,
                                                                        @Query("rest_type") String rest_type, @Query("keyword") String keyword, @Query("page") String page);

    //带工作列表
    @GET("Reward/index")
    public Observable<ResponseBean<List<RewardListBean>>> getRewardlist(@Query("uid") String uid, @Query("page") String page, @Query("pernum") String pernum);

    //工作轨迹
    @GET("Work/index")
    public Observable<ResponseBean<List<TraveRecordsbean>>> geTravelRecordlist(@Query("uid") String uid, @Query("type") String type, @Query("keyword") String keyword, @Query("page") String page);

    //服务轨迹最后三条数据
    @GET("Record/getProvide")
    public Observable<ResponseBean<List<ProvideEquipmentBean>>> geProviedthree(@Query("uid") String uid, @Query("type") String type, @Query("username") String username);

    //工作和日志 记录详情---type:1 为工作记录 2  日志记录
    @GET("Work/detail")
    public Observable<TableVacationDetailsBean> getTravelRecordsDetails(@Query("uid") String uid, @Query("admin_id") String admin_id, @Query("type") String type,
                                                                        @Query("work_type") String work_type,
                                                                        @Query("rest_type") String rest_type, @Query("keyword") String keyword, @Query("page") String page);

    //提交图片信息
    @POST("Picture/upload")
    public Observable<TravelSendImgBean> submitEquipmentImg(@Body RequestBody requestBody);

    //添加图片
    @GET("Record/pictureAddAll")
    public Observable<ResponseBean> travelSendAddAllImg(@Query("uid") String uid,
                                                        @Query("record_id") String record_id,
                                                        @Query("title") String title,
                                                        @Query("file_url") String file_url);


    //工作地图
    @GET("Record/map")
    public Observable<ResponseBean<List<TravelMapBean>>> getTravelMap(@Query("uid") String uid);

    //合同签章授权联系人列表
    @GET("Login/contract_list")
    public  Observable<ResponseBean<ContractBean>> getContractList(@Query("uid") String uid,@Query("page") String page);

    //修改走访部件的状态
    @GET("Teach/tui")
    Observable<ResponseBean> protocolTeachPush(@Query("uid") String uid, @Query("pid") String pid, @Query("eid") String eid,
                                               @Query("type") int type);

    //查询用户走访状态
    @GET("Teach/tech_status")
    Observable<TeachStatusBean> getTeachStatus(@Query("uid") String uid, @Query("pid") String pid, @Query("eid") String eid,
                                               @Query("type") int type);

    //提交用户走访状态
    @GET("Teach/status")
    Observable<ResponseBean> setTeachStatus(@Query("uid") String uid, @Query("pid") String pid, @Query("eid") String eid,
                                            @Query("type") int type, @Query("status") int status);

    //提交走访内容
    @GET("Teach/add")
    Observable<ResponseBean> setTeach(@Query("uid") String uid, @Query("pid") String pid, @Query("eid") String eid,
                                      @Query("type") int type, @Query("zid") String zid, @Query("num") String num,
                                      @Query("number") String number, @Query("beizhu") String beizhu, @Query("types") int types);

    //添加走访日志
    @GET("Teach/add_log")
    Observable<ResponseBean> setTeachAddLog(@Query("uid") String uid, @Query("pid") String pid, @Query("eid") String eid,
                                            @Query("type") int type, @Query("jid") String jid);

    //显示走访日志
    @GET("Teach/data")
    Observable<ResponseBean<List<TeachDataBean>>> getTeachData(@Query("uid") String uid, @Query("pid") String pid, @Query("eid") String eid,
                                                               @Query("type") int type, @Query("role_id") String role_id, @Query("now_uid") String now_uid,
                                                               @Query("now_pid") String now_pid);

    //查看走访或未走访的项目用户
    @GET("Teach/user")
    Observable<ResponseBean<List<PNListBean>>> getTeachUser(@Query("uid") String uid, @Query("pid") String pid, @Query("eid") String eid,
                                                            @Query("type") int type, @Query("now_pid") String now_pid);

    //用于查看走访和未走访的项目
    @GET("Teach/pro")
    Observable<ResponseBean<List<PNListBean>>> getTeachPro(@Query("uid") String uid, @Query("pid") String pid, @Query("eid") String eid,
                                                           @Query("type") int type);

    //走访项目首页
    @GET("Teach/index")
    Observable<TechBean> getTechIndex(@Query("uid") String uid, @Query("pid") String pid, @Query("eid") String eid,
                                      @Query("type") int type);

    //汇总
    @GET("Teach/look")
    Observable<TechBean> getTeachLook(@Query("uid") String uid, @Query("pid") String pid, @Query("eid") String eid,
                                      @Query("type") int type);

    //获取联系人附件类型或者附件图片
    @GET("Record/fileIndex")
    Observable<ResponseBean<List<AttendanceRecordFileBean>>> getFileOrImg(@Query("uid") String uid,
                                                                           @Query("record_id") String record_id,
                                                                           @Query("type") String type,
                                                                           @Query("page") String page,
                                                                           @Query("pernum") String pernum);

    //询问附件是否全部上传成功
    @GET("Record/isUploadPicture")
    Observable<ResponseBean> isupdataImg(@Query("uid") String uid,
                                         @Query("record_id") String record_id);

    //附近和日志 修改---type1 为出差日志记录 2  日志记录
    @GET("Record/upd")
    public Observable<ResponseBean> getrecordupdata(@Query("uid") String uid, @Query("id") String id,
                                                    @Query("type") String type, @Query("work_type") String work_type,
                                                    @Query("province") String province, @Query("city") String city,
                                                    @Query("county") String county, @Query("longitude") String longitude,
                                                    @Query("latitude") String latitude, @Query("work_place") String work_place,
                                                    @Query("work_dest_type") String work_dest_type, @Query("work_dest") String work_dest,
                                                    @Query("rest_type") String rest_type, @Query("start_time") String start_time,
                                                    @Query("plan_end_time") String plan_end_time, @Query("actual_end_time") String actual_end_time,
                                                    @Query("content") String content, @Query("work_dest_id") String work_dest_id);



    //出差和日志  删除
    @GET("Record/del")
    public Observable<ResponseBean> getdeldetailst(@Query("uid") String uid,@Query("id") String id);


    //出差和日志 图片删除
    @GET("Record/fileDel")
    public Observable<ResponseBean> traveldelImg(@Query("uid") String uid,
                                                 @Query("id") String id);

    //出差和日志 图片修改
    @GET("Record/fileUpd")
    public Observable<ResponseBean> travelupDataImg(@Query("uid") String uid,
                                                    @Query("id") String id,
                                                    @Query("record_id") String record_id,
                                                    @Query("title") String title,
                                                    @Query("type") String type);
    //提交出差记录图片信息
    @POST("Record/upload")
    public Observable<TravelSendImgBean> submitTravelImg(@Body RequestBody requestBody);
    //上传图片
    @POST("Login/upimg")
    public Observable<UploadImgResp> uploadImg(@Body RequestBody requestBody);
}
