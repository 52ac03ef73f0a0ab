/*
 * Drives all of a PhotoView's animations (zoom, pan, fling, rotation and clip scale) as one frame
 * loop. The start methods only load a scroller, so callers load one or more and then call start().
 * That posts run() to the view, and each run() advances every scroller, writes the new scale,
 * translation and rotation into the view's fields, rebuilds animMatrix and posts itself again.
 * When no scroller is still moving, the loop ends, the view is invalidated and completeCallback
 * runs once. Scales pass through the integer scrollers as value times 10000.
 */
package com.bm.library;

import android.content.Context;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;
import android.widget.Scroller;

/**
 * 图片动画处理类
 */
class PhotoAnimator implements Runnable {
    final PhotoView photoView;// 缩放控件
    OverScroller flingScroller;// 滑动
    OverScroller panScroller;// 图片拖动
    /**
     * Carries the view scale times 10000 in its x value.
     */
    Scroller zoomScroller;
    boolean running;
    /**
     * Last absolute fling position; run() adds only the change since it, so translateX and
     * translateY accumulate.
     */
    int lastFlingX, lastFlingY;
    int lastPanX, lastPanY;
    /**
     * Carries the clip scale for x and y, each times 10000.
     */
    Scroller scaleScroller;
    Scroller rotationScroller;
    /**
     * Pivot y for the clip scale, set by startScale and read on every clip frame, so startScale
     * must come before any frame that computes a clip.
     */
    PivotProvider pivot;
    /**
     * Reused on every clip frame and handed to the view as clipRect, so clipRect is this same
     * object from then on.
     */
    RectF tempRect;

    @Override
    public void run() {
        if (!running) return;

        boolean keepGoing = false;

        if (zoomScroller.computeScrollOffset()) {
            // Example: startZoom(1f, 2.5f) moves x from 10000 to 25000, so scale goes from 1.0 to
            // 2.5.
            photoView.scale = zoomScroller.getCurrX() / 10000.0f;
            keepGoing = true;
        }

        if (panScroller.computeScrollOffset()) {
            // The pan scroller starts at 0, so each frame adds only the step since the previous
            // frame to the view's translation.
            int tx = panScroller.getCurrX() - lastPanX;
            int ty = panScroller.getCurrY() - lastPanY;
            photoView.translateX += tx;
            photoView.translateY += ty;
            lastPanX = panScroller.getCurrX();
            lastPanY = panScroller.getCurrY();
            keepGoing = true;
        }

        if (flingScroller.computeScrollOffset()) {
            int tx = flingScroller.getCurrX() - lastFlingX;
            int ty = flingScroller.getCurrY() - lastFlingY;
            lastFlingX = flingScroller.getCurrX();
            lastFlingY = flingScroller.getCurrY();
            photoView.translateX += tx;
            photoView.translateY += ty;
            keepGoing = true;
        }

        if (rotationScroller.computeScrollOffset()) {
            photoView.rotateDegrees = rotationScroller.getCurrX();
            keepGoing = true;
        }

        // 裁剪区域的缩放动画
        if (scaleScroller.computeScrollOffset() || photoView.clipRect != null) {
            // Runs while the clip scale moves or whenever a clipRect already exists, so an
            // existing clip is recomputed every frame from the scroller's last value. This block
            // never sets keepGoing, so it advances only while another scroller runs.
            float sx = scaleScroller.getCurrX() / 10000.0f;
            float sy = scaleScroller.getCurrY() / 10000.0f;

            photoView.clipMatrix.setScale(sx, sy, (photoView.imgRect.left + photoView.imgRect.right) / 2, pivot.getPivotY());
            photoView.clipMatrix.mapRect(tempRect, photoView.imgRect);

            // A full scale on an axis snaps that axis to the widget bounds instead of the scaled
            // image bounds.
            if (sx == 1.0f) {
                tempRect.left = photoView.widgetRect.left;
                tempRect.right = photoView.widgetRect.right;
            }

            if (sy == 1.0f) {
                tempRect.top = photoView.widgetRect.top;
                tempRect.bottom = photoView.widgetRect.bottom;
            }

            photoView.clipRect = tempRect;
        }


        if (keepGoing) {
            // Each post step applies after the steps before it, so the order matters: place the
            // base rect at the screen center less the base offset, rotate about the screen center,
            // scale about scaleCenter, then translate.
            photoView.animMatrix.reset();
            photoView.animMatrix.postTranslate(-photoView.baseRect.left, -photoView.baseRect.top);
            photoView.animMatrix.postTranslate(photoView.screenCenter.x, photoView.screenCenter.y);
            photoView.animMatrix.postTranslate(-photoView.baseOffsetX, -photoView.baseOffsetY);
            photoView.animMatrix.postRotate(photoView.rotateDegrees, photoView.screenCenter.x, photoView.screenCenter.y);
            photoView.animMatrix.postScale(photoView.scale, photoView.scale, photoView.scaleCenter.x, photoView.scaleCenter.y);
            photoView.animMatrix.postTranslate(photoView.translateX, photoView.translateY);
            photoView.applyAnimMatrix();

            schedule();
        } else {
            // Clearing running ends the repost chain; the callback is nulled after it runs, so it
            // fires once per animation.
            running = false;

            photoView.invalidate();
            if (photoView.completeCallback != null) {
                photoView.completeCallback.run();
                photoView.completeCallback = null;
            }
        }
    }

