/*
 * Declares HTTP endpoints as a Retrofit interface whose calls return RxJava 1 Observables. Each
 * method maps to a relative path, and each @Query argument becomes a query-string parameter named
 * by its annotation, not by the Java parameter. Nothing is sent until the returned Observable is
 * subscribed, so calling a method alone does no network work. Most results are wrapped in
 * ResponseBean holding a list or a single bean, while some endpoints decode straight into their
 * own bean. The POST methods send a RequestBody that the caller builds, so the caller also chooses
 * its content type.
 */
package com.galnovik.urban.environmental.protection.http.service;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.urban.environmental.protection.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.protection.bean.BindSupplierResp;
import com.galnovik.urban.environmental.protection.bean.CheckInBean;
import com.galnovik.urban.environmental.protection.bean.CommonBean;
import com.galnovik.urban.environmental.protection.bean.ContactBean;
import com.galnovik.urban.environmental.protection.bean.ContractBean;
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
import com.galnovik.urban.environmental.protection.bean.ProvideEquipmentBean;
import com.galnovik.urban.environmental.protection.bean.RewardListBean;
import com.galnovik.urban.environmental.protection.bean.SecurityBean;
import com.galnovik.urban.environmental.protection.bean.SupplierBean;
import com.galnovik.urban.environmental.protection.bean.SupplierItemAssitDetail;
import com.galnovik.urban.environmental.protection.bean.SupplierItemAssitPartDetail;
import com.galnovik.urban.environmental.protection.bean.SupplierItemBean;
import com.galnovik.urban.environmental.protection.bean.SupplierItemHostDetail;
import com.galnovik.urban.environmental.protection.bean.TableVacationBean;
import com.galnovik.urban.environmental.protection.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.protection.bean.TeachDataBean;
import com.galnovik.urban.environmental.protection.bean.TeachStatusBean;
import com.galnovik.urban.environmental.protection.bean.TechBean;
import com.galnovik.urban.environmental.protection.bean.TraveRecordsbean;
import com.galnovik.urban.environmental.protection.bean.TravelMapBean;
import com.galnovik.urban.environmental.protection.bean.TravelSendImgBean;
import com.galnovik.urban.environmental.protection.bean.UploadImgResp;
import com.galnovik.urban.environmental.protection.ui.attendance.bean.ProjectNameListBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * A method's path, verb, query keys and return type make up its whole contract. Arguments are
 * positional, so swapping two String arguments still compiles but sends each value under the other
 * key. A null query argument is left out of the URL, and an int argument is sent as its decimal
 * text.
 */
public interface IService {



    /**
     * Filtered, paged list of records. The page is a String, so a numeric page such as 2 must be
     * passed as "2". Here admin_id comes last, while getTableVacationDetails takes it second, so
     * callers cannot reuse one argument order for both.
     */
    @GET("Record/index")
    Observable<TableVacationBean> getTableVacation(
            @Query("uid")String uid,
            @Query("type") String type,
            @Query("work_type")String work_type,
            @Query("rest_type")String rest_type,
            @Query("keyword")String keyword,
            @Query("page")String page,
            @Query("admin_id")String admin_id
    );

    /**
     * Uses the same seven query keys as getTableVacation but in the order uid, admin_id, type,
     * work_type, rest_type, keyword, page. The server sees identical keys either way; only Java
     * callers must follow this order.
     */
    @GET("Record/detail")
    Observable<TableVacationDetailsBean> getTableVacationDetails(
            @Query("uid")String uid,
            @Query("admin_id")String admin_id,
            @Query("type")String type,
            @Query("work_type")String work_type,
            @Query("rest_type")String rest_type,
            @Query("keyword")String keyword,
            @Query("page")String page
    );

