/*
 * Measures, off the UI thread, how much of a GuaGuaView scratch layer has been wiped away.
 * doInBackground counts cleared pixels and stores a percentage on the view, and progress updates
 * go to the view's listener. onPostExecute fires onComplete once the percentage reaches the view's
 * percent threshold.
 */
package app.dialog;

import android.os.AsyncTask;

import com.mirorel.bbbql.ui.activitys.ScratchActivity;
import com.mirorel.bbbql.weight.GuaGuaView;

public class ScratchTask extends AsyncTask {
    public final GuaGuaView view;

    public ScratchTask(GuaGuaView view) {
        super();
        this.view = view;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        int viewWidth = this.view.scratchBitmap.getWidth();
        int viewHeight = this.view.scratchBitmap.getHeight();
        // view.pixels must hold at least width × height ints, since getPixels copies the whole
        // bitmap into it row by row.
        this.view.scratchBitmap.getPixels(this.view.pixels, 0, viewWidth, 0, 0, viewWidth, viewHeight);
        float erasePixelCount = 0.0F;
        float totalPixelCount = (float)(viewWidth * viewHeight);

        int currentProgress;
        //统计已刮开(透明)的像素数
        for(int i = 0; i < totalPixelCount; ++i) {
            // A pixel value of 0 is fully transparent and counts as scratched off.
            if (this.view.pixels[i] == 0) {
                ++erasePixelCount;
            }
        }

        if (totalPixelCount > 0.0F) {
            // Rounded share: 1800 cleared pixels of a 100 × 50 bitmap (5000) give 36. An empty
            // bitmap skips the update and counts as 0.
            currentProgress = Math.round(erasePixelCount * 100.0F / totalPixelCount);
            this.publishProgress(new Integer[]{currentProgress});
        }else {
            currentProgress = 0;
        }
        this.view.progress = currentProgress;
        // Returned as a Boolean for onPostExecute: true once progress reaches percent.
        return currentProgress >= this.view.percent;
    }

    @Override
    public void onPostExecute(Object result) {
        boolean finish = (Boolean)result;
        // finished is set before notifying, so onComplete fires once even if later runs also pass
        // the threshold.
        if (finish && !this.view.finished) {
            this.view.finished = true;
            // progressListener must be a ScratchActivity.ScratchActivityListener, or the cast
            // throws.
            if (this.view.progressListener != null) {
                ((ScratchActivity.ScratchActivityListener) this.view.progressListener).onComplete();
            }

            this.view.postInvalidate();
        }

        super.onPostExecute(result);
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[])values;
        // Once the view is finished, progress no longer reaches the listener.
        if (this.view.progressListener != null && !this.view.finished) {
            ((ScratchActivity.ScratchActivityListener) this.view.progressListener).onProgress(progress[0]);
        }

        super.onProgressUpdate(values);
    }
}