    PhotoAnimator(PhotoView photoView) {
        this.photoView = photoView;
        tempRect = new RectF();

        Context context = photoView.getContext();

        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        panScroller = new OverScroller(context, decelerateInterpolator);
        zoomScroller = new Scroller(context, decelerateInterpolator);
        flingScroller = new OverScroller(context, decelerateInterpolator);
        scaleScroller = new Scroller(context, decelerateInterpolator);
        rotationScroller = new Scroller(context, decelerateInterpolator);
    }

    private void schedule() {
        if (running) {
            // Runs the next frame on the view's UI thread. stop() removes a queued post and clears
            // running, so the chain ends.
            photoView.post(this);
        }
    }

    void start() {
        running = true;
        schedule();
    }

    /**
     * Loads the zoom for 320 ms; the scale is held times 10000 so its fraction survives the int
     * scroller.
     */
    void startZoom(float from, float to) {
        int duration = 320;
        zoomScroller.startScroll((int) (from * 10000f), 0, (int) ((to - from) * 10000f), 0, duration);
    }

    /**
     * Like startZoom, but for the clip's x and y scales and with the caller's duration; provider
     * supplies the pivot y on each clip frame.
     */
    void startScale(float sx, float sy, float ex, float ey, int duration, PivotProvider provider) {
        scaleScroller.startScroll((int) (sx * 10000f), (int) (sy * 10000f), (int) ((ex - sx) * 10000f), (int) ((ey - sy) * 10000f), duration);
        pivot = provider;
    }

    void startRotation(int from, int to) {
        int duration = 320;
        rotationScroller.startScroll(from, 0, to - from, 0, duration);
    }

    /**
     * Pans from 0 to (distanceX, distanceY) in 320 ms; resetting the last position to 0 makes the
     * first frame's step equal the scroller's own offset.
     */
    void startPan(int from, int to, int distanceX, int distanceY) {
        lastPanX = 0;
        lastPanY = 0;
        int duration = 320;
        panScroller.startScroll(0, 0, distanceX, distanceY, duration);
    }

    void stop() {
        photoView.removeCallbacks(this);
        panScroller.abortAnimation();
        zoomScroller.abortAnimation();
        flingScroller.abortAnimation();
        rotationScroller.abortAnimation();
        running = false;
    }

    /**
     * Fling coordinates stay non-negative. A positive velocity starts at 0 and may rise by the
     * distance to the image edge; a negative one starts at Integer.MAX_VALUE and may fall by that
     * distance. Example: velocityX -500, imgRect.right 1380, widgetRect.right 1080 gives distance
     * 300, start MAX, min MAX-300, max MAX and edge distance 300.
     */
    void fling(float velocityX, float velocityY) {
        lastFlingX = velocityX < 0 ? Integer.MAX_VALUE : 0;
        int distanceX = (int) (velocityX > 0 ? Math.abs(photoView.imgRect.left) : photoView.imgRect.right - photoView.widgetRect.right);
        if (velocityX < 0) {
            distanceX = Integer.MAX_VALUE - distanceX;
        }

        int minX = velocityX < 0 ? distanceX : 0;
        int maxX = velocityX < 0 ? Integer.MAX_VALUE : distanceX;

        int edgeDistanceX;
        edgeDistanceX = velocityX < 0 ? Integer.MAX_VALUE - minX : distanceX;

        lastFlingY = velocityY < 0 ? Integer.MAX_VALUE : 0;
        int distanceY = (int) (velocityY > 0 ? Math.abs(photoView.imgRect.top) : photoView.imgRect.bottom - photoView.widgetRect.bottom);
        if (velocityY < 0) {
            distanceY = Integer.MAX_VALUE - distanceY;
        }

        int minY = velocityY < 0 ? distanceY : 0;
        int maxY = velocityY < 0 ? Integer.MAX_VALUE : distanceY;
        int edgeDistanceY = velocityY < 0 ? Integer.MAX_VALUE - minY : distanceY;

        // A zero velocity pins that axis's bounds to 0, so that axis does not move.
        if (velocityX == 0) maxX = minX = 0;
        if (velocityY == 0) maxY = minY = 0;

        int overY = 0;
        int overX = 0;
        // Overscroll of maxOverScroll is allowed only when the edge is at least twice that far
        // away; with maxOverScroll 50, an edge 100 away allows it.
        if (Math.abs(edgeDistanceX) >= photoView.maxOverScroll * 2) {
            overX = photoView.maxOverScroll;
        }

        if (Math.abs(edgeDistanceY) >= photoView.maxOverScroll * 2) {
            overY = photoView.maxOverScroll;
        }
        flingScroller.fling(lastFlingX, lastFlingY, (int) velocityX, (int) velocityY, minX, maxX, minY, maxY, overX, overY);
    }
}
