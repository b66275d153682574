/*
 * Runs the SMS code screen: it reads a phone number from the intent, asks the presenter to send a
 * code, and collects the reply in six single-character boxes. Each box's watcher stores its
 * trimmed text in code1 to code6 and moves focus to the next box. It then repaints the six
 * indicator views, and once all six fields are non-empty it submits the joined code with the
 * mobile number. Pressing delete in dispatchKeyEvent clears the focused box and moves focus back
 * to the last filled one. The resend button repeats the code request and restarts a 60-second
 * countdown together with a delayed task that turns the button white again. onLoginSuccess saves
 * the token, phone and user id, then closes this screen and the login screen.
 */
package com.obtenia.povertyreliefjob.view;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.entity.LoginInfoEntity;
import com.obtenia.povertyreliefjob.presenter.VerificationPresenter;
import com.obtenia.povertyreliefjob.util.ButtonCountDownTimer;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;
import com.obtenia.povertyreliefjob.widget.StatusBarLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码
 */
public class VerificationActivity extends BaseActivity {


    @BindView(R.id.title_verification_activity)
    StatusBarLayout titleVerificationActivity;
    @BindView(R.id.rl_back_verification_activity)
    RelativeLayout rlBackVerificationActivity;
    @BindView(R.id.tv_phone_hint_verification_activity)
    TextView tvPhoneHintVerificationActivity;
    @BindView(R.id.et1_verification_activity)
    EditText et1VerificationActivity;
    @BindView(R.id.et2_verification_activity)
    EditText et2VerificationActivity;
    @BindView(R.id.et3_verification_activity)
    EditText et3VerificationActivity;
    @BindView(R.id.et4_verification_activity)
    EditText et4VerificationActivity;
    @BindView(R.id.et5_verification_activity)
    EditText et5VerificationActivity;
    @BindView(R.id.et6_verification_activity)
    EditText et6VerificationActivity;
    @BindView(R.id.btn_again_verification_activity)
    Button btnAgainVerificationActivity;
    @BindView(R.id.view1_verification_activity)
    View view1VerificationActivity;
    @BindView(R.id.view2_verification_activity)
    View view2VerificationActivity;
    @BindView(R.id.view3_verification_activity)
    View view3VerificationActivity;
    @BindView(R.id.view4_verification_activity)
    View view4VerificationActivity;
    @BindView(R.id.view5_verification_activity)
    View view5VerificationActivity;
    @BindView(R.id.view6_verification_activity)
    View view6VerificationActivity;
    /**
     * Read once in initData from the "phone" extra and sent as the "mobile" parameter in both the
     * code request and the verification request.
     */
    private String phone;
    /**
     * code1 to code6 hold the trimmed text of boxes 1 to 6; each stays null until its watcher
     * first fires, and TextUtils.isEmpty treats null and "" alike, so both mean "unfilled".
     */
    private String code1;
    private String code2;
    private String code3;
    private String code4;
    private String code5;
    private String code6;

    /**
     * Built lazily by showLoading and reused for every later request.
     */
    private LoadingDialog loadingDialog;
    private VerificationPresenter presenter;
    /**
     * Created in initData and cancelled and nulled in onDestroy; onViewClicked rebuilds it only
     * when it is null.
     */
    private ButtonCountDownTimer countDownTimer;
    /**
     * resendHandler and resendTask together turn the resend button white again 60000 ms after each
     * start, the same length as the countdown.
     */
    private Handler resendHandler;
    private Runnable resendTask;


    @Override
    public int getContentView() {
        return R.layout.verification_activity;

    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and string concatenation then
        // shows "null" in the hint.
        phone = getIntent().getStringExtra("phone");
        tvPhoneHintVerificationActivity.setText("短信验证码已发送至 " + phone );
        // Box 1 must hold focus before showSoftInput, because the keyboard is requested for that
        // view.
        et1VerificationActivity.setFocusable(true);
        et1VerificationActivity.setFocusableInTouchMode(true);
        et1VerificationActivity.requestFocus();

        //开启软键盘
        InputMethodManager imm = (InputMethodManager) et1VerificationActivity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et1VerificationActivity, 0);
        //给每个et添加监听事件
        et1VerificationActivity.addTextChangedListener(new DigitTextWatcher(R.id.et1_verification_activity));
        et2VerificationActivity.addTextChangedListener(new DigitTextWatcher(R.id.et2_verification_activity));
        et3VerificationActivity.addTextChangedListener(new DigitTextWatcher(R.id.et3_verification_activity));
        et4VerificationActivity.addTextChangedListener(new DigitTextWatcher(R.id.et4_verification_activity));
        et5VerificationActivity.addTextChangedListener(new DigitTextWatcher(R.id.et5_verification_activity));
        et6VerificationActivity.addTextChangedListener(new DigitTextWatcher(R.id.et6_verification_activity));

