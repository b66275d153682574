package com.obtenia.povertyreliefjob.api;

import rx.Observable;

import com.obtenia.povertyreliefjob.entity.NetRequestResult;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 接口列表
 */
public interface ApiService {

    /**
     * 获取banner图
     * 接口地址 /index/banner
     *
     * @return NetRequestResult
     */
    @GET("sjs/index/banner")
    Observable<NetRequestResult> getBanner();

    /**
     * 个人信息
     * 接口地址 /userinfo/my
     *
     * @return NetRequestResult
     */
    @GET("sjs/userinfo/my")
    Observable<NetRequestResult> getMyInfo(@Query("token") String token);

    /**
     * 消息通知列表
     * 接口地址 /message/jobnotice
     */
    @GET("sjs/message/jobnotice")
    Observable<NetRequestResult> getJobNotices(@Query("token") String token, @Query("page") int page, @Query("rows") int rows);

    /**
     * 本地精选
     * 接口地址 /job/localselection
     */
    @FormUrlEncoded
    @POST("sjs/job/localselection/v2")
    Observable<NetRequestResult> getLocalSelection(@FieldMap Map<String, Object> map);

    /**
     * 上传文件
     */
    @Multipart
    @POST("upload")
    Observable<ResponseBody> uploadFile(@Part MultipartBody.Part file, @Query("access_token") String accessToken);

    /**
     * 获取热门搜索
     * 接口地址 /job/hotsearch
     */
    @GET("sjs/job/hotsearch")
    Observable<NetRequestResult> getHotSearch();

    /**
     * 个人简历
     * 接口地址 sjs/userinfo/resume
     */
    @GET("sjs/userinfo/resume")
    Observable<NetRequestResult> getResume(@Query("token") String token);

    /**
     * 反馈意见
     * 接口地址 /user/info/feedback
     */
    @FormUrlEncoded
    @POST("sjs/user/info/feedback")
    Observable<NetRequestResult> submitFeedback(@FieldMap Map<String, Object> map);

    /**
     * 获取热门城市
     * 接口地址 job/hotcity
     */
    @GET("sjs/job/hotcity")
    Observable<NetRequestResult> getHotCities();

    /**
     * 消息列表
     * 接口地址  message/list
     */
    @GET("sjs/message/list")
    Observable<NetRequestResult> getMessages(@Query("token") String token);

    /**
     * 根据关键词查询企业列表
     * 接口地址 /company/list
     */
    @FormUrlEncoded
    @POST("sjs/company/list")
    Observable<NetRequestResult> getCompanies(@FieldMap Map<String, Object> map);

    /**
     * 企业行业列表
     * * 接口地址 company/chooseindustry
     */
    @GET("sjs/company/chooseindustry")
    Observable<NetRequestResult> getIndustries();

    /**
     * 获取企业详情
     * 接口地址 company/selectOne
     */
    @FormUrlEncoded
    @POST("sjs/company/selectOne")
    Observable<NetRequestResult> getCompany(@FieldMap Map<String, Object> map);

    /**
     * 搜索过滤条件
     * 接口地址 /job/filter
     */
    @GET("sjs/job/filter")
    Observable<NetRequestResult> getJobFilter();

    /**
     * 获取公司岗位列表
     * 接口地址 /company/jobList
     */
    @FormUrlEncoded
    @POST("sjs/company/jobList")
    Observable<NetRequestResult> getCompanyJobs(@FieldMap Map<String, Object> map);

    /**
     * 工资范围列表
     * 接口地址 /job/salaryrange
     */
    @GET("sjs/job/salaryrange")
    Observable<NetRequestResult> getSalaryRanges();

    /**
     * 查询评论详情
     * 接口地址  /comment/commentList
     */
    @FormUrlEncoded
    @POST("sjs/comment/commentList")
    Observable<NetRequestResult> getComments(@FieldMap Map<String, Object> map);

    /**
     * 筛选配置
     * 接口地址 config/screen
     */
    @GET("sjs/config/screen")
    Observable<NetRequestResult> getScreenConfig();

    /**
     * 查询评论详情分页回复列表
     * 接口地址 /comment/replyList
     */
    @FormUrlEncoded
    @POST("sjs/comment/replyList")
    Observable<NetRequestResult> getReplies(@FieldMap Map<String, Object> map);

