/*
 * Shows a pager of attachment images passed in the launching intent, either as a Gson JSON string
 * under "list" or as a parcelable list, opened at a given index. In edit mode, delete returns the
 * current image id to the caller at once. Edit instead downloads the current image through Picasso
 * into app-private storage and opens ImageManagerActivity on it. That activity's result is passed
 * back to the caller, and this screen then finishes. mPosition decides which attachment both
 * buttons act on.
 */
package com.zenrotia.ui.gallery;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zenrotia.R;
import com.zenrotia.data.enums.NameActivityEnum;
import com.zenrotia.data.enums.PermissionRequestEnum;
import com.zenrotia.utils.helpers.PicassoHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import ua.midanor.imagemanager.ImageManagerActivity;

public class GalleryActivity extends AppCompatActivity {
    public static final String KEY_PICTURE_START_VIEW_POSITION = "position";
    public static final String KEY_ADD_NEW_ALL = "isAddNewAll";
    public static final String KEY_EDIT_GALLERY = "isEdit";
    public static final String KEY_PARCELABLE_ATTACHMENTS_LIST = "key_parcelable_attachments_list";
    View ll_edit;
    ImageView tv_edit;
    View ll_delete;
    ImageView tv_delete;
    Toolbar toolbar;
    ViewPager mPager;

    private TextView mTitleTextView;
    ProgressBar mProgressBar;
    private GalleryActivity mActivity;
    private ArrayList<Attachments> attachments;
    /**
     * Index of the attachment that the edit and delete buttons use; it is written by the page
     * change listener installed in init.
     */
    public int mPosition;
    /**
     * Picasso holds targets weakly, so this field keeps the current download's target reachable
     * until its callback runs.
     */
    private Target mTarget;

