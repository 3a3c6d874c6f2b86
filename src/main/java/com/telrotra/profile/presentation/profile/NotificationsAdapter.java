/*
 * Shows three notification switches in a fixed order: email, push notifications and text messages,
 * seeded from flags given at construction. Each row pairs a Setting with its on/off state.
 * Toggling a switch replaces that row's pair and tells an optional listener the setting and its
 * new state. Each row draws top and bottom dividers and a bottom border as its Setting says, and
 * the text-message row has its border turned off.
 */
package com.telrotra.profile.presentation.profile;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotra.profile.R;
import com.telrotra.profile.data.entity.setting.Setting;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Action values given to the three Settings in populateSettings: email 0, push 1, text 2.
     */
    public static final int ACTION_EMAIL = 0;
    public static final int ACTION_NOTIFICATIONS = 1;
    public static final int ACTION_TEXT = 2;

    /**
     * Pairs cannot be changed in place, so a new state replaces the whole entry at that position.
     */
    private List<Pair<Setting, Boolean>> settingsList = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public NotificationsAdapter(boolean isEmailEnabled, boolean isPushNotificationsEnabled, boolean isTextMessagesEnabled) {
        populateSettings(isEmailEnabled, isPushNotificationsEnabled, isTextMessagesEnabled);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_notifications, viewGroup, false);
        return new NotificationsAdapter.SettingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        final Pair<Setting, Boolean> setting = settingsList.get(position);

        final SettingHolder holder = (SettingHolder) viewHolder;
        // The old listener is removed first, because render calls setChecked. On a recycled holder
        // that call would otherwise fire the previous row's listener, writing this state into that
        // row's position and notifying the listener.
        holder.toogle.setOnCheckedChangeListener(null);
        holder.render(setting);
        holder.toogle.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Storing the new state makes a rebind after scrolling show the user's choice. For
            // example, if email starts on and is switched off, position 0 becomes (email, false).
            settingsList.set(position, new Pair<>(setting.first, isChecked));
            if (onItemClickListener != null)
                onItemClickListener.onSettingsChanged(setting.first, isChecked);
        });
    }

    @Override
    public int getItemCount() {
        return settingsList.size();
    }

    /**
     * The listener is read when a switch changes, so it can be set after rows are bound.
     */
    void setOnSettingChangeListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class SettingHolder extends RecyclerView.ViewHolder {

        private final LinearLayout holder;
        private final TextView settingName;
        private final View topDivider, bottomDivider;
        private final SwitchCompat toogle;

        SettingHolder(View view) {
            super(view);
            holder = view.findViewById(R.id.holder_setting);
            settingName = view.findViewById(R.id.txt_setting);
            topDivider = view.findViewById(R.id.top_divider);
            bottomDivider = view.findViewById(R.id.bottom_divider);
            toogle = view.findViewById(R.id.toogle);
        }

        public void render(Pair<Setting, Boolean> setting) {
            final Setting settingModel = setting.first;

            // The setting's name is a string resource id, and the resolved text is trimmed before
            // display.
            final String settingNameValue = settingName.getContext().getString(settingModel.getName()).trim();
            settingName.setText(settingNameValue);

            // Dividers
            final boolean topDivider = settingModel.isTopDivider();
            final boolean bottomDivider = settingModel.isBottomDivider();
            final boolean dividerVisible = settingModel.isDividerVisible();

            // Both visibilities are set on every render because recycled rows keep their previous
            // state.
            if (topDivider) {
                this.topDivider.setVisibility(View.VISIBLE);
            } else {
                this.topDivider.setVisibility(View.GONE);
            }

            if (bottomDivider) {
                this.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                this.bottomDivider.setVisibility(View.GONE);
            }

            showDivider(dividerVisible);

            // The switch shows the row's current state.
            this.toogle.setChecked(setting.second);
        }

        /**
         * Shows the bottom_border drawable as the row background, or no background at all.
         */
        private void showDivider(boolean showDivider) {
            if (showDivider)
                holder.setBackgroundResource(R.drawable.bottom_border);
            else
                holder.setBackground(null);
        }

    }

    /**
     * Entries are added in position order: email at 0, push at 1 and text at 2.
     */
    private void populateSettings(boolean isEmailEnabled, boolean isPushNotificationsEnabled, boolean isTextMessagesEnabled) {
        final Setting email = new Setting(R.string.email, ACTION_EMAIL);
        final Setting pushNotifications = new Setting(R.string.push_notifications, ACTION_NOTIFICATIONS);
        final Setting textMessages = new Setting(R.string.text_messages, ACTION_TEXT);
        // Only the text-message row turns off its bottom border; the other rows keep Setting's
        // default.
        textMessages.setDividerVisible(false);

        settingsList.add(new Pair<>(email, isEmailEnabled));
        settingsList.add(new Pair<>(pushNotifications, isPushNotificationsEnabled));
        settingsList.add(new Pair<>(textMessages, isTextMessagesEnabled));
    }

    public interface OnItemClickListener {
        void onSettingsChanged(Setting setting, boolean isEnabled);
    }
}
