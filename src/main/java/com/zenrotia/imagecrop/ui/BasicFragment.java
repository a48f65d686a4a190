/*
 * Fragment that drives the crop view. onViewCreated wires each button to a crop mode, a rotation,
 * an image pick or done, then loads the Uri from its arguments. Done chains three callbacks: crop
 * yields a bitmap, cropCallback saves it to a new file, and saveCallback passes that file's Uri to
 * the host activity. Every failure ends in showError, and binding exists only between onCreateView
 * and onDestroyView.
 */
package com.zenrotia.imagecrop.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenrotia.imagecrop.CropImageView;
import com.zenrotia.imagecrop.callback.CropCallback;
import com.zenrotia.imagecrop.callback.LoadCallback;
import com.zenrotia.imagecrop.callback.SaveCallback;
import com.zenrotia.imagecrop.databinding.FragmentBasicBinding;

import java.io.File;

/**
 * Shows the image of the "uri" argument in the crop view with the ratio, rotate and done buttons;
 * done saves the cropped part to a file and hands its Uri to {@link BasicActivity}.
 */
public class BasicFragment extends Fragment {
    private static final String TAG = "BasicFragment";
    private static final String KEY_URI = "uri";
    /**
     * onActivityResult matches this code, so only the picker's result reloads the image.
     */
    private static final int REQUEST_PICK_IMAGE = 10011;

    private FragmentBasicBinding binding;

    public static BasicFragment newInstance(Uri imageUri) {
        BasicFragment fragment = new BasicFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_URI, imageUri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBasicBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured once, so every listener below acts on the crop view of this binding.
        CropImageView cropView = binding.cropImageView;
        binding.buttonDone.setOnClickListener(v -> cropView.crop(cropCallback));
        binding.buttonFitImage.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE));
        binding.button11.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.SQUARE));
        binding.button34.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.RATIO_3_4));
        binding.button43.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.RATIO_4_3));
        binding.button916.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.RATIO_9_16));
        binding.button169.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.RATIO_16_9));
        // setCustomRatio also switches to CUSTOM mode, so one tap both sets 7:5 and applies it.
        binding.buttonCustom.setOnClickListener(v -> cropView.setCustomRatio(7, 5));
        binding.buttonFree.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.FREE));
        binding.buttonCircle.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.CIRCLE));
        binding.buttonShowCircleButCropAsSquare.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE));
        binding.buttonRotateLeft.setOnClickListener(v -> cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D));
        binding.buttonRotateRight.setOnClickListener(v -> cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D));
        // The chosen image comes back through onActivityResult below, which loads it.
        binding.buttonPickImage.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE));
        // With no arguments or no Uri, the view stays empty until an image is picked.
        Uri uri = getArguments() == null ? null : getArguments().getParcelable(KEY_URI);
        if (uri != null) cropView.load(uri, loadCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must pass; a cancelled pick or a result without data leaves the current
        // image in place.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            binding.cropImageView.load(data.getData(), loadCallback);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not held; cropCallback checks for null before saving.
        binding = null;
    }

    private Uri createSaveUri() {
        // Uses app-specific external storage and falls back to internal files when that returns
        // null, both in a "cropped" subfolder.
        File dir = requireContext().getExternalFilesDir("cropped");
        if (dir == null) dir = new File(requireContext().getFilesDir(), "cropped");
        dir.mkdirs();
        // The name carries currentTimeMillis, giving files such as crop_<millis>.jpg.
        return Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
    }

    private void showError(Throwable e) {
        Log.e(TAG, "crop >>> " + e.getMessage(), e);
        // The toast is skipped while no activity is attached, and String.valueOf shows a null
        // message as the text "null".
        if (getActivity() != null) Toast.makeText(getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
    }

    /**
     * A successful load needs no action here, since the cropper already shows the image.
     */
    private final LoadCallback loadCallback = new LoadCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(Throwable e) {
            showError(e);
        }
    };

    private final CropCallback cropCallback = new CropCallback() {
        @Override
        public void onSuccess(Bitmap cropped) {
            // Skips saving once the view has been destroyed.
            if (binding == null) return;
            binding.cropImageView.save(cropped, createSaveUri(), saveCallback);
        }

        @Override
        public void onError(Throwable e) {
            showError(e);
        }
    };

    private final SaveCallback saveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri outputUri) {
            // Only a BasicActivity host receives the Uri; with any other host, or none, the saved
            // file is not reported.
            if (getActivity() instanceof BasicActivity) ((BasicActivity) getActivity()).startResultActivity(outputUri);
        }

        @Override
        public void onError(Throwable e) {
            showError(e);
        }
    };
}