    /**
     * These three are requested together when edit is tapped without all of them granted.
     */
    private static final String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        toolbar = findViewById(com.zenrotia.tiu.R.id.toolbar);
        mPager = findViewById(com.zenrotia.tiu.R.id.pager);
        mProgressBar = findViewById(com.zenrotia.tiu.R.id.progressBar);
        tv_edit = findViewById(R.id.tv_edit);
        ll_edit = findViewById(com.zenrotia.tiu.R.id.ll_edit);
        tv_delete = findViewById(R.id.tv_delete);
        ll_delete = findViewById(com.zenrotia.tiu.R.id.ll_delete);
        mActivity = this;
        // setStatusBarColor exists from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        mProgressBar.setVisibility(View.GONE);
        Intent intent = getIntent();
        // The JSON extra is checked first, so if both extras are present the parcelable list is
        // ignored. With neither extra, attachments stays null.
        if (intent.hasExtra("list")) {
            Type type = new TypeToken<ArrayList<Attachments>>() {
            }.getType();
            attachments = new Gson().fromJson(intent.getStringExtra("list"), type);
        } else if (intent.hasExtra(KEY_PARCELABLE_ATTACHMENTS_LIST)) {
            attachments = intent.getParcelableArrayListExtra(KEY_PARCELABLE_ATTACHMENTS_LIST);
        }
        // -1 marks a missing start position and blocks pager setup below.
        int position = intent.getIntExtra(KEY_PICTURE_START_VIEW_POSITION, -1);
        if (intent.getBooleanExtra(GalleryActivity.KEY_EDIT_GALLERY, false)) {
            ll_delete.setVisibility(View.VISIBLE);
            ll_edit.setVisibility(View.VISIBLE);
        } else {
            ll_delete.setVisibility(View.GONE);
            ll_edit.setVisibility(View.GONE);
        }
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.black_translucent));
            mTitleTextView = toolbar.findViewById(com.zenrotia.tiu.R.id.toolbar_title);
            // Shows a one-based position over the total. For example, start position 2 with 5
            // attachments gives 3 of 5, and a missing position shows 0.
            mTitleTextView.setText(String.format("Фото %d из %d", (position + 1), attachments != null ? attachments.size() : 0));

        }

        // Without a valid position and a non-empty list, the pager gets no adapter and stays
        // blank.
        if (position != -1 && attachments != null && attachments.size() > 0)
            init(position, attachments);

        ll_edit.setOnClickListener(view -> {
            // чек пермишинов
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions();
                } else {
                    if (attachments != null)
                        imageDownload(mActivity, attachments.get(mPosition).getAttachment_url(), "temp", attachments.get(mPosition).getId());
                }
            } else {
                if (attachments != null)
                    imageDownload(mActivity, attachments.get(mPosition).getAttachment_url(), "temp", attachments.get(mPosition).getId());
            }

        });

        ll_delete.setOnClickListener(view -> {
            // Falls back to 0 when there are no attachments, so the caller then receives 0 as the
            // id.
            int image_id = 0;
            if (attachments != null) {
                image_id = attachments.get(mPosition).getId();
            }
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isDelete", true);
            returnIntent.putExtra("image_id", image_id);
            setResult(RESULT_OK, returnIntent);
            finish();
        });


    }


    /**
     * The url parameter names the subfolder the image is saved into and is not a web address;
     * imageUrl is what Picasso loads. Nothing happens if PicassoHelper returns no instance.
     */
    public void imageDownload(Context ctx, String imageUrl, String url, int id) {
        Picasso picasso = new PicassoHelper().getPicasso(ctx);
        if (picasso != null) {
            mTarget = getTarget(url, id);
            picasso.load(imageUrl).into(mTarget);
        }
    }

    private Target getTarget(final String url, int id) {
        return new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Picasso delivers this callback on the main thread, so the file writing is moved
                // to a separate thread.
                new Thread(new Runnable() {

                    @Override
                    public void run() {

                        File file;
                        try {
                            String path = getFilesDir()
                                    .toString();
                            // Creates the subfolder under the app's private files directory first,
                            // so the file below can be created inside it.
                            file = new File(path, url);

                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // Example: url "temp" and id 42 give <filesDir>/temp/42.jpg. An
                            // existing file of that name is reused, and the stream overwrites it.
                            file = new File(path + "/" + url + "/" + id + ".jpg");
                            file.createNewFile();

                            FileOutputStream ostream = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, ostream);
                            ostream.flush();
                            ostream.close();

                            Intent intent = new Intent(mActivity, ImageManagerActivity.class);
                            intent.putExtra("path", file.getAbsolutePath());
                            intent.putExtra("image_id", id);
                            // The editor's reply comes back through onActivityResult under the
                            // same request code.
                            mActivity.startActivityForResult(intent, NameActivityEnum.goodsPreViewImage.toInt());

                        } catch (IOException e) {
                            // An IOException skips launching the editor, so the tap has no visible
                            // effect beyond the log entry.
                            Log.e("IOException", e.getLocalizedMessage());
                        }
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results leave this screen open with no result set.
        if (requestCode == NameActivityEnum.goodsPreViewImage.toInt()) {
            if (resultCode == RESULT_OK) {
                String path = data.getStringExtra("path");
                ArrayList<String> listPath = data.getStringArrayListExtra("listPath");
                boolean isDelete = data.getBooleanExtra("isDelete", false);
                // -100 marks an id that the editor did not return.
                int image_id = data.getIntExtra("image_id", -100);
                // A missing or empty single path falls back to the first entry of listPath, and to
                // null when that list is absent or empty.
                if (path == null || path.isEmpty()) {
                    if (listPath != null && !listPath.isEmpty()) path = listPath.get(0);
                    else path = null;
                }
                // Forwards the path, image id and delete flag to the caller, then closes so the
                // caller receives them immediately.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("path", path);
                returnIntent.putExtra("image_id", image_id);
                returnIntent.putExtra("isDelete", isDelete);
                setResult(RESULT_OK, returnIntent);
                finish();
            }

        }

    }

    /**
     * Whatever the rationale checks return, the same three permissions in PERMISSIONS_CAMERA are
     * requested under the REQUEST_CAMERA code.
     */
    private void requestPermissions() {
        boolean requestPermissionCamera =
                ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA);
        boolean requestPermissionRead =
                ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean requestPermissionWrite =
                ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        if (requestPermissionCamera || requestPermissionRead || requestPermissionWrite) {
            ActivityCompat.requestPermissions(mActivity, PERMISSIONS_CAMERA, PermissionRequestEnum.REQUEST_CAMERA.toInt());
        } else {
            // Если пермишин нет - запрашиваем пермишин
            ActivityCompat.requestPermissions(mActivity, PERMISSIONS_CAMERA, PermissionRequestEnum.REQUEST_CAMERA.toInt());
        }
    }

    /**
     * The parameter shadows the field, and the listener captures this list for the title count.
     */
    private void init(int position, final ArrayList<Attachments> attachments) {
        mPager.setAdapter(new GalleryAdapter(attachments));
        mPager.setCurrentItem(position);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled reports the leftmost visible page, so mPosition follows it during
                // a drag and settles on the selected page.
                mPosition = i;
            }

            @Override
            public void onPageSelected(int i) {
                mTitleTextView.setText(String.format("Фото %d из %d", (i + 1), attachments.size()));
                mPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like back: it finishes with no result set, so the
            // caller sees RESULT_CANCELED.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