    /**
     * Mirrors getTableVacationDetails parameter for parameter and decodes into the same
     * TableVacationDetailsBean, but reads from Work/detail instead of Record/detail. A caller can
     * therefore handle both detail results with one type.
     */
    @GET("Work/detail")
    Observable<TableVacationDetailsBean> getTravelRecordsDetails(
            @Query("uid")String uid,
            @Query("admin_id")String admin_id,
            @Query("type")String type,
            @Query("work_type")String work_type,
            @Query("rest_type")String rest_type,
            @Query("keyword")String keyword,
            @Query("page")String page
    );

    /**
     * Paged list that sends pernum alongside page. The payload is unwrapped from ResponseBean as a
     * List of RewardListBean.
     */
    @GET("Reward/index")
    Observable<ResponseBean<List<RewardListBean>>> getRewardlist(
            @Query("uid")String uid,
            @Query("page")String page,
            @Query("pernum")String pernum
    );

    /**
     * Returns a raw ResponseBean with no type argument, so no payload type is declared and callers
     * get only what the raw wrapper exposes.
     */
    @GET("Equipment/read")
    Observable<ResponseBean> equRead(
            @Query("uid")String uid,
            @Query("pid")String pid,
            @Query("eid")String eid,
            @Query("rid")String rid
    );

    /**
     * Uses the uid, pid, eid and int type shared by every Teach call here, plus jid. Since type is
     * an int, passing 1 sends type=1.
     */
    @GET("Teach/add_log")
    Observable<ResponseBean> setTeachAddLog(
            @Query("uid")String uid,
            @Query("pid")String pid,
            @Query("eid")String eid,
            @Query("type")int  type,
            @Query("jid")String jid
    );

    //教学状态
    @GET("Teach/tech_status")
    Observable<TeachStatusBean> getTeachStatus(
            @Query("uid")String uid,
            @Query("pid")String pid,
            @Query("eid")String eid,
            @Query("type")int  type
    );
    //设置Teach 开关
    @GET("Teach/status")
    Observable<ResponseBean> setTeachStatus(
            @Query("uid")String uid,
            @Query("pid")String pid,
            @Query("eid")String eid,
            @Query("type")int  type,
            @Query("status")int status
    );

    /**
     * Takes exactly the same four arguments as getTechIndex and decodes into the same TechBean;
     * only the path differs, Teach/look versus Teach/index.
     */
    @GET("Teach/look")
    Observable<TechBean> getTeachLook(
            @Query("uid")String uid,
            @Query("pid")String pid,
            @Query("eid")String eid,
            @Query("type")int  type
    );

    /**
     * 获取教学里程
     * @param uid
     * @param pid
     * @param eid
     * @param type
     * @return
     */
    @GET("Teach/pro")
    Observable<ResponseBean<List<PNListBean>>> getTeachPro(
            @Query("uid")String uid,
            @Query("pid")String pid,
            @Query("eid")String eid,
            @Query("type")int  type
    );

    /**
     * 获取教学用户
     * @param uid
     * @param pid
     * @param eid
     * @param type
     * @return
     */
    @GET("Teach/user")
    Observable<ResponseBean<List<PNListBean>>> getTeachUser(
            @Query("uid")String uid,
            @Query("pid")String pid,
            @Query("eid")String eid,
            @Query("type")int  type,
            @Query("now_pid")String now_pid
    );

    /**
     * Every Teach method in this interface keys on uid, pid, eid and an int type. getTeachUser
     * adds now_pid, and getTeachData adds role_id, now_uid and now_pid, so callers reuse the same
     * four values across the group.
     */
    @GET("Teach/index")
    Observable<TechBean> getTechIndex(
            @Query("uid")String uid,
            @Query("pid")String pid,
            @Query("eid")String eid,
            @Query("type")int  type
    );
    /**
     * 获取教学历程
     * @param uid
     * @param pid
     * @param eid
     * @param type
     * @param role_id 角色id
     * @param now_uid
     * @param now_pid
     * @return
     */
    @GET("Teach/data")
    Observable<ResponseBean<List<TeachDataBean>>> getTeachData(
            @Query("uid")String uid,
            @Query("pid")String pid,
            @Query("eid")String eid,
            @Query("type")int  type,
            @Query("role_id")String role_id,
            @Query("now_uid")String now_uid,
            @Query("now_pid")String now_pid
    );

