/*
 * Shows a live portrait preview from camera 0 and saves a photo when the capture button is tapped.
 * Camera access follows the fragment lifecycle: onResume opens the camera if the CAMERA permission
 * is held, or else asks for it once through RuntimePermissionActivity, and onPause releases it.
 * The preview needs both an open camera and a ready surface, so openCamera and surfaceCreated each
 * try to start it, and whichever runs second succeeds. The capture callback turns the JPEG 90
 * degrees, writes it with ImageUtility and passes the path to the host, which must be an
 * ImageManagerActivity.
 */
package ua.midanor.imagemanager.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ua.midanor.imagemanager.ImageManagerActivity;
import ua.midanor.imagemanager.R;
import ua.midanor.imagemanager.databinding.FragmentCameraBinding;

/**
 * Takes a photo with the device's back camera (portrait preview) and hands its saved path to
 * {@link ImageManagerActivity#addPhotoFomCamera}.
 */
public class CameraFragment extends Fragment implements SurfaceHolder.Callback {
    public static final String TAG = "CameraFragment";
    /**
     * The request code under which the permission result comes back to onActivityResult;
     * RuntimePermissionActivity uses its own code for the system prompt.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 2;

    private FragmentCameraBinding binding;
    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed; openCamera reads it to decide whether the
     * preview can start now or must wait for the surface.
     */
    private boolean surfaceReady;
    /**
     * Set before the first request, so the onResume that follows the permission screen does not
     * start a second request.
     */
    private boolean permissionAsked;

    public static Fragment newInstance() {
        return new CameraFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot false: the fragment manager adds the returned view to the container.
        binding = FragmentCameraBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From here on the surface callbacks report to this fragment, and the same holder is what
        // openCamera passes to startPreview.
        binding.cameraPreviewView.getHolder().addCallback(this);
        binding.captureImageButton.setOnClickListener(v -> takePicture());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so a permission granted while the fragment was paused
        // opens the camera on return.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (!permissionAsked) {
            permissionAsked = true;
            RuntimePermissionActivity.startActivity(this, REQUEST_CAMERA_PERMISSION, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes the host only on an explicit denial, which is RESULT_OK with the extra false; a
        // cancelled result or missing data does nothing here.
        if (requestCode == REQUEST_CAMERA_PERMISSION && resultCode == Activity.RESULT_OK && data != null
                && !data.getBooleanExtra(RuntimePermissionActivity.REQUESTED_PERMISSION, false)) {
            requireActivity().finish();
        }
    }

    @Override
    public void onPause() {
        // Released on every pause and reopened by onResume; the null check at the top of
        // openCamera prevents a second open.
        releaseCamera();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view tree; binding reads after this point get null.
        binding = null;
    }

    private void openCamera() {
        if (camera != null) return;
        try {
            // Camera.open throws a RuntimeException when the camera is in use or missing; the
            // catch then only logs and shows a toast, and camera stays null.
            camera = Camera.open(0);
            // Turns only the on-screen preview to portrait; the picture bytes keep the sensor's
            // orientation, which is why takePicture rotates the bitmap itself.
            camera.setDisplayOrientation(90);
            if (surfaceReady) startPreview(binding.cameraPreviewView.getHolder());
        } catch (RuntimeException e) {
            Log.e(TAG, "openCamera >>> " + e.getMessage());
            Toast.makeText(requireContext(), R.string.camera_not_available, Toast.LENGTH_LONG).show();
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            // setPreviewDisplay throws an IOException if the surface cannot be used; the catch
            // only logs it, and the preview does not start.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "startPreview >>> " + e.getMessage());
        }
    }

    private void releaseCamera() {
        if (camera == null) return;
        // The preview is stopped before release, and the field is nulled so that openCamera and
        // takePicture see the camera as closed.
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    private void takePicture() {
        if (camera == null) return;
        // Disabled so that a second tap cannot start another capture while this one runs; only the
        // failure branch below enables it again.
        binding.captureImageButton.setEnabled(false);
        camera.takePicture(null, null, (data, cam) -> {
            // The callback can arrive after the fragment has left its activity, when
            // requireActivity would throw.
            if (!isAdded()) return;
            // The last callback of takePicture receives JPEG bytes; decodeByteArray returns null
            // for data it cannot read, which leads to the error toast.
            Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            String path = null;
            if (bitmap != null) {
                Matrix portrait = new Matrix();
                portrait.postRotate(90);
                // Example: a 4000x3000 frame becomes 3000x4000 after the 90-degree turn; the
                // filter flag smooths the resampling.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), portrait, true);
                path = ImageUtility.savePicture(requireActivity(), bitmap);
            }
            if (path == null) {
                Toast.makeText(requireContext(), R.string.something_wrong, Toast.LENGTH_SHORT).show();
                // The camera stops its preview after a picture is taken, so the preview is
                // restarted here so the user can try again.
                cam.startPreview();
                binding.captureImageButton.setEnabled(true);
                return;
            }
            ((ImageManagerActivity) requireActivity()).addPhotoFomCamera(path, -100);
        });
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        // Covers the case where the camera opened before the surface existed.
        if (camera != null) startPreview(holder);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // From now on openCamera waits for the next surfaceCreated before it starts a preview.
        surfaceReady = false;
    }
}
