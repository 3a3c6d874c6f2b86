/*
 * Loads Lottie animation compositions and plays them in a LottieAnimationView scaled to a target
 * width. fromId decides where a composition comes from: a bundled asset, or JSON held in a map of
 * LottieFile entries taken from PreferencesHelper. startFromId ties the parts together. It
 * resolves the task and waits for it to finish loading. It then calls startInfinite or startOnce,
 * and both of those call scaleView before playback.
 */
package com.telrotra.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieTask;
import com.telrotra.login.di.ApplicationContext;

import java.util.Map;

import javax.inject.Inject;

@PerActivity
public class LottieHelper {

   private final PreferencesHelper preferencesHelper;

   private Context context;

   @Inject
   public LottieHelper(@ApplicationContext Context context, PreferencesHelper preferencesHelper) {
      this.preferencesHelper = preferencesHelper;
   }

   /**
    * Uses the file's id as the cache key, so files that share an id share one cached composition.
    */
   public LottieTask<LottieComposition> fromJsonString(LottieFile file) {
      return fromJson(file.getCompositionJson().toString(), file.getId());
   }

   public LottieTask<LottieComposition> fromIdString(Context context, String id, Map<String, LottieFile> files) {
      return fromId(context, id, files);
   }

   /**
    * Scales before playing so the first frame is drawn at the target size.
    */
   public void startInfinite(LottieAnimationView view, LottieComposition composition, float width) {
      scaleView(view, composition, width);
      view.setRepeatCount(LottieDrawable.INFINITE);
      view.playAnimation();
   }

   public void startOnce(LottieAnimationView view, LottieComposition composition, float width) {
      scaleView(view, composition, width);
      view.playAnimation();
      // Registered after playAnimation. The listener removes itself and hides the view when the
      // single pass ends, so the view does not keep a listener for later plays.
      view.addAnimatorListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            view.removeAnimatorListener(this);
            view.setVisibility(View.GONE);
         }
      });
   }

   /**
    * Makes the view visible and sets its composition, then scales it on both axes so that the
    * composition is the given width.
    */
   public void scaleView(LottieAnimationView view, LottieComposition composition, float width) {
      view.setVisibility(View.VISIBLE);
      view.setComposition(composition);
      // The same factor is applied to both axes, which keeps the aspect ratio. For example, a
      // target width of 930 and composition bounds 465 wide give a scale of 2.0.
      float scale = width / composition.getBounds().width();
      view.setScaleX(scale);
      view.setScaleY(scale);
   }

   public static LottieTask<LottieComposition> fromAsset(Context context, String fileName) {
      // Callers pass the name without an extension. For example, "lotties/3-intro" loads
      // "lotties/3-intro.json".
      return LottieCompositionFactory.fromAsset(context, fileName + ".json");
   }

   public static LottieTask<LottieComposition> fromJson(String jsonString, String cacheKey) {
      return LottieCompositionFactory.fromJsonString(jsonString, cacheKey);
   }

   private static LottieTask<LottieComposition> fromJson(LottieFile file) {
      return fromJson(file.getCompositionJson().toString(), file.getId());
   }

   /**
    * Returns null only when the map is null. Entries are keyed as "lottie:" plus the id. If there
    * is no entry, it falls back to the asset at version 1, so id "intro" loads
    * "lotties/1-intro.json".
    */
   public static LottieTask<LottieComposition> fromId(Context context, String id, Map<String, LottieFile> lotties) {
      if (lotties == null) return null;
      LottieFile file = lotties.get("lottie:" + id);
      if (file == null) {
         return fromAsset(context, "lotties/" + "1-" + id);
      }
      // getLocal is a boxed Boolean, so it is null-checked before unboxing. A null or false value
      // takes the JSON branch.
      if (file.getLocal() != null &&
              file.getLocal()) {
         return fromAsset(context, "lotties/" + file.getVersion() + "-" + id);
      } else {
         return fromJson(file);
      }
   }

   public void startFromId(Activity activity, LottieAnimationView view, String id, boolean infinite) {
      LottieTask<LottieComposition> task = fromId(activity, id, preferencesHelper.getLottieFiles());

      // A null task means no LottieFile map was available, and nothing is played.
      if (task == null) {
         return;
      }

      if (infinite) {
         task.addListener((result) -> {
            if (view == null)
               return;
            // The target width is the screen width minus twice UiUtils.pxFromDp(activity, 25f).
            // For example, on a 1080-pixel-wide screen where that call returns 75, the width is
            // 930.
            startInfinite(view, result, UiUtils.getScreenMetrics(activity).widthPixels - (2f * UiUtils.pxFromDp(activity, 25f)));
         });
      } else {
         task.addListener((result) -> {
            if (view == null)
               return;
            startOnce(view, result, UiUtils.getScreenMetrics(activity).widthPixels - (2f * UiUtils.pxFromDp(activity, 25f)));
         });
      }
   }
}
