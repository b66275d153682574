/*
 * Drives the account screen: a header with the user's name and avatar, and shortcuts into the
 * applications list, customer service, feedback and settings. initData prepares the status-bar
 * strip, creates the presenter, shows a placeholder avatar and starts a silent load of the service
 * phone, while onResume reloads the header whenever the screen returns. The public showUserInfo,
 * onContactPhoneLoaded and showToast methods take results back into the view. The contactPhone and
 * pendingCall fields link a tap on the service row to a phone load that may still be in flight, so
 * the dialog opens only when the user asked for it.
 */
package com.obtenia.povertyreliefjob.view.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.BaseFragment;
import com.obtenia.povertyreliefjob.entity.UserInfoDetailsEntity;
import com.obtenia.povertyreliefjob.presenter.MinePresenter;
import com.obtenia.povertyreliefjob.util.DialogUtils;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.view.LoginActivity;
import com.obtenia.povertyreliefjob.view.MainActivity;
import com.obtenia.povertyreliefjob.widget.CircleCropTransformation;
import com.obtenia.povertyreliefjob.widget.StatusBarLayout;

public class MineFragment extends BaseFragment {
    /**
     * Holds the most recently initialised fragment; it is set in initData and nothing here clears
     * it.
     */
    public static MineFragment instance;
    @BindView(R.id.st_mine_fragment)
    StatusBarLayout stMineFragment;
    @BindView(R.id.tv_login_name_mine_fragment)
    TextView tvLoginNameMineFragment;
    @BindView(R.id.tv_login_hint_mine_fragment)
    TextView tvLoginHintMineFragment;
    @BindView(R.id.login_name_mine_fragment)
    LinearLayout loginNameMineFragment;
    @BindView(R.id.iv_head_mine_fragment)
    ImageView ivHeadMineFragment;
    @BindView(R.id.rl_my_apply_mine_fragment)
    RelativeLayout rlMyApplyMineFragment;
    @BindView(R.id.ll_apply_post_mine_fragment)
    LinearLayout llApplyPostMineFragment;
    @BindView(R.id.ll_interview_post_mine_fragment)
    LinearLayout llInterviewPostMineFragment;
    @BindView(R.id.ll_enroll_post_mine_fragment)
    LinearLayout llEnrollPostMineFragment;
    @BindView(R.id.ll_complete_post_mine_fragment)
    LinearLayout llCompletePostMineFragment;
    @BindView(R.id.rl_contact_service_mine_fragment)
    RelativeLayout rlContactServiceMineFragment;
    @BindView(R.id.rl_feedback_mine_fragment)
    RelativeLayout rlFeedbackMineFragment;
    @BindView(R.id.rl_setting_mine_fragment)
    RelativeLayout rlSettingMineFragment;

    private MinePresenter presenter;
    /**
     * Keeps the last entity handed to showUserInfo.
     */
    private UserInfoDetailsEntity userInfo;
    /**
     * Empty until onContactPhoneLoaded stores a number; while it is empty a tap on the service row
     * loads the phone instead of opening the dialog.
     */
    private String contactPhone = "";
    /**
     * 1 means a service-row tap is waiting for the phone, so the next onContactPhoneLoaded opens
     * the call dialog; 0 means a load result is only stored.
     */
    private int pendingCall = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    protected void initData() {
        // The cast needs the host activity to be MainActivity, or it throws ClassCastException;
        // its isSetting flag decides whether the status-bar strip is shown and coloured.
        if (((MainActivity) getActivity()).isSetting()) {
            stMineFragment.setVisibility(View.VISIBLE);
            stMineFragment.setBackgroundResource(R.color.color_blue_4575F6);
        } else {
            stMineFragment.setVisibility(View.GONE);
        }
        instance = this;
        presenter = new MinePresenter(this);
        // Placeholder avatar, cropped to a circle, so the header is filled before any user info
        // arrives.
        Glide.with(getActivity()).load(R.mipmap.head).transform(new CircleCropTransformation(getActivity())).into(ivHeadMineFragment);
        // 预先加载客服电话，加载完成后不弹出拨打对话框
        pendingCall = 0;
        presenter.loadPhone();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets the header catch up after the user logs in, logs out or
        // edits the resume on another screen.
        refreshUserInfo();
    }

    public void refreshUserInfo() {
        // A stored token means a logged-in session and the header is filled by a user-info load;
        // with no token the header is reset in place, so data from an earlier session does not
        // linger.
        if (!TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
            presenter.loadUserInfo(AppPrefs.INSTANCE.getLoginToken());
        } else {
            Glide.with(getActivity()).load(R.mipmap.head).transform(new CircleCropTransformation(getActivity())).into(ivHeadMineFragment);
            tvLoginNameMineFragment.setText("未登录");
            tvLoginHintMineFragment.setText("登陆查看详情");
        }
    }

