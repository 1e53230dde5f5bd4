/*
 * Lets the user replace their profile picture from the gallery or the camera and upload it.
 * initViews reads the stored username, token and avatar source, shows the current avatar with
 * Glide and registers a photo callback with TakePhotoUtil. onActivityResult forwards picker
 * results to that utility, which then calls onGetPhotos. The chosen file is decoded,
 * Base64-encoded as PNG and sent with its image subtype through ChangeAvatarPresenter. On success
 * showChangeAvatar stores the returned logofile, shows the local picture and posts an Event on
 * RxBus.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.kongzue.takephoto.TakePhotoUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.CommonUseBean;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.personal.presenter.ChangeAvatarContract;
import com.fenvoza.railway.app.module.personal.presenter.ChangeAvatarPresenter;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ChangeAvatarActivity extends BaseActivity implements ChangeAvatarContract.View {
    public static final String TAG = "ChangeAvatarActivity";
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.change_avatar_iv)
    ImageView changeAvatarIv;
    @BindView(R.id.change_from_picture_tv)
    TextView changeFromPictureTv;
    @BindView(R.id.change_avatar_take_photo_tv)
    TextView changeAvatarTakePhotoTv;
    /**
     * Holds the avatar source loaded at start. showChangeAvatar later overwrites the stored value
     * with the one the server returns.
     */
    String logofile;
    String username;
    String token;
    ChangeAvatarPresenter presenter;
    RequestOptions glideOptions;
    /**
     * Path of the last picked file, kept so the success callback can display the local image.
     */
    String picturePath;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_personal_change_avatar;
    }

    @Override
    protected void initViews() {
        username = Config.getStringValue(this, "username");
        token = Config.getStringValue(this, "token");
        headTitleTv.setText(getResources().getString(R.string.change_avatar_txt));
        headMoreIv.setVisibility(View.INVISIBLE);
        logofile = Config.getStringValue(this, "logofile");
        presenter = new ChangeAvatarPresenter();
        presenter.attachView(this);

        /** Glide图片加载参数 */
        glideOptions = new RequestOptions().centerCrop()
                .error(R.mipmap.personal_icon)
                .priority(Priority.HIGH)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        // With disk and memory caching off, each load decodes the source again instead of reusing
        // an earlier cached avatar.
        Glide.with(this).load(logofile)
                .apply(glideOptions).into(changeAvatarIv);
        initTakePhoto();
    }

    @Override
    public void complete() {

    }

    @OnClick({R.id.head_back_iv, R.id.change_from_picture_tv, R.id.change_avatar_take_photo_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
            case R.id.change_from_picture_tv:
                // Both choices only open a picker. The result arrives through onActivityResult and
                // then the ReturnPhoto callback set in initTakePhoto.
                TakePhotoUtil.getInstance(ChangeAvatarActivity.this).doOpenGallery();
                break;
            case R.id.change_avatar_take_photo_tv:
                TakePhotoUtil.getInstance(ChangeAvatarActivity.this).doOpenCamera();
                break;
        }
    }

    private void initTakePhoto() {
        //设置拍照/相册选图的回调监听
        TakePhotoUtil.getInstance(this).setReturnPhoto(new TakePhotoUtil.ReturnPhoto() {
            @Override
            public void onGetPhotos(String[] paths) {
                // Only the first returned path is used, and it is saved in picturePath for
                // showChangeAvatar.
                String picPath = paths[0];
                Log.e(TAG, "===paths:" + paths[0]);
                picturePath = picPath;
                Log.e(TAG, "picPath:" + picPath);
                ImageLoader imageLoader = ImageLoader.getInstance();
                ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(ChangeAvatarActivity.this);
                imageLoader.init(configuration);
                Bitmap bitmap = imageLoader.loadImageSync("file://" + picPath, AppContext.options);
                // When the file cannot be decoded, the failure is logged and no upload is made.
                if (bitmap == null) {
                    Log.e(TAG, "decode failed:" + picPath);
                    return;
                }
                String logofileStr = bitmap2StrByBase64(bitmap);//image转base64
                String[] pics = picPath.split(".");

                Log.e(TAG, "imageType:" + pics.length);
                getPictureType(picPath);
                // The subtype comes from the file's decoded header, not from its extension.
                getChangeAvatarData(logofileStr, getPictureType(picPath));

            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    //将结果转交给TakePhotoUtil处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to TakePhotoUtil, which delivers picked photos to the callback
        // registered in initTakePhoto.
        TakePhotoUtil.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @Describe 获取图片格式
     */
    public String getPictureType(String picPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the header is read: no pixels are allocated and
        // decodeFile returns null, but outMimeType is still filled in.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, options);
        String imageType = options.outMimeType;

        // An unreadable or non-image file leaves outMimeType empty, and a fixed fallback label is
        // returned instead.
        if (TextUtils.isEmpty(imageType)) {
            imageType = "未能识别的图片";
        } else {
            // Dropping the first six characters removes the "image/" prefix, so "image/jpeg"
            // becomes "jpeg". That value is sent as the "end" parameter.
            imageType = imageType.substring(6, imageType.length());
        }

        Log.d("image type -> ", imageType);
        return imageType;
    }

    /**
     * @param end       图片格式后缀名
     * @param logoFile: 图片base64信息
     * @Describe 修改头像
     */
    private void getChangeAvatarData(String logoFile, String end) {
        // The image travels as Base64 text under "logoFile", next to its subtype, the stored
        // username and token, and the app-wide API token.
        Map<String, String> changeAvatarParams = new HashMap<>();
        changeAvatarParams.put("userName", username);
        changeAvatarParams.put("logoFile", logoFile);
        changeAvatarParams.put("end", end);
        changeAvatarParams.put("token", token);
        changeAvatarParams.put("apiToken", AppContext.APIToken);
        Log.e("map", changeAvatarParams.keySet().toString());
        presenter.getChangeAvatarData(changeAvatarParams);
    }

    // 将图片转换成Base64编码的字符串
    public String bitmap2StrByBase64(Bitmap bitmap) {
        // The whole PNG is built in memory first. The Base64 text is about four thirds of the byte
        // count, plus the line breaks that Base64.DEFAULT inserts.
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, bout);
        byte[] bytes = bout.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    public void showChangeAvatar(CommonUseBean commonUseBean) {
        ToastUtils.show(commonUseBean.getMessage() + "");
        // The server's logofile value is stored, but the view shows the local file from
        // picturePath.
        Config.setStringValue(ChangeAvatarActivity.this, "logofile", commonUseBean.getLogofile());
        Glide.with(this).load(picturePath)
                .apply(glideOptions).into(changeAvatarIv);
        //发送头像已更新的通知
        RxBus.getInstance().post(new Event(2));

    }

    @Override
    public void showError() {
        ToastUtils.show(getResources().getString(R.string.net_msg));
    }

    @Override
    public void showFailsMsg(String msg) {
        ToastUtils.show(msg);
    }
    @Override
    public void showFailsMsg(String msg,boolean reLogin) {
        // When reLogin is true the user is sent to reLogin and msg is not shown.
        if(reLogin) reLogin();
        else  ToastUtils.show(msg);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null only if initViews never ran, and in that case detaching is skipped.
        if (presenter != null) {
            presenter.detachView();
        }
    }

}
