/*
 * Connects the channel's login, real-name check and role reporting to VivoUnionSDK. login does not
 * wait for a result: it stores a main-thread Handler in the static loginHandler and starts the SDK
 * login. The account callback registered in VivoBasicAdapter.onActivityCreate later fills token
 * and openId and posts a code to that handler, which turns the code into onLogin or onFailed. The
 * handler only gets a message once that callback has been registered.
 */
package com.drateno.sdk.basic;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.drateno.android.sdk.kit.YLog;
import com.drateno.sdk.adapter.callback.ChannelSDKIndentifyUserCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.AccountAdapterBase;

public class VivoAccountAdapter extends AccountAdapterBase {
	/**
	 * Set by login and cleared once a result is delivered; the account callback in
	 * VivoBasicAdapter uses null to tell a pending login request from a login the SDK reports on
	 * its own.
	 */
	public static Handler loginHandler ;
	/**
	 * The account callback fills token and openId before it posts code 1, so the handler reads the
	 * new values.
	 */
	public static String token = "";
	public static String openId = "";
	@Override
	public boolean hasSupport() {
		return true;
	}

	@Override
	public boolean login(final Activity activity, boolean isChange, String params, final ChannelSDKLoginCallback loginCallback) {
		YLog.i("ChannelAdaptervivo", "login,isChange:"+isChange+" params:"+params);
		// Bound to the activity's main looper, so the result callbacks run on the UI thread
		// whatever thread the SDK reports on.
		loginHandler = new Handler(activity.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				 // With the static reference cleared, a later SDK login that has no pending
				 // request goes to the helper path in VivoBasicAdapter.
				 loginHandler = null;
				// 1: logged in, 2: login cancelled, anything else: failed
				switch (msg.what) {
					case 1:
						YLog.i("ChannelAdaptervivo"+"   uc  login sucess");
						// Code 1 is only posted after a non-empty token has been stored, so this
						// check normally passes.
						if (loginCallback != null && !TextUtils.isEmpty(token)){
							loginCallback.onLogin(token, openId, "");
						} 
						break;
					case 2:
						if (loginCallback != null){
							// A cancel is reported with first argument 1 and any other failure
							// below with 0.
							loginCallback.onFailed(1, 0, "");
						} 
						break;
					default:
						if (loginCallback != null){
							loginCallback.onFailed(0, 0, "");
						} 	
						break;
				}
			}
		};
		VivoUnionSDK.login(activity);
		return true;
	}

	@Override
	public boolean indentifyUser(final Activity activity, String params, final ChannelSDKIndentifyUserCallback indentifyCallback) {
		YLog.i("ChannelAdaptervivo", "Vivo进行实名/实名查询.getRealNameInfo.");
		// A verified user gets onResult(1, 1, info with age). An unverified user or a failed query
		// gets onResult(0, 0) with an empty info.
		VivoUnionSDK.getRealNameInfo(activity, new VivoRealNameInfoCallback(){
			@Override
			public void onGetRealNameInfoSucc(boolean isRealName, int age) {
				YLog.i("ChannelAdaptervivo", "getRealNameInfo.onGetRealNameInfoSucc,is:"+isRealName+" i:"+age);
				if(indentifyCallback != null){
					if(isRealName){
						final ChannelSDKIndentifyUserCallback.IndentifyUserInfo userInfo;
						if(age<18){
							userInfo =  new ChannelSDKIndentifyUserCallback.IndentifyUserInfo(age);
						}else{
							userInfo = new ChannelSDKIndentifyUserCallback.IndentifyUserInfo(age);
						}
						indentifyCallback.onResult(1, 1, userInfo);
					}else{
						indentifyCallback.onResult(0, 0, new ChannelSDKIndentifyUserCallback.IndentifyUserInfo());
					}
				}
			}

			@Override
			public void onGetRealNameInfoFailed() {
				YLog.i("ChannelAdaptervivo", "getRealNameInfo.onGetRealNameInfoFailed.");
				if(indentifyCallback != null){
					indentifyCallback.onResult(0, 0, new ChannelSDKIndentifyUserCallback.IndentifyUserInfo());
				}
			}
		});
		return true;
	}
	
	@Override
	public void submitUser(Activity activity, User user) {
		// The level is turned into a string by concatenation, so 12 becomes "12"; the last two
		// arguments are fixed to "0".
		VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(user.getPlayerId(), user.getLevel() + "", user.getNickName(), "0", "0"));
	}

}
