/*
 * Lazily created singleton that draws a 4-character code on a 200x80 bitmap and keeps that code as
 * its only state. Each getCaptchaBitmap call replaces captchaText before painting it, so
 * getCaptchaText matches the most recently returned bitmap.
 */
package com.melsatra.commonlib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 本地图形验证码：每次 getCaptchaBitmap 生成新的验证码，getCaptchaText 取最近一次的文字
 */
public class CaptchaHelper {

    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";

    private static final int CODE_LENGTH = 4;

    private static final int WIDTH = 200;

    private static final int HEIGHT = 80;

    private static CaptchaHelper instance;

    private Random random = new Random();

    /**
     * Stays empty until the first bitmap is generated.
     */
    private String captchaText = "";

    public static CaptchaHelper getInstance() {
        if (null == instance) {
            synchronized (CaptchaHelper.class) {
                if (null == instance) {
                    instance = new CaptchaHelper();
                }
            }
        }
        return instance;
    }

    public Bitmap getCaptchaBitmap() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        captchaText = code.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(240, 240, 240));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The text is 48 pixels high, 60% of the bitmap height.
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        // Each character gets a 200 / 5 = 40 pixel slot; x = 40 × (i + 0.6) puts the glyphs at 24,
        // 64, 104 and 144 on a baseline at y = 56.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            canvas.save();
            float x = step * (i + 0.6f);
            float y = HEIGHT * 0.7f;
            // Each glyph is rotated between -15 and 14 degrees around its own anchor; save and
            // restore keep the rotation from carrying over to the next character.
            canvas.rotate(random.nextInt(30) - 15, x, y);
            canvas.drawText(String.valueOf(captchaText.charAt(i)), x, y, paint);
            canvas.restore();
        }
        // 干扰线
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCaptchaText() {
        return captchaText;
    }

    private int randomColor() {
        // Channels stay below 160, so the text and lines are darker than the 240 grey background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
