// Stand-in for GroupAvatarsLib: the DingTalk-style tile layout (1 full, 2 halves, 3 a half and two quarters, 4 quarters).
package cn.mtjsoft.groupavatarslib.layout;

import android.graphics.RectF;

public class DingLayoutManager {

    public static final int MAX_TILES = 4;

    /** Tile rectangles for count tiles (at most four) in a size-by-size square, gap apart. */
    public RectF[] layout(int count, float size, float gap) {
        float half = (size - gap) / 2f;
        float second = half + gap;
        switch (Math.min(count, MAX_TILES)) {
            case 1:
                return new RectF[]{new RectF(0, 0, size, size)};
            case 2:
                return new RectF[]{new RectF(0, 0, half, size), new RectF(second, 0, size, size)};
            case 3:
                return new RectF[]{new RectF(0, 0, half, size), new RectF(second, 0, size, half),
                        new RectF(second, second, size, size)};
            case 4:
                return new RectF[]{new RectF(0, 0, half, half), new RectF(second, 0, size, half),
                        new RectF(0, second, half, size), new RectF(second, second, size, size)};
            default:
                return new RectF[0];
        }
    }
}
