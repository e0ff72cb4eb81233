// Stand-in for GroupAvatarsLib: composes one square bitmap from member tiles (an image URL, loaded with Glide, or a short nickname drawn on a colour).
package cn.mtjsoft.groupavatarslib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cn.mtjsoft.groupavatarslib.layout.DingLayoutManager;

/**
 * Each setter stores one option and returns this for chaining. build() then runs compose() on a
 * new thread and posts the bitmap to the main looper, where the listener, if one is set, receives
 * it. compose() clips a rounded square, fills it with the gap colour and asks the layout manager
 * for tile rectangles, so entries past the fourth are left out. Each tile is painted from an image
 * fetched by a blocking Glide call, or as a coloured rounded rectangle with the nickname centred
 * on it. A colour resource of 0, or one that fails to resolve, falls back to a fixed colour.
 */
public class Builder {

    private static final String TAG = "GroupAvatarsLib";

    private final Context mContext;
    private int mSizeDp = 60;
    private DingLayoutManager mLayoutManager = new DingLayoutManager();
    private int mNickColorRes;
    private int mNickTextSizeSp = 12;
    private int mRoundDp;
    private int mChildRoundDp;
    private int mGapDp;
    private int mGapColorRes;
    private List<String> mDatas = new ArrayList<>();
    private OnLoadCompletedListener mListener;

    Builder(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Side of the avatar, in dp. */
    public Builder setSize(int sizeDp) {
        mSizeDp = sizeDp;
        return this;
    }

    public Builder setLayoutManager(DingLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /** Colour resource behind nickname tiles. */
    public Builder setNickAvatarColor(int colorRes) {
        mNickColorRes = colorRes;
        return this;
    }

    public Builder setNickTextSize(int sp) {
        mNickTextSizeSp = sp;
        return this;
    }

    /** Corner radius of the whole avatar, in dp. */
    public Builder setRound(int dp) {
        mRoundDp = dp;
        return this;
    }

    /** Corner radius of each tile, in dp. */
    public Builder setChildAvatarRound(int dp) {
        mChildRoundDp = dp;
        return this;
    }

    public Builder setGap(int dp) {
        mGapDp = dp;
        return this;
    }

    /** Colour resource of the gaps. */
    public Builder setGapColor(int colorRes) {
        mGapColorRes = colorRes;
        return this;
    }

    /** One entry per member: an http(s) image URL or a nickname. */
    public Builder setDatas(List<String> datas) {
        mDatas = datas != null ? datas : new ArrayList<String>();
        return this;
    }

    public Builder setOnCompletedListener(OnLoadCompletedListener listener) {
        mListener = listener;
        return this;
    }

    /** Composes the bitmap off the main thread and hands it to the listener on the main thread. */
    public void build() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = compose();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onCompleted(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    private float px(int dp, int unit) {
        return TypedValue.applyDimension(unit, dp, mContext.getResources().getDisplayMetrics());
    }

    private int color(int res, int fallback) {
        try {
            return res != 0 ? ContextCompat.getColor(mContext, res) : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private Bitmap compose() {
        int size = Math.max(1, (int) px(mSizeDp, TypedValue.COMPLEX_UNIT_DIP));
        float gap = px(mGapDp, TypedValue.COMPLEX_UNIT_DIP);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Path clip = new Path();
        float round = px(mRoundDp, TypedValue.COMPLEX_UNIT_DIP);
        clip.addRoundRect(new RectF(0, 0, size, size), round, round, Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.drawColor(color(mGapColorRes, 0xFFFFFFFF));

        RectF[] tiles = mLayoutManager.layout(mDatas.size(), size, gap);
        float childRound = px(mChildRoundDp, TypedValue.COMPLEX_UNIT_DIP);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < tiles.length; i++) {
            RectF tile = tiles[i];
            String data = mDatas.get(i);
            Bitmap image = data != null && data.startsWith("http") ? load(data, tile) : null;
            if (image != null) {
                BitmapShader shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                // Centre-crop the image into the tile.
                float scale = Math.max(tile.width() / image.getWidth(), tile.height() / image.getHeight());
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                matrix.postTranslate(tile.left + (tile.width() - image.getWidth() * scale) / 2f,
                        tile.top + (tile.height() - image.getHeight() * scale) / 2f);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                canvas.drawRoundRect(tile, childRound, childRound, paint);
                paint.setShader(null);
            } else {
                paint.setColor(color(mNickColorRes, 0xFF3F8CFF));
                canvas.drawRoundRect(tile, childRound, childRound, paint);
                if (data != null && !data.startsWith("http")) {
                    paint.setColor(0xFFFFFFFF);
                    paint.setTextSize(px(mNickTextSizeSp, TypedValue.COMPLEX_UNIT_SP));
                    paint.setTextAlign(Paint.Align.CENTER);
                    float baseline = tile.centerY() - (paint.descent() + paint.ascent()) / 2f;
                    canvas.drawText(data, tile.centerX(), baseline, paint);
                }
            }
        }
        return result;
    }

    private Bitmap load(String url, RectF tile) {
        try {
            return Glide.with(mContext).asBitmap().load(url)
                    .submit(Math.max(1, (int) tile.width()), Math.max(1, (int) tile.height())).get();
        } catch (Exception e) {
            Log.w(TAG, "avatar not loaded: " + url + " " + e);
            return null;
        }
    }

    public interface OnLoadCompletedListener {
        void onCompleted(Bitmap bitmap);
    }
}