    /**
     * Looks up one part by bujian_id alone, with no uid. getItemPartAssitDetail sends the same key
     * to Equipment/bujian_finfo and decodes into ItemAssitPartDetail, so the two differ only in
     * path and result type.
     */
    @GET("Equipment/supplier_bujian_finfo")
    Observable<ResponseBean<SupplierItemAssitPartDetail>> getSupplierAssitDevice(
            @Query("bujian_id") String bujian_id
    );

    /**
     * The single bujian_id argument is the whole query: passing null drops it and sends the bare
     * path with no parameters.
     */
    @GET("Equipment/bujian_finfo")
    Observable<ResponseBean<ItemAssitPartDetail>> getItemPartAssitDetail(
            @Query("bujian_id")String bujian_id
    );

    /**
     * Only uid is sent. The typed payload is a List of ItemNotificationTypeBean inside
     * ResponseBean.
     */
    @GET("Message/pro")
    Observable<ResponseBean<List<ItemNotificationTypeBean>>> getListMessagePro(
            @Query("uid")String uid
    );

    /**
     * Lists entries from the same Work path group that getTravelRecordsDetails reads. Unlike
     * getTableVacation, it sends only uid, type, keyword and page, with no admin_id, work_type or
     * rest_type.
     */
    @GET("Work/index")
    Observable<ResponseBean<List<TraveRecordsbean>>> geTravelRecordlist(
            @Query("uid")String uid ,
            @Query("type")String type ,
            @Query("keyword")String keyword ,
            @Query("page")String page

    );

    /**
     * 获取我的图纸
     * @param uid
     * @param admin_id
     * @param page
     * @param pernum
     * @return
     */
    @GET("Picture/index")
    Observable<ResponseBean<List<EquipmentImgListBean>>> getEquipmentImg(
            @Query("uid")String uid,
            @Query("admin_id") String admin_id,
            @Query("page") String page,
            @Query("pernum") String pernum
    );

    /**
     * 上传图片
     * @param body
     * @return
     */
    @POST("Picture/upload")
    Observable<TravelSendImgBean> submitEquipmentImg(
            @Body RequestBody body
    );


    /**
     * 提交添加我的图纸
     * @param uid
     * @param admin_id
     * @param title
     * @param picture
     * @return
     */
    @GET("Picture/addAll")
    Observable<ResponseBean> equipmentSendAddAllImg(
            @Query ("uid")String uid,
            @Query ("admin_id")String admin_id,
            @Query ("title")String title,
            @Query ("picture")String picture
    );

    /*处理我的图纸*/
    /**
     * 删除我的图纸
     * @param uid
     * @param id
     * @return
     */
    @GET("Picture/del")
    Observable<ResponseBean> equipmentdelImg(
            @Query ("uid")String uid,
            @Query ("id")String id
    );

    /**
     * 更新图纸信息
     * @param uid
     * @param id
     * @param admin_id
     * @param title
     * @return
     */
    @GET("Picture/upd")
    Observable<ResponseBean> equipmentupDataImg(
            @Query ("uid")String uid,
            @Query ("id")String id,
            @Query ("admin_id")String admin_id,
            @Query ("title") String title
    );


    /**
     * 昨日、前日提供设备
     * @param uid
     * @param type
     * @param username
     * @return
     */
    @GET("Record/getProvide")
    Observable<ResponseBean<List<ProvideEquipmentBean>>> geProviedthree(
            @Query("uid")String uid,
            @Query("type")String type,
            @Query("username")String username

    );

