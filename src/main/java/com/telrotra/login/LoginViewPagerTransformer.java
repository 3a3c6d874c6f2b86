/*
 * Animates the login ViewPager. The page position is shifted by a fixed offset, and each page
 * fades by its distance from the centre. The page tagged 2 also fades and moves its child views at
 * different rates while it scrolls. Each child view is touched only when its field is non-null.
 */
package com.telrotra.login;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class LoginViewPagerTransformer implements ViewPager.PageTransformer {
    private View scooter = null;
    private View world = null;
    private View header = null;
    private View startRidingHolder = null;
    private View btnLogin = null;
    private Button btnEmail = null;
    private Button fakeEmail = null;
    private View emailDesc = null;


    @Override
    public void transformPage(@NonNull View page, float position) {
        // All thresholds and rates below use the shifted position. For a shifted position of 0.1,
        // v is 0.1, so world and btnLogin get alpha 0.5 and header gets 0.8.
        position = position - 0.06603774f;
        // Pages without a tag get -1 and take the plain fade. A tag that is not an Integer throws
        // ClassCastException.
        int pos = page.getTag() != null ? (Integer) page.getTag() : -1;

        int pageWidth = page.getWidth();

        float translateX = pageWidth * position;
        float v = Math.abs(position);

        // Once a page is a full width or more away, page 2 stays fully opaque and every other page
        // is hidden.
        if (position <= -1.0f || position >= 1.0f) {
            if (pos == 2)
                page.setAlpha(1f);
            else
                page.setAlpha(0f);
        } else if (position == 0f) {
            page.setAlpha(1f);
        } else {
            if (pos == 2) {
                page.setLayerType(View.LAYER_TYPE_NONE, null);
                //scooter only
                if (scooter != null) {
                    scooter.setAlpha(1f - v);
                    scooter.setTranslationX(-1f * translateX);
                }

                // With a rate of 5, world and btnLogin reach alpha 0 at v = 0.2. header and
                // startRidingHolder, at rate 2, reach 0 at v = 0.5.
                if (world != null)
                    world.setAlpha(1f - v * 5);

                if (btnLogin != null)
                    btnLogin.setAlpha(1f - v * 5);

                if (startRidingHolder != null)
                    startRidingHolder.setAlpha(1f - v * 2);

                if (header != null)
                    header.setAlpha(1f - v * 2);

                if (btnEmail != null && fakeEmail != null) {
                    btnEmail.setTranslationY(translateX / 2);
                    fakeEmail.setTranslationY(translateX / 2);

                    // The email buttons move by the page width less half their own width, using
                    // integer division. For pageWidth 1000, a button width of 200 and position
                    // 0.5, offset = (1000 - 100) * 0.5 = 450, so both buttons shift left by 450.
                    float offset = (pageWidth - (btnEmail.getWidth() / 2)) * position;
                    btnEmail.setTranslationX(-1f * offset);
                    fakeEmail.setTranslationX(-1f * offset);

                    btnEmail.setAlpha(1f - v * 1);
                    fakeEmail.setAlpha(1f - v * 2.5f);
                }

                //end scooter only
            }

            // Page 2 is not faded on the left side, so it stays opaque while it scrolls that way.
            // On the right side page 3 fades at 15 times the distance, and is invisible from about
            // v = 0.067.
            if (position < 0) {
                if (pos != 2)
                    page.setAlpha(1f - v);
            } else {
                if (pos != 3)
                    page.setAlpha(1f - v);
                else
                    page.setAlpha(1f - v * 15);
            }

        }
    }
}
