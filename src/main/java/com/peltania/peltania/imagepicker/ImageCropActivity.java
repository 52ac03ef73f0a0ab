/*
 * Screen that hosts an AvatarCropFragment for the picture path given in the key_pic_path extra.
 * Rechoose just finishes. OK takes a cropped bitmap from the fragment, finishes, and hands the
 * bitmap to the AndroidImagePicker singleton's crop listeners, which is how HeadIconActivity
 * receives it. On KitKat and later the status bar is made translucent, and it is tinted black on
 * every version.
 */
package com.peltania.peltania.imagepicker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltania.peltania.R;
import com.pizidea.imagepicker.ui.AvatarCropFragment;

public class ImageCropActivity extends FragmentActivity implements
        View.OnClickListener {

    private ImageView previewView;
    private TextView rechooseButton;
    private TextView okButton;
    
    AvatarCropFragment cropFragment;
    String picPath;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setStatusBarTranslucent(Activity activity, boolean open) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (open) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        window.setAttributes(layoutParams);
    }

    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_pic_rechoose:
            finish();
            break;
        case R.id.btn_pic_ok:
            Bitmap bitmap = cropFragment.getCropBitmap(120);
            // The screen finishes before the listeners are notified; the notification still runs
            // in this click, so HeadIconActivity starts its upload request synchronously.
            finish();
            com.pizidea.imagepicker.AndroidImagePicker.getInstance().notifyImageCropComplete(bitmap, 0);
            break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        okButton = ((TextView) findViewById(R.id.btn_pic_ok));
        rechooseButton = ((TextView) findViewById(R.id.btn_pic_rechoose));
        previewView = ((ImageView) findViewById(R.id.iv_show));
        okButton.setOnClickListener(this);
        rechooseButton.setOnClickListener(this);
        // Passed to the fragment unchanged under the same key; a missing extra gives null.
        picPath = getIntent().getStringExtra("key_pic_path");
        
        cropFragment = new AvatarCropFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_pic_path", picPath);
        cropFragment.setArguments(bundle);
        
        // Replaces anything already in the container; commit runs asynchronously, so cropFragment
        // is not yet attached when onCreate returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, cropFragment).commit();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            setStatusBarTranslucent(this, true);
        // 状态栏着色
        com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setTintColor(getResources().getColor(R.color.black));
    }

}
