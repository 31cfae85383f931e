/*
 * Retrofit service interface for the news app's backend. Every method returns an RxJava Observable
 * that performs the HTTP call when subscribed, and callers choose the schedulers. GET methods
 * marked @Url take the full target URL at call time. The other methods use paths resolved against
 * the Retrofit base URL and send each argument as a URL query parameter, even on POST. Many
 * endpoints answer with the generic YanZhengBean.
 */
package com.calbedor.xzw.net;

import com.calbedor.xzw.bean.AddNewIdBean;
import com.calbedor.xzw.bean.BlackModeBean;
import com.calbedor.xzw.bean.ChannelBean;
import com.calbedor.xzw.bean.CodeBean;
import com.calbedor.xzw.bean.CollectBean;
import com.calbedor.xzw.bean.EnChannelBean;
import com.calbedor.xzw.bean.EnglishMyNewsBean;
import com.calbedor.xzw.bean.GetNewIdBean;
import com.calbedor.xzw.bean.LoginBean;
import com.calbedor.xzw.bean.LoginOutBean;
import com.calbedor.xzw.bean.MagazineBean;
import com.calbedor.xzw.bean.MagazineSearchBean;
import com.calbedor.xzw.bean.NewsBrowseBean;
import com.calbedor.xzw.bean.NewsDetailBean;
import com.calbedor.xzw.bean.NewsListBean;
import com.calbedor.xzw.bean.RegisterBean;
import com.calbedor.xzw.bean.ThirdLoginBean;
import com.calbedor.xzw.bean.TujiDetailBean;
import com.calbedor.xzw.bean.UpdateBean;
import com.calbedor.xzw.bean.YanZhengBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RequestInfoApi {
    @GET
    Observable<ChannelBean> getChannels(@Url String url);

    @GET
    Observable<NewsListBean> getNewsList(@Url String url);

    @GET
    Observable<NewsDetailBean> getNewsDetail(@Url String url);

    @GET
    Observable<TujiDetailBean> getPicNewsDetail(@Url String url);

    @GET
    Observable<BlackModeBean> getIsBlackModeShow(@Url String url);

    @GET
    Observable<NewsListBean> getLauncher(@Url String url);

    @GET
    Observable<MagazineBean> getMagazines(@Url String url);

    @GET
    Observable<MagazineSearchBean> getMagazinesSearch(@Url String url);

    @GET
    Observable<UpdateBean> getUpdate(@Url String url);

    @GET
    Observable<EnChannelBean> getEnChannels(@Url String url);

    /**
     * Registers by phone. doRegister1 below posts the same fields to a different path, with mail
     * in place of phone.
     */
    @POST("userLoginAndRegister/userPhoneRegister.do")
    Observable<RegisterBean> doRegister(@Query("passwd") String passwd, @Query("type") String type,
                                        @Query("phone") String phone, @Query("identify") String identify);

    @POST("userLoginAndRegister/userMailRegister.do")
    Observable<RegisterBean> doRegister1(@Query("passwd") String passwd, @Query("type") String type,
                                         @Query("mail") String mail, @Query("identify") String identify);

    /**
     * Sends both passwd and password as separate query parameters, and the caller supplies each
     * value.
     */
    @POST("userLoginAndRegister/dologin.action")
    Observable<LoginBean> doLogin(@Query("passwd") String passwd, @Query("password") String password,
                                  @Query("loginname") String loginname, @Query("identify") String identify);

    @POST("userLoginAndRegister/logoff.do")
    Observable<LoginOutBean> logoff(@Query("token") String token);

    /**
     * language and nid travel as strings. Retrofit URL-encodes every query value, and nothing else
     * is done to them here.
     */
    @POST("newsCollect/addNewsCollect.do")
    Observable<YanZhengBean> addCollect(@Query("token") String token, @Query("language") String language, @Query("nid") String nid);

    @POST("login/findPassword.do")
    Observable<YanZhengBean> findPasswd(@Query("loginname") String loginname, @Query("password") String password,
                                        @Query("activationCode") String activationCode);

    @POST("userLoginAndRegister/updateSingle.do")
    Observable<YanZhengBean> resetPhone(@Query("token") String token, @Query("loginname") String loginname,
                                        @Query("pin") String pin, @Query("identify") String identify);

    @POST("userLoginAndRegister/fPwdSendCoadone.do")
    Observable<YanZhengBean> getYanZhengMa(@Query("loginname") String loginname, @Query("flag") String flag);

    /**
     * The three password values are sent exactly as the caller passes them. Despite the base64
     * parameter names, this interface performs no encoding.
     */
    @POST("userLoginAndRegister/updatapassword.do")
    Observable<YanZhengBean> updatePasswd(@Query("token") String token, @Query("base64oldpad") String base64oldpad,
                                          @Query("base64newpad") String base64newpad, @Query("base64newagainpassword") String base64newagainpassword);

    @POST("news/ifCollect.do")
    Observable<YanZhengBean> ifCollect(@Query("token") String token, @Query("nid") String nid);

    @POST("newsCollect/delNewsCollect.do")
    Observable<YanZhengBean> deleteCollect(@Query("token") String token, @Query("nid") String nid);

    /**
     * Looks up the server news id for a wcmnid. addNews below registers the item under the same
     * wcmnid.
     */
    @POST("news/getNewId.do")
    Observable<GetNewIdBean> getNews(@Query("wcmnid") String wcmnid, @Query("token") String token);


    @POST("news/addNew.do")
    Observable<AddNewIdBean> addNews(@Query("wcmnid") String wcmnid, @Query("title") String title,
                                     @Query("picture") String picture, @Query("url") String url, @Query("source") String source,
                                     @Query("columnId") String columnId, @Query("articleType") String articleType,
                                     @Query("shareUrl") String shareUrl, @Query("listImgType") String listImgType,
                                     @Query("token") String token, @Query("language") String language, @Query("publishTime") String publishTime);

    /**
     * The Java parameter praise is sent under the query name praisetype. cancleAgree does the
     * same.
     */
    @POST("news/praiseNew.do")
    Observable<YanZhengBean> doPraise(@Query("token") String token, @Query("nid") String nid, @Query("praisetype") String praise);

    @POST("news/ifPraiseNew.do")
    Observable<YanZhengBean> ifZan(@Query("token") String token, @Query("nid") String nid);

    @POST("news/praiseCleNew.do")
    Observable<YanZhengBean> cancleAgree(@Query("token") String token, @Query("nid") String nid, @Query("praisetype") String praise);

    /**
     * updateName, updateNickName and updateHeader all post to updateReader.do. They differ only in
     * the field sent: standby1, nickname, or a request body for the file upload.
     */
    @POST("comUserManage/updateReader.do")
    Observable<YanZhengBean> updateName(@Query("token") String token, @Query("passwd") String passwd, @Query("standby1") String standby1);

    @POST("comUserManage/updateReader.do")
    Observable<YanZhengBean> updateNickName(@Query("token") String token, @Query("passwd") String passwd, @Query("nickname") String nickname);

    @POST("feedback/saveFeedback.do")
    Observable<YanZhengBean> feedBack(@Query("token") String token, @Query("os") String os, @Query("fbcontent") String fbcontent);

    @POST("news/getNewsCollect.do")
    Observable<CollectBean> getCllectList(@Query("token") String token);

    /**
     * Two overloads reach the same endpoint. This one omits page, so the server uses its own
     * default.
     */
    @POST("news/getNewsBrowse.do")
    Observable<NewsBrowseBean> getHistory(@Query("token") String token, @Query("language") String language);

    @POST("news/getNewsBrowse.do")
    Observable<NewsBrowseBean> getHistory(@Query("token") String token, @Query("language") String language, @Query("page") String page);

    /**
     * Same path as getCllectList, with language and page added. It returns the same CollectBean
     * type.
     */
    @POST("news/getNewsCollect.do")
    Observable<CollectBean> getCollect(@Query("token") String token, @Query("language") String language, @Query("page") String page);

    @POST("comUserManage/updateReader.do")
    Observable<LoginBean> updateHeader(@Body RequestBody file);

    @POST("comUserManage/ifRepetNickName.do")
    Observable<YanZhengBean> ifRepetNickName(@Query("name") String name, @Query("token") String token);

    /**
     * Completes a third-party registration. UmUserinfoListener passes identifiertype, thirduid,
     * nickname and picurl through a Bundle to the bind screen, which can send them here with the
     * phone, PIN and password.
     */
    @POST("thirdlogin/thirdregnopwd.do")
    Observable<ThirdLoginBean> bindPhone(@Query("os") String os, @Query("thirduid") String thirduid, @Query("identifiertype") String identifiertype,
                                         @Query("appname") String appname, @Query("phone") String phone, @Query("picurl") String picurl,
                                         @Query("password") String password, @Query("pin") String pin, @Query("nickname") String nickname);

    @POST("comUserManage/ifRepetPhone.do")
    Observable<YanZhengBean> getIfRepetPhone(@Query("phone") String phone, @Query("os") String os);

    /**
     * Called from UmUserinfoListener with os "android" and appname "xzwapp". The response code
     * decides between logging in and binding a phone.
     */
    @POST("thirdlogin/login.do")
    Observable<ThirdLoginBean> thirdLogin(@Query("os") String os, @Query("thirduid") String thirduid, @Query("identifiertype") String identifiertype,
                                          @Query("appname") String appname);

    /**
     * The mynews endpoints have no .do suffix and are resolved against the same base URL.
     */
    @POST("mynews/getindexchannal")
    Observable<EnglishMyNewsBean> getMyNewsList(@Query("uid") String uid, @Query("language") String language);

    /**
     * The Java parameter gId is sent under the query name groupid.
     */
    @POST("mynews/delgroup")
    Observable<CodeBean> setDeleteChannel(@Query("groupid") String gId, @Query("language") String language);

    /**
     * Edits the channels of an existing group, while setchannel below saves channels without a
     * groupid.
     */
    @POST("mynews/updatechannel")
    Observable<CodeBean> setBianJichannel(@Query("groupid") String groupid, @Query("data") String data, @Query("uid") String uid, @Query("language") String language);

    @POST("mynews/savechannel")
    Observable<CodeBean> setchannel(@Query("data") String data, @Query("uid") String uid, @Query("language") String language);


    /**
     * The only GET with a fixed relative path, so language is appended to the base URL as a query
     * parameter.
     */
    @GET("mynews/getchannel")
    Observable<EnChannelBean> getchannel(@Query("language") String language);

    /**
     * Fetches the channels of one group for editing, returned as an EnChannelBean like getchannel.
     */
    @POST("mynews/geteditchannel")
    Observable<EnChannelBean> getBianJichannel(@Query("groupid") String groupid, @Query("language") String language);


}
