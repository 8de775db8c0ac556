/*
 * Hooks the application and activity lifecycle to set up VivoUnionSDK. When the application is
 * created, it reads the app id and cp key from the basic config. It also sets
 * VivoConfig.initialized only when the SDK mode is "online". When the activity is created, it
 * records privacy consent and registers an account callback. That callback stores token and openId
 * in VivoAccountAdapter and then answers the pending login through loginHandler, or, when none is
 * pending, logs in through an account helper reached by reflection. It then registers a handler
 * that stores missed orders for VivoChannelAdapter. The other lifecycle hooks do nothing.
 */
package com.drateno.sdk.basic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.drateno.android.sdk.kit.YLog;
import com.drateno.android.sdk.kit.YPropertiesUtils;
import com.drateno.android.sdk.kit.YSdkUtils;
import com.drateno.sdk.adapter.function.BasicAdapterBase;

import java.lang.reflect.Method;
import java.util.List;

public class VivoBasicAdapter extends BasicAdapterBase {
	@Override
	public void onApplicationAttach(Application application, Context base) {
		
	}

	@Override
	public void onApplicationConfigurationChanged(Application application, Configuration newConfig) {
	
	}

	@Override
	public void onApplicationLowMemory(Application application) {
	
	}

	@Override
	public void onApplicationTrimMemory(Application application, int level) {
	
	}

	@Override
	public void onApplicationCreate(Application application) {
		VivoConfig.appId = YPropertiesUtils.getInstance().getBasicConfigValue(VivoConfig.appIdKeyName);
		VivoConfig.cpKey = YPropertiesUtils.getInstance().getBasicConfigValue(VivoConfig.cpKeyKeyName);
		
		String sdkMode = YSdkUtils.getSdkMode();
		// A null or empty mode, or any mode other than "online", leaves initialized false.
		VivoConfig.initialized = !TextUtils.isEmpty(sdkMode) && "online".equals(sdkMode);
	}

	@Override
	public void onActivityCreate(final Activity activity) {
		YLog.i("ChannelAdaptervivo", "onActivityCreate onPrivacyAgreed.");
		// Called before the callback registrations, so consent is recorded first.
		VivoUnionSDK.onPrivacyAgreed(activity);
		VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
			@Override
			public void onVivoAccountLogin(String nickName, String openID, String authToken) {
				// The token is masked in the log; only whether it is present is shown.
				YLog.i("ChannelAdaptervivo", "  name=" + nickName + ", openid=" + openID + ", authtoken=" + (TextUtils.isEmpty(authToken) ? "" : "***"));    
				// openId is stored even when no token arrives.
				VivoAccountAdapter.openId = openID;
				if(!TextUtils.isEmpty(authToken)) {
				    VivoAccountAdapter.token = authToken;
					// With no pending login request, the token and openID go to the reflected
					// helper with its boolean argument set to true.
					if(VivoAccountAdapter.loginHandler == null){
						loginAccountHelper(activity,VivoAccountAdapter.token, VivoAccountAdapter.openId);
					}else{
						// Code 1 makes the handler call onLogin with the values just stored;
						// clearing the reference stops the same request from being answered twice.
						VivoAccountAdapter.loginHandler.sendEmptyMessage(1);
						VivoAccountAdapter.loginHandler = null;
					}
				} else {
					YLog.i("ChannelAdaptervivo", "--------未获取到token----------");
					if(VivoAccountAdapter.loginHandler != null){
						// Code 0 falls to the handler's default branch and reports a general
						// failure.
						VivoAccountAdapter.loginHandler.sendEmptyMessage(0);
						VivoAccountAdapter.loginHandler = null;
					}
				}
				// Runs on every login callback, with or without a token, using the openID just
				// received.
				VivoUnionSDK.queryMissOrderResult(openID);
			}
			
			@Override
			public void onVivoAccountLoginCancel() {
				if(VivoAccountAdapter.loginHandler != null){
					// Code 2 is the handler's cancel case, which calls onFailed(1, 0, "").
					VivoAccountAdapter.loginHandler.sendEmptyMessage(2);
					VivoAccountAdapter.loginHandler = null;
				}
			}
			
			@Override
			public void onVivoAccountLogout(int i) {
				YLog.i("ChannelAdaptervivo", "  vivo  注销当前账户");
				// After the logout, the pending request is dropped, so a later SDK login goes
				// through the helper path.
				logoutUserCenter(activity);
				VivoAccountAdapter.loginHandler = null;
			}
		});

		// missOrderHandler is an instance field that is set when the adapter is constructed, so it
		// is non-null here.
		VivoUnionSDK.registerMissOrderEventHandler(activity, missOrderHandler);
		YLog.i("ChannelAdaptervivo", "  onCreateApplication，registerMissOrderEventHandler");
	}

	@Override
	public void onActivityResume(Activity activity) {
	}

	@Override
	public void onActivityStart(Activity activity) {
	}

	@Override
	public void onActivityStop(Activity activity) {
	}

	@Override
	public void onActivityPause(final Activity activity) {
	}

	@Override
	public void onActivityDestroy(Activity activity) {
	}
	
	@Override
	public void onActivityRestart(Activity activity) {
		
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onActivityNewIntent(Activity activity, Intent data) {
	}

	@Override
	public void onActivityBackPressed(Activity activity) {
		
	}

	@Override
	public void onActivityRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		
	}
	
	/**
	 * Loads the user-center class by name and calls its logout(Activity) on a fresh instance; any
	 * failure, such as a missing class or method, is only logged.
	 */
	private static void logoutUserCenter(Activity activity) {
		try {
			Class<?> aClass = Class.forName("com.drateno.android.sdk.open.Yodo1UserCenter");
			Method method = aClass.getDeclaredMethod("logout", Activity.class);
			Object object = aClass.newInstance();
			method.invoke(object, activity);
		} catch (Exception e) {
			YLog.i("ChannelAdaptervivo", e);
		}
	}

	/**
	 * Calls loginOps(activity, true, token, openID, "") on a fresh helper instance through
	 * reflection; failures are only logged and nothing is reported back.
	 */
	private static void loginAccountHelper(Activity activity, String token, String openID) {
		try {
			Class<?> aClass = Class.forName("com.drateno.android.sdk.helper.Yodo1AccountHelper");
			Method method = aClass.getDeclaredMethod("loginOps", Activity.class, boolean.class, String.class, String.class, String.class);
			Object object = aClass.newInstance();
			method.invoke(object, activity, true, token, openID, "");
		} catch (Exception e) {
			YLog.i("ChannelAdaptervivo", e);
		}
	}

	private MissOrderEventHandler missOrderHandler = new MissOrderEventHandler() {
		
		@Override
		public void process(List<OrderResultInfo> orders) {
			YLog.i("ChannelAdaptervivo", "  Vivo   process =" + orders);
			try {
				// Overwrites any list stored earlier instead of adding to it.
				VivoChannelAdapter.missOrders = orders;
			} catch (Exception e) {
				YLog.i("ChannelAdaptervivo", e);
			}
		}
	};
}
