/*
 * Shows one image file for rotating and cropping, then hands a resulting file path to the hosting
 * ImageManagerActivity once storage permission comes back. The path arrives in the fragment
 * arguments. onViewCreated decodes it, shrinks it so neither side exceeds 2048 pixels, and loads
 * it into the PhotoView. Rotation, downscaling and the crop overlay toggle set the flags that
 * decide how saving works. Done only starts the permission activity; onActivityResult then either
 * reuses the original path or saves the PhotoView's cropped bitmap before calling cropDone.
 */
package ua.midanor.imagemanager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ua.midanor.imagemanager.camera.ImageUtility;
import ua.midanor.imagemanager.camera.RuntimePermissionActivity;
import ua.midanor.imagemanager.cropper.cropoverlay.CropOverlayView;
import ua.midanor.imagemanager.cropper.photoview.IGetImageBounds;
import ua.midanor.imagemanager.cropper.photoview.PhotoView;

public class EditSavePhotoFragment extends Fragment {
    public static final String BITMAP_KEY = "bitmap_byte_array";
    public static final String IMAGE_INFO = "image_info";
    private static final int REQUEST_STORAGE = 1;
    public static final String TAG = "EditSavePhotoFragment";
    /**
     * Set in onViewCreated; setCropIconColor uses it as its context, so it must be assigned before
     * the first tint.
     */
    ImageManagerActivity activity;
    Button btnSave;
    ImageView ivRotateL;
    ImageView ivStartCrop;
    ImageView ivnDone;
    CropOverlayView mCropOverlayView;
    Toolbar mToolbar;
    LinearLayout mllBottomView;
    PhotoView photoView;
    /**
     * Returned unchanged by onActivityResult when nothing was rotated, downscaled or cropped.
     */
    String rawImagePath;
    /**
     * Passed to cropDone alongside the saved path; both this and rawImagePath start as the
     * argument path.
     */
    String startImagePath;
    /**
     * Delivery of the decoded bitmap; disposed in onDestroy.
     */
    Disposable subscription;
    /**
     * True while the crop overlay is shown; saving while it is true always goes through the
     * cropped bitmap.
     */
    boolean isCropViewVisible = false;
    /**
     * Set by rotation and by downscaling; once true, saving re-encodes the image instead of
     * reusing the raw path.
     */
    boolean hasModifiedImage = false;
    /**
     * Upper bound in pixels for the longer side of the displayed bitmap.
     */
    final int MAX_WIDTH_HEIGHT = 2048;
    private int image_id;
    /**
     * Done does not save directly: it starts the permission flow, and saving resumes in
     * onActivityResult.
     */
    private View.OnClickListener btnDoneListener = view -> savePicture();

