/*
 * Lists support options, each a Support holding an icon, a label and an action code, and reports
 * taps to a SupportListener. The constructor builds six rows, where the phone row's action depends
 * on restricted, and reads the text colours. On API 23 and above it also starts polling the
 * overlay permission. When polling sees the permission granted, it calls onLiveChatUpdated and
 * stops. The host drives the polling lifecycle through onResume and onDestroy.
 */
package com.telrotra.profile.presentation.profile;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotra.profile.R;
import com.telrotra.profile.data.entity.support.Support;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SupportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Action codes stored in each Support so the listener can tell rows apart; populateSettings
     * uses six of them.
     */
    public static final int ACTION_FAQ = 0;
    public static final int ACTION_CHAT = 1;
    public static final int ACTION_EMAIL = 2;
    public static final int ACTION_CUSTOMER_SERVICE = 3;
    public static final int ACTION_TWITTER = 4;
    public static final int ACTION_FACEBOOK = 5;
    public static final int ACTION_GIVE_FEEDBACK = 6;
    public static final int ACTION_PHONE = 7;

    private Context context;
    private SupportListener supportListener;
    /**
     * Stays null below API 23, which makes onResume and onDestroy do nothing there.
     */
    private Disposable liveChatDisposable;
    private List<Support> supportList = new ArrayList<>();
    private int COLOR_ENABLED;
    private int COLOR_DISABLED;
    private int currentColor;

    SupportAdapter(Context context, boolean restricted) {
        this.context = context;

        // The rows are built before the colours are read, and polling starts last. A grant
        // detected on the first tick therefore reaches a fully built adapter, though it calls
        // onLiveChatUpdated only if a listener has been set by then.
        populateSettings(restricted);
        setUpColors();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startObservingChat();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_support, parent, false);
        return new SettingHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Support support = supportList.get(position);
        ((SettingHolder) holder).render(support);
        // A new click listener is set on every bind and captures that row's Support. The listener
        // null-check runs at tap time, so taps before setSupportListener are ignored.
        holder.itemView.setOnClickListener(v -> {
                    if (supportListener != null) {
                        supportListener.onItemClick(support);
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return supportList.size();
    }

    class SettingHolder extends RecyclerView.ViewHolder {

        private final ImageView supportImg;
        private final TextView supportName;

        SettingHolder(View itemView) {
            super(itemView);

            supportName = itemView.findViewById(R.id.txt_support);
            supportImg = itemView.findViewById(R.id.img_support);
        }

        public void render(Support support) {
            supportImg.setImageResource(support.getImage());
            supportName.setText(support.getName());
            // Only the chat row uses currentColor; every other row keeps the layout's text colour.
            if (support.getAction() == ACTION_CHAT) {
                supportName.setTextColor(currentColor);
            }
        }
    }

    private void populateSettings(boolean restricted) {
        supportList.add(new Support(R.drawable.faq, context.getString(R.string.faq), ACTION_FAQ));
        supportList.add(new Support(R.drawable.chat, context.getString(R.string.live_chat), ACTION_CHAT));
        // When restricted is true this row carries ACTION_CUSTOMER_SERVICE (3), otherwise
        // ACTION_PHONE (7); the icon and label are the same in both cases.
        supportList.add(new Support(R.drawable.phone, context.getString(R.string.call_customer_support), restricted ? ACTION_CUSTOMER_SERVICE : ACTION_PHONE));
        supportList.add(new Support(R.drawable.twitter, context.getString(R.string.twitter_support), ACTION_TWITTER));
        supportList.add(new Support(R.drawable.facebook, context.getString(R.string.facebook_support), ACTION_FACEBOOK));
        supportList.add(new Support(R.drawable.ic_email, context.getString(R.string.email_support), ACTION_EMAIL));
    }

    private void setUpColors() {
        COLOR_ENABLED = ContextCompat.getColor(context, R.color.colorPrimaryText);
        COLOR_DISABLED = ContextCompat.getColor(context, R.color.colorPrimaryText);
        // currentColor starts at COLOR_DISABLED, and nothing in this class assigns it again.
        currentColor = COLOR_DISABLED;
    }

    // Polls the overlay permission until it is granted, then notifies the listener once.
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startObservingChat() {
        // A tick fires every 100 ms; canDrawOverlays is checked on the io scheduler and the result
        // is handled on the main thread.
        liveChatDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .map(time -> Settings.canDrawOverlays(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isOverlayEnabled -> {
                    if (isOverlayEnabled) {
                        // The listener is notified only while the subscription is still live, and
                        // the subscription is disposed right after, so each polling run notifies
                        // at most once.
                        if (!liveChatDisposable.isDisposed()) {
                            if (supportListener != null) {
                                supportListener.onLiveChatUpdated();
                            }
                            liveChatDisposable.dispose();
                        }
                    }
                });
    }

    void onResume() {
        // This restarts only a run that has ended, through a grant or onDestroy; the first resume
        // does nothing because the constructor already started one. Example: permission granted,
        // run disposed, next onResume polls again, and the first tick notifies again because
        // permission is still on.
        if (liveChatDisposable != null && liveChatDisposable.isDisposed() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startObservingChat();
        }
    }

    void onDestroy() {
        // The disposed check skips runs that already ended after a grant.
        if (liveChatDisposable != null && !liveChatDisposable.isDisposed()) {
            liveChatDisposable.dispose();
        }
    }

    void setSupportListener(SupportListener supportListener) {
        this.supportListener = supportListener;
    }

    /**
     * onItemClick fires for each row tap; onLiveChatUpdated fires once per polling run, when
     * overlays become allowed.
     */
    interface SupportListener {
        void onItemClick(Support support);

        void onLiveChatUpdated();
    }
}