        // 60 * 1000 = 60000 ms, matching the postDelayed below, so the button stays gray for
        // exactly the countdown.
        countDownTimer = new ButtonCountDownTimer(60 * 1000, btnAgainVerificationActivity,null);
        countDownTimer.start();
        btnAgainVerificationActivity.setTextColor(getResources().getColor(R.color.color_gray_BFC2CC));
        resendHandler = new Handler();
        resendTask = new Runnable() {
            @Override
            public void run() {
                btnAgainVerificationActivity.setTextColor(getResources().getColor(R.color.color_white_ffffff ));
            }
        };
        // This posts without a token, so only removeCallbacks(resendTask) can take it off the
        // queue.
        resendHandler.postDelayed(resendTask, 60 * 1000);

        //请求验证码接口
        presenter = new VerificationPresenter(this);
        // The presenter is created here, before any box can submit, because afterTextChanged calls
        // presenter.verifyCode.
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", phone);
        // The dialog cannot be cancelled by the user, so it stays up until hideLoading is called.
        showLoading();
        presenter.requestCode(param);
    }

    /**
     * 给验证码输入框添加监听事件
     */
    class DigitTextWatcher implements TextWatcher {
        /**
         * One of the six box ids; it selects the switch branch in afterTextChanged.
         */
        private final int viewId;

        public DigitTextWatcher(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the trimmed text for this box, and when the text is non-empty moves focus to
            // the following box; box 6 has no follower, so it only stores its text.
            switch (viewId) {
                case R.id.et1_verification_activity:
                    // Trimming makes whitespace-only input count as empty, so focus does not
                    // advance on a space.
                    code1 = s.toString().trim();
                    if (!TextUtils.isEmpty(code1)) {
                        et2VerificationActivity.setFocusable(true);
                        et2VerificationActivity.setFocusableInTouchMode(true);
                        et2VerificationActivity.requestFocus();
                    }

                    break;
                case R.id.et2_verification_activity:
                    code2 = s.toString().trim();
                    if (!TextUtils.isEmpty(code2)) {
                        et3VerificationActivity.setFocusable(true);
                        et3VerificationActivity.setFocusableInTouchMode(true);
                        et3VerificationActivity.requestFocus();
                    }
                    break;
                case R.id.et3_verification_activity:
                    code3 = s.toString().trim();
                    if (!TextUtils.isEmpty(code3)) {
                        et4VerificationActivity.setFocusable(true);
                        et4VerificationActivity.setFocusableInTouchMode(true);
                        et4VerificationActivity.requestFocus();
                    }
                    break;
                case R.id.et4_verification_activity:
                    code4 = s.toString().trim();
                    if (!TextUtils.isEmpty(code4)) {
                        et5VerificationActivity.setFocusable(true);
                        et5VerificationActivity.setFocusableInTouchMode(true);
                        et5VerificationActivity.requestFocus();
                    }
                    break;
                case R.id.et5_verification_activity:
                    code5 = s.toString().trim();
                    if (!TextUtils.isEmpty(code5)) {
                        et6VerificationActivity.setFocusable(true);
                        et6VerificationActivity.setFocusableInTouchMode(true);
                        et6VerificationActivity.requestFocus();
                    }
                    break;
                case R.id.et6_verification_activity:
                    // Box 6 is last, so no focus change follows.
                    code6 = s.toString().trim();
                    break;
            }
            //每输入一个数字刷新一次界面
            refreshDigitStates();
            //判断是否可以提交
            if (!TextUtils.isEmpty(code1) && !TextUtils.isEmpty(code2) && !TextUtils.isEmpty(code3)
                    && !TextUtils.isEmpty(code4) && !TextUtils.isEmpty(code5) && !TextUtils.isEmpty(code6)) {
                // Reached on any change while all six fields are non-empty, not only on the first
                // fill, so editing a box while the others are filled submits again. The keyboard
                // is hidden using the window token of the box that changed.
                View viewById = findViewById(viewId);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(viewById.getWindowToken(), 0);

                // Joined in box order, so typing 1, 2, 3, 4, 5 and 6 into boxes 1 to 6 sends
                // "123456" as "identifying".
                String code = code1+code2+code3+code4+code5+code6;
                //请求登录接口
                Map<String, Object> param = new HashMap<>();
                param.put("mobile", phone);
                param.put("identifying", code);
                // Blocks further input behind the non-cancelable dialog while the verify request
                // runs.
                showLoading();
                presenter.verifyCode(param);
            }

        }
    }


    /**
     * The back row just finishes the screen; the resend button repeats the code request and
     * restarts the countdown and recolor.
     */
    @OnClick({R.id.rl_back_verification_activity, R.id.btn_again_verification_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_verification_activity:
                finish();
                break;
            case R.id.btn_again_verification_activity:
                //再次获取验证码
                Map<String, Object> param = new HashMap<>();
                // This sends the same parameter map shape as the first request in initData.
                param.put("mobile", phone);
                showLoading();
                presenter.requestCode(param);

                // onDestroy is the only place that nulls the timer, so while the screen is alive
                // the existing instance is restarted.
                if (countDownTimer == null) {
                    countDownTimer = new ButtonCountDownTimer(60 * 1000, btnAgainVerificationActivity,null);
                }
                countDownTimer.start();
                // Gray marks the countdown period; the task posted below restores white after
                // 60000 ms.
                btnAgainVerificationActivity.setTextColor(getResources().getColor(R.color.color_gray_BFC2CC));

                resendHandler = new Handler();
                resendTask = new Runnable() {
                    @Override
                    public void run() {
                        btnAgainVerificationActivity.setTextColor(getResources().getColor(R.color.color_white_ffffff));

                    }
                };
                // The delay equals the restarted countdown length.
                resendHandler.postDelayed(resendTask, 60 * 1000);

                break;
        }
    }

    public void showLoading() {
        // Built once with setCancelable(false) and setCanceledOnTouchOutside(false), so neither
        // the back key nor an outside tap dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .build();
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Skips dismiss when no dialog was built yet or it is already hidden, so calling this
        // twice does nothing harmful.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String str) {
        ToastUtils.showToast(VerificationActivity.this,str);
    }

    /**
     * 登录成功。保存数据，关闭登录页面和当前页面
     */
    public void onLoginSuccess(LoginInfoEntity entity) {
        // The token is stored first, then the user's mobile and id from getUser().
        AppPrefs.INSTANCE.setLoginToken(entity.getToken());
        LoginInfoEntity.UserBean userBean = entity.getUser();
        // A null or empty mobile is stored as "", so the preference never receives null.
        AppPrefs.INSTANCE.setPhone(TextUtils.isEmpty(userBean.getPoorMobile()) ? "" : userBean.getPoorMobile());
        AppPrefs.INSTANCE.setUserId(userBean.getPoorId());

        showToast("登录成功");
        //结束LoginActivity和当前页面
        if (LoginActivity.instance != null) {
            // Closes the login screen as well when its static instance is set, then this screen.
            LoginActivity.instance.finish();
        }
        finish();

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Acts on every non-up delete event, clearing the focused box even if it is already empty.
        // For example, with boxes 1 to 3 filled and focus on empty box 4, delete clears box 4 and
        // focus moves to box 3; the next delete clears box 3 and focus moves to box 2.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() != KeyEvent.ACTION_UP) {
            if (et6VerificationActivity.isFocused()) {
                // setText("") also fires this box's watcher; the explicit assignment below sets
                // the field to "" either way.
                et6VerificationActivity.setText("");
                code6 = "";
                focusLastFilledDigit();

            } else if (et5VerificationActivity.isFocused()) {
                et5VerificationActivity.setText("");
                code5 = "";
                focusLastFilledDigit();
            } else if (et4VerificationActivity.isFocused()) {
                et4VerificationActivity.setText("");
                code4 = "";
                focusLastFilledDigit();

            } else if (et3VerificationActivity.isFocused()) {
                et3VerificationActivity.setText("");
                code3 = "";
                focusLastFilledDigit();

            } else if (et2VerificationActivity.isFocused()) {
                et2VerificationActivity.setText("");
                code2 = "";
                focusLastFilledDigit();

            } else if (et1VerificationActivity.isFocused()) {
                // Box 1 has no earlier box, so focus stays put.
                et1VerificationActivity.setText("");
                code1 = "";

            }
            // Repaints the indicators after any clear, because the watcher may not fire for a box
            // that was already empty.
            refreshDigitStates();
        }
        // The key event still goes on to normal dispatch after the clearing above.
        return super.dispatchKeyEvent(event);
    }


    /**
     * Paints each indicator view from its code field: non-empty fields get the filled background
     * and null or "" fields get the empty one. It runs after every text change and every delete.
     */
    public void refreshDigitStates() {
        if (!TextUtils.isEmpty(code1)) {
            updateDigitBackground(true, view1VerificationActivity);
        } else {
            updateDigitBackground(false, view1VerificationActivity);
        }

        if (!TextUtils.isEmpty(code2)) {
            updateDigitBackground(true, view2VerificationActivity);
        } else {
            updateDigitBackground(false, view2VerificationActivity);
        }
        if (!TextUtils.isEmpty(code3)) {
            updateDigitBackground(true, view3VerificationActivity);
        } else {
            updateDigitBackground(false, view3VerificationActivity);
        }
        if (!TextUtils.isEmpty(code4)) {
            updateDigitBackground(true, view4VerificationActivity);
        } else {
            updateDigitBackground(false, view4VerificationActivity);
        }
        if (!TextUtils.isEmpty(code5)) {
            updateDigitBackground(true, view5VerificationActivity);
        } else {
            updateDigitBackground(false, view5VerificationActivity);
        }
        if (!TextUtils.isEmpty(code6)) {
            updateDigitBackground(true, view6VerificationActivity);
        } else {
            updateDigitBackground(false, view6VerificationActivity);
        }

    }


    /**
     * When filled is true the box shows blue. When it is false the box is empty
     * and shows gray.
     */
    public void updateDigitBackground(boolean filled, View digitView) {
        if (filled) {
            digitView.setBackground(getResources().getDrawable(R.drawable.tab_shape_radius_blue_4_bg));
        } else {
            digitView.setBackground(getResources().getDrawable(R.drawable.shape_radius_gray_4_eeeeee_bg));
        }
    }

    /**
     * Scans from box 6 down to box 1 and focuses the highest-numbered non-empty box, without
     * checking for gaps. For example, with code1 = "1", code2 = "" and code3 = "3", box 3 gets
     * focus; when all six are empty, focus is left unchanged.
     */
    public void focusLastFilledDigit() {
        if (!TextUtils.isEmpty(code6)) {
            et6VerificationActivity.setFocusable(true);
            et6VerificationActivity.setFocusableInTouchMode(true);
            et6VerificationActivity.requestFocus();
        } else if (!TextUtils.isEmpty(code5)) {
            et5VerificationActivity.setFocusable(true);
            et5VerificationActivity.setFocusableInTouchMode(true);
            et5VerificationActivity.requestFocus();
        } else if (!TextUtils.isEmpty(code4)) {
            et4VerificationActivity.setFocusable(true);
            et4VerificationActivity.setFocusableInTouchMode(true);
            et4VerificationActivity.requestFocus();
        } else if (!TextUtils.isEmpty(code3)) {
            et3VerificationActivity.setFocusable(true);
            et3VerificationActivity.setFocusableInTouchMode(true);
            et3VerificationActivity.requestFocus();
        } else if (!TextUtils.isEmpty(code2)) {
            et2VerificationActivity.setFocusable(true);
            et2VerificationActivity.setFocusableInTouchMode(true);
            et2VerificationActivity.requestFocus();
        } else if (!TextUtils.isEmpty(code1)) {
            et1VerificationActivity.setFocusable(true);
            et1VerificationActivity.setFocusableInTouchMode(true);
            et1VerificationActivity.requestFocus();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels the running countdown and drops it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (resendHandler != null) {
            // The first call removes only entries posted with this activity as token; the second
            // removes a pending run of the current resendTask.
            resendHandler.removeCallbacksAndMessages(this);
            resendHandler.removeCallbacks(resendTask);
            resendHandler = null;
        }

        super.onDestroy();
    }

}
