/*
 * Fetches user details for a token and a contact phone number from MineApi for MineFragment. The
 * two requests share no state, and each reports only through its own callback. A code 1 reply with
 * non-null data is parsed into an entity through a Gson round trip. Null data under code 1 calls
 * nothing on the view. Other codes and transport failures only show a toast with a non-empty
 * message.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.obtenia.povertyreliefjob.model.MineApi;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.entity.PhoneEntity;
import com.obtenia.povertyreliefjob.entity.UserInfoDetailsEntity;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient;
import com.obtenia.povertyreliefjob.view.mine.MineFragment;

/**
 * Presenter for MineFragment. It loads user info and the contact phone through MineApi, and
 * neither call touches a loading indicator.
 */
public class MinePresenter {
    /**
     * The fragment receives every outcome, and the model is a MineApi created once per presenter.
     */
    private final MineFragment view;
    private final MineApi model;

    public MinePresenter(MineFragment view) {
        this.view = view;
        this.model = new MineApi();
    }

    /**
     * token is forwarded unchanged to getMyInfo.
     */
    public void loadUserInfo(String token) {
        model.getMyInfo(token, new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    // Without data nothing is shown and no toast appears, so a code 1 reply that
                    // carries no data passes silently.
                    if (data != null) {
                        String dataJson = new com.google.gson.GsonBuilder().create().toJson(data);
                        UserInfoDetailsEntity entity = JsonUtil.parseObject(dataJson, UserInfoDetailsEntity.class);
                        view.showUserInfo(entity);
                    }
                } else {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        view.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    view.showToast(msg);
                }
            }
        });
    }

    /**
     * The phone number is read from the sjsDictionaryItemValue of the parsed PhoneEntity. A null
     * or empty value shows a fixed toast instead of calling onContactPhoneLoaded.
     */
    public void loadPhone() {
        model.getCustomerPhone(new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    if (data != null) {
                        String dataJson = new com.google.gson.GsonBuilder().create().toJson(data);
                        PhoneEntity entity = JsonUtil.parseObject(dataJson, PhoneEntity.class);
                        if (!TextUtils.isEmpty(entity.getSjsDictionaryItemValue())) {
                            view.onContactPhoneLoaded(entity.getSjsDictionaryItemValue());
                        } else {
                            view.showToast("电话获取为空");
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        view.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    view.showToast(msg);
                }
            }
        });
    }
}