    /**
     *上传图片信息
     *  uid: 用户id
     *  record_id: 工作记录ID
     *  title: 图片标题
     *  file_url: 文件地址
     * @param
     * @return
     *
     */
    @GET("Record/pictureAddAll")
    Observable<ResponseBean> travelSendAddAllImg(
            @Query ("uid")String uid,
            @Query("record_id") String record_id,
            @Query("title") String title,
            @Query("file_url") String file_url
    );

    /**
     * 上传图片
     * @param body
     * @return
     */
    @POST("Record/upload")
    Observable<TravelSendImgBean> submitTravelImg(
            @Body RequestBody body
    );

    /**
     *
     * @param uid:用户id
     * @param id:图片id
     * @param record_id:工作记录ID
     * @param title:图片标题
     * @param type:图片类型   0 工作照片 1 合影
     * @return
     */
    @GET("Record/fileUpd")
    Observable<ResponseBean> travelupDataImg(
            @Query("uid")String uid,
            @Query("id") String id,
            @Query("record_id") String record_id,
            @Query("title") String title,
            @Query("type") String type
    );

    /**
     * @param uid:用户id
     * @param id:图片id
     * @return
     */
    @GET("Record/fileDel")
    Observable<ResponseBean> traveldelImg(
            @Query("uid")String uid,
            @Query("id") String id
    );

    /**
     * 删除我的出差记录
     * @param uid
     * @param id:出差记录id
     * @return
     */
    @GET("Record/del")
    Observable<ResponseBean> getdeldetailst(
            @Query("uid")String uid,
            @Query("id")String id
    );

    /**
     * 操作编辑修改记录
     * uid: uid
     * id ： 记录id
     * type： 工作类型 0 路途 1外勤 2休假
     * work_type： 外勤详细类型 0 远程联系 1 实地外勤
     * province： 具体到省
     * city ： 具体到地市
     * county ：具体到区县
     * longitude ： 地点x轴
     * latitude ： 地点Y轴
     * work_place ： 工作地址
     * work_dest_type ： 外勤目的地类型 0 线上外勤 1线下外勤
     * work_dest ： 外勤目的地详情
     * rest_type ： 假期类型
     * start_time ： 开始时间
     * plan_end_time ： 预计结束时间
     * actual_end_time ： 实际结束时间
     * content ： 详情表述
     * work_dest_id ： 地址id
     * @param
     * @return
     */
    @GET("Record/upd")
    Observable<ResponseBean> getrecordupdata(
            @Query("uid") String uid,
            @Query("id") String id,
            @Query("type") String type,
            @Query("work_type") String work_type,
            @Query("province") String province,
            @Query("city") String city,
            @Query("county") String county,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("work_place") String work_place,
            @Query("work_dest_type") String work_dest_type,
            @Query("work_dest") String work_dest,
            @Query("rest_type") String rest_type,
            @Query("start_time") String start_time,
            @Query("plan_end_time") String plan_end_time,
            @Query("actual_end_time") String actual_end_time,
            @Query("content") String content,
            @Query("work_dest_id") String work_dest_id
    );

    /**
     * 查看上传图片
     * uid：uid
     * record_id:记录表id
     */
    @GET("Record/fileIndex")
    Observable<ResponseBean<List<AttendanceRecordFileBean>>> getFileOrImg(
            @Query("uid") String uid,
            @Query("record_id") String record_id,
            @Query("type") String type,
            @Query("page") String page,
            @Query("pernum") String pernum
    );

    /**
     * 用户上传图片的修改是否结束
     * uid: 用户id
     * record_id : 工作记录id
     */
    @GET("Record/isUploadPicture")
    Observable<ResponseBean> isupdataImg(
            @Query("uid") String uid,
            @Query("record_id") String record_id
    );


    /**
     * 根据记录id返回待备件清单详情列表
     *
     * @param uid
     * @param bujian_id
     * @param node_id
     * @return
     */
    @GET("Host/bujian_info")
    Observable<ResponseBean<ItemHostPartDetail>> getHostPartDetail(
            @Query("uid") String uid,
            @Query("bujian_id") String bujian_id,
            @Query("node_id") String node_id
    );


