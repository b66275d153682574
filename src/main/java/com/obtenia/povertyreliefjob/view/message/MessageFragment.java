/*
 * Shows the message tab as three fixed summary rows (job, system and comment notices) filled from
 * one list request. initData sizes the status-bar spacer from the host activity and loads the list
 * only when a login token exists. The result reaches the public showMessages, which routes each
 * entry to a row by its message type. Tapping a row opens that type's message screen, or the login
 * screen when there is no token.
 */
package com.obtenia.povertyreliefjob.view.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.BaseFragment;
import com.obtenia.povertyreliefjob.entity.MessageListEntity;
import com.obtenia.povertyreliefjob.presenter.MessagePresenter;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.view.LoginActivity;
import com.obtenia.povertyreliefjob.view.MainActivity;
import com.obtenia.povertyreliefjob.widget.CircleCropTransformation;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;
import com.obtenia.povertyreliefjob.widget.StatusBarLayout;

import java.util.List;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.st_message_fragment)
    StatusBarLayout stMessageFragment;
    @BindView(R.id.iv_job_message_fragment)
    ImageView ivJobMessageFragment;
    @BindView(R.id.tv_name_job_message_fragment)
    TextView tvNameJobMessageFragment;
    @BindView(R.id.tv_info_job_message_fragment)
    TextView tvInfoJobMessageFragment;
    @BindView(R.id.tv_time_job_message_fragment)
    TextView tvTimeJobMessageFragment;
    @BindView(R.id.iv_dot_job_message_fragment)
    ImageView ivDotJobMessageFragment;
    @BindView(R.id.ll_job_message_fragment)
    LinearLayout llJobMessageFragment;
    @BindView(R.id.iv_system_message_fragment)
    ImageView ivSystemMessageFragment;
    @BindView(R.id.tv_name_system_message_fragment)
    TextView tvNameSystemMessageFragment;
    @BindView(R.id.tv_info_system_message_fragment)
    TextView tvInfoSystemMessageFragment;
    @BindView(R.id.tv_time_system_message_fragment)
    TextView tvTimeSystemMessageFragment;
    @BindView(R.id.iv_dot_system_message_fragment)
    ImageView ivDotSystemMessageFragment;
    @BindView(R.id.ll_system_message_fragment)
    LinearLayout llSystemMessageFragment;
    @BindView(R.id.iv_comment_message_fragment)
    ImageView ivCommentMessageFragment;
    @BindView(R.id.tv_name_comment_message_fragment)
    TextView tvNameCommentMessageFragment;
    @BindView(R.id.tv_info_comment_message_fragment)
    TextView tvInfoCommentMessageFragment;
    @BindView(R.id.tv_time_comment_message_fragment)
    TextView tvTimeCommentMessageFragment;
    @BindView(R.id.iv_dot_comment_message_fragment)
    ImageView ivDotCommentMessageFragment;
    @BindView(R.id.ll_comment_message_fragment)
    LinearLayout llCommentMessageFragment;

    private MessagePresenter presenter;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.message_fragment;
    }

    @Override
    protected void initData() {
        // The host must be MainActivity, since the activity is cast to it. Its isSetting decides
        // whether the white status-bar spacer is shown.
        if (((MainActivity)getActivity()).isSetting()){
            stMessageFragment.setVisibility(View.VISIBLE);
            stMessageFragment.setBackgroundResource(R.color.color_white_ffffff);
        }else {
            stMessageFragment.setVisibility(View.GONE);
        }
        presenter = new MessagePresenter(this);
        // Without a token no request is made, and the rows keep the layout's default content.
        if (!TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
            showLoading();
            presenter.loadMessageList(AppPrefs.INSTANCE.getLoginToken());
        }
    }

    /**
     * Only calls super. The summary rows are not reloaded here, so they reflect the load made in
     * initData.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Types 0, 1 and 2 fill the job, system and comment rows. Any other type is skipped. If two
     * entries share a type, the later one overwrites the earlier. An empty list changes nothing.
     * For example, [type 1, type 0] fills the system row and then the job row.
     */
    public void showMessages(List<MessageListEntity> entities) {
        for (int i = 0; i < entities.size(); i++) {
            MessageListEntity entity = entities.get(i);
            switch (entity.getMsgType()) {
                case 0:
                    // The logo is circle-cropped, with a type-specific placeholder shown while it
                    // loads or when the URL is absent.
                    Glide.with(this)
                            .load(entity.getMsgLogo())
                            .transform(new CircleCropTransformation(getActivity()))
                            .placeholder(R.mipmap.job_message)
                            .into(ivJobMessageFragment);
                    // The server's type name is used when present, otherwise a fixed default
                    // label.
                    tvNameJobMessageFragment.setText(TextUtils.isEmpty(entity.getMsgTypeName())?"工作通知":entity.getMsgTypeName());
                    // A present obj fills time and content and shows the dot. A null obj only
                    // hides the dot and leaves earlier text in place.
                    if (entity.getObj() != null){
                        tvTimeJobMessageFragment.setText(TextUtils.isEmpty(entity.getObj().getTime())?"":entity.getObj().getTime());
                        tvInfoJobMessageFragment.setText(TextUtils.isEmpty(entity.getObj().getContent())?"":entity.getObj().getContent());
                        ivDotJobMessageFragment.setVisibility(View.VISIBLE);
                    }else {
                        ivDotJobMessageFragment.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    Glide.with(this)
                            .load(entity.getMsgLogo())
                            .transform(new CircleCropTransformation(getActivity()))
                            .placeholder(R.mipmap.system_message)
                            .into(ivSystemMessageFragment);
                    tvNameSystemMessageFragment.setText(TextUtils.isEmpty(entity.getMsgTypeName())?"系统通知":entity.getMsgTypeName());
                    if (entity.getObj() != null){
                        tvTimeSystemMessageFragment.setText(TextUtils.isEmpty(entity.getObj().getTime())?"":entity.getObj().getTime());
                        tvInfoSystemMessageFragment.setText(TextUtils.isEmpty(entity.getObj().getContent())?"":entity.getObj().getContent());
                        ivDotSystemMessageFragment.setVisibility(View.VISIBLE);
                    }else {
                        ivDotSystemMessageFragment.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    Glide.with(this)
                            .load(entity.getMsgLogo())
                            .transform(new CircleCropTransformation(getActivity()))
                            .placeholder(R.mipmap.comment_message)
                            .into(ivCommentMessageFragment);
                    tvNameCommentMessageFragment.setText(TextUtils.isEmpty(entity.getMsgTypeName())?"评论回复":entity.getMsgTypeName());
                    if (entity.getObj() != null){
                        tvTimeCommentMessageFragment.setText(TextUtils.isEmpty(entity.getObj().getTime())?"":entity.getObj().getTime());
                        tvInfoCommentMessageFragment.setText(TextUtils.isEmpty(entity.getObj().getContent())?"":entity.getObj().getContent());
                        ivDotCommentMessageFragment.setVisibility(View.VISIBLE);
                    }else {
                        ivDotCommentMessageFragment.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Each row first checks the token. When it is empty, the login screen opens and break skips
     * the row's own screen.
     */
    @OnClick({R.id.ll_job_message_fragment, R.id.ll_system_message_fragment, R.id.ll_comment_message_fragment})
    public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.ll_job_message_fragment:
                    if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        break;
                    }
                    startActivity(new Intent(getActivity(), JobMessageActivity.class));
                    break;
                case R.id.ll_system_message_fragment:
                    if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        break;
                    }
                    startActivity(new Intent(getActivity(), SystemMessageActivity.class));
                    break;
                case R.id.ll_comment_message_fragment:
                    if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        break;
                    }
                    startActivity(new Intent(getActivity(), CommentMessageActivity.class));
                    break;
            }
    }

    /**
     * Same lazily built, non-cancelable dialog pattern as the job message list, created from the
     * host activity.
     */
    public void showLoading() {
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog.Builder(getActivity())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .build();
        }
        loadingDialog.show();
    }

    /**
     * Only dismisses the dialog. This fragment has no list spinner to stop.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    public void showToast(String text){
        ToastUtils.showToast(getActivity(),text);
    }
}
