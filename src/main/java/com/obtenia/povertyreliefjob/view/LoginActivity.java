/*
 * Login screen that takes a phone number and checks that it is non-empty and passes
 * PhoneUtils.isValidPhone. It then opens VerificationActivity with the number under the "phone"
 * extra, while the back control just finishes. Views are injected by Butter Knife, and the running
 * instance is published in a static field that initViews sets and onDestroy clears.
 */
package com.obtenia.povertyreliefjob.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.util.PhoneUtils;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.widget.StatusBarLayout;

public class LoginActivity extends BaseActivity {
    /**
     * Holds the most recently initialised login screen, or null once that screen is destroyed, so
     * readers must allow for null.
     */
    public static LoginActivity instance;

    @BindView(R.id.rl_back_login_activity)
    RelativeLayout rlBackLoginActivity;
    @BindView(R.id.et_login_activity)
    EditText etLoginActivity;
    @BindView(R.id.tv_login_login_activity)
    TextView tvLoginLoginActivity;
    @BindView(R.id.title_login_activity)
    StatusBarLayout titleLoginActivity;
    @BindView(R.id.iv_weixin_longin_activity)
    ImageView ivWeixinLonginActivity;

    private String phoneNumber;

    @Override
    public int getContentView() {
        return R.layout.login_layout;
    }

    @Override
    protected void initViews() {
        instance = this;
        // The title bar background follows the isSetting flag inherited from BaseActivity: white
        // when it is set, gray otherwise.
        if(isSetting){
            titleLoginActivity.setBackgroundResource(R.color.color_white_ffffff);
        }else{
            titleLoginActivity.setBackgroundResource(R.color.color_gray_999999);
        }
    }

    @OnClick({R.id.rl_back_login_activity, R.id.tv_login_login_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_login_activity:
                finish();
                break;
            case R.id.tv_login_login_activity:
                // Trimming first means input of only spaces counts as empty and gets the prompt
                // toast instead of reaching validation; the trimmed value is also what gets sent
                // on.
                phoneNumber = etLoginActivity.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber))
                    ToastUtils.showToast(LoginActivity.this, "请输入手机号");
                else {
                    if(PhoneUtils.isValidPhone(phoneNumber)){
                        //进入验证码页面
                        Intent intent = new Intent(LoginActivity.this, VerificationActivity.class);
                        intent.putExtra("phone", phoneNumber);
                        // finish is not called, so this screen stays open beneath the verification
                        // screen.
                        startActivity(intent);
                    }else{
                        ToastUtils.showToast(LoginActivity.this, "请输入合法手机号");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer login screen may have taken the field; only this one's own reference is dropped.
        if (instance == this) {
            instance = null;
        }
    }
}
