/*
 * Shows a fixed menu of settings rows in a RecyclerView and reports which row was tapped. The
 * constructor builds the rows once, each pairing a string resource with one of the ACTION_ codes,
 * and adds a chosen subset in display order. For each row, SettingHolder sets the button label,
 * shows or hides the top and bottom divider views and the bordered background from the row's
 * flags, and forwards a tap on the button to the registered OnItemClickListener with the row's
 * Setting. setOnItemClickListener must be called before any row can be tapped.
 */
package com.telrotra.profile.presentation.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.telrotra.profile.R;
import com.telrotra.profile.data.entity.setting.Setting;

import java.util.ArrayList;
import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Action codes 0 to 10, one per possible row, passed into each Setting so a listener can tell
     * rows apart without relying on their position.
     */
    public static final int ACTION_ACCOUNT = 0;
    public static final int ACTION_NOTIFICATIONS = 1;
    public static final int ACTION_SERVICES = 2;
    public static final int ACTION_UNITS = 3;
    public static final int ACTION_SUBSCRIPTION = 4;
    public static final int ACTION_LANGUAGE = 5;
    public static final int ACTION_SUPPORT = 6;
    public static final int ACTION_TERMS = 7;
    public static final int ACTION_PRIVACY = 8;
    public static final int ACTION_ABOUT = 9;
    public static final int ACTION_SIGN_OUT = 10;

    /**
     * Filled only by populateSettings in the constructor, so the row count and order are fixed for
     * the adapter's lifetime.
     */
    private List<Setting> settingsList = new ArrayList<>();
    /**
     * Read inside each row's click lambda without a null check, so it has to be set before the
     * user taps a row.
     */
    private OnItemClickListener onItemClickListener;

    public SettingsAdapter() {
        // The list is built here rather than injected, so getItemCount already returns the full
        // row count before the adapter is attached.
        populateSettings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout params of item_settings apply
        // while leaving RecyclerView to attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings, parent, false);
        return new SettingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast below holds because onCreateViewHolder creates nothing but SettingHolder,
        // whatever the view type.
        Setting setting = settingsList.get(position);

        ((SettingHolder)holder).render(setting);
    }

    @Override
    public int getItemCount() {
        return settingsList.size();
    }

    public class SettingHolder extends RecyclerView.ViewHolder {
        private final FrameLayout holder;
        private final MaterialButton settingNameButton;
        private final View topDivider, bottomDivider;

        SettingHolder(@NonNull View itemView) {
            super(itemView);
            holder = itemView.findViewById(R.id.holder_setting);
            settingNameButton = itemView.findViewById(R.id.btn_setting);
            topDivider = itemView.findViewById(R.id.top_divider);
            bottomDivider = itemView.findViewById(R.id.bottom_divider);
        }

        /**
         * Every view state is set in both branches because RecyclerView reuses holders, and a flag
         * left unset would keep the previous row's state.
         */
        public void render(Setting setting) {
            // getName() is used as a string resource id, resolved through the button's context and
            // trimmed of surrounding whitespace before display.
            String settingName = settingNameButton.getContext().getString(setting.getName()).trim();
            settingNameButton.setText(settingName);

            boolean topDividerVisible = setting.isTopDivider();
            boolean bottomDividerVisible = setting.isBottomDivider();
            boolean dividerVisible = setting.isDividerVisible();

            if (topDividerVisible) {
                // GONE rather than INVISIBLE, so a hidden divider takes up no space in the row.
                topDivider.setVisibility(View.VISIBLE);
            } else {
                topDivider.setVisibility(View.GONE);
            }

            if (bottomDividerVisible) {
                bottomDivider.setVisibility(View.VISIBLE);
            } else {
                bottomDivider.setVisibility(View.GONE);
            }

            showDivider(dividerVisible);

            // The lambda captures this row's Setting, so a rebound holder reports the row it
            // currently shows.
            settingNameButton.setOnClickListener(v -> onItemClickListener.onItemClick(setting));
        }

        private void showDivider(boolean visible) {
            if (visible) {
                // The bottom_border drawable is the row's separator; clearing the background to
                // null removes it for rows whose divider flag is false.
                holder.setBackgroundResource(R.drawable.bottom_border);
            } else {
                holder.setBackground(null);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Setting setting);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Insertion order below is display order, which gives eight rows: account, subscription,
     * language, support, terms, privacy, about, sign out.
     */
    private void populateSettings() {
        Setting account = new Setting(R.string.account, ACTION_ACCOUNT);
        Setting notifications = new Setting(R.string.notifications, ACTION_NOTIFICATIONS);
        Setting services = new Setting(R.string.services, ACTION_SERVICES);
        Setting units = new Setting(R.string.units, ACTION_UNITS);
        Setting subscription = new Setting(R.string.subscription, ACTION_SUBSCRIPTION);
        Setting language = new Setting(R.string.language, ACTION_LANGUAGE);
        Setting support = new Setting(R.string.support, ACTION_SUPPORT);
        Setting termsOfService = new Setting(R.string.terms_of_service, ACTION_TERMS);
        Setting privacyPolicy = new Setting(R.string.privacyPolicy, ACTION_PRIVACY);
        Setting aboutApp = new Setting(R.string.about_app, ACTION_ABOUT);
        Setting signOut = new Setting(R.string.signout, ACTION_SIGN_OUT);

        // Only the first listed row gets a top divider, which closes off the top of the menu.
        account.setTopDivider(true);

        units.setBottomDivider(true);
        support.setBottomDivider(true);
        aboutApp.setBottomDivider(true);
        signOut.setBottomDivider(true);
        // Sign out gets a bottom divider view but no bordered background, so showDivider(false)
        // clears it.
        signOut.setDividerVisible(false);

        // Notifications, services and units are built but not listed.
        settingsList.add(account);
        settingsList.add(subscription);
        settingsList.add(language);
        settingsList.add(support);
        settingsList.add(termsOfService);
        settingsList.add(privacyPolicy);
        settingsList.add(aboutApp);
        settingsList.add(signOut);
    }
}