    /**
     * 提交部件信息
     *
     * @param params
     * @return
     */
    @POST("Sub/set_bujian")
    Observable<ResponseBean> submitRecord(@Body RequestBody params);

    /**
     * 根据项目ID进入线上物料备件清单
     *
     * @param uid
     * @param project_id
     * @return
     */
    @GET("Host/project_info")
    Observable<ResponseBean<ItemHostDetail>> getItemHostDetail(
            @Query("uid") String uid,
            @Query("project_id") String project_id,
            @Query("sid") String sid,
            @Query("bujian_name") String bujian_name,
            @Query("order_bujian") String order_bujian
    );

    /**
     * 根据供应商进入线上物料备件清单
     *
     * @param uid
     * @param project_id
     * @param sid
     * @return
     */
    @GET("Host/project_sinfo")
    Observable<ResponseBean<SupplierItemHostDetail>> getSupplierItemHostDetail(
            @Query("uid") String uid,
            @Query("project_id") String project_id,
            @Query("sid") String sid,
            @Query("bujian_name") String bujian_name,
            @Query("order_bujian") String order_bujian
    );

    /**
     * 根据供应商进入线下物料备件清单
     *
     * @param project_id
     * @param uid
     * @return
     */
    @Deprecated
    @GET("Project/project_sfinfo")
    Observable<ResponseBean<SupplierItemAssitDetail>> getSupplierItemAssitDetail(
            @Query("project_id") String project_id,
            @Query("uid") String uid
    );

    /**
     * 根据供应商获取物料抬头以及产品类型
     * @param uid
     * @param sid
     * @param supplier_id
     * @param statuses
     * @return
     */
    @GET("Host/viewtable")
    Observable<ResponseBean<ItemCoordinateBean>> getItemPartCoordinate(
            @Query("uid") String uid,
            @Query("sid") String sid,
            @Query("supplier_id") String supplier_id,
            @Query("statuses") String statuses
    );

    /**
     * 供应商登录
     *
     * @param system_acct
     * @param password
     * @param group_id
     * @param time
     * @return
     */
    @GET("Login/login")
    Observable<LoginBean> login(
            @Query("username") String system_acct,
            @Query("pwd") String password,
            @Query("group_id") String group_id,
            @Query("isLogin") int time
    );



    /**
     * Sends the shared Teach four values to Teach/tui and returns a raw ResponseBean, so no
     * payload beyond the wrapper is typed.
     */
    @GET("Teach/tui")
    Observable<ResponseBean> protocolTeachPush(
            @Query("uid")String uid,
            @Query("pid")String pid,
            @Query("eid")String eid,
            @Query("type")int  type
    );

    /**
     * Sends both type and types as separate int keys, with zid, num, number and beizhu as strings
     * between them in that order. Swapping the two ints still compiles but changes the request.
     */
    @GET("Teach/add")
    Observable<ResponseBean> setTeach(
            @Query("uid")String uid,
            @Query("pid")String pid,
            @Query("eid")String eid,
            @Query("type")int  type,
            @Query("zid") String zid,
            @Query("num") String num,
            @Query("number") String number,
            @Query("beizhu") String beizhu,
            @Query("types") int types
    );

    /**
     * 请求供应商项目列表
     *
     * @param uid
     * @param page
     * @param search_name
     * @param orderby
     * @param is_alarm
     * @return
     */
    @GET("Supplier/project_slist")
    Observable<ResponseBean<List<SupplierItemBean>>> getSupplierItemList(
            @Query("uid") String uid,
            @Query("page") String page,
            @Query("search_name") String search_name,
            @Query("orderby") String orderby,
            @Query("is_alarm") String is_alarm
    );

    /**
     * 获取供应商列表
     *
     * @param uid
     * @param sid
     * @return
     */
    @GET("Supplier/supplierlist")
    Observable<ResponseBean<List<SupplierBean>>> getSupplierList(
            @Query("uid") String uid,
            @Query("sid") String sid
    );

