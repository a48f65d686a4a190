/*
 * Copies the text of a view to the system clipboard when the view is long-pressed, then confirms
 * with a toast. setLongClickToAllinLayout walks the direct children of a layout and passes each
 * text view to copyToBufferListener, which installs the listener. The clipboard service and the
 * toast both take the application context from App, so they do not depend on any activity state.
 */
package com.zenrotia.utils.helpers;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.application.App;

public class BufferCopyHelper {
    private Activity activity;
    private final String TAG = "BufferCopyHelper";

    public BufferCopyHelper() {
    }

    public BufferCopyHelper(Activity activity){
        this.activity = activity;
    }

    /**
     * Replaces any long-click listener already set on the view. The text is read when the press
     * happens, not when the listener is installed, so later edits are what get copied.
     */
    public void copyToBufferListener(View view) {
        view.setOnLongClickListener(v -> {
                    try {
                        String sbCopyToBuffer = "";

                        // A view of none of the checked types leaves the string empty, and that
                        // empty clip is still placed on the clipboard.
                        if (view instanceof TextView){
                            sbCopyToBuffer = ((TextView) view).getText().toString();
                        }else if (view instanceof EditText){
                            sbCopyToBuffer = ((EditText) view).getText().toString();
                        }else if (view instanceof MaterialEditText){
                            sbCopyToBuffer = ((MaterialEditText) view).getText().toString();
                        }

                        ClipboardManager clipboard = (ClipboardManager) App.Companion.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("copy ", sbCopyToBuffer);
                        clipboard.setPrimaryClip(clip);

                        // Texts longer than 100 characters show only the label. Shorter ones are
                        // echoed in parentheses above it, so "abc" shows "(abc)" and then the
                        // label on a new line.
                        if (!sbCopyToBuffer.isEmpty() && sbCopyToBuffer.length() > 100)
                            Toast.makeText(App.Companion.getAppContext(),
                                    App.Companion.getAppContext().getString(R.string.action_copy_to_buffer_label),
                                    Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(App.Companion.getAppContext(),
                                    "(" + sbCopyToBuffer + ") \n" +
                                            App.Companion.getAppContext().getString(R.string.action_copy_to_buffer_label),
                                    Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        // Failures are only logged, and the listener still returns true.
                        Log.e(TAG, "copyToBufferListener >>> " + e.getMessage());
                    }

            // Returning true consumes the long click, so no further long-press handling runs for
            // this view.
            return true;
        });
    }

    /**
     * Only direct children are visited. Views nested inside child layouts get no listener unless
     * this is also called on their own parent.
     */
    public void setLongClickToAllinLayout(ViewGroup target) {
        try{
            int childCount = target.getChildCount();

            for (int i = 0; i < childCount; i++){
                View view = target.getChildAt(i);

                if (view instanceof EditText) {
                    copyToBufferListener(view);
                }else if (view instanceof TextView){
                    copyToBufferListener(view);
                }else if (view instanceof MaterialEditText){
                    copyToBufferListener(view);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
