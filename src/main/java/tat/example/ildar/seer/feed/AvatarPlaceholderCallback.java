/*
 * Picasso callback for an avatar load. On success it leaves the loaded image in place. On error it
 * replaces the image with a 200 by 200 bitmap holding a filled circle and, in white bold, the
 * first character of the given initial text. The fill color is derived only from digits of the
 * user id.
 */
package tat.example.ildar.seer.feed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.yandex.div2.b0;

import tat.example.ildar.seer.R;

public final class AvatarPlaceholderCallback implements com.squareup.picasso.Callback {
    public final Feed_Posts_List_Activity activity;
    public final ImageView imageView;
    public final String userId;
    public final String initial;
    public AvatarPlaceholderCallback(Feed_Posts_List_Activity a, ImageView iv, String uid, String init) {
        this.activity = a;
        this.imageView = iv;
        this.userId = uid;
        this.initial = init;
    }
    // Draws a circle with the first letter, colored from the last digits of the id
    @Override public final void onError(Exception e) {
        // initial must hold at least one character, because substring(0, 1) throws on an empty
        // string.
        String str_initial = initial.substring(0, 1);
        Bitmap firstNameBitmap = Bitmap.createBitmap(200, 200,
                Bitmap.Config.ARGB_8888);
        Canvas firstNameCanvas = new Canvas(firstNameBitmap);
        Paint firstNameBitmapPaint = new Paint();
        firstNameBitmapPaint.setFilterBitmap(true);
        firstNameBitmapPaint.setAntiAlias(true);
        firstNameBitmapPaint.setColor(activity.getResources().getColor(R.color.signRed));
        String codeId = String.valueOf(userId);
        // String.valueOf turns a null id into the four-letter text null, so a null id and any id
        // under five characters both take the fixed fallback string.
        if (codeId.length() < 5) {
            codeId = "230392230";
        }
        String lastCode = codeId.substring(codeId.length() - 5);
        String revertCode = new StringBuilder(lastCode).reverse().toString();
        // Eight slots are filled from only the five reversed characters, so slots 5 to 7 stay 0;
        // for id 1234567 the tail 34567 reverses to 76543, giving 7, 6, 5, 4, 3, 0, 0, 0.
        String[] codeNumbers = new String[] {"0", "0", "0", "0", "0", "0", "0", "0"};
        char[] letters = revertCode.toCharArray();
        for (int step=0; step < letters.length; step++) {
            codeNumbers[step] = String.valueOf(letters[step]);
        }
        // Red uses slots 1 and 0, green uses slots 3 and 2, and blue uses slot 3 with slots 4 and
        // 0; for the reversed text 76543 that is 6 with 7, 4 with 5, and 4 with 3 and 7.
        int randomRed = b0.a(2, 50, codeNumbers[1], new StringBuilder().append(codeNumbers[0]));
        int randomGreen = b0.a(2, 50, codeNumbers[3], new StringBuilder().append(codeNumbers[2]));
        int randomBlue = b0.a(2, 50, codeNumbers[3], new StringBuilder().append(codeNumbers[4]).append(codeNumbers[0]));
        firstNameBitmapPaint.setColor(Color.argb(255, randomRed, randomGreen, randomBlue));
        firstNameCanvas.drawCircle(100, 100, 100, firstNameBitmapPaint);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(110);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setFilterBitmap(true);
        textPaint.setAntiAlias(true);
        int xPos = (firstNameCanvas.getWidth() / 2);
        // This centers the glyphs vertically. Ascent is negative, so subtracting half of descent
        // plus ascent moves the baseline below the middle; with ascent -100 and descent 25 the
        // baseline is 100 + 37.5, truncated to 137.
        float yPos = (int) ((firstNameCanvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2)) ;
        firstNameCanvas.drawText(str_initial, xPos, yPos, textPaint);
        imageView.setImageBitmap(firstNameBitmap);
    }
    @Override public final void onSuccess() {
    }
}