    /**
     * Takes no arguments, so the request is the bare path. The result is whatever list of
     * ItemTypeBean the server returns.
     */
    @GET("Pro/getprotype")
    Observable<ResponseBean<List<ItemTypeBean>>> getItemType();

    /**
     * Only uid is sent. The result is a List of CommonBean unwrapped from ResponseBean.
     */
    @GET("Pro/getlanguage")
    Observable<ResponseBean<List<CommonBean>>> getUsuallyCommon(
            @Query("uid") String uid
    );

    /**
     * 供应商获取根据供应商ID获取联系人信息
     *
     * @param id       供应商ID
     * @return 供应商联系人接口
     */
    @GET("Supplier/shebei_info")
    Observable<ResponseBean<ContactBean>> getSupplierContact(
            @Query("supplier_id") String id,
            @Query("page") String page
    );

    /**
     * 供应商更新联系人信息
     * @param lid
     * @param link_name
     * @param link_job
     * @param link_phone
     * @param link_number
     * @return
     */
    @GET("Supplier/edit_linkmans")
    Observable<ResponseBean> supplierEditContact(
            @Query("lid") String lid,
            @Query("link_name")String link_name,
            @Query("link_job")String link_job,
            @Query("link_phone")String link_phone,
            @Query("link_number") String link_number
    );

    /**
     * 供应商删除联系人信息
     * @param lid
     * @return
     */
    @GET("Supplier/del_linkmans")
    Observable<ResponseBean> supplierDelContact(
            @Query("lid") String lid
    );

    /**
     * 供应商添加联系人信息
     * @param uid
     * @param link_name
     * @param link_job
     * @param link_phone
     * @param link_number
     * @return
     */
    @GET("Supplier/add_linkmans")
    Observable<ResponseBean> supplierAddContact(
            @Query("uid") String uid,
            @Query("link_name")String link_name,
            @Query("link_job")String link_job,
            @Query("link_phone")String link_phone,
            @Query("link_number") String link_number
    );

    /**
     * 签到
     *
     * @param identification 用户ID
     * @return
     */
    @GET("Login/sign_in")
    Observable<CheckInBean> checkIn(
            @Query("uid") String identification
    );


    /**
     * 添加采购系统人员信息
     *
     * @param uid
     * @param username
     * @param name
     * @param phone
     * @param tid
     * @param bid
     * @param sid
     * @return
     */
    @GET("User/add")
    Observable<ResponseBean> addSupplier(
            @Query("uid") String uid,
            @Query("username") String username,
            @Query("name") String name,
            @Query("phone") String phone,
            @Query("tid") String tid,
            @Query("bid") String bid,
            @Query("sid") String sid
    );


    /**
     * 修改用户手机号码
     *
     * @param uid          用户ID
     * @param phone_number 手机号
     * @return 请求结果
     */
    @GET("Login/setphone")
    Observable<ResponseBean> modifyPhone(
            @Query("uid") String uid,
            @Query("phone") String phone_number
    );

    /**
     * 修改用户登录密码
     *
     * @param id           用户ID
     * @param phone_number 原密码
     * @param pwd          新密码
     * @return 请求结果
     */
    @GET("Login/setpwd")
    Observable<ResponseBean> modifyPwd(
            @Query("uid") String id,
            @Query("pwd") String phone_number,
            @Query("new_pwd") String pwd
    );

    /**
     * @param uid          用户ID
     * @return 请求结果
     */
    @GET("Login/outpass")
    Observable<ResponseBean> modifyOut(
            @Query("uid") String uid
    );

    /**
     * 供应商获取采购项目物料备件线上清单信息
     *
     * @param uid
     * @param bujian_id
     * @param status
     * @return
     */
    @GET("Sub/set_bujian_type")
    Observable<ResponseBean> setItemPartAssitStatus(
            @Query("uid") String uid,
            @Query("jid") String jid,
            @Query("bujian_id") String bujian_id,
            @Query("status") String status
    );

