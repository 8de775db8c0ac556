/*
 * Connects the shared payment flow to the vivo union SDK. pay signs the order fields with
 * SignUtils and VivoConfig.cpKey, starts payV2, and maps the SDK result code to a callback status,
 * reporting successful transactions as complete. Unfinished orders are recovered in two steps:
 * queryMissOrder asks the SDK for missed orders while the static missOrders list is empty, and on
 * a later call matches that list against orders cached in shared preferences, hands matches to the
 * caller, confirms them to the SDK and clears the list.
 */
package com.drateno.sdk.basic;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.drateno.android.sdk.Yodo1Builder;
import com.drateno.android.sdk.constants.ProductData;
import com.drateno.android.sdk.helper.Yodo1ProductFactory;
import com.drateno.android.sdk.kit.YLog;
import com.drateno.android.sdk.kit.YSdkUtils;
import com.drateno.android.sdk.kit.YSharedPreferences;
import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKRequestProductCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.PayAdapterBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;

public class VivoChannelAdapter extends PayAdapterBase {
    /**
     * Shared between calls: a non-empty list switches queryMissOrder into matching mode, and the
     * matching pass sets it back to null.
     */
    public static List<OrderResultInfo> missOrders;

    public VivoChannelAdapter() {
    }

    /**
     * Rebuilds ProductData entries from the JSON array stored under "MissOrderProductData". It
     * returns an empty list when the builder has no activity, the stored text is empty, or the
     * array cannot be parsed; a single bad entry, such as an unknown productId, is logged and
     * skipped without dropping the rest.
     */
    private List<ProductData> loadCachedOrders(Context ctx) {
        List<ProductData> items = new ArrayList<>();
        Activity activity = Yodo1Builder.getInstance().getActivity();
        if (activity == null) {
            YLog.e("ChannelAdaptervivo", "应用已退出");
            return items;
        } else {
            String json = YSharedPreferences.getString(ctx, "MissOrderProductData");
            YLog.i("ChannelAdaptervivo", "获取本地缓存的订单信息 " + json);
            if (TextUtils.isEmpty(json)) {
                YLog.i("ChannelAdaptervivo", "本地没有缓存的漏单信息");
                return items;
            } else {
                try {
                    JSONArray jsonArray = new JSONArray(json);

                    for(int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject info = (JSONObject)jsonArray.get(i);

                        try {
                            String productId = info.optString("productId");
                            ProductData itemData = Yodo1ProductFactory.getInstance().getProductData(productId);
                            itemData.setOrderId(info.optString("orderId"));
                            itemData.setPaytime(info.optLong("paytime"));
                            itemData.setExtra(info.optString("extras"));
                            itemData.setexpiresTime(info.optLong("expiresTime"));
                            itemData.setDiscount(info.optDouble("discount"));
                            itemData.setResponse(info.optString("response"));
                            String channelOrderId = info.optString("channelOrderId");
                            // A stored channelOrderId replaces the response loaded just above with
                            // a small JSON object holding only that id.
                            if (!TextUtils.isEmpty(channelOrderId)) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("channelOrderId", channelOrderId);
                                itemData.setResponse(jsonObject.toString());
                            }

                            items.add(itemData);
                        } catch (Exception e) {
                            YLog.i("ChannelAdaptervivo", "本地缓存出错,index:" + i + " info:" + info, e);
                        }
                    }
                } catch (Exception e) {
                    YLog.i("ChannelAdaptervivo", e);
                }

                return items;
            }
        }
    }

    @Override
    public String createOrderExtra(ChannelPayInfo channelPayInfo, User user) {
        double price = channelPayInfo.getProductPrice();
        // Price is converted to whole cents with rounding, so 0.29, which multiplies to
        // 28.999999999999996, becomes 29 rather than 28.
        long totalAmount = Math.round(price * 100.0D);
        String extInfo = channelPayInfo.getOrderId();
        String productDesc = channelPayInfo.getProductDesc();
        return "orderAmount=" + totalAmount + "&orderTitle=" + channelPayInfo.getProductName() + "&orderDesc=" + productDesc + "&extInfo=" + extInfo + "&game_type=" + YSdkUtils.getSdkMode() + "&channelUserid=" + VivoAccountAdapter.openId;
    }

    @Override
    public String getChannelVersion(Activity act) {
        return "4";
    }

    @Override
    public boolean needQueryOrder(Activity act) {
        return true;
    }

    @Override
    public void pay(final Activity act, ChannelPayInfo channelPayInfo, Element element, String orderUrl, User user, final ChannelSDKPayCallback payCallback) {
        YLog.i("ChannelAdaptervivo", "vivo  payInfo.getResponse = " + channelPayInfo.getResponse());
        double price = channelPayInfo.getProductPrice();
        // Same cent conversion as createOrderExtra; the same string form of this amount is used in
        // the signed map and in the builder.
        long totalAmount = Math.round(price * 100.0D);
        // Each field put here is repeated with the same value in the VivoPayInfo builder below;
        // changing one without the other makes the signature cover different values than the ones
        // sent.
        Map<String, String> data = new HashMap<>();
        data.put("appId", VivoConfig.appId);
        data.put("cpOrderNumber", channelPayInfo.getOrderId());
        data.put("extInfo", user.getPlayerId());
        data.put("notifyUrl", "https://payment.example/payment/channel/vivo/callback");
        data.put("orderAmount", totalAmount + "");
        data.put("productDesc", channelPayInfo.getProductDesc());
        data.put("productName", channelPayInfo.getProductName());
        data.put("balance", "user余额");
        data.put("serverName", "example");
        String signature = SignUtils.sign(data, VivoConfig.cpKey);
        YLog.i("ChannelAdaptervivovivo  createPayInfo  signature = " + signature);
        // setExtUid is the only builder field not included in the signed map.
        VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder().setAppId(VivoConfig.appId).setCpOrderNo(channelPayInfo.getOrderId()).setExtInfo(user.getPlayerId()).setNotifyUrl("https://payment.example/payment/channel/vivo/callback").setOrderAmount(totalAmount + "").setProductDesc(channelPayInfo.getProductDesc()).setProductName(channelPayInfo.getProductName()).setBalance("user余额").setServerName("example").setVivoSignature(signature).setExtUid(VivoAccountAdapter.openId).build();
        VivoUnionSDK.payV2(act, vivoPayInfo, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo) {
                YLog.i("ChannelAdaptervivovivo  =  " + resultCode + "   OrderResultInfo = " + orderResultInfo.toString());
                JSONObject jsonObject;
                // Result code 0 maps to status 1 with the SDK order parameters as JSON plus
                // channelOrderId, -1 maps to status 2, and any other code to status 0.
                if (resultCode == 0) {
                    jsonObject = new JSONObject();

                    try {
                        jsonObject = new JSONObject(orderResultInfo.toMapParams());
                        jsonObject.put("channelOrderId", orderResultInfo.getTransNo());
                    } catch (Exception e) {
                        YLog.i("ChannelAdaptervivo", e);
                    }

                    // The caller is told first and the transaction number is reported complete
                    // afterwards; if building the JSON fails, the callback still receives the
                    // empty or partly filled object.
                    payCallback.onResult(1, resultCode, jsonObject.toString());
                    List<String> transNolist = new ArrayList<>();
                    transNolist.add(orderResultInfo.getTransNo());
                    VivoUnionSDK.reportOrderComplete(transNolist, false);
                } else if (resultCode == -1) {
                    payCallback.onResult(2, resultCode, orderResultInfo.toString());
                } else {
                    payCallback.onResult(0, resultCode, orderResultInfo.toString());
                }

            }
        });
    }

    @Override
    public boolean queryMissOrder(final Activity activity, final ChannelSDKRequestProductCallback requestCallback) {
        YLog.i("ChannelAdaptervivo", "queryMissOrder,activity:" + activity);
        // With no stored missed orders the method only triggers the SDK query and returns false;
        // the matching pass runs on a later call, once the list holds entries.
        if (missOrders != null && !missOrders.isEmpty()) {
            YLog.i("ChannelAdaptervivo", " missorder size:" + missOrders.size());
            // Matching runs on the UI thread, so this method returns true before the callback
            // fires.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<ProductData> localMissorders = loadCachedOrders(activity);
                    List<ProductData> retList = new ArrayList<>();
                    YLog.i("ChannelAdaptervivo", "本地missOrder size:" + localMissorders.size());
                    if (!localMissorders.isEmpty()) {
                        Iterator<ProductData> cachedIterator = localMissorders.iterator();

                        // For each cached order, scans missOrders until the first entry whose
                        // cpOrderNumber equals the cached orderId, then moves on; a cached order
                        // with no match is left out of retList.
                        nextCached:
                        while(cachedIterator.hasNext()) {
                            ProductData channelPayInfo = cachedIterator.next();
                            Iterator<OrderResultInfo> missIterator = VivoChannelAdapter.missOrders.iterator();

                            while(true) {
                                OrderResultInfo orderResultInfo;
                                do {
                                    if (!missIterator.hasNext()) {
                                        continue nextCached;
                                    }

                                    orderResultInfo = missIterator.next();
                                } while(!TextUtils.equals(channelPayInfo.getOrderId(), orderResultInfo.getCpOrderNumber()));

                                retList.add(channelPayInfo);
                                break;
                            }
                        }
                    }

                    YLog.i("ChannelAdaptervivo", "根据订单号，匹配到商品list size:" + retList.size());
                    // Without a callback nothing is reported to the SDK, yet missOrders is still
                    // cleared below.
                    if (requestCallback != null) {
                        requestCallback.onResult(1, retList);
                        List<String> transNolist = new ArrayList<>();
                        Iterator<ProductData> matchedIterator = retList.iterator();

                        // Repeats the same matching to collect the transaction number of the first
                        // missOrders entry for each returned order, so transNolist lines up with
                        // retList.
                        nextMatched:
                        while(matchedIterator.hasNext()) {
                            ProductData channelPayInfo = matchedIterator.next();
                            Iterator<OrderResultInfo> orderIterator = VivoChannelAdapter.missOrders.iterator();

                            while(true) {
                                OrderResultInfo orderResultInfo;
                                do {
                                    if (!orderIterator.hasNext()) {
                                        continue nextMatched;
                                    }

                                    orderResultInfo = orderIterator.next();
                                } while(!TextUtils.equals(channelPayInfo.getOrderId(), orderResultInfo.getCpOrderNumber()));

                                transNolist.add(orderResultInfo.getTransNo());
                                break;
                            }
                        }

                        YLog.i("ChannelAdaptervivo", "Vivo   reportOrderComplete =" + transNolist);
                        VivoUnionSDK.reportOrderComplete(transNolist);
                    }

                    // Clearing the list makes the next queryMissOrder call start a fresh SDK query
                    // instead of rematching the same orders.
                    VivoChannelAdapter.missOrders = null;
                }
            });
            return true;
        } else {
            YLog.i("ChannelAdaptervivo", "vivo   当前漏单信息为空");
            // Asks the SDK for missed orders of the current account, using the openId held by
            // VivoAccountAdapter.
            VivoUnionSDK.queryMissOrderResult(VivoAccountAdapter.openId);
            return false;
        }
    }
}