    /**
     * 获取客服电话
     * 接口地址 config/customerphone
     */
    @GET("sjs/config/customerphone")
    Observable<NetRequestResult> getCustomerPhone();

    /**
     * 回复评论
     * 接口地址 /comment/saveReply
     * NetRequestResult
     */
    @FormUrlEncoded
    @POST("sjs/comment/saveReply")
    Observable<NetRequestResult> saveReply(@FieldMap Map<String, Object> map);

    /**
     * 申请记录列表
     * 接口地址 /apply/applyList/v2
     */
    @FormUrlEncoded
    @POST("sjs/apply/applyList/v2")
    Observable<NetRequestResult> getApplyList(@FieldMap Map<String, Object> map);

    /**
     * 验证码登陆
     * 接口地址 user/session/loginbymobile/v2
     */
    @FormUrlEncoded
    @POST("sjs/user/session/loginbymobile/v2")
    Observable<NetRequestResult> loginByMobile(@FieldMap Map<String, Object> map);

    /**
     * 获取短信验证码
     * 接口地址 user/session/getcode
     */
    @FormUrlEncoded
    @POST("sjs/user/session/getcode")
    Observable<NetRequestResult> getVerificationCode(@FieldMap Map<String, Object> map);

    /**
     * 主页职位搜索
     * 接口地址 /job/homesearch/v2
     */
    @FormUrlEncoded
    @POST("sjs/job/homesearch/v2")
    Observable<NetRequestResult> searchHomeJobs(@FieldMap Map<String, Object> map);

    /**
     * 职位搜索列表
     * 接口地址 job/list/v2
     */
    @FormUrlEncoded
    @POST("sjs/job/list/v2")
    Observable<NetRequestResult> getJobList(@FieldMap Map<String, Object> map);

    /**
     * 公司岗位信息详情
     * 接口地址 /company/jobDetail
     */
    @FormUrlEncoded
    @POST("sjs/company/jobDetail")
    Observable<NetRequestResult> getJobDetail(@FieldMap Map<String, Object> map);

    /**
     * 申请前信息详情
     * 接口地址 apply/beforeApply/v2
     */
    @FormUrlEncoded
    @POST("sjs/apply/beforeApply/v2")
    Observable<NetRequestResult> getBeforeApply(@FieldMap Map<String, Object> map);

    /**
     * 申请投递
     * 接口地址 /apply/doApply/v2
     */
    @FormUrlEncoded
    @POST("sjs/apply/doApply/v2")
    Observable<NetRequestResult> applyJob(@FieldMap Map<String, Object> map);

    /**
     * 发表评论
     * 接口地址 /comment/saveComment
     * NetRequestResult
     */
    @FormUrlEncoded
    @POST("sjs/comment/saveComment")
    Observable<NetRequestResult> saveComment(@FieldMap Map<String, Object> map);

    /**
     * 设置新手机号接口
     * 接口地址 /userinfo/changemobile/v2
     * NetRequestResult
     */
    @FormUrlEncoded
    @POST("sjs/userinfo/changemobile/v2")
    Observable<NetRequestResult> changeMobile(@FieldMap Map<String, Object> map);

    /**
     * 修改简历接口
     * 接口地址 /userinfo/updateresume
     * NetRequestResult
     */
    @FormUrlEncoded
    @POST("sjs/userinfo/updateresume")
    Observable<NetRequestResult> updateResume(@FieldMap Map<String, Object> map);

    /**
     * 个人中心评论
     * 接口地址 /comment/personal/replyList
     */
    @FormUrlEncoded
    @POST("sjs/comment/personal/replyList")
    Observable<NetRequestResult> getPersonalReplies(@FieldMap Map<String, Object> map);

    /**
     * 资料上传详情
     * 接口地址 /doc/list
     */
    @FormUrlEncoded
    @POST("sjs/doc/list")
    Observable<NetRequestResult> getDocList(@FieldMap Map<String, Object> map);

    /**
     * 记录用户行为
     */
    @FormUrlEncoded
    @POST("sjs/user/act/setsee")
    Observable<NetRequestResult> markAsSeen(@FieldMap Map<String, Object> map);

}