    /**
     * Picks the display name in order: real name, then nickname, then the phone kept in AppPrefs;
     * for example an empty name with nickname "Li" shows "Li". The avatar URL is loaded when
     * present, otherwise the placeholder, and the hint switches to the resume prompt.
     */
    public void showUserInfo(UserInfoDetailsEntity info) {
        userInfo = info;
        if(!TextUtils.isEmpty(info.getPoorName())){
            tvLoginNameMineFragment.setText(info.getPoorName());
        } else if (!TextUtils.isEmpty(info.getPoorNickName())){
            tvLoginNameMineFragment.setText(info.getPoorNickName());
        } else{
            tvLoginNameMineFragment.setText(AppPrefs.INSTANCE.getPhone());
        }
        if(!TextUtils.isEmpty(info.getPoorAvatar())){
            Glide.with(getActivity()).load(info.getPoorAvatar()).transform(new CircleCropTransformation(getActivity())).into(ivHeadMineFragment);
        }else{
            Glide.with(getActivity()).load(R.mipmap.head).transform(new CircleCropTransformation(getActivity())).into(ivHeadMineFragment);
        }
        tvLoginHintMineFragment.setText("管理简历信息");
    }

    /**
     * Always stores the number for later taps, and opens the call dialog only when pendingCall
     * marks a waiting tap.
     */
    public void onContactPhoneLoaded(String phone) {
        contactPhone = phone;
        if (pendingCall == 1) {
            // Only the first reply answers the tap, so a second load in flight opens no dialog.
            pendingCall = 0;
            // Dialog with an empty title and the number as its message; the positive button starts
            // ACTION_CALL with a "tel:" URI, which dials directly and needs the CALL_PHONE
            // permission on Android, and the negative button passes no listener.
            DialogUtils.showDialog(getActivity(), "", phone, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int i) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }, null, "拨打", "取消");
        }
    }

    /**
     * Handles every clickable item in the layout. All of them except the service row check the
     * login token first; with no token the user is sent to LoginActivity and the method returns
     * early, so the target screen opens only for a logged-in user.
     */
    @OnClick({R.id.login_name_mine_fragment, R.id.rl_my_apply_mine_fragment, R.id.ll_apply_post_mine_fragment, R.id.ll_interview_post_mine_fragment, R.id.ll_enroll_post_mine_fragment, R.id.ll_complete_post_mine_fragment, R.id.rl_contact_service_mine_fragment, R.id.rl_feedback_mine_fragment, R.id.rl_setting_mine_fragment, R.id.iv_head_mine_fragment})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The name row and the avatar share one handler, both opening the resume screen.
            case R.id.login_name_mine_fragment:
            case R.id.iv_head_mine_fragment:
                if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent = new Intent(getActivity(), ResumeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_apply_mine_fragment:
                // 我的投递
                if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent = new Intent(getActivity(), MyApplyActivity.class);
                // This entry passes type 0; the four status shortcuts below pass 1 to 4, so the
                // receiving screen can tell the five entries apart only by this value.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.ll_apply_post_mine_fragment:
                // 投递中
                if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent = new Intent(getActivity(), MyApplyActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_interview_post_mine_fragment:
                // 面试中
                if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent = new Intent(getActivity(), MyApplyActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_enroll_post_mine_fragment:
                // 已录用
                if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent = new Intent(getActivity(), MyApplyActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.ll_complete_post_mine_fragment:
                // 已完成
                if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent = new Intent(getActivity(), MyApplyActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.rl_contact_service_mine_fragment:
                // 联系客服 - 电话未加载时先加载，加载后弹窗拨打
                if (TextUtils.isEmpty(contactPhone)) {
                    // The flag is set before the load starts, so its reply opens the dialog
                    // instead of only storing the number.
                    pendingCall = 1;
                    presenter.loadPhone();
                    return;
                }
                // The number is already known, so the dialog opens at once; the call button reads
                // contactPhone when it is pressed.
                DialogUtils.showDialog(getActivity(), "", contactPhone, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        Intent callIntent = new Intent();
                        callIntent.setAction(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + contactPhone));
                        startActivity(callIntent);
                    }
                }, null, "拨打", "取消");
                break;
            case R.id.rl_feedback_mine_fragment:
                // 意见反馈
                if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_setting_mine_fragment:
                if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Lets callers outside the view show a short message on the host activity.
     */
    public void showToast(String message) {
        ToastUtils.showToast(getActivity(), message);
    }
}
