// Small working replacement for the image picker's avatar crop screen: shows the picture at argument "key_pic_path"
// under a fixed square frame; one finger moves the picture, two fingers zoom it; getCropBitmap cuts the frame out.
package com.pizidea.imagepicker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

public class AvatarCropFragment extends Fragment {
    private CropView cropView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cropView = new CropView(getActivity(), decode(getArguments().getString("key_pic_path"), 1600));
        return cropView;
    }

    /** The square under the frame, scaled to expectSize x expectSize; null when the picture could not be read. */
    public Bitmap getCropBitmap(int expectSize) {
        return cropView.crop(expectSize);
    }

    /** Decodes the file, halving its size until its longer side is at most maxSide. */
    static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static class CropView extends View {
        private final Bitmap bitmap;
        private final Matrix matrix = new Matrix();
        private final RectF frame = new RectF();
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint border = new Paint();
        private final ScaleGestureDetector scaler;
        private float lastX, lastY;
        private boolean restart;

        CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            setBackgroundColor(0xFF000000);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(2);
            border.setColor(0xFFFFFFFF);
            scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float f = detector.getScaleFactor();
                    matrix.postScale(f, f, detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        }

        /** Centres a square frame (80% of the shorter side) and fits the picture to cover it. */
        private void place(int width, int height) {
            float side = Math.min(width, height) * 0.8f;
            frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
            if (bitmap == null) return;
            float scale = Math.max(side / bitmap.getWidth(), side / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            place(w, h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap != null) canvas.drawBitmap(bitmap, matrix, paint);
            canvas.save();
            canvas.clipRect(frame, Region.Op.DIFFERENCE);
            canvas.drawColor(0x99000000);
            canvas.restore();
            canvas.drawRect(frame, border);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaler.onTouchEvent(event);
            float x = 0, y = 0;
            int count = event.getPointerCount();
            for (int i = 0; i < count; i++) {
                x += event.getX(i) / count;
                y += event.getY(i) / count;
            }
            boolean move = event.getActionMasked() == MotionEvent.ACTION_MOVE;
            if (move && !restart) matrix.postTranslate(x - lastX, y - lastY);
            restart = !move;
            lastX = x;
            lastY = y;
            invalidate();
            return true;
        }

        Bitmap crop(int size) {
            if (bitmap == null) return null;
            if (frame.isEmpty()) place(bitmap.getWidth(), bitmap.getHeight());
            Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.scale(size / frame.width(), size / frame.height());
            canvas.translate(-frame.left, -frame.top);
            canvas.drawBitmap(bitmap, matrix, paint);
            return out;
        }
    }
}
