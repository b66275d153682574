/*
 * Lets the user view, edit and submit a resume. initView mirrors five text boxes into string
 * fields through FieldTextWatcher, wires the gender radio group, prefills the phone from AppPrefs
 * and asks ResumePresenter to load the resume behind a loading dialog. fillResume copies a loaded
 * ResumeEntity into views, fields and change flags. The birth-date popup, the avatar popup (camera
 * or gallery) and ChoosePostActivity results feed further fields through onActivityResult, with
 * image uploads sent through presenter.uploadImage and setAvatar recording the resulting URL.
 * submitResume reads all this shared state into one map for presenter.updateResume, adding flagged
 * keys only when their flag is set.
 */
package com.obtenia.povertyreliefjob.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.presenter.ResumePresenter;
import com.obtenia.povertyreliefjob.util.UriUtils;
import com.obtenia.povertyreliefjob.util.TitleBar;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.util.ImageFileUtils;
import com.obtenia.povertyreliefjob.entity.ResumeEntity;
import com.obtenia.povertyreliefjob.view.post.ChoosePostActivity;
import com.obtenia.povertyreliefjob.widget.CircleCropTransformation;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ResumeActivity extends BaseActivity {

    /**
     * Each *Changed flag decides whether submitResume puts the matching key into the update map;
     * this class sets them to true in several places and never back to false.
     */
    private boolean avatarChanged = false;
    private boolean sexChanged = false;
    private boolean birthDateChanged = false;
    private boolean expectWorkChanged = false;
    private boolean workHistoryChanged = false;
    @BindView(R.id.iv_head_resume_activity)
    ImageView ivHeadResumeActivity;
    @BindView(R.id.ll_head_resume_activity)
    LinearLayout llHeadResumeActivity;
    @BindView(R.id.et_name_resume_activity)
    EditText etNameResumeActivity;
    @BindView(R.id.rb_boy_resume_activity)
    RadioButton rbBoyResumeActivity;
    @BindView(R.id.rb_girl_resume_activity)
    RadioButton rbGirlResumeActivity;
    @BindView(R.id.rg_sex_resume_activity)
    RadioGroup rgSexResumeActivity;
    @BindView(R.id.rl_birth_date_hint_resume_activity)
    RelativeLayout rlBirthDateHintResumeActivity;
    @BindView(R.id.et_phone_resume_activity)
    EditText etPhoneResumeActivity;
    @BindView(R.id.rl_expect_work_resume_activity)
    RelativeLayout rlExpectWorkResumeActivity;
    @BindView(R.id.rl_work_experience_resume_activity)
    RelativeLayout rlWorkExperienceResumeActivity;
    @BindView(R.id.et_expeck_money_resume_activity)
    EditText etExpeckMoneyResumeActivity;
    @BindView(R.id.et_work_time_resume_activity)
    EditText etWorkTimeResumeActivity;
    @BindView(R.id.et_live_resume_activity)
    EditText etLiveResumeActivity;
    @BindView(R.id.tv_sure_resume_activity)
    TextView tvSureResumeActivity;
    @BindView(R.id.tv_birth_date_resume_activity)
    TextView tvBirthDateResumeActivity;
    @BindView(R.id.tv_expect_work_resume_activity)
    TextView tvExpectWorkResumeActivity;
    @BindView(R.id.tv_work_experience_resume_activity)
    TextView tvWorkExperienceResumeActivity;

    /**
     * Replaced by every showAvatarPopup call; its three button listeners dismiss whichever popup
     * is current.
     */
    private PopupWindow photoPopup;
    private TextView cameraView;
    private TextView galleryView;
    private TextView cancelPhotoView;
    /** 拍照输出文件的地址 */
    private Uri photoUri;

    /**
     * Reassigned to the views of a freshly inflated popup on every showBirthDatePicker call.
     */
    private TextView cancelTimeView;
    private TextView sureTimeView;
    private DatePicker datePicker;
    /**
     * Together with pickedMonth and pickedDay, holds the picker's current selection; reset to
     * today each time the picker opens and then kept in sync by its change listener.
     */
    private int pickedYear;
    /** 月份是从0开始的 */
    private int pickedMonth;
    private int pickedDay;

    private ResumePresenter presenter;

    /**
     * 头像网络地址
     */
    private String avatarUrl;

    /** 姓名、电话、期望工资、工作年限、地址 */
    private String name, phone, expectSalary, workYears, address;
    /** 性别：1-男，0-女 */
    private int gender = 1;
    /** 出生日期 */
    private String birthDate;
    /** 期望职位 */
    private String expectWork;
    /** 工作经历 */
    private String workHistory;

    /**
     * Set by fillResume; while it is null, submitResume sends no resume ids.
     */
    private ResumeEntity resume;

    /**
     * Built lazily by showLoading on first use and reused for every later load or upload.
     */
    private LoadingDialog loadingDialog;

    /** 0:期望，1:经验 */
    private int postType = 0;

    /**
     * Raised by one per camera launch, so captures are named photo1.jpg, photo2.jpg and so on; it
     * starts again at 0 with each new activity instance.
     */
    int photoCounter = 0;

    @Override
    public int getContentView() {
        return R.layout.resume_activity;
    }

    @Override
    protected void initView() {
        initTitleBar();

        // The presenter must exist before loadResume below and before any click can reach
        // submitResume.
        presenter = new ResumePresenter(this);

        // Each watcher carries its view id so a single class can route the typed text to the right
        // string field; watchers go on before any setText so the prefilled phone and loaded values
        // also reach the fields.
        etNameResumeActivity.addTextChangedListener(new FieldTextWatcher(R.id.et_name_resume_activity));
        etPhoneResumeActivity.addTextChangedListener(new FieldTextWatcher(R.id.et_phone_resume_activity));
        etExpeckMoneyResumeActivity.addTextChangedListener(new FieldTextWatcher(R.id.et_expeck_money_resume_activity));
        etWorkTimeResumeActivity.addTextChangedListener(new FieldTextWatcher(R.id.et_work_time_resume_activity));
        etLiveResumeActivity.addTextChangedListener(new FieldTextWatcher(R.id.et_live_resume_activity));

        // Gender defaults to 1 with sexChanged already true, so poorResumeGender is always sent,
        // even if the radio group is never touched.
        initSexListener();
        sexChanged = true;
        gender = 1;

        // Because the phone watcher is already attached, this setText also stores the trimmed
        // value in phone; a non-empty phone from the loaded resume later replaces it.
        etPhoneResumeActivity.setText(AppPrefs.INSTANCE.getPhone());

        // The dialog is non-cancelable, so it stays up until hideLoading dismisses it.
        showLoading();
        presenter.loadResume(AppPrefs.INSTANCE.getLoginToken());
    }

    private void initSexListener() {
        rgSexResumeActivity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // Any other id, such as the value reported when the group is cleared, leaves
                // gender unchanged.
                switch (checkedId) {
                    case R.id.rb_boy_resume_activity:
                        sexChanged = true;
                        gender = 1;
                        break;
                    case R.id.rb_girl_resume_activity:
                        sexChanged = true;
                        gender = 0;
                        break;
                }
            }
        });
    }

    private void initTitleBar() {
        TitleBar titleBar = new TitleBar(this, R.id.title_resume_activity);
        titleBar.setLeftImage(R.mipmap.back).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setTitle("简历信息").build(isSetting);
    }

    @OnClick({R.id.ll_head_resume_activity, R.id.rl_birth_date_hint_resume_activity, R.id.rl_expect_work_resume_activity, R.id.rl_work_experience_resume_activity,
            R.id.tv_sure_resume_activity})
    public void onViewClicked(View view) {
        // The birthday row opens the popup picker; the two post rows open ChoosePostActivity with
        // type "1" or "2" under request codes 100 and 200, which onActivityResult uses to tell the
        // expected job from the work history.
        switch (view.getId()) {
            case R.id.ll_head_resume_activity:
                showAvatarPopup();
                break;
            case R.id.rl_birth_date_hint_resume_activity:
                showBirthDatePicker();
                break;
            case R.id.rl_expect_work_resume_activity:
                postType = 0;
                Intent intent = new Intent(this, ChoosePostActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_work_experience_resume_activity:
                postType = 1;
                Intent intent2 = new Intent(this, ChoosePostActivity.class);
                intent2.putExtra("type", "2");
                startActivityForResult(intent2, 200);
                break;
            case R.id.tv_sure_resume_activity:
                submitResume();
                break;
        }
    }

    /**
     * Builds the update payload. The five text fields are always present, with empty text sent as
     * "" except the salary, which becomes "0"; the avatar, birthday, expected job and work history
     * keys appear only when their flags are set.
     */
    private void submitResume() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppPrefs.INSTANCE.getLoginToken());
        // The ids come from the loaded resume; without one, the map carries only the token and
        // field values.
        if (resume != null) {
            map.put("poorResumeId", resume.getPoorResumeId());
            map.put("poorResumePoorId", resume.getPoorResumePoorId());
        }
        // Sends avatarUrl as it is at submit time, which may still be the previous URL if an
        // upload has not yet reached setAvatar.
        if (avatarChanged) {
            map.put("poorResumeAvatar", avatarUrl);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("poorResumeName", name);
        } else {
            map.put("poorResumeName", "");
        }
        if (sexChanged) {
            map.put("poorResumeGender", gender);
        }
        if (birthDateChanged) {
            map.put("poorResumeBirthday", birthDate);
        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("poorResumePhone", phone);
        } else {
            map.put("poorResumePhone", "");
        }
        if (expectWorkChanged) {
            map.put("poorResumeExpectWork", expectWork);
        }
        if (workHistoryChanged) {
            map.put("poorResumeWorkHistory", workHistory);
        }
        // An empty salary is sent as "0" rather than "", e.g. clearing the box to "  " trims to ""
        // and submits "0".
        if (!TextUtils.isEmpty(expectSalary)) {
            map.put("poorResumeExpectSalary", expectSalary);
        } else {
            map.put("poorResumeExpectSalary", "0");
        }
        if (!TextUtils.isEmpty(workYears)) {
            map.put("poorResumeWorkYears", workYears);
        } else {
            map.put("poorResumeWorkYears", "");
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("poorResumeAddress", address);
        } else {
            map.put("poorResumeAddress", "");
        }

        // The dialog stays up during the update until hideLoading is called.
        showLoading();
        presenter.updateResume(map);
    }

    /**
     * Stores the uploaded image URL and sets the flag so the next submit includes it; Glide shows
     * it circle-cropped with the default head image as placeholder.
     */
    public void setAvatar(String photoUrl) {
        avatarUrl = photoUrl;
        avatarChanged = true;
        Glide.with(this).load(photoUrl).transform(new CircleCropTransformation(this))
                .placeholder(R.mipmap.head).into(ivHeadResumeActivity);
    }

    /**
     * Copies only non-empty values from the entity, so an empty server value leaves the current
     * view text and field untouched, e.g. the AppPrefs phone survives an empty resume phone. Each
     * field is assigned after setText, so it ends up holding the untrimmed server value rather
     * than the watcher's trimmed copy.
     */
    public void fillResume(ResumeEntity resume) {
        this.resume = resume;
        // With no stored avatar, the default head image is shown and avatarChanged keeps its
        // current value.
        if (!TextUtils.isEmpty(resume.getPoorResumeAvatar())) {
            Glide.with(this).load(resume.getPoorResumeAvatar()).transform(new CircleCropTransformation(this))
                    .placeholder(R.mipmap.head).into(ivHeadResumeActivity);
            avatarChanged = true;
            avatarUrl = resume.getPoorResumeAvatar();
        } else {
            Glide.with(this).load(R.mipmap.head).transform(new CircleCropTransformation(this))
                    .placeholder(R.mipmap.head).into(ivHeadResumeActivity);
        }

        if (!TextUtils.isEmpty(resume.getPoorResumeName())) {
            etNameResumeActivity.setText(resume.getPoorResumeName());
            name = resume.getPoorResumeName();
        }

        // Only 0 selects the girl button; any other stored value, not just 1, selects the boy
        // button. check also fires the radio listener set up in initView.
        if (resume.getPoorResumeGender() == 0) {
            rgSexResumeActivity.check(R.id.rb_girl_resume_activity);
            sexChanged = true;
            gender = 0;
        } else {
            rgSexResumeActivity.check(R.id.rb_boy_resume_activity);
            sexChanged = true;
            gender = 1;
        }

        // The darker text color marks a real value instead of the hint styling.
        if (!TextUtils.isEmpty(resume.getPoorResumeBirthday())) {
            tvBirthDateResumeActivity.setText(resume.getPoorResumeBirthday());
            tvBirthDateResumeActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
            birthDateChanged = true;
            birthDate = resume.getPoorResumeBirthday();
        }

        if (!TextUtils.isEmpty(resume.getPoorResumePhone())) {
            etPhoneResumeActivity.setText(resume.getPoorResumePhone());
            phone = resume.getPoorResumePhone();
        }

        if (!TextUtils.isEmpty(resume.getPoorResumeExpectWork())) {
            tvExpectWorkResumeActivity.setText(resume.getPoorResumeExpectWork());
            tvExpectWorkResumeActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
            expectWorkChanged = true;
            expectWork = resume.getPoorResumeExpectWork();
        }

        if (!TextUtils.isEmpty(resume.getPoorResumeWorkHistory())) {
            tvWorkExperienceResumeActivity.setText(resume.getPoorResumeWorkHistory());
            tvWorkExperienceResumeActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
            workHistoryChanged = true;
            workHistory = resume.getPoorResumeWorkHistory();
        }

        if (!TextUtils.isEmpty(resume.getPoorResumeExpectSalary())) {
            etExpeckMoneyResumeActivity.setText(resume.getPoorResumeExpectSalary());
            expectSalary = resume.getPoorResumeExpectSalary();
        }

        if (!TextUtils.isEmpty(resume.getPoorResumeWorkYears())) {
            etWorkTimeResumeActivity.setText(resume.getPoorResumeWorkYears());
            workYears = resume.getPoorResumeWorkYears();
        }

        if (!TextUtils.isEmpty(resume.getPoorResumeAddress())) {
            etLiveResumeActivity.setText(resume.getPoorResumeAddress());
            address = resume.getPoorResumeAddress();
        }
    }

    /**
     * 出生日期
     */
    public void showBirthDatePicker() {
        // Builds a new full-screen focusable popup on every call, so nothing is carried over from
        // an earlier picker except the picked* fields, which are reset below.
        View popupView = LayoutInflater.from(this).inflate(R.layout.time_picker_pop, null);
        final PopupWindow pw = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        cancelTimeView = popupView.findViewById(R.id.tv_cancel_choose_time_pop);
        sureTimeView = popupView.findViewById(R.id.tv_sure_choose_time_pop);
        datePicker = popupView.findViewById(R.id.dp_choose_time_pop);
        // The picker starts on today's date, and setMaxDate stops it from moving to any later
        // date.
        Calendar calendar = Calendar.getInstance();
        pickedYear = calendar.get(Calendar.YEAR);
        /** 月份是从0开始的 */
        pickedMonth = calendar.get(Calendar.MONTH);
        pickedDay = calendar.get(Calendar.DAY_OF_MONTH);
        datePicker.setMaxDate(calendar.getTimeInMillis());
        // If the user confirms without moving the picker, the picked* values are still today's, so
        // today becomes the birth date.
        datePicker.init(pickedYear, pickedMonth, pickedDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                pickedYear = year;
                pickedMonth = monthOfYear;
                pickedDay = dayOfMonth;
            }
        });
        cancelTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pw.dismiss();
            }
        });
        sureTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** 月份是从0开始的 */
                int month = pickedMonth + 1;
                birthDate = pickedYear + "-" + month + "-" + pickedDay;
                tvBirthDateResumeActivity.setText(birthDate);
                tvBirthDateResumeActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
                pw.dismiss();
                // Only the confirm button sets the flag; cancel leaves birthDate and the label as
                // they were.
                birthDateChanged = true;
            }
        });
        pw.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    /**
     * 上传头像
     */
    public void showAvatarPopup() {
        // Offers camera, gallery or cancel; camera results come back under request code 0 and
        // gallery results under 1.
        View popupView = LayoutInflater.from(this).inflate(R.layout.take_photo_show_popup, null);
        photoPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        cameraView = popupView.findViewById(R.id.tv_camera_pop);
        galleryView = popupView.findViewById(R.id.tv_gallery_pop);
        cancelPhotoView = popupView.findViewById(R.id.tv_cancel_pop);
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** 避免每次相机返回时名称重复 */
                photoCounter++;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // The capture file sits in the root of external storage, named with the counter.
                String filePath = Environment.getExternalStorageDirectory() + File.separator + "photo" + photoCounter + ".jpg";
                /** 该照片的绝对路径 */
                photoUri = Uri.fromFile(new File(filePath));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Uri uri = FileProvider.getUriForFile(
                            ResumeActivity.this,  /** 上下文 */
                            "com.obtenia.povertyreliefjob",
                            new File(filePath));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                }
                startActivityForResult(intent, 0);
                photoPopup.dismiss();
            }
        });

        galleryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
                photoPopup.dismiss();
            }
        });

        cancelPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoPopup.dismiss();
            }
        });
        photoPopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // The camera writes to the EXTRA_OUTPUT file, so only the result code is checked
                // and data is not read.
                if (resultCode == Activity.RESULT_OK) {
                    /** 当前照片的绝对路径:"/storage/emulated/0/photo1.jpg" */
                    avatarChanged = true;
                    String filePath = photoUri.getPath();
                    // The compressed copy is uploaded when it exists; otherwise the original file
                    // is sent instead. Either way it goes as a multipart part named "file".
                    File newFile = ImageFileUtils.compressImage(this, filePath);
                    if (!newFile.exists()) {
                        newFile = new File(filePath);
                    }

                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", newFile.getName(), requestBody);
                    showLoading();
                    presenter.uploadImage(part, AppPrefs.INSTANCE.getLoginToken());
                }
                break;
            case 1:
                // The gallery branch checks for returned data rather than the result code; a
                // cancelled pick normally returns null data and is skipped.
                if (data != null) {
                    Uri uri = data.getData();
                    // The flag is set before the upload finishes, so a submit in the meantime
                    // sends whatever avatarUrl holds at that moment.
                    avatarChanged = true;

                    // UriUtils converts the picked content Uri into a file path so it can be
                    // compressed and uploaded like a camera photo.
                    String filePath = UriUtils.getPath(this, uri);
                    File newFile = ImageFileUtils.compressImage(this, filePath);
                    if (!newFile.exists()) {
                        newFile = new File(filePath);
                    }

                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", newFile.getName(), requestBody);
                    showLoading();
                    presenter.uploadImage(part, AppPrefs.INSTANCE.getLoginToken());
                }
                break;
            case 100:
                if (data != null) {
                    // The field and flag are set whatever name comes back, but the label changes
                    // only for a non-empty name, so the label can keep the old text while a later
                    // submit sends the new value.
                    expectWorkChanged = true;
                    expectWork = data.getStringExtra("name");
                    if (!TextUtils.isEmpty(expectWork)) {
                        tvExpectWorkResumeActivity.setText(expectWork);
                        tvExpectWorkResumeActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
                    }
                }
                break;
            case 200:
                if (data != null) {
                    // Same handling as the expected job, for the work history chosen under request
                    // code 200.
                    workHistoryChanged = true;
                    workHistory = data.getStringExtra("name");
                    if (!TextUtils.isEmpty(workHistory)) {
                        tvWorkExperienceResumeActivity.setText(workHistory);
                        tvWorkExperienceResumeActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
                    }
                }
                break;
            default:
        }
    }

    /**
     * Built once and reused; it cannot be cancelled by back or by an outside touch, so only
     * hideLoading removes it.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .build();
        }
        loadingDialog.show();
    }

    /**
     * Safe to call at any time: it does nothing if the dialog was never built or is not showing.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Gives callers outside the activity one way to show a short message.
     */
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * 把输入框的内容同步到对应的字段
     */
    class FieldTextWatcher implements TextWatcher {
        /**
         * The view id this watcher was created for; afterTextChanged matches it against the five
         * known box ids.
         */
        private final int fieldId;

        public FieldTextWatcher(int fieldId) {
            this.fieldId = fieldId;
        }

        /**
         * Only afterTextChanged is used; this and onTextChanged are empty because the final text
         * is enough.
         */
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Stores the trimmed text, e.g. "  12 " becomes "12"; an empty box yields "", which
            // submitResume turns into "" or, for the salary, "0". An id not listed here is
            // ignored.
            switch (fieldId) {
                case R.id.et_name_resume_activity:
                    name = editable.toString().trim();
                    break;
                case R.id.et_phone_resume_activity:
                    phone = editable.toString().trim();
                    break;
                case R.id.et_expeck_money_resume_activity:
                    expectSalary = editable.toString().trim();
                    break;
                case R.id.et_work_time_resume_activity:
                    workYears = editable.toString().trim();
                    break;
                case R.id.et_live_resume_activity:
                    address = editable.toString().trim();
                    break;
                default:
                    break;
            }
        }
    }

}