    /**
     * The string is a file path, later read with BitmapFactory.decodeFile; image_id is echoed back
     * to cropDone.
     */
    public static Fragment newInstance(String bytes, int image_id) {
        Fragment f = new EditSavePhotoFragment();
        Bundle args = new Bundle();
        args.putString(BITMAP_KEY, bytes);
        args.putInt("image_id", image_id);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_image_crop, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        TextView mToolbartext = (TextView) this.mToolbar.findViewById(R.id.toolbar_title);
        mToolbartext.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_regular));
        ImageManagerActivity imageManagerActivity = (ImageManagerActivity) getActivity();
        this.activity = imageManagerActivity;
        imageManagerActivity.setSupportActionBar(this.mToolbar);
        this.activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.activity.getSupportActionBar().setHomeButtonEnabled(true);
        String bytes = getArguments().getString(BITMAP_KEY);
        this.image_id = getArguments().getInt("image_id");
        this.rawImagePath = bytes;
        this.startImagePath = bytes;
        Log.d(TAG, "raw image path: " + bytes);
        this.photoView = (PhotoView) view.findViewById(R.id.iv_photo);
        this.mCropOverlayView = (CropOverlayView) view.findViewById(R.id.crop_overlay);
        this.mllBottomView = (LinearLayout) view.findViewById(R.id.llBottomView);
        try {
            // Decoding and scaling run inside rotatePicture on the calling thread; the schedulers
            // only govern delivery of the ready bitmap, which arrives on the main thread where
            // init may touch views.
            this.subscription = rotatePicture(bytes).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    try {
                        EditSavePhotoFragment.this.init(bitmap);
                    } catch (Exception e) {
                        Log.e(EditSavePhotoFragment.TAG, "setCropIconColor init Exception: " + e);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setCropIconColor Exception: " + e);
        }
        this.ivRotateL = (ImageView) view.findViewById(R.id.ivRotateL);
        this.ivStartCrop = (ImageView) view.findViewById(R.id.ivStartCrop);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivDone);
        this.ivnDone = imageView;
        imageView.setOnClickListener(this.btnDoneListener);
        try {
            // -1 is opaque white, and MULTIPLY with white leaves the icon's own colors, marking
            // crop mode as off.
            setCropIconColor(-1);
        } catch (Exception e2) {
            Log.e(TAG, "setCropIconColor Exception: " + e2);
        }
        // PhotoView asks the overlay for its current rectangle, so its bounds follow the overlay
        // frame.
        this.photoView.setImageBoundsListener(new IGetImageBounds() {
            @Override
            public Rect getImageBounds() {
                return EditSavePhotoFragment.this.mCropOverlayView.getImageBounds();
            }
        });
        this.ivRotateL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the view a quarter turn counterclockwise; marking the image modified makes
                // the save re-encode it.
                EditSavePhotoFragment.this.photoView.setRotationBy(-90.0f, false);
                EditSavePhotoFragment.this.hasModifiedImage = true;
            }
        });
        this.ivStartCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles crop mode: hiding the overlay restores the half-transparent bars, and
                // showing it makes them transparent.
                if (EditSavePhotoFragment.this.isCropViewVisible) {
                    EditSavePhotoFragment.this.isCropViewVisible = false;
                    // 4 is View.INVISIBLE, so the overlay keeps its layout space while hidden.
                    EditSavePhotoFragment.this.mCropOverlayView.setVisibility(4);
                    EditSavePhotoFragment.this.mllBottomView.setBackgroundColor(ContextCompat.getColor(EditSavePhotoFragment.this.requireContext(), R.color.half_transparent_black));
                    EditSavePhotoFragment.this.mToolbar.setBackgroundColor(ContextCompat.getColor(EditSavePhotoFragment.this.requireContext(), R.color.half_transparent_black));
                    EditSavePhotoFragment.this.setCropIconColor(-1);
                    return;
                }
                EditSavePhotoFragment.this.isCropViewVisible = true;
                EditSavePhotoFragment.this.mCropOverlayView.setVisibility(0);
                // This gray tint marks crop mode as active.
                EditSavePhotoFragment.this.setCropIconColor(-7829368);
                EditSavePhotoFragment.this.mllBottomView.setBackgroundColor(ContextCompat.getColor(EditSavePhotoFragment.this.requireContext(), android.R.color.transparent));
                EditSavePhotoFragment.this.mToolbar.setBackgroundColor(ContextCompat.getColor(EditSavePhotoFragment.this.requireContext(), android.R.color.transparent));
            }
        });
    }

    /**
     * Tints the crop icon with a multiply filter; any failure is only logged and leaves the
     * previous icon in place.
     */
    void setCropIconColor(int color) {
        try {
            Drawable myDrawable = ContextCompat.getDrawable(this.activity, R.drawable.ic_crop_white_24dp);
            myDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            this.ivStartCrop.setImageDrawable(myDrawable);
        } catch (Exception e) {
            Log.e(TAG, "setCropIconColor Exception: " + e);
        }
    }

    /**
     * Sets zoom limits relative to the fit scale before showing the image; a fit scale of 0.5
     * gives a medium of 1.0 and a maximum of 1.5.
     */
    private void init(Bitmap bitmap) throws Exception {
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        float minScale = this.photoView.setMinimumScaleToFit(drawable);
        this.photoView.setMaximumScale(3.0f * minScale);
        this.photoView.setMediumScale(2.0f * minScale);
        this.photoView.setScale(minScale);
        this.photoView.setImageDrawable(drawable);
    }

    /**
     * Decodes the file and scales it down when either side exceeds 2048; an empty path or an
     * unreadable file shows an error toast and goes back.
     */
    private Observable<Bitmap> rotatePicture(String stringPicture) throws Exception {
        Bitmap bmp;
        if (stringPicture == null || stringPicture.isEmpty()) {
            Toast.makeText(getActivity(), R.string.error_read, 1).show();
            getActivity().onBackPressed();
            bmp = null;
        } else {
            bmp = BitmapFactory.decodeFile(stringPicture);
            if (bmp == null) {
                Toast.makeText(getActivity(), R.string.error_read, 1).show();
                getActivity().onBackPressed();
            }
        }
        int orWidth = bmp.getWidth();
        int orHeight = bmp.getHeight();
        Log.d(TAG, "bitmap original density: " + bmp.getDensity() + " width " + orWidth + " height " + orHeight);
        if (orWidth > this.MAX_WIDTH_HEIGHT || orHeight > this.MAX_WIDTH_HEIGHT) {
            // Scales by the longer side: a 4000×3000 image gives 2048/4000 = 0.512, so it becomes
            // 2048×1536 and keeps its aspect ratio.
            double resizingCoeff = (float) this.MAX_WIDTH_HEIGHT / (orWidth > orHeight ? orWidth : orHeight);
            Log.d(TAG, "resizing coefficient: " + resizingCoeff);
            bmp = Bitmap.createScaledBitmap(bmp, (int) (orWidth * resizingCoeff), (int) (orHeight * resizingCoeff), true);
            // Downscaling counts as a modification, so the save writes the smaller bitmap rather
            // than the original file.
            this.hasModifiedImage = true;
        }
        Log.d(TAG, "bitmap scaled density: " + bmp.getDensity() + " width " + bmp.getWidth() + " height " + bmp.getHeight());
        return Observable.just(bmp);
    }

    private void savePicture() {
        requestForPermission();
    }

    private void requestForPermission() {
        // Request code 1 matches REQUEST_STORAGE and is the code onActivityResult checks.
        RuntimePermissionActivity.startActivity(this, 1, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // -1 is Activity.RESULT_OK; any other result ends here without saving or notifying the
            // host.
            if (-1 != resultCode) {
                return;
            }
            if (1 != requestCode || data == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            // The permission activity reports its outcome as a boolean extra; if the extra is
            // absent, the default false skips saving.
            boolean permissionGranted = data.getBooleanExtra("requested_permission", false);
            View rootView = getView();
            if (permissionGranted && rootView != null) {
                PhotoView imageView = (PhotoView) rootView.findViewById(R.id.iv_photo);
                String savedImagePath = null;
                // Only an untouched image with the overlay hidden reuses the original file;
                // otherwise the PhotoView's cropped bitmap is written to a new file.
                if (!this.isCropViewVisible && !this.hasModifiedImage) {
                    savedImagePath = this.rawImagePath;
                } else {
                    Bitmap sendBitmap = imageView.getCroppedImage(getContext());
                    savedImagePath = ImageUtility.savePicture(requireActivity(), sendBitmap);
                }
                try {
                    ((ImageManagerActivity) requireActivity()).cropDone(savedImagePath, this.image_id, this.startImagePath);
                } catch (Exception e) {
                    Log.e(TAG, "cropDone >>> " + e.getMessage());
                }
            }
        } catch (Exception e2) {
            Log.e(TAG, "onActivityResult >>> " + e2.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending bitmap delivery from calling init on a destroyed view.
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
