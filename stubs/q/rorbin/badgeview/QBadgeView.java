// Stand-in for the BadgeView library (not served): only what the app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * Draws a red badge over its target view (in the target's overlay): the number, "99+" above 99,
 * a plain dot for a negative number, nothing for 0.
 */
public class QBadgeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private View targetView;
    private int badgeNumber, gravity = Gravity.END | Gravity.TOP;
    private float offsetX, offsetY;
    private final Drawable badge = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            if (badgeNumber == 0 || targetView == null) return;
            String text = badgeNumber < 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
            paint.setTextSize(11 * density);
            float h = text.isEmpty() ? 8 * density : 16 * density;
            float w = Math.max(h, paint.measureText(text) + 8 * density);
            int g = Gravity.getAbsoluteGravity(gravity, targetView.getLayoutDirection());
            float left = (g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? offsetX
                    : (g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? targetView.getWidth() - w - offsetX
                    : (targetView.getWidth() - w) / 2;
            float top = (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? offsetY
                    : (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? targetView.getHeight() - h - offsetY
                    : (targetView.getHeight() - h) / 2;
            paint.setColor(0xFFE84E40);
            canvas.drawRoundRect(left, top, left + w, top + h, h / 2, h / 2, paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, left + w / 2, top + h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }

        @Override public void setAlpha(int alpha) {}
        @Override public void setColorFilter(ColorFilter colorFilter) {}
        @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    };

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public View getTargetView() { return targetView; }

    public QBadgeView bindTarget(View target) {
        if (targetView != null) targetView.getOverlay().remove(badge);
        targetView = target;
        // The badge is drawn in the target's ViewOverlay, whereas the library takes the target out
        // of its parent and puts it back wrapped in a container that also holds the badge.
        if (target != null) target.getOverlay().add(badge);
        return refresh();
    }

    public int getBadgeNumber() { return badgeNumber; }

    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        return refresh();
    }

    public QBadgeView setBadgeGravity(int gravity) {
        this.gravity = gravity;
        return refresh();
    }

    public QBadgeView setGravityOffset(int offsetX, int offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? offsetX * density : offsetX;
        this.offsetY = isDpValue ? offsetY * density : offsetY;
        return refresh();
    }

    /**
     * animate is ignored and the badge simply goes away, whereas the library can play an exploding
     * animation when animate is true.
     */
    public void hide(boolean animate) { setBadgeNumber(0); }

    private QBadgeView refresh() {
        if (targetView != null) {
            badge.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
            targetView.invalidate();
        }
        return this;
    }
}