    /**
     * 绑定供应商
     *
     * @param uid
     * @param jid
     * @param rid
     * @return
     */
    @GET("User/add_jie")
    Observable<BindSupplierResp> bindSupplier(
            @Query("uid") String uid,
            @Query("jid") String jid,
            @Query("rid") String rid
    );




    /**
     * The search text goes out under the key seach, spelled exactly as the annotation has it.
     * Changing the annotation string changes what the server receives; renaming the Java parameter
     * does not.
     */
    @GET("Message/index")
    Observable<ResponseBean<List<MessageNotificationBean>>> getListFinancialInformation(
            @Query("uid") String uid,
            @Query("page") String page,
            @Query("pid") String pid,
            @Query("seach") String seach
    );

    /**
     * Fetches by a single id for a user, yet the payload is typed as a List of MessageDetailsBean,
     * so callers read entries from a list even for one id.
     */
    @GET("Message/detail")
    Observable<ResponseBean<List<MessageDetailsBean>>> getDetailsFinancialInformation(
            @Query("uid") String uid,
            @Query("id") String id
    );

    /**
     * Only uid is sent. The counts arrive as a List of MessageNumberBean inside ResponseBean.
     */
    @GET("Message/number")
    Observable<ResponseBean<List<MessageNumberBean>>> getMessageNumber(
            @Query("uid") String uid
    );

    /**
     * Filters by project_name, project_type and is_alarm, with paging. A filter passed as null is
     * dropped from the URL, whereas an empty string still sends the key with an empty value, for
     * example project_name= with nothing after it.
     */
    @GET("Pro/project_list")
    Observable<ResponseBean<List<ItemBean>>> getItemList(
            @Query("uid") String uid,
            @Query("project_name") String project_name,
            @Query("project_type") String project_type,
            @Query("page") String page,
            @Query("is_alarm") String is_alarm
    );

    /**
     * For a given project_id, searches with search_name and orders with order_bujian. The host
     * detail calls instead take sid and bujian_name.
     */
    @GET("Equipment/project_finfo")
    Observable<ResponseBean<ItemAssitDetail>> getItemAssitDetail(
            @Query("uid") String uid,
            @Query("project_id") String project_id,
            @Query("search_name") String search_name,
            @Query("order_bujian") String order_bujian
    );


    /**
     * Like Picture/upload and Record/upload, it posts a caller-built RequestBody. It decodes into
     * UploadImgResp rather than TravelSendImgBean, so its result is read through a different type.
     */
    @POST("Login/upimg")
    Observable<UploadImgResp> uploadImg(
            @Body RequestBody body
    );

    /**
     * Only uid is sent. The result is a List of ProjectNameListBean entries unwrapped from
     * ResponseBean.
     */
    @GET("Record/getProjectsByAndroid")
    Observable<ResponseBean<List<ProjectNameListBean>>> getProjectlist(
            @Query("uid") String uid
    );

    /**
     * Only uid is sent. Each TravelMapBean in the returned list is one entry from Record/map.
     */
    @GET("Record/map")
    Observable<ResponseBean<List<TravelMapBean>>> getTravelMap(
            @Query("uid") String uid
    );

    /**
     * Sends a page, but the payload is typed as one ContractBean rather than a List, so each page
     * request yields a single object.
     */
    @GET("Login/contract_list")
    Observable<ResponseBean<ContractBean>> getContractList(
            @Query("uid") String uid,
            @Query("page") String page
    );

    /**
     * Decodes straight into SecurityBean without the ResponseBean wrapper, so callers cannot
     * handle it like the wrapped responses. role_id is the third key, after uid and pid.
     */
    @GET("User/quan")
    Observable<SecurityBean> getUrginSecurity(
            @Query("uid") String uid,
            @Query("pid") String pid,
            @Query("role_id")String role_id
    );
}
